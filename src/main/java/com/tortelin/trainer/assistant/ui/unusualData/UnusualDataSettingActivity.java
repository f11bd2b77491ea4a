/*
 * Loads a monitoring configuration from the server, shows it as five checkable groups of threshold
 * settings, and sends the edited thresholds back. initWidget sets up the toolbar, save menu and an
 * empty adapter, and initData starts getData. getData parses the response into bizMonitorConfig,
 * marks each group enabled from its thresholds, then calls setData to build the item list for the
 * adapter. The save menu calls save, which copies each checked child's value back onto that same
 * config object, clears the rest to null, posts it, and closes the page on success. save reads
 * groups and children by position, so it depends on the exact order setData adds them.
 */
package com.tortelin.trainer.assistant.ui.unusualData;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.unusual.UnusualSettingAdapter;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerviewBinding;
import com.tortelin.trainer.assistant.domain.unusual.BizMonitorConfig;
import com.tortelin.trainer.assistant.domain.unusual.UnusualSettingChildItem;
import com.tortelin.trainer.assistant.domain.unusual.UnusualSettingItem;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.BizMonitorRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作异常设置
 */
public class UnusualDataSettingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in setRootView; initWidget and the getData callbacks use its toolbar, list, refresh
     * layout and empty layout, so it must exist before they run.
     */
    private BaseRefreshRecyclerviewBinding binding;
    /**
     * Created with no data in initWidget; setData later gives it the item list.
     */
    UnusualSettingAdapter mAdapter;

    /**
     * Holds the five groups in a fixed order: body check, training programme, trial course,
     * training course, club patrol. save reads check states and values from these items by index.
     */
    List<UnusualSettingItem> unusualSettingItems = new ArrayList<>();
    /**
     * Null until getData parses a response; save then edits this same object and sends it, so it
     * is both the loaded and the saved state.
     */
    BizMonitorConfig bizMonitorConfig;


    /**
     * Turns the list state back into config fields, group by group. Each group's fields are first
     * set to null, and a field gets a value only when its group and its child are checked and the
     * child's value is non-null. For example, with group 0 checked, child 0 checked at 80 and
     * child 1 unchecked, bodyCompositionPercent becomes 80 and bodyDimensionPercent null. The
     * group monitor flags are not written here; getData rebuilds them from whether any threshold
     * is non-null.
     */
    private void save(){
        // A null config means getData has not succeeded. Because setData runs in the same callback
        // that sets the config, a non-null config also means the list holds all five groups.
        if(bizMonitorConfig == null){
            ViewInject.toastError("数据加载错误，请尝试重新打开页面");
            return;
        }

        // Clearing first means an unchecked group, or a child that is unchecked or has no value,
        // sends null for that threshold.
        bizMonitorConfig.setBodyCompositionPercent(null);
        bizMonitorConfig.setBodyDimensionPercent(null);
        // Group 0 children, as added in setData: index 0 is body composition and index 1 is body
        // dimension.
        if(unusualSettingItems.get(0).isCheck()){
            if(unusualSettingItems.get(0).getUnusualSettingChildItems().get(0).isCheck() && unusualSettingItems.get(0).getUnusualSettingChildItems().get(0).getVal() != null){
                bizMonitorConfig.setBodyCompositionPercent(unusualSettingItems.get(0).getUnusualSettingChildItems().get(0).getVal());
            }

            if(unusualSettingItems.get(0).getUnusualSettingChildItems().get(1).isCheck() && unusualSettingItems.get(0).getUnusualSettingChildItems().get(1).getVal() != null){
                bizMonitorConfig.setBodyDimensionPercent(unusualSettingItems.get(0).getUnusualSettingChildItems().get(1).getVal());
            }
        }


        // Group 1 children: index 0 is the stage count and index 1 is the stage completeness
        // percent.
        bizMonitorConfig.setTrainProgrammeElementCount(null);
        bizMonitorConfig.setTrainProgrammeElementPercent(null);
        if(unusualSettingItems.get(1).isCheck()){
            if(unusualSettingItems.get(1).getUnusualSettingChildItems().get(0).isCheck() && unusualSettingItems.get(1).getUnusualSettingChildItems().get(0).getVal() != null){
                bizMonitorConfig.setTrainProgrammeElementCount(unusualSettingItems.get(1).getUnusualSettingChildItems().get(0).getVal());
            }

            if(unusualSettingItems.get(1).getUnusualSettingChildItems().get(1).isCheck() && unusualSettingItems.get(1).getUnusualSettingChildItems().get(1).getVal() != null){
                bizMonitorConfig.setTrainProgrammeElementPercent(unusualSettingItems.get(1).getUnusualSettingChildItems().get(1).getVal());
            }
        }

        // Group 2 children in setData order: 0 duration, 1 action count, 2 summary length, 3
        // evaluation level. This differs from the order of the resets above, so each index must
        // stay paired with its setter.
        bizMonitorConfig.setTrialPlanCourseActionCount(null);
        bizMonitorConfig.setTrialPlanCourseDuration(null);
        bizMonitorConfig.setTrialPlanCourseSummaryLength(null);
        bizMonitorConfig.setTrialEvaluationLevel(null);
        if(unusualSettingItems.get(2).isCheck()){
            if(unusualSettingItems.get(2).getUnusualSettingChildItems().get(0).isCheck() && unusualSettingItems.get(2).getUnusualSettingChildItems().get(0).getVal() != null){
                bizMonitorConfig.setTrialPlanCourseDuration(unusualSettingItems.get(2).getUnusualSettingChildItems().get(0).getVal());
            }

            if(unusualSettingItems.get(2).getUnusualSettingChildItems().get(1).isCheck() && unusualSettingItems.get(2).getUnusualSettingChildItems().get(1).getVal() != null){
                bizMonitorConfig.setTrialPlanCourseActionCount(unusualSettingItems.get(2).getUnusualSettingChildItems().get(1).getVal());

            }

            if(unusualSettingItems.get(2).getUnusualSettingChildItems().get(2).isCheck() && unusualSettingItems.get(2).getUnusualSettingChildItems().get(2).getVal() != null){
                bizMonitorConfig.setTrialPlanCourseSummaryLength(unusualSettingItems.get(2).getUnusualSettingChildItems().get(2).getVal());
            }

            if(unusualSettingItems.get(2).getUnusualSettingChildItems().get(3).isCheck() && unusualSettingItems.get(2).getUnusualSettingChildItems().get(3).getVal() != null){
                bizMonitorConfig.setTrialEvaluationLevel(unusualSettingItems.get(2).getUnusualSettingChildItems().get(3).getVal());
            }
        }


        // Group 3 has seven children in setData order: 0 duration, 1 action count, 2 action
        // interval, 3 remarks count, 4 remarks length, 5 summary length, 6 evaluation level.
        bizMonitorConfig.setPlanCourseActionCount(null);
        bizMonitorConfig.setPlanCourseDuration(null);
        bizMonitorConfig.setPlanCourseSummaryLength(null);
        bizMonitorConfig.setPlanEvaluationLevel(null);
        bizMonitorConfig.setPlanCourseActionTimeInterval(null);
        bizMonitorConfig.setPlanCourseActionRemarksCount(null);
        bizMonitorConfig.setPlanCourseActionRemarksLength(null);
        if(unusualSettingItems.get(3).isCheck()){
            if(unusualSettingItems.get(3).getUnusualSettingChildItems().get(0).isCheck() && unusualSettingItems.get(3).getUnusualSettingChildItems().get(0).getVal() != null){
                bizMonitorConfig.setPlanCourseDuration(unusualSettingItems.get(3).getUnusualSettingChildItems().get(0).getVal());
            }

            if(unusualSettingItems.get(3).getUnusualSettingChildItems().get(1).isCheck() && unusualSettingItems.get(3).getUnusualSettingChildItems().get(1).getVal() != null){
                bizMonitorConfig.setPlanCourseActionCount(unusualSettingItems.get(3).getUnusualSettingChildItems().get(1).getVal());
            }

            if(unusualSettingItems.get(3).getUnusualSettingChildItems().get(2).isCheck() && unusualSettingItems.get(3).getUnusualSettingChildItems().get(2).getVal() != null){
                bizMonitorConfig.setPlanCourseActionTimeInterval(unusualSettingItems.get(3).getUnusualSettingChildItems().get(2).getVal());
            }

            if(unusualSettingItems.get(3).getUnusualSettingChildItems().get(3).isCheck() && unusualSettingItems.get(3).getUnusualSettingChildItems().get(3).getVal() != null){
                bizMonitorConfig.setPlanCourseActionRemarksCount(unusualSettingItems.get(3).getUnusualSettingChildItems().get(3).getVal());

            }

            if(unusualSettingItems.get(3).getUnusualSettingChildItems().get(4).isCheck() && unusualSettingItems.get(3).getUnusualSettingChildItems().get(4).getVal() != null){
                bizMonitorConfig.setPlanCourseActionRemarksLength(unusualSettingItems.get(3).getUnusualSettingChildItems().get(4).getVal());

            }

            if(unusualSettingItems.get(3).getUnusualSettingChildItems().get(5).isCheck() && unusualSettingItems.get(3).getUnusualSettingChildItems().get(5).getVal() != null){
                bizMonitorConfig.setPlanCourseSummaryLength(unusualSettingItems.get(3).getUnusualSettingChildItems().get(5).getVal());
            }

            if(unusualSettingItems.get(3).getUnusualSettingChildItems().get(6).isCheck() && unusualSettingItems.get(3).getUnusualSettingChildItems().get(6).getVal() != null){
                bizMonitorConfig.setPlanEvaluationLevel(unusualSettingItems.get(3).getUnusualSettingChildItems().get(6).getVal());
            }
        }

        // Group 4: child 0 is the content length and child 1 is the picture entry, the one built
        // with the six-argument constructor.
        bizMonitorConfig.setClubPatrolContentLength(null);
        bizMonitorConfig.setClubPatrolHasPicture(null);
        if(unusualSettingItems.get(4).isCheck()){
            if(unusualSettingItems.get(4).getUnusualSettingChildItems().get(0).isCheck() && unusualSettingItems.get(4).getUnusualSettingChildItems().get(0).getVal()!= null){
                bizMonitorConfig.setClubPatrolContentLength(unusualSettingItems.get(4).getUnusualSettingChildItems().get(0).getVal());
            }
            if(unusualSettingItems.get(4).getUnusualSettingChildItems().get(1).isCheck() && unusualSettingItems.get(4).getUnusualSettingChildItems().get(1).getVal()!= null){
                bizMonitorConfig.setClubPatrolHasPicture(unusualSettingItems.get(4).getUnusualSettingChildItems().get(1).getVal());
            }
        }


        // The progress dialog opened here is closed in the callback's onFinish.
        showProgressDialog();
        BizMonitorRequest.getInstance().updateMonitorSetting(aty, bizMonitorConfig, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // A response can arrive after the activity is destroyed. In that case the toast
                // and finish are skipped. If aty is null, the check passes and the code goes on.
                if(aty != null && aty.isDestroyed()){
                    return;
                }
                ViewInject.toast("保存成功");
                // Only onSuccess closes the page, so on any other outcome the screen stays open
                // with the user's edits.
                finish();
            }
        });
    }

    /**
     * Rebuilds the five groups from bizMonitorConfig, which must be non-null. clear() keeps a
     * repeated load from adding the groups twice. Each group's initial check comes from the
     * monitor flags that getData has just set. Children are then appended to each group by index,
     * and that order is the one save relies on.
     */
    private void setData(){

       unusualSettingItems.clear();
       unusualSettingItems.add(getUnusualSettingItem("体测异常",bizMonitorConfig.isBodyCheckMonitor()));
       unusualSettingItems.add(getUnusualSettingItem("训练方案异常",bizMonitorConfig.isTrainProgrammeMonitor()));
       unusualSettingItems.add(getUnusualSettingItem("体验课",bizMonitorConfig.isTrialPlanCourseMonitor()));
       unusualSettingItems.add(getUnusualSettingItem("训练课",bizMonitorConfig.isPlanCourseMonitor()));
       unusualSettingItems.add(getUnusualSettingItem("巡场服务",bizMonitorConfig.isClubPatrolMonitor()));

       // Each child is given a label, a comparison word, a unit and the current threshold from the
       // config. A null threshold is passed through as null.
       unusualSettingItems.get(0).getUnusualSettingChildItems().add(new UnusualSettingChildItem("身体成分数据，完整度","少于","%",bizMonitorConfig.getBodyCompositionPercent()));
       unusualSettingItems.get(0).getUnusualSettingChildItems().add(new UnusualSettingChildItem("身体围度数据，完整度","少于","%",bizMonitorConfig.getBodyDimensionPercent()));

       unusualSettingItems.get(1).getUnusualSettingChildItems().add(new UnusualSettingChildItem("训练阶段数量","少于","阶段",bizMonitorConfig.getTrainProgrammeElementCount()));
       // This overload takes one more string before the value; it is the second child of group 1.
       unusualSettingItems.get(1).getUnusualSettingChildItems().add(new UnusualSettingChildItem("各训练阶段数据完整度","少于","%","（训练重点、训练项目、训练目标）",bizMonitorConfig.getTrainProgrammeElementPercent()));


       // The trial-course children start here: duration, action count, summary length, evaluation
       // level. save maps them by these positions.
       unusualSettingItems.get(2).getUnusualSettingChildItems().add(new UnusualSettingChildItem("课时时常超过或者少于标准时间"," ±","分钟",bizMonitorConfig.getTrialPlanCourseDuration()));
       unusualSettingItems.get(2).getUnusualSettingChildItems().add(new UnusualSettingChildItem("训练课动作","少于","个",bizMonitorConfig.getTrialPlanCourseActionCount()));
       unusualSettingItems.get(2).getUnusualSettingChildItems().add(new UnusualSettingChildItem("课程小结字数","少于","字",bizMonitorConfig.getTrialPlanCourseSummaryLength()));
       unusualSettingItems.get(2).getUnusualSettingChildItems().add(new UnusualSettingChildItem("课程客户评价","少于","星",bizMonitorConfig.getTrialEvaluationLevel()));

       // The training-course group has seven children, and the order of the next lines fixes
       // indexes 0 to 6 in save.
       unusualSettingItems.get(3).getUnusualSettingChildItems().add(new UnusualSettingChildItem("课时时常超过或者少于标准时间"," ±","分钟",bizMonitorConfig.getPlanCourseDuration()));
       unusualSettingItems.get(3).getUnusualSettingChildItems().add(new UnusualSettingChildItem("训练课动作","少于","个",bizMonitorConfig.getPlanCourseActionCount()));
       unusualSettingItems.get(3).getUnusualSettingChildItems().add(new UnusualSettingChildItem("训练课动作完成间隔时间","少于","分钟",bizMonitorConfig.getPlanCourseActionTimeInterval()));
       unusualSettingItems.get(3).getUnusualSettingChildItems().add(new UnusualSettingChildItem("训练课动作备注","少于","个",bizMonitorConfig.getPlanCourseActionRemarksCount()));
       unusualSettingItems.get(3).getUnusualSettingChildItems().add(new UnusualSettingChildItem("训练课动作备注总字数","少于","字",bizMonitorConfig.getPlanCourseActionRemarksLength()));

       unusualSettingItems.get(3).getUnusualSettingChildItems().add(new UnusualSettingChildItem("课程小结字数","少于","字",bizMonitorConfig.getPlanCourseSummaryLength()));
       unusualSettingItems.get(3).getUnusualSettingChildItems().add(new UnusualSettingChildItem("课程客户评价","少于","星",bizMonitorConfig.getPlanEvaluationLevel()));


       unusualSettingItems.get(4).getUnusualSettingChildItems().add(new UnusualSettingChildItem("字数","少于","字",bizMonitorConfig.getClubPatrolContentLength()));
       // Six-argument overload with empty strings and a trailing false. save reads it as index 1
       // of group 4 and writes its value to clubPatrolHasPicture.
       unusualSettingItems.get(4).getUnusualSettingChildItems().add(new UnusualSettingChildItem("无视频，无图片等","","","",bizMonitorConfig.getClubPatrolHasPicture(),false));


        // The adapter gets the list only after all groups and children are in place.
        mAdapter.setNewData(unusualSettingItems);
    }

    /**
     * Builds a group header with a title and initial check state. setData adds to
     * getUnusualSettingChildItems() straight away, so a new item's child list must be non-null.
     */
    private UnusualSettingItem getUnusualSettingItem(String title,boolean check){
       UnusualSettingItem unusualSettingItem = new UnusualSettingItem();
       unusualSettingItem.setTitle(title);
       unusualSettingItem.setCheck(check);
       return unusualSettingItem;
    }

    /**
     * Fetches the saved configuration. onSuccess parses it, sets the group flags, then builds the
     * list. onFinish hides the empty or loading layout.
     */
    private void getData(){
         BizMonitorRequest.getInstance().getMonitorSetting(aty, new HttpCallBack() {
             @Override
             public void onFinish() {
                 super.onFinish();
                 emptyLayoutDismiss(binding.el);
             }

             @Override
             public void onSuccess(String response) {
                 super.onSuccess(response);
                 // If parsing gives null, the page shows an error toast and closes instead of
                 // building an empty list, so save never sees a null config after a load.
                 bizMonitorConfig = JsonUtils.object(response,BizMonitorConfig.class);

                 if(bizMonitorConfig == null){
                     ViewInject.toastError("数据错误");
                     finish();
                     return;
                 }

                 // a group counts as enabled when any of its thresholds is set
                 if(bizMonitorConfig.getBodyCompositionPercent() != null || bizMonitorConfig.getBodyDimensionPercent() != null){
                    // The flags are only ever set to true, so a flag that is already true in the
                    // response stays true. For example, bodyCompositionPercent 80 with
                    // bodyDimensionPercent null turns body-check monitoring on, and group 0 is
                    // shown checked.
                    bizMonitorConfig.setBodyCheckMonitor(true);
                 }

                 if(bizMonitorConfig.getTrainProgrammeElementCount() != null || bizMonitorConfig.getTrainProgrammeElementPercent() != null){
                     bizMonitorConfig.setTrainProgrammeMonitor(true);
                 }

                 if(bizMonitorConfig.getTrialPlanCourseActionCount() != null || bizMonitorConfig.getTrialPlanCourseDuration() != null || bizMonitorConfig.getTrialPlanCourseSummaryLength() != null || bizMonitorConfig.getTrialEvaluationLevel() != null){
                     bizMonitorConfig.setTrialPlanCourseMonitor(true);
                 }


                 if(bizMonitorConfig.getPlanCourseActionCount() != null || bizMonitorConfig.getPlanCourseDuration() != null || bizMonitorConfig.getPlanCourseSummaryLength() != null || bizMonitorConfig.getPlanEvaluationLevel() != null
                         || bizMonitorConfig.getPlanCourseActionTimeInterval() != null || bizMonitorConfig.getPlanCourseActionRemarksCount() != null || bizMonitorConfig.getPlanCourseActionRemarksLength() != null){
                     bizMonitorConfig.setPlanCourseMonitor(true);
                 }

                 if(bizMonitorConfig.getClubPatrolContentLength() != null || bizMonitorConfig.getClubPatrolHasPicture() != null){
                     bizMonitorConfig.setClubPatrolMonitor(true);
                 }

                 // Runs after every flag is set, because setData reads the flags for each group's
                 // check state.
                 setData();
             }
         });
    }

    @Override
    public void initData() {
        super.initData();
         getData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.rl.setBackgroundColor(aty.getResources().getColor(R.color.colorWhite));
        binding.toolbar.setBlackTheme();
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.toolbar.getToolbar().setTitle("工作异常设置");
        // The toolbar's title is copied into the inherited pageTitle field.
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        binding.toolbar.setMenu(R.menu.save_menu,new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // save does nothing but toast an error if the config has not loaded. Returning
                // false leaves the click not marked as handled.
                save();
                return false;
            }
        });

        binding.srfList.setOnRefreshListener(this);
        // Starts with null data. setData supplies the items once the request succeeds.
        mAdapter = new UnusualSettingAdapter(null);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        binding.srfList.setRefreshing(false);
    }

    @Override
    public void setRootView() {
        binding = BaseRefreshRecyclerviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
