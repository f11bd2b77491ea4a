/*
 * Creates or edits one schedule item of one of three kinds: a personal course, a group course or
 * an "other" item. Each static getNewInstance overload fills a ScheduleInput, a start date and
 * clock, and two lock flags, then hands them to start, which packs them into the Bundle that
 * initData unpacks. initWidget picks the rows to show for the type and fills them through the
 * init*UI methods, which read only scheduleInput and the time fields. Clicking a row opens a
 * picker or another screen. Each answer comes back through SelectSingleActivity.callBack, a picker
 * listener or an EventBus onEvent handler, which updates scheduleInput and redraws the affected
 * rows. save joins the date and clocks, checks the input by type and passes it to send, which
 * first submits with the overlap check on.
 */
package com.tortelin.trainer.assistant.ui.schedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.reflect.TypeToken;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.ScheduleAddAppointmentForGroupBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.Course;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.domain.schedule.OtherEventSubmitRules;
import com.tortelin.trainer.assistant.domain.schedule.Schedule;
import com.tortelin.trainer.assistant.domain.schedule.ScheduleInput;
import com.tortelin.trainer.assistant.domain.schedule.TraineeCourse;
import com.tortelin.trainer.assistant.domain.train.GroupTraineeLight;
import com.tortelin.trainer.assistant.domain.train.TrainPlan;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourse;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.enums.ClubDictType;
import com.tortelin.trainer.assistant.enums.ScheduleCourseType;
import com.tortelin.trainer.assistant.events.ScheduleDetailRefreshEvent;
import com.tortelin.trainer.assistant.events.ScheduleListRefreshEvent;
import com.tortelin.trainer.assistant.events.SelectRepeatEvent;
import com.tortelin.trainer.assistant.events.SelectTrainPlanEvent;
import com.tortelin.trainer.assistant.events.train.SelectTrainPlanCourseEvent;
import com.tortelin.trainer.assistant.events.train.SelectTraineeForGroupCourseEvent;
import com.tortelin.trainer.assistant.events.trainee.SelectTraineeEvent;
import com.tortelin.trainer.assistant.events.voice.StartRecognizeVoiceEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.CourseRequest;
import com.tortelin.trainer.assistant.http.request.ReserveEventRequest;
import com.tortelin.trainer.assistant.http.request.ScheduleRequest;
import com.tortelin.trainer.assistant.ui.SelectSingleActivity;
import com.tortelin.trainer.assistant.ui.train.group.SelectTraineeTrainPlanGroupActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeListActivity;
import com.tortelin.trainer.assistant.utils.BaiduVoiceRecognitionUtil;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新增/编辑预约：私教课、小团课、其他日程。
 * A new item is sent with ScheduleRequest.addSchedule, an existing one (its ScheduleInput has an
 * id) with updateSchedule. Both first ask the server to check for overlaps; the "10001" answer
 * offers to save anyway. On success the schedule lists are told to reload, an edited schedule is
 * handed to the detail screens through ScheduleDetailRefreshEvent, and the screen finishes with
 * RESULT_OK.
 */
public class ScheduleAddActivity extends BaseActivity {

    /**
     * Inflated in setRootView; every row, text and icon below is reached through it.
     */
    private ScheduleAddAppointmentForGroupBinding binding;

    /**
     * Everything the screen edits. The start is kept apart as date (yyyy-MM-dd) and clock (HH:mm),
     * so a date without a time can be shown; they are joined into startTime on save.
     */
    ScheduleInput scheduleInput;
    /**
     * True when the incoming input has an id. It hides the repeat rows, locks the course and makes
     * send call update instead of add.
     */
    boolean isEdit;
    /**
     * Copied from scheduleInput in initData. It decides which rows show, which course list is
     * loaded and which checks save runs.
     */
    int type;
    /**
     * Always yyyy-MM-dd after initData, today when the Bundle gave none; the end clock of an other
     * item is joined to this same date.
     */
    String date;
    /**
     * HH:mm, or null or empty when no start time has been picked; save then sends a null startTime
     * for an other item and refuses a course item.
     */
    String startClock;
    // 其他日程的结束时间(HH:mm)，与开始日期同一天
    String endClock;

    // 从客户页面进入时客户固定
    boolean isTraineeFixed;
    // 从训练计划课进入时课程固定
    boolean isCourseFixed;

    /**
     * Filled on the first course pick and reused after that; set back to null when the trainee
     * changes, so a personal course list is fetched again for the new trainee.
     */
    List<Course> courseList;
    /**
     * Stays null until listReserveEvent answers; selectEvent uses null to decide whether to load
     * the list or show it.
     */
    List<CourseReserveEvent> eventOptions;

    /**
     * Blank input of the given type. date and time may be null or empty: initData then falls back
     * to today and leaves the clock unset. Trainee and course stay free to pick.
     */
    public static void getNewInstance(Activity aty, String date, String time, int type) {
        ScheduleInput input = new ScheduleInput();
        input.setType(type);
        start(aty, input, date, time, false, false);
    }

    /**
     * Edit: the input comes from ScheduleInput.parseFromSchedule and carries the schedule id.
     */
    public static void getNewInstance(Activity aty, ScheduleInput scheduleInput) {
        String date = null;
        String time = null;
        // For a startTime shaped like yyyy-MM-dd HH:mm, characters 0–9 are the date and 11–15 the
        // clock. Anything shorter leaves both null, so the screen opens on today with no clock.
        if (!TextUtils.isEmpty(scheduleInput.getStartTime()) && scheduleInput.getStartTime().length() >= 16) {
            date = scheduleInput.getStartTime().substring(0, 10);
            time = scheduleInput.getStartTime().substring(11, 16);
        }
        start(aty, scheduleInput, date, time, false, false);
    }

    /**
     * From a trainee's test lists: an "other" item (e.g. a body test) for this trainee, on today.
     */
    public static void getNewInstance(Activity aty, ClubTraineeInfo clubTraineeInfo) {
        ScheduleInput input = new ScheduleInput();
        input.setType(ScheduleCourseType.OTHER.value());
        setTrainee(input, clubTraineeInfo);
        // The trainee is locked only when one was given. The time is passed as "", so the user has
        // to pick a start clock.
        start(aty, input, DateUtils.getNowTime("yyyy-MM-dd"), "", clubTraineeInfo != null, false);
    }

    /**
     * From a plan course: the trainee (none for a group course), the plan and the plan course are
     * given, so only the time and the rest are chosen here.
     */
    public static void getNewInstance(Activity aty, ClubTraineeInfo clubTraineeInfo, String date, String time, int type,
                                      TrainPlanCourseDetail trainPlanCourseDetail, TrainPlan trainPlan) {
        ScheduleInput input = new ScheduleInput();
        input.setType(type);
        setTrainee(input, clubTraineeInfo);
        // Becomes true only when the plan names a course. Without one, the course row stays open
        // even though plan data was copied.
        boolean courseFixed = false;
        if (trainPlan != null) {
            input.setTrainPlanId(trainPlan.getId());
            input.setTrainPlanName(trainPlan.getName());
            input.setCompleteCount(trainPlan.getCompleteCount());
            input.setCourseCount(trainPlan.getCourseCount());
            input.setCourseId(trainPlan.getCourseId());
            input.setCourseName(trainPlan.getCourseName());
            // When the plan has no duration, the input keeps whatever duration it already had.
            if (trainPlan.getDuration() != null) {
                input.setDuration(trainPlan.getDuration());
            }
            // trial is a nullable Boolean on the plan; null counts as not a trial.
            input.setTrial(trainPlan.getTrial() != null && trainPlan.getTrial());
            courseFixed = trainPlan.getCourseId() != null;
        }
        // The plan course is taken only when the detail wraps one; otherwise the plan row shows
        // just the plan name and counts.
        if (trainPlanCourseDetail != null && trainPlanCourseDetail.getTrainPlanCourse() != null) {
            input.setTrainPlanCourseId(trainPlanCourseDetail.getTrainPlanCourse().getId());
            input.setPlanCourseName(trainPlanCourseDetail.getTrainPlanCourse().getName());
        }
        start(aty, input, date, time, clubTraineeInfo != null, courseFixed);
    }

    /**
     * A null trainee leaves the input untouched. Otherwise it copies id, name, photo and phone,
     * the fields initTraineeUI shows and save submits.
     */
    private static void setTrainee(ScheduleInput input, ClubTraineeInfo clubTraineeInfo) {
        if (clubTraineeInfo == null)
            return;
        input.setTraineeId(clubTraineeInfo.getId());
        input.setTraineeName(clubTraineeInfo.getName());
        input.setTraineePhoto(clubTraineeInfo.getPhoto());
        input.setPhone(clubTraineeInfo.getPhone());
    }

    /**
     * The Bundle keys here must match the ones initData reads. The caller must be a BaseActivity,
     * because the cast below would throw otherwise.
     */
    private static void start(Activity aty, ScheduleInput input, String date, String time, boolean traineeFixed, boolean courseFixed) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("scheduleInput", input);
        bundle.putString("date", date);
        bundle.putString("time", time);
        bundle.putBoolean("isTraineeFixed", traineeFixed);
        bundle.putBoolean("isCourseFixed", courseFixed);
        ((BaseActivity) aty).showActivity(aty, ScheduleAddActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        binding = ScheduleAddAppointmentForGroupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Every clickable row goes to onViewClicked, which tells them apart by view id.
        binding.rlTrainee.setOnClickListener(this::onViewClicked);
        binding.rlCourseType.setOnClickListener(this::onViewClicked);
        binding.rlTrainPlan.setOnClickListener(this::onViewClicked);
        binding.rlEvent.setOnClickListener(this::onViewClicked);
        binding.rlDate.setOnClickListener(this::onViewClicked);
        binding.rlEndTime.setOnClickListener(this::onViewClicked);
        binding.rlRepeat.setOnClickListener(this::onViewClicked);
        binding.rlTimes.setOnClickListener(this::onViewClicked);
        binding.ivVoice.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy. Selection events from the pickers reach
        // the onEvent handlers below only in that span.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            scheduleInput = bundle.getParcelable("scheduleInput");
            date = bundle.getString("date");
            startClock = bundle.getString("time");
            isTraineeFixed = bundle.getBoolean("isTraineeFixed");
            isCourseFixed = bundle.getBoolean("isCourseFixed");
        }
        // With no extras, or no parcel under "scheduleInput", a blank input is used and type comes
        // from its default.
        if (scheduleInput == null) {
            scheduleInput = new ScheduleInput();
        }
        isEdit = scheduleInput.getId() != null;
        type = scheduleInput.getType();
        if (TextUtils.isEmpty(date)) {
            date = DateUtils.getNowTime("yyyy-MM-dd");
        }
        // The end clock is cut from a saved endTime the same way the edit overload cuts the start,
        // characters 11–15.
        if (!TextUtils.isEmpty(scheduleInput.getEndTime()) && scheduleInput.getEndTime().length() >= 16) {
            endClock = scheduleInput.getEndTime().substring(11, 16);
        }
        // An edited schedule keeps its trainee and course; only time, plan and remark change.
        if (isEdit) {
            // Example: an edited other item that has no trainee keeps the trainee row open, while
            // every edited course item, or an other item with a trainee, locks it.
            isTraineeFixed = isTraineeFixed || type != ScheduleCourseType.OTHER.value() || scheduleInput.getTraineeId() != null;
            isCourseFixed = true;
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setBlackTheme();
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String title;
        if (type == ScheduleCourseType.GROUP_COURSE.value()) {
            title = "小团课预约";
        } else if (type == ScheduleCourseType.OTHER.value()) {
            title = "其他预约";
        } else {
            title = "课程预约";
        }
        binding.toolbar.getToolbar().setTitle((isEdit ? "编辑" : "添加") + title);
        // The composed title, for example "编辑小团课预约", is also stored in the inherited pageTitle.
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();

        binding.tvTraineeName.setHint("请选择");
        binding.tvCourseType.setHint("请选择");
        binding.tvTrainPlan.setHint("请选择");
        binding.tvEventType.setHint("请选择");
        binding.tvStartTime.setHint("请选择");
        binding.tvEndTime.setHint("请选择");
        binding.tvTimes.setHint("请选择");
        binding.edtComment.setText(scheduleInput.getRemark());

        // Only an other item has an event and an end clock, and it has no course row.
        boolean isOther = type == ScheduleCourseType.OTHER.value();
        binding.rlEvent.setVisibility(isOther ? View.VISIBLE : View.GONE);
        binding.rlEndTime.setVisibility(isOther ? View.VISIBLE : View.GONE);
        binding.rlCourseType.setVisibility(isOther ? View.GONE : View.VISIBLE);
        // Group plans belong to each trainee (chosen in the trainee picker), so only a personal
        // course has a plan row.
        binding.rlTrainPlan.setVisibility(type == ScheduleCourseType.PERSONAL_COURSE.value() ? View.VISIBLE : View.GONE);
        // Repeat is set when the item is created; an edit changes this one item only.
        binding.rlRepeat.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        // These arrows only hint at the lock; onViewClicked itself ignores clicks on locked rows.
        binding.ivTraineeArrow.setVisibility(isTraineeFixed ? View.GONE : View.VISIBLE);
        binding.ivCourseTypeArrow.setVisibility(isCourseFixed ? View.GONE : View.VISIBLE);
        binding.ivRepeatArrow.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        binding.ivTimesArrow.setVisibility(isEdit ? View.GONE : View.VISIBLE);

        // This runs before any event options are loaded, so initEventUI hides the icon here, and
        // getEventOptions calls it again once the list arrives.
        initTraineeUI();
        initCourseUI();
        initTrainPlanUI();
        initEventUI();
        initTimeUI();
        initRepeatUI();

        if (isOther) {
            // A silent preload without a progress dialog, so the saved event's icon and the
            // body-test preselection can appear without a tap.
            getEventOptions(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initTraineeUI() {
        // Group trainees are joined in list order and null entries are skipped; for example,
        // trainees A and B show "A、B".
        if (type == ScheduleCourseType.GROUP_COURSE.value()) {
            binding.itvHead.setVisibility(View.GONE);
            // Group trainees are managed on the detail screen once the item exists.
            binding.rlTrainee.setVisibility(isEdit ? View.GONE : View.VISIBLE);
            List<GroupTraineeLight> trainees = scheduleInput.getTrainees();
            StringBuilder names = new StringBuilder();
            for (GroupTraineeLight light : trainees) {
                if (light == null)
                    continue;
                if (names.length() > 0)
                    names.append("、");
                names.append(light.getTraineeName());
            }
            binding.tvTraineeName.setText(names.toString());
            return;
        }
        if (type == ScheduleCourseType.OTHER.value()) {
            // Only body-test and follow-up items are about a trainee.
            binding.rlTrainee.setVisibility(OtherEventSubmitRules.requiresTrainee(scheduleInput.getEventName()) ? View.VISIBLE : View.GONE);
        } else {
            binding.rlTrainee.setVisibility(View.VISIBLE);
        }
        // A trainee counts only with a positive id; null or 0 hides the avatar and clears the
        // name.
        if (scheduleInput.getTraineeId() != null && scheduleInput.getTraineeId() > 0) {
            binding.itvHead.setVisibility(View.VISIBLE);
            binding.itvHead.setImage(scheduleInput.getTraineePhoto(), scheduleInput.getTraineeName());
            binding.tvTraineeName.setText(scheduleInput.getTraineeName());
        } else {
            binding.itvHead.setVisibility(View.GONE);
            binding.tvTraineeName.setText("");
        }
    }

    private void initCourseUI() {
        binding.tvCourseType.setText(scheduleInput.getCourseName());
    }

    /**
     * Builds "name(done/total) planCourse". For example, plan P with 3 of 10 done and plan course
     * C shows "P(3/10) C". The counts appear only when both are set, and the whole row is empty
     * without a plan id.
     */
    private void initTrainPlanUI() {
        if (scheduleInput.getTrainPlanId() == null) {
            binding.tvTrainPlan.setText("");
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(scheduleInput.getTrainPlanName() == null ? "" : scheduleInput.getTrainPlanName());
        if (scheduleInput.getCompleteCount() != null && scheduleInput.getCourseCount() != null) {
            sb.append("(").append(scheduleInput.getCompleteCount()).append("/").append(scheduleInput.getCourseCount()).append(")");
        }
        if (!TextUtils.isEmpty(scheduleInput.getPlanCourseName())) {
            sb.append(" ").append(scheduleInput.getPlanCourseName());
        }
        binding.tvTrainPlan.setText(sb.toString());
    }

    private void initEventUI() {
        binding.tvEventType.setText(scheduleInput.getEventName());
        // The icon is found by matching the event name in the loaded options; while the options
        // are null or no option matches, the icon stays hidden.
        CourseReserveEvent option = OtherEventSubmitRules.findOptionByName(eventOptions, scheduleInput.getEventName());
        if (option != null && !TextUtils.isEmpty(option.getIconUrl())) {
            binding.ivEventType.setVisibility(View.VISIBLE);
            ImageUtils.loadUrl(option.getIconUrl(), binding.ivEventType);
        } else {
            binding.ivEventType.setVisibility(View.GONE);
        }
    }

    private void initTimeUI() {
        binding.tvDate.setText(date);
        binding.tvStartTime.setText(startClock);
        binding.tvEndTime.setText(endClock);
    }

    /**
     * repeat holds weekday values turned into names by DateUtils.getWeek2 and joined after "每". An
     * empty list means no repeat and hides the count row.
     */
    private void initRepeatUI() {
        List<Integer> repeat = scheduleInput.getRepeat();
        if (repeat.isEmpty()) {
            binding.tvRepeat.setText("不重复");
            binding.rlTimes.setVisibility(View.GONE);
            return;
        }
        StringBuilder sb = new StringBuilder("每");
        for (int i = 0; i < repeat.size(); i++) {
            sb.append(DateUtils.getWeek2(repeat.get(i)));
            if (i < repeat.size() - 1)
                sb.append("、");
        }
        binding.tvRepeat.setText(sb.toString());
        // The count row appears only for a new item, matching the click guard in onViewClicked.
        binding.rlTimes.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        // A course repeats a number of times; an other item repeats until a date.
        if (type == ScheduleCourseType.OTHER.value()) {
            binding.tvTimes.setText(TextUtils.isEmpty(scheduleInput.getEndRepeatTime()) ? "" : scheduleInput.getEndRepeatTime() + " 截止");
        } else {
            binding.tvTimes.setText(scheduleInput.getTimes() == null ? "" : scheduleInput.getTimes() + "次");
        }
    }

    /**
     * Locked rows return before doing anything. The other screens opened here are not waited on;
     * the onEvent handlers below apply whatever selection events arrive.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_trainee:
                if (isTraineeFixed)
                    return;
                // Group trainees are picked per course, so a course is required first. The current
                // trainees go over as a copy.
                if (type == ScheduleCourseType.GROUP_COURSE.value()) {
                    if (scheduleInput.getCourseId() == null) {
                        ViewInject.toastError("请先选择课程");
                        return;
                    }
                    SelectTraineeTrainPlanGroupActivity.getNewInstance(aty, scheduleInput.getCourseId(),
                            new ArrayList<>(scheduleInput.getTrainees()), Long.valueOf(-1));
                } else {
                    TraineeListActivity.getNewInstance(aty, TraineeListActivity.CHOOSE);
                }
                break;
            case R.id.rl_course_type:
                if (isCourseFixed)
                    return;
                selectCourse();
                break;
            case R.id.rl_train_plan:
                // Plans belong to a trainee and a course, so both are required. The current plan
                // id, or 0 when none, lets the picker mark it.
                if (scheduleInput.getTraineeId() == null) {
                    ViewInject.toastError("请先选择客户");
                    return;
                }
                if (scheduleInput.getCourseId() == null) {
                    ViewInject.toastError("请先选择课程");
                    return;
                }
                SelectTrainPlanActivity.getNewInstance(aty, scheduleInput.getTraineeId(),
                        scheduleInput.getTrainPlanId() == null ? 0 : scheduleInput.getTrainPlanId(),
                        scheduleInput.getCourseId(), scheduleInput.getCourseName(), scheduleInput.getTraineeName(), true);
                break;
            case R.id.rl_event:
                selectEvent();
                break;
            case R.id.rl_date:
                selectStartTime();
                break;
            case R.id.rl_end_time:
                selectEndTime();
                break;
            case R.id.rl_repeat:
                if (isEdit)
                    return;
                // The dialog gets a copy of the chosen days and whether the item is an other item.
                ScheduleRepeatDialogActivity.getNewInstance(aty, new ArrayList<>(scheduleInput.getRepeat()), type == ScheduleCourseType.OTHER.value());
                break;
            case R.id.rl_times:
                if (isEdit)
                    return;
                if (type == ScheduleCourseType.OTHER.value()) {
                    selectEndRepeatDate();
                } else {
                    // The count dialog rejects values of 0 or less and leaves the stored count
                    // unchanged.
                    UIHelper.create().getIntInputDialog(aty, scheduleInput.getTimes(), new CallBack() {
                        @Override
                        public void finish(int value) {
                            super.finish(value);
                            if (value <= 0) {
                                ViewInject.toastError("请输入重复次数");
                                return;
                            }
                            scheduleInput.setTimes(value);
                            initRepeatUI();
                        }
                    });
                }
                break;
            case R.id.iv_voice:
                // The recognized text is appended to the remark in onActivityResult when the
                // request code matches.
                EventBus.getDefault().post(new StartRecognizeVoiceEvent(aty));
                break;
            case R.id.tv_confirm:
                save();
                break;
        }
    }

    /**
     * A personal course is chosen from the trainee's courses, a group course from the club's.
     */
    private void selectCourse() {
        // A list already loaded for this trainee or club is shown again without a request.
        if (courseList != null) {
            showCourseList();
            return;
        }
        // One callback serves both requests; onSuccess parses the answer by type because the two
        // endpoints return different shapes.
        HttpCallBack callBack = new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                if (!TextUtils.isEmpty(strMsg))
                    ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // An answer arriving after the screen began finishing is dropped, so no picker
                // opens over a closed screen.
                if (isFinishing())
                    return;
                List<Course> courses = new ArrayList<>();
                // For a personal course each entry wraps its Course; entries without one are
                // skipped.
                if (type == ScheduleCourseType.PERSONAL_COURSE.value()) {
                    List<TraineeCourse> traineeCourses = JsonUtils.listObject2(t, new TypeToken<List<TraineeCourse>>() {
                    }.getType());
                    for (TraineeCourse traineeCourse : traineeCourses) {
                        if (traineeCourse != null && traineeCourse.getCourses() != null) {
                            courses.add(traineeCourse.getCourses());
                        }
                    }
                } else {
                    courses = JsonUtils.listObject2(t, new TypeToken<List<Course>>() {
                    }.getType());
                }
                courseList = courses;
                showCourseList();
            }
        };
        if (type == ScheduleCourseType.PERSONAL_COURSE.value()) {
            // The trainee check comes before showProgressDialog, so a refused click never leaves a
            // dialog open.
            if (scheduleInput.getTraineeId() == null) {
                ViewInject.toastError("请先选择客户");
                return;
            }
            showProgressDialog();
            ScheduleRequest.getInstance().getTraineeCourses(aty, scheduleInput.getTraineeId(), callBack);
        } else {
            showProgressDialog();
            CourseRequest.getInstance().getCourseList(aty, callBack);
        }
    }

    private void showCourseList() {
        // names keeps the order of courseList, so the picked position indexes courseList directly.
        if (courseList.size() == 0) {
            ViewInject.toastError("暂无可预约的课程");
            return;
        }
        ArrayList<String> names = new ArrayList<>();
        for (Course course : courseList) {
            names.add(course.getName());
        }
        SelectSingleActivity.getNewInstance(aty, names, scheduleInput.getCourseName(), "选择课程");
        // The callback is a shared static on SelectSingleActivity, set after the picker is
        // started; showEventList sets the same field, so only the latest picker's handler stays.
        SelectSingleActivity.callBack = new CallBack() {
            @Override
            public void finish(int pos) {
                super.finish(pos);
                // Positions outside the list are ignored and the input is left unchanged.
                if (pos < 0 || pos >= courseList.size())
                    return;
                Course course = courseList.get(pos);
                // Picking the same course again keeps the plan and the group trainees.
                if (!course.getId().equals(scheduleInput.getCourseId())) {
                    // Plans are per course, so a new course drops the chosen plan; group trainees
                    // were picked for the old course.
                    clearTrainPlan();
                    scheduleInput.setTrainees(null);
                }
                scheduleInput.setCourseId(course.getId());
                scheduleInput.setCourseName(course.getName());
                // Trial and, when the course has one, duration follow the picked course; a course
                // without a duration keeps the earlier value.
                scheduleInput.setTrial(course.isTrial());
                if (course.getDuration() != null) {
                    scheduleInput.setDuration(course.getDuration());
                }
                initCourseUI();
                initTrainPlanUI();
                initTraineeUI();
            }
        };
    }

    /**
     * Clears every plan field, including the plan course and its order index, so no plan course is
     * left without its plan.
     */
    private void clearTrainPlan() {
        scheduleInput.setTrainPlanId(null);
        scheduleInput.setTrainPlanName(null);
        scheduleInput.setCompleteCount(null);
        scheduleInput.setCourseCount(null);
        scheduleInput.setTrainPlanCourseId(null);
        scheduleInput.setPlanCourseName(null);
        scheduleInput.setOrderIndex(null);
    }

    /**
     * The club's "other" items, as kept in 日程其他事项管理 (TeamSetScheduleEventActivity).
     */
    private void getEventOptions(boolean showAfterLoad) {
        // true comes from a tap: a progress dialog shows and the list opens after loading. false
        // is the silent preload from initWidget.
        if (showAfterLoad)
            showProgressDialog();
        ReserveEventRequest.getInstance().listReserveEvent(aty, ClubDictType.CourseReserveEvent.value(), true, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                if (showAfterLoad)
                    dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing())
                    return;
                eventOptions = JsonUtils.listObject2(t, new TypeToken<List<CourseReserveEvent>>() {
                }.getType());
                // Opened from a trainee's test list: the body-test item is preselected.
                if (!isEdit && isTraineeFixed && TextUtils.isEmpty(scheduleInput.getEventName())) {
                    for (int i = 0; i < eventOptions.size(); i++) {
                        CourseReserveEvent option = eventOptions.get(i);
                        if (option != null && option.getEventName() != null && option.getEventName().contains("体测")) {
                            setEvent(option);
                            break;
                        }
                    }
                }
                // Redrawn even when nothing was preselected, because the icon lookup needs the
                // loaded options.
                initEventUI();
                if (showAfterLoad)
                    showEventList();
            }
        });
    }

    /**
     * When the options are still null, the tap loads them and opens the list once they arrive.
     */
    private void selectEvent() {
        if (eventOptions == null) {
            getEventOptions(true);
        } else {
            showEventList();
        }
    }

    /**
     * The names follow eventOptions' order, so findOptionByPosition maps the picked position back
     * to its option.
     */
    private void showEventList() {
        if (eventOptions.size() == 0) {
            ViewInject.toastError("暂无日程事项，请先在团队设置中添加");
            return;
        }
        ArrayList<String> names = new ArrayList<>();
        for (CourseReserveEvent option : eventOptions) {
            names.add(option.getEventName());
        }
        SelectSingleActivity.getNewInstance(aty, names, scheduleInput.getEventName(), "选择事件");
        SelectSingleActivity.callBack = new CallBack() {
            @Override
            public void finish(int pos) {
                super.finish(pos);
                CourseReserveEvent option = OtherEventSubmitRules.findOptionByPosition(eventOptions, pos);
                if (option == null)
                    return;
                setEvent(option);
                initEventUI();
            }
        };
    }

    private void setEvent(CourseReserveEvent option) {
        // The option id is a Long and eventType an Integer; a null id stays null.
        scheduleInput.setEventType(option.getId() == null ? null : option.getId().intValue());
        scheduleInput.setEventName(option.getEventName());
        // Redraws the trainee row, because whether it shows depends on the event name.
        initTraineeUI();
    }

    /**
     * The picker starts at the current date and clock, or at midnight of the date when no clock is
     * set. It offers year through minute, no seconds, and the choice is split back into date and
     * startClock.
     */
    private void selectStartTime() {
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(startClock)) {
            calendar.setTimeInMillis(DateUtils.str2Timestamp(date + " " + startClock, "yyyy-MM-dd HH:mm"));
        } else {
            calendar.setTimeInMillis(DateUtils.str2Timestamp(date, "yyyy-MM-dd"));
        }
        new TimePickerBuilder(aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date d, View v) {
                date = DateUtils.timestamp2Str(d.getTime(), "yyyy-MM-dd");
                startClock = DateUtils.timestamp2Str(d.getTime(), "HH:mm");
                initTimeUI();
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setDate(calendar)
                .build()
                .show();
    }

    /**
     * Only hour and minute are picked, so the end always falls on the start date. The picker
     * starts at the end clock, else the start clock, else the current time.
     */
    private void selectEndTime() {
        Calendar calendar = Calendar.getInstance();
        String clock = !TextUtils.isEmpty(endClock) ? endClock : startClock;
        if (!TextUtils.isEmpty(clock)) {
            calendar.setTimeInMillis(DateUtils.str2Timestamp(date + " " + clock, "yyyy-MM-dd HH:mm"));
        }
        new TimePickerBuilder(aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date d, View v) {
                endClock = DateUtils.timestamp2Str(d.getTime(), "HH:mm");
                initTimeUI();
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setDate(calendar)
                .build()
                .show();
    }

    /**
     * The repeat of an other item may run up to two years from today.
     */
    private void selectEndRepeatDate() {
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(DateUtils.str2Timestamp(date, "yyyy-MM-dd"));
        Calendar end = Calendar.getInstance();
        // The earliest choice is the start date and the latest is repeatDeadlineLimit counted from
        // now. The picker opens on the saved end-of-repeat date, or on the start date when none is
        // set.
        end.setTimeInMillis(DateUtils.str2Timestamp(OtherEventSubmitRules.repeatDeadlineLimit(System.currentTimeMillis()), "yyyy-MM-dd"));
        Calendar selected = Calendar.getInstance();
        selected.setTimeInMillis(DateUtils.str2Timestamp(TextUtils.isEmpty(scheduleInput.getEndRepeatTime()) ? date : scheduleInput.getEndRepeatTime(), "yyyy-MM-dd"));
        new TimePickerBuilder(aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date d, View v) {
                scheduleInput.setEndRepeatTime(DateUtils.timestamp2Str(d.getTime(), "yyyy-MM-dd"));
                initRepeatUI();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(start, end)
                .setDate(selected)
                .build()
                .show();
    }

    private void save() {
        // The remark is trimmed, and the start is joined as "yyyy-MM-dd HH:mm" before either
        // branch reads it.
        scheduleInput.setRemark(binding.edtComment.getText().toString().trim());
        scheduleInput.setStartTime(TextUtils.isEmpty(startClock) ? null : date + " " + startClock);
        ScheduleInput submit;
        if (type == ScheduleCourseType.OTHER.value()) {
            scheduleInput.setEndTime(TextUtils.isEmpty(endClock) ? null : date + " " + endClock);
            // For an other item, the result of normalizeForSubmit is what gets checked and sent,
            // not scheduleInput itself; a non-null message stops the save.
            submit = OtherEventSubmitRules.normalizeForSubmit(scheduleInput, isEdit, !isEdit);
            String msg = OtherEventSubmitRules.validateForSubmit(submit, isEdit, false, System.currentTimeMillis());
            if (msg != null) {
                ViewInject.toastError(msg);
                return;
            }
        } else {
            // Course items are checked in order: trainee (personal only), course, start clock,
            // then the repeat count for a new item that repeats.
            if (type == ScheduleCourseType.PERSONAL_COURSE.value() && scheduleInput.getTraineeId() == null) {
                ViewInject.toastError("请选择客户");
                return;
            }
            if (scheduleInput.getCourseId() == null) {
                ViewInject.toastError("请选择课程");
                return;
            }
            if (TextUtils.isEmpty(startClock)) {
                ViewInject.toastError(OtherEventSubmitRules.MSG_START_TIME_REQUIRED);
                return;
            }
            if (!isEdit && !scheduleInput.getRepeat().isEmpty() && (scheduleInput.getTimes() == null || scheduleInput.getTimes() <= 0)) {
                ViewInject.toastError("请输入重复次数");
                return;
            }
            // Without repeat days, the count is cleared so a stale value is not sent.
            if (scheduleInput.getRepeat().isEmpty()) {
                scheduleInput.setTimes(null);
            }
            scheduleInput.setType(type);
            submit = scheduleInput;
        }
        send(submit, true);
    }

    /**
     * save calls this with the overlap check on; the overlap dialog calls it again with the same
     * submit and the check off.
     */
    private void send(ScheduleInput submit, boolean isCheckTimeOverlap) {
        showProgressDialog();
        HttpCallBack callBack = new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // A failure without a message only ends the request; the screen stays open for
                // another try.
                if (TextUtils.isEmpty(strMsg))
                    return;
                // "10001": the time overlaps another item of this trainer.
                if (strMsg.equals("10001")) {
                    // Choosing "继续保存" sends the same submit again, this time without the overlap
                    // check.
                    UIHelper.create().getHintDialog(aty, "日程重叠", "预约时间与当前日常安排有重叠，确认保存？", "继续保存", "取消", false,
                            0, 0, new CallBack() {
                                @Override
                                public void finish(String mResultStr) {
                                    super.finish(mResultStr);
                                    send(submit, false);
                                }
                            });
                } else {
                    ViewInject.toastError(strMsg);
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // After an edit, an answer with an id and a start date goes straight to the detail
                // screens; any other answer makes refreshDetail fetch the schedule by its id.
                if (isEdit) {
                    Schedule schedule = JsonUtils.object(t, Schedule.class);
                    if (schedule != null && schedule.getId() != null && schedule.getStartDate() != null) {
                        EventBus.getDefault().post(new ScheduleDetailRefreshEvent(schedule));
                    } else {
                        refreshDetail(submit.getId());
                    }
                }
                // The lists are told to reload after both add and edit, and the screen then closes
                // with RESULT_OK.
                EventBus.getDefault().post(new ScheduleListRefreshEvent());
                ViewInject.toast(isEdit ? "修改成功" : "添加成功");
                setResult(RESULT_OK);
                finish();
            }
        };
        if (isEdit) {
            // Update goes to the id carried by submit.
            ScheduleRequest.getInstance().updateSchedule(aty, submit.getId(), submit, isCheckTimeOverlap, callBack);
        } else {
            ScheduleRequest.getInstance().addSchedule(aty, submit, isCheckTimeOverlap, callBack);
        }
    }

    /**
     * The update answered without the schedule, so the detail screens get it fetched again.
     */
    private void refreshDetail(Long scheduleId) {
        // Runs after the screen has already finished; a failed fetch posts nothing, and the detail
        // screens keep their old data.
        ScheduleRequest.getInstance().getScheduleDetail(aty, scheduleId, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                Schedule schedule = JsonUtils.object(t, Schedule.class);
                if (schedule != null) {
                    EventBus.getDefault().post(new ScheduleDetailRefreshEvent(schedule));
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectTraineeEvent event) {
        ClubTraineeInfo info = event.getClubTraineeInfo();
        // Ignored while the trainee is locked, so another screen's selection cannot replace a
        // fixed trainee.
        if (info == null || isTraineeFixed)
            return;
        // A different trainee drops the plan and the cached course list; re-picking the same
        // trainee keeps both.
        if (!info.getId().equals(scheduleInput.getTraineeId())) {
            // The plan and the course list belong to the previous trainee.
            clearTrainPlan();
            courseList = null;
        }
        setTrainee(scheduleInput, info);
        initTraineeUI();
        initTrainPlanUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectTraineeForGroupCourseEvent event) {
        // A null list is ignored; otherwise a copy replaces all previously chosen group trainees.
        if (event.getSelectedGroupTraineeLights() == null)
            return;
        scheduleInput.setTrainees(new ArrayList<>(event.getSelectedGroupTraineeLights()));
        initTraineeUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectTrainPlanEvent event) {
        TrainPlan trainPlan = event.getTrainPlan();
        // A newly picked plan always drops the previous plan course and order; a null plan clears
        // the plan entirely.
        clearTrainPlan();
        if (trainPlan != null) {
            scheduleInput.setTrainPlanId(trainPlan.getId());
            scheduleInput.setTrainPlanName(trainPlan.getName());
            scheduleInput.setCompleteCount(trainPlan.getCompleteCount());
            scheduleInput.setCourseCount(trainPlan.getCourseCount());
        }
        initTrainPlanUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectTrainPlanCourseEvent event) {
        TrainPlanCourse trainPlanCourse = event.getTrainPlanCourse();
        // A null plan course clears it; otherwise the event's position is kept as the order index.
        if (trainPlanCourse == null) {
            scheduleInput.setTrainPlanCourseId(null);
            scheduleInput.setPlanCourseName(null);
            scheduleInput.setOrderIndex(null);
        } else {
            scheduleInput.setTrainPlanCourseId(trainPlanCourse.getId());
            scheduleInput.setPlanCourseName(trainPlanCourse.getName());
            scheduleInput.setOrderIndex(event.getPos());
        }
        initTrainPlanUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectRepeatEvent event) {
        // A copy of the days is stored. An empty repeat also clears the count and the
        // end-of-repeat date, so neither goes out with a non-repeating item.
        scheduleInput.setRepeat(event.getRepeat() == null ? null : new ArrayList<>(event.getRepeat()));
        if (scheduleInput.getRepeat().isEmpty()) {
            scheduleInput.setTimes(null);
            scheduleInput.setEndRepeatTime(null);
        }
        initRepeatUI();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 语音识别结果追加到备注
        if (requestCode == BaiduVoiceRecognitionUtil.REQUEST_RECOGNIZE_VOICE) {
            // Only the first recognized text is appended to the remark, and the cursor moves to
            // its end; a cancelled or empty result shows a toast instead.
            if (resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<String> results = data.getStringArrayListExtra("results");
                if (results != null && results.size() > 0) {
                    binding.edtComment.setText(binding.edtComment.getText().toString() + results.get(0));
                    binding.edtComment.setSelection(binding.edtComment.getText().toString().length());
                }
            } else {
                ViewInject.toastError("没有听清您说的话");
            }
        }
    }
}
