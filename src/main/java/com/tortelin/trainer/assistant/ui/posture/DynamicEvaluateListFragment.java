/*
 * Shows the selected trainee's dynamic posture evaluations as a pull-to-refresh list and lets the
 * user open, delete or add one. onCreateView inflates the binding, caches its views and then runs
 * initData, which reads the trainee and type from the host activity's intent extras, wires the
 * toolbar, adapter, click handlers and only-mine switch, and starts the first fetch. Every load
 * goes through getDynamicPostureEvaluates, so the refresh gesture, a switch change and a posted
 * DynamicEvaluateRefreshEvent all reload the same list. The request callbacks test toolbar before
 * touching widgets because onDestroyView clears it while a request may still be in flight.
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
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.PostureIndexBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.DataInPage;
import com.tortelin.trainer.assistant.domain.posture.ClubTraineePostureEvaluate;
import com.tortelin.trainer.assistant.events.ShowOrHiddenTraineeInfoEvent;
import com.tortelin.trainer.assistant.events.posture.DynamicEvaluateRefreshEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.PostureRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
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

/**
 * 动态体态列表界面
 */
public class DynamicEvaluateListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    CustomToolBar toolbar;
    TabLayout mTabLayout;
    ImageView iv;
    TextView tvHint;
    LinearLayout llAdd;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    EmptyLayout mEmptyLayout;
    TextView tvDesc;
    /**
     * 只看自己
     */
    View vOnlyMine;
    SwitchButton sbOnlyMine;
    /**
     * 体测者信息
     */
    private ClubTraineeInfo clubTraineeInfo;
    PostureHistoryListAdapter adapter;
    /**
     * Holds the last parsed page. It stays null until the first fetch succeeds, and the item click
     * handler reads records from it by position.
     */
    DataInPage<ClubTraineePostureEvaluate> dynamicPostureEvaluates;
    private PostureIndexBinding binding;
    int type;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in initData, which runs on every onCreateView; EventBus
        // rejects a second registration of the same subscriber, so the two calls must stay paired.
        EventBus.getDefault().unregister(this);
        binding = null;
        // Clearing toolbar is the signal the request callbacks check to tell that the view is
        // gone.
        toolbar = null;
    }

    public static DynamicEvaluateListFragment newInstance() {
        return new DynamicEvaluateListFragment();
    }

    /**
     * Must run only after onCreateView has assigned the cached view fields, because it configures
     * them directly.
     */
    public void initData() {
        EventBus.getDefault().register(this);
        /**获取传递过来的值*/
        Bundle bundle = _mActivity.getIntent().getExtras();
        // The trainee comes from the activity's intent rather than fragment arguments. If the
        // intent has no extras, clubTraineeInfo stays null, yet both the fetch and the item clicks
        // call its getId.
        if (bundle != null) {
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            type = bundle.getInt("type");
        }
        /**标题栏初始化*/
        toolbar.setBlackTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.finish();
            }
        });
        toolbar.getToolbar().setTitle(R.string.dynamic_evaluate);
        // 记录页面名称
        pageTitle = toolbar.getToolbar().getTitle().toString();
        /**适配器初始化*/
        adapter = new PostureHistoryListAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvList.setAdapter(adapter);
        /**刷新控件初始化*/
        srfList.setOnRefreshListener(this);
        /**列表*/
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions are checked against the loaded page. With three records, a click
                // reported at position 3 is ignored rather than indexed.
                if (dynamicPostureEvaluates.getData().size() > position) {
                    int id = view.getId();
                    if (id == R.id.rl_item) {
                        // Passes the record id and the trainee id; the result screen uses them to
                        // load the evaluation and to fill its notify URL.
                        start(DynamicEvaluateResultFragment.newInstance(dynamicPostureEvaluates.getData().get(position).getId(), clubTraineeInfo.getId()));
                    } else if (id == R.id.tv_delete) {
                        // The row is removed only after the server confirms the delete; see
                        // delete.
                        delete(dynamicPostureEvaluates.getData().get(position));
                    }
                }
            }
        });
        /*身份为1时不显示只看自己*/
        if (UserInfoManager.getInstance().getCapacity() == 1) {
            vOnlyMine.setVisibility(View.GONE);
        }
        sbOnlyMine.setChecked(PreferUtils.getOnlyMineStaticEvaluate());
        // 是否只看自己
        sbOnlyMine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The choice is persisted before refetching, so setUI restores it when the view is
                // built again.
                PreferUtils.setOnlyMineDynamicEvaluate(isChecked);
                getDynamicPostureEvaluates();
            }
        });
        /**请求数据*/
        getDynamicPostureEvaluates();
        llAdd.setOnClickListener(v -> {
            // onViewClicked acts only when the view id is ll_add.
            onViewClicked(v);
        });
        // setUI runs last, so its switch state, read from the dynamic-evaluation preference,
        // overrides the value set a few lines above.
        setUI();
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PostureIndexBinding.inflate(inflater, container, false);
        toolbar = binding.toolbar;
        mTabLayout = binding.tl;
        iv = binding.iv;
        tvHint = binding.tvHint;
        llAdd = binding.llAdd;
        rvList = binding.rvList;
        srfList = binding.srfList;
        mEmptyLayout = binding.el;
        tvDesc = binding.tvDesc;
        vOnlyMine = binding.onlyMine.getRoot();
        sbOnlyMine = binding.onlyMine.sbOnlyMine;
        // Every cached field is assigned above before initData, which dereferences them
        // immediately.
        initData();
        return binding.getRoot();
    }

    /**
     * 删除记录
     *
     * @param evaluate
     */
    private void delete(ClubTraineePostureEvaluate evaluate) {
        // The dialog opened here is closed in the callback's onFinish.
        showProgressDialog();
        PostureRequest.getInstance().deleteDynamicEvaluate(_mActivity, evaluate.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // toolbar is null once onDestroyView has run, so a response that arrives after the
                // view is gone touches no widgets.
                if (toolbar == null) {
                    return;
                }
                ViewInject.toast("删除成功");
                // Removes the record object that was clicked from the adapter's list, then redraws
                // all rows.
                adapter.getData().remove(evaluate);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取动态体态评估列表
     */
    private void getDynamicPostureEvaluates() {
        // The spinner is switched on even when the swipe gesture has already shown it. onFinish
        // switches it off and chooses whether the empty layout shows, based on the adapter's rows
        // at that moment.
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
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (toolbar == null) {
                    return;
                }
                // A TypeToken is used so Gson keeps the generic element type of the page. If
                // parsing yields null, null is handed to setNewData.
                dynamicPostureEvaluates = (DataInPage<ClubTraineePostureEvaluate>) JsonUtils.object(t, new TypeToken<DataInPage<ClubTraineePostureEvaluate>>() {
                }.getType());
                adapter.setNewData(dynamicPostureEvaluates != null ? dynamicPostureEvaluates.getData() : null);
            }
        });
    }

    @Override
    public void onRefresh() {
        getDynamicPostureEvaluates();
    }

    /**
     * Delivered on the main thread, so the fetch it starts can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DynamicEvaluateRefreshEvent event) {
        getDynamicPostureEvaluates();
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs each time this fragment becomes visible, including on return from the issue screen.
        // It hides the tab bar, asks the host to show the trainee info, and re-checks the empty
        // layout against the current rows.
        mTabLayout.setVisibility(View.GONE);
        EventBus.getDefault().post(new ShowOrHiddenTraineeInfoEvent(true));
        setNoDataUI(mEmptyLayout, adapter.getData());
    }


    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_add) {
            // Trainee info is hidden before the issue screen opens; onSupportVisible shows it
            // again when this list returns.
            EventBus.getDefault().post(new ShowOrHiddenTraineeInfoEvent(false));
            start(DynamicEvaluateIssueFragment.newInstance());
        }
    }

    /**
     * Fills the shared posture index layout with dynamic-evaluation content: image, add hint,
     * description and the stored only-mine state.
     */
    private void setUI() {
        mTabLayout.setVisibility(View.GONE);
        ImageUtils.loadRes(R.mipmap.ic_dtpg, iv);
        tvHint.setText(R.string.add_dynamic_evaluate);
        sbOnlyMine.setChecked(PreferUtils.getOnlyMineDynamicEvaluate());
        tvDesc.setText("添加动态评估后，可以更好的定制适合您的训练");
    }
}
