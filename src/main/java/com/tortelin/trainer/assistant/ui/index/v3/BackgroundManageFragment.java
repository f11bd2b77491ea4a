/*
 * Shows a management menu as a fragment: it inflates a view binding and fills a RecyclerView with
 * the items from ListMenuAdapterV3.initManageData. Each tapped item reports its string resource
 * id, which is mapped to an activity launch. When the user's capacity value exceeds 1, it requests
 * the current month's team report and writes five counts into summary tiles. Tapping a tile opens
 * TeamChartActivity2 for that same month with a tab index from 0 to 4. EventBus registration
 * happens in initData and ends in onDestroyView, which also nulls the view references so that late
 * callbacks return early; posted events either rebuild the menu or show a guide overlay.
 */
package com.tortelin.trainer.assistant.ui.index.v3;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.index.ListMenuAdapterV3;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.IndexMenuListV3Binding;
import com.tortelin.trainer.assistant.domain.teamChart.TeamChartData;
import com.tortelin.trainer.assistant.enums.ServiceMode;
import com.tortelin.trainer.assistant.enums.ShapeType;
import com.tortelin.trainer.assistant.events.ChangeClubEvent;
import com.tortelin.trainer.assistant.events.UpdateSettingEvent;
import com.tortelin.trainer.assistant.events.guide.ShowCourseManageGuideEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TeamReportRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.chart.CourseFeeChartActivity;
import com.tortelin.trainer.assistant.ui.chart.TeamAchievementDataActivity;
import com.tortelin.trainer.assistant.ui.chart.TeamChartActivity2;
import com.tortelin.trainer.assistant.ui.chart.TraineeCourseActivity;
import com.tortelin.trainer.assistant.ui.chart.TraineeCourseSaleDataActivity;
import com.tortelin.trainer.assistant.ui.chart.TrainerCourseSaleDataActivity;
import com.tortelin.trainer.assistant.ui.course.CourseListActivity;
import com.tortelin.trainer.assistant.ui.course.rating.RatingCourseActivity;
import com.tortelin.trainer.assistant.ui.periodic_service.PeriodicServiceActivity;
import com.tortelin.trainer.assistant.ui.schedule.team.TeamScheduleActivity;
import com.tortelin.trainer.assistant.ui.train.TrainPlanManageListActivity;
import com.tortelin.trainer.assistant.ui.trainProgramme.TrainProgrammeTagSettingActivity;
import com.tortelin.trainer.assistant.ui.trainProgramme.diet.DietPlanListActivity;
import com.tortelin.trainer.assistant.ui.trainTemplate.TrainTemplateListActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeList4BirthDayActivity;
import com.tortelin.trainer.assistant.ui.traineeResource.TraineeResourceIndexActivity;
import com.tortelin.trainer.assistant.ui.unusualData.UnusualDataIndexActivity;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BackgroundManageFragment extends BaseFragment {


    /**
     * Created in initData and read by showGuide and the UpdateSettingEvent handler; unlike the
     * view fields, it is not cleared in onDestroyView.
     */
    ListMenuAdapterV3 mMenuAdapter;
    RecyclerView rv;
    /**
     * Copied from the binding in onCreateView and nulled in onDestroyView; tvBodyCheck doubles as
     * the check for whether the view still exists.
     */
    TextView tvBodyCheck, tvTrainProgramme, tvExperienceClass, tvTrainCourse, tvPatrol, tvHint;
    LinearLayout llInfo;
    private IndexMenuListV3Binding binding;
    /**
     * Sends all six tiles to onViewClicked, which tells them apart by view id, so binding must
     * already be inflated when this runs.
     */
    private void bindClickListeners() {
        binding.llBodyCheck.setOnClickListener(this::onViewClicked);
        binding.llTrainProgramme.setOnClickListener(this::onViewClicked);
        binding.llTrialCourse.setOnClickListener(this::onViewClicked);
        binding.llTrainCourse.setOnClickListener(this::onViewClicked);
        binding.llPatrolService.setOnClickListener(this::onViewClicked);
        binding.llChangeService.setOnClickListener(this::onViewClicked);
    }
    /**
     * Builds the fragment with no arguments bundle; all state is set up later in onCreateView.
     */
    public static BackgroundManageFragment newInstance() {
        return new BackgroundManageFragment();
    }


    /**
     * Last parsed team report, null until a request succeeds; setCountUI does nothing while it is
     * null.
     */
    TeamChartData teamChartData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = IndexMenuListV3Binding.inflate(inflater, container, false);
        rv = binding.rv;
        tvBodyCheck = binding.tvBodyCheck;
        tvTrainProgramme = binding.tvTrainProgramme;
        tvExperienceClass = binding.tvExperienceClass;
        tvTrainCourse = binding.tvTrainCourse;
        tvPatrol = binding.tvPatrol;
        tvHint = binding.tvHint;
        llInfo = binding.llInfo;
        // Must run after the field copies above, since it uses rv, llInfo and tvHint.
        initData();
        return binding.getRoot();
    }

    private void initData() {
        pageTitle = "后台模式-管理";
        // EventBus throws if an already registered subscriber registers again, so the check keeps
        // repeated calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The callback gets the string resource id of the tapped row; ids not matched by a case
        // below are ignored without any action.
        mMenuAdapter = new ListMenuAdapterV3(ListMenuAdapterV3.initManageData(), new CallBack() {
            @Override
            public void finish(int result) {
                super.finish(result);
                switch (result) {
                    case R.string.course_chart:
                        TraineeCourseActivity.getNewInstance(_mActivity, true, null, "", "");
                        break;
                    case R.string.trainee_train_plan:
                        showActivity(_mActivity, TrainPlanManageListActivity.class);
                        break;
                    case R.string.person_chart_2:
                        showActivity(_mActivity, TeamChartActivity2.class);
                        break;
                    case R.string.sale_chart:
                        showActivity(_mActivity, TrainerCourseSaleDataActivity.class);
                        break;
                    case R.string.course_rating:
                        showActivity(_mActivity, RatingCourseActivity.class);
                        break;
                    case R.string.course_manage_3:
                        showActivity(_mActivity, CourseListActivity.class);
                        break;
                    case R.string.team_schedule:
                        showActivity(_mActivity, TeamScheduleActivity.class);
                        break;
                    case R.string.meal_plan:
                        showActivity(_mActivity, DietPlanListActivity.class);
                        break;
                    case R.string.trainee_resource:
                        showActivity(_mActivity, TraineeResourceIndexActivity.class);
                        break;
                    case R.string.team_manage_2:
                        // Three entries open MenuListActivity with the tapped item's own string id
                        // passed through.
                        MenuListActivity.getNewInstance(_mActivity, R.string.team_manage_2);
                        break;
                    case R.string.trainee_birthday_team:
                        TraineeList4BirthDayActivity.getNewInstance(_mActivity, false);
                        break;
                    case R.string.course_fee:
                        showActivity(_mActivity, CourseFeeChartActivity.class);
                        break;
                    case R.string.feature_setting:
                        MenuListActivity.getNewInstance(_mActivity, R.string.feature_setting);
                        break;
                    case R.string.club_setting:
                        MenuListActivity.getNewInstance(_mActivity, R.string.club_setting);
                        break;
                    case R.string.periodic_service_team:
                        showActivity(_mActivity, PeriodicServiceActivity.class);
                        break;
                    case R.string.trial_hint:
                        RatingCourseActivity.getNewInstance(_mActivity, true);
                        break;
                    case R.string.customer_deposit:
                        showActivity(_mActivity, TraineeCourseSaleDataActivity.class);
                        break;
                    case R.string.team_achievement_chart:
                        showActivity(_mActivity, TeamAchievementDataActivity.class);
                        break;
                    case R.string.member_self_training_plan:
                        TrainTemplateListActivity.getNewInstanceForMemberSelfTraining(_mActivity);
                        break;
                    case R.string.unusual_data:
                        showActivity(_mActivity, UnusualDataIndexActivity.class);
                        break;
                    case R.string.train_programme:
                        TrainProgrammeTagSettingActivity.getNewInstance(_mActivity, false);
                        break;
                }
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        rv.setAdapter(mMenuAdapter);
        bindClickListeners();
        // Only a capacity above 1 fetches team data; otherwise the summary row and hint are hidden
        // and the tiles stay as inflated.
        if(UserInfoManager.getInstance().getCapacity() > 1){
            getTeamData();
        }else{
            llInfo.setVisibility(View.GONE);
            tvHint.setVisibility(View.GONE);
        }
    }
    private void getTeamData() {
        // The range runs from the first to the last day of the current month as yyyy-MM-dd
        // strings; onViewClicked rebuilds the same range, so tiles and chart cover one period.
        TeamReportRequest.getInstance().getTeamData(_mActivity, DateUtils.getMonthFirstDay("yyyy-MM-dd"), DateUtils.getMonthLastDay("yyyy-MM-dd"), null, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Skips rendering when the view fields were never assigned or have been cleared.
                if (tvBodyCheck == null) {
                    return;
                }
                // Parsing happens only once the view is known to exist, then setCountUI renders
                // the parsed counts.
                teamChartData = JsonUtils.object(result, TeamChartData.class);
                setCountUI();
            }
        });
    }
    /**
     * Both guards are needed: the report may be missing, or the response may arrive after
     * onDestroyView nulled the views.
     */
    private void setCountUI() {
        if (teamChartData == null) {
            return;
        }
        if (tvBodyCheck == null) {
            return;
        }
        // Each tile shows the count at size 28 followed by the unit at size 12; for example a body
        // check count of 7 becomes "7 次" with the number larger. Appending "" turns the count into
        // a string.
        tvBodyCheck.setText(new SpanUtils()
                .append(teamChartData.getBodyCheckCount() + "")
                .setFontSize(28, true)
                .append(" 次")
                .setFontSize(12, true)
                .create());
        tvTrainProgramme.setText(new SpanUtils()
                .append(teamChartData.getTrainProgramCount() + "")
                .setFontSize(28, true)
                .append(" 次")
                .setFontSize(12, true)
                .create());
        tvExperienceClass.setText(new SpanUtils()
                .append(teamChartData.getTrialCourseCount() + "")
                .setFontSize(28, true)
                .append(" 次")
                .setFontSize(12, true)
                .create());
        tvTrainCourse.setText(new SpanUtils()
                .append(teamChartData.getCourseCount() + "")
                .setFontSize(28, true)
                .append(" 次")
                .setFontSize(12, true)
                .create());
        tvPatrol.setText(new SpanUtils()
                .append(teamChartData.getPatrolCount() + "")
                .setFontSize(28, true)
                .append(" 次")
                .setFontSize(12, true)
                .create());
    }


    /**
     * Unregistering here pairs with registration in initData, so events posted after the view is
     * gone reach no handler.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Nulling these lets the pending network callback and setCountUI detect that the view has
        // been destroyed.
        binding = null;
        rv = null;
        tvBodyCheck = tvTrainProgramme = tvExperienceClass = tvTrainCourse = tvPatrol = tvHint = null;
        llInfo = null;
    }

    /**
     * Only delegates; the team data is fetched once per view creation, not on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Every tile uses the same current-month range and only the last argument differs, following
     * tile order: body check 0, train programme 1, trial course 2, train course 3, patrol 4.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_body_check:
                TeamChartActivity2.getNewInstance(_mActivity, true, DateUtils.getMonthFirstDay("yyyy-MM-dd"), DateUtils.getMonthLastDay("yyyy-MM-dd"), 0);
                break;
            case R.id.ll_train_programme:
                TeamChartActivity2.getNewInstance(_mActivity, true, DateUtils.getMonthFirstDay("yyyy-MM-dd"), DateUtils.getMonthLastDay("yyyy-MM-dd"), 1);
                break;
            case R.id.ll_trial_course:
                TeamChartActivity2.getNewInstance(_mActivity, true, DateUtils.getMonthFirstDay("yyyy-MM-dd"), DateUtils.getMonthLastDay("yyyy-MM-dd"), 2);
                break;
            case R.id.ll_train_course:
                TeamChartActivity2.getNewInstance(_mActivity, true, DateUtils.getMonthFirstDay("yyyy-MM-dd"), DateUtils.getMonthLastDay("yyyy-MM-dd"), 3);
                break;
            case R.id.ll_patrol_service:
                TeamChartActivity2.getNewInstance(_mActivity, true, DateUtils.getMonthFirstDay("yyyy-MM-dd"), DateUtils.getMonthLastDay("yyyy-MM-dd"), 4);
                break;
            case R.id.ll_change_service:
                // Saves the CustomerService mode in preferences first, so subscribers to
                // ChangeClubEvent read the new mode when they handle it.
                PreferUtils.setServiceMode(ServiceMode.CustomerService.value());
                EventBus.getDefault().post(new ChangeClubEvent());
                break;
            default:
        }
    }

    @Subscribe
    public void onEvent(ShowCourseManageGuideEvent event) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showGuide();
            }
        }, 300);
    }

    /**
     * Builds one guide step: a single layout with a rectangle shape and an empty radius list,
     * pointed at the view that the adapter returns from getvGuide.
     */
    private void showGuide() {
        List<Integer> layoutResIds = new ArrayList<>();
        ArrayList<Float> radius = new ArrayList<>();
        List<Integer> shapes = new ArrayList<>();
        layoutResIds.add(R.layout.guide_course_manage);
        shapes.add(ShapeType.Rect.value());
        // The finish callback only calls super, so nothing happens here when the guide closes.
        startTarget(layoutResIds, radius, shapes, false, new CallBack() {
            @Override
            public void finish(String s) {
                super.finish(s);
            }
        }, mMenuAdapter.getvGuide());
    }

    /**
     * Rebuilds the menu from initManageData so that changed settings show up in the list. The null
     * check covers an event arriving before initData has created the adapter.
     */
    @Subscribe
    public void onEvent(UpdateSettingEvent event) {
        if (mMenuAdapter != null) {
            mMenuAdapter.setNewData(ListMenuAdapterV3.initManageData());
        }
    }
}
