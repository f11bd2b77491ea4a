/*
 * Shows a trainee's training plans, or group-class plans when no trainee is given, in a
 * pull-to-refresh list filtered by a tab whose position is kept in the local config. Plans come
 * either from the fragment arguments or from a network request, and every load ends in sortData,
 * which picks the subset for the current tab, gives it to the adapter and updates the empty-state
 * view. Deleting a plan asks for confirmation, calls the server, then removes the plan from the
 * full list and filters again. The binding exists only between onCreateView and onDestroyView, so
 * each network callback checks it before touching views.
 */
package com.tortelin.trainer.assistant.ui.train.v2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.v2.TrainListAdapterV2;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.base.Constants;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.V2TrainPlanListBinding;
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
import com.tortelin.trainer.assistant.ui.train.TrainPlanCourseListActivity;
import com.tortelin.trainer.assistant.utils.LinearSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainPlanListFragmentV2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Read from the arguments; null switches the screen to group-class mode, with a different
     * title, a help menu and no only-mine row, and sends a null id with every request.
     */
    ClubTraineeInfo clubTraineeInfo;
    /**
     * Full list as last loaded; the list on screen is always derived from it by sortData.
     */
    List<TrainPlan> trainPlanList;
    LocalConfig localConfig;
    private V2TrainPlanListBinding binding;
    /**
     * Stays true until the first list load finishes or the arguments supply a list, so
     * onSupportVisible does not start a second load while the first is still pending.
     */
    private boolean isFirstLoad = true;
    /**
     * Taken from the arguments, sent with the list request and copied into
     * CreateTrainPlanActivityV2 before a new plan is created.
     */
    private boolean selfTraining =false;

    /**
     * Fetches one plan by id and opens its course list with the parsed plan; the progress dialog
     * is closed in onFinish whether or not the request succeeds.
     */
    private void getTrainPlan(long id) {
        showProgressDialog();
        TrainPlanRequest.getInstance().getTrainPlan(_mActivity, clubTraineeInfo == null ? null : clubTraineeInfo.getId(), id, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (binding == null) {
                    return;
                }
                TrainPlan trainPlan = JsonUtils.object(t, TrainPlan.class);
                TrainPlanCourseListActivity.getNewInstance(_mActivity, clubTraineeInfo, trainPlan);
            }
        });
    }

    private void getTrainPlanList() {
        // Shows the spinner itself because this method is also called from initData, on becoming
        // visible and from the only-mine switch, not only from the pull gesture.
        binding.srfList.setRefreshing(true);
        TrainPlanRequest.getInstance().getTrainPlanList(_mActivity, clubTraineeInfo == null ? null : clubTraineeInfo.getId(),selfTraining, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
                // onFinish runs after failure as well, so if a request fails the adapter keeps its
                // earlier data and the empty-state view is computed from that data.
                if (binding != null) {
                    binding.srfList.setRefreshing(false);
                    setNoDataUI(binding.el, trainListAdapter.getData());
                }
                // Cleared even when the view is gone, so a later onSupportVisible will reload.
                isFirstLoad = false;
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (binding == null) {
                    return;
                }
                trainPlanList = JsonUtils.listObject(t, new TypeToken<List<TrainPlan>>() {
                }.getType());
                // Replaces the whole source list, then rebuilds what the current tab shows.
                sortData();
            }
        });
    }

    /**
     * The arguments may hold "clubTraineeInfo", "trainPlanList" and "selfTraining", which initData
     * reads.
     */
    public static TrainPlanListFragmentV2 newInstance(Bundle bundle) {
        TrainPlanListFragmentV2 fragment = new TrainPlanListFragmentV2();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Tab 0 shows the full list, tab 1 keeps plans with fewer completed than total courses, and
     * tab 2 keeps plans where the two counts are equal; for example, 3 of 5 appears under tab 1
     * and 5 of 5 under tab 2, while 6 of 5 appears in neither. If no list is loaded yet, the
     * adapter keeps its current data.
     */
    private void sortData() {
        if (trainPlanList != null) {
            if (localConfig.getTrainPlanSortPos() == 0) {
                trainListAdapter.setNewData(trainPlanList);
            } else {
                List<TrainPlan> trainPlans = new ArrayList<>();
                if (localConfig.getTrainPlanSortPos() == 1) {
                    //未完成
                    for (TrainPlan plan : trainPlanList) {
                        if (plan.getCompleteCount() < plan.getCourseCount()) {
                            trainPlans.add(plan);
                        }
                    }
                } else if (localConfig.getTrainPlanSortPos() == 2) {
                    //已完成
                    for (TrainPlan plan : trainPlanList) {
                        if (plan.getCompleteCount().equals(plan.getCourseCount())) {
                            trainPlans.add(plan);
                        }
                    }
                }
                trainListAdapter.setNewData(trainPlans);
            }
        }
        // Runs even when the list is null, so the empty-state view always matches what the adapter
        // holds.
        setNoDataUI(binding.el, trainListAdapter.getData());
       if(trainListAdapter.getData().size()>2){
       }
    }

    /**
     * Items in the adapter are the same objects as in trainPlanList, since the filtered lists copy
     * references, so the item that was clicked can be removed from the full list after the server
     * confirms the delete.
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
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (binding == null) {
                    return;
                }
                ViewInject.toast(_mActivity.getString(R.string.delete_success));
                trainPlanList.remove(trainPlan);
                // Filtering again updates the current tab without a new network load.
                sortData();

            }
        });
    }

    /**
     * Created in initData before any load starts, because sortData and the load callbacks read its
     * data.
     */
    TrainListAdapterV2 trainListAdapter;

    /**
     * The adapter, the tabs and the listeners are set up before the arguments are read, because
     * showing a list taken from the arguments goes through sortData, which needs the adapter and
     * binding.el. If there are no arguments, nothing is loaded and isFirstLoad stays true.
     */
    public void initData() {
        localConfig = PreferUtils.getLocalConfig();
        pageTitle = "训练计划列表";
        trainListAdapter = new TrainListAdapterV2(trainPlanList);
        binding.rvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        binding.rvList.addItemDecoration(
                new LinearSpaceItemDecoration(DensityUtils.dip2px(_mActivity, 12)));
        binding.rvList.setAdapter(trainListAdapter);

        trainListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on the row body opens the V2 course list; a click on any other child
                // view is treated as a delete request.
                if(view.getId()==R.id.cl_item){
                    TrainPlanCourseListActivityV2.getNewInstance(_mActivity, clubTraineeInfo, trainListAdapter.getItem(position));
                }else{
                    UIHelper.create().getHintDialog(_mActivity, "", "确认删除该训练计划？", new CallBack() {
                        @Override
                        public void finish(String object) {
                            super.finish(object);
                            // The position is captured at click time, and the item is read from
                            // the adapter only once the user confirms.
                            deletePlan(trainListAdapter.getItem(position));
                        }
                    });
                }

            }
        });

        // The tabs are All, In progress and Completed, and their indexes 0, 1 and 2 match the
        // positions that sortData checks.
        binding.tl.setTabData(new String[]{"全部", "进行中", "已完成"});
        binding.tl.setCurrentTab(localConfig.getTrainPlanSortPos());
        binding.tl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // Saved to preferences so the same tab is selected the next time the screen opens.
                localConfig.setTrainPlanSortPos(position);
                PreferUtils.setLocalConfig(localConfig);
                sortData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        Bundle bundle = getArguments();
        if (bundle != null) {
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            trainPlanList = bundle.getParcelableArrayList("trainPlanList");
            selfTraining = bundle.getBoolean("selfTraining");
            if (trainPlanList == null) {
                getTrainPlanList();
            } else {
                sortData();
                // The list from the arguments counts as the first load, so becoming visible again
                // will refresh it from the server.
                isFirstLoad=false;
                setNoDataUI(binding.el, trainListAdapter.getData());
            }
        }
        binding.toolbar.setTransparentTheme2();
        binding.toolbar.setBlueStatusBar();
        binding.toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.finish();
            }
        });
        if(clubTraineeInfo==null){
            binding.toolbar.getToolbar().setTitle("小团课");
            binding.toolbar.setMenu(R.menu.help_menu, new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Opens the group-class tutorial page in a web view.
                    WebViewActivity.getNewInstance(_mActivity, "小团课教程", Constants.GROUP_COURSE_HELP,"",0);
                    return false;
                }
            });
        } else {
            binding.toolbar.getToolbar().setTitle(clubTraineeInfo.getName() + "的训练计划");
        }
        binding.srfList.setOnRefreshListener(this);

        // The only-mine row is hidden when the capacity value is 1 or when there is no trainee.
        if(UserInfoManager.getInstance().getCapacity()==1||clubTraineeInfo==null){
            binding.onlyMine.getRoot().setVisibility(View.GONE);
        }
        // The saved state is set before the listener is attached, so restoring it does not start a
        // reload.
        binding.onlyMine.sbOnlyMine.setChecked(PreferUtils.getOnlyMineTrainPlan());
        binding.onlyMine.sbOnlyMine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferUtils.setOnlyMineTrainPlan(isChecked);
                getTrainPlanList();
            }
        });
        binding.fab.setOnClickListener(this::onViewClicked);
        binding.el.setBgColor(R.color.colorBlue23_16);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initData runs, because initData reaches into it straight
        // away.
        binding = V2TrainPlanListBinding.inflate(inflater, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Callbacks that arrive after this point see null and return early.
        binding = null;
    }

    @Override
    public void onRefresh() {
        getTrainPlanList();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {

        super.onSupportVisible();
        // Reloads when the fragment becomes visible again, for example after returning from a
        // create or detail screen.
        if (!isFirstLoad) {
            getTrainPlanList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshTrainingListEvent refreshTrainingListEvent) {

    }



    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fab:
                // Written to a static field on the create screen before either launch path below.
                CreateTrainPlanActivityV2.selfTraining = selfTraining;
                if (clubTraineeInfo == null){
                    CreateTrainPlanActivityV2.getNewInstance(_mActivity, true);
                }else {
                    // When the user setting requires a contract, the user first picks the
                    // trainee's course sale data; otherwise the create screen opens directly with
                    // a null second argument.
                    if(UserInfoManager.getInstance().getSetting().getAddTrainPlanNeedBindContract()){
                        SelectTraineeCourseSaleDataActivity.getNewInstance(_mActivity, clubTraineeInfo,true);
                    }else{
                        CreateTrainPlanActivityV2.getNewInstance(_mActivity, clubTraineeInfo,null);
                    }
                }

                break;
        }
    }
}
