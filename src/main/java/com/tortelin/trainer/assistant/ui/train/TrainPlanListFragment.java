/*
 * Shows a trainee's training plans, or group-course plans when no trainee is passed, in a
 * filterable list with add, open and delete actions. onCreateView binds the views and calls
 * initData, which wires the adapters and listeners, then either uses a list passed in the
 * arguments or requests one from TrainPlanRequest. Every response lands in trainPlanList, and
 * sortData derives the adapter contents, empty state and hint from it and the saved sort position.
 * A null toolbar marks the view as gone so that late network callbacks can drop their results, and
 * isFirstLoad decides whether becoming visible again triggers a reload.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.SingleStringSortAdapter;
import com.tortelin.trainer.assistant.adapter.train.TrainListAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.base.Constants;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.QuestionnaireHistoryListBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.LocalConfig;
import com.tortelin.trainer.assistant.domain.train.TrainPlan;
import com.tortelin.trainer.assistant.events.train.RefreshTrainingListEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.WebViewActivity;
import com.tortelin.trainer.assistant.ui.chart.SelectTraineeCourseSaleDataActivity;
import com.tortelin.trainer.assistant.ui.train.trainPlanManage.CreateTrainPlanActivity;
import com.tortelin.trainer.assistant.ui.train.v2.TrainPlanListFragmentV2;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnRefreshListener so that a swipe-down on srfList reaches onRefresh and reloads the
 * list.
 */
public class TrainPlanListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{
    LinearLayout llAdd;

    RecyclerView rvList;
    SwipeRefreshLayout srfList;

    TrainListAdapter trainListAdapter;

    TextView tvAdd;
    TextView tvDesc;

    SwitchButton sbOnlyMine;

    View vOnlyMine;

    EmptyLayout el;
    ImageView iv;
    private QuestionnaireHistoryListBinding binding;

    /**
     * Stays true until the first list request finishes or a passed-in list is shown, so
     * onSupportVisible does not repeat the load that initData starts.
     */
    private boolean isFirstLoad = true;
    /**
     * Holds the full, unfiltered list; the adapter only holds what sortData selects from it, and
     * deletePlan edits this list rather than the adapter's.
     */
    List<TrainPlan> trainPlanList;

    CustomToolBar toolbar;
    /**
     * Read from the arguments, sent with the list request, chooses the description text, and is
     * copied to CreateTrainPlanActivity before it starts.
     */
    private boolean selfTraining = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshTrainingListEvent refreshTrainingListEvent){
    }

    /**
     * Fetches one plan by id, with the trainee id or null, and opens TrainPlanCourseListActivity
     * with the parsed plan; the progress dialog is dismissed in onFinish whatever the outcome.
     */
    private void getTrainPlan(long planId){
        showProgressDialog();
        TrainPlanRequest.getInstance().getTrainPlan(_mActivity, clubTraineeInfo == null ? null : clubTraineeInfo.getId(), planId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Drops the response if toolbar is unset (never bound, or released in onDestroyView).
                if (toolbar == null){
                    return;
                }
                TrainPlan plan = JsonUtils.object(result, TrainPlan.class);
                TrainPlanCourseListActivity.getNewInstance(_mActivity, clubTraineeInfo, plan);
            }
        });
    }

    /**
     * Shows the refresh spinner, then requests the list for the current trainee and selfTraining
     * flag.
     */
    private void getTrainPlanList(){
        srfList.setRefreshing(true);
        TrainPlanRequest.getInstance().getTrainPlanList(_mActivity, clubTraineeInfo == null ? null : clubTraineeInfo.getId(), selfTraining, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
                if (srfList != null) {
                    srfList.setRefreshing(false);
                }
                // Uses the adapter's current data, so after a failed request the previous rows and
                // empty state stay as they were.
                setNoDataUI(el, trainListAdapter.getData());
                // Cleared even when the request fails, so later visibility changes still reload.
                isFirstLoad = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (toolbar == null){
                    return;
                }
                // Replaces the full list; the saved filter is reapplied by sortData rather than
                // shown raw.
                trainPlanList = JsonUtils.listObject(result, new TypeToken<List<TrainPlan>>(){}.getType());
                sortData();
            }
        });
    }

    /**
     * Returns TrainPlanListFragmentV2 instead of this class when the user is on V2, passing the
     * same bundle either way.
     */
    public static BaseFragment newInstance(Bundle bundle) {
        if (UserInfoManager.getInstance().isV2()){
            TrainPlanListFragmentV2 f1 = new TrainPlanListFragmentV2();
            f1.setArguments(bundle);
            return f1;
        }else {
            TrainPlanListFragment f1 = new TrainPlanListFragment();
            f1.setArguments(bundle);
            return f1;
        }

    }

    ClubTraineeInfo clubTraineeInfo;
    SingleStringSortAdapter mSortAdapter;
    RecyclerView rvSort;

    /**
     * Loaded in initData; its sort position is read by sortData and written back when a sort chip
     * is tapped.
     */
    LocalConfig localConfig;

    // Sort position 0 shows all plans, 1 only unfinished ones, 2 only finished ones
    private void sortData() {
        // With no list yet, the adapter is left as it is, but the empty state and hint below are
        // still updated.
        if (trainPlanList != null) {
            if (localConfig.getTrainPlanSortPos() == 0) {
                trainListAdapter.setNewData(trainPlanList);
            } else {
                List<TrainPlan> newData = new ArrayList<>();
                if (localConfig.getTrainPlanSortPos() == 1) {
                    for (TrainPlan plan : trainPlanList) {
                        // For example, a plan with 3 of 5 courses complete passes here, while one
                        // with 5 of 5 passes only the position 2 check; any position other than 0,
                        // 1 or 2 gives an empty list.
                        if (plan.getCompleteCount() < plan.getCourseCount()) {
                            newData.add(plan);
                        }
                    }
                } else if (localConfig.getTrainPlanSortPos() == 2) {
                    for (TrainPlan plan : trainPlanList) {
                        if (plan.getCompleteCount().equals(plan.getCourseCount())) {
                            newData.add(plan);
                        }
                    }
                }
                trainListAdapter.setNewData(newData);
            }
        }
        setNoDataUI(el, trainListAdapter.getData());
        // The hint only appears when there is no trainee and nothing to show, and any non-empty
        // result hides it.
        if (trainListAdapter.getData().size() == 0){
            if (clubTraineeInfo == null){
                tvGroupCourseHint.setVisibility(View.VISIBLE);
            }
        }else {
            tvGroupCourseHint.setVisibility(View.GONE);
        }
    }

    /**
     * Called after the user confirms deletion. On success it removes that plan object from the
     * full list and refilters, so the row disappears without fetching the list again.
     */
    public void deletePlan(TrainPlan trainPlan) {
        showProgressDialog();
        TrainPlanRequest.getInstance().deleteTrainPlan(_mActivity, clubTraineeInfo == null ? null : clubTraineeInfo.getId(), trainPlan.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (trainListAdapter == null){
                    return;
                }
                ViewInject.toast(_mActivity.getString(R.string.delete_success));
                trainPlanList.remove(trainPlan);
                sortData();
            }
        });
    }

    /**
     * Runs from onCreateView after every view field is bound. The adapter starts with whatever
     * trainPlanList holds now, and the arguments below then fill it through sortData or a request.
     */
    public void initData() {
        localConfig = PreferUtils.getLocalConfig();
        pageTitle = "训练计划列表";
        ImageUtils.loadRes(R.mipmap.ic_training_plan_bg, iv);

        trainListAdapter = new TrainListAdapter(trainPlanList);
        rvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvList.setAdapter(trainListAdapter);
        trainListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the row body opens the plan. Any other child view with a click handler
                // asks for confirmation and deletes the plan at the same position.
                if (view.getId() == R.id.rl_item){
                    getTrainPlan(trainListAdapter.getItem(position).getId());
                }else {
                    UIHelper.create().getHintDialog(_mActivity, "", "确认删除该训练计划？", new CallBack() {
                        @Override
                        public void finish(String type) {
                            super.finish(type);
                            deletePlan(trainListAdapter.getItem(position));
                        }
                    });

                }
            }
        });

        // Builds the horizontal row of sort chips and marks the position saved from an earlier
        // session.
        mSortAdapter = new SingleStringSortAdapter(SingleStringSortAdapter.initData());
        rvSort.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
        rvSort.setAdapter(mSortAdapter);
        rvSort.addItemDecoration(new GridSpaceItemDecoration(0, DensityUtils.dip2px(_mActivity, 3)));

        mSortAdapter.setPos(localConfig.getTrainPlanSortPos());
        mSortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The choice is saved to preferences before refiltering, so the list opens with
                // the same filter next time, and the change needs no network call.
                mSortAdapter.setPos(position);
                localConfig.setTrainPlanSortPos(position);
                PreferUtils.setLocalConfig(localConfig);
                sortData();
            }
        });

        // Without arguments nothing is loaded here, and isFirstLoad stays true.
        Bundle bundle = getArguments();
        if (bundle != null){
             clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
             trainPlanList = bundle.getParcelableArrayList("trainPlanList");
             selfTraining = bundle.getBoolean("selfTraining");

             // A list passed in the arguments skips the request entirely.
             if (trainPlanList == null) {
                 getTrainPlanList();
             }else {
                 // The passed-in list is shown through the saved filter.
                 sortData();
                 isFirstLoad = false;
             }

        }
        tvAdd.setText(R.string.add_train_plan);

        if (selfTraining){
            tvDesc.setText("添加自主训练后，客户可以在小程序查看和执行");
        }else {
            tvDesc.setText("添加训练计划，可以更好的定制适合您的训练");
        }

        // Both clicks go to onViewClicked, which tells them apart by view id.
        llAdd.setOnClickListener((this::onViewClicked));
        tvGroupCourseHint.setOnClickListener(this::onViewClicked);
        toolbar.setTransparentTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.finish();
            }
        });
        // No trainee means group-course mode, with its own title, a visible hint and a help menu
        // that opens the same tutorial page as the hint.
        if (clubTraineeInfo == null){
            toolbar.getToolbar().setTitle("小团课");
            tvGroupCourseHint.setVisibility(View.VISIBLE);
            toolbar.setMenu(R.menu.help_menu, new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    WebViewActivity.getNewInstance(_mActivity, "小团课教程", Constants.GROUP_COURSE_HELP, "", 0);
                    return false;
                }
            });
        }else {
            toolbar.getToolbar().setTitle(getString(R.string.training_workout));
        }

        srfList.setOnRefreshListener(this);
        // The only-mine row is hidden when capacity is 1 or when there is no trainee. The switch
        // still gets its saved state and listener below.
        if(UserInfoManager.getInstance()
            .getCapacity() ==1|| clubTraineeInfo == null){
            vOnlyMine.setVisibility(View.GONE);
        }
        sbOnlyMine.setChecked(PreferUtils.getOnlyMineTrainPlan());
        sbOnlyMine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The choice is saved first, then the whole list is requested again.
                PreferUtils.setOnlyMineTrainPlan(isChecked);
                getTrainPlanList();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view fields other than toolbar keep their references after onDestroyView clears binding.
        binding = QuestionnaireHistoryListBinding.inflate(inflater, container,false);
        toolbar= binding.toolbar;
        llAdd = binding.llAdd;
        rvList = binding.rvList;
        srfList = binding.srfList;
        iv = binding.iv;
        tvAdd = binding.tvAdd;
        tvDesc = binding.tvDesc;
        sbOnlyMine = binding.onlyMine.sbOnlyMine;
        el = binding.el;
        tvGroupCourseHint = binding.tvGroupCourseHint;
        vOnlyMine = binding.onlyMine.rlOnlyMine;
        rvSort = binding.onlyMine.rvSort;
        // initData reads every field assigned above, so it has to run after them.
        initData();
        return binding.getRoot();
    }

    /**
     * Clearing toolbar here is what the onSuccess callbacks check, so responses that arrive after
     * the view is gone are ignored.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        toolbar = null;
    }

    @Override
    public void onRefresh() {
        getTrainPlanList();
    }

    TextView tvGroupCourseHint;
    /**
     * Routes clicks from the add row and the group-course hint, which are the two views registered
     * in initData.
     */
    public void onViewClicked(View v) {
        switch (v.getId()){
            case R.id.ll_add:
                // A static field, so it has to be set before any of the three activities below
                // starts.
                CreateTrainPlanActivity.selfTraining = selfTraining;
                // Without a trainee it always opens the group-course create screen.
                if (clubTraineeInfo == null){
                    CreateTrainPlanActivity.getNewInstance(_mActivity, true);
                    return;
                }
                // When the setting requires binding a contract, the user picks a course sale
                // first; otherwise plan creation opens directly for this trainee.
                if (UserInfoManager.getInstance().getSetting().getAddTrainPlanNeedBindContract()){
                    SelectTraineeCourseSaleDataActivity.getNewInstance(_mActivity, clubTraineeInfo, true);
                }else {
                    CreateTrainPlanActivity.getNewInstance(_mActivity, clubTraineeInfo, null);
                }

                break;
            case R.id.tv_group_course_hint:
                WebViewActivity.getNewInstance(_mActivity, "小团课教程", Constants.GROUP_COURSE_HELP, "", 0);

                break;
        }
    }

    /**
     * Reloads each time the fragment becomes visible again after the first load, so plans added or
     * changed in other screens show up.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (!isFirstLoad){
            getTrainPlanList();
        }

    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }
}
