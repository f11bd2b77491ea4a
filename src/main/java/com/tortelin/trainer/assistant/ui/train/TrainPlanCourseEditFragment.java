/*
 * Lets a user name and annotate a training-plan course, or a course inside a training template,
 * then saves it and leaves the screen. onCreateView inflates the binding and calls initData.
 * initData fills the form, wires the toolbar's back and save actions, and starts three fetches:
 * course stages, the trainee's action history, and the list rebuild via getDatas. Saving goes
 * through save or saveTemplate depending on isTemplate. Both post an EventBus refresh event on
 * success, then close this activity, open the course detail, or pop back. The action history is
 * kept in a static list so getAction can look up an action by id without an instance.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.TrainCourseDetailEditBinding;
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
import com.tortelin.trainer.assistant.frame.widget.ClearEditText2;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.http.request.TrainTemplateRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.schedule.ScheduleDetailActivity;
import com.tortelin.trainer.assistant.ui.train.v2.TrainPlanCourseEditFragmentV2;
import com.tortelin.trainer.assistant.ui.train.v2.TrainPlanCourseListActivityV2;
import com.tortelin.trainer.assistant.utils.StatusBarUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.google.common.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrainPlanCourseEditFragment extends BaseCourseEditFragmentNew {
    /**
     * View binding for the edit layout; assigned in onCreateView and cleared in onDestroyView.
     */
    private TrainCourseDetailEditBinding binding;
    EditText edtComment;
    ClearEditText2 edtName;
    RelativeLayout rlComment;
    RelativeLayout rlTheme;
    TextView tvCommentNum;
    View vTop;

    /**
     * Returned by StatusBarUtils when the status bar is bound, and kept so onDestroyView can
     * unregister the same listener from the root view.
     */
    private ViewTreeObserver.OnWindowFocusChangeListener windowFocusChangeListener ;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are copied from the binding into fields before bindView and initData run, because
        // initData reads them directly.
        binding = TrainCourseDetailEditBinding.inflate(inflater, container, false);
        edtName = binding.edtName;
        rlTheme = binding.rlTheme;
        vTop = binding.vTop;
        edtComment = binding.edtComment;
        tvCommentNum = binding.tvCommentNum;
        rlComment = binding.rlComment;
        bindView(binding.getRoot());

        // Bound before initData so the status bar spacing on vTop is already in place when the
        // toolbar is filled.
        windowFocusChangeListener = StatusBarUtils.bindNormalToolbarStatusBar(_mActivity, binding.getRoot(), vTop);
        initData();
        return binding.getRoot();
    }

    /**
     * Set to true in initData when the course detail has no plan actions yet.
     */
    boolean isCreate = false;
    /**
     * Template screens always finish the activity. Otherwise, if TrainPlanCourseDetailFragment is
     * in this fragment's stack and ScheduleDetailActivity is open, it closes the course list
     * activity and this one. With no schedule screen it pops back to the detail fragment. With no
     * detail fragment in the stack it finishes the activity.
     */
    private void back() {

        if(isTemplate) { //模板页 直接finish
            _mActivity.finish();
        } else {
            if (getFragmentManager() != null && findFragment(TrainPlanCourseDetailFragment.class) != null) {
                Object scheduleDetailActivity = KJActivityStack.create().findActivity(ScheduleDetailActivity.class);
                if (scheduleDetailActivity != null) {
                    // The list activity to close follows the same isV2 switch that newInstance
                    // uses to pick the fragment class.
                    KJActivityStack.create().finishActivity(UserInfoManager.getInstance().isV2() ? TrainPlanCourseListActivityV2.class :TrainPlanCourseListActivity.class);
                    _mActivity.finish();
                } else {
                    pop();
                }
            } else { //其他页面返回则 直接finish
                _mActivity.finish();
            }

        }
    }
    /**
     * Linear search of the static history list for the first non-null entry whose action id equals
     * id. Returns null for an empty or null list, or for no match, including when id is null,
     * because equals(null) is false.
     */
    public static TraineeActionHistory getAction(Long id) {
        if (traineeActionHistories != null && traineeActionHistories.size() > 0) {
            for (TraineeActionHistory object : traineeActionHistories) {
                if (object != null && object.getActionId() != null && object.getActionId().equals(id)) {
                    return object;
                }
            }
        }
        return null;
    }
    /**
     * Runs only when the detail has no stages yet, so stages passed in with the arguments are not
     * replaced. On success it stores the stages and the template id on trainPlanCourseAdd, so a
     * later save carries that template id, and calls getDatas again to redraw with the stages.
     */
    private void getPlanCourseStages() {
        if(trainPlanCourseDetail.getCourseStages().size() > 0) return;
        showProgressDialog();
        TrainPlanRequest.getInstance().getPlanCourseStages(_mActivity, clubTraineeInfo, trainPlanId, trainPlanCourseAdd.getCourseId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                // The progress dialog is dismissed in onFinish, not in onSuccess.
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // tvConfirm being null here means the response arrived with no view to update, so
                // nothing is written.
                if(tvConfirm == null) return;
                TrainPlanCourseTemplate trainPlanCourseTemplate = JsonUtils.object(t, TrainPlanCourseTemplate.class);
                trainPlanCourseDetail.setCourseStages(trainPlanCourseTemplate.getCourseStages());
                trainPlanCourseAdd.setCourseTemplateId(trainPlanCourseTemplate.getCourseTemplateId());
                getDatas();
            }
        });
    }

    /**
     * 查询一个训练计划课程
     */
    private void getTrainPlanCourse(Long courseId) {
        showProgressDialog();
        // A missing trainee info is sent as id -1.
        TrainPlanRequest.getInstance().getTrainPlanCourse(_mActivity, clubTraineeInfo == null ? -1 :clubTraineeInfo.getId(), courseId, true, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Skips the navigation when the hosting activity is gone or already finishing.
                if (_mActivity == null || _mActivity.isFinishing()) return;
                //判断是否从日程进入
                Object scheduleDetailActivity = KJActivityStack.create().findActivity(ScheduleDetailActivity.class);
                // When the course was opened from a schedule, the user returns there instead of to
                // the new course's detail page.
                if(scheduleDetailActivity != null) {
                    KJActivityStack.create().finishActivity(UserInfoManager.getInstance().isV2() ? TrainPlanCourseListActivityV2.class : TrainPlanCourseListActivity.class);
                    _mActivity.finish();
                } else {

                    // The response is parsed as a full course detail, and only its TrainPlanCourse
                    // is handed to the detail activity with the current plan id, course type and
                    // pos.
                    TrainPlanCourseDetail trainPlanCourseDetail = JsonUtils.object(t, TrainPlanCourseDetail.class);
                    TrainPlanCourseDetailActivity.getNewInstance(_mActivity, clubTraineeInfo, trainPlanCourseDetail.getTrainPlanCourse(), trainPlanId,
                            courseType, pos);
                    _mActivity.finish();
                }

            }
        });
    }

    /**
     * @param clubTraineeInfo 用户机构信息
     * @param trainPlanCourse 用户选定的课程
     * @param courseType 课程类型
     */
    public static BaseFragment newInstance(ClubTraineeInfo clubTraineeInfo,
                                           TrainPlanCourse trainPlanCourse, TrainPlanCourseDetail trainPlanCourseDetail,
                                           int pos, Long trainPlanId, int courseType) {
        // The concrete fragment class depends on isV2, but both receive the same argument keys.
        BaseFragment fragment = UserInfoManager.getInstance().isV2() ? new TrainPlanCourseEditFragmentV2() : new TrainPlanCourseEditFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putParcelable("trainPlanCourse", trainPlanCourse);
        bundle.putParcelable("trainPlanCourseDetail", trainPlanCourseDetail);
        bundle.putInt("pos", pos);
        bundle.putLong("trainPlanId", trainPlanId);
        bundle.putInt("courseType", courseType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 保存
     */
    private void save() {

        // The theme name is required. The note may be empty.
        if (TextUtils.isEmpty(edtName.getText().toString())) {

            ViewInject.toastError("请输入训练主题");
            return;
        }
        trainPlanCourseAdd.setName(edtName.getText().toString());
        trainPlanCourseAdd.setNote(edtComment.getText().toString());
        showProgressDialog();
        // Passing the existing course id, or null, lets the same request either update that course
        // or create a new one.
        TrainPlanRequest.getInstance().addTrainPlanCourse(_mActivity, clubTraineeInfo == null ? -1 :clubTraineeInfo.getId(), trainPlanId,
                trainPlanCourseAdd, trainPlanCourse == null ? null : trainPlanCourse.getId(), new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // toolbar is nulled in onDestroyView, so a null toolbar means the view is
                        // gone and the rest is skipped.
                        if(toolbar == null) return;
                        dialogDismiss();

                        // With no existing id this was a create. The response body t is parsed as
                        // the new course id, announced in the refresh event together with the
                        // name, and used to fetch the course and open its detail screen. For an
                        // existing course only the name is broadcast and the screen goes back.
                        if (trainPlanCourse == null || trainPlanCourse.getId()  == null) {
                            EventBus.getDefault().post(new RefreshTranPlanCourseEvent(Long.parseLong(t),trainPlanCourseAdd.getName()));
                            getTrainPlanCourse(Long.parseLong(t));
                        } else {
                            EventBus.getDefault().post(new RefreshTranPlanCourseEvent(trainPlanCourseAdd.getName()));
                            back();
                        }

                    }
                });
    }

    /**
     * Same validation as save, but the error toast shows the name field's hint text. Whether the
     * detail's course already has an id selects between adding the course to template templateId
     * and updating the existing one. Both paths post TrainTemplateCourseRefreshEvent and finish
     * the activity.
     */
    private void saveTemplate() {
        if (TextUtils.isEmpty(edtName.getText().toString())) {
            ViewInject.toastError(edtName.getHint().toString());
            return;
        }
        trainPlanCourseAdd.setName(edtName.getText().toString());
        trainPlanCourseAdd.setNote(edtComment.getText().toString());
        showProgressDialog();
        if (trainPlanCourseDetail.getTrainPlanCourse().getId() == null) {
            TrainTemplateRequest.getInstance().addTrainPlanCourse(_mActivity, templateId, trainPlanId,
                    trainPlanCourseAdd, new HttpCallBack() {
                        @Override
                        public void onFailure(int errorNo, String strMsg) {
                            super.onFailure(errorNo, strMsg);
                            dialogDismiss();
                        }

                        @Override
                        public void onSuccess(String t) {
                            super.onSuccess(t);
                            if(toolbar == null) return;
                            ViewInject.toast("添加成功");
                            EventBus.getDefault().post(new TrainTemplateCourseRefreshEvent());
                            dialogDismiss();
                            _mActivity.finish();
                        }
                    });
        } else {
            TrainTemplateRequest.getInstance().
                    updateTrainPlanCourse(_mActivity, trainPlanCourseDetail.getTrainPlanCourse().getId(), trainPlanCourseAdd,
                            new HttpCallBack() {
                                @Override
                                public void onFailure(int errorNo, String strMsg) {
                                    super.onFailure(errorNo, strMsg);
                                    dialogDismiss();
                                }

                                @Override
                                public void onSuccess(String t) {
                                    super.onSuccess(t);
                                    if(toolbar == null) return;
                                    ViewInject.toast("修改成功");
                                    EventBus.getDefault().post(new TrainTemplateCourseRefreshEvent());
                                    dialogDismiss();
                                    _mActivity.finish();
                                }
                            });
        }

    }

    @Override
    public void initData() {
        super.initData();
        pageTitle = "编辑训练课";
        if (trainPlanCourseDetail.getTrainPlanAction().size() == 0) {
            isCreate = true;
        }
        // During a live training session the theme row is hidden and the title shows the course
        // name, so the name is not edited in that mode.
        if (isTraining) { //是否在训练中
            rlTheme.setVisibility(View.GONE);
            toolbar.getToolbar().setTitle(trainPlanCourseDetail.getTrainPlanCourse().getName());
        } else {
            if (isTemplate) {
                if (!TextUtils.isEmpty(trainPlanCourseDetail.getTrainPlanCourse().getName())) {
                    edtName.setText(trainPlanCourseDetail.getTrainPlanCourse().getName());
                } else {
                    edtName.setHint(R.string.please_input_training_course_name);
                }
            } else {
                // An outside course is prefilled when it already has an id or is a trial.
                // Otherwise only the hint is shown.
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
        // Replaces the default back navigation. In training mode it posts the current detail in
        // TrainingUpdateActionsEvent and pops. Otherwise, when isNeedHint is set, it asks for
        // confirmation first and calls back only from the dialog callback.
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {//重写返回 按钮
            @Override
            public void onClick(View v) {
                if (isTraining) {
                    EventBus.getDefault().post(new TrainingUpdateActionsEvent(trainPlanCourseDetail));
                    pop();
                } else {
                    if (isNeedHint) {
                        UIHelper.create().getHintDialog(_mActivity, "", _mActivity.getString(R.string.unfinish_plan_hint), new CallBack() {
                            @Override
                            public void finish(String str) {
                                super.finish(str);
                                back();
                            }
                        });
                    } else {
                        back();
                    }
                }
            }
        });
        // The save menu item routes to saveTemplate or save by isTemplate. Returning false leaves
        // the click unconsumed for other handlers.
        toolbar.setMenu(R.menu.save_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {



                if (isTemplate) {
                    saveTemplate();
                } else {
                    save();
                }
                return false;
            }
        });
        // The bottom confirm button is hidden because saving happens through the toolbar menu.
        tvConfirm.setVisibility(View.GONE);
        // The comment row stays hidden while the current time in epoch milliseconds is below this
        // fixed threshold.
        if (System.currentTimeMillis() < 1637548216000L) {
            rlComment.setVisibility(View.GONE);
        }
        // Shows the note length against 300, for example "12/300" after twelve characters. This
        // watcher only displays the count and does not cut the text.
        edtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvCommentNum.setText(edtComment.getText().toString().length() + "/300");
            }
        });

        // The watcher is registered before these setText calls, so the counter already reflects
        // the prefilled note. The course id is copied into trainPlanCourseAdd here, and
        // getPlanCourseStages sends it in its request.
        if (trainPlanCourse != null) {
            trainPlanCourseAdd.setCourseId(trainPlanCourse.getCourseId());
            edtComment.setText(trainPlanCourse.getNote());
        } else if (trainPlanCourseDetail != null){
            edtComment.setText(trainPlanCourseDetail.getTrainPlanCourse().getNote());
        }
        // Loading runs after the form is filled. getDatas draws what the detail holds now, and
        // getPlanCourseStages may call it again once stages arrive.
        initWidget();
        getDatas();
        getPlanCourseStages();
        getTraineeActionHistory();
    }


    /**
     * 当前训练者的动作历史
     */
    public static List<TraineeActionHistory> traineeActionHistories = new ArrayList<>();

    /**
     * Fetches the current trainee's action history. A missing trainee info is sent as id -1. A
     * failure leaves the list unchanged.
     */
    public void getTraineeActionHistory() {
        TrainPlanRequest.getInstance().traineeActionHistory(_mActivity,clubTraineeInfo == null ? -1 :clubTraineeInfo.getId(),
                new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        //获取动作历史失败
                        super.onFailure(errorNo, strMsg);
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        if (tvConfirm == null) {
                            return;
                        }
                        // The whole list is replaced, not merged, using a Guava TypeToken to carry
                        // the generic element type to the JSON parser.
                        traineeActionHistories = JsonUtils.arrayListObject(t, new TypeToken<List<TraineeActionHistory>>() {
                        }.getType());
                    }
                }
        );
    }

    @Override
    public void onDestroyView() {
        // The focus listener is removed while the root view is still reachable through the
        // binding, before super tears the view down.
        if (binding != null) {
            StatusBarUtils.removeWindowFocusChangeListener(binding.getRoot(), windowFocusChangeListener);
        }
        windowFocusChangeListener = null;

        super.onDestroyView();
        binding = null;
        // Nulling toolbar is what the save callbacks test to detect a destroyed view.
        toolbar = null;
        traineeActionHistories = null;
    }

    /**
     * 编辑模板课程使用
     */
    public static BaseFragment newInstance(Long templateId,
                                           TrainPlanCourseDetail trainPlanCourseDetail,
                                           int pos, Long trainPlanId, Long courseId, int courseType) {
        BaseFragment fragment = UserInfoManager.getInstance().isV2() ? new TrainPlanCourseEditFragmentV2() : new TrainPlanCourseEditFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("templateId", templateId);
        bundle.putParcelable("trainPlanCourseDetail", trainPlanCourseDetail);
        bundle.putInt("pos", pos);
        bundle.putLong("trainPlanId", trainPlanId);
        bundle.putLong("courseId", courseId);
        bundle.putInt("courseType", courseType);
        fragment.setArguments(bundle);
        return fragment;
    }

}
