/*
 * Adapter for a draggable list of training-plan actions on a course-edit screen; each row shows
 * the action's name, a groups-and-reps summary, apparatus, weight and rest details, and loop
 * markers. Expanding a row nests a child list of its groups with an add-group footer. Outside
 * training mode, edits change the model in place and then post events. In training mode,
 * structural changes such as adding or deleting groups are posted as events for the receiver to
 * apply. Clicks store the chosen action or group in shared fields, which pickers, dialogs and
 * static activity callbacks read later when they finish.
 */
package com.tortelin.trainer.assistant.adapter.train;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.train2.TrainPlanCourseEditChildAdapter2;
import com.tortelin.trainer.assistant.adapter.train3.TrainPlanCourseEditChildAdapter3;
import com.tortelin.trainer.assistant.callback.ApparatusCallBack;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.callback.EditActionCallBack;
import com.tortelin.trainer.assistant.domain.action.ActionDetail;
import com.tortelin.trainer.assistant.domain.train.CompositedActionSubAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.enums.trainplan.ActionLooperType;
import com.tortelin.trainer.assistant.enums.trainplan.TrainPlanActionStage;
import com.tortelin.trainer.assistant.events.train.CancelLooperEvent;
import com.tortelin.trainer.assistant.events.train.ChangeActionIndexEvent;
import com.tortelin.trainer.assistant.events.train.GetHistoryDataEvent;
import com.tortelin.trainer.assistant.events.train.ModifyActionOrGroupEvent;
import com.tortelin.trainer.assistant.events.train.ModifyBatchGroupEvent;
import com.tortelin.trainer.assistant.events.train.TrainingAddGroup;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.ui.action2.ActionIntroduceActivity2;
import com.tortelin.trainer.assistant.ui.action2.ActionListActivity2;
import com.tortelin.trainer.assistant.ui.action2.ApparatusActivity;
import com.tortelin.trainer.assistant.ui.action2.BaseActionDetailActivity;
import com.tortelin.trainer.assistant.ui.action2.EditActionDetailActivity;
import com.tortelin.trainer.assistant.ui.action2.EditCompoundActionActivity;
import com.tortelin.trainer.assistant.ui.train.BaseCourseEditFragmentNew;
import com.tortelin.trainer.assistant.ui.train.TrainActionHistoryActivity;
import com.tortelin.trainer.assistant.utils.TrainPlanActionIndexComparator;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.pop.QMUIPopup;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows carry a loop flag (NONE, START/END for saved loops, EDIT_START/EDIT_END while a loop is
 * being picked). Loop-creation mode is switched by setCreateLooper, and the two picked rows live
 * in selectedActions.
 */
public class TrainPlanCourseEditAdapter  extends BaseItemDraggableAdapter<TrainPlanAction, BaseViewHolder> {
    /**
     * Action whose row, summary or child group was tapped last. editAction, editCompoundAction,
     * setEditData, childClickListener and both picker listeners read it, so it must be set before
     * any of them runs.
     */
    private TrainPlanAction selectedTrainPlanAction;
    /**
     * Group picked in a nested child list. It is the target of the child count picker and of the
     * weight, apparatus and rest-time dialogs.
     */
    private TrainPlanGroup selectedTrainPlanGroup;
    /**
     * Wheel labels "1" to "100", so wheel index i means value i + 1 (index 11 means 12).
     */
    private List<String> numList = new ArrayList<>();
    /**
     * Unit wheel. Index 0 is the repetition unit and indexes 1 and 2 are time units, which is why
     * the listeners treat any index above 0 as a keep-time value.
     */
    private List<String> countUnitList = new ArrayList<>();
    /**
     * Rebuilt on every initCountOptions call, so its listener is whichever one was passed last.
     */
    private OptionsPickerView pvCountOptions;
    /**
     * When true, adding or removing groups is posted as TrainingAddGroup or ModifyBatchGroupEvent
     * instead of being applied to the lists here, and groups are primed with setActualData at
     * construction.
     */
    private boolean isTraining = false;
    Long traineeId;
    /**
     * When true, the reference-data button of each row is hidden.
     */
    private boolean isHiddenHistory = false;
    private int stage;   //阶段
    Long courseTemplateId;
    /**
     * True while the user is choosing the two end rows of a new loop. convert then shows
     * checkboxes instead of arrows and menus.
     */
    private boolean isCreateLooper = false;
    /**
     * Add button of the most recently inflated child footer. Each init*RecyclerView call attaches
     * its listener right after addFooterView sets this field, so the two steps must stay in that
     * order.
     */
    private LinearLayout llAdd;
    /**
     * Adapter position at drag start. recoveryData puts a rejected drop back here.
     */
    private int startDragPos = 0;
    /**
     * In loop-creation mode this holds at most two actions, kept in index order. Element 0 is
     * flagged EDIT_START and element 1 EDIT_END.
     */
    private List<TrainPlanAction> selectedActions = new ArrayList<>();
    /**
     * Shows the per-row more-menu icon when true (normal mode only).
     */
    boolean isShowMoreMenu = false;
    /**
     * Builds the count picker at once, wired to the action-level listener.
     */
    public TrainPlanCourseEditAdapter(@Nullable List<TrainPlanAction> actions){
        super(R.layout.train2_action_item, actions);
        initCountOptions(mParentCountOnOptionsSelectListener);
    }

    /**
     * Leaves the picker unbuilt. childClickListener builds one when the count field of a group is
     * tapped.
     */
    public TrainPlanCourseEditAdapter(@Nullable List<TrainPlanAction> list, boolean isTraining, int stage,
                                      Long traineeId, boolean isShowMoreMenu, Long courseTemplateId) {
        super(R.layout.train2_action_item, list);
        this.isTraining = isTraining;
        this.stage = stage;
        this.traineeId = traineeId;
        this.isShowMoreMenu = isShowMoreMenu;
        this.courseTemplateId = courseTemplateId;
        // Primes each group's actual values for recording a live session.
        if (isTraining){
            setActualData();
        }

    }

    /**
     * Same as the first constructor, with the option to hide the reference-data button.
     */
    public TrainPlanCourseEditAdapter(@Nullable List<TrainPlanAction> list, boolean isHiddenHistory) {
        super(R.layout.train2_action_item, list);
        this.isHiddenHistory = isHiddenHistory;
        initCountOptions(mParentCountOnOptionsSelectListener);
    }

    /**
     * Fills the two label lists only on the first call, then builds a new picker bound to the
     * activity currently on top of KJActivityStack. The custom layout's finish button calls
     * returnData, which hands the selected indexes to listener, and then closes the picker.
     */
    private void initCountOptions(OnOptionsSelectListener listener){
        if (numList.size() == 0){
            for (int i = 0; i < 100; i++){
                numList.add((i + 1) + "");
            }
        }
        if (countUnitList.size() == 0){
            countUnitList.add("次");
            countUnitList.add("秒");
            countUnitList.add("分");
        }
        pvCountOptions = new OptionsPickerBuilder(KJActivityStack.create().topActivity(), listener)
                .setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View view) {
                        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                        tvTitle.setText(R.string.peer_num);
                        TextView tvFinish = (TextView) view.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCountOptions.returnData();
                                pvCountOptions.dismiss();
                            }
                        });
                    }
                })
                .build();
        // Two independent wheels: value and unit. There is no third wheel, so options3 in the
        // listeners carries no data.
        pvCountOptions.setNPicker(numList, countUnitList, null);
    }

    /**
     * Binds one action row. It sets mode-dependent visibility, draws loop markers, builds the
     * summary texts, wires every click handler, optionally builds the nested group list and
     * history panel, and resets the swipe layout. Because rows are recycled, each visibility and
     * listener is set again on every bind.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final TrainPlanAction item) {
        ConstraintLayout clLooper = helper.getView(R.id.cl_looper);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        ImageView ivMore = helper.getView(R.id.iv_more);
        RecyclerView rvList = helper.getView(R.id.rv_list);
        ImageView ivLooperCheck = helper.getView(R.id.iv_looper_check);
        RelativeLayout rlHistory = helper.getView(R.id.rl_history);
        // In loop-creation mode the checkbox is hidden for saved START and END rows and for rows
        // inside a saved loop, so those rows cannot be picked.
        if (isCreateLooper){
            ivArrow.setVisibility(View.GONE);
            ivMore.setVisibility(View.GONE);
            if (selectedActions.contains(item)) ivLooperCheck.setImageResource(R.mipmap.ic_checkbox_true);
            else ivLooperCheck.setImageResource(R.mipmap.ic_checkbox_false);
            if (item.getLoopFlag() == ActionLooperType.START.value()){
                ivLooperCheck.setVisibility(View.GONE);
            } else if (item.getLoopFlag() == ActionLooperType.END.value()){
                ivLooperCheck.setVisibility(View.GONE);
            } else if (isInSaveLooper(helper.getAdapterPosition())){
                ivLooperCheck.setVisibility(View.GONE);
            } else {
                ivLooperCheck.setVisibility(View.VISIBLE);
            }
        } else {
            // In normal mode the nested list is rebuilt with a new child adapter on each bind
            // while the row is expanded.
            ivLooperCheck.setVisibility(View.GONE);
            ivArrow.setVisibility(View.VISIBLE);
            if (isShowMoreMenu){
                ivMore.setVisibility(View.VISIBLE);
            }
            if (item.isExpand() ){
                ivArrow.setImageResource(R.mipmap.ic_arrow_grey_3);
                rvList.setVisibility(View.VISIBLE);
                if (item.isComposited()){
                    initCompoundActionRecyclerView(rvList, helper, item);
                } else {
                    initRecyclerView(rvList, helper, item);
                }
            } else {
                rvList.setVisibility(View.GONE);
                ivArrow.setImageResource(R.mipmap.ic_arrow_grey_2);
            }
            // The popup is shared by all rows. selectItem tells its menu listeners which row the
            // popup belongs to.
            ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectItem = item;
                    initNormalPopupIfNeed(mContext);
                    mNormalPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                    mNormalPopup.setPreferredDirection(QMUIPopup.DIRECTION_NONE);
                    mNormalPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(mContext, 15));
                    mNormalPopup.show(ivMore);
                    // The popup's decor view is passed to Utils.hideBottomUIMenu right after
                    // showing.
                    Utils.hideBottomUIMenu(mNormalPopup.getDecorView());
                }
            });
        }
        View vLine1 = helper.getView(R.id.v_line_1);
        View vLine2 = helper.getView(R.id.v_line_2);
        View vCircle = helper.getView(R.id.v_circle);
        View ivLooperStart = helper.getView(R.id.iv_looper_start);
        // Reset to visible with no listener first, since a recycled view may carry a cancel-loop
        // listener from another row.
        clLooper.setVisibility(View.VISIBLE);
        clLooper.setOnClickListener(null);
        clLooper.setClickable(false);
        // Start rows show the start icon. The downward line is drawn for a saved START, and for
        // EDIT_START only once both ends are picked (selectedActions holds 2).
        if (item.getLoopFlag() == ActionLooperType.START.value() || item.getLoopFlag() == ActionLooperType.EDIT_START.value()){
            vLine1.setVisibility(View.GONE);
            vLine2.setVisibility(View.GONE);
            ivLooperStart.setVisibility(View.VISIBLE);
            if (item.getLoopFlag() == ActionLooperType.START.value()) {
                vLine2.setVisibility(View.VISIBLE);
                // Only a saved START row is clickable. After confirmation it looks up the first
                // END after this row's current position.
                clLooper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.create().getHintDialog(KJActivityStack.create().topActivity(), "",
                                "确认取消循环？", new CallBack() {
                                    @Override
                                    public void finish(String msg) {
                                        super.finish(msg);
                                        TrainPlanAction endAction = findEndLooperAction(helper.getAdapterPosition());
                                        if (endAction == null){
                                            ViewInject.toastError("未找到循环结束动作");
                                            return;
                                        }
                                        // Outside training the flags are cleared here at once. In
                                        // both modes the receiver gets both actions and this
                                        // adapter.
                                        if (!isTraining){
                                            item.setLoopFlag(ActionLooperType.NONE.value());
                                            endAction.setLoopFlag(ActionLooperType.NONE.value());
                                            notifyDataSetChanged();
                                        }
                                        EventBus.getDefault().post(new CancelLooperEvent(item, endAction, TrainPlanCourseEditAdapter.this));
                                    }
                                });
                    }
                });
            } else if (selectedActions.size() == 2) {
                // With only one row picked, no line hangs below the pending start.
                vLine2.setVisibility(View.VISIBLE);
            }
        } else if (item.getLoopFlag() == ActionLooperType.END.value() || item.getLoopFlag() == ActionLooperType.EDIT_END.value()){
            // End rows draw the line from above and the end circle.
            vLine1.setVisibility(View.VISIBLE);
            vLine2.setVisibility(View.GONE);
            vCircle.setVisibility(View.VISIBLE);
            ivLooperStart.setVisibility(View.GONE);
        } else if (isInEditLooper(helper.getAdapterPosition()) || isInSaveLooper(helper.getAdapterPosition())){
            // Rows between two markers draw a straight line through. The circle is INVISIBLE
            // rather than GONE so it still takes up its space.
            vLine1.setVisibility(View.VISIBLE);
            vLine2.setVisibility(View.VISIBLE);
            vCircle.setVisibility(View.INVISIBLE);
            ivLooperStart.setVisibility(View.GONE);
        } else {
            clLooper.setVisibility(View.GONE);
        }
        // Display number is position + 1 (position 2 gives 3). Loop selection compares these
        // numbers, and drag end renumbers the whole list.
        item.setNumber(helper.getAdapterPosition() + 1);
        helper.setText(R.id.tv_name, item.getName());
        // Summary: the group count followed by either the repetitions or, when doCount is null,
        // the keep time and unit. For example, 3 groups with doCount 12 gives "3组 x 12次", and 3
        // groups with keep time 30 in unit "秒" gives "3组 x 30秒".
        StringBuilder sb = new StringBuilder();
        sb.append(item.getGroupCount() + "组" + " x ");
        if (item.getDoCount() == null){
            sb.append(item.getDoKeepTime() + item.getDoKeepTimeUnit());
        } else {
            sb.append(item.getDoCount() + "次");
        }
        helper.setText(R.id.tv_group, sb.toString());
        // Details are joined with "· ": apparatus if not null, weight if not null and not 0
        // (formatted by Utils.doubleSubZeroAndDot, followed by its unit), and rest if above 0. A
        // rest of 60 alone gives "间休60s".
        StringBuilder details = new StringBuilder();
        if (item.getApparatus() != null){
            details.append(item.getApparatus());
        }
        if (item.getDoWeight() != null && item.getDoWeight() != 0){
            if (details.toString().length() > 0){
                details.append("· ");
            }
            details.append(Utils.doubleSubZeroAndDot(item.getDoWeight()) + item.getDoWeightUnit());
        }
        if (item.getDoRestTime() > 0){
            if (details.toString().length() > 0){
                details.append("· ");
            }
            details.append("间休" + item.getDoRestTime() + "s");
        }
        helper.setText(R.id.tv_action_detail, details.toString());
        // An action with none of the three values hides the detail line.
        helper.setVisible(R.id.tv_action_detail, details.toString().length() > 0);
        // selectedTrainPlanAction must be set before editAction or editCompoundAction, because
        // both read it to take the group count and open the editor.
        helper.setOnClickListener(R.id.tv_group, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTrainPlanAction = item;
                if (item.isComposited()){
                    editCompoundAction();
                } else {
                    editAction();
                }
            }
        });
        helper.setOnClickListener(R.id.tv_action_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTrainPlanAction = item;
                if (item.isComposited()){
                    editCompoundAction();
                } else {
                    editAction();
                }
            }
        });
        // Saved loop boundaries cannot be deleted until the loop is cancelled. Otherwise the
        // single-argument event asks the receiver to delete the whole action.
        helper.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getLoopFlag() == ActionLooperType.START.value() || item.getLoopFlag() == ActionLooperType.END.value()){
                    ViewInject.toastError("请先点击循环标记，取消循环！");
                    return;
                }
                EventBus.getDefault().post(new ModifyActionOrGroupEvent(item));
            }
        });
        // A row click picks a loop end in loop-creation mode, and otherwise toggles expansion.
        helper.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCreateLooper){
                    // Rows whose checkbox is hidden belong to a saved loop and ignore the click.
                    if (ivLooperCheck.getVisibility() != View.VISIBLE) return;
                    // Deselecting clears this row's flag. If one row is left, it is promoted to
                    // EDIT_START.
                    if (selectedActions.contains(item)){
                        selectedActions.remove(item);
                        ivLooperCheck.setImageResource(R.mipmap.ic_checkbox_false);
                        item.setLoopFlag(ActionLooperType.NONE.value());
                        if (selectedActions.size() > 0){
                            selectedActions.get(0).setLoopFlag(ActionLooperType.EDIT_START.value());
                        }
                        notifyDataSetChanged();
                        return;
                    }
                    // With two rows already picked, a third tap replaces the start if its number
                    // is below the current start, and the end otherwise. Example: start 2 and end
                    // 5; tapping 1 makes 1 the start and clears 2, while tapping 4 makes 4 the end
                    // and clears 5.
                    if (selectedActions.size() >= 2){
                        if (item.getNumber() < selectedActions.get(0).getNumber()){
                            selectedActions.get(0).setLoopFlag(ActionLooperType.NONE.value());
                            item.setLoopFlag(ActionLooperType.EDIT_START.value());
                            selectedActions.set(0, item);
                        } else {
                            selectedActions.get(1).setLoopFlag(ActionLooperType.NONE.value());
                            item.setLoopFlag(ActionLooperType.EDIT_END.value());
                            selectedActions.set(1, item);
                        }
                    } else {
                        // Adding the second pick sorts the pair with
                        // TrainPlanActionIndexComparator, then flags the earlier one EDIT_START
                        // and the later one EDIT_END.
                        selectedActions.add(item);
                        ivLooperCheck.setImageResource(R.mipmap.ic_checkbox_true);
                        if (selectedActions.size() == 1){
                            selectedActions.get(0).setLoopFlag(ActionLooperType.EDIT_START.value());
                        } else {
                            Collections.sort(selectedActions, new TrainPlanActionIndexComparator());
                            selectedActions.get(0).setLoopFlag(ActionLooperType.EDIT_START.value());
                            selectedActions.get(1).setLoopFlag(ActionLooperType.EDIT_END.value());
                        }
                    }
                    notifyDataSetChanged();
                } else {
                    // Expansion is stored on the model, so it survives recycling and is read back
                    // at the expand check in this method.
                    item.setExpand(!item.isExpand());
                    notifyDataSetChanged();
                }
            }
        });
        final SwipeLayout mSwipeLayout = helper.getView(R.id.sl);
        // The comment view is always hidden here.
        helper.getView(R.id.tv_comment).setVisibility(View.GONE);
        if (isHiddenHistory){
            helper.getView(R.id.tv_refer_data).setVisibility(View.GONE);
        }
        // If history is already loaded, the panel opens inline. Otherwise GetHistoryDataEvent asks
        // the receiver to fetch it.
        helper.setOnClickListener(R.id.tv_refer_data, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getPlanGroupHistory().size() > 0){
                    item.setHistoryExpand(true);
                    notifyDataSetChanged();
                } else {
                    EventBus.getDefault().post(new GetHistoryDataEvent(item));
                }
            }
        });
        RecyclerView rvHistoryList = helper.getView(R.id.rv_history_list);
        // The history panel gets a new adapter on each bind. Its close button only clears the
        // model flag and refreshes.
        if (item.isHistoryExpand()){
            rlHistory.setVisibility(View.VISIBLE);
            TrainPlanActionHistoryAdapter adapter = new TrainPlanActionHistoryAdapter(item.getPlanGroupHistory());
            rvHistoryList.setLayoutManager(new LinearLayoutManager(mContext));
            rvHistoryList.setAdapter(adapter);
            helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setHistoryExpand(false);
                    notifyDataSetChanged();
                }
            });
        } else {
            rlHistory.setVisibility(View.GONE);
        }
        // Closing and removing old listeners before adding one keeps recycled rows from opening by
        // default or stacking listeners.
        mSwipeLayout.close();
        mSwipeLayout.removeAllSwipeListener();
        mSwipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // Only one row stays swiped open: opening another closes the one tracked in
                // openSwipeLayout.
                if (openSwipeLayout!=null&&openSwipeLayout!=mSwipeLayout) {
                    openSwipeLayout.close();
                }
                openSwipeLayout=mSwipeLayout;
            }

            @Override
            public void onStartClose(SwipeLayout layout) {

            }

            @Override
            public void onClose(SwipeLayout layout) {

            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
            }
        });
    }

    /**
     * Builds the nested group list of a composite action with TrainPlanCourseEditChildAdapter3,
     * plus a footer that appends a group.
     */
    private void initCompoundActionRecyclerView(RecyclerView rvList, final BaseViewHolder helper, final TrainPlanAction item){
        final TrainPlanCourseEditChildAdapter3 adapter = new TrainPlanCourseEditChildAdapter3(item.getPlanGroup(), false);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(adapter);
        // Sets llAdd as a side effect, and the listener attached further down targets that footer.
        adapter.addFooterView(addFooterView());
        // Records the owning action before delegating, because childClickListener and its
        // callbacks read selectedTrainPlanAction.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectedTrainPlanAction = item;
                childClickListener(adapter, view, position);
            }
        });
        llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new group's number is the current group count plus one. Example: with 3 groups
                // it gets number 4.
                TrainPlanGroup target = TrainPlanGroup.fromDomain(item, item.getPlanGroup().size() + 1);
                // Training mode leaves the lists alone and lets the receiver add the group.
                // Otherwise the group is appended, the count is raised and the child list is
                // refreshed.
                if (isTraining){
                    EventBus.getDefault().post(new TrainingAddGroup(item, target));
                } else {
                    item.getPlanGroup().add(target);
                    item.setGroupCount(item.getGroupCount() + 1);
                    // This text shows only the count until the next bind rebuilds the full
                    // summary.
                    helper.setText(R.id.tv_group, item.getGroupCount() + "组");
                    EventBus.getDefault().post(new ModifyActionOrGroupEvent(false, item));
                    adapter.setNewData(item.getPlanGroup());
                }
            }
        });
    }

    /**
     * Same as initCompoundActionRecyclerView, but uses TrainPlanCourseEditChildAdapter2 for plain
     * actions.
     */
    private void initRecyclerView(RecyclerView rvList, final BaseViewHolder helper, final TrainPlanAction item){
        final TrainPlanCourseEditChildAdapter2 adapter = new TrainPlanCourseEditChildAdapter2(item.getPlanGroup(), false);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(adapter);
        adapter.addFooterView(addFooterView());
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectedTrainPlanAction = item;
                childClickListener(adapter, view, position);
            }
        });
        llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group number follows the same count-plus-one rule as in the composite case.
                TrainPlanGroup target = TrainPlanGroup.fromDomain(item, item.getPlanGroup().size() + 1);
                if (isTraining){
                    EventBus.getDefault().post(new TrainingAddGroup(item, target));
                } else {
                    item.getPlanGroup().add(target);
                    item.setGroupCount(item.getGroupCount() + 1);
                    helper.setText(R.id.tv_group, item.getGroupCount() + "组");
                    EventBus.getDefault().post(new ModifyActionOrGroupEvent(false, item));
                    adapter.setNewData(item.getPlanGroup());
                }
            }
        });
    }

    private View addFooterView(){
        // Inflated with no parent, so the footer uses the adapter's own layout params.
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.train_action_group_add, null, false);
        llAdd = footerView.findViewById(R.id.ll_add);
        return footerView;
    }

    /**
     * Handles taps inside a child group row by the id of the tapped view. Every branch works on
     * the group at position in the child adapter's data.
     */
    private void childClickListener(BaseQuickAdapter adapter,
                                    View view, int position){
        selectedTrainPlanGroup = (TrainPlanGroup) adapter.getData().get(position);
        if (view.getId() == R.id.tv_num){
            // The picker opens on the group's current value. first is the rep count or keep time,
            // and second is the unit index. For example, doCount null with keep time 30 in "秒"
            // gives first 30 and second 1, so wheel indexes 29 and 1 are selected.
            int first = selectedTrainPlanGroup.getDoCount() == null ? selectedTrainPlanGroup.getDoKeepTime() : selectedTrainPlanGroup.getDoCount();
            int second  = selectedTrainPlanGroup.getDoCount() == null ? countUnitList.indexOf(selectedTrainPlanGroup.getDoKeepTimeUnit()) : countUnitList.indexOf("次");
            // Rebuilt with the child listener so the finish button updates the group rather than
            // the whole action.
            initCountOptions(mChildCountOnOptionsSelectListener);
            pvCountOptions.setSelectOptions(first - 1, second);
            pvCountOptions.show(view);
        } else if (view.getId() == R.id.tv_weight){
            // The weight dialog's callback stores the unit and weight on the group, then reports
            // the owning action as modified.
            UIHelper.create().getWeightInputCustomDialog(mContext, selectedTrainPlanGroup.getDoWeight(),
                    null, selectedTrainPlanGroup.getDoWeightUnit(),
                    false, new CallBack(){
                        @Override
                        public void weight(double weight, double totalWeight, String unit) {
                            super.weight(weight, totalWeight, unit);
                            selectedTrainPlanGroup.setDoWeightUnit(unit);
                            selectedTrainPlanGroup.setDoWeight(weight);
                            notifyDataSetChanged();
                            EventBus.getDefault().post(new ModifyActionOrGroupEvent(false, selectedTrainPlanAction));
                        }
                    });
        } else if (view.getId() == R.id.tv_apparatus){
            // The picked apparatus arrives later through a static callback on ApparatusActivity,
            // assigned right after launch and replacing any earlier one.
            ApparatusActivity.getNewInstance(KJActivityStack.create().topActivity(), selectedTrainPlanGroup.getDoApparatus(), true);
            ApparatusActivity.apparatusCallBack = new ApparatusCallBack(){
                @Override
                public void selectApparatus(String apparatusName) {
                    super.selectApparatus(apparatusName);
                    selectedTrainPlanGroup.setDoApparatus(apparatusName);
                    EventBus.getDefault().post(new ModifyActionOrGroupEvent(false, selectedTrainPlanAction));
                    notifyDataSetChanged();
                }
            };
        } else if (view.getId() == R.id.iv_delete){
            // With more than one group, only this group is removed: by event in training mode, or
            // locally with a lower group count otherwise. Deleting the last group deletes the
            // whole action instead, unless it is a saved loop boundary.
            if (selectedTrainPlanAction.getPlanGroup().size() > 1 ){
                if (isTraining){
                    EventBus.getDefault().post(new ModifyActionOrGroupEvent(selectedTrainPlanAction, selectedTrainPlanGroup));
                } else {
                    selectedTrainPlanAction.getPlanGroup().remove(selectedTrainPlanGroup);
                    selectedTrainPlanAction.setGroupCount(selectedTrainPlanAction.getGroupCount() - 1);
                    EventBus.getDefault().post(new ModifyActionOrGroupEvent(selectedTrainPlanAction, selectedTrainPlanGroup, true));
                }
            } else {
                if (selectedTrainPlanAction.getLoopFlag() == ActionLooperType.START.value() || selectedTrainPlanAction.getLoopFlag() == ActionLooperType.END.value()){
                    ViewInject.toastError("请先清除循环标记");
                } else {
                    EventBus.getDefault().post(new ModifyActionOrGroupEvent(selectedTrainPlanAction));
                }
            }
        } else if (view.getId() == R.id.tv_rest_time){
            // The rest-time dialog returns an int that is stored on the group as is.
            UIHelper.create().getIntInputDialog(mContext, selectedTrainPlanGroup.getDoRestTime(), new CallBack(){
                @Override
                public void finish(int rest) {
                    super.finish(rest);
                    selectedTrainPlanGroup.setDoRestTime(rest);
                    notifyDataSetChanged();
                    EventBus.getDefault().post(new ModifyActionOrGroupEvent(false, selectedTrainPlanAction));
                }
            });
        } else if (view.getId() == R.id.rv_child_action_list){
            // Opens the composite editor for this one group (last flag true). The static callback
            // replaces only this group's sub-actions.
            EditCompoundActionActivity.getNewInstance(KJActivityStack.create().topActivity(), selectedTrainPlanAction, selectedTrainPlanGroup,true);
            EditCompoundActionActivity.editActionCallBack = new EditActionCallBack(){
                @Override
                public void done(ActionDetail actionDetail) {
                    super.done(actionDetail);
                    selectedTrainPlanGroup.setSubActions(CompositedActionSubAction.fromActionSubDetails(actionDetail.getActionSubDetails()));
                    notifyDataSetChanged();
                    EventBus.getDefault().post(new ModifyActionOrGroupEvent(false, selectedTrainPlanAction));
                }
            };
        }
    }

    /**
     * Swipe row currently open, or null. Used by the listener in convert to close it when another
     * opens.
     */
    SwipeLayout openSwipeLayout;
    /**
     * Applies the action-level picker result to selectedTrainPlanAction. Example: indexes 9 and 2
     * set keep time 10 with the third unit and clear doCount, while indexes 9 and 0 set doCount 10
     * and leave the keep-time fields untouched. The result is then copied into the groups.
     */
    private OnOptionsSelectListener mParentCountOnOptionsSelectListener = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            if (selectedTrainPlanAction == null) return;
            if (options2 >  0){
                selectedTrainPlanAction.setDoKeepTime(options1 + 1);
                selectedTrainPlanAction.setDoKeepTimeUnit(countUnitList.get(options2));
                selectedTrainPlanAction.setDoCount(null);
            } else {
                selectedTrainPlanAction.setDoCount(options1 + 1);
            }
            for (TrainPlanGroup group : selectedTrainPlanAction.getPlanGroup()) {
                // Groups with a non-null situation are skipped and keep their own values.
                if (group.getSituation() != null) continue;
                group.setDoKeepTimeUnit(selectedTrainPlanAction.getDoKeepTimeUnit());
                group.setDoKeepTime(selectedTrainPlanAction.getDoKeepTime());
                group.setDoCount(selectedTrainPlanAction.getDoCount());
            }
            notifyDataSetChanged();
            EventBus.getDefault().post(new ModifyActionOrGroupEvent(false, selectedTrainPlanAction));
        }
    };

    /**
     * Applies the child picker result to selectedTrainPlanGroup only, using the same index rules,
     * then reports the owning action as modified.
     */
    private OnOptionsSelectListener mChildCountOnOptionsSelectListener = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            if (selectedTrainPlanGroup == null) return;
            if (options2 >  0){
                selectedTrainPlanGroup.setDoKeepTime(options1 + 1);
                selectedTrainPlanGroup.setDoKeepTimeUnit(countUnitList.get(options2));
                selectedTrainPlanGroup.setDoCount(null);
            } else {
                selectedTrainPlanGroup.setDoCount(options1 + 1);
            }
            notifyDataSetChanged();
            EventBus.getDefault().post(new ModifyActionOrGroupEvent(false, selectedTrainPlanAction));
        }
    };

    /**
     * Popup built once, on the first more-menu tap, using the context of that call.
     */
    QMUIPopup mNormalPopup;
    /**
     * Row whose more-menu was tapped last. The popup listeners read it when clicked.
     */
    TrainPlanAction selectItem;

    /**
     * Builds the popup and its four menu listeners only once. Each listener reads selectItem at
     * click time, so one popup serves every row.
     */
    private void initNormalPopupIfNeed(Context context) {
        if (mNormalPopup == null) {
            mNormalPopup = new QMUIPopup(context, QMUIPopup.DIRECTION_NONE);
            View popView = View.inflate(context, R.layout.pop_action_menu, null);
            popView.setLayoutParams(mNormalPopup.generateLayoutParam(
                    DensityUtils.dip2px(context, 111), ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout llActionDetail = popView.findViewById(R.id.ll_action_detail);
            LinearLayout llActionHistory = popView.findViewById(R.id.ll_action_history);
            LinearLayout llActionReplace = popView.findViewById(R.id.ll_action_replace);
            LinearLayout llActionDelete = popView.findViewById(R.id.ll_action_delete);
            llActionDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActionIntroduceActivity2.getNewInstance(
                            KJActivityStack.create().topActivity(), selectItem.getActionId());
                    mNormalPopup.dismiss();
                }
            });
            llActionHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TrainActionHistoryActivity.getNewInstance(KJActivityStack.create().topActivity(), traineeId, selectItem);
                    mNormalPopup.dismiss();
                }
            });
            llActionReplace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The action to replace is handed over through a static field before the
                    // action list opens. The stage argument is the first two characters of the
                    // stage enum's text.
                    BaseCourseEditFragmentNew.replaceAction = selectItem;
                    ActionListActivity2.getNewInstance(KJActivityStack.create().topActivity(),
                            4, TrainPlanActionStage.valueOf(selectItem.getStage().intValue())
                                    .toString().substring(0, 2), 1, courseTemplateId);
                    mNormalPopup.dismiss();
                }
            });
            llActionDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same guard as the swipe delete: saved loop boundaries cannot be deleted.
                    if (selectItem.getLoopFlag() == ActionLooperType.START.value() || selectItem.getLoopFlag() == ActionLooperType.END.value()){
                        ViewInject.toastError("请先点击循环标记，取消循环！");
                        return;
                    }
                    EventBus.getDefault().post(new ModifyActionOrGroupEvent(selectItem));
                    mNormalPopup.dismiss();
                }
            });
            mNormalPopup.setContentView(popView);
            mNormalPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
    }

    /**
     * Returns the live list. Callers see later selection changes and can change it.
     */
    public List<TrainPlanAction> getSelectedActions(){
        return selectedActions;
    }

    /**
     * Switching modes clears the picks but leaves any EDIT_START or EDIT_END flags on the actions.
     * clearLooperSelect resets those flags too.
     */
    public void setCreateLooper(boolean createLooper){
        isCreateLooper = createLooper;
        selectedActions.clear();
        notifyDataSetChanged();
    }

    /**
     * Resets every picked action's flag to NONE before clearing, so no EDIT markers remain.
     */
    public void clearLooperSelect(){
        for (TrainPlanAction item : selectedActions){
            item.setLoopFlag(ActionLooperType.NONE.value());
        }
        selectedActions.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the first END after position, or null when there is none, for example when position
     * is the last index.
     */
    public TrainPlanAction findEndLooperAction(int position){
        TrainPlanAction endAction = null;
        for (int i = position + 1; i < getData().size(); i++){
            if (getData().get(i).getLoopFlag() == ActionLooperType.END.value()){
                return getData().get(i);
            }
        }
        return endAction;
    }

    /**
     * Walks back from the row above. It is true only if EDIT_START comes before any EDIT_END and
     * both ends are picked. Example: EDIT_START at 1 and EDIT_END at 4; position 3 checks 2 and
     * then 1 and returns true, while position 5 stops at 4 and returns false.
     */
    private boolean isInEditLooper(int position){
        boolean isLooperAction = false;
        if (position == 0) return isLooperAction;
        for (int i = position - 1; i >= 0; i--){
            if (getData().get(i).getLoopFlag() == ActionLooperType.EDIT_START.value() && selectedActions.size() == 2){
                isLooperAction = true;
                break;
            } else if (getData().get(i).getLoopFlag() == ActionLooperType.EDIT_END.value()){
                break;
            }
        }
        return isLooperAction;
    }

    /**
     * Same walk for saved loops with START and END, and no selection condition. Position 0 is
     * never inside a loop.
     */
    private boolean isInSaveLooper(int position){
        boolean isLooperAction = false;
        if (position == 0) return isLooperAction;
        for (int i = position - 1; i >= 0; i--){
            if (getData().get(i).getLoopFlag() == ActionLooperType.START.value()){
                isLooperAction = true;
                break;
            } else if (getData().get(i).getLoopFlag() == ActionLooperType.END.value()){
                break;
            }
        }
        return isLooperAction;
    }


    /**
     * Enlarges the dragged row and records where it started, so a rejected drop can be put back.
     */
    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        super.onItemDragStart(viewHolder);
        viewHolder.itemView.setScaleX(1.2f);  //拖拽的时候放大
        viewHolder.itemView.setScaleY(1.2f);
        startDragPos = getViewHolderPosition(viewHolder);
    }

    /**
     * Restores the row's size. A dropped START or END row is moved back to its start position. Any
     * other drop renumbers every action in list order and posts the new order with this adapter's
     * stage.
     */
    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        super.onItemDragEnd(viewHolder);
        viewHolder.itemView.setScaleX(1.0f);  //结束拖拽时恢复原大小
        viewHolder.itemView.setScaleY(1.0f);
        int pos = getViewHolderPosition(viewHolder);
        // pos is checked against -1 before mData is read, so a holder with no position skips the
        // loop check.
        if (pos != -1 && (mData.get(pos).getLoopFlag() == ActionLooperType.START.value() || mData.get(pos).getLoopFlag() == ActionLooperType.END.value())){
            recoveryData(pos);
            ViewInject.toastError("不可拖动循环起止动作");
        } else {
            // Numbers follow the new order. After dragging the third row to the top, it becomes 1
            // and the old first two become 2 and 3.
            int number = 1;
            for (TrainPlanAction item : mData){
                item.setNumber(number);
                number++;
            }
            EventBus.getDefault().post(new ChangeActionIndexEvent(mData, stage));
        }
        // If the refresh throws, it is retried later: when scrolling next becomes idle, or, with
        // no RecyclerView, on the row view's message queue.
        try {
            notifyDataSetChanged();
        } catch (Exception e) {
            RecyclerView recyclerView = getRecyclerView();
            if (recyclerView != null) {
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // The listener removes itself first, so the retry runs only once.
                            recyclerView.removeOnScrollListener(this);
                            notifyDataSetChanged();
                        }
                    }
                });
            } else {
                viewHolder.itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    private void recoveryData(int pos){
        //拿到当前拖拽到的Item，放回拖拽开始的位置
        TrainPlanAction item = mData.get(pos);
        mData.remove(item);
        mData.add(startDragPos, item);
    }

    /**
     * Calls setActualData on every group of every action. A null or empty list is skipped.
     */
    private void setActualData(){
        if (mData !=null &&  mData.size() > 0){
            for (TrainPlanAction item : mData){
                for (TrainPlanGroup group : item.getPlanGroup()){
                    group.setActualData();
                }
            }
        }
    }

    /**
     * Applies an editor result to selectedTrainPlanAction. The two setTrainPlanActionData calls
     * copy the action data exactly once: before the group changes outside training, so new groups
     * are built from the updated action, and after them in training mode. After that, the group
     * count is adjusted, action values are pushed into open groups, and the change is posted.
     */
    private void setEditData(ActionDetail actionDetail, int beforeGroups){
        boolean isDelete = false;
        setTrainPlanActionData(actionDetail, true);
        // 增加组数
        if (actionDetail.getGroups() > beforeGroups){
            // Added groups continue the numbering. Going from 3 to 5 groups creates groups 4 and
            // 5. In training mode nothing is added here, and the final batch event reports the
            // change.
            int count = actionDetail.getGroups() - beforeGroups;
            if (!isTraining){
                for (int i = 0; i < count; i++){
                    TrainPlanGroup target = TrainPlanGroup.fromDomain(selectedTrainPlanAction, beforeGroups + i + 1);
                    selectedTrainPlanAction.getPlanGroup().add(target);
                }
                EventBus.getDefault().post(ModifyBatchGroupEvent
                        .builder()
                        .trainPlanAction(selectedTrainPlanAction)
                        .build());
            }
        } else if (actionDetail.getGroups() < beforeGroups){//减少组数
            // Groups are taken from the end and the loop stops at index 1, so the first group is
            // never removed. Example: going from 5 to 3 groups takes indexes 4 and 3.
            isDelete = true;
            int count = beforeGroups - actionDetail.getGroups();
            List<TrainPlanGroup> targetList = new ArrayList<>();
            if (isTraining){
                // In training mode only groups with a null situation are eligible. If there are
                // too few, an error is shown and the method returns before any action data is
                // copied.
                for (int i = selectedTrainPlanAction.getPlanGroup().size() - 1; i > 0 ; i-- ){// 拿到groupIndex最大的作为目标
                    if (count > targetList.size()) {
                        if (selectedTrainPlanAction.getPlanGroup().get(i).getSituation() == null) {
                            targetList.add(selectedTrainPlanAction.getPlanGroup().get(i));
                        }
                    }
                }
                if (count != targetList.size()){
                    ViewInject.toastError("已完成动作组不可删除");
                    return;
                }
            } else {
                // Outside training, the chosen groups are removed here and reported together in
                // one delete batch.
                for (int i = selectedTrainPlanAction.getPlanGroup().size() - 1; i > 0 ; i-- ){// 拿到groupIndex最大的作为目标
                    if (count > targetList.size()) {
                        targetList.add(selectedTrainPlanAction.getPlanGroup().get(i));
                    }
                }
                for (TrainPlanGroup group : targetList){
                    selectedTrainPlanAction.getPlanGroup().remove(group);
                }
                EventBus.getDefault().post(ModifyBatchGroupEvent
                        .builder()
                        .isDelete(true)
                        .trainPlanGroups(targetList)
                        .trainPlanAction(selectedTrainPlanAction)
                        .build());
            }
        }
        setTrainPlanActionData(actionDetail, false);
        // Pushes action-level values into every group whose situation is null. Sub-actions are
        // replaced only in groups that already have some.
        for (TrainPlanGroup group : selectedTrainPlanAction.getPlanGroup()) {
            if (group.getSituation() != null) continue;
            group.setDoWeight(selectedTrainPlanAction.getDoWeight());
            group.setDoWeightUnit(selectedTrainPlanAction.getDoWeightUnit());
            group.setDoRestTime(selectedTrainPlanAction.getDoRestTime());
            group.setDoKeepTimeUnit(selectedTrainPlanAction.getDoKeepTimeUnit());
            group.setDoKeepTime(selectedTrainPlanAction.getDoKeepTime());
            group.setDoCount(selectedTrainPlanAction.getDoCount());
            group.setDoApparatus(selectedTrainPlanAction.getApparatus());
            if (group.getSubActions() != null && group.getSubActions().size() > 0){
                group.setSubActions(CompositedActionSubAction.fromActionSubDetails(actionDetail.getActionSubDetails()));
            }
        }
        // Training mode reports through a batch event with deleteOrAddCount 0. Otherwise a plain
        // modify event is posted for the action.
        if (isTraining){
            EventBus.getDefault().post(ModifyBatchGroupEvent
                    .builder()
                    .isDelete(isDelete)
                    .trainPlanAction(selectedTrainPlanAction)
                    .deleteOrAddCount(0)
                    .build());
        } else {
            EventBus.getDefault().post(new ModifyActionOrGroupEvent(false, selectedTrainPlanAction));
        }
        TrainPlanCourseEditAdapter.this.notifyDataSetChanged();
    }

    // 设置训练和编辑动作的数据
    private void setTrainPlanActionData(ActionDetail actionDetail, boolean isTraining){
        // The parameter shadows the field. setActionData runs only when the parameter differs from
        // this.isTraining, so of the two calls in setEditData exactly one copies.
        if (isTraining){
            if (!this.isTraining){
                setActionData(actionDetail);
            }
        } else {
            if (this.isTraining){
                setActionData(actionDetail);
            }
        }
    }

    /**
     * Copies the editor's action-level values onto selectedTrainPlanAction, including the group
     * count that setEditData compares against.
     */
    private void setActionData(ActionDetail actionDetail){
        selectedTrainPlanAction.setApparatus(actionDetail.getApparatus());
        selectedTrainPlanAction.setGroupCount(actionDetail.getGroups());
        selectedTrainPlanAction.setDoCount(actionDetail.getNumberPerGroup());
        selectedTrainPlanAction.setDoWeight(actionDetail.getWeight());
        selectedTrainPlanAction.setDoWeightUnit(actionDetail.getWeightUnit());
        selectedTrainPlanAction.setDoRestTime(actionDetail.getRestTime());
        selectedTrainPlanAction.setDoKeepTime(actionDetail.getTimePerGroup());
        selectedTrainPlanAction.setDoKeepTimeUnit(actionDetail.getTimeUnitPerGroup());
    }

    public void editAction(){
        // The group count is captured before the editor opens, so setEditData can tell whether
        // groups were added or removed. The static callback is replaced on every call.
        int beforeGroups = TrainPlanCourseEditAdapter.this.selectedTrainPlanAction.getGroupCount();
        EditActionDetailActivity.getNewInstance(KJActivityStack.create().topActivity(), TrainPlanCourseEditAdapter.this.selectedTrainPlanAction);
        BaseActionDetailActivity.editActionCallBack = new EditActionCallBack(){
            @Override
            public void done(ActionDetail actionDetail) {
                super.done(actionDetail);
                setEditData(actionDetail, beforeGroups);
            }
        };
    }

    public void editCompoundAction(){
        // Passes the first group, so the action must have at least one group. The false flag marks
        // a whole-action edit, unlike the single-group edit in childClickListener.
        int beforeGroups = TrainPlanCourseEditAdapter.this.selectedTrainPlanAction.getGroupCount();
        EditCompoundActionActivity.getNewInstance(KJActivityStack.create().topActivity(),
                TrainPlanCourseEditAdapter.this.selectedTrainPlanAction,
                TrainPlanCourseEditAdapter.this.selectedTrainPlanAction.getPlanGroup().get(0), false);
        EditCompoundActionActivity.editActionCallBack = new EditActionCallBack(){
            @Override
            public void done(ActionDetail actionDetail) {
                super.done(actionDetail);
                setEditData(actionDetail, beforeGroups);
            }
        };
    }
}
