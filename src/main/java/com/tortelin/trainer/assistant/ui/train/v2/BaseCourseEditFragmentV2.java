/*
 * Builds a course editing screen that lists a course's training actions by stage in a
 * RecyclerView, with a header for the course name and notes that can be rewritten by an AI
 * request. Rows and dialogs report user changes as EventBus events, and the handlers here apply
 * them in one of two ways. In training mode (isTraining) each change goes to the server through
 * TrainPlanRequest, and trainPlanCourseDetail is updated only in the success callback. In edit
 * mode changes are applied to trainPlanCourseDetail at once and queued in trainPlanCourseAdd
 * (actions to save, action and group ids to delete) for a later submit. After most changes
 * getDatas rebuilds the per-stage rows from the flat action list, splitting each composited action
 * into one row per sub-action; bindView must run before initData, which registers with EventBus
 * until onDestroyView.
 */
package com.tortelin.trainer.assistant.ui.train.v2;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.v2.TrainPlanCourseEditAdapterV2;
import com.tortelin.trainer.assistant.adapter.v2.TrainPlanCourseEditParentAdapterV2;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.action.Action;
import com.tortelin.trainer.assistant.domain.action.ActionDetail;
import com.tortelin.trainer.assistant.domain.action.ActionSubDetail;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplateStage;
import com.tortelin.trainer.assistant.domain.train.CompleteTrainPlanCourse;
import com.tortelin.trainer.assistant.domain.train.CompositedActionSubAction;
import com.tortelin.trainer.assistant.domain.train.LoopAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanActionEdit;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourse;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseAdd;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.enums.TextPolishingType;
import com.tortelin.trainer.assistant.enums.trainplan.ActionLooperType;
import com.tortelin.trainer.assistant.events.RecommendActionEvent;
import com.tortelin.trainer.assistant.events.ShowKeyboardEvent;
import com.tortelin.trainer.assistant.events.train.AddActionEvent;
import com.tortelin.trainer.assistant.events.train.CancelLooperEvent;
import com.tortelin.trainer.assistant.events.train.ChangeActionIndexEvent;
import com.tortelin.trainer.assistant.events.train.CombineActionEditEvent;
import com.tortelin.trainer.assistant.events.train.GetHistoryDataEvent;
import com.tortelin.trainer.assistant.events.train.ModifyActionOrGroupEvent;
import com.tortelin.trainer.assistant.events.train.ModifyBatchGroupEvent;
import com.tortelin.trainer.assistant.events.train.RemoveCombinedActionEvent;
import com.tortelin.trainer.assistant.events.train.ReplaceActionEvent;
import com.tortelin.trainer.assistant.events.train.RestTimeEvent;
import com.tortelin.trainer.assistant.events.train.SelectedActionByAdviceEvent;
import com.tortelin.trainer.assistant.events.train.SelectedActionEvent;
import com.tortelin.trainer.assistant.events.train.SetExistCombinedActionsEvent;
import com.tortelin.trainer.assistant.events.train.ShowBottomButtonEvent;
import com.tortelin.trainer.assistant.events.train.v2.DeleteSubActionEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.frame.widget.ClearEditText2;
import com.tortelin.trainer.assistant.http.request.ActionRequest;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequestV2;
import com.tortelin.trainer.assistant.ui.action2.ActionListActivity2;
import com.tortelin.trainer.assistant.ui.train.TrainPlanCourseEditFragment;
import com.tortelin.trainer.assistant.ui.train.v2.ai.AiSuggestionBottomSheetDialog;
import com.tortelin.trainer.assistant.utils.LinearSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.TrainPlanActionIndexComparator;
import com.tortelin.trainer.assistant.utils.TrainPlanActionStageComparator;
import com.tortelin.trainer.assistant.utils.TrainPlanCourseOrderUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomKeyboardView;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程编辑
 */
public class BaseCourseEditFragmentV2 extends BaseFragment {

    /**
     * Read from the arguments in initData and may stay null; every request then sends -1 as the
     * trainee id, aiTextPolishing sends an empty trainee name, and headerView hides the AI
     * polishing button.
     */
    public ClubTraineeInfo clubTraineeInfo;
    /**
     * When it is absent and templateId is 0, initData switches the screen into training mode; when
     * present, its id is used ahead of the detail's course for the AI dialog and for recommended
     * actions.
     */
    public TrainPlanCourse trainPlanCourse;
    /**
     * Holds the flat action list and the course stages that every handler reads and changes;
     * initData replaces a missing one with an empty instance whenever arguments are present, and
     * later code assumes it is non-null.
     */
    public TrainPlanCourseDetail trainPlanCourseDetail;
    /**
     * Read with getLong, so it is 0 when the argument is missing; it is passed on to the AI
     * suggestion dialog.
     */
    public Long trainPlanId;
    public CompleteTrainPlanCourse completeTrainPlanCourse;
    /**
     * A non-zero value marks template mode in initData; the default of 0 means no template.
     */
    public Long templateId;

    /**
     * Defaults to 0 when the argument is absent and is passed to the AI suggestion dialog.
     */
    public int courseType = 0;


    /**
     * Zero-based position of the course; the fallback toolbar title shows pos + 1, so pos 2 gives
     * the third course.
     */
    public int pos;
    int x, y;

    /**
     * Pending edit-mode changes: getAction holds new or changed actions to save, getDeleteActionId
     * and getDeleteGroupId hold server ids to delete. Handlers add to the action list only after a
     * contains check, so an action is queued once however often it changes.
     */
    public TrainPlanCourseAdd trainPlanCourseAdd = new TrainPlanCourseAdd();

    public boolean isTraining = false;//是否是上课模式

    /**
     * Set to true by the handlers that add, change or reorder actions or groups; nothing in this
     * class sets it back to false.
     */
    public boolean isNeedHint = false;//是否需要提醒


    /**
     * Set only in initData, when templateId is non-zero.
     */
    public boolean isTemplate = false;

    LinearLayoutManager mLayoutManager;
    /**
     * Parent adapter whose items are course stages; each stage row hosts a child
     * TrainPlanCourseEditAdapterV2 that create and the looper code reach through
     * getEditAdapter(rv).
     */
    TrainPlanCourseEditParentAdapterV2 mAdapter;
    public CustomToolBar toolbar;
    public RecyclerView rv;
    public ImageView ivClose;
    public CustomKeyboardView customKeyboardView;
    public LinearLayout llOperate;
    /**
     * Both buttons sit in llOperate and call create with true for a loop and false for a combined
     * action.
     */
    public TextView tvCreateLoop, tvCreateCompose;
    //头部
    View headerView;
    public LinearLayout llTheme, llAi, llAiChange, llAiLoading, llAiOperate;
    public TextView tvReplace, tvExitAi;
    public ClearEditText2 edtName;
    public EditText edtComment;
    /**
     * Notes text captured just before an AI polishing request, so tvExitAi can put it back after
     * the polished text has replaced it.
     */
    String beforeAiTextPolishing;


    /**
     * Cache from stage number to the raw JSON of its recommended actions; a stage is stored only
     * after a successful request, so failed requests are tried again on the next event.
     */
    HashMap<Integer, String> recommendActionMap = new HashMap<>();


    public void initWidget() {

    }

    /**
     * Reads arguments, decides the screen mode, sets up the toolbar and list, and starts loading
     * the action library. It uses toolbar, rv, ivClose and headerView, so bindView must have run
     * first.
     */
    public void initData() {
        // Registration is paired with the unregister in onDestroyView; from here on every
        // @Subscribe method of this class receives events.
        EventBus.getDefault().register(this);

        Bundle mBundle = getArguments();
        if (mBundle != null) {
            clubTraineeInfo = mBundle.getParcelable("clubTraineeInfo");
            trainPlanCourse = mBundle.getParcelable("trainPlanCourse");
            trainPlanCourseDetail = mBundle.getParcelable("trainPlanCourseDetail");
            pos = mBundle.getInt("pos");
            x = mBundle.getInt("x");
            y = mBundle.getInt("y");
            trainPlanId = mBundle.getLong("trainPlanId");

            completeTrainPlanCourse = mBundle.getParcelable("completeTrainPlanCourse");
            // A default of 0L keeps templateId non-null, so the mode check below can compare it
            // safely.
            templateId = mBundle.getLong("templateId", 0L);
            // An empty detail keeps later code, which reads its stages and action list without
            // null checks, from failing on a new course.
            if (trainPlanCourseDetail == null) {
                trainPlanCourseDetail = new TrainPlanCourseDetail();
            }
            // -1 marks a missing courseId, so trainPlanCourseAdd keeps its own value unless the
            // caller passed one.
            if (mBundle.getLong("courseId", -1L) != -1L) {
                trainPlanCourseAdd.setCourseId(mBundle.getLong("courseId", -1L));
            }
            courseType = mBundle.getInt("courseType", 0);
            // Stage selection is cleared on entry, so no stage starts out selected whatever state
            // the passed detail carried.
            for (CourseTemplateStage mCourseTemplateStage : trainPlanCourseDetail.getCourseStages()) {
                mCourseTemplateStage.setSelect(false);
            }
        }

        // Picks the mode: templateId 7 gives template mode; templateId 0 with no trainPlanCourse
        // gives training mode; templateId 0 with a trainPlanCourse leaves both flags false, which
        // is plain edit mode.
        if (templateId != 0) {
            isTemplate = true;
        } else {
            if (trainPlanCourse == null) {
                isTraining = true;
            }
        }
        toolbar.setTransparentTheme2();

        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        // Uses the saved course name as the title when there is one; otherwise builds a numbered
        // title from pos.
        if (trainPlanCourseDetail != null && trainPlanCourseDetail.getTrainPlanCourse() != null && !TextUtils.isEmpty(trainPlanCourseDetail.getTrainPlanCourse().getName())) {
            toolbar.getToolbar().setTitle(trainPlanCourseDetail.getTrainPlanCourse().getName());
        } else {
            toolbar.getToolbar().setTitle(String.format(_mActivity.getString(R.string.num_course), pos + 1));
        }

        // The adapter starts with no data and is filled by getDatas. It is told the template id,
        // the mode, the trainee id (-1 without a trainee) and whether the top fragment is a
        // TrainPlanCourseEditFragment.
        mAdapter = new TrainPlanCourseEditParentAdapterV2(null, trainPlanCourseDetail.getCourseTemplateId(), isTraining, clubTraineeInfo != null ? clubTraineeInfo.getId() : -1L, getTopFragment() instanceof TrainPlanCourseEditFragment);
        mLayoutManager = new LinearLayoutManager(_mActivity);
        rv.setLayoutManager(mLayoutManager);
        // Adds 10 dp spacing between list items, converted to pixels for this device.
        rv.addItemDecoration(new LinearSpaceItemDecoration(DensityUtils.dip2px(_mActivity, 10f)));
        rv.setAdapter(mAdapter);
        // The header is added before any data, so the name and notes views always sit above the
        // stage rows.
        mAdapter.addHeaderView(headerView);
        // The adapter keeps the RecyclerView and its layout manager so it can later find child
        // adapters and place recommendation data by position.
        mAdapter.setParentRv(rv);
        mAdapter.setParentLayoutManager(mLayoutManager);


        // Closing the custom keyboard also hides its close button, matching the pair shown by the
        // ShowKeyboardEvent handler.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customKeyboardView.close();
                ivClose.setVisibility(View.GONE);
                customKeyboardView.setVisibility(View.GONE);
            }
        });


        // Loads the action library up front; the search branch of the RecommendActionEvent handler
        // does nothing until this request has succeeded.
        getActions();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops event delivery once the view is destroyed; requests already in
        // flight still call back, which is why their callbacks check rv or _mActivity first.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ModifyActionOrGroupEvent mModifyActionOrGroupEvent) {
        // Entry point for row edits and deletes. Composited sub-action values are first written
        // back into the real action; the mode then decides whether a delete goes to the server or
        // is queued in trainPlanCourseAdd.
        isNeedHint = true;
        TrainPlanAction action = mModifyActionOrGroupEvent.getTrainPlanAction();
        if (action != null) {
            // A composited row is a clone made by getDatas whose actionIndex points at the real
            // action in the flat list. For example, a row with actionIndex 3 and subActionIndex 1
            // updates sub-action 1 of every group of list element 3, and action becomes that
            // element.
            if (action.isComposited()) {
                action = trainPlanCourseDetail.getTrainPlanAction().get(action.getActionIndex());
                for (TrainPlanGroup mTrainPlanGroup : action.getPlanGroup()) {
                    // A count is stored with the unit "次"; otherwise the keep time is stored with
                    // its own unit. If both are null, the number and unit are left as they are.
                    if (mModifyActionOrGroupEvent.getTrainPlanAction().getDoCount() != null) {
                        mTrainPlanGroup.getSubActions().get(mModifyActionOrGroupEvent.getTrainPlanAction().getSubActionIndex()).setNumber(mModifyActionOrGroupEvent.getTrainPlanAction().getDoCount());
                        mTrainPlanGroup.getSubActions().get(mModifyActionOrGroupEvent.getTrainPlanAction().getSubActionIndex()).setNumberUnit("次");
                    } else if (mModifyActionOrGroupEvent.getTrainPlanAction().getDoKeepTime() != null) {
                        mTrainPlanGroup.getSubActions().get(mModifyActionOrGroupEvent.getTrainPlanAction().getSubActionIndex()).setNumber(mModifyActionOrGroupEvent.getTrainPlanAction().getDoKeepTime());
                        mTrainPlanGroup.getSubActions().get(mModifyActionOrGroupEvent.getTrainPlanAction().getSubActionIndex()).setNumberUnit(mModifyActionOrGroupEvent.getTrainPlanAction().getDoKeepTimeUnit());
                    }
                    // Weight, right weight and weight unit are copied in every case, even when
                    // they are null.
                    mTrainPlanGroup.getSubActions().get(mModifyActionOrGroupEvent.getTrainPlanAction().getSubActionIndex()).setWeight(mModifyActionOrGroupEvent.getTrainPlanAction().getDoWeight());
                    mTrainPlanGroup.getSubActions().get(mModifyActionOrGroupEvent.getTrainPlanAction().getSubActionIndex()).setRightWeight(mModifyActionOrGroupEvent.getTrainPlanAction().getDoRightWeight());
                    mTrainPlanGroup.getSubActions().get(mModifyActionOrGroupEvent.getTrainPlanAction().getSubActionIndex()).setWeightUnit(mModifyActionOrGroupEvent.getTrainPlanAction().getDoWeightUnit());
                }
            }
        }
        // In training mode only deletes are handled here: a delete with a group removes that group
        // on the server, one without removes the whole action.
        if (isTraining) {//上课模式操作数据及提交数据直接修改trainPlanCourseDetail
            if (mModifyActionOrGroupEvent.isDelete()) {//删除
                if (action != null && mModifyActionOrGroupEvent.getTrainPlanGroup() != null) {
                    deleteTrainPlanGroupAction(action, mModifyActionOrGroupEvent.getTrainPlanGroup());
                } else if (action != null) {
                    deleteAction(action);
                }
            }

        } else {//编辑模式操作提交都在最后
            // Deleting a group in edit mode records the group id only when the group already has
            // one; a group that was never saved has a null id and nothing to delete on the server.
            if (mModifyActionOrGroupEvent.isDelete()) {//删除
                if (mModifyActionOrGroupEvent.isDeleteGroup()) {
                    if (mModifyActionOrGroupEvent.getTrainPlanGroup().getId() != null) {
                        trainPlanCourseAdd.getDeleteGroupId().add(mModifyActionOrGroupEvent.getTrainPlanGroup().getId());
                    }
                    // The owning action is queued so its remaining groups are saved with the
                    // course.
                    if (action != null) {
                        if (!trainPlanCourseAdd.getAction().contains(action)) {
                            trainPlanCourseAdd.getAction().add(action);
                        }
                    }
                } else {
                    // An action that was never saved (null id) is just dropped from the pending
                    // list; a saved one has its id queued for deletion. In both cases it leaves
                    // the visible flat list.
                    if (action != null) {
                        if (action.getId() == null) {
                            trainPlanCourseAdd.getAction().remove(action);
                        } else {
                            trainPlanCourseAdd.getDeleteActionId().add(action.getId());
                        }
                        trainPlanCourseDetail.getTrainPlanAction().remove(action);
                    }
                }
            } else {
                // Any non-delete change only queues the action for saving; the contains check
                // keeps it from being queued twice.
                if (action != null) {
                    if (!trainPlanCourseAdd.getAction().contains(action)) {
                        trainPlanCourseAdd.getAction().add(action);
                    }
                }
            }
            // The list is rebuilt only when the event asks for it, so an edit typed into a row
            // does not redraw the list under the user.
            if (mModifyActionOrGroupEvent.isUpdateData()) {
                getDatas();
            }
        }
    }


    /**
     * Shows the loading state and sends the current notes text, the polishing type and the trainee
     * name to the AI text polishing request. On success the notes text is replaced and the
     * replace/exit row appears; on failure the start button returns.
     */
    private void aiTextPolishing() {
        llAiChange.setVisibility(View.GONE);
        llAiLoading.setVisibility(View.VISIBLE);
        llAiOperate.setVisibility(View.GONE);
        TrainPlanRequestV2.getInstance().aiTextPolishing(_mActivity, TextPolishingType.LESSON_PLAN_NOTES.value(), edtComment.getText().toString(), clubTraineeInfo == null ? "" : clubTraineeInfo.getName(), new HttpCallBack() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                // The early return skips all view work when llAiOperate is null at the time the
                // callback arrives.
                if(llAiOperate == null){
                    return;
                }
                llAiChange.setVisibility(View.VISIBLE);
                llAiLoading.setVisibility(View.GONE);
                llAiOperate.setVisibility(View.GONE);
                // An error message containing this quota text opens the AI limit dialog; any other
                // failure is shown as an error toast.
                if (errMsg.contains("AI使用次数超限")) {
                    if (llAiChange != null) {
                        UIHelper.create().getAiLimitDialog(_mActivity);
                    }
                } else {
                    ViewInject.toastError(errMsg);
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if(llAiOperate == null){
                    return;
                }
                // The polished text overwrites the notes field; beforeAiTextPolishing still holds
                // the old text for tvExitAi.
                edtComment.setText(result);
                llAiChange.setVisibility(View.GONE);
                llAiLoading.setVisibility(View.GONE);
                llAiOperate.setVisibility(View.VISIBLE);
                setTextColor();
            }
        });
    }

    /**
     * Static, so its contents are shared by every instance of this class; setExistCombinedActions
     * refills it right before the combined-action dialog opens.
     */
    public static List<String> existCombinedActions = new ArrayList<>();

    /**
     * Static slot for the action that the next ReplaceActionEvent replaces; it must be set before
     * the event is posted, the ReplaceActionEvent handler returns when it is null, and nothing
     * here clears it after use.
     */
    public static TrainPlanAction replaceAction;

    /**
     * Training-mode reorder: sends the ids of one stage's actions, in the order given, to the
     * server. The local list is not reordered here, and success does nothing beyond closing the
     * progress dialog.
     */
    public void updateIndex(List<TrainPlanAction> mTrainPlanActions, int stage) {

        List<Long> addOrderId = new ArrayList<>();
        for (TrainPlanAction mTrainPlanAction : mTrainPlanActions) {
            addOrderId.add(mTrainPlanAction.getId());
        }
        showProgressDialog();
        TrainPlanRequest.getInstance().updateTrainPlanCourseActionOrder(_mActivity, trainPlanCourseDetail.getTrainPlanCourse().getId(), stage, addOrderId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
            }
        });
    }

    /**
     * 更新组数次数
     *
     * @param mTrainPlanAction
     * @param isDeleteGroup
     */
    public void updateGroupNum(TrainPlanAction mTrainPlanAction, boolean isDeleteGroup) {
        // Training-mode group count change: builds an edit payload from the action's current
        // values, sends it, and on success replaces the action's groups with the list the server
        // returns before rebuilding. For an action with 3 groups and isDeleteGroup false,
        // maxNumber is 3 and addOrSub is true.
        TrainPlanActionEdit trainPlanActionEdit = new TrainPlanActionEdit();
        trainPlanActionEdit.setGroups(mTrainPlanAction.getGroupCount());
        trainPlanActionEdit.setCount(mTrainPlanAction.getDoCount());
        trainPlanActionEdit.setMaxNumber(mTrainPlanAction.getPlanGroup().size());
        trainPlanActionEdit.setAddOrSub(!isDeleteGroup);
        trainPlanActionEdit.setKeepTime(mTrainPlanAction.getDoKeepTime());
        trainPlanActionEdit.setKeepTimeUnit(mTrainPlanAction.getDoKeepTimeUnit());
        trainPlanActionEdit.setRestTime(mTrainPlanAction.getDoRestTime());
        trainPlanActionEdit.setWeight(mTrainPlanAction.getDoWeight());
        trainPlanActionEdit.setWeightUnit(mTrainPlanAction.getDoWeightUnit());
        trainPlanActionEdit.setApparatus(mTrainPlanAction.getApparatus());
        // Sub-action values come from the first group only; an action with no groups sends none.
        if (mTrainPlanAction.getPlanGroup().size() > 0) {
            trainPlanActionEdit.setSubActions(mTrainPlanAction.getPlanGroup().get(0).getSubActions());
        }
        showProgressDialog();
        TrainPlanRequest.getInstance().editPlanAction(_mActivity, clubTraineeInfo == null ? -1L : clubTraineeInfo.getId(), mTrainPlanAction.getId(), trainPlanActionEdit, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (rv == null) {
                    return;
                }
                // The server reply is taken as the complete group list, so local groups are
                // replaced, not merged.
                List<TrainPlanGroup> trainPlanGroups = JsonUtils.listObject(result, new TypeToken<List<TrainPlanGroup>>() {
                }.getType());

                mTrainPlanAction.setPlanGroup(trainPlanGroups);

                getDatas();
            }
        });
    }


    /**
     * 更新动作次数组数休息时间
     *
     * @param mModifyBatchGroupEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ModifyBatchGroupEvent mModifyBatchGroupEvent) {
        // In training mode the change goes straight to updateGroupNum; in edit mode deleted groups
        // that have server ids are queued for deletion and the action is queued for saving.
        isNeedHint = true;
        if (isTraining) {
            updateGroupNum(mModifyBatchGroupEvent.getTrainPlanAction(), mModifyBatchGroupEvent.isDelete());
        } else {
            if (mModifyBatchGroupEvent.isDelete()) {
                // When isDelete is set, the event is expected to carry the removed groups; groups
                // without ids were never saved and are skipped.
                for (TrainPlanGroup mTrainPlanGroup : mModifyBatchGroupEvent.getTrainPlanGroups()) {
                    if (mTrainPlanGroup.getId() != null) {
                        trainPlanCourseAdd.getDeleteGroupId().add(mTrainPlanGroup.getId());
                    }
                }
                if (mModifyBatchGroupEvent.getTrainPlanAction() != null) {
                    if (!trainPlanCourseAdd.getAction().contains(mModifyBatchGroupEvent.getTrainPlanAction())) {
                        trainPlanCourseAdd.getAction().add(mModifyBatchGroupEvent.getTrainPlanAction());
                    }
                }
            } else {
                if (mModifyBatchGroupEvent.getTrainPlanAction() != null) {
                    if (!trainPlanCourseAdd.getAction().contains(mModifyBatchGroupEvent.getTrainPlanAction())) {
                        trainPlanCourseAdd.getAction().add(mModifyBatchGroupEvent.getTrainPlanAction());
                    }
                }
            }
        }
    }

    /**
     * 调整动作顺序
     *
     * @param mChangeActionIndexEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeActionIndexEvent mChangeActionIndexEvent) {
        // Training mode pushes the new order of the stage to the server. Edit mode uses the same
        // utility as setLooperFlag to carry the visible stage order into the flat list and the
        // pending list, then rebuilds the rows.
        isNeedHint = true;

        if (isTraining) {
            updateIndex(mChangeActionIndexEvent.getTrainPlanActions(), mChangeActionIndexEvent.getStage());
        } else {
            TrainPlanCourseOrderUtils.syncVisibleStageOrderToPendingList(mChangeActionIndexEvent.getTrainPlanActions(), trainPlanCourseDetail.getTrainPlanAction(), trainPlanCourseAdd.getAction());
            getDatas();
        }
    }

    /**
     * 替换动作
     *
     * @param mReplaceActionEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReplaceActionEvent mReplaceActionEvent) {
        // Replaces replaceAction with a new action built from the event's action detail. The new
        // action keeps the old stage and number. The pending list and the flat list are each
        // updated so the new action takes the old one's place.
        if (replaceAction == null) {
            return;
        }
        try {
            TrainPlanAction newTrainPlanAction = TrainPlanAction.fromDomain(mReplaceActionEvent.getActionDetail(), replaceAction.getStage(), replaceAction.getNumber());
            // Example: pending list [A, B, C] with unsaved B gives [A, N, C]; a saved action with
            // id 42 instead queues 42 for deletion and appends N to the pending list.
            if (replaceAction.getId() == null) {
                int index = trainPlanCourseAdd.getAction().indexOf(replaceAction);
                trainPlanCourseAdd.getAction().remove(replaceAction);
                if (index == -1) {
                    trainPlanCourseAdd.getAction().add(newTrainPlanAction);
                } else {
                    trainPlanCourseAdd.getAction().add(index, newTrainPlanAction);
                }
            } else {
                trainPlanCourseAdd.getDeleteActionId().add(replaceAction.getId());
                trainPlanCourseAdd.getAction().add(newTrainPlanAction);
            }
            // The new action takes the replaced action's position in the full list, or goes to the
            // end when the replaced action is not there. Exceptions are
            // swallowed, so a failed replace leaves the screen unchanged apart from what was
            // already applied.
            int index = trainPlanCourseDetail.getTrainPlanAction().indexOf(replaceAction);
            trainPlanCourseDetail.getTrainPlanAction().remove(replaceAction);
            trainPlanCourseDetail.getTrainPlanAction().add(index == -1 ? trainPlanCourseDetail.getTrainPlanAction().size() : index, newTrainPlanAction);
            getDatas();
        } catch (Exception e) {

        }
    }


    /**
     * 增加动作
     *
     * @param mSelectedActionEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectedActionEvent mSelectedActionEvent) {
        // Turns the picked action details into actions for selectedStage and numbers them after
        // the existing ones: with 4 actions present and 2 picked, they get numbers 5 and 6.
        isNeedHint = true;
        List<TrainPlanAction> trainPlanAction = TrainPlanAction.fromDomain(mSelectedActionEvent.getActionDetails(), selectedStage);
        for (int i = 0; i < trainPlanAction.size(); i++) {
            // Only an event that asks for expansion opens the new rows; otherwise they keep
            // whatever expand state fromDomain gives them.
            if (mSelectedActionEvent.isExpand()) {
                trainPlanAction.get(i).setExpand(true);
            }
            trainPlanAction.get(i).setNumber(trainPlanCourseDetail.getTrainPlanAction().size() + i + 1);

        }

        // Training mode sends the new actions with a starting number of the current count + 1 and
        // adds the actions the server returns; edit mode collapses the existing rows and adds the
        // new actions to both lists at once.
        if (isTraining) {
            addPlanAction(trainPlanAction, trainPlanCourseDetail.getTrainPlanAction().size() + 1);
        } else {
            for (TrainPlanAction mTrainPlanAction : trainPlanCourseDetail.getTrainPlanAction()) {
                mTrainPlanAction.setExpand(false);
            }
            trainPlanCourseAdd.getAction().addAll(trainPlanAction);
            trainPlanCourseDetail.getTrainPlanAction().addAll(trainPlanAction);
            getDatas();
        }
    }

    /**
     * 增加动作(推荐动作)
     *
     * @param mSelectedActionByAdviceEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectedActionByAdviceEvent mSelectedActionByAdviceEvent) {
        //判断特殊情况，自定义动作但是和以前已经选择过的重名了
        if (mSelectedActionByAdviceEvent.getTrainPlanAction().getActionId() == null) {
            // Only custom actions (null actionId) are checked: a name already present in the flat
            // list is refused with a toast, and nothing is added.
            boolean isSameName = false;
            for (TrainPlanAction mTrainPlanAction : trainPlanCourseDetail.getTrainPlanAction()) {
                if (mTrainPlanAction.getName().equals(mSelectedActionByAdviceEvent.getTrainPlanAction().getName())) {
                    isSameName = true;
                    break;
                }
            }
            if (isSameName) {
                ViewInject.toastError("该动作已存在");
                return;
            }
        }

        isNeedHint = true;
        // The recommended action is numbered after the current ones and added to both the pending
        // list and the flat list.
        mSelectedActionByAdviceEvent.getTrainPlanAction().setNumber(trainPlanCourseDetail.getTrainPlanAction().size() + 1);
        trainPlanCourseAdd.getAction().add(mSelectedActionByAdviceEvent.getTrainPlanAction());
        trainPlanCourseDetail.getTrainPlanAction().add(mSelectedActionByAdviceEvent.getTrainPlanAction());


        // Stage numbers are 1-based and map to the 0-based stage list, so stage 2 is
        // getCourseStages().get(1). Only that stage's rows are cleared and rebuilt.
        trainPlanCourseDetail.getCourseStages().get(mSelectedActionByAdviceEvent.getTrainPlanAction().getStage() - 1).getTrainPlanActions().clear();

        // Here index counts every action in the full list, as getDatas does, so actionIndex holds
        // the position in the full list. Only the added
        // action's stage is rebuilt and pushed to the adapter carried by the event, and no stage
        // sort is applied first.
        int index = 0;
        for (TrainPlanAction mTrainPlanAction : trainPlanCourseDetail.getTrainPlanAction()) {
            if (Objects.equals(mTrainPlanAction.getStage(), mSelectedActionByAdviceEvent.getTrainPlanAction().getStage())) {
                if (mTrainPlanAction.isComposited() && mTrainPlanAction.getPlanGroup().size() > 0 && mTrainPlanAction.getPlanGroup().get(0).getSubActions().size() > 0) {
                    TrainPlanGroup mTrainPlanGroup = mTrainPlanAction.getPlanGroup().get(0);//取第一组
                    int subActionIndex = 0;
                    for (CompositedActionSubAction mCompositedActionSubAction : mTrainPlanGroup.getSubActions()) {
                        TrainPlanAction trainPlanAction1 = null;
                        try {
                            trainPlanAction1 = mTrainPlanAction.clone();
                        } catch (CloneNotSupportedException e) {
                        }
                        trainPlanAction1.setActionIndex(index);
                        // Marks sub-action rows by position: 3 sub-actions give START, IN, END; 2
                        // give START, END; a single one gives only START, since the first branch
                        // is tested before the last.
                        if (subActionIndex == 0) {
                            trainPlanAction1.setCompositedFlag(ActionLooperType.START.value());
                        } else if (subActionIndex == mTrainPlanAction.getPlanGroup().get(0).getSubActions().size() - 1) {
                            trainPlanAction1.setCompositedFlag(ActionLooperType.END.value());
                        } else {
                            trainPlanAction1.setCompositedFlag(ActionLooperType.IN.value());
                        }
                        trainPlanAction1.setCompositedName(trainPlanAction1.getName());
                        trainPlanAction1.setName(mCompositedActionSubAction.getName());
                        trainPlanAction1.setDoCount(mCompositedActionSubAction.getNumber());
                        trainPlanAction1.setDoWeight(mCompositedActionSubAction.getWeight());
                        trainPlanAction1.setDoWeightUnit(mCompositedActionSubAction.getWeightUnit());
                        trainPlanAction1.setDoRightWeight(mCompositedActionSubAction.getRightWeight());
                        // doCount was already set from the number above, so for a time unit both
                        // doCount and doKeepTime carry that number.
                        if (mCompositedActionSubAction.getNumberUnit().equals("次")) {
                            trainPlanAction1.setDoCount(mCompositedActionSubAction.getNumber());
                        } else {
                            trainPlanAction1.setDoKeepTime(mCompositedActionSubAction.getNumber());
                        }
                        trainPlanAction1.setDoKeepTimeUnit(mCompositedActionSubAction.getNumberUnit());
                        subActionIndex++;
                        trainPlanCourseDetail.getCourseStages().get(mSelectedActionByAdviceEvent.getTrainPlanAction().getStage() - 1).getTrainPlanActions().add(trainPlanAction1);
                    }
                } else {
                    mTrainPlanAction.setActionIndex(index);
                    trainPlanCourseDetail.getCourseStages().get(mSelectedActionByAdviceEvent.getTrainPlanAction().getStage() - 1).getTrainPlanActions().add(mTrainPlanAction);
                }
            }
            index++;
        }

        // The rebuilt rows go to the child adapter carried by the event, not to the parent
        // adapter.
        mSelectedActionByAdviceEvent.getmAdapter().setNewData(trainPlanCourseDetail.getCourseStages().get(mSelectedActionByAdviceEvent.getTrainPlanAction().getStage() - 1).getTrainPlanActions());
    }

    /**
     * 获取最近历史记录
     *
     * @param mGetHistoryDataEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetHistoryDataEvent mGetHistoryDataEvent) {
        // Loads the trainee's last recorded groups for the row's actionId and stores them as the
        // action's history, opened, before rebuilding the rows.
        showProgressDialog();
        TrainPlanRequest.getInstance().getLastTimeGroups(_mActivity, clubTraineeInfo == null ? -1L : clubTraineeInfo.getId(), mGetHistoryDataEvent.getTrainPlanAction().getActionId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (rv == null) {
                    return;
                }
                List<TrainPlanGroup> trainPlanGroups = JsonUtils.listObject(result, new TypeToken<List<TrainPlanGroup>>() {
                }.getType());

                mGetHistoryDataEvent.getTrainPlanAction().setPlanGroupHistory(trainPlanGroups);
                mGetHistoryDataEvent.getTrainPlanAction().setHistoryExpand(true);
                getDatas();
            }
        });
    }

    /**
     * 取消超级组
     *
     * @param mCancelLooperEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CancelLooperEvent mCancelLooperEvent) {
        // Training mode sends a single loop pair of start and end ids to setLooper2Server with
        // isCreate false and stage 0. Edit mode queues both boundary actions so they are saved
        // with the course.
        if (isTraining) {
            List<LoopAction> loopActions = new ArrayList<>();
            LoopAction loopAction = new LoopAction();
            loopAction.setLoopStartActionId(mCancelLooperEvent.getStartLooperAction().getId());
            loopAction.setLoopEndActionId(mCancelLooperEvent.getEndLooperAction().getId());
            loopActions.add(loopAction);
            setLooper2Server(loopActions, mCancelLooperEvent.getStartLooperAction(), mCancelLooperEvent.getEndLooperAction(), false, mCancelLooperEvent.getAdapterV2(), 0);
        } else {
            if (!trainPlanCourseAdd.getAction().contains(mCancelLooperEvent.getStartLooperAction())) {
                trainPlanCourseAdd.getAction().add(mCancelLooperEvent.getStartLooperAction());
            }
            if (!trainPlanCourseAdd.getAction().contains(mCancelLooperEvent.getEndLooperAction())) {
                trainPlanCourseAdd.getAction().add(mCancelLooperEvent.getEndLooperAction());
            }
        }


    }

    /**
     * 请求加入计划
     *
     * @param trainPlanActions
     * @param number
     */
    public void addPlanAction(List<TrainPlanAction> trainPlanActions, int number) {
        // Adds actions on the server, starting at the given number, and appends the actions
        // returned in the reply to the flat list; the locally built objects themselves are not
        // added.
        showProgressDialog();
        TrainPlanRequest.getInstance().addPlanActions(_mActivity, clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(), this.trainPlanCourseDetail.getTrainPlanCourse().getId(), trainPlanActions, number, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (rv == null) {
                    return;
                }
                List<TrainPlanAction> actions = JsonUtils.listObject(result, new TypeToken<List<TrainPlanAction>>() {
                }.getType());

                trainPlanCourseDetail.getTrainPlanAction().addAll(actions);

                getDatas();
            }
        });
    }

    /**
     * 请求删除动作
     *
     * @param trainPlanAction
     */
    public void deleteAction(TrainPlanAction trainPlanAction) {
        // The action leaves the local list only after the server confirms the delete, so a failed
        // request leaves the row in place.
        showProgressDialog();
        TrainPlanRequest.getInstance().deletePlanAction(_mActivity, clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(), trainPlanAction.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (rv == null) {
                    return;
                }
                trainPlanCourseDetail.getTrainPlanAction().remove(trainPlanAction);

                getDatas();
            }
        });
    }

    /**
     * 删除训练中动作组
     *
     * @param trainPlanAction
     * @param trainPlanGroup
     */
    public void deleteTrainPlanGroupAction(TrainPlanAction trainPlanAction, TrainPlanGroup trainPlanGroup) {
        // After the server deletes the group, the local count goes down by one and the group is
        // removed; for example 4 groups become 3.
        showProgressDialog();
        TrainPlanRequest.getInstance().deletePlanGroup(_mActivity, clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(), trainPlanGroup.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (rv == null) {
                    return;
                }
                trainPlanAction.setGroupCount(trainPlanAction.getGroupCount() - 1);
                trainPlanAction.getPlanGroup().remove(trainPlanGroup);
                getDatas();
            }
        });
    }


    /**
     * 头部
     */
    public void headerView() {
        // Inflates the header without a parent, binds its views and wires the AI buttons. bindView
        // calls it, so it runs before initData adds the header to the adapter.
        headerView = LayoutInflater.from(_mActivity).inflate(R.layout.v2_train_course_edit_top, null);
        llTheme = (LinearLayout) headerView.findViewById(R.id.ll_theme);
        llAi = (LinearLayout) headerView.findViewById(R.id.ll_ai);
        llAiChange = headerView.findViewById(R.id.llAiChange);
        llAiLoading = headerView.findViewById(R.id.llAiLoading);
        llAiOperate = headerView.findViewById(R.id.llAiOperate);
        tvReplace = headerView.findViewById(R.id.tvReplace);
        tvExitAi = headerView.findViewById(R.id.tvExitAi);
        edtName = (ClearEditText2) headerView.findViewById(R.id.edt_name);
        edtComment = headerView.findViewById(R.id.edt_comment);
        llAi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The course id comes from trainPlanCourse when present and otherwise from the
                // detail's course, together with the current name and notes text.
                AiSuggestionBottomSheetDialog.newInstance(clubTraineeInfo, trainPlanId, courseType, pos, trainPlanCourse != null ? trainPlanCourse.getId() : trainPlanCourseDetail.getTrainPlanCourse().getId(), edtName.getText().toString(), edtComment.getText().toString()).showNow(getChildFragmentManager(), "aiSuggestionBottomSheetDialog");
            }
        });
        // Without a trainee the AI polishing button stays hidden.
        if (clubTraineeInfo == null) {
            llAiChange.setVisibility(View.GONE);
        }
        llAiChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is saved before the request so tvExitAi can restore it.
                beforeAiTextPolishing = edtComment.getText().toString();
                aiTextPolishing();
            }
        });
        tvReplace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the polished text and returns the header to its starting state.
                llAiChange.setVisibility(View.VISIBLE);
                llAiLoading.setVisibility(View.GONE);
                llAiOperate.setVisibility(View.GONE);
            }
        });
        tvExitAi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts back the text saved before polishing, discarding the AI result.
                edtComment.setText(beforeAiTextPolishing);
                llAiChange.setVisibility(View.VISIBLE);
                llAiLoading.setVisibility(View.GONE);
                llAiOperate.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Training mode needs exactly two selected actions, since getLooperAction builds a pair only
     * then; any other count shows a toast. Edit mode marks the loop locally through setLooperFlag.
     */
    private void confirmCreateLooper(int stage, TrainPlanCourseEditAdapterV2 adapterV2) {
        if (isTraining) {
            List<LoopAction> loopActions = new ArrayList<>();
            getLooperAction(adapterV2, loopActions);
            if (loopActions.size() == 0) {
                ViewInject.toastError("请选择循环开始动作和结束动作");
                return;
            }
            setLooper2Server(loopActions, null, null, true, adapterV2, stage);
        } else {
            setLooperFlag(adapterV2);
        }
    }

    /**
     * Has an empty body in this class, so calls to it do nothing here unless a subclass overrides
     * it.
     */
    public void setLooper2Server(List<LoopAction> loopActions, TrainPlanAction startLooperAction, TrainPlanAction endLooperAction, boolean isCreate, TrainPlanCourseEditAdapterV2 adapterV2, int stage){

    }

    /**
     * Starts creating a loop or a combined action from the rows selected in the current stage's
     * child adapter. At least two rows must be selected, and they are sorted by action index
     * first, so the first selected is the earliest in the list.
     */
    private void create(boolean isLoop) {
        TrainPlanCourseEditAdapterV2 adapterV2 = mAdapter.getEditAdapter(rv);
        if (adapterV2 == null) {
            ViewInject.toastError("数据错误");
            return;
        }
        if (adapterV2.getSelectedActions().size() <= 1) {
            ViewInject.toastError("请先选择至少2个动作");
            return;
        }
        Collections.sort(adapterV2.getSelectedActions(), new TrainPlanActionIndexComparator());

        if (isLoop) {

            // The chosen rest time is written to every selected action before the loop is created;
            // the stage is taken from the child adapter's first row.
            UIHelper.create().getRestTimeDialog(_mActivity, true, 0, 0, 90, new CallBack() {
                @Override
                public void finish(int restTime) {
                    super.finish(restTime);
                    for (int i = 0; i < adapterV2.getSelectedActions().size(); i++) {
                        adapterV2.getSelectedActions().get(i).setDoRestTime(restTime);
                    }
                    confirmCreateLooper(adapterV2.getItem(0).getStage(), adapterV2);
                }
            });

        } else {
            // selectedStage and the existing combined-action names are set before the dialog
            // opens; the dialog reports back through its static callback.
            selectedStage = adapterV2.getItem(0).getStage();
            setExistCombinedActions();
            SetCombinedActionDialog.getNewInstance(_mActivity, true, null, adapterV2.getSelectedActions());
            SetCombinedActionDialog.callBack = new CallBack() {

                @Override
                public void finish(String message, int sets, int restTime) {
                    super.finish(message, sets, restTime);
                    // Builds a composited action detail from the dialog's name, set count and rest
                    // time, with one sub-detail per selected action in sorted order.
                    ActionDetail combinedActionDetail = new ActionDetail();
                    combinedActionDetail.setName(message);
                    combinedActionDetail.setComposited(true);
                    combinedActionDetail.setGroups(sets);
                    combinedActionDetail.setRestTime(restTime);
                    for (TrainPlanAction mTrainPlanAction : adapterV2.getSelectedActions()) {
                        ActionSubDetail mActionSubDetail = ActionSubDetail.toActionSubDetail(mTrainPlanAction);
                        combinedActionDetail.getActionSubDetails().add(mActionSubDetail);
                    }

                    // replaceAction must be set before the post because the ReplaceActionEvent
                    // handler reads it; the earliest selected action is replaced by the
                    // combination, and every other selected action is then posted to the
                    // ModifyActionOrGroupEvent handler.
                    replaceAction = adapterV2.getSelectedActions().get(0);
                    EventBus.getDefault().post(new ReplaceActionEvent(combinedActionDetail));

                    adapterV2.getSelectedActions().remove(0);
                    for (TrainPlanAction mTrainPlanAction : adapterV2.getSelectedActions()) {
                        EventBus.getDefault().post(new ModifyActionOrGroupEvent(true, mTrainPlanAction));
                    }
                    // Clears the selection, rebuilds the rows, deselects in the parent adapter and
                    // hides the operate bar.
                    adapterV2.getSelectedActions().clear();
                    getDatas();
                    mAdapter.selectAction(-1);
                    llOperate.setVisibility(View.GONE);
                }

                @Override
                public void finish(ActionDetail actionDetail) {
                    super.finish(actionDetail);
                    // Same sequence as above, but the dialog supplies a ready action detail.
                    replaceAction = adapterV2.getSelectedActions().get(0);
                    EventBus.getDefault().post(new ReplaceActionEvent(actionDetail));

                    adapterV2.getSelectedActions().remove(0);
                    for (TrainPlanAction mTrainPlanAction : adapterV2.getSelectedActions()) {
                        EventBus.getDefault().post(new ModifyActionOrGroupEvent(true, mTrainPlanAction));
                    }
                    adapterV2.getSelectedActions().clear();
                    getDatas();
                    mAdapter.selectAction(-1);
                    llOperate.setVisibility(View.GONE);
                }

            };
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    /**
     * Binds the screen views, wires the loop and combine buttons and builds the header; it must
     * run before initData, which uses all of these.
     */
    public void bindView(View view) {
        toolbar = (CustomToolBar) view.findViewById(R.id.toolbar);
        rv = (RecyclerView) view.findViewById(R.id.rv);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        customKeyboardView = (CustomKeyboardView) view.findViewById(R.id.custom_keyboard);
        llOperate = (LinearLayout) view.findViewById(R.id.ll_operate);
        tvCreateLoop = (TextView) view.findViewById(R.id.tv_create_loop);
        tvCreateCompose = (TextView) view.findViewById(R.id.tv_create_compose);
        tvCreateLoop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create(true);
            }
        });
        tvCreateCompose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create(false);
            }
        });
        headerView();
    }


    /**
     * Stage last chosen by an AddActionEvent, a RecommendActionEvent or create(false); the
     * SelectedActionEvent handler and recommendActions read it, and it keeps its old value until
     * one of these sets it again.
     */
    public int selectedStage;

    /**
     * 设置本课已经存在的组合动作名
     */
    private void setExistCombinedActions() {
        // Collects the names of composited actions in the flat list into the shared static list,
        // replacing what it held.
        existCombinedActions.clear();
        for (TrainPlanAction mTrainPlanAction : trainPlanCourseDetail.getTrainPlanAction()) {
            if (mTrainPlanAction.isComposited()) {
                existCombinedActions.add(mTrainPlanAction.getName());
            }
        }
    }

    /**
     * Last parsed recommendation list handed to the adapter.
     */
    List<ActionDetail> recommendActions = new ArrayList<>();

    /**
     * 获取推荐动作
     */
    public void recommendActions(int position) {
        // A cached stage is parsed from its stored JSON and shown at once; otherwise a course with
        // a courseId is needed to request recommendations, and the reply is cached and shown.
        if (recommendActionMap.containsKey(selectedStage)) {
            recommendActions = JsonUtils.arrayListObject(recommendActionMap.get(selectedStage), new TypeToken<List<ActionDetail>>() {
            }.getType());
            mAdapter.setAdviceData(rv, recommendActions, position);
            return;
        }
        TrainPlanCourse course = trainPlanCourse != null ? trainPlanCourse : trainPlanCourseDetail.getTrainPlanCourse();
        // Without a course or its courseId, no request is made and nothing is shown.
        if (course == null || course.getCourseId() == null) {
            return;
        }
        TrainPlanRequest.getInstance().recommendActions(_mActivity, clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(), course.getCourseId(), selectedStage, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (_mActivity == null) {
                    return;
                }
                // Raw JSON is cached, so every later hit parses a new list.
                recommendActionMap.put(selectedStage, result);
                recommendActions = JsonUtils.arrayListObject(result, new TypeToken<List<ActionDetail>>() {
                }.getType());

                mAdapter.setAdviceData(rv, recommendActions, position);

            }
        });
    }

    /**
     * Latest search hits; the rename branch of the RecommendActionEvent handler looks for an exact
     * name match only among these.
     */
    List<ActionDetail> searchActionList = new ArrayList<>();

    /**
     * 搜索动作
     */

    Action actionList;

    /**
     * Fetches the full action library once; actionList stays null until this succeeds.
     */
    public void getActions() {
        ActionRequest.getInstance().getActionList(_mActivity, false, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (_mActivity == null) {
                    return;
                }
                // actionList is the only source the search branch filters.
                actionList = JsonUtils.object(result, Action.class);

            }
        });
    }

    String searchActionStr;//搜索的动作字符串

    /**
     * 添加动作(推荐或搜索)
     *
     * @param mRecommendActionEvent
     */
    @Subscribe
    public void onEvent(RecommendActionEvent mRecommendActionEvent) {
        // No subscribe thread mode is set, so this runs on the posting thread. An empty search
        // shows stage recommendations, a non-empty one filters the library, and a rename turns the
        // typed text into a replacement action.
        selectedStage = mRecommendActionEvent.getStage();
        searchActionStr = mRecommendActionEvent.getSearch();
        if (TextUtils.isEmpty(searchActionStr)) {//没有搜索动作
            recommendActions(mRecommendActionEvent.getPosition());
        } else {//有搜索动作
            // Searches before the library has loaded end here without results.
            if (actionList == null || actionList.getActions() == null) {
                return;
            }

            List<ActionDetail> searchActionList2 = new ArrayList<>();
            // The search text is lowercased once so each match test is case-insensitive.
            String search = searchActionStr.toLowerCase();
            boolean hasExactMatch = false;
            for (ActionDetail mActionDetail : actionList.getActions()) {
                // Results are capped at six, in action-list order. Matching is a case-insensitive
                // substring test on name, pinyin or short pinyin. Once full, scanning goes on only
                // until an exact name match is in it.
                if (searchActionList2.size() >= 6 && hasExactMatch) {
                    break;
                }
                String name = mActionDetail.getName().toLowerCase();
                String pinyin = mActionDetail.getPinyin().toLowerCase();
                String shortPinyin = mActionDetail.getShortPinyin().toLowerCase();
                if (name.contains(search) || pinyin.contains(search) || shortPinyin.contains(search)) {
                    boolean exact = name.equals(search);
                    // Example: with eight matches and the only exact name match eighth, the first
                    // six fill the list, the seventh is skipped, the eighth replaces slot 5, and
                    // the next pass stops, leaving matches 1 to 5 plus the exact one.
                    if (searchActionList2.size() < 6) {
                        searchActionList2.add(mActionDetail);
                    } else if (exact) {
                        searchActionList2.set(5, mActionDetail);
                    }
                    hasExactMatch |= exact;
                }
            }
            searchActionList = searchActionList2;
            // The typed text replaces an existing row. Only the up to six search hits, which hold
            // any exact match, are checked for an exact, case-insensitive name match. A match
            // reuses that library action.
            // Otherwise a new custom action is built from the same values.
            if (mRecommendActionEvent.isChangeActionName()) {
                boolean isExist2 = false;
                ActionDetail actionDetail2 = null;
                for (ActionDetail mActionDetail : searchActionList) {

                    if (mActionDetail.getName().equalsIgnoreCase(mRecommendActionEvent.getSearch())) {
                        isExist2 = true;
                        actionDetail2 = mActionDetail;
                        break;
                    }
                }
                // The row being renamed becomes replaceAction before either branch posts a
                // ReplaceActionEvent.
                replaceAction = mRecommendActionEvent.getTrainPlanAction();
                // A library match keeps its own details but takes the row's group count, weight
                // and count or keep time.
                if (isExist2) {
                    actionDetail2.setGroups(mRecommendActionEvent.getTrainPlanAction().getGroupCount());

                    actionDetail2.setWeight(mRecommendActionEvent.getTrainPlanAction().getDoWeight());
                    actionDetail2.setWeightUnit(mRecommendActionEvent.getTrainPlanAction().getDoWeightUnit());
                    if (mRecommendActionEvent.getTrainPlanAction().getDoCount() != null) {
                        actionDetail2.setNumberPerGroup(mRecommendActionEvent.getTrainPlanAction().getDoCount());
                        actionDetail2.setNumberUnitPerGroup("次");
                    } else {
                        actionDetail2.setNumberPerGroup(mRecommendActionEvent.getTrainPlanAction().getDoKeepTime());
                        actionDetail2.setNumberUnitPerGroup(mRecommendActionEvent.getTrainPlanAction().getDoKeepTimeUnit());
                    }
                    EventBus.getDefault().post(new ReplaceActionEvent(actionDetail2));
                    ViewInject.showMatchActionToast(actionDetail2.getName());
                } else {
                    //用户输入新动作

                    ActionDetail newActionDetail = new ActionDetail();
                    // A custom action uses the typed text as its name and copies rest time, group
                    // count, count or keep time and weight from the row.
                    newActionDetail.setName(mRecommendActionEvent.getSearch());
                    newActionDetail.setComposited(false);
                    newActionDetail.setRestTime(mRecommendActionEvent.getTrainPlanAction().getDoRestTime());
                    newActionDetail.setGroups(mRecommendActionEvent.getTrainPlanAction().getGroupCount());
                    if (mRecommendActionEvent.getTrainPlanAction().getDoCount() != null) {
                        newActionDetail.setNumberPerGroup(mRecommendActionEvent.getTrainPlanAction().getDoCount());
                        newActionDetail.setNumberUnitPerGroup("次");
                    } else {
                        newActionDetail.setNumberPerGroup(mRecommendActionEvent.getTrainPlanAction().getDoKeepTime());
                        newActionDetail.setNumberUnitPerGroup(mRecommendActionEvent.getTrainPlanAction().getDoKeepTimeUnit());
                    }
                    newActionDetail.setWeight(mRecommendActionEvent.getTrainPlanAction().getDoWeight());
                    newActionDetail.setWeightUnit(mRecommendActionEvent.getTrainPlanAction().getDoWeightUnit());
                    EventBus.getDefault().post(new ReplaceActionEvent(newActionDetail));

                }
            } else {
                // Without a rename, the hits are shown as choices at the event's position.
                mAdapter.setAdviceData(rv, searchActionList, mRecommendActionEvent.getPosition());
            }

        }
    }

    /**
     * 添加动作
     *
     * @param mAddActionEvent
     */
    @Subscribe
    public void onEvent(AddActionEvent mAddActionEvent) {
        // The stage is stored so that the SelectedActionEvent handler builds the picked actions
        // for it.
        selectedStage = mAddActionEvent.getStage();
        ActionListActivity2.getNewInstance(_mActivity, 1, "", mAddActionEvent.getStageName(), mAddActionEvent.getCourseTemplateId());
    }


    /**
     * True only when the keyboard was hidden before this show, so the list scrolls once per
     * opening and not on every field change.
     */
    boolean isScrollToEditText = false;
    Handler mHandler = new Handler();

    /**
     * 滚动列表，使输入框露出在键盘上方
     */
    private void scrollToEditText(View view) {
        // Scrolls the list by the gap between the field's top and a target point the field's
        // height plus 100 px above the bottom of the list's visible area. Example: offset 900,
        // visible height 1200, field 60 gives 900 - 1040 = -140, a scroll of 140 px the other way.
        if (rv != null && view != null) {
            int[] viewLocation = new int[2];
            view.getLocationInWindow(viewLocation);
            int[] rvLocation = new int[2];
            rv.getLocationInWindow(rvLocation);
            int offsetY = viewLocation[1] - rvLocation[1];
            Rect rect = new Rect();
            rv.getGlobalVisibleRect(rect);
            int scrollY = offsetY - (rect.height() - view.getHeight() - 100);
            if (scrollY != 0) {
                rv.smoothScrollBy(0, scrollY);
            }
        }
    }

    /**
     * A hide event hides the keyboard and its close button; a show event sets the keyboard type,
     * unit, weights and key listener each time, and scrolls to the field only when the keyboard
     * was hidden before.
     */
    @Subscribe
    public void onEvent(ShowKeyboardEvent showKeyboardEvent) {
        if (!showKeyboardEvent.isShow()) {
            customKeyboardView.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
            return;
        }
        if (customKeyboardView.getVisibility() == View.GONE) {
            isScrollToEditText = true;
        } else {
            isScrollToEditText = false;
        }
        customKeyboardView.setVisibility(View.VISIBLE);
        ivClose.setVisibility(View.VISIBLE);
        customKeyboardView.setKeyboardType(showKeyboardEvent.getKeyboardType(), showKeyboardEvent.getUnit(), showKeyboardEvent.getWeight(), showKeyboardEvent.getRightWeight());
        customKeyboardView.setOnKeyboardClickListener(showKeyboardEvent.getKeyboardClickListener());

        //显示键盘的时候滚动到editText上边
        if (isScrollToEditText) {
            // The delay gives the layout time to place the now-visible keyboard before positions
            // are measured.
            customKeyboardView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollToEditText(showKeyboardEvent.getView());
                }
            }, 200);
        }

    }

    /**
     * Applies the rest time from the event's position in the flat list forward, up to and
     * including the first action whose loop flag is END. Example: position 2 with END at 4 sets
     * indexes 2, 3 and 4; with no END it runs to the end.
     */
    @Subscribe
    public void onEvent(RestTimeEvent mRestTimeEvent) {
        for (int i = mRestTimeEvent.getItemPos(); i < trainPlanCourseDetail.getTrainPlanAction().size(); i++) {
            trainPlanCourseDetail.getTrainPlanAction().get(i).setDoRestTime(mRestTimeEvent.getRestTime());
            if (trainPlanCourseDetail.getTrainPlanAction().get(i).getLoopFlag() == ActionLooperType.END.value()) {
                break;
            }
        }
        getDatas();
    }

    /**
     * Showing the operate bar hides the custom keyboard, so the two never show together.
     */
    @Subscribe
    public void onEvent(ShowBottomButtonEvent mShowBottomButtonEvent) {
        if (mShowBottomButtonEvent.isShow()) {
            customKeyboardView.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
            llOperate.setVisibility(View.VISIBLE);
        } else {
            llOperate.setVisibility(View.GONE);
        }


    }

    @Subscribe
    public void onEvent(SetExistCombinedActionsEvent setExistCombinedActionsEvent) {
        setExistCombinedActions();
    }

    /**
     * 编辑组合动作事件
     *
     * @param combineActionEditEvent
     */
    @Subscribe
    public void onEvent(CombineActionEditEvent combineActionEditEvent) {
        // Applies an edited combined action to the real action, found through the row's
        // actionIndex: name, group count and rest time, then groups are added or removed to match
        // the count and every unfinished group gets the action's values.
        TrainPlanAction action = trainPlanCourseDetail.getTrainPlanAction().get(combineActionEditEvent.getTrainPlanAction().getActionIndex());
        action.setName(combineActionEditEvent.getTrainPlanAction().getCompositedName());
        action.setGroupCount(combineActionEditEvent.getTrainPlanAction().getGroupCount());
        action.setDoRestTime(combineActionEditEvent.getTrainPlanAction().getDoRestTime());
        boolean isDelete = false;
        // Edit mode appends groups numbered after the old count, so 3 to 5 adds groups 4 and 5;
        // training mode adds none here and leaves the increase to the batch event posted at the
        // end.
        if (action.getGroupCount() > combineActionEditEvent.getBeforeCount()) {
            int addCount = action.getGroupCount() - combineActionEditEvent.getBeforeCount();
            if (!isTraining) {
                for (int i = 0; i < addCount; i++) {
                    TrainPlanGroup trainPlanGroup = TrainPlanGroup.fromDomain(action, combineActionEditEvent.getBeforeCount() + i + 1);
                    action.getPlanGroup().add(trainPlanGroup);
                }
                EventBus.getDefault().post(ModifyBatchGroupEvent.builder().trainPlanAction(action).build());
            }
        } else if (action.getGroupCount() < combineActionEditEvent.getBeforeCount()) {
            // Groups are picked from the last one down to index 1, so the first group is never
            // removed. Example: 5 groups cut to 3 picks indexes 4 and 3; in training mode a group
            // with a situation is skipped and the next lower one taken.
            int deleteCount = combineActionEditEvent.getBeforeCount() - action.getGroupCount();
            List<TrainPlanGroup> deleteGroups = new ArrayList<>();
            if (isTraining) {
                for (int i = action.getPlanGroup().size() - 1; i > 0; i--) {
                    if (deleteCount > deleteGroups.size() && action.getPlanGroup().get(i).getSituation() == null) {
                        deleteGroups.add(action.getPlanGroup().get(i));
                    }
                }
                // In training mode, when too few unfinished groups can be removed, a toast is
                // shown and the handler returns.
                if (deleteCount != deleteGroups.size()) {
                    ViewInject.toastError("已完成动作组不可删除");
                    return;
                }
                isDelete = true;
            } else {
                for (int i = action.getPlanGroup().size() - 1; i > 0; i--) {
                    if (deleteCount > deleteGroups.size()) {
                        deleteGroups.add(action.getPlanGroup().get(i));
                    }
                }
                for (TrainPlanGroup mTrainPlanGroup : deleteGroups) {
                    action.getPlanGroup().remove(mTrainPlanGroup);
                }
                EventBus.getDefault().post(ModifyBatchGroupEvent.builder().isDelete(true).trainPlanAction(action).trainPlanGroups(deleteGroups).build());
            }
        }
        // Groups with a situation keep their values; all others take the action's weight, rest,
        // keep time, count and apparatus.
        for (TrainPlanGroup trainPlanGroup : action.getPlanGroup()) {
            if (trainPlanGroup.getSituation() != null) {
                continue;
            }
            trainPlanGroup.setDoWeight(action.getDoWeight());
            trainPlanGroup.setDoWeightUnit(action.getDoWeightUnit());
            trainPlanGroup.setDoRestTime(action.getDoRestTime());
            trainPlanGroup.setDoKeepTimeUnit(action.getDoKeepTimeUnit());
            trainPlanGroup.setDoKeepTime(action.getDoKeepTime());
            trainPlanGroup.setDoCount(action.getDoCount());
            trainPlanGroup.setDoApparatus(action.getApparatus());
        }

        // Training mode sends the change through a batch event, which reaches updateGroupNum; edit
        // mode posts a ModifyActionOrGroupEvent for the action.
        if (isTraining) {
            EventBus.getDefault().post(ModifyBatchGroupEvent.builder().isDelete(isDelete).trainPlanAction(action).deleteOrAddCount(0).updateData(true).build());
        } else {
            EventBus.getDefault().post(new ModifyActionOrGroupEvent(false, action, true));
        }


    }


    @Subscribe
    public void onEvent(RemoveCombinedActionEvent removeCombinedActionEvent) {
        // Splits a composited action into separate actions, one per sub-action of its first group,
        // numbered on from its own number: number 4 with 3 sub-actions gives 4, 5 and 6. The
        // static replaceAction is set to this composite.
        replaceAction = removeCombinedActionEvent.getAction();
        try {
            if (replaceAction.getPlanGroup() == null || replaceAction.getPlanGroup().isEmpty() || replaceAction.getPlanGroup().get(0).getSubActions() == null) {
                return;
            }
            List<TrainPlanAction> combinedAction = new ArrayList<>();
            int number = replaceAction.getNumber();
            for (CompositedActionSubAction mCompositedActionSubAction : replaceAction.getPlanGroup().get(0).getSubActions()) {
                TrainPlanAction newTrainPlanAction = TrainPlanAction.fromDomain(replaceAction, mCompositedActionSubAction, replaceAction.getStage(), number);
                combinedAction.add(newTrainPlanAction);
                number++;
            }
            // An unsaved composite is replaced in place in the pending list; a saved one has its
            // id queued for deletion and the new actions appended.
            if (replaceAction.getId() == null) {
                int index = trainPlanCourseAdd.getAction().indexOf(replaceAction);
                trainPlanCourseAdd.getAction().remove(replaceAction);
                if (index == -1) {
                    trainPlanCourseAdd.getAction().addAll(combinedAction);
                } else {
                    trainPlanCourseAdd.getAction().addAll(index, combinedAction);
                }
            } else {
                if (trainPlanCourseAdd.getDeleteActionId() != null) {
                    trainPlanCourseAdd.getDeleteActionId().add(replaceAction.getId());
                }
                trainPlanCourseAdd.getAction().addAll(combinedAction);
            }
            // actionIndex is the position in the flat list set by the last getDatas, so the new
            // actions take the composite's exact slot.
            int index = replaceAction.getActionIndex();
            trainPlanCourseDetail.getTrainPlanAction().remove(index);
            trainPlanCourseDetail.getTrainPlanAction().addAll(index, combinedAction);
            getDatas();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Paints tvReplace with a horizontal two-color gradient spanning the measured width of its
     * text; CLAMP repeats the end colors past either edge.
     */
    private void setTextColor() {
        String text = tvReplace.getText().toString();
        // 添加文本颜色
        float width = tvReplace.getPaint().measureText(text);
        // The shader runs from x 0 to the text width on one row, so the colors change left to
        // right only.
        LinearGradient linearGradient = new LinearGradient(
                0.f,
                0.f, width, 0.f, Color.parseColor("#B69CFF"), Color.parseColor("#5386FF"), Shader.TileMode.CLAMP);
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(text).setShader(linearGradient);
        tvReplace.setText(spanUtils.create());
    }

    @Subscribe
    public void onEvent(DeleteSubActionEvent deleteSubActionEvent) {
        // Removes one sub-action from a combined action, found through the row's actionIndex, at
        // the same index in every group so the groups stay aligned. With exactly two sub-actions
        // left the delete is refused; with three, deleting index 1 leaves two.
        TrainPlanAction action = trainPlanCourseDetail.getTrainPlanAction().get(deleteSubActionEvent.getTrainPlanAction().getActionIndex());
        try {
            if (action.getPlanGroup() == null || action.getPlanGroup().isEmpty() || action.getPlanGroup().get(0).getSubActions() == null) {
                return;
            }
            if (action.getPlanGroup().get(0).getSubActions().size() == 2) {
                ViewInject.toastError("超级组至少保留2个动作");
                return;
            }
            for (TrainPlanGroup trainPlanGroup : action.getPlanGroup()) {
                trainPlanGroup.getSubActions().remove(deleteSubActionEvent.getSubActionIndex());
            }
            getDatas();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the earliest selected action START and the latest END, then moves all selected rows
     * together after the first one. Example: stage rows [A, B, C, D, E] with B and D selected
     * become [A, B, D, C, E].
     */
    public void setLooperFlag(TrainPlanCourseEditAdapterV2 adapterV2) {

        Collections.sort(adapterV2.getSelectedActions(), new TrainPlanActionIndexComparator());

        adapterV2.getSelectedActions().get(0).setLoopFlag(ActionLooperType.START.value());
        adapterV2.getSelectedActions().get(adapterV2.getSelectedActions().size() - 1).setLoopFlag(ActionLooperType.END.value());


        List<TrainPlanAction> buff = adapterV2.getSelectedActions();
        List<TrainPlanAction> sortData = adapterV2.getData();
        List<TrainPlanAction> data = new ArrayList<>();
        // Rows before the first selected one keep their places, all selected rows follow in sorted
        // order, then the remaining rows in their old order.
        int startLooperIndex = sortData.indexOf(buff.get(0));
        for (int i = 0; i < startLooperIndex; i++) {
            TrainPlanAction trainPlanAction1 = sortData.get(i);
            if (!buff.contains(trainPlanAction1)) {
                data.add(trainPlanAction1);
            }
        }
        data.addAll(buff);
        for (int i = startLooperIndex + 1; i < sortData.size(); i++) {
            TrainPlanAction trainPlanAction1 = sortData.get(i);
            if (!buff.contains(trainPlanAction1)) {
                data.add(trainPlanAction1);
            }
        }

        // Edit mode carries the new stage order into the flat list and the pending list; training
        // mode only rebuilds from the flat list.
        if (!isTraining) {
            TrainPlanCourseOrderUtils.syncVisibleStageOrderToPendingList(data, trainPlanCourseDetail.getTrainPlanAction(), trainPlanCourseAdd.getAction());
        }

        getDatas();
        llOperate.setVisibility(View.GONE);
        mAdapter.selectAction(-1);
        // Forces a full redraw after the rebuild so the new loop marks show.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 按阶段整理动作，组合动作拆分为子动作显示
     */
    public void getDatas() {
        // Sorts the flat list with the stage comparator, clears every stage, and adds each action
        // to its 1-based stage; a composited action becomes one clone per sub-action of its first
        // group. index counts flat actions, so all clones of a composite share its actionIndex and
        // differ by subActionIndex.
        if (trainPlanCourseDetail != null || trainPlanCourseDetail.getCourseStages().size() == 0) {
            Collections.sort(trainPlanCourseDetail.getTrainPlanAction(), new TrainPlanActionStageComparator());
            for (CourseTemplateStage mCourseTemplateStage : trainPlanCourseDetail.getCourseStages()) {
                mCourseTemplateStage.getTrainPlanActions().clear();
            }
            int index = 0;
            for (TrainPlanAction mTrainPlanAction : trainPlanCourseDetail.getTrainPlanAction()) {
                if (mTrainPlanAction.isComposited() && mTrainPlanAction.getPlanGroup().size() > 0 && mTrainPlanAction.getPlanGroup().get(0).getSubActions().size() > 0) {
                    int subActionIndex = 0;
                    for (CompositedActionSubAction mCompositedActionSubAction : mTrainPlanAction.getPlanGroup().get(0).getSubActions()) {
                        TrainPlanAction trainPlanAction1 = null;
                        try {
                            trainPlanAction1 = mTrainPlanAction.clone();
                        } catch (CloneNotSupportedException e) {
                        }
                        // Each sub-action row shows the sub-action's own photo, not the
                        // composite's.
                        trainPlanAction1.setResourceUrl(mCompositedActionSubAction.getPhotoUrl());
                        trainPlanAction1.setActionIndex(index);
                        if (subActionIndex == 0) {
                            trainPlanAction1.setCompositedFlag(ActionLooperType.START.value());
                        } else if (subActionIndex == mTrainPlanAction.getPlanGroup().get(0).getSubActions().size() - 1) {
                            trainPlanAction1.setCompositedFlag(ActionLooperType.END.value());
                        } else {
                            trainPlanAction1.setCompositedFlag(ActionLooperType.IN.value());
                        }
                        trainPlanAction1.setCompositedName(trainPlanAction1.getName());
                        trainPlanAction1.setName(mCompositedActionSubAction.getName());
                        trainPlanAction1.setDoCount(mCompositedActionSubAction.getNumber());
                        trainPlanAction1.setDoWeight(mCompositedActionSubAction.getWeight());
                        trainPlanAction1.setDoWeightUnit(mCompositedActionSubAction.getWeightUnit());
                        trainPlanAction1.setDoRightWeight(mCompositedActionSubAction.getRightWeight());
                        if (mCompositedActionSubAction.getNumberUnit().equals("次")) {
                            trainPlanAction1.setDoCount(mCompositedActionSubAction.getNumber());
                        } else {
                            trainPlanAction1.setDoKeepTime(mCompositedActionSubAction.getNumber());
                        }
                        trainPlanAction1.setDoKeepTimeUnit(mCompositedActionSubAction.getNumberUnit());
                        // subActionIndex lets edit and delete handlers find the same sub-action in
                        // every group.
                        trainPlanAction1.setSubActionIndex(subActionIndex);
                        subActionIndex++;
                        // Example: A in stage 1 and composite C with 3 sub-actions in stage 2 give
                        // stage 1 [A idx 0] and stage 2 [C START idx 1, C IN idx 1, C END idx 1].
                        trainPlanCourseDetail.getCourseStages().get(mTrainPlanAction.getStage() - 1).getTrainPlanActions().add(trainPlanAction1);
                    }
                } else {
                    mTrainPlanAction.setActionIndex(index);
                    trainPlanCourseDetail.getCourseStages().get(mTrainPlanAction.getStage() - 1).getTrainPlanActions().add(mTrainPlanAction);
                }
                index++;
            }
            // The parent adapter receives the whole stage list, each stage carrying its rebuilt
            // rows.
            mAdapter.setNewData(trainPlanCourseDetail.getCourseStages());
        }
    }

    /**
     * Builds a loop pair only when exactly two actions are selected, sorted so the earlier one is
     * the start; any other count adds nothing, which confirmCreateLooper reports with a toast.
     */
    public void getLooperAction(TrainPlanCourseEditAdapterV2 adapterV2, List<LoopAction> loopActions) {
        if (adapterV2.getSelectedActions().size() == 2) {
            Collections.sort(adapterV2.getSelectedActions(), new TrainPlanActionIndexComparator());

            LoopAction loopAction = new LoopAction();
            loopAction.setLoopStartActionId(adapterV2.getSelectedActions().get(0).getId());
            loopAction.setLoopEndActionId(adapterV2.getSelectedActions().get(1).getId());
            loopActions.add(loopAction);
        }
    }
}
