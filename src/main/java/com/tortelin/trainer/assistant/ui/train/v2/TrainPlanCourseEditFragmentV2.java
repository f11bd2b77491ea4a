/*
 * Edits one course of a training plan or of a course template: initData fills the name, note and
 * toolbar from the inherited course state, then loads the rows, the course stages and the
 * trainee's action history. Saving goes through save() for plan courses or saveTemplate() for
 * template courses. A newly created plan course is re-fetched by the id the server returns and
 * opened in the detail screen, while edits and template saves leave through back() or by finishing
 * the activity. Every network callback returns early once binding is null, so a reply that arrives
 * after the view is gone does nothing. Two static members share state across instances: the
 * keyboard-listening flag and the trainee action history list used by getAction.
 */
package com.tortelin.trainer.assistant.ui.train.v2;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.V2TrainCourseEditBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.courseTemplate.TrainPlanCourseTemplate;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourse;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.domain.train.TraineeActionHistory;
import com.tortelin.trainer.assistant.events.train.RefreshTranPlanCourseEvent;
import com.tortelin.trainer.assistant.events.train.TrainingUpdateActionsEvent;
import com.tortelin.trainer.assistant.events.trainTemplate.TrainTemplateCourseRefreshEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.http.request.TrainTemplateRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.schedule.ScheduleDetailActivity;
import com.tortelin.trainer.assistant.ui.train.TrainPlanCourseDetailActivity;
import com.tortelin.trainer.assistant.ui.train.TrainPlanCourseListActivity;
import com.tortelin.trainer.assistant.utils.KeyboardUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.google.common.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Works in two modes chosen by which newInstance built it. The plan mode carries a trainee and
 * course, and the template mode carries a template id and ids without a trainee.
 */
public class TrainPlanCourseEditFragmentV2 extends BaseCourseEditFragmentV2 {

    /**
     * Static flag shared by all instances. initData sets it back to true, and while it is false
     * the soft-keyboard listener ignores height changes.
     */
    public static boolean isListenSoftKeyboardShow = true;

    @Override
    public void initData() {
        super.initData();
        pageTitle = "编辑训练课";
        // A course detail with no actions yet is treated as being created rather than edited.
        if (trainPlanCourseDetail.getTrainPlanAction().size() == 0) {
            isCreate = true;
        }
        // In training mode the theme block is hidden and the toolbar shows the course name instead
        // of the editable title.
        if (isTraining) {
            llTheme.setVisibility(View.GONE);
            toolbar.getToolbar().setTitle(trainPlanCourseDetail.getTrainPlanCourse().getName());
        } else {
            if (isTemplate) {
                if (!TextUtils.isEmpty(trainPlanCourseDetail.getTrainPlanCourse().getName())) {
                    edtName.setText(trainPlanCourseDetail.getTrainPlanCourse().getName());
                } else {
                    edtName.setHint(R.string.please_input_training_course_name);
                }
            } else {
                // A plan course gets its name filled in when it already has a server id or is a
                // trial course. Otherwise the field only shows the input prompt as a hint.
                if (trainPlanCourse != null && trainPlanCourse.getId() != null) {
                    edtName.setText(trainPlanCourse.getName());
                } else if (trainPlanCourse != null && trainPlanCourse.isTrial()) {
                    edtName.setText(trainPlanCourse.getName());
                } else {
                    edtName.setHint(R.string.please_input_training_course_name);
                }
            }
            toolbar.getToolbar().setTitle(_mActivity.getString(R.string.edit_course));
        }

        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Training mode posts the current detail so the training screen can take the
                // updated actions, then pops without asking about unsaved changes.
                if (isTraining) {
                    EventBus.getDefault().post(new TrainingUpdateActionsEvent(trainPlanCourseDetail));
                    pop();
                } else if (isNeedHint) {
                    UIHelper.create().getHintDialogV2(_mActivity, "提示", "当前修改尚未保存，确定要离开吗？",
                            null, null, new CallBack() {
                                @Override
                                public void finish(String s) {
                                    super.finish(s);
                                    back();
                                }
                            });
                } else {
                    back();
                }
            }
        });

        toolbar.setRightTransparent("保存", R.color.colorBlue23);
        toolbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same save button routes template courses to the template API and plan
                // courses to the plan API.
                if (isTemplate) {
                    saveTemplate();
                } else {
                    save();
                }
            }
        });
        edtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The plan course takes precedence for the note. Its courseId is also copied into
        // trainPlanCourseAdd, which getPlanCourseStages and save later read.
        if (trainPlanCourse != null) {
            trainPlanCourseAdd.setCourseId(trainPlanCourse.getCourseId());
            edtComment.setText(trainPlanCourse.getNote());
        } else if (trainPlanCourseDetail != null) {
            edtComment.setText(trainPlanCourseDetail.getTrainPlanCourse().getNote());
        }
        initWidget();
        // getDatas runs here on the data already present. getPlanCourseStages calls it again once
        // stages arrive, so the list is drawn twice when stages had to be fetched.
        getDatas();
        getPlanCourseStages();
        getTraineeActionHistory();

        isListenSoftKeyboardShow = true;
        KeyboardUtils.registerSoftInputChangedListener(_mActivity, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                try {
                    if (binding == null) {
                        return;
                    }
                    if (!isListenSoftKeyboardShow) return;
                    // A positive height means the keyboard is open. A spacer view is sized to the
                    // keyboard, the adapter gets the height, and after 200 ms the list scrolls to
                    // the bottom of the current item so the edited row stays visible.
                    if (height > 0) {
                        ViewGroup.LayoutParams lp = binding.vMargin.getLayoutParams();
                        lp.height = height;
                        binding.vMargin.setLayoutParams(lp);
                        binding.vMargin.setVisibility(View.VISIBLE);
                        mAdapter.setKeyboardHeight(height);
                        binding.toolbar.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.scrollToItemBottom();
                            }
                        }, 200);
                    } else {
                        // A height of zero means the keyboard closed, so the adapter's advice rows
                        // are cleared and the spacer is hidden.
                        mAdapter.clearAdviceData(rv);
                        binding.vMargin.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }

            }
        });
    }


    /**
     * Template mode just finishes the activity. In plan mode, if the detail fragment is on the
     * back stack and a schedule detail activity is open, the course list activity is closed (V2 or
     * old, by the user flag) and so is this one. If the detail fragment is on the stack but no
     * schedule screen is open, this fragment pops back to the detail fragment. Without the detail
     * fragment, the activity finishes.
     */
    private void back() {
        if (isTemplate) {
            _mActivity.finish();
        } else {
            if (findFragment(TrainPlanCourseDetailFragmentV2.class) != null) {
                KJActivityStack stack = KJActivityStack.create();
                boolean isSchedule = stack.findActivity(ScheduleDetailActivity.class) != null;
                if (isSchedule) {
                    KJActivityStack.create().finishActivity(UserInfoManager.getInstance().isV2() ? TrainPlanCourseListActivityV2.class : TrainPlanCourseListActivity.class);
                    _mActivity.finish();
                } else {
                    pop();
                }
            } else {
                _mActivity.finish();
            }
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. Callbacks test it for null to tell whether
     * the view still exists.
     */
    V2TrainCourseEditBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = V2TrainCourseEditBinding.inflate(inflater, container, false);
        // bindView's header hides AI polishing when there is no trainee, so the trainee is read first.
        clubTraineeInfo = getArguments().getParcelable("clubTraineeInfo");
        bindView(binding.getRoot());
        // The resize mode lets the layout shrink when the keyboard opens, and the always-visible
        // state asks for the keyboard on entry.
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |

                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // initData runs only after bindView, because it writes to the bound widgets.
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing binding makes pending HTTP callbacks return early. The static history list is
        // reset so a later instance does not read this trainee's data.
        binding = null;
        traineeActionHistories = null;
    }

    // 保存模版课程
    private void saveTemplate() {
        // The error toast shows the name field's hint text, so it depends on the hint set in
        // initData or in the layout.
        if (TextUtils.isEmpty(edtName.getText().toString())) {
            ViewInject.toastError(edtName.getHint().toString());
            return;
        }
        trainPlanCourseAdd.setName(edtName.getText().toString());
        trainPlanCourseAdd.setNote(edtComment.getText().toString());
        showProgressDialog();
        // A course with no server id is added under templateId and trainPlanId. Otherwise it is
        // updated by its id. Either way, success posts a template refresh event and closes the
        // activity.
        if (trainPlanCourseDetail.getTrainPlanCourse().getId() == null) {
            // 增加
            TrainTemplateRequest.getInstance().addTrainPlanCourse(_mActivity, templateId, trainPlanId, trainPlanCourseAdd, new HttpCallBack() {
                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    // The progress dialog is dismissed on failure so the user can retry.
                    dialogDismiss();
                }

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    if (binding == null) {
                        return;
                    }
                    ViewInject.toast("添加成功");
                    EventBus.getDefault().post(new TrainTemplateCourseRefreshEvent());
                    dialogDismiss();
                    _mActivity.finish();
                }
            });
        } else {
            // 修改
            TrainTemplateRequest.getInstance().updateTrainPlanCourse(_mActivity, trainPlanCourseDetail.getTrainPlanCourse().getId(), trainPlanCourseAdd, new HttpCallBack() {
                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    dialogDismiss();
                }

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    if (binding == null) {
                        return;
                    }
                    ViewInject.toast("修改成功");
                    EventBus.getDefault().post(new TrainTemplateCourseRefreshEvent());
                    dialogDismiss();
                    _mActivity.finish();
                }
            });
        }
    }

    // 保存
    private void save() {
        // An empty name stops the save before any request is made.
        if (TextUtils.isEmpty(edtName.getText().toString())) {
            ViewInject.toastError("请输入训练主题");
            return;
        }
        trainPlanCourseAdd.setName(edtName.getText().toString());
        trainPlanCourseAdd.setNote(edtComment.getText().toString());

        showProgressDialog();
        // With no trainee, -1 is sent as the trainee id. The existing course id, or null for a new
        // course, tells the server whether to create or update.
        TrainPlanRequest.getInstance().addTrainPlanCourse(_mActivity, clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(), trainPlanId, trainPlanCourseAdd, trainPlanCourse == null ? null : trainPlanCourse.getId(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (binding == null) {
                    return;
                }
                dialogDismiss();
                // For a new course the response body is the new id and must parse as a long, or
                // Long.parseLong throws. That id goes into the refresh event and is used to fetch
                // the full course.
                if (trainPlanCourse == null || trainPlanCourse.getId() == null) {
                    EventBus.getDefault().post(new RefreshTranPlanCourseEvent(Long.parseLong(t),
                            trainPlanCourseAdd.getName()));
                    // 新增
                    getTrainPlanCourse(Long.parseLong(t));
                } else {
                    // An existing course only posts its new name and leaves through back().
                    EventBus.getDefault().post(new RefreshTranPlanCourseEvent(trainPlanCourseAdd.getName()));
                    back();
                }
            }
        });
    }

    /**
     * Loads the saved course with its details. The dialog is closed in onFinish, so it closes on
     * success and on failure alike.
     */
    private void getTrainPlanCourse(Long courseId) {
        showProgressDialog();
        TrainPlanRequest.getInstance().getTrainPlanCourse(_mActivity, (clubTraineeInfo == null ? -1 : clubTraineeInfo.getId()), courseId, true, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // This callback checks the activity rather than binding, because it only
                // navigates.
                if (_mActivity == null || _mActivity.isFinishing()) {
                    return;
                }
                KJActivityStack stack = KJActivityStack.create();
                boolean isSchedule = stack.findActivity(ScheduleDetailActivity.class) != null;
                // When a schedule detail activity is open, the list activity and this one are
                // closed. Otherwise the detail screen opens for the new course, with the same plan
                // id, course type and position, and this activity finishes.
                if (isSchedule) {
                    KJActivityStack.create().finishActivity(UserInfoManager.getInstance().isV2() ? TrainPlanCourseListActivityV2.class : TrainPlanCourseListActivity.class);
                    _mActivity.finish();
                } else {
                    TrainPlanCourseDetail trainPlanCourseDetail = JsonUtils.object(t, TrainPlanCourseDetail.class);
                    TrainPlanCourseDetailActivity.getNewInstance(_mActivity, clubTraineeInfo, trainPlanCourseDetail.getTrainPlanCourse(), trainPlanId, courseType, pos);
                    _mActivity.finish();
                }
            }
        });
    }


    /**
     * 训练计划课程新建或编辑用
     *
     * @param clubTraineeInfo
     * @param trainPlanCourse
     * @param trainPlanCourseDetail
     * @param pos
     * @return
     */
    public static TrainPlanCourseEditFragmentV2 newInstance(ClubTraineeInfo clubTraineeInfo, TrainPlanCourse trainPlanCourse,
                                                            TrainPlanCourseDetail trainPlanCourseDetail, int pos, Long planId, int courseType) {
        // The bundle keys must match the keys read back, such as "clubTraineeInfo" in
        // onCreateView. planId is unboxed by putLong, so it must not be null.
        TrainPlanCourseEditFragmentV2 fragment = new TrainPlanCourseEditFragmentV2();
        Bundle args = new Bundle();
        args.putParcelable("clubTraineeInfo", clubTraineeInfo);
        args.putParcelable("trainPlanCourse", trainPlanCourse);
        args.putParcelable("trainPlanCourseDetail", trainPlanCourseDetail);
        args.putInt("pos", pos);
        args.putLong("trainPlanId", planId);
        args.putInt("courseType", courseType);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 模版新建或编辑用
     *
     * @param templateId
     * @param trainPlanCourseDetail
     * @param pos
     * @return
     */
    public static TrainPlanCourseEditFragmentV2 newInstance(Long templateId, TrainPlanCourseDetail trainPlanCourseDetail, int pos, Long trainPlanId, Long courseId, int courseType) {
        // No trainee is stored, so the fragment reads a null trainee and the -1 trainee id paths
        // apply. templateId, trainPlanId and courseId are unboxed by putLong and must all be
        // non-null.
        TrainPlanCourseEditFragmentV2 fragment = new TrainPlanCourseEditFragmentV2();
        Bundle args = new Bundle();
        args.putLong("templateId", templateId);
        args.putParcelable("trainPlanCourseDetail", trainPlanCourseDetail);
        args.putInt("pos", pos);
        args.putLong("trainPlanId", trainPlanId);
        args.putLong("courseId", courseId);
        args.putInt("courseType", courseType);
        fragment.setArguments(args);
        return fragment;
    }

    boolean isCreate = false;

    private void getPlanCourseStages() {
        // Stages already present in the detail are reused, and the request is skipped.
        if (trainPlanCourseDetail.getCourseStages().size() > 0) {
            return;
        }
        showProgressDialog();
        TrainPlanRequest.getInstance().getPlanCourseStages(_mActivity, clubTraineeInfo, trainPlanId, trainPlanCourseAdd.getCourseId(), new HttpCallBack() {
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
                // The reply fills in the stages and the course template id to be saved. getDatas
                // then redraws the list with the stages.
                TrainPlanCourseTemplate templateCoursDetail = JsonUtils.object(t, TrainPlanCourseTemplate.class);
                trainPlanCourseDetail.setCourseStages(templateCoursDetail.getCourseStages());
                trainPlanCourseAdd.setCourseTemplateId(templateCoursDetail.getCourseTemplateId());
                getDatas();
            }
        });
    }

    /**
     * Static so getAction can be called without a fragment instance. It is replaced on each
     * successful history load and set to null when a view is destroyed.
     */
    public static List<TraineeActionHistory> traineeActionHistories = new ArrayList<>();

    /**
     * Linear search comparing ids with Long.equals and skipping null entries or ids. It returns
     * null when the list is null or empty or no entry matches; for example, with action id 5
     * absent, the result is null.
     */
    public static TraineeActionHistory getAction(Long actionId) {
        if (traineeActionHistories != null && traineeActionHistories.size() > 0) {
            for (TraineeActionHistory traineeActionHistory : traineeActionHistories) {
                if (traineeActionHistory != null && traineeActionHistory.getActionId() != null) {
                    if (traineeActionHistory.getActionId().equals(actionId)) {
                        return traineeActionHistory;
                    }
                }
            }
        }
        return null;
    }

    // 查询学员动作历史数据
    public void getTraineeActionHistory() {
        // A failure is ignored and the previous list is kept. With no trainee, -1 is sent as the
        // id.
        TrainPlanRequest.getInstance().traineeActionHistory(_mActivity, clubTraineeInfo == null ? -1
                : clubTraineeInfo.getId(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);

            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (binding == null) {
                    return;
                }
                // Success replaces the whole static list with the parsed JSON array.
                traineeActionHistories = JsonUtils.arrayListObject(t, new TypeToken<List<TraineeActionHistory>>() {
                }.getType());
            }
        });
    }
}
