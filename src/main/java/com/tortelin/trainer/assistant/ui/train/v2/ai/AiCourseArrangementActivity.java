/*
 * Shows an AI-generated course arrangement so the user can review it, edit it and save it into a
 * training plan. It runs in one of two modes, chosen in initData by whether aiCourseArrangement
 * arrived in the extras. In single mode it shows one course that is saved against
 * trainPlanCourseId. In batch mode a horizontal index lets the user move between several sessions,
 * and one session can be regenerated at a time. showUI renders whichever session is current,
 * EventBus handlers edit the actions of the selected batch session or switch between the custom
 * keyboard and the bottom buttons, and save turns the sessions into TrainPlanCourseAdd requests
 * through parseData.
 */
package com.tortelin.trainer.assistant.ui.train.v2.ai;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.adapter.ai.AiIndexAdapter;
import com.tortelin.trainer.assistant.adapter.v2.ai.AiCourseArrangementParentAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.V2AiCourseArrangementBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplateStage;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseAdd;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.domain.train.v2.AiBatchCourseArrangement;
import com.tortelin.trainer.assistant.domain.train.v2.AiCourseArrangement;
import com.tortelin.trainer.assistant.domain.train.v2.SessionPhase;
import com.tortelin.trainer.assistant.domain.train.v2.TrainPlanCourseArrangementResult;
import com.tortelin.trainer.assistant.events.ShowKeyboardEvent;
import com.tortelin.trainer.assistant.events.train.ReplaceActionEvent;
import com.tortelin.trainer.assistant.events.train.ShowBottomButtonEvent;
import com.tortelin.trainer.assistant.events.train.v2.AiActionOperateEvent;
import com.tortelin.trainer.assistant.events.train.v2.AiRecreateEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequestV2;
import com.tortelin.trainer.assistant.ui.train.TrainPlanCourseDetailActivity;
import com.tortelin.trainer.assistant.ui.train.v2.AddActionBottomSheetDialog;
import com.tortelin.trainer.assistant.ui.train.v2.TrainPlanCourseListActivityV2;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Which mode runs depends only on which getNewInstance overload started the screen, since each one
 * puts a different arrangement into the extras.
 */
public class AiCourseArrangementActivity extends BaseActivity {

    /**
     * Created only in batch mode. Its selected position decides which session is shown,
     * regenerated and edited by the event handlers.
     */
    AiIndexAdapter aiIndexAdapter;
    /**
     * The second constructor argument passed in initData is true exactly in batch mode.
     */
    AiCourseArrangementParentAdapter aiCourseArrangementParentAdapter;
    V2AiCourseArrangementBinding binding;
    /**
     * A non-null value selects single mode throughout the class. It is set only by the
     * seven-argument launcher.
     */
    AiCourseArrangement aiCourseArrangement;
    AiBatchCourseArrangement aiBatchCourseArrangement;
    ClubTraineeInfo clubTraineeInfo;
    /**
     * Replaced in initData by the phases of whichever arrangement is active. parseData resolves
     * stage ids from it, and AiActionOperateEvent indexes it with parentPos.
     */
    List<CourseTemplateStage> courseTemplateStages = new ArrayList<>();
    long trainPlanId, trainPlanCourseId;
    int courseType, coursePosition;
    /**
     * Records whether the custom keyboard was hidden when the latest show request came in, so the
     * screen scrolls only when the keyboard first appears.
     */
    boolean isScrollToEditText;

    /**
     * Batch launcher. It leaves courseType, coursePosition and trainPlanCourseId out of the
     * bundle, so initData reads 0 for each. aty must be a BaseActivity or the cast throws.
     */
    public static void getNewInstance(Activity aty, long trainPlanId, ClubTraineeInfo clubTraineeInfo, AiBatchCourseArrangement batchCourseArrangement) {
        Bundle bundle = new Bundle();
        bundle.putLong("trainPlanId", trainPlanId);
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putParcelable("batchCourseArrangement", batchCourseArrangement);
        ((BaseActivity) aty).showActivity(aty, AiCourseArrangementActivity.class, bundle);
    }

    /**
     * Single-course launcher. coursePosition and courseType are passed through unchanged to
     * TrainPlanCourseDetailActivity after a save.
     */
    public static void getNewInstance(Activity aty, long trainPlanId, int courseType, ClubTraineeInfo clubTraineeInfo, int coursePosition, long trainPlanCourseId, AiCourseArrangement aiCourseArrangement) {
        Bundle bundle = new Bundle();
        bundle.putLong("trainPlanId", trainPlanId);
        bundle.putInt("courseType", courseType);
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putInt("coursePosition", coursePosition);
        bundle.putLong("trainPlanCourseId", trainPlanCourseId);
        bundle.putParcelable("aiCourseArrangement", aiCourseArrangement);
        ((BaseActivity) aty).showActivity(aty, AiCourseArrangementActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        binding = V2AiCourseArrangementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        super.initData();
        // Registration is paired with the unregister in onDestroy. Events that arrive after
        // destruction are therefore not delivered to this instance.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras every field keeps its default and both arrangements stay null.
        if (bundle != null) {
            trainPlanId = bundle.getLong("trainPlanId");
            courseType = bundle.getInt("courseType");
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            coursePosition = bundle.getInt("coursePosition");
            trainPlanCourseId = bundle.getLong("trainPlanCourseId");
            aiCourseArrangement = bundle.getParcelable("aiCourseArrangement");
            aiBatchCourseArrangement = bundle.getParcelable("batchCourseArrangement");
        }
        binding.toolbar.setTransparentTheme2();
        binding.toolbar.setBlueStatusBar2();
        binding.toolbar.getToolbar().setTitle("AI智能排课");
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this screen also finishes AiProgressActivity on the activity stack, so
                // the user does not land back on the progress screen.
                KJActivityStack.create().finishActivity(AiProgressActivity.class);
                finish();
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        binding.tvRecreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the user confirms, single mode only posts AiRecreateEvent and leaves the
                // regeneration to whoever handles it. Batch mode restarts the chat screen and
                // closes the progress screen.
                UIHelper.create().getHintDialogV2(aty, "提示", "重新生成将清空当前编排的全部内容，且无法恢复，是否继续？", "继续", "取消", new CallBack() {

                    @Override
                    public void finish(String obj) {
                        super.finish(obj);
                        if (aiCourseArrangement != null) {
                            EventBus.getDefault().post(new AiRecreateEvent());
                        } else {
                            // The old chat activity is finished before a new one is launched, so
                            // only the fresh instance remains on the stack.
                            KJActivityStack.create().finishActivity(AiCreateCourseChatActivity.class);
                            AiCreateCourseChatActivity.getNewInstance(aty, clubTraineeInfo, trainPlanId);
                            KJActivityStack.create().finishActivity(AiProgressActivity.class);
                        }
                        aty.finish();
                    }
                });
            }
        });
        binding.ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text entered in this dialog becomes the condition passed to aiRearrangement,
                // which regenerates only the session currently selected in the index.
                UIHelper.create().getDialogInput(aty, "您可以修正或补充您的要求，AI将重新生成当前课节", new CallBack() {
                    @Override
                    public void finish(String obj) {
                        super.finish(obj);
                        aiRearrangement(obj);
                    }
                });
            }
        });
        aiCourseArrangementParentAdapter = new AiCourseArrangementParentAdapter(null, aiCourseArrangement == null);
        binding.rvAction.setLayoutManager(new LinearLayoutManager(aty));
        binding.rvAction.setAdapter(aiCourseArrangementParentAdapter);
        // Single mode has only one session, so the index strip and the per-session refresh button
        // are hidden.
        if (this.aiCourseArrangement != null) {
            courseTemplateStages = this.aiCourseArrangement.getPhases();
            binding.rvIndex.setVisibility(View.GONE);
            showUI(aiCourseArrangement.getArrangement());
            binding.ivRefresh.setVisibility(View.GONE);
        } else {
            // Batch mode shows the first session at start. An empty session list makes get(0)
            // throw.
            courseTemplateStages = aiBatchCourseArrangement.getPhases();
            aiIndexAdapter = new AiIndexAdapter(aiBatchCourseArrangement.getArrangement().getSessions());
            binding.rvIndex.setLayoutManager(new LinearLayoutManager(aty, LinearLayoutManager.HORIZONTAL, false));
            binding.rvIndex.setAdapter(aiIndexAdapter);
            aiIndexAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The selection is updated before rendering, because the edit handlers and the
                    // regenerate request read the selected position to find their session.
                    aiIndexAdapter.setSelectPosition(position);
                    showUI(aiBatchCourseArrangement.getArrangement().getSessions().get(position));
                }
            });
            showUI(aiBatchCourseArrangement.getArrangement().getSessions().get(0));
        }
    }

    /**
     * The request sends the selected index, the course type, the user's condition and the whole
     * batch arrangement. The response replaces only one session, and the index is read again when
     * the response arrives.
     */
    private void aiRearrangement(String condition) {
        showProgressDialog();
        TrainPlanRequestV2.getInstance().aiRearrangement(aty, trainPlanId, aiIndexAdapter.getSelectPosition(), aiBatchCourseArrangement.getCourseType(), condition, aiBatchCourseArrangement.getArrangement(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                dialogDismiss();
                // A usage-quota failure is recognised by a substring of the server message and
                // gets its own dialog. Any other failure is shown as an error toast.
                if (strMsg.contains("AI使用次数超限")) {
                    // binding is null only after onDestroy, so no dialog is opened on a destroyed
                    // screen.
                    if (binding != null) {
                        UIHelper.create().getAiLimitDialog(aty);
                    }
                } else {
                    ViewInject.toastError(strMsg);
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (binding == null) {
                    return;
                }
                dialogDismiss();
                // The response parses as a single-course arrangement, and its getArrangement() is
                // the one session that takes the old session's place in the list.
                AiCourseArrangement result = JsonUtils.object(t, AiCourseArrangement.class);
                aiBatchCourseArrangement.getArrangement().getSessions().set(aiIndexAdapter.getSelectPosition(), result.getArrangement());
                showUI(aiBatchCourseArrangement.getArrangement().getSessions().get(aiIndexAdapter.getSelectPosition()));
            }
        });
    }

    /**
     * setNewData replaces the parent adapter's whole list, so each call redraws every phase of the
     * given session.
     */
    public void showUI(TrainPlanCourseArrangementResult result) {
        binding.tvTitle.setText(result.getSessionTheme());
        binding.tvDesc.setText(result.getSessionNotes());
        aiCourseArrangementParentAdapter.setNewData(result.getPhases());
    }

    /**
     * Runs after a single-course save. It fetches the saved course, closes any open
     * TrainPlanCourseDetailActivity and reopens it with the fresh data. onFinish dismisses the
     * progress dialog whatever the outcome.
     */
    private void getTrainPlanCourse(Long trainPlanCourseId) {
        showProgressDialog();
        TrainPlanRequest.getInstance().getTrainPlanCourse(aty, clubTraineeInfo.getId(), trainPlanCourseId, true, new HttpCallBack() {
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
                ViewInject.toast("AI编排完成");
                TrainPlanCourseDetail info = JsonUtils.object(t, TrainPlanCourseDetail.class);
                dialogDismiss();
                KJActivityStack.create().finishActivity(AiProgressActivity.class);
                KJActivityStack.create().finishActivity(TrainPlanCourseDetailActivity.class);
                TrainPlanCourseDetailActivity.getNewInstance(aty, clubTraineeInfo, info.getTrainPlanCourse(), trainPlanId, courseType, coursePosition);
                finish();
            }
        });
    }

    private void save() {
        showProgressDialog();
        // Batch mode converts every session and sends them in one request. On success it closes
        // the progress and chat screens along with this one.
        if (aiCourseArrangement == null) {
            List<TrainPlanCourseAdd> trainPlanCourseAdds = new ArrayList<>();
            for (TrainPlanCourseArrangementResult result : aiBatchCourseArrangement.getArrangement().getSessions()) {
                trainPlanCourseAdds.add(parseData(result));
            }
            TrainPlanRequest.getInstance().addTrainPlanCourses(aty, clubTraineeInfo.getId(), trainPlanId, trainPlanCourseAdds, new HttpCallBack() {

                @Override
                public void onFailure(int errorNo, String strMsg) {
                    // On failure only the dialog is dismissed, so the screen stays open with the
                    // arrangement unchanged and save can be tried again.
                    super.onFailure(errorNo, strMsg);
                    dialogDismiss();
                }

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    if (binding == null) {
                        return;
                    }
                    ViewInject.toast("AI编排完成");
                    dialogDismiss();
                    KJActivityStack.create().finishActivity(AiProgressActivity.class);
                    KJActivityStack.create().finishActivity(AiCreateCourseChatActivity.class);
                    finish();
                }
            });
        } else {
            // Single mode sends one course with trainPlanCourseId. Navigation waits for
            // getTrainPlanCourse to reload the saved course.
            TrainPlanCourseAdd trainPlanCourseAdd = parseData(aiCourseArrangement.getArrangement());
            TrainPlanRequest.getInstance().addTrainPlanCourse(aty, clubTraineeInfo.getId(), trainPlanId, trainPlanCourseAdd, trainPlanCourseId, new HttpCallBack() {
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
                    getTrainPlanCourse(trainPlanCourseId);
                }
            });
        }
    }

    public TrainPlanCourseAdd parseData(TrainPlanCourseArrangementResult courseArrangement) {
        TrainPlanCourseAdd trainPlanCourseAdd = new TrainPlanCourseAdd();
        trainPlanCourseAdd.setName(courseArrangement.getSessionTheme());
        trainPlanCourseAdd.setNote(courseArrangement.getSessionNotes());
        // The actions of all phases are appended to one flat list on the course, and each action
        // is tagged with the id of its matched stage.
        for (SessionPhase sessionPhase : courseArrangement.getPhases()) {
            // Match the phase to a template stage by name, ignoring spaces
            int id = 0;
            for (CourseTemplateStage courseTemplateStage : courseTemplateStages) {
                // Only spaces are removed and the comparison is case-sensitive. For example "Warm
                // Up" matches "WarmUp", but "warm up" does not.
                if (courseTemplateStage.getName().replace(" ", "").equals(sessionPhase.getPhaseName().replace(" ", ""))) {
                    id = courseTemplateStage.getId();
                    break;
                }
            }
            List<TrainPlanAction> trainPlanActions = TrainPlanAction.fromDomain(sessionPhase.getActions(), id);
            // Numbering restarts in each phase: a phase with three actions numbers them 1, 2, 3,
            // and the next phase starts again at 1.
            for (int i = 0; i < trainPlanActions.size(); i++) {
                TrainPlanAction action = trainPlanActions.get(i);
                action.setNumber(i + 1);
            }
            trainPlanCourseAdd.getAction().addAll(trainPlanActions);
        }
        return trainPlanCourseAdd;
    }

    @Override
    public void onBackPressedSupport() {
        // Back also finishes AiProgressActivity, the same way the toolbar's left button does.
        super.onBackPressedSupport();
        KJActivityStack.create().finishActivity(AiProgressActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing binding is the signal the HTTP callbacks check to ignore responses that arrive
        // after destruction.
        binding = null;
    }

    @Subscribe
    public void onEvent(ShowBottomButtonEvent event) {
        // The keyboard and the bottom operate bar are never shown together. A show request brings
        // the operate bar back and hides the keyboard with its close icon.
        if (event.isShow()) {
            binding.customKeyboard.setVisibility(View.GONE);
            binding.keyboardClose.ivClose.setVisibility(View.GONE);
            binding.llOperate.setVisibility(View.VISIBLE);
        } else {
            binding.customKeyboard.setVisibility(View.VISIBLE);
            binding.keyboardClose.ivClose.setVisibility(View.VISIBLE);
            binding.llOperate.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(ShowKeyboardEvent event) {
        if (!event.isShow()) {
            binding.customKeyboard.setVisibility(View.GONE);
            binding.keyboardClose.ivClose.setVisibility(View.GONE);
            binding.llOperate.setVisibility(View.VISIBLE);
            return;
        }
        // Must be read before the keyboard is made visible below. Otherwise it would always be
        // false and the screen would never scroll.
        isScrollToEditText = binding.customKeyboard.getVisibility() == View.GONE;
        binding.customKeyboard.setVisibility(View.VISIBLE);
        binding.keyboardClose.ivClose.setVisibility(View.VISIBLE);
        binding.llOperate.setVisibility(View.GONE);
        binding.customKeyboard.setKeyboardType(event.getKeyboardType(), event.getUnit(), event.getWeight(), event.getRightWeight());
        binding.customKeyboard.setOnKeyboardClickListener(event.getKeyboardClickListener());
        if (isScrollToEditText) {
            // The 200 ms delay gives the newly shown keyboard time to take its place in the layout
            // before positions are measured.
            binding.customKeyboard.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollToEditText(event.getView());
                }
            }, 200);
        }
    }

    /**
     * Scrolls so that the view's bottom sits 100 px above the bottom of the visible part of nsv.
     * For example, with the view at y 1500, nsv at y 100, a visible height of 1200 and a view
     * height of 60, distance = 1400 - (1200 - 60 - 100) = 360, so the content scrolls down 360 px.
     * A negative result scrolls up.
     */
    private void scrollToEditText(View view) {
        // The view comes from an event and the call runs after a delay, so either value may be
        // missing by then.
        if (binding == null || view == null) {
            return;
        }
        int[] itemLocationOnScreen = new int[2];
        view.getLocationInWindow(itemLocationOnScreen);
        int[] scrollViewLocationOnScreen = new int[2];
        binding.nsv.getLocationInWindow(scrollViewLocationOnScreen);
        Rect rect = new Rect();
        binding.nsv.getGlobalVisibleRect(rect);
        int distance = itemLocationOnScreen[1] - scrollViewLocationOnScreen[1] - (rect.height() - view.getHeight() - 100);
        if (distance != 0) {
            binding.nsv.smoothScrollBy(0, distance);
        }
    }

    /**
     * Static, so every instance shares them. They hold the phase index and action index that the
     * two handlers below act on, and nothing in this class assigns them.
     */
    public static int parentPos;
    public static int childPos;

    @Subscribe
    public void onEvent(ReplaceActionEvent event) {
        // Replaces the action at childPos in phase parentPos of the selected batch session, then
        // redraws the whole session.
        aiBatchCourseArrangement.getArrangement().getSessions().get(aiIndexAdapter.getSelectPosition()).getPhases().get(parentPos).getActions().set(childPos, event.getActionDetail());
        showUI(aiBatchCourseArrangement.getArrangement().getSessions().get(aiIndexAdapter.getSelectPosition()));
    }

    @Subscribe
    public void onEvent(AiActionOperateEvent event) {
        // Type 0 opens the add-action sheet for the template stage at parentPos, using the same
        // index as the phase. Any other type removes the action at childPos by index and redraws.
        if (event.getType() == 0) {
            AddActionBottomSheetDialog.newInstance(clubTraineeInfo.getId(), TrainPlanCourseListActivityV2.courseId, courseTemplateStages.get(parentPos).getId(), 1, 0L).show(getSupportFragmentManager(), "AddActionBottomSheetDialog");
        } else {
            aiBatchCourseArrangement.getArrangement().getSessions().get(aiIndexAdapter.getSelectPosition()).getPhases().get(parentPos).getActions().remove(childPos);
            showUI(aiBatchCourseArrangement.getArrangement().getSessions().get(aiIndexAdapter.getSelectPosition()));
        }
    }
}
