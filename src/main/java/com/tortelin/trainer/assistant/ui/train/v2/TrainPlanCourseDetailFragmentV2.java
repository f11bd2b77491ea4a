/*
 * Shows one training-plan course as a list of stage sections, each holding its planned actions,
 * and lets the user edit, start, quickly complete or share it. The fragment runs in editable mode,
 * where the course, trainee, index and plan id come from the host activity's intent extras, or
 * read-only mode, where the course comes from the detail passed in the fragment arguments.
 * initData sets up the list and toolbar, then either fetches the course detail from the server or
 * builds sections from the data it already has. getSections groups actions by stage, collapses
 * loop ranges through processLoopActions, and decides whether the start and one-key-complete
 * buttons are visible. EventBus registration in initData is paired with unregistration in
 * onDestroyView.
 */
package com.tortelin.trainer.assistant.ui.train.v2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.v2.TrainPlanCourseDetailAdapterV2;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.V2TrainCourseDetailBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplateStage;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanActionSectionV2;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourse;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.enums.CourseType;
import com.tortelin.trainer.assistant.enums.trainplan.ActionLooperType;
import com.tortelin.trainer.assistant.enums.trainplan.TrainPlanCourseStatus;
import com.tortelin.trainer.assistant.events.train.RefreshTranPlanCourseEvent;
import com.tortelin.trainer.assistant.events.train.ScheduleConnectTrainPlanCouseEvent;
import com.tortelin.trainer.assistant.events.train.SelectTrainPlanCourseAfterAddEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.manager.TrainingCourseManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.schedule.ScheduleDetailActivity;
import com.tortelin.trainer.assistant.ui.train.CourseConnectScheduleActivity;
import com.tortelin.trainer.assistant.ui.train.SelectTrainPlanCourseActivity;
import com.tortelin.trainer.assistant.ui.train.TrainPlanCourseDetailActivity;
import com.tortelin.trainer.assistant.ui.train.TrainPlanCourseEditFragment;
import com.tortelin.trainer.assistant.ui.train.TrainingCoursePrepareForGroupFragment;
import com.tortelin.trainer.assistant.ui.train.TrainingCoursePrepareFragment;
import com.tortelin.trainer.assistant.ui.train.v2.ai.AiPreRemarksBottomSheetDialog;
import com.tortelin.trainer.assistant.utils.LinearSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.TrainPlanActionStageComparator;
import com.tortelin.trainer.assistant.utils.UIHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainPlanCourseDetailFragmentV2 extends BaseFragment {
    /**
     * Set to null in onDestroyView, so network callbacks check it before touching views that may
     * already be gone.
     */
    V2TrainCourseDetailBinding binding;
    TrainPlanCourseDetailAdapterV2 adapter;
    /**
     * A null value means a group course: requests then send -1 as the trainee id, and starting
     * opens the group prepare screen.
     */
    ClubTraineeInfo clubTraineeInfo;
    private TrainPlanCourse trainPlanCourse;
    private TrainPlanCourseDetail trainPlanCourseDetail;
    /**
     * Zero-based position of the course in the plan; titles show pos + 1.
     */
    private int pos;
    private Long trainPlanId;
    /**
     * Reused list: getSections clears and refills it and hands the same instance to the adapter.
     */
    List<TrainPlanActionSectionV2> trainPlanActionSectionV2s = new ArrayList<>();
    /**
     * Defaults to true, so a fragment created without arguments runs in editable mode.
     */
    boolean isEditable = true;
    /**
     * Only read in read-only mode; when true the fragment skips straight to preparing the course.
     */
    boolean isStartCourse;

    /**
     * Read from the intent extras, defaulting to the normal course type; the self-training type
     * hides the start button.
     */
    private Integer courseType;


    public TrainPlanCourseDetailFragmentV2() {
    }


    /**
     * No arguments are set, so the fragment is editable and takes everything from the host
     * activity's intent.
     */
    public static TrainPlanCourseDetailFragmentV2 newInstance() {
        return new TrainPlanCourseDetailFragmentV2();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated before initData because initData writes to the binding's views.
        binding = V2TrainCourseDetailBinding.inflate(inflater, container, false);

        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread after the course is edited; a non-null id replaces the current
     * one, the new name is shown trimmed, and the detail is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshTranPlanCourseEvent event) {
        if (event.getCourseId() != null) {
            trainPlanCourse.setId(event.getCourseId());
        }
        trainPlanCourse.setName(event.getName());
        binding.tvTrainTheme.setText(trainPlanCourse.getName().trim());
        getTrainPlanCourseDetail();
    }

    public void initData() {
        pageTitle = "训练课详情";
        // Registered on each view creation; the matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            trainPlanCourseDetail = arguments.getParcelable("trainPlanCourseDetail");
            isEditable = arguments.getBoolean("isEditable", true);
        }
        // These are the host activity's intent extras, not the fragment arguments.
        Bundle extras = _mActivity.getIntent().getExtras();
        if (extras != null) {
            if (isEditable) {
                clubTraineeInfo = extras.getParcelable("clubTraineeInfo");
                trainPlanCourse = extras.getParcelable("trainPlanCourse");
                pos = extras.getInt("pos");
                trainPlanId = extras.getLong("trainPlanId");
            } else {
                // Reaching this branch needs isEditable to be false, which only happens when
                // arguments were given, so arguments is non-null here.
                isStartCourse = arguments.getBoolean("isStartCourse");
                trainPlanCourse = trainPlanCourseDetail.getTrainPlanCourse();
            }
            //课程类型
            courseType = extras.getInt("courseType", CourseType.NORMAL.val());
        }
        // Starts empty; getSections supplies the sections.
        adapter = new TrainPlanCourseDetailAdapterV2(null);
        binding.rvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        binding.rvList.addItemDecoration(new LinearSpaceItemDecoration(DensityUtils.dip2px(_mActivity, 10)));
        binding.rvList.setAdapter(adapter);

        binding.toolbar.setTransparentTheme2();
        binding.toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editable mode closes the whole activity, read-only mode pops back to the
                // previous fragment.
                if (isEditable) {
                    _mActivity.finish();
                } else {
                    pop();
                }
            }
        });

        // Fallback title built from the position, for example pos 0 formats the string with 1; a
        // course name replaces it when available.
        String title = String.format(_mActivity.getString(R.string.num_course), pos + 1);
        if (trainPlanCourse != null) {
            title = trainPlanCourse.getName();
        } else if (trainPlanCourseDetail != null) {
            title = trainPlanCourseDetail.getTrainPlanCourse().getName();
        }
        binding.toolbar.getToolbar().setTitle(title);
        if (isEditable) {
            binding.toolbar.setRightTransparent("编辑", R.color.colorBlue23);
            binding.toolbar.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    start(TrainPlanCourseEditFragment.newInstance(clubTraineeInfo, trainPlanCourse, trainPlanCourseDetail, pos, trainPlanId, courseType));
                }
            });

            // A saved course has an id and is loaded from the server; a new course without an id
            // shows the numbered hint, builds sections from local data and opens the edit screen
            // at once.
            if (trainPlanCourse.getId() != null) {
                binding.tvTrainTheme.setText(trainPlanCourse.getName());
                getTrainPlanCourseDetail();
            } else {

                binding.tvTrainTheme.setHint(String.format(_mActivity.getString(R.string.num_course), pos + 1));
                getSections();

                start(TrainPlanCourseEditFragment.newInstance(clubTraineeInfo, trainPlanCourse, trainPlanCourseDetail, pos, trainPlanId, courseType));
            }

            //自训
            if (courseType == CourseType.SELF_TRAINING.val()) {
                binding.tvStartCourse.setVisibility(View.GONE);
            }
        } else {
            binding.tvStartCourse.setVisibility(View.GONE);
            binding.toolbar.getToolbar().setTitle(trainPlanCourseDetail.getTrainPlanCourse().getName());
            getSections();
        }

        // Shows a progress dialog that getTrainPlanCourse dismisses when its request ends.
        if (isStartCourse) {
            showProgressDialog();
            getTrainPlanCourse();
        }
        // An empty or null note is shown as "--".
        if (trainPlanCourse != null)
            binding.tvCourseRemark.setText(TextUtils.isEmpty(this.trainPlanCourse.getNote()) ? "--" : this.trainPlanCourse.getNote());

        // One-key complete needs an individual trainee, a visible start button and the user's
        // quick-complete setting; getSections repeats this check because it changes the start
        // button.
        if (clubTraineeInfo != null && binding.tvStartCourse.getVisibility() == View.VISIBLE && (UserInfoManager.getInstance().getSetting().getCompleteTrainingPlanQuickly())) {
            binding.tvOneKeyComplete.setVisibility(View.VISIBLE);
        } else {
            binding.tvOneKeyComplete.setVisibility(View.GONE);
        }

        binding.tvStartCourse.setOnClickListener(this::onViewClicked);
        binding.tvOneKeyComplete.setOnClickListener(this::onViewClicked);
        binding.llShare.setOnClickListener(this::onViewClicked);

    }


    /**
     * Without an id only local sections are rebuilt; otherwise the response replaces both the
     * detail and the course fields before the remark and sections are refreshed.
     */
    private void getTrainPlanCourseDetail() {
        if (trainPlanCourse.getId() == null) {
            getSections();

        } else {
            TrainPlanRequest.getInstance().getTrainPlanCourse(_mActivity, clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(), trainPlanCourse.getId(), false, new HttpCallBack() {
                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    // The response can arrive after the view is destroyed.
                    if (binding == null) return;
                    trainPlanCourseDetail = JsonUtils.object(t, TrainPlanCourseDetail.class);
                    trainPlanCourse = trainPlanCourseDetail.getTrainPlanCourse();
                    binding.tvCourseRemark.setText(TextUtils.isEmpty(trainPlanCourse.getNote()) ? "--" : trainPlanCourse.getNote());
                    getSections();

                }
            });
        }

    }


    /**
     * Builds one section per course stage in the order getCourseStages returns them, so a stage
     * with no actions still produces an empty section.
     */
    public void getSections() {
        if (binding == null) return;
        trainPlanActionSectionV2s.clear();
        if (trainPlanCourseDetail != null) {
            // Sorts the detail's action list in place, so later reads of that list see the sorted
            // order.
            Collections.sort(trainPlanCourseDetail.getTrainPlanAction(), new TrainPlanActionStageComparator());
            for (CourseTemplateStage courseTemplateStage : trainPlanCourseDetail.getCourseStages()) {
                List<TrainPlanAction> trainPlanActions = new ArrayList<>();
                for (int j = 0; j < trainPlanCourseDetail.getTrainPlanAction().size(); j++) {
                    // An action belongs to a stage when its stage value equals the stage's id.
                    if (courseTemplateStage.getId().equals(trainPlanCourseDetail.getTrainPlanAction().get(j).getStage())) {
                        trainPlanActions.add(trainPlanCourseDetail.getTrainPlanAction().get(j));

                    }
                }
                //处理循环动作
                List<TrainPlanAction> actionPlans = new ArrayList<>();
                if (!trainPlanActions.isEmpty()) {
                    // Marks loop members as deleted so only standalone actions and loop starts
                    // remain; for example actions [A start, B, C end, D] give A a loop list of A,
                    // B, C and the section shows A and D.
                    processLoopActions(trainPlanActions);
                    for (TrainPlanAction item : trainPlanActions) {
                        if (!item.getDelete()) {
                            actionPlans.add(item);
                        }
                    }
                }

                TrainPlanActionSectionV2 trainPlanActionSectionV2 = new TrainPlanActionSectionV2();
                trainPlanActionSectionV2.setStage(courseTemplateStage.getId());
                trainPlanActionSectionV2.setStageName(courseTemplateStage.getName());
                trainPlanActionSectionV2.setColor(courseTemplateStage.getColor());
                trainPlanActionSectionV2.setPlanActionList(actionPlans);

                trainPlanActionSectionV2s.add(trainPlanActionSectionV2);
            }
        }
        adapter.setNewData(trainPlanActionSectionV2s);
        //处理开始课程按钮的展示/隐藏
        if (trainPlanActionSectionV2s.size() > 0 && trainPlanCourseDetail != null && (courseType != CourseType.SELF_TRAINING.val()) && (trainPlanCourseDetail.getTrainPlanCourse().getStatus() == TrainPlanCourseStatus.UNEXECUTE.value()
                || trainPlanCourseDetail.getTrainPlanCourse().getStatus() == TrainPlanCourseStatus.EXECUTEING.value())) {
            binding.tvStartCourse.setVisibility(View.VISIBLE);

        } else {
            binding.tvStartCourse.setVisibility(View.GONE);
        }
        if (clubTraineeInfo != null && binding.tvStartCourse.getVisibility() == View.VISIBLE && (UserInfoManager.getInstance().getSetting().getCompleteTrainingPlanQuickly())) {
            binding.tvOneKeyComplete.setVisibility(View.VISIBLE);
        } else {
            binding.tvOneKeyComplete.setVisibility(View.GONE);
        }
        binding.el.dismiss();

    }

    /**
     * Posts the course to whichever of the two activities is on the stack, select-course first,
     * then reloads the detail and replaces this fragment with the prepare screen.
     */
    private void getTrainPlanCourse() {
        if (KJActivityStack.create().findActivity(SelectTrainPlanCourseActivity.class) != null) {
            EventBus.getDefault().post(new SelectTrainPlanCourseAfterAddEvent(trainPlanCourse, 0));
        } else if (KJActivityStack.create().findActivity(ScheduleDetailActivity.class) != null) {
            EventBus.getDefault().post(new ScheduleConnectTrainPlanCouseEvent(trainPlanCourse));

        }
        // -1 stands in for the trainee id on group courses.
        TrainPlanRequest.getInstance().getTrainPlanCourse(_mActivity, clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(), trainPlanCourse.getId(), false, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (binding == null) return;
                dialogDismiss();

                trainPlanCourseDetail = JsonUtils.object(t, TrainPlanCourseDetail.class);
                trainPlanCourse = trainPlanCourseDetail.getTrainPlanCourse();
                // No trainee means a group course, so the group prepare screen is used.
                if (clubTraineeInfo == null) {
                    startWithPop(TrainingCoursePrepareForGroupFragment.newInstance(trainPlanCourseDetail, pos, trainPlanId));
                } else {
                    startWithPop(TrainingCoursePrepareFragment.newInstance(clubTraineeInfo, trainPlanCourseDetail, pos, trainPlanId));
                }
            }
        });
    }


    /**
     * Walks the actions once and keeps the open loop in loopTemp between a START and an END flag.
     */
    private void processLoopActions(List<TrainPlanAction> trainPlanActions) {
        //处理循环
        List<TrainPlanAction> loopTemp = new ArrayList<>();

        TrainPlanAction start = null;
        for (int i = 0; i < trainPlanActions.size(); i++) {
            TrainPlanAction trainPlanAction = trainPlanActions.get(i);
            // A START begins a new loop and stays visible; it is itself the first entry of its own
            // loop list.
            if (trainPlanAction.getLoopFlag() == ActionLooperType.START.value()) {
                loopTemp.clear();
                loopTemp.add(trainPlanAction);
                trainPlanAction.setDelete(false);

                start = trainPlanAction;
            } else if (trainPlanAction.getLoopFlag() == ActionLooperType.END.value()) {
                if (start != null) {
                    loopTemp.add(trainPlanAction);
                    // A copy is stored because loopTemp is cleared on the next line and reused for
                    // the next loop.
                    start.setLoopActions(new ArrayList<>(loopTemp));

                    // The END action is kept only inside the start's loop list.
                    trainPlanAction.setDelete(true);

                    loopTemp.clear();
                    start = null;
                }
            } else {
                // Actions inside an open loop are hidden from the section; actions outside any
                // loop stay visible.
                if (start != null) {
                    loopTemp.add(trainPlanAction);
                    trainPlanAction.setDelete(true);
                } else {
                    trainPlanAction.setDelete(false);
                }
            }
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_course:
                // At most eight courses may be in progress at the same time.
                if (TrainingCourseManager.getInstance().getTrainingCourses().size() >= 8) {
                    ViewInject.toastError("最多同时上8节课");
                    return;
                }
                // With a remembered mode the check runs directly; after more than three trainings
                // the mode dialog is shown first; otherwise mode 0 is set before the check.
                if (PreferUtils.getRememberMode()) {
                    isBindReservation();
                } else if (PreferUtils.getTrainingNum() > 3) {
                    UIHelper.create().getSelectModeDialog(_mActivity, false, new CallBack() {
                        @Override
                        public void finish(String strResult) {
                            super.finish(strResult);
                            isBindReservation();
                        }
                    });
                } else {
                    PreferUtils.setTrainingMode(0);
                    isBindReservation();
                }
                break;
            case R.id.ll_share:
                // Opens the AI remarks sheet for the currently loaded detail.
                AiPreRemarksBottomSheetDialog.newInstance(trainPlanCourseDetail)
                        .show(getChildFragmentManager(), "AiPreRemarksBottomSheetDialog");
                break;
            case R.id.tv_one_key_complete:
                // The completion request is sent only after the user confirms.
                UIHelper.create().getHintDialogV2(_mActivity, "提示", "确认一键完成课程？", "确定", "取消", new CallBack() {
                    @Override
                    public void finish(String strResult) {
                        super.finish(strResult);
                        quicklyCompleteTrainPlanCourse();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Success continues into getTrainPlanCourse, which dismisses the progress dialog itself; a
     * failure whose message contains "没有关联" opens the screen for linking the course to a schedule.
     */
    private void isBindReservation() {
        showProgressDialog();
        TrainPlanRequest.getInstance().isBindReservation(_mActivity, trainPlanCourse.getId(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
                if (strMsg.contains("没有关联")) {
                    CourseConnectScheduleActivity.getNewInstance(_mActivity, trainPlanId, trainPlanCourse.getId(), clubTraineeInfo, trainPlanCourseDetail);
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                getTrainPlanCourse();
            }
        });
    }

    /**
     * Only reachable from the one-key-complete button, which is visible only when clubTraineeInfo
     * is non-null.
     */
    private void quicklyCompleteTrainPlanCourse() {
        showProgressDialog();
        TrainPlanRequest.getInstance().quicklyCompleteTrainPlanCourse(_mActivity, clubTraineeInfo.getId(), trainPlanCourse.getId(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                if (strMsg.contains("没有关联")) {
                    CourseConnectScheduleActivity.getNewInstance(_mActivity, trainPlanId, trainPlanCourse.getId(), clubTraineeInfo, trainPlanCourseDetail);
                }
            }


            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (binding == null) return;
                TrainPlanCourseDetail trainPlanCourseDetail1 = JsonUtils.object(t, TrainPlanCourseDetail.class);
                // Closes this activity and opens a fresh detail screen with the returned detail,
                // passing no trainee when its id is -1.
                _mActivity.finish();
                TrainPlanCourseDetailActivity.getNewInstance(_mActivity, clubTraineeInfo.getId() == -1 ? null : clubTraineeInfo, trainPlanCourseDetail1);

            }

        });

    }


    /**
     * Passing false for isEdit gives read-only mode, where the course is taken from the given
     * detail.
     */
    public static TrainPlanCourseDetailFragmentV2 newInstance(TrainPlanCourseDetail trainPlanCourseDetail, boolean isEdit) {

        TrainPlanCourseDetailFragmentV2 fragment = new TrainPlanCourseDetailFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainPlanCourseDetail", trainPlanCourseDetail);
        bundle.putBoolean("isEditable", isEdit);
        fragment.setArguments(bundle);
        return fragment;
    }
}
