/*
 * Shows a trainee's static posture evaluations and evaluation comparisons as two tabs over one
 * swipe-refreshable list. initData runs from onCreateView once the views are bound; it reads the
 * trainee and flags from the activity intent, builds both adapters and the tabs, and then calls
 * setUI. setUI binds the selected tab's adapter and texts, and loads that tab's data from the
 * server only while its cached page is still null. Each request's callbacks store the parsed page,
 * replace the adapter data and refresh the empty layout. EventBus refresh events trigger the same
 * loads, and the subscription lasts from initData until onDestroyView.
 */
package com.tortelin.trainer.assistant.ui.posture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.posture.PostureHistoryListAdapter;
import com.tortelin.trainer.assistant.adapter.posture.PostureStaticEvaluateCompareListAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.PostureIndexBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.DataInPage;
import com.tortelin.trainer.assistant.domain.posture.ClubTraineePostureEvaluate;
import com.tortelin.trainer.assistant.domain.posture.ClubTraineeStaticEvaluateDiffDetail;
import com.tortelin.trainer.assistant.events.ShowOrHiddenTraineeInfoEvent;
import com.tortelin.trainer.assistant.events.posture.StaticEvaluateCompareListRefreshEvent;
import com.tortelin.trainer.assistant.events.posture.StaticEvaluateRefreshEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.CipherUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.PostureRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.WebViewActivity;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StaticEvaluateListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    View vOnlyMine;
    CustomToolBar toolbar;
    TabLayout mTabLayout;
    TextView tvDesc;
    EmptyLayout mEmptyLayout;
    PostureHistoryListAdapter adapter;
    PostureStaticEvaluateCompareListAdapter mDiffDetailAdapter;
    ImageView iv;
    TextView tvHint;
    LinearLayout llAdd;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    SwitchButton sbOnlyMine;
    /**
     * Last parsed page for each tab; null means that tab has not been loaded yet, which is how
     * setUI decides whether to fetch.
     */
    DataInPage<ClubTraineePostureEvaluate> staticPostureEvaluates;
    DataInPage<ClubTraineeStaticEvaluateDiffDetail> staticEvaluateDiffs;
    int type;
    private ClubTraineeInfo clubTraineeInfo;
    private String[] mTabTitles = {"静态评估","体态对比"};
    boolean isHiddenCompare = false;//隐藏体态对比

    public static StaticEvaluateListFragment newInstance() {
        return new StaticEvaluateListFragment();
    }

    /**
     * Rebinds the list, illustration, hint and description to the selected tab, where position 0
     * is evaluations and 1 is comparisons; the first switch to comparisons starts its fetch, and
     * later switches reuse the cached page.
     */
    private void setUI() {
        if (0 == mTabLayout.getSelectedTabPosition()) {
            adapter.setNewData(staticPostureEvaluates != null ? staticPostureEvaluates.getData() : null);
            ImageUtils.loadRes(R.mipmap.ic_jtpg, iv);
            tvHint.setText(R.string.add_static_evaluate);

            if (staticPostureEvaluates == null) {
                getStaticPostureEvaluates();
            } else {
                // A cached page exists, so the empty layout is judged on the adapter's current
                // rows with no new request.
                setNoDataUI(mEmptyLayout, adapter.getData());
            }
            sbOnlyMine.setChecked(PreferUtils.getOnlyMineStaticEvaluate());
            rvList.setAdapter(adapter);
            // A capacity of 1 hides the only-mine toggle, matching the check in initData.
            vOnlyMine.setVisibility(UserInfoManager.getInstance().getCapacity() == 1 ? View.GONE : View.VISIBLE);
            tvDesc.setText("添加静态评估后，可以更好的定制适合您的训练");
        } else if (1 == mTabLayout.getSelectedTabPosition()) {
            mDiffDetailAdapter.setNewData(staticEvaluateDiffs != null ? staticEvaluateDiffs.getData() : null);
            ImageUtils.loadRes(R.mipmap.ic_ttdb, iv);
            tvHint.setText(R.string.add_static_evaluate_compare);

            if (staticEvaluateDiffs == null) {
                getStaticEvaluateDiffList();
            } else {
                setNoDataUI(mEmptyLayout, mDiffDetailAdapter.getData());
            }
            // The only-mine filter is hidden here because its listener acts only on tab 0.
            vOnlyMine.setVisibility(View.GONE);
            rvList.setAdapter(mDiffDetailAdapter);
            tvDesc.setText("添加体态对比后，可以更好的定制适合您的训练");
        }
    }

    /**
     * Depends on the view fields assigned in onCreateView; the EventBus registration here is
     * matched by the unregister in onDestroyView.
     */
    public void initData() {
        EventBus.getDefault().register(this);
        Bundle extras = _mActivity.getIntent().getExtras();
        if (extras != null) {
            clubTraineeInfo = extras.getParcelable("clubTraineeInfo");
            type = extras.getInt("type");
        }
        // The flag stays false when the intent carries no extras.
        if (this._mActivity.getIntent().getExtras() != null)
            isHiddenCompare = _mActivity.getIntent().getExtras().getBoolean("isHiddenCompare");

        toolbar.setBlackTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.finish();
            }
        });
        toolbar.getToolbar().setTitle(R.string.static_evaluate);
        // Copies the title text into the inherited pageTitle field.
        pageTitle = toolbar.getToolbar().getTitle().toString();

        adapter = new PostureHistoryListAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvList.setAdapter(adapter);
        srfList.setOnRefreshListener(this);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores clicks whose position lies beyond the loaded evaluation list.
                if (staticPostureEvaluates.getData().size() > position) {
                    switch (view.getId()) {
                        case R.id.rl_item:
                            // Opens the result screen with the clicked evaluation's id and the
                            // trainee's id.
                            start(StaticEvaluateResultFragment.newInstance(staticPostureEvaluates.getData().get(position).getId(),clubTraineeInfo.getId()));
                            break;
                        case R.id.tv_delete:
                            delete(staticPostureEvaluates.getData().get(position));
                            break;
                    }
                }
            }
        });

        mDiffDetailAdapter = new PostureStaticEvaluateCompareListAdapter(null);
        mDiffDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cl:
                        // The report URL is formatted with the comparison id and a token derived
                        // from that id, and the notify URL with the club id, trainee id and
                        // comparison id.
                        WebViewActivity.getNewInstance(_mActivity, _mActivity.getString(R.string.static_evaluate_report),
                                String.format(WebViewActivity.staticEvaluateUrl, mDiffDetailAdapter.getItem(position).getId(), CipherUtils.getViewRptToken(mDiffDetailAdapter.getItem(position).getId())),
                                String.format(PostureRequest.getInstance().notifyStaticEvaluateUrl, UserInfoManager.getInstance().getClubId(), clubTraineeInfo.getId(), mDiffDetailAdapter.getItem(position).getId()),
                                clubTraineeInfo.getId(), mDiffDetailAdapter.getItem(position).getId());
                        break;
                    case R.id.tv_delete:
                        // The position is passed along, but the success callback finds the row to
                        // remove by id.
                        deleteStaticEvaluationDiffRpt(mDiffDetailAdapter.getItem(position).getId(), position);
                        break;
                }
            }
        });

        TabLayout.Tab tabOne = mTabLayout.newTab().setText(mTabTitles[0]);
        // Passing true selects the first tab before the listener below is attached, so no setUI
        // runs here; the explicit call at the end of initData does that work.
        mTabLayout.addTab(tabOne, true);
        TabLayout.Tab tabTwo = mTabLayout.newTab().setText(mTabTitles[1]);
        mTabLayout.addTab(tabTwo);

        // Only a change of selection rebuilds the screen; reselecting the current tab does
        // nothing.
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

        if (UserInfoManager.getInstance().getCapacity() == 1) {
            vOnlyMine.setVisibility(View.GONE);
        }

        sbOnlyMine.setChecked(PreferUtils.getOnlyMineStaticEvaluate());
        // Attached after the saved value is restored, so the restore itself does not reach this
        // listener; on the evaluation tab a change is saved and the list is reloaded with it.
        sbOnlyMine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mTabLayout.getSelectedTabPosition() == 0) {
                    PreferUtils.setOnlyMineStaticEvaluate(isChecked);
                    getStaticPostureEvaluates();
                }
            }
        });

        mTabLayout.setVisibility(View.VISIBLE);
        // With the flag set, the tab bar is hidden and the screen stays on the evaluation tab.
        if (isHiddenCompare)
            mTabLayout.setVisibility(View.GONE);

        setUI();
        getStaticPostureEvaluates();

    }

    private PostureIndexBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = PostureIndexBinding.inflate(inflater, container, false);
        toolbar = binding.toolbar;
        mTabLayout = binding.tl;
        iv = binding.iv;
        tvHint = binding.tvHint;
        llAdd = binding.llAdd;
        rvList = binding.rvList;
        srfList = binding.srfList;
        sbOnlyMine = binding.onlyMine.sbOnlyMine;
        vOnlyMine = binding.onlyMine.getRoot();
        mEmptyLayout = binding.el;
        tvDesc = binding.tvDesc;
        llAdd.setOnClickListener(this::onViewClicked);
        // Must run after every field above is set, because it configures those views and may start
        // a request.
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing toolbar is what the request callbacks check to detect that the view is gone.
        binding = null;
        toolbar = null;
        // Ends the subscription started in initData.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Reloads the evaluations whichever tab is showing, so the cache is current when that tab is
     * next selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StaticEvaluateRefreshEvent event) {
        getStaticPostureEvaluates();
    }


    /**
     * Shows the refresh spinner, requests the trainee's evaluations, parses the JSON into a page
     * and replaces the adapter rows; a parse result of null clears the list.
     */
    private void getStaticPostureEvaluates() {
        srfList.setRefreshing(true);
        PostureRequest.getInstance().getStaticEvaluateList(_mActivity, clubTraineeInfo.getId(), new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // A null toolbar means onDestroyView has already run, so the response is dropped.
                if (toolbar == null) return;
                staticPostureEvaluates = JsonUtils.object(data, new TypeToken<DataInPage<ClubTraineePostureEvaluate>>() {
                }.getType());
                adapter.setNewData(staticPostureEvaluates != null ? staticPostureEvaluates.getData() : null);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The spinner always stops when the view still exists, but the empty layout is
                // updated only on the evaluation tab, so a late reply cannot change the comparison
                // tab's empty state.
                if (srfList != null) {
                    srfList.setRefreshing(false);
                    if (mTabLayout.getSelectedTabPosition() == 0)
                        setNoDataUI(mEmptyLayout, adapter.getData());
                }
            }
        });
    }

    /**
     * On success the deleted evaluation object is removed from the adapter rows; the progress
     * dialog is dismissed in onFinish whatever the result.
     */
    private void delete(ClubTraineePostureEvaluate evaluate) {
        showProgressDialog();
        PostureRequest.getInstance().deleteStaticEvaluate(_mActivity, evaluate.getId(), new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                if (toolbar == null) return;
                ViewInject.toast("删除成功");
                adapter.getData().remove(evaluate);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    /**
     * Same flow as the evaluation load, for the comparison list shown on tab 1.
     */
    private void getStaticEvaluateDiffList() {
        srfList.setRefreshing(true);
        PostureRequest.getInstance().getStaticEvaluateDiffList(_mActivity, clubTraineeInfo.getId(), new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                staticEvaluateDiffs = JsonUtils.object(data, new TypeToken<DataInPage<ClubTraineeStaticEvaluateDiffDetail>>() {
                }.getType());
                mDiffDetailAdapter.setNewData(staticEvaluateDiffs != null ? staticEvaluateDiffs.getData() : null);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (srfList != null)
                    srfList.setRefreshing(false);
                if (mTabLayout.getSelectedTabPosition() == 1)
                    setNoDataUI(mEmptyLayout, mDiffDetailAdapter.getData());
            }
        });
    }

    /**
     * The row is located by diffId rather than by pos, so a list that has changed since the click
     * still loses the correct entry.
     */
    private void deleteStaticEvaluationDiffRpt(long diffId, int pos) {
        showProgressDialog();
        PostureRequest.getInstance().deleteStaticEvaluationDiffRpt(_mActivity, diffId, new HttpCallBack() {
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
                mDiffDetailAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
                // Recomputed after the deletion, so removing the last row switches to the empty
                // layout.
                setNoDataUI(mEmptyLayout, mDiffDetailAdapter.getData());
            }
        });
    }

    /**
     * Pull-to-refresh reloads only the list of the selected tab.
     */
    @Override
    public void onRefresh() {
        if (0 == mTabLayout.getSelectedTabPosition()) {
            getStaticPostureEvaluates();
        } else if (1 == mTabLayout.getSelectedTabPosition()) {
            getStaticEvaluateDiffList();
        }
    }


    /**
     * Asks the host to show the trainee info again and recomputes the empty state for the current
     * tab on return.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        EventBus.getDefault().post(new ShowOrHiddenTraineeInfoEvent(true));
        if (1 == mTabLayout.getSelectedTabPosition()) {
            setNoDataUI(mEmptyLayout, mDiffDetailAdapter.getData());
        } else {
            setNoDataUI(mEmptyLayout, adapter.getData());
        }
    }

    /**
     * The add button hides the trainee info, then opens a new evaluation on tab 0 or the photo
     * list for comparisons otherwise.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                EventBus.getDefault().post(new ShowOrHiddenTraineeInfoEvent(false));
                if (0 == mTabLayout.getSelectedTabPosition()) {
                    start(StaticEvaluateIssueFragment.newInstance());
                } else {
                    StaticEvaluateWithPhotoListActivity.getNewInstance(_mActivity, clubTraineeInfo.getId());
                }
                break;
        }
    }

    /**
     * Reloads the comparison list when a comparison changes elsewhere, whichever tab is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StaticEvaluateCompareListRefreshEvent event) {
        getStaticEvaluateDiffList();
    }
}
