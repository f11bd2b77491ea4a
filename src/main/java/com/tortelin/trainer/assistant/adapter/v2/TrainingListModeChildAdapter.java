/*
 * Binds the actions of one training section, identified by parentPos, as rows of two layouts:
 * plain actions and combination actions. Each row has a name, a detail line, a finish-status icon,
 * an expandable row of four operations and a situation picker. Which row is expanded and which
 * shows the picker are worked out on every bind from the shared fields expandPos and
 * alreadyShowEmojiItem and from the static first-render flag on TrainingListModeFragment, so a
 * change to them shows only once rows are rebound. User actions leave the adapter as EventBus
 * events (operate, batch completion, cancel loop, bottom index) or as calls on OnDragModeListener.
 */
package com.tortelin.trainer.assistant.adapter.v2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.train.training.TrainingActionEmojiAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.domain.train.v2.BottomItem;
import com.tortelin.trainer.assistant.enums.trainplan.ActionLooperType;
import com.tortelin.trainer.assistant.events.train.CancelLooperEvent;
import com.tortelin.trainer.assistant.events.train.CompleteBatchTrainPlanGroupEvent;
import com.tortelin.trainer.assistant.events.train.v2.TrainingListModeActionOperateEvent;
import com.tortelin.trainer.assistant.events.train.v2.UpdateBottomIndexEvent;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.ui.train.v2.ActionCommentActivityV2;
import com.tortelin.trainer.assistant.ui.train.v2.TrainingListModeFragment;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.LinearSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TrainingListModeChildAdapter extends BaseMultiItemQuickAdapter<TrainPlanAction, BaseViewHolder> {
    /**
     * Optional host callback; startDragMode only logs a warning when it is unset, and detail
     * clicks skip the call.
     */
    private OnDragModeListener onDragModeListener;

    /**
     * 拖拽模式监听器
     */
    public interface OnDragModeListener {
        /**
         * Called after a long press with the section index and the pressed row's adapter position,
         * read when the posted runnable runs.
         */
        void onStartDragMode(int sectionIndex, int position);
        /**
         * Called after a detail click expands a row, but not when the row collapses to -1.
         */
        void onExpandPosChanged(int sectionIndex, int expandPos);
    }

    public void setOnDragModeListener(OnDragModeListener listener) {
        this.onDragModeListener = listener;
    }

    /**
     * Item type values that rows report, so that the constructor's addItemType calls pick the
     * plain-action or the combination layout.
     */
    public static final int ACTION = 0;
    public static final int COMBINATION_ACTION = 1;


    /**
     * Trainee id passed to the comment screen opened from the first two operations.
     */
    long traineeId;

    /**
     * Situation options offered in the picker; its size sets the picker grid's span count, one
     * column per option.
     */
    List<CourseReserveEvent> emojis;

    /**
     * Adapter position of the expanded row, whose operations row is shown, or -1 when no row is
     * expanded.
     */
    int expandPos = -1;

    /**
     * Filled once by getOperateItems; its order fixes which click position means which operation.
     */
    List<BottomItem> operateItems = new ArrayList<>();


    /**
     * Starting value for whether a row may show the situation picker; on first render the branch
     * in convert overrides it.
     */
    boolean isAutoShowEmoji = false;

    /**
     * Adapter position of the row that last showed the picker during binding, or -1. Rows bound
     * after it find it set and hide their own picker, so one picker normally shows per pass.
     */
    int alreadyShowEmojiItem = -1;

    /**
     * Index of this section in the parent list; it is compared with targetSectionIndex and sent in
     * events and listener calls.
     */
    int parentPos = 0;
    /**
     * Section and row to expand on first render, used only while
     * TrainingListModeFragment.hasSetupInitialExpansion is false.
     */
    int targetSectionIndex;
    int targetChildIndex;

    public TrainingListModeChildAdapter(List<TrainPlanAction> data, List<CourseReserveEvent> emojis, long traineeId,
                                        boolean isAutoShowEmoji, int parentPos, int targetSectionIndex, int targetChildIndex) {
        super(data);
        addItemType(ACTION, R.layout.v2_training_list_mode_child_item);
        addItemType(COMBINATION_ACTION, R.layout.v2_training_list_mode_combination_item);
        this.emojis = emojis;
        this.traineeId = traineeId;
        this.isAutoShowEmoji = isAutoShowEmoji;
        this.parentPos = parentPos;
        this.targetSectionIndex = targetSectionIndex;
        this.targetChildIndex = targetChildIndex;
    }

    /**
     * True when the row is a loop start, a loop end or a row inside a loop; the result matches
     * isInLooper(pos) in every case.
     */
    private boolean checkLooper(int pos)
    {
        if(getData().get(pos).getLoopFlag() == ActionLooperType.START.value())
        {
            return true;
        }
        else if(getData().get(pos).getLoopFlag() == ActionLooperType.END.value())
        {
            return true;
        }
        else if(isInLooper(pos))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Scans backwards from the row before pos and returns the nearest loop-start action, or null
     * if none lies before it; END markers passed on the way do not stop the scan.
     */
    public TrainPlanAction findStartLooperAction(int pos) {
        TrainPlanAction result = null;
        for (int i = pos - 1; i >= 0; i--) {
            if (mData.get(i).getLoopFlag() ==  ActionLooperType.START.value()) {

                result = mData.get(i);
                break;
            }
        }
        return result;
    }

    /**
     * Scans forward from the row after pos and returns the nearest loop-end action, or null if
     * none follows; START markers passed on the way do not stop the scan.
     */
    public TrainPlanAction findEndLooperAction(int pos) {
        TrainPlanAction result = null;
        for (int i = pos+1; i < mData.size(); i++) {
            if (mData.get(i).getLoopFlag() ==  ActionLooperType.END.value()) {

                result = mData.get(i);
                break;
            }
        }
        return result;
    }

    /**
     * Returns true only when every plan group has a situation other than null and -1, so an action
     * with no groups counts as finished. When lineView is given, it is also painted as a rounded
     * bar: green if all groups are done, yellow if only some are, and the neutral font colour if
     * none are. With null, the method only computes the result.
     */
    public boolean isAllFinish(TrainPlanAction item,View lineView)
    {
        boolean flag = true;
        boolean isPart = false;

        for (TrainPlanGroup trainPlanGroup: item.getPlanGroup()) {
            if (trainPlanGroup.getSituation() == null
                    || trainPlanGroup.getSituation() == -1) {
                flag = false;
            } else {
                isPart = true;
            }
        }

        if(lineView != null)
        {
            int color;

            if(flag)
            {
                color = R.color.colorGreen9;
            }
            else if(isPart)
            {
                color = R.color.colorYellow;
            }
            else {
                color = R.color.colorFont6;
            }

            lineView.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext,8))
                    .setSolidColor(mContext.getResources().getColor(color))
                    .build());
        }
        return flag;
    }


    /**
     * A marker row counts as being in a loop. For any other row, the next marker after it decides:
     * an END means the row sits inside a loop, while a START or no marker means it does not.
     * Example: flags START, none, END, none give true for rows 0 to 2 and false for row 3.
     */
    private boolean isInLooper(int pos)
    {
        if(getData().get(pos).getLoopFlag() == ActionLooperType.START.value())
        {
            return true;
        }
        else if(getData().get(pos).getLoopFlag() == ActionLooperType.END.value())
        {
            return true;
        }
        else {
            boolean result = false;
            for(int i=pos+1;i<getData().size();i++)
            {
                if(getData().get(i).getLoopFlag() == ActionLooperType.START.value())
                {
                    break;
                }
                else if(getData().get(i).getLoopFlag() == ActionLooperType.END.value())
                {
                    result = true;
                    break;
                }
            }
            return result;
        }

    }

    /**
     * Picks the situation that most groups share and returns the first group holding it, and
     * convert shows that group's icon. Null situations are skipped, and on a tie the entry met
     * first in HashMap iteration wins, which has no set order. Example: situations 2, 2, 5 and
     * null count as {2:2, 5:1}, so the first group with 2 is returned. Returns null when no group
     * has a situation or when the winning value is 0.
     */
    private TrainPlanGroup getEmoji(TrainPlanAction trainPlanAction)
    {
        Map<Integer,Integer> map = new HashMap<>();

        for (TrainPlanGroup group : trainPlanAction.getPlanGroup()) {
            if(group.getSituation() != null)
            {
                if(map.containsKey(group.getSituation()))
                {
                    map.put(group.getSituation(),map.get(group.getSituation())+1);
                }
                else {
                    map.put(group.getSituation(),1);
                }
            }

        }
        int maxSituation = 0;
        int maxCount = 0;
        for (Map.Entry<Integer, Integer> entry : map.entrySet())
        {
            if(entry.getValue() > maxCount)
            {
                maxCount = entry.getValue();
                maxSituation = entry.getKey();
            }
        }
        if(maxSituation == 0)
        {
            return null;
        }

        TrainPlanGroup result = null;
        for (TrainPlanGroup group : trainPlanAction.getPlanGroup()) {
            if(group.getSituation() != null && group.getSituation() == maxSituation)
            {
                result = group;
                break;
            }
        }
        return result != null ? result : trainPlanAction.getPlanGroup().get(0);
    }


    /**
     * Builds the four operation entries on the first call and returns the same list afterwards;
     * the click handler in convert maps positions 0 to 3 to these entries in the order they are
     * added.
     */
    public List<BottomItem> getOperateItems() {

        if(operateItems.size() == 0)
        {
            operateItems.add(new BottomItem(R.mipmap.ic_v2_action_comment_2, mContext.getString(R.string.action_comment)));
            operateItems.add(new BottomItem(R.mipmap.ic_v2_camera_2, mContext.getString(R.string.shot_notes)));
            operateItems.add(new BottomItem(R.mipmap.ic_v2_replace_action, mContext.getString(R.string.replace_action)));
            operateItems.add(new BottomItem(R.mipmap.ic_v2_delete_red_3, mContext.getString(R.string.delete)));
        }

        return operateItems;
    }

    public int getExpandPos() {
        return expandPos;
    }

    /**
     * Sets every view state again on each bind, because recycled views keep visibilities and
     * listeners from other rows. The picker decision in isShowBottom passes several filters in
     * turn, and since alreadyShowEmojiItem is written during binding, the result depends on the
     * order in which rows are bound. Example after first render, with isAutoShowEmoji true and
     * nothing expanded: finished row 0 gets the status icon and no picker. Unfinished row 1
     * follows a finished row, so it shows the picker and sets alreadyShowEmojiItem to 1.
     * Unfinished row 2 then hides its picker.
     */
    @Override
    protected void convert(BaseViewHolder helper, TrainPlanAction item) {


        helper.setText(R.id.tv_name,item.getName());

        RecyclerView rvEmoji = helper.getView(R.id.rv_emoji);
        RecyclerView rvOperate = helper.getView(R.id.rv_operate);

        ImageView ivStatus = helper.getView(R.id.iv_status);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        View lineView = helper.getView(R.id.v_line);
        View lineView1 = helper.getView(R.id.v_line_1);
        View lineView2 = helper.getView(R.id.v_line_2);

        // A new operations adapter is made on each bind over the shared list, so its click
        // listener captures this row's item.
        BottomItemAdapter adapter = new BottomItemAdapter(getOperateItems(), "");


        // The layout manager is set only once because the view holder is reused across binds.
        if (rvOperate.getLayoutManager() == null) {
            rvOperate.setLayoutManager(new GridLayoutManager(mContext, 4));
        }

        rvOperate.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The first two positions open the comment screen for this action and differ only
                // in the fourth argument; positions 2 and 3 post operate events whose code equals
                // the position.
                if (position == 0) {
                    ActionCommentActivityV2.getNewInstance(KJActivityStack.create().topActivity(), traineeId, item,false, false);
                } else if (position == 1) {
                    ActionCommentActivityV2.getNewInstance(KJActivityStack.create().topActivity(), traineeId, item,true, false);
                } else if (position == 2) {
                    EventBus.getDefault().post(new TrainingListModeActionOperateEvent(item, 2));
                } else {
                    // Delete is refused for loop start or end rows, with a toast asking the user
                    // to remove the loop first; rows inside a loop can still be deleted.
                    if(item.getLoopFlag() == ActionLooperType.START.value() || item.getLoopFlag() == ActionLooperType.END.value())
                    {
                        ViewInject.toastError("请先点击循环标记解除循环");
                    }
                    else {
                        EventBus.getDefault().post(new TrainingListModeActionOperateEvent(item, 3));
                    }
                }
            }
        });

        // Hidden first so a recycled view does not keep another row's icon; it is shown again
        // below only for finished actions.
        ivStatus.setVisibility(View.INVISIBLE);


        //显示选择状态,如果有选择状态，不显示底部参数
        boolean isShowBottom = isAutoShowEmoji;

        // 如果是首次渲染
        if(!TrainingListModeFragment.hasSetupInitialExpansion) {
            // 如果是指定 section，只展开指定动作
            if(parentPos == targetSectionIndex) {
                // Until a detail click sets the static flag, every bind repeats this step, so the
                // target row stays expanded through rebinds. Because the flag is static, one click
                // in any section ends it for all sections.
                expandPos = targetChildIndex;
                isShowBottom = true;
            } else {
                // 非目标 section，不显示状态选择
                isShowBottom = false;
                alreadyShowEmojiItem = -1;
            }
        }

        // Computed once and reused below; the call also recolours lineView for this row.
        boolean isAllFinished = isAllFinish(item,lineView);

        if(isAllFinished)
        {
            ivStatus.setVisibility(View.VISIBLE);
            ImageUtils.loadUrl(getEmoji(item).getSituationIconUrl(),ivStatus);
            ivStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicking the status icon clears every group's situation and posts the batch
                    // event; the reset record lets the picker be placed again on the next bind.
                    alreadyShowEmojiItem = -1;
                    for (TrainPlanGroup group : item.getPlanGroup()) {
                        group.setSituationIconUrl(null);
                        group.setSituationStr(null);
                        group.setSituation(null);
                    }
                    EventBus.getDefault().post(new CompleteBatchTrainPlanGroupEvent(item));
                }
            });
            // Finished rows never show the picker; the expanded-row step below also leaves them
            // without it.
            isShowBottom = false;
        }

        // Once another row has shown the picker in this pass, this row hides its own.
        if(alreadyShowEmojiItem != -1 && isShowBottom)
        {
            if(alreadyShowEmojiItem == helper.getAdapterPosition())
            {
            }
            else {
                isShowBottom = false;
            }
        }

        if(isShowBottom)
        {
            // A row other than the first may show the picker only if the row before it is
            // finished, so the picker moves down the list as actions are completed.
            if(helper.getAdapterPosition() == 0)
            {
            }
            else {
                if(!isAllFinish(getData().get(helper.getAdapterPosition() - 1),null))
                {
                    isShowBottom = false;
                }
            }

        }

        if(isShowBottom)
        {
            // While a row is expanded, only that row may keep the picker after the filters above.
            if(expandPos != -1)
            {
                if(expandPos == helper.getAdapterPosition())
                {
                }
                else {
                    isShowBottom = false;
                }
            }

        }

        // The expanded row shows both lines, the operations row and a flipped arrow. If the action
        // is not finished, it also forces the picker on, overriding every earlier filter.
        if(expandPos == helper.getAdapterPosition())
        {
            lineView1.setVisibility(View.VISIBLE);
            lineView2.setVisibility(View.VISIBLE);
            rvOperate.setVisibility(View.VISIBLE);
            if(!isAllFinished)
            {
                isShowBottom = true;
            }
            ivArrow.setRotation(180);
        }
        else
        {
            // lineView1 is made INVISIBLE rather than GONE, so it keeps its space in the layout.
            lineView1.setVisibility(View.INVISIBLE);
            lineView2.setVisibility(View.GONE);
            rvOperate.setVisibility(View.GONE);
            ivArrow.setRotation(0);
        }


        if(isShowBottom)
        {
            // Recorded during binding, so rows bound later in the same pass hide their picker.
            alreadyShowEmojiItem = helper.getAdapterPosition();
             /*展示状态选择*/
            rvEmoji.setVisibility(View.VISIBLE);
            // lineView1 is therefore visible whenever either the operations row or the picker is
            // shown.
            if(rvOperate.getVisibility() == View.GONE)
            {
                lineView1.setVisibility(View.VISIBLE);
            }

            // A new picker adapter is made on each bind so that its click listener captures this
            // row's item.
            TrainingActionEmojiAdapter adapter1 = new TrainingActionEmojiAdapter(emojis, "");

            rvEmoji.setLayoutManager(new GridLayoutManager(mContext, emojis.size()));
            rvEmoji.setAdapter(adapter1);

            adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Choosing an option writes its icon, name and id (as an int) to every group,
                    // which makes the action count as finished, then posts the batch-completion
                    // event. Once the row is rebound, it shows the status icon instead of the
                    // picker.
                    alreadyShowEmojiItem = -1;
                    for (TrainPlanGroup group : item.getPlanGroup()) {
                        group.setSituationIconUrl(adapter1.getItem(position).getIconUrl());
                        group.setSituationStr(adapter1.getItem(position).getEventName());
                        group.setSituation(adapter1.getItem(position).getId().intValue());
                    }
                    EventBus.getDefault().post(new CompleteBatchTrainPlanGroupEvent(item));
                }
            });

        }
        else
        {
            // lineView2 stays visible only when the row is expanded and the picker shows; every
            // other case hides it here or in the collapsed branch.
            lineView2.setVisibility(View.GONE);
            rvEmoji.setVisibility(View.GONE);
        }


        helper.getView(R.id.v_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 标记已完成首次渲染，后续更新不再进行初始展开逻辑
                TrainingListModeFragment.hasSetupInitialExpansion = true;

                // Tapping the expanded row collapses it to -1; tapping any other row moves the
                // expansion there.
                expandPos = expandPos == helper.getAdapterPosition() ? -1 : helper.getAdapterPosition();
                // Clearing the picker record before the full rebind lets the filters in convert
                // place the picker afresh.
                alreadyShowEmojiItem = -1;
                EventBus.getDefault().post(new UpdateBottomIndexEvent(parentPos,expandPos));

                // 通知外部展开状态改变
                if (onDragModeListener != null && expandPos != -1) {
                    onDragModeListener.onExpandPosChanged(parentPos, expandPos);
                }

                // All rows are rebound because each row's expansion and picker state depends on
                // expandPos and on the rows bound before it.
                notifyDataSetChanged();
            }
        });

        // 添加详情区域的长按监听，用于触发拖拽模式
        helper.getView(R.id.v_detail).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                android.util.Log.d("DragSort", "Long click detected at position: " + helper.getAdapterPosition());
                // Drag start is posted to the view's queue so that it runs after this callback
                // returns; the position is read at that time.
                v.post(new Runnable() {
                    @Override
                    public void run() {
                        startDragMode(helper.getAdapterPosition());
                    }
                });
                // Returning true consumes the long press, so the click listener does not also fire
                // when the finger lifts.
                return true;
            }
        });


        switch (helper.getItemViewType()) {
            case ACTION:
                StringBuilder sb = new StringBuilder();
                // Detail text is the set count, then the reps, or the hold time with its unit when
                // no rep count is set, then the weight only when it is above zero. Example: 3
                // sets, no rep count and a hold of 30 with unit s give 3组｜30s.
                sb.append(item.getGroupCount() + "组｜");
                if (item.getDoCount() == null) {
                    sb.append(item.getDoKeepTime() + item.getDoKeepTimeUnit());
                } else {
                    sb.append(item.getDoCount() + "次");
                }


                if (item.getDoWeight() != null && item.getDoWeight() > 0) {
                    sb.append("｜");
                    String data = item.getDoWeight() == null ? "0" : Utils.doubleSubZeroAndDot(item.getDoWeight());

                    String rightWeight = "";

                    // The right-side weight is added after a slash only when it is above zero.
                    if(item.getDoRightWeight() != null && item.getDoRightWeight() > 0)
                    {
                        rightWeight = "/"+Utils.doubleSubZeroAndDot2(item.getDoRightWeight());
                    }



                    sb.append(data+rightWeight);
                    // An empty unit falls back to kg, and only in that case is tv_weight_unit set
                    // here.
                    if(TextUtils.isEmpty(item.getDoWeightUnit()))
                    {
                        sb.append("kg");
                        helper.setText(R.id.tv_weight_unit,"kg");
                    }
                    else {
                        sb.append(item.getDoWeightUnit());
                    }
                }

                helper.setText(R.id.tv_detail, sb.toString());

                // 显示/隐藏循环标签
                if (isInLooper(helper.getAdapterPosition())) {
                    helper.getView(R.id.tv_loop).setVisibility(View.VISIBLE);

                    // 添加点击监听事件
                    helper.getView(R.id.v_delete_loop).setOnClickListener(new View.OnClickListener() {
                        // This listener is set only when the tag is shown and is not cleared in
                        // the other branch, so a recycled row can keep it; the visibility check
                        // below makes such a stale listener do nothing.
                        @Override
                        public void onClick(View v) {
                            // 检查tv_loop的可见性，只有当它可见时才显示对话框
                            if (helper.getView(R.id.tv_loop).getVisibility() == View.VISIBLE) {
                                // 显示确认对话框
                                UIHelper.create().getHintDialogV2(mContext, "提示", "确定取消循环吗？", "确定", "放弃", new CallBack() {
                                    @Override
                                    public void finish(String result) {
                                        super.finish(result);
                                        // A START row searches forward for its end, an END row
                                        // searches back for its start, and an inner row searches
                                        // both ways from its own position.
                                        TrainPlanAction startLooperAction = item;
                                        TrainPlanAction endLooperAction = null;
                                        if(item.getLoopFlag() == ActionLooperType.START.value())
                                        {
                                            startLooperAction = item;
                                            endLooperAction = findEndLooperAction(helper.getAdapterPosition());
                                        }
                                        else if(item.getLoopFlag() == ActionLooperType.END.value())
                                        {
                                            startLooperAction = findStartLooperAction(helper.getAdapterPosition());
                                            endLooperAction = item;
                                        }
                                        else
                                        {
                                            startLooperAction = findStartLooperAction(helper.getAdapterPosition());
                                            endLooperAction = findEndLooperAction(helper.getAdapterPosition());
                                        }
                                        // If either marker is missing, nothing is posted and the
                                        // loop marks stay as they are.
                                        if (startLooperAction == null || endLooperAction == null) {
                                            return;
                                        }

                                        EventBus.getDefault().post(new CancelLooperEvent(startLooperAction,endLooperAction,TrainingListModeChildAdapter.this));
                                    }
                                });
                            }
                        }
                    });
                } else {
                    helper.getView(R.id.tv_loop).setVisibility(View.GONE);
                }

                break;
            case COMBINATION_ACTION:
                // Combination rows show the set count and rest time in seconds, followed by a
                // nested list of sub-actions.
                helper.setText(R.id.tv_detail, item.getGroupCount() + "组｜" + item.getDoRestTime() + "s");

                RecyclerView weightModeChildRV = helper.getView(R.id.rv_plan_group);

                // Only the first plan group's sub-actions are listed, so the group list must not
                // be empty here.
                TrainingListModeCombinationChildAdapterV2 combinationChildAdapterV2 = new TrainingListModeCombinationChildAdapterV2(item.getPlanGroup().get(0).getSubActions());
                // The layout manager and the spacing decoration are added once, because the
                // recycled RecyclerView keeps them and a second decoration would add its spacing
                // again.
                if (weightModeChildRV.getLayoutManager() == null) {
                    weightModeChildRV.setLayoutManager(new LinearLayoutManager(mContext));
                }

                if(weightModeChildRV.getItemDecorationCount() == 0)
                {
                    weightModeChildRV.addItemDecoration(new LinearSpaceItemDecoration(DensityUtils.dip2px(mContext,8)));
                }

                weightModeChildRV.setAdapter(combinationChildAdapterV2);
                break;
        }
    }

    /**
     * Forwards the long-pressed row to the host with this section's index; with no listener set,
     * it only logs a warning.
     */
    private void startDragMode(int position) {
        android.util.Log.d("DragSort", "Starting drag mode for position: " + position + ", parentPos: " + parentPos);
        // 通知拖拽开始
        if (onDragModeListener != null) {
            onDragModeListener.onStartDragMode(parentPos, position);
        } else {
            android.util.Log.w("DragSort", "OnDragModeListener is null!");
        }
    }

    /**
     * 重置当前展开位置
     */
    public void resetExpandPos() {
        // Rebinds only when a row was expanded; alreadyShowEmojiItem is left unchanged.
        if (expandPos != -1) {
            expandPos = -1;
            notifyDataSetChanged();
        }
    }

    /**
     * 设置展开位置（供外部调用）
     */
    public void setExpandPos(int pos) {
        // Only stores the position; the caller must refresh the rows for it to show.
        this.expandPos = pos;
    }


}
