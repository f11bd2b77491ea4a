/*
 * A screen fragment for editing the actions of one training course, grouped into stages and shown
 * through mAdapter. initData reads the arguments and picks a mode. When no template id and no
 * trainPlanCourse are passed, isTraining is set and each edit goes straight to the server through
 * TrainPlanRequest. Otherwise edits are collected in trainPlanCourseAdd (actions to save, plus
 * action and group ids to delete) and applied to trainPlanCourseDetail in memory. EventBus events
 * from the list and the action picker drive the edits, and most of them end in getDatas, which
 * rebuilds the stage lists. Loops are made by createLooper, then confirmCreateLooper, which checks
 * the selection with isValidLooper and then either submits it through setLooper2Server or flags
 * the actions locally.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.train.TrainPlanCourseEditAdapter;
import com.tortelin.trainer.assistant.adapter.train3.TrainPlanActionListAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.callback.CreateLooperListener;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplateStage;
import com.tortelin.trainer.assistant.domain.train.CompleteTrainPlanCourse;
import com.tortelin.trainer.assistant.domain.train.LoopAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanActionEdit;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourse;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseAdd;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.enums.trainplan.ActionLooperType;
import com.tortelin.trainer.assistant.events.train.AddActionEvent;
import com.tortelin.trainer.assistant.events.train.CancelLooperEvent;
import com.tortelin.trainer.assistant.events.train.ChangeActionIndexEvent;
import com.tortelin.trainer.assistant.events.train.GetHistoryDataEvent;
import com.tortelin.trainer.assistant.events.train.ModifyActionOrGroupEvent;
import com.tortelin.trainer.assistant.events.train.ModifyBatchGroupEvent;
import com.tortelin.trainer.assistant.events.train.ReplaceActionEvent;
import com.tortelin.trainer.assistant.events.train.SelectedActionEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.ui.action2.ActionListActivity2;
import com.tortelin.trainer.assistant.utils.TrainPlanActionIndexComparator;
import com.tortelin.trainer.assistant.utils.TrainPlanActionStageComparator;
import com.tortelin.trainer.assistant.widget.CreateLooperView;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseCourseEditFragmentNew extends BaseFragment {
    int x, y;
    /**
     * Source of every action shown on screen. initData replaces a missing one with an empty
     * instance, and getDatas regroups its action list into its stages.
     */
    public TrainPlanCourseDetail trainPlanCourseDetail;
    public ClubTraineeInfo clubTraineeInfo;
    //当前是第几节课
    public int pos;
    public int courseType = 0;
    //修改增加完成截课使用
    public CompleteTrainPlanCourse completeTrainPlanCourse;
    /**
     * Passed in by the caller. With a template id of 0, a null value here is what turns on
     * isTraining.
     */
    public TrainPlanCourse trainPlanCourse;
    //记录trainPlanId
    public Long trainPlanId;
    /**
     * Pending change set used when not in training mode. Actions are added with contains checks so
     * each appears once, and deleted ids are collected in its two delete lists.
     */
    public TrainPlanCourseAdd trainPlanCourseAdd = new TrainPlanCourseAdd();
    public CustomToolBar toolbar;
    public RecyclerView rv;
    //模板的id
    public Long templateId;
    public View vMaskName;
    public View vMaskConfirm;
    public View vMaskBottom;
    /**
     * 是否是操作训练计划中的课程，为true时改动直接提交服务器
     */
    public boolean isTraining = false;
    //是否需要提示保存信息
    public boolean isNeedHint = false;
    //是否是从模板进来
    public boolean isTemplate = false;
    //添加动作时选中的阶段
    public int selectedStage;
    /**
     * Shows trainPlanCourseDetail's stages. It is built with no data, and only getDatas fills it.
     */
    TrainPlanActionListAdapter mAdapter;
    /**
     * Besides the confirm button, the HTTP success callbacks below return early without touching
     * data when this is null.
     */
    TextView tvConfirm;
    /**
     * 替换哪个动作
     */
    public static TrainPlanAction replaceAction;


    /**
     * Must run before initData and the loop methods, which use these views. Only vMaskName is
     * null-checked later, so the layout must provide the other masks and tv_confirm.
     */
    public void bindView(View rootView) {
        toolbar = rootView.findViewById(R.id.toolbar);
        rv = rootView.findViewById(R.id.rv);
        vMaskName = rootView.findViewById(R.id.v_mask_name);
        vMaskConfirm = rootView.findViewById(R.id.v_mask_confirm);
        vMaskBottom = rootView.findViewById(R.id.v_mask_bottom);
        tvConfirm = rootView.findViewById(R.id.tv_confirm);
    }

    public void initWidget() {
    }

    /**
     * Registers with EventBus before anything else; onDestroyView undoes this. Needs bindView to
     * have run, because it configures toolbar and rv.
     */
    public void initData() {
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            trainPlanCourse = bundle.getParcelable("trainPlanCourse");
            trainPlanCourseDetail = bundle.getParcelable("trainPlanCourseDetail");
            pos = bundle.getInt("pos");
            x = bundle.getInt("x");
            y = bundle.getInt("y");
            //记录trainPlanId
            trainPlanId = bundle.getLong("trainPlanId");
            //修改增加完成截课使用
            completeTrainPlanCourse = bundle.getParcelable("completeTrainPlanCourse");
            //记录模板id
            templateId = bundle.getLong("templateId", 0);
            // Guarantees a non-null detail, because the adapter constructor below and getDatas
            // both dereference it.
            if (trainPlanCourseDetail == null)
                trainPlanCourseDetail = new TrainPlanCourseDetail();
            //记录课程id
            if (bundle.getLong("courseId", -1) != -1)
                trainPlanCourseAdd.setCourseId(bundle.getLong("courseId", -1));
            courseType = bundle.getInt("courseType", 0);
        }
        // Mode choice: a template id of 0 with no trainPlanCourse sets isTraining; a template id
        // of 0 with a course sets neither flag; any non-zero template id sets isTemplate and
        // leaves isTraining false.
        if (templateId == 0L) {
            if (trainPlanCourse == null)
                isTraining = true;
        } else
            isTemplate = true;
        toolbar.setBlackTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });
        // Uses the course name when there is one. Otherwise the title is the num_course string
        // formatted with pos + 1, so pos 0 gives course number 1.
        if (trainPlanCourseDetail != null && trainPlanCourseDetail.getTrainPlanCourse() != null && !TextUtils.isEmpty(trainPlanCourseDetail.getTrainPlanCourse().getName())) {
            toolbar.getToolbar().setTitle(trainPlanCourseDetail.getTrainPlanCourse().getName());
        } else
            toolbar.getToolbar().setTitle(String.format(_mActivity.getString(R.string.num_course), pos + 1));
        // Data starts as null and is filled later by getDatas. A missing trainee is passed as -1,
        // and the last argument tells whether the top fragment is a TrainPlanCourseEditFragment.
        mAdapter = new TrainPlanActionListAdapter(null, trainPlanCourseDetail.getCourseTemplateId(), isTraining, clubTraineeInfo != null ? clubTraineeInfo.getId() : -1, getTopFragment() instanceof TrainPlanCourseEditFragment);
        rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        rv.setAdapter(mAdapter);
        // Routes the adapter's loop buttons to this fragment. Cancel clears the current selection
        // before leaving loop mode.
        mAdapter.setCreateLooperListener(new CreateLooperListener() {
            @Override
            public void create(int position, TrainPlanCourseEditAdapter adapter) {
                createLooper(position, adapter);
            }

            @Override
            public void confirm(int position, TrainPlanCourseEditAdapter adapter, CreateLooperView createLooperView) {
                confirmCreateLooper(position, adapter, createLooperView);
            }

            @Override
            public void cancel(int position, TrainPlanCourseEditAdapter adapter) {
                adapter.clearLooperSelect();
                cancelLooper(position, adapter);
            }
        });
    }

    /**
     * Does nothing beyond the toast that isValidLooper shows when the selection is rejected.
     */
    private void confirmCreateLooper(int position, TrainPlanCourseEditAdapter adapter, CreateLooperView createLooperView) {
        if (isValidLooper(adapter)) {
            if (isTraining) {//如果是正常课程的编辑则需要看是否需要刷新等操作
                // Hides the confirm button while the loop is submitted; showAllCreateLooperView
                // brings it back on both branches below.
                tvConfirm.setVisibility(View.GONE);
                List<LoopAction> actionIds = new ArrayList<>();
                getLooperAction(adapter, actionIds);
                // getLooperAction fills the list only when exactly two actions are selected.
                // isValidLooper accepts exactly two, so this branch is not expected to be taken.
                if (actionIds.size() == 0) {
                    showAllCreateLooperView();
                    ViewInject.toastError("请选择循环开始动作和结束动作");
                    return;
                } else {//设置服务器的值
                    showAllCreateLooperView();
                    setLooper2Server(actionIds, null, null, true, adapter, position, createLooperView);
                }
            } else {//如果是已完成和模板
                // For templates and completed courses, flags the two actions in memory, leaves
                // selection mode, restores the views and resets the loop widget to its create
                // state.
                setLooperFlag(adapter);
                cancelLooper(position, adapter);
                showAllCreateLooperView();
                createLooperView.showCreateUI();
            }
        }
    }

    /**
     * 提交循环的创建或取消，默认不做处理
     */
    public void setLooper2Server(List<LoopAction> looperActionIds, TrainPlanAction startLooperAction, TrainPlanAction endLooperAction, boolean isCreate, TrainPlanCourseEditAdapter adapter, int position, CreateLooperView createLooperView) {
    }

    /**
     * The confirm button is visible only in training mode, so other modes always end with it
     * hidden.
     */
    private void showAllCreateLooperView() {
        if (isTraining) {
            tvConfirm.setVisibility(View.VISIBLE);
        } else {
            tvConfirm.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only when exactly two actions are selected, and sorts the list the adapter returns
     * using TrainPlanActionIndexComparator. The earlier action gets the START flag and the later
     * one gets END. Outside training mode both are also queued in trainPlanCourseAdd so the flags
     * are saved.
     */
    public void setLooperFlag(TrainPlanCourseEditAdapter adapter) {
        if (adapter.getSelectedActions().size() == 2) {
            //按照顺序进行排列
            Collections.sort(adapter.getSelectedActions(), new TrainPlanActionIndexComparator());
            adapter.getSelectedActions().get(0).setLoopFlag(ActionLooperType.START.value());
            adapter.getSelectedActions().get(1).setLoopFlag(ActionLooperType.END.value());
            if (!isTraining) {
                for (TrainPlanAction trainPlanAction : adapter.getSelectedActions()) {
                    if (!trainPlanCourseAdd.getAction().contains(trainPlanAction)) {
                        trainPlanCourseAdd.getAction().add(trainPlanAction);
                    }
                }
            }
        }
    }

    /**
     * Adds one LoopAction holding the ids of the earlier and the later selected action, after the
     * same index sort. With any other selection size the list stays unchanged.
     */
    public void getLooperAction(TrainPlanCourseEditAdapter adapter, List<LoopAction> actionIds) {
        if (adapter.getSelectedActions().size() == 2) {
            //按照顺序进行排列
            Collections.sort(adapter.getSelectedActions(), new TrainPlanActionIndexComparator());
            LoopAction loopAction = new LoopAction();
            loopAction.setLoopStartActionId(adapter.getSelectedActions().get(0).getId());
            loopAction.setLoopEndActionId(adapter.getSelectedActions().get(1).getId());
            actionIds.add(loopAction);
        }
    }

    /**
     * Accepts exactly two selected actions with no existing loop boundary between them. The scan
     * runs from the first action's position up to, but not including, the second's. For example,
     * with selections at positions 2 and 5, positions 2, 3 and 4 are checked, and a START or END
     * flag there clears the selection and rejects it as a nested loop.
     */
    public boolean isValidLooper(TrainPlanCourseEditAdapter adapter) {
        if (adapter.getSelectedActions().size() != 2) {
            ViewInject.toastError("请选择循环开始动作和结束动作");
            return false;
        } else {
            Collections.sort(adapter.getSelectedActions(), new TrainPlanActionIndexComparator());
            int index1 = adapter.getData().indexOf(adapter.getSelectedActions().get(0));
            int index2 = adapter.getData().indexOf(adapter.getSelectedActions().get(1));
            for (int i = index1; i < index2; i++) {
                if (adapter.getData().get(i).getLoopFlag() == ActionLooperType.START.value() || adapter.getData().get(i).getLoopFlag() == ActionLooperType.END.value()) {
                    ViewInject.toastError("不可嵌套循环");
                    adapter.clearLooperSelect();
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Turns on selection mode in the passed adapter, while the row switch goes through mAdapter.
     * The confirm mask is shown only in training mode.
     */
    public void createLooper(int position, TrainPlanCourseEditAdapter adapter) {
        adapter.setCreateLooper(true);
        if (vMaskName != null)
            vMaskName.setVisibility(View.VISIBLE);
        if (isTraining)
            vMaskConfirm.setVisibility(View.VISIBLE);
        vMaskBottom.setVisibility(View.VISIBLE);
        mAdapter.createLooper(position, true, rv);
    }

    /**
     * Leaves selection mode and hides all three masks whatever the mode, reversing createLooper.
     */
    public void cancelLooper(int position, TrainPlanCourseEditAdapter adapter) {
        adapter.setCreateLooper(false);
        if (vMaskName != null)
            vMaskName.setVisibility(View.GONE);
        vMaskBottom.setVisibility(View.GONE);
        vMaskConfirm.setVisibility(View.GONE);
        mAdapter.createLooper(position, false, rv);
    }

    /**
     * Rebuilds the stage lists from the flat action list: it sorts by stage, empties every stage,
     * then appends each action to the stage at index stage - 1. Stages are therefore 1-based, so a
     * stage 2 action lands in getCourseStages().get(1), and a stage outside 1..count throws
     * IndexOutOfBoundsException. Nothing happens when the course has no stages.
     */
    public void getDatas() {
        if (trainPlanCourseDetail != null && trainPlanCourseDetail.getCourseStages().size() != 0) {
            Collections.sort(trainPlanCourseDetail.getTrainPlanAction(), new TrainPlanActionStageComparator());
            //需要清楚掉rv中的数据
            for (CourseTemplateStage courseTemplateStage : trainPlanCourseDetail.getCourseStages()) {
                courseTemplateStage.getTrainPlanActions().clear();
            }
            for (TrainPlanAction trainPlanAction : trainPlanCourseDetail.getTrainPlanAction()) {
                trainPlanCourseDetail.getCourseStages().get(trainPlanAction.getStage() - 1).getTrainPlanActions().add(trainPlanAction);
            }
            mAdapter.setNewData(trainPlanCourseDetail.getCourseStages());
        }
    }

    /**
     * Sends new actions to the server, numbered from startNum, with -1 when there is no trainee.
     * The locally built objects are never added; only the actions the server returns are appended
     * and shown.
     */
    public void addPlanAction(List<TrainPlanAction> trainPlanActions, int startNum) {
        showProgressDialog();
        TrainPlanRequest.getInstance().addPlanActions(_mActivity, clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(), trainPlanCourseDetail.getTrainPlanCourse().getId(), trainPlanActions, startNum, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (tvConfirm == null) return;
                List<TrainPlanAction> trainPlanAction = JsonUtils.listObject(json, new TypeToken<List<TrainPlanAction>>() {
                }.getType());
                trainPlanCourseDetail.getTrainPlanAction().addAll(trainPlanAction);
                getDatas();
            }
        });
    }

    /**
     * 更新动作序号
     *
     * @param changeActionIndexEvent
     * @param stage
     */
    public void updateIndex(List<TrainPlanAction> changeActionIndexEvent, int stage) {
        List<Long> ids = new ArrayList<>();
        for (TrainPlanAction trainPlanAction : changeActionIndexEvent) {
            ids.add(trainPlanAction.getId());
        }
        showProgressDialog();
        TrainPlanRequest.getInstance().updateTrainPlanCourseActionOrder(_mActivity, trainPlanCourseDetail.getTrainPlanCourse().getId(), stage, ids, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    /**
     * 更新一组的次数
     *
     * @param trainPlanAction
     */
    public void updateGroupNum(TrainPlanAction trainPlanAction, boolean isDelete) {
        final TrainPlanActionEdit trainPlanActionEdit = new TrainPlanActionEdit();
        trainPlanActionEdit.setGroups(trainPlanAction.getGroupCount());
        trainPlanActionEdit.setCount(trainPlanAction.getDoCount());
        trainPlanActionEdit.setMaxNumber(trainPlanAction.getPlanGroup().size());
        trainPlanActionEdit.setAddOrSub(!isDelete);
        trainPlanActionEdit.setKeepTime(trainPlanAction.getDoKeepTime());
        trainPlanActionEdit.setKeepTimeUnit(trainPlanAction.getDoKeepTimeUnit());
        trainPlanActionEdit.setRestTime(trainPlanAction.getDoRestTime());
        trainPlanActionEdit.setWeight(trainPlanAction.getDoWeight());
        trainPlanActionEdit.setWeightUnit(trainPlanAction.getDoWeightUnit());
        trainPlanActionEdit.setApparatus(trainPlanAction.getApparatus());
        if (trainPlanAction.getPlanGroup().size() > 0)
            trainPlanActionEdit.setSubActions(trainPlanAction.getPlanGroup().get(0).getSubActions());
        showProgressDialog();
        TrainPlanRequest.getInstance().editPlanAction(_mActivity, clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(), trainPlanAction.getId(), trainPlanActionEdit, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (tvConfirm == null) return;
                List<TrainPlanGroup> trainPlanGroups = JsonUtils.listObject(json, new TypeToken<List<TrainPlanGroup>>() {
                }.getType());
                // Replaces the action's groups with the list returned by the server rather than
                // changing them locally.
                trainPlanAction.setPlanGroup(trainPlanGroups);
                getDatas();
            }
        });
    }


    /**
     * 删除计划里的动作
     *
     * @param trainPlanAction
     */
    public void deleteAction(TrainPlanAction trainPlanAction) {
        showProgressDialog();
        TrainPlanRequest.getInstance().deletePlanAction(_mActivity, clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(), trainPlanAction.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (tvConfirm == null) return;
                trainPlanCourseDetail.getTrainPlanAction().remove(trainPlanAction);
                getDatas();
            }
        });
    }

    /**
     * 删除计划里的动作分组
     *
     * @param trainPlanAction
     */
    public void deleteTrainPlanGroupAction(TrainPlanAction trainPlanAction, TrainPlanGroup trainPlanGroup) {
        showProgressDialog();
        TrainPlanRequest.getInstance().deletePlanGroup(_mActivity, clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(), trainPlanGroup.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (tvConfirm == null) return;
                trainPlanAction.setGroupCount(trainPlanAction.getGroupCount() - 1);
                trainPlanAction.getPlanGroup().remove(trainPlanGroup);
                getDatas();
            }
        });
    }

    /**
     * Unregisters so a destroyed view no longer receives events.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the posting thread, since no threadMode is given. It stores the stage so the
     * following SelectedActionEvent places the picked actions in it, then opens the action picker.
     */
    @Subscribe
    public void onEven(AddActionEvent event) {
        selectedStage = event.getStage();
        ActionListActivity2.getNewInstance(_mActivity, 1, "", event.getStageName(), event.getCourseTemplateId());
    }

    /**
     * In training mode only deletions are handled: a group is deleted when both action and group
     * are given, otherwise the action is deleted. Edits do nothing in this mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ModifyActionOrGroupEvent event) {
        isNeedHint = true;
        if (isTraining) {
            if (event.isDelete()) {
                if (event.getTrainPlanAction() != null && event.getTrainPlanGroup() != null)
                    deleteTrainPlanGroupAction(event.getTrainPlanAction(), event.getTrainPlanGroup());
                else if (event.getTrainPlanAction() != null)
                    deleteAction(event.getTrainPlanAction());
            }
        } else {
            if (event.isDelete()) {//删除动作或者动作组
                // A group with a null id was never saved, so only server-side groups are queued
                // for deletion. The parent action is queued for saving so its remaining groups are
                // sent.
                if (event.isDeleteGroup()) {
                    if (event.getTrainPlanGroup().getId() != null) {
                        trainPlanCourseAdd.getDeleteGroupId().add(event.getTrainPlanGroup().getId());
                    }
                    if (event.getTrainPlanAction() != null && !trainPlanCourseAdd.getAction().contains(event.getTrainPlanAction())) {
                        trainPlanCourseAdd.getAction().add(event.getTrainPlanAction());
                    }
                } else {
                    if (event.getTrainPlanAction() != null) {
                        // An action without an id exists only in the pending list, so dropping it
                        // there is enough. A saved action is queued for deletion instead. Either
                        // way it leaves the displayed list.
                        if (event.getTrainPlanAction().getId() == null) {//如果没有id说明刚刚添加进来的需要删除
                            trainPlanCourseAdd.getAction().remove(event.getTrainPlanAction());
                        } else {
                            trainPlanCourseAdd.getDeleteActionId().add(event.getTrainPlanAction().getId());
                        }
                        trainPlanCourseDetail.getTrainPlanAction().remove(event.getTrainPlanAction());
                    }
                }
            } else {//编辑动作或者动作组
                // Edits to a group or action only mark the action for saving; the change itself is
                // already on the object.
                if (event.getTrainPlanAction() != null && !trainPlanCourseAdd.getAction().contains(event.getTrainPlanAction())) {
                    trainPlanCourseAdd.getAction().add(event.getTrainPlanAction());
                }
            }
            getDatas();
        }
    }

    /**
     * Training mode sends the new order at once. Otherwise each reordered action is queued for
     * saving. Neither branch calls getDatas or sets isNeedHint.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeActionIndexEvent changeActionIndexEvent) {
        if (isTraining) {
            updateIndex(changeActionIndexEvent.getTrainPlanActions(), changeActionIndexEvent.getStage());
        } else {
            for (TrainPlanAction trainPlanAction : changeActionIndexEvent.getTrainPlanActions()) {
                if (!trainPlanCourseAdd.getAction().contains(trainPlanAction)) {
                    trainPlanCourseAdd.getAction().add(trainPlanAction);
                }
            }
        }
    }

    /**
     * Training mode sends the new group count through updateGroupNum. Otherwise deleted groups
     * that have ids are queued, and the action is marked for saving in both the delete and add
     * cases.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ModifyBatchGroupEvent modifyBatchGroupEvent) {
        isNeedHint = true;
        if (isTraining) {
            updateGroupNum(modifyBatchGroupEvent.getTrainPlanAction(), modifyBatchGroupEvent.isDelete());
        } else {
            if (modifyBatchGroupEvent.isDelete()) {
                for (TrainPlanGroup trainPlanGroup : modifyBatchGroupEvent.getTrainPlanGroups()) {
                    if (trainPlanGroup.getId() != null) {
                        trainPlanCourseAdd.getDeleteGroupId().add(trainPlanGroup.getId());
                    }
                }
                if (modifyBatchGroupEvent.getTrainPlanAction() != null && !trainPlanCourseAdd.getAction().contains(modifyBatchGroupEvent.getTrainPlanAction())) {
                    trainPlanCourseAdd.getAction().add(modifyBatchGroupEvent.getTrainPlanAction());
                }
            } else if (modifyBatchGroupEvent.getTrainPlanAction() != null && !trainPlanCourseAdd.getAction().contains(modifyBatchGroupEvent.getTrainPlanAction())) {
                trainPlanCourseAdd.getAction().add(modifyBatchGroupEvent.getTrainPlanAction());
            }
            getDatas();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReplaceActionEvent replaceActionEvent) {
        if (replaceAction == null) return;
        try {
            TrainPlanAction trainPlanAction = TrainPlanAction.fromDomain(replaceActionEvent.getActionDetail(), replaceAction.getStage(), replaceAction.getNumber());
            // An unsaved action is swapped in place in the pending list, or appended if it was not
            // there. A saved one has its id queued for deletion, and the new action is appended.
            if (replaceAction.getId() == null) {//如果是新添加的则直接删除了
                int index = trainPlanCourseAdd.getAction().indexOf(replaceAction);
                trainPlanCourseAdd.getAction().remove(replaceAction);
                if (index == -1)
                    trainPlanCourseAdd.getAction().add(trainPlanAction);
                else
                    trainPlanCourseAdd.getAction().add(index, trainPlanAction);
            } else {
                trainPlanCourseAdd.getDeleteActionId().add(replaceAction.getId());
                trainPlanCourseAdd.getAction().add(trainPlanAction);
            }
            // The replacement keeps the old action's position in the displayed list, or is
            // appended if it was not found. Any exception
            // in this block ends the handler without calling getDatas().
            int index = trainPlanCourseDetail.getTrainPlanAction().indexOf(replaceAction);
            trainPlanCourseDetail.getTrainPlanAction().remove(replaceAction);
            if (index == -1)
                trainPlanCourseDetail.getTrainPlanAction().add(trainPlanAction);
            else
                trainPlanCourseDetail.getTrainPlanAction().add(index, trainPlanAction);
            getDatas();
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Numbers continue after the current actions. With 4 actions and 2 picked, the new ones get
     * numbers 5 and 6, and 5 is also the startNum sent in training mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectedActionEvent actionSet) {
        isNeedHint = true;
        List<TrainPlanAction> trainPlanActions = TrainPlanAction.fromDomain(actionSet.getActionDetails(), selectedStage);
        int i = 0;
        for (TrainPlanAction trainPlanAction : trainPlanActions) {
            i++;
            trainPlanAction.setNumber(trainPlanCourseDetail.getTrainPlanAction().size() + i);
        }
        // In training mode nothing is added locally; addPlanAction appends whatever the server
        // returns. Otherwise the actions are added both to the pending set and to the display.
        if (isTraining) {
            addPlanAction(trainPlanActions, trainPlanCourseDetail.getTrainPlanAction().size() + 1);
        } else {
            trainPlanCourseAdd.getAction().addAll(trainPlanActions);
            trainPlanCourseDetail.getTrainPlanAction().addAll(trainPlanActions);
            getDatas();
        }
    }


    /**
     * Looks up previous groups by the action's getActionId rather than by the plan action's own
     * id. On success it stores them as history and expands the history view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final GetHistoryDataEvent event) {
        showProgressDialog();
        TrainPlanRequest.getInstance().getLastTimeGroups(_mActivity, clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(), event.getTrainPlanAction().getActionId(), new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (tvConfirm == null) return;
                List<TrainPlanGroup> trainPlanGroups = JsonUtils.listObject(json, new TypeToken<List<TrainPlanGroup>>() {
                }.getType());
                event.getTrainPlanAction().setPlanGroupHistory(trainPlanGroups);
                event.getTrainPlanAction().setHistoryExpand(true);
                getDatas();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    /**
     * Training mode sends one LoopAction with isCreate false, position 0 and no loop view.
     * Otherwise both boundary actions are only queued for saving; this method does not change any
     * loop flags or call getDatas.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CancelLooperEvent cancelLooperEvent) {
        if (isTraining) {
            List<LoopAction> actionIds = new ArrayList<>();
            LoopAction loopAction = new LoopAction();
            loopAction.setLoopStartActionId(cancelLooperEvent.getStartLooperAction().getId());
            loopAction.setLoopEndActionId(cancelLooperEvent.getEndLooperAction().getId());
            actionIds.add(loopAction);
            setLooper2Server(actionIds, cancelLooperEvent.getStartLooperAction(), cancelLooperEvent.getEndLooperAction(), false, cancelLooperEvent.getAdapter(), 0, null);
        } else {
            if (!trainPlanCourseAdd.getAction().contains(cancelLooperEvent.getStartLooperAction())) {
                trainPlanCourseAdd.getAction().add(cancelLooperEvent.getStartLooperAction());
            }
            if (!trainPlanCourseAdd.getAction().contains(cancelLooperEvent.getEndLooperAction())) {
                trainPlanCourseAdd.getAction().add(cancelLooperEvent.getEndLooperAction());
            }
        }
    }
}
