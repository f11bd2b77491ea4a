/*
 * Lists today's schedules that fit one training-plan course and links the one the user picks to
 * that course. The static launcher packs the plan ids, an optional trainee and the course detail
 * into a bundle, and initData reads them back, choosing a personal course type when a trainee is
 * present and a group type otherwise. Each onResume fetches today's schedules, filters them by
 * status, type and trainee, and clears any selection, so the connect button stays disabled until
 * an item is tapped. Connecting sends the selected schedule id with both plan ids. Adding a
 * schedule either starts another installed app when the club is SaaS-bound, or loads the training
 * plan and opens ScheduleAddActivity.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.train.CourseConnectScheduleAdapter;
import com.tortelin.trainer.assistant.databinding.DialogCourseConnectScheduleBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.schedule.Schedule;
import com.tortelin.trainer.assistant.domain.train.TrainPlan;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.enums.ReserveStatus;
import com.tortelin.trainer.assistant.enums.ScheduleCourseType;
import com.tortelin.trainer.assistant.enums.ScheduleSaasType;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ScheduleRequest;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.schedule.ScheduleAddActivity;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.MaxHeightRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.Iterator;
import java.util.List;

public class CourseConnectScheduleActivity extends BaseActivity {
    /**
     * Starts as personal and becomes group in initData when no trainee was passed; it filters the
     * list and picks the label used to add a schedule.
     */
    int courseType = ScheduleCourseType.PERSONAL_COURSE.value();
    TrainPlan trainPlan;
    Long trainPlanCourseId;
    Long trainPlanId;
    ClubTraineeInfo clubTraineeInfo;
    TrainPlanCourseDetail trainPlanCourseDetail;
    MaxHeightRecyclerView rv;
    TextView tvEmpty;
    TextView tvAddSchedule;
    CourseConnectScheduleAdapter mAdapter;
    TextView tvConnectSchedule;
    /**
     * Holds the filtered list that is handed to the adapter, so adapter positions index into it.
     */
    List<Schedule> schedules;
    private DialogCourseConnectScheduleBinding binding;

    /**
     * The trainee is optional, and leaving it out switches the screen to group courses. The caller
     * must be a BaseActivity because of the cast below.
     */
    public static void getNewInstance(Activity activity, Long trainPlanId, Long trainPlanCourseId, ClubTraineeInfo clubTraineeInfo, TrainPlanCourseDetail trainPlanCourseDetail) {
        Bundle bundle = new Bundle();
        bundle.putLong("trainPlanId", trainPlanId);
        bundle.putLong("trainPlanCourseId", trainPlanCourseId);
        if(clubTraineeInfo != null) {
            bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        }
        bundle.putParcelable("trainPlanCourseDetail", trainPlanCourseDetail);
        ((BaseActivity) activity).showActivity(activity, CourseConnectScheduleActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Bundle.getLong returns 0 when a key is missing.
        trainPlanCourseId = bundle.getLong("trainPlanCourseId");
        trainPlanId = bundle.getLong("trainPlanId");
        clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
        trainPlanCourseDetail = bundle.getParcelable("trainPlanCourseDetail");
        if (clubTraineeInfo == null) {
            courseType = ScheduleCourseType.GROUP_COURSE.value();
        }
        // The adapter starts empty; rows arrive from getList on resume.
        mAdapter = new CourseConnectScheduleAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        // Sets the connect button to its disabled grey look before any row is picked.
        resetConnectScheduleState();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping another row just moves the selected position; the button stays enabled.
                mAdapter.setSelectPos(position);
                tvConnectSchedule.setClickable(true);
                tvConnectSchedule.setBackgroundResource(R.drawable.selectable_blue_btn_50);

            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // All three click listeners route through onViewClicked, which switches on the view id.
        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.tvAddSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        binding.tvConnectSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the list after returning from the add-schedule
        // screen.
        getList();
    }

    private void getList() {
        // The same date is passed as start and end, so only the current day is fetched.
        ScheduleRequest.getInstance().getScheduleList(aty, DateUtils.getNowTime("yyyyMMdd"), DateUtils.getNowTime("yyyyMMdd"),
                new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // The reply may arrive after the screen is closing; its views are then
                        // left alone.
                        if (isFinishing())
                            return;
                        schedules = JsonUtils.arrayListObject(t, new TypeToken<List<Schedule>>() {
                        }.getType());
                        // Keep only open schedules of the current course type (and of this trainee, if any)
                        Iterator<Schedule> scheduleIterator = schedules.iterator();
                        while (scheduleIterator.hasNext()) {
                            Schedule s = scheduleIterator.next();
                            if (s == null) {
                                scheduleIterator.remove();
                                continue;
                            }
                            // Schedules with status FINISHED or UNFINISHED are dropped; any other
                            // status is kept.
                            if (s.getStatus() == ReserveStatus.FINISHED.value() || s.getStatus() == ReserveStatus.UNFINISHED.value()) {
                                scheduleIterator.remove();
                                continue;
                            }
                            if (s.getType() != courseType) {
                                scheduleIterator.remove();
                                continue;
                            }
                            // The trainee check applies only in personal mode. For example, with
                            // trainee id 7, a schedule whose traineeId is 9 is removed; in group
                            // mode schedules of every trainee stay.
                            if (clubTraineeInfo != null && !s.getTraineeId().equals(clubTraineeInfo.getId()))
                                scheduleIterator.remove();
                        }
                        mAdapter.setNewData(schedules);
                        // The old selected index referred to the previous list and could now point
                        // at a different schedule, so it is cleared.
                        resetConnectScheduleState();
                        if (mAdapter.getData().size() == 0) {
                            tvEmpty.setVisibility(View.VISIBLE);
                        } else {
                            tvEmpty.setVisibility(View.GONE);
                        }
                    }
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                finish();
                break;
            case R.id.tv_add_schedule:
                // A SaaS-bound club adds schedules in an external app; otherwise the plan is
                // loaded and the local add screen is opened.
                if (UserInfoManager.getInstance().getClub().isSaasBind()) {
                    // The label chooses which external edit screen is opened.
                    goToTortelin(courseType == ScheduleCourseType.PERSONAL_COURSE.value() ? "一对一" : "团课");
                } else {
                    getTrainPlan();}
                break;
            case R.id.tv_connect_schedule:
                changeTrainPlan();
                break;
        }
    }

    private void changeTrainPlan() {
        Schedule schedule = getSelectedSchedule();
        if (schedule == null) {
            ViewInject.toast("请先选择预约");
            return;
        }
        showProgressDialog();
        // onFinish dismisses the progress dialog shown just above.
        ScheduleRequest.getInstance().changeTrainPlan(aty, schedule.getId(), trainPlanId, trainPlanCourseId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ViewInject.toast("关联成功");
                // The screen closes after a successful link.
                finish();
            }
        });
    }

    private Schedule getSelectedSchedule() {
        int pos = mAdapter.getSelectPos();
        // The -1 set by resetConnectScheduleState falls in this range check, so with no row
        // selected the caller shows a toast.
        if (pos < 0 || pos >= mAdapter.getData().size()) {
            return null;
        }
        Schedule schedule = mAdapter.getItem(pos);
        // A schedule without an id is treated as unselected because the link request needs that
        // id.
        if (schedule == null || schedule.getId() == null)
            return null;
        return schedule;
    }

    private void getTrainPlan() {
        showProgressDialog();
        // A null trainee id is sent in group mode.
        TrainPlanRequest.getInstance().getTrainPlan(aty, clubTraineeInfo == null ? null : clubTraineeInfo.getId(), trainPlanId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing())
                    return;
                trainPlan = JsonUtils.object(t, TrainPlan.class);
                // Today's date and time are the defaults. The course type is derived again from
                // the trainee, which matches courseType.
                ScheduleAddActivity.getNewInstance(aty, clubTraineeInfo, DateUtils.getNowTime("yyyy-MM-dd"), DateUtils.getNowTime("HH:mm"), clubTraineeInfo != null ? ScheduleCourseType.PERSONAL_COURSE.value() : ScheduleCourseType.GROUP_COURSE.value(), trainPlanCourseDetail, trainPlan);
            }
        });
    }

    private void goToTortelin(String hint) {
        try {
            // The launcher intent gets an explicit component, so it targets one activity in
            // another package.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            ComponentName compontName;
            // Club type 4 always picks the studio group edit screen. Otherwise a hint containing
            // either personal label picks the personal edit screen, and any other hint picks the
            // group-class screen.
            if (UserInfoManager.getInstance().getClub().getSaasClubType() == 4) {
                compontName = new ComponentName("com.tortelin.studio",
                        "com.tortelin.consultant.ui.schedule.StudioScheduleGroupEditActivity");
            } else if (hint.contains("一对一") || hint.contains("准私教"))
                compontName = new ComponentName("com.tortelin.trainer",
                        "com.tortelin.trainer.ui.schedule.ScheduleEditActivity");
            else {
                compontName = new ComponentName("com.tortelin.trainer",
                        "com.tortelin.trainer.ui.schedule.group.ScheduleGroupClassEditActivity");
            }
            intent.setComponent(compontName);
            // These extras carry the current user's trainer phone and the club's SaaS id to the
            // external screen.
            Bundle bundle = new Bundle();
            bundle.putBoolean("isMember", true);
            bundle.putInt("type", ScheduleSaasType.NEW.value());
            bundle.putString("date", DateUtils.getNowTime());
            bundle.putString("trainerPhone", UserInfoManager.getInstance().getUserInfo().getTrainer().getPhone());
            bundle.putLong("centerId", UserInfoManager.getInstance().getClub().getSaasClubId());
            intent.putExtras(bundle);
            startActivity(intent);
        } catch (Exception e) {
            // Any exception while starting, for example when the target app is not installed,
            // shows a download dialog for the app that matches the club type.
            if (UserInfoManager.getInstance().getClub().getSaasClubType() == 4) {
                UIHelper.create().getDownloadTortelinStudioDialog(aty, e);
            } else {
                UIHelper.create().getDownloadTortelinTrainerDialog(aty, e);
            }

        }
    }

    private void resetConnectScheduleState() {
        // -1 means no row is selected, and getSelectedSchedule returns null for it.
        mAdapter.setSelectPos(-1);
        tvConnectSchedule.setClickable(false);
        tvConnectSchedule.setBackgroundResource(R.drawable.shape_grey_50);
    }

    @Override
    public void setRootView() {
        // initData and initWidget dereference these cached views and the binding, so they rely on
        // this having run first.
        binding = DialogCourseConnectScheduleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        rv = binding.rv;
        tvEmpty = binding.tvEmpty;
        tvAddSchedule = binding.tvAddSchedule;
        tvConnectSchedule = binding.tvConnectSchedule;
    }
}
