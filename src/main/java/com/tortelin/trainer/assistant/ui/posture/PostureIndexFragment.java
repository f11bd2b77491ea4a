/*
 * Shows a trainee's posture evaluation history in four tabs (static, dynamic, FMS and static
 * comparisons) over one RecyclerView, swapping adapters as tabs change. Each list is fetched
 * through PostureRequest, parsed from JSON into a DataInPage cache field, and pushed into an
 * adapter. The static and dynamic tabs share one adapter, so a response only fills it while its
 * own tab is selected. setUI reuses a cached list or fetches when the cache is still null, while
 * pull-to-refresh, the only-mine switch and EventBus refresh events force new fetches.
 * onDestroyView unregisters from EventBus and clears toolbar, which the static, dynamic and FMS
 * success callbacks check before touching views.
 */
package com.tortelin.trainer.assistant.ui.posture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.posture.PostureFmsHistoryAdapter;
import com.tortelin.trainer.assistant.adapter.posture.PostureHistoryListAdapter;
import com.tortelin.trainer.assistant.adapter.posture.PostureStaticEvaluateCompareListAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.PostureIndexBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.DataInPage;
import com.tortelin.trainer.assistant.domain.posture.ClubTraineePostureEvaluate;
import com.tortelin.trainer.assistant.domain.posture.ClubTraineeStaticEvaluateDiffDetail;
import com.tortelin.trainer.assistant.events.ShowOrHiddenTraineeInfoEvent;
import com.tortelin.trainer.assistant.events.posture.DynamicEvaluateRefreshEvent;
import com.tortelin.trainer.assistant.events.posture.FmsEvaluateRefreshEvent;
import com.tortelin.trainer.assistant.events.posture.StaticEvaluateRefreshEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.CipherUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.PostureRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.WebViewActivity;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment that reads the trainee and the starting tab from the host activity's intent extras, and
 * acts as its own pull-to-refresh listener.
 */
@Deprecated
public class PostureIndexFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    CustomToolBar toolbar;
    TabLayout mTabLayout;
    ImageView iv;
    TextView tvHint;
    LinearLayout llAdd;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    SwitchButton sbOnlyMine;
    View vOnlyMine;
    EmptyLayout mEmptyLayout;

    /**
     * Tab titles indexed by tab position 0 to 3; initData adds the tabs in this order and also
     * indexes this array with type for the toolbar title.
     */
    private String[] mTabTitles = {"静态评估", "动态评估", "FMS测试", "体态对比"};

    /**
     * Trainee from the intent extra "clubTraineeInfo"; its id scopes every list request and every
     * report link built here.
     */
    private ClubTraineeInfo clubTraineeInfo;
    /**
     * Starting tab from the intent extra "type": 0 and 3 start on the static tab with the tab
     * strip visible, while any other value hides the strip and selects that tab, so it must be a
     * valid tab index.
     */
    int type;

    /**
     * Shared by the static (0) and dynamic (1) tabs; setUI refills it from the matching cache on
     * each switch.
     */
    PostureHistoryListAdapter adapter;
    PostureFmsHistoryAdapter fmsAdapter;
    PostureStaticEvaluateCompareListAdapter mDiffDetailAdapter;

    /**
     * Per-tab caches of the last parsed responses; null means not loaded yet or parsed to null,
     * and either case makes setUI fetch.
     */
    DataInPage<ClubTraineePostureEvaluate> staticPostureEvaluates;
    DataInPage<ClubTraineePostureEvaluate> dynamicPostureEvaluates;
    DataInPage<ClubTraineePostureEvaluate> fmsPostureEvaluates;
    DataInPage<ClubTraineeStaticEvaluateDiffDetail> staticEvaluateDiffs;

    LinearLayout llCompareList;

    public static PostureIndexFragment newInstance() {
        return new PostureIndexFragment();
    }

    private PostureIndexBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are copied from the binding into fields before initData wires them; the
        // ll_compare_list row is looked up by id instead of through the binding.
        binding = PostureIndexBinding.inflate(inflater, container, false);
        toolbar = binding.toolbar;
        mTabLayout = binding.tl;
        iv = binding.iv;
        tvHint = binding.tvHint;
        llAdd = binding.llAdd;
        rvList = binding.rvList;
        srfList = binding.srfList;
        sbOnlyMine=binding.onlyMine.sbOnlyMine;
        vOnlyMine=binding.onlyMine.getRoot();
        mEmptyLayout = binding.el;
        llCompareList = binding.getRoot().findViewById(R.id.ll_compare_list);
        llAdd.setOnClickListener(this::onViewClicked);
        llCompareList.setOnClickListener(this::onViewClicked);
        // initData registers with EventBus and starts the first fetch, so it runs once per created
        // view, matching the unregister in onDestroyView.
        initData();
        return binding.getRoot();
    }

    /**
     * Loads the static list for clubTraineeInfo and caches it. The spinner starts here and stops
     * in onFinish, which also recomputes the empty view from the shared adapter.
     */
    private void getStaticPostureEvaluates() {
        srfList.setRefreshing(true);
        PostureRequest.getInstance().getStaticEvaluateList(_mActivity, clubTraineeInfo.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                if (srfList != null) {
                    srfList.setRefreshing(false);
                    setNoDataUI(mEmptyLayout, adapter.getData());
                }
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Skips the update when toolbar is unset (never bound, or released in onDestroyView).
                if (toolbar == null) {
                    return;
                }
                staticPostureEvaluates = JsonUtils.object(data, new TypeToken<DataInPage<ClubTraineePostureEvaluate>>() {
                }.getType());
                // The response may arrive after the user switched tabs; then only the cache is
                // updated and the shared adapter is left alone, to be refilled by setUI later.
                if (mTabLayout.getSelectedTabPosition() == 0) {
                    adapter.setNewData(staticPostureEvaluates != null ? staticPostureEvaluates.getData() : null);
                }

            }
        });
    }

    /**
     * Same flow as the static fetch, for the dynamic list; only tab 1 lets the response into the
     * shared adapter.
     */
    private void getDynamicPostureEvaluates() {
        srfList.setRefreshing(true);
        PostureRequest.getInstance().getDynamicEvaluateList(_mActivity, clubTraineeInfo.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                if (srfList != null) {
                    srfList.setRefreshing(false);
                    setNoDataUI(mEmptyLayout, adapter.getData());
                }
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                if (toolbar == null) {
                    return;
                }
                dynamicPostureEvaluates = JsonUtils.object(data, new TypeToken<DataInPage<ClubTraineePostureEvaluate>>() {
                }.getType());
                if (mTabLayout.getSelectedTabPosition() == 1) {
                    adapter.setNewData(dynamicPostureEvaluates != null ? dynamicPostureEvaluates.getData() : null);
                }

            }
        });
    }

    /**
     * Loads the FMS list. Its adapter is not shared, so the response is applied even when another
     * tab is showing.
     */
    private void getFmsPostureEvaluates() {
        srfList.setRefreshing(true);
        PostureRequest.getInstance().getFmsEvaluateList(_mActivity, clubTraineeInfo.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                if (srfList != null) {
                    srfList.setRefreshing(false);
                    setNoDataUI(mEmptyLayout, fmsAdapter.getData());
                }
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                if (toolbar == null) {
                    return;
                }
                fmsPostureEvaluates = JsonUtils.object(data, new TypeToken<DataInPage<ClubTraineePostureEvaluate>>() {
                }.getType());
                fmsAdapter.setNewData(fmsPostureEvaluates != null ? fmsPostureEvaluates.getData() : null);

            }
        });
    }

    /**
     * Loads the static comparison list for tab 3; its success path has no toolbar check, and
     * onFinish updates the empty view even when srfList is null.
     */
    private void getStaticEvaluateDiffList() {
        srfList.setRefreshing(true);
        PostureRequest.getInstance().getStaticEvaluateDiffList(_mActivity, clubTraineeInfo.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                if (srfList != null) {
                    srfList.setRefreshing(false);
                }
                setNoDataUI(mEmptyLayout, mDiffDetailAdapter.getData());
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                staticEvaluateDiffs = JsonUtils.object(data, new TypeToken<DataInPage<ClubTraineeStaticEvaluateDiffDetail>>() {
                }.getType());
                mDiffDetailAdapter.setNewData(staticEvaluateDiffs != null ? staticEvaluateDiffs.getData() : null);
            }
        });
    }

    /**
     * On success the row with diffId is removed locally instead of reloading the list.
     */
    private void deleteStaticEvaluationDiffRpt(long diffId, int pos) {
        // The progress dialog stays up until onFinish dismisses it.
        showProgressDialog();
        PostureRequest.getInstance().deleteStaticEvaluationDiffRpt(_mActivity, diffId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                PostureIndexFragment.this.dialogDismiss();
                setNoDataUI(mEmptyLayout, mDiffDetailAdapter.getData());
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Removes the row whose id matches the deleted comparison.
                for (int i = 0; i < mDiffDetailAdapter.getData().size(); i++) {
                    if (mDiffDetailAdapter.getData().get(i).getId() == diffId) {
                        mDiffDetailAdapter.getData().remove(i);
                        break;
                    }
                }
                // The backing list is edited in place, so the adapter needs a full notify; the
                // break means only the first row with a matching id is removed.
                mDiffDetailAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Applies the selected tab: refills its adapter from the cache, sets the add-button icon and
     * hint, fetches when the cache is null or else updates the empty view, restores the switch
     * from a saved preference, and attaches the adapter. For example, switching to tab 1 with
     * dynamicPostureEvaluates still null shows an empty list and calls getDynamicPostureEvaluates.
     */
    private void setUI() {
        if (0 == mTabLayout.getSelectedTabPosition()) {
            adapter.setNewData(staticPostureEvaluates != null ? staticPostureEvaluates.getData() : null);
            ImageUtils.loadRes(R.mipmap.ic_jtpg, iv);
            tvHint.setText(R.string.add_static_evaluate);
            if (staticPostureEvaluates == null) {
                getStaticPostureEvaluates();
            } else {
                setNoDataUI(mEmptyLayout, adapter.getData());
            }
            sbOnlyMine.setChecked(PreferUtils.getOnlyMineStaticEvaluate());
            // Tabs 0 and 1 attach the same adapter instance, refilled just above with this tab's
            // data.
            rvList.setAdapter(adapter);
            llCompareList.setVisibility(View.GONE);
        } else if (1 == mTabLayout.getSelectedTabPosition()) {
            adapter.setNewData(dynamicPostureEvaluates != null ? dynamicPostureEvaluates.getData() : null);
            ImageUtils.loadRes(R.mipmap.ic_dtpg, iv);
            tvHint.setText(R.string.add_dynamic_evaluate);
            if (dynamicPostureEvaluates == null) {
                getDynamicPostureEvaluates();
            } else {
                setNoDataUI(mEmptyLayout, adapter.getData());
            }
            sbOnlyMine.setChecked(PreferUtils.getOnlyMineDynamicEvaluate());
            rvList.setAdapter(adapter);
            llCompareList.setVisibility(View.GONE);
        } else if (2 == mTabLayout.getSelectedTabPosition()) {
            fmsAdapter.setNewData(fmsPostureEvaluates != null ? fmsPostureEvaluates.getData() : null);
            ImageUtils.loadRes(R.mipmap.ic_fms, iv);
            tvHint.setText(R.string.add_fms_evaluate);
            if (fmsPostureEvaluates == null) {
                getFmsPostureEvaluates();
            } else {
                setNoDataUI(mEmptyLayout, fmsAdapter.getData());
            }
            sbOnlyMine.setChecked(PreferUtils.getOnlyMineFmsEvaluate());
            rvList.setAdapter(fmsAdapter);
            llCompareList.setVisibility(View.GONE);

        } else if (3 == mTabLayout.getSelectedTabPosition()) {
            mDiffDetailAdapter.setNewData(staticEvaluateDiffs != null ? staticEvaluateDiffs.getData() : null);
            ImageUtils.loadRes(R.mipmap.ic_jtpg, iv);
            tvHint.setText(R.string.add_static_evaluate_compare);
            if (staticEvaluateDiffs == null) {
                getStaticEvaluateDiffList();
            } else {
                setNoDataUI(mEmptyLayout, mDiffDetailAdapter.getData());
            }
            sbOnlyMine.setChecked(PreferUtils.getOnlyMineFmsEvaluate());
            rvList.setAdapter(mDiffDetailAdapter);
            llCompareList.setVisibility(View.GONE);
        }
    }

    /**
     * Called from onCreateView once the view fields are bound, since the listeners and tabs set up
     * here depend on them.
     */
    public void initData() {
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);
        // Without extras, clubTraineeInfo stays null and type keeps its default of 0.
        Bundle bundle = _mActivity.getIntent().getExtras();
        if (bundle != null) {
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            type = bundle.getInt("type");
        }

        toolbar.setBlackTheme();
        toolbar.setLeftListener(view -> _mActivity.finish());
        toolbar.getToolbar().setTitle("姿态评估");
        adapter = new PostureHistoryListAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvList.setAdapter(adapter);
        srfList.setOnRefreshListener(this);


        // Tab 0 items open the static result and any other tab opens the dynamic result; setUI
        // attaches this adapter only on tabs 0 and 1. The size check skips a position beyond the
        // cached list.
        adapter.setOnItemClickListener((adapter, view, position) -> {

            if (mTabLayout.getSelectedTabPosition() == 0) {
                if (staticPostureEvaluates.getData().size() > position) {
                    start(StaticEvaluateResultFragment.newInstance(staticPostureEvaluates.getData().get(position).getId(), clubTraineeInfo.getId()));
                }
            } else {
                if (dynamicPostureEvaluates.getData().size() > position) {
                    start(DynamicEvaluateResultFragment.newInstance(dynamicPostureEvaluates.getData().get(position).getId(), clubTraineeInfo.getId()));
                }
            }

        });
        // Tapping an FMS item opens its web report: the first URL takes the report id and a token
        // from CipherUtils.getViewRptToken(id), and the second is formatted with the club id,
        // trainee id and report id.
        fmsAdapter = new PostureFmsHistoryAdapter(null);
        fmsAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (fmsPostureEvaluates.getData().size() > position) {
                long id = fmsAdapter.getItem(position).getId();
                WebViewActivity.getNewInstance(_mActivity, _mActivity.getString(R.string.fms_evaluate_report),
                        String.format(WebViewActivity.fmsUrl, id, CipherUtils.getViewRptToken(id)),
                        String.format(PostureRequest.getInstance().notifyFmsUrl, UserInfoManager.getInstance().getClubId(), clubTraineeInfo.getId(), id),
                        clubTraineeInfo.getId());
            }
        });

        // Comparison rows react to child views: tv_delete deletes the comparison by id, and cl
        // opens its static report page, built like the FMS report but from the comparison id.
        mDiffDetailAdapter = new PostureStaticEvaluateCompareListAdapter(null);
        mDiffDetailAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.tv_delete) {
                deleteStaticEvaluationDiffRpt(mDiffDetailAdapter.getItem(position).getId(), position);
            } else if (viewId == R.id.cl) {
                WebViewActivity.getNewInstance(_mActivity, _mActivity.getString(R.string.static_evaluate_report),
                        String.format(WebViewActivity.staticEvaluateUrl, mDiffDetailAdapter.getItem(position).getId(), CipherUtils.getViewRptToken(mDiffDetailAdapter.getItem(position).getId())),
                        String.format(PostureRequest.getInstance().notifyStaticEvaluateUrl, UserInfoManager.getInstance().getClubId(),
                                clubTraineeInfo.getId(), mDiffDetailAdapter.getItem(position).getId()), clubTraineeInfo.getId(), mDiffDetailAdapter.getItem(position).getId());
            }
        });
        // The first tab is added as selected before the listener exists, so no onTabSelected fires
        // for it and setUI does not run at startup.
        TabLayout.Tab tab = mTabLayout.newTab().setText(mTabTitles[0]);
        mTabLayout.addTab(tab, true);
        tab = mTabLayout.newTab().setText(mTabTitles[1]);
        mTabLayout.addTab(tab);
        tab = mTabLayout.newTab().setText(mTabTitles[2]);
        mTabLayout.addTab(tab);
        tab = mTabLayout.newTab().setText(mTabTitles[3]);
        mTabLayout.addTab(tab);
        // Each later selection goes through setUI; reselecting the current tab does nothing.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setUI();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // A capacity of 1 hides the only-mine switch row.
        if (UserInfoManager.getInstance().getCapacity() == 1) {
            vOnlyMine.setVisibility(View.GONE);
        }
        // Set before the listener below is attached, so this initial value neither saves a
        // preference nor triggers a fetch.
        sbOnlyMine.setChecked(PreferUtils.getOnlyMineStaticEvaluate());
        // Toggling saves the choice for the current tab and reloads its list; on tab 3 nothing is
        // saved or fetched.
        sbOnlyMine.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (0 == mTabLayout.getSelectedTabPosition()) {
                PreferUtils.setOnlyMineStaticEvaluate(isChecked);
                getStaticPostureEvaluates();
            } else if (1 == mTabLayout.getSelectedTabPosition()) {
                PreferUtils.setOnlyMineDynamicEvaluate(isChecked);
                getDynamicPostureEvaluates();
            } else if (2 == mTabLayout.getSelectedTabPosition()) {
                PreferUtils.setOnlyMineFmsEvaluate(isChecked);
                getFmsPostureEvaluates();
            }
        });
        // Types 0 and 3 load the static list directly, since tab 0 was selected without a
        // callback. Other types hide the tab strip and select their tab, whose onTabSelected runs
        // setUI and fetches that list. Example: type 2 selects the FMS tab, fetches FMS data and
        // titles the toolbar with mTabTitles[2].
        if (type == 3) {
            getStaticPostureEvaluates();
        } else {
            if (type == 0) {
                getStaticPostureEvaluates();
            } else {
                mTabLayout.setVisibility(View.GONE);
                mTabLayout.getTabAt(type).select();
            }
            // Runs for every type except 3, which keeps the generic title set earlier.
            toolbar.getToolbar().setTitle(mTabTitles[type]);

        }

    }


    /**
     * Refresh events reload their list even when another tab is showing. The cache is updated, and
     * the shared adapter is filled only while that list's tab is selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StaticEvaluateRefreshEvent staticEvaluateRefreshEvent) {
        getStaticPostureEvaluates();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DynamicEvaluateRefreshEvent dynamicEvaluateRefreshEvent) {
        getDynamicPostureEvaluates();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FmsEvaluateRefreshEvent fmsEvaluateRefreshEvent) {
        getFmsPostureEvaluates();
    }

    /**
     * Pull-to-refresh reloads only the current tab's list, bypassing the cache check in setUI.
     */
    @Override
    public void onRefresh() {
        if (0 == mTabLayout.getSelectedTabPosition()) {
            getStaticPostureEvaluates();
        } else if (1 == mTabLayout.getSelectedTabPosition()) {
            getDynamicPostureEvaluates();
        } else if (2 == mTabLayout.getSelectedTabPosition()) {
            getFmsPostureEvaluates();
        } else if (3 == mTabLayout.getSelectedTabPosition()) {
            getStaticEvaluateDiffList();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on refresh events no longer reach this fragment; a new view registers again
        // through initData.
        EventBus.getDefault().unregister(this);
        binding = null;
        // toolbar doubles as the marker that the view is gone, checked by the list callbacks
        // before they touch views.
        toolbar = null;
    }

    /**
     * Handles clicks on ll_add and ll_compare_list, both registered in onCreateView.
     */
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_add) {
            // Trainee info is hidden before opening the add screen; onSupportVisible posts the
            // event to show it again when this fragment is visible.
            EventBus.getDefault().post(new ShowOrHiddenTraineeInfoEvent(false));//隐藏会员信息
            if (0 == mTabLayout.getSelectedTabPosition()) {
                start(StaticEvaluateIssueFragment.newInstance());
            } else if (1 == mTabLayout.getSelectedTabPosition()) {
                start(DynamicEvaluateIssueFragment.newInstance());
            } else if (2 == mTabLayout.getSelectedTabPosition()) {
                start(PostureFmsSelectTypeFragment.newInstance());
            } else {
                // Tab 3 opens a photo list activity for this trainee instead of starting a
                // fragment.
                StaticEvaluateWithPhotoListActivity.getNewInstance(_mActivity, clubTraineeInfo.getId());
            }
        } else if (viewId == R.id.ll_compare_list) {
            StaticEvaluateCompareListActivity.getNewInstance(_mActivity, clubTraineeInfo.getId());
        }
    }


    /**
     * Each time the fragment becomes visible, trainee info is shown and the empty view is
     * recomputed from the adapter of the current tab.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        EventBus.getDefault().post(new ShowOrHiddenTraineeInfoEvent(true));//显示会员信息
        // Tabs 0 and 1 both fall through to the shared adapter.
        if (mTabLayout.getSelectedTabPosition() == 2) {
            setNoDataUI(mEmptyLayout, fmsAdapter.getData());
        } else if (mTabLayout.getSelectedTabPosition() == 3) {
            setNoDataUI(mEmptyLayout, mDiffDetailAdapter.getData());
        } else {
            setNoDataUI(mEmptyLayout, adapter.getData());
        }
    }
}
