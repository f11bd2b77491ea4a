/*
 * Binds each training stage section as a row that holds its own nested, vertically draggable list
 * of actions. convert builds a new child adapter on every bind, stores it in childAdapters at the
 * row's adapter position, and attaches one ItemTouchHelper per nested RecyclerView. Drags can
 * start only through the child adapter's onStartDragMode callback. When a drag ends, clearView
 * either returns a loop START/END marker to where it started, or renumbers every action from 1 and
 * posts ChangeActionIndexEvent. In both cases the child list is then written back into the
 * section. The two drag position fields are shared by every row's helper.
 */
package com.tortelin.trainer.assistant.adapter.v2;

import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanActionSectionV2;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.enums.trainplan.ActionLooperType;
import com.tortelin.trainer.assistant.events.train.ChangeActionIndexEvent;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.LinearSpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 使用 ItemTouchHelper 处理子列表内的拖拽排序，
 * 拖拽完成后通过 updateParentDataSource 将子 adapter 的数据同步到父 adapter 对应的 section
 */
public class TrainingListModeParentAdapterV2 extends BaseQuickAdapter<TrainPlanActionSectionV2, BaseViewHolder> {
    // 第一个包含未完成动作的section的position
    int firstVisibleItemPosition = 1000;
    // 拖拽相关变量
    private int dragStartPosition = -1; // 拖拽开始的位置
    /**
     * Both drag fields are shared by the helpers of all rows. They are set in onSelectedChanged
     * and onMove, and reset to -1 at the end of clearView; -1 is what isDragging treats as idle.
     */
    private int lastKnownDragPosition = -1; // 最后已知的拖拽目标位置
    List<CourseReserveEvent> emojis;
    long traineeId;
    /**
     * Indexed by parent adapter position. Slots for rows not yet bound, or padded past, hold null.
     * Each bind of a non-empty section replaces its slot with the newly built child adapter.
     */
    private List<TrainingListModeChildAdapter> childAdapters = new ArrayList<>();

    // 目标展开位置
    int targetSectionIndex;
    /**
     * Both target fields start at 0 and are passed unchanged into every child adapter built in
     * convert. setTargetExpansionPosition changes them and rebinds all rows.
     */
    int targetChildIndex;


    /**
     * emojis and traineeId are not used here; they are handed to every child adapter this class
     * creates.
     */
    public TrainingListModeParentAdapterV2(@Nullable List<TrainPlanActionSectionV2> data, List<CourseReserveEvent> emojis, long traineeId) {
        super(R.layout.v2_training_list_mode_parent_item, data);
        this.emojis = emojis;
        this.traineeId = traineeId;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainPlanActionSectionV2 item) {
        helper.setText(R.id.tv_title, item.getStageName());
        helper.addOnClickListener(R.id.iv_add, R.id.tv_add);

        RecyclerView rv = helper.getView(R.id.rv);

        int planGroupSize = item.getPlanActionList().size();

        // The value starts at 1000 and is only ever lowered here, to the position of a section
        // with at least one unfinished action. Example: sections 0 and 1 fully finished and
        // section 2 with an unfinished action gives 2 once row 2 binds. It rises again only
        // through setFirstVisibleItemPosition.
        if (firstVisibleItemPosition > helper.getAdapterPosition()) {
            for (TrainPlanAction trainPlanAction : item.getPlanActionList()) {
                if (!isAllFinish(trainPlanAction)) {
                    firstVisibleItemPosition = helper.getAdapterPosition();
                    break;
                }
            }
        }

        if (planGroupSize > 0) {
            rv.setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_empty).setVisibility(View.GONE);
            // The flag compares against the value just updated above, so the section that lowered
            // it gets true. Rows bound earlier keep whatever flag they were built with.
            TrainingListModeChildAdapter trainingListModeChildAdapter = new TrainingListModeChildAdapter(item.getPlanActionList(), emojis, traineeId, firstVisibleItemPosition == helper.getAdapterPosition(), helper.getAdapterPosition(), targetSectionIndex, targetChildIndex);
            // 存储子适配器引用，以便重置展开状态
            if (helper.getAdapterPosition() < childAdapters.size()) {
                childAdapters.set(helper.getAdapterPosition(), trainingListModeChildAdapter);
            } else {
                // 如果索引超出当前列表大小，扩展列表到所需大小
                while (childAdapters.size() <= helper.getAdapterPosition()) {
                    // Pads with nulls so that set() at the adapter position cannot go out of
                    // bounds. Example: with size 1 and position 3, nulls are added at 1, 2 and 3,
                    // then slot 3 is overwritten with the new adapter.
                    childAdapters.add(null);
                }
                childAdapters.set(helper.getAdapterPosition(), trainingListModeChildAdapter);
            }
            initRecyclerView(trainingListModeChildAdapter, rv, helper.getAdapterPosition());
        } else {
            // An empty section only swaps visibility. Its childAdapters slot is left untouched and
            // may still hold an adapter from an earlier bind at this position.
            helper.getView(R.id.tv_empty).setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }

    }

    public void initRecyclerView(
            TrainingListModeChildAdapter trainingListModeChildAdapter,
            RecyclerView rv,
            int adapterPosition
    ) {
        // Rows are recycled, so the layout manager and spacing decoration are added only the first
        // time. Adding the decoration on every bind would stack the spacing.
        if (rv.getLayoutManager() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            linearLayoutManager.setAutoMeasureEnabled(true);
            rv.setLayoutManager(linearLayoutManager);
        }

        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new LinearSpaceItemDecoration(DensityUtils.dip2px(mContext, 10)));
        }
        rv.setAdapter(trainingListModeChildAdapter);
        rv.setHasFixedSize(true);
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer list.
        rv.setNestedScrollingEnabled(false);

        // 设置拖拽回调，已存在时替换为绑定当前子适配器的新回调
        setupItemTouchHelper(rv, trainingListModeChildAdapter, adapterPosition);
        // A new listener is set on each bind. An expand change collapses the other sections.
        // Because long-press drag is disabled, onStartDragMode is the only way a drag begins.
        trainingListModeChildAdapter.setOnDragModeListener(new TrainingListModeChildAdapter.OnDragModeListener() {
                                                               @Override
                                                               public void onExpandPosChanged(int sectionIndex, int expandPos) {
                                                                   // 处理展开状态变化
                                                                   resetOtherChildAdaptersExpandPos(sectionIndex);
                                                               }

                                                               @Override
                                                               public void onStartDragMode(int holderPos, int adapterPos) {
                                                                   // 开始拖拽模式，找到关联的ItemTouchHelper并触发拖拽
                                                                   ItemTouchHelper itemTouchHelper = (ItemTouchHelper) rv.getTag(R.id.item_touch_helper_tag);
                                                                   // The helper is read from the tag at call time, so
                                                                   // it is the one most recently attached by
                                                                   // setupItemTouchHelper for this RecyclerView.
                                                                   if (itemTouchHelper != null) {
                                                                       // 尝试找到对应的ViewHolder
                                                                       RecyclerView.ViewHolder viewHolder = rv.findViewHolderForAdapterPosition(adapterPos);
                                                                       if (viewHolder != null) {
                                                                           itemTouchHelper.startDrag(viewHolder);
                                                                       } else {
                                                                           // 找不到时按布局位置查找
                                                                           viewHolder = rv.findViewHolderForLayoutPosition(adapterPos);
                                                                           if (viewHolder != null) {
                                                                               itemTouchHelper.startDrag(viewHolder);
                                                                           } else {
                                                                               Log.e("DragSort", "ViewHolder still not found by layout position");
                                                                           }
                                                                       }
                                                                   }
                                                               }
                                                           }
        );
    }

    /**
     * 为子列表创建并绑定 ItemTouchHelper，已存在时先解绑旧的再重新创建
     */
    private void setupItemTouchHelper(RecyclerView rv, TrainingListModeChildAdapter trainingListModeChildAdapter, int parentPosition) {
        // 检查是否已经存在拖拽回调
        ItemTouchHelper existingHelper = (ItemTouchHelper) rv.getTag(R.id.item_touch_helper_tag);
        // One ItemTouchHelper per RecyclerView; a rebound row replaces the old helper so the
        // callback uses the current child adapter and section.
        if (existingHelper != null) {
            // 已存在，先解绑旧的回调
            existingHelper.attachToRecyclerView(null);
        }

        // Only the up and down drag directions are set and swipe directions are 0, so rows can be
        // reordered but never swiped away.
        ItemTouchHelper.Callback extra = new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                0) {

            // 禁止长按触发拖拽
            @Override
            public boolean isLongPressDragEnabled() {
                // Drags must come from startDrag in onStartDragMode.
                return false;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // 移动数据项
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();

                // moveItem changes the child adapter's list itself. When it returns false, the
                // adapter is not notified, so the view and the data stay in step.
                if (!TrainingListModeDragHelper.moveItem(trainingListModeChildAdapter.getData(), fromPosition, toPosition)) {
                    Log.w("DragSort", "Ignore invalid drag move. from=" + fromPosition + ", to=" + toPosition + ", size=" + trainingListModeChildAdapter.getData().size());
                    return false;
                }

                // The latest target is kept for clearView, which resolves the drop from it and the
                // holder's current position.
                lastKnownDragPosition = toPosition;
                trainingListModeChildAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // 使用保存的拖拽起始位置和最后已知的目标位置
                int actualEndPosition = TrainingListModeDragHelper.resolveDropPosition(viewHolder.getAdapterPosition(), lastKnownDragPosition, trainingListModeChildAdapter.getData().size());

                Log.d("DragSort", "Drag ended - Start position: " + dragStartPosition + ", End position: " + actualEndPosition);

                // 重置视觉效果
                viewHolder.itemView.setAlpha(1.0f);
                viewHolder.itemView.setScaleX(1.0f);
                viewHolder.itemView.setScaleY(1.0f);

                // If either index is outside the list, the list is still written back to the
                // section and the drag state is cleared. There is no renumbering and no event.
                if (!TrainingListModeDragHelper.isValidPosition(dragStartPosition, trainingListModeChildAdapter.getData().size())
                        || !TrainingListModeDragHelper.isValidPosition(actualEndPosition, trainingListModeChildAdapter.getData().size())) {
                    Log.w("DragSort", "Skip drag completion for invalid position. start=" + dragStartPosition + ", end=" + actualEndPosition + ", size=" + trainingListModeChildAdapter.getData().size());
                    updateParentDataSource(parentPosition, trainingListModeChildAdapter.getData());
                    dragStartPosition = -1;
                    lastKnownDragPosition = -1;
                    return;
                }

                // A START or END loop marker found at the drop index is removed and reinserted at
                // the drag start, clamped to 0..size. Example: a marker dropped at 5 in 8 items,
                // started at 2, is removed (size 7), reinserted at min(2,7)=2, and
                // notifyItemMoved(5,2) is sent.
                if (actualEndPosition != -1 && (trainingListModeChildAdapter.getData().get(actualEndPosition).getLoopFlag() == ActionLooperType.START.value() || trainingListModeChildAdapter.getData().get(actualEndPosition).getLoopFlag() == ActionLooperType.END.value())) {
                    TrainPlanAction removeItem = trainingListModeChildAdapter.getData().get(actualEndPosition);
                    trainingListModeChildAdapter.getData().remove(removeItem);
                    int safeIndex = Math.max(0, Math.min(dragStartPosition, trainingListModeChildAdapter.getData().size()));
                    trainingListModeChildAdapter.getData().add(safeIndex, removeItem);
                    trainingListModeChildAdapter.notifyItemMoved(actualEndPosition, safeIndex);
                } else {
                    // Every other drop renumbers the whole list 1..n in its new order; for
                    // example, three actions become 1, 2 and 3. The list is then posted together
                    // with the section's stage.
                    int endPosition = 1;
                    for (TrainPlanAction trainPlanAction : trainingListModeChildAdapter.getData()) {
                        trainPlanAction.setNumber(endPosition);
                        endPosition++;
                    }

                    // parentPosition was captured when this row was bound, so it indexes the
                    // section the helper was created for.
                    EventBus.getDefault().post(new ChangeActionIndexEvent(trainingListModeChildAdapter.getData(), getData().get(parentPosition).getStage()));
                }

                // 拖拽完成后更新parentAdapter数据
                updateParentDataSource(parentPosition, trainingListModeChildAdapter.getData());
                Log.d("DragSort", "Parent data source updated after drag completion");

                // 重置拖拽状态
                dragStartPosition = -1;
                // Resetting to -1 makes isDragging return false again.
                lastKnownDragPosition = -1;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    // 拖拽开始时的操作
                    Log.d("DragSort", "Drag started");
                    if (viewHolder != null) {
                        // 记录拖拽开始时的位置
                        dragStartPosition = viewHolder.getAdapterPosition();
                        // 初始化目标位置为起始位置
                        lastKnownDragPosition = TrainingListModeDragHelper.resolveDropPosition(dragStartPosition, -1, trainingListModeChildAdapter.getData().size());
                        // lastKnownDragPosition is seeded through resolveDropPosition with -1 as
                        // the target, so a drag that ends without any onMove still gives clearView
                        // a value.
                        Log.d("DragSort", "Drag start position: " + dragStartPosition);

                        // 拖拽开始的视觉反馈
                        viewHolder.itemView.setAlpha(0.8f);
                        // clearView sets the alpha and scale back to 1.
                        viewHolder.itemView.setScaleX(1.05f);
                        viewHolder.itemView.setScaleY(1.05f);
                    }
                }
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(extra);
        // A new helper is attached only after any previous one has been detached from this
        // RecyclerView, so each list has a single active helper.
        itemTouchHelper.attachToRecyclerView(rv);
        // 保存引用以便后续使用
        rv.setTag(R.id.item_touch_helper_tag, itemTouchHelper);

        Log.d("DragSort", "ItemTouchHelper setup completed");
    }

    // 在子适配器数据改变后，更新父adapter的数据
    private void updateParentDataSource(int parentPosition, List<TrainPlanAction> updatedActions) {
        // Positions outside the section list are ignored silently. The section receives the child
        // adapter's list as passed.
        if (parentPosition >= 0 && parentPosition < getData().size()) {
            TrainPlanActionSectionV2 section = getData().get(parentPosition);
            // 更新section中的planActionList列表
            section.setPlanActionList(updatedActions);
        }
    }

    /**
     * 检查动作的所有组是否都已完成（situation 非空且不为 -1）
     */
    public boolean isAllFinish(TrainPlanAction trainPlanAction) {
        // An action with no groups counts as finished. A group whose situation is null or -1 makes
        // the action unfinished.
        for (TrainPlanGroup trainPlanGroup : trainPlanAction.getPlanGroup()) {
            if (trainPlanGroup.getSituation() == null || trainPlanGroup.getSituation() == -1) {
                return false;
            }
        }
        return true;
    }

    public int getFirstVisibleItemPosition() {
        return firstVisibleItemPosition;
    }

    public void setFirstVisibleItemPosition(int pos) {
        // convert only ever lowers this value, so this setter is the only way to raise it, for
        // example back to 1000 before a full rebind so it is worked out again.
        firstVisibleItemPosition = pos;
    }

    /**
     * 重置所有其他子adapter的展开位置状态
     */
    public void resetOtherChildAdaptersExpandPos(int currentExpandPos) {
        // 遍历所有子适配器，重置除当前展开项以外的所有展开状态
        for (int i = 0; i < childAdapters.size(); i++) {
            // currentExpandPos is compared with list indexes, which are section positions; the
            // expand callback passes its sectionIndex here. Null slots are skipped.
            if (i != currentExpandPos && childAdapters.get(i) != null) {
                childAdapters.get(i).resetExpandPos();
            }
        }
    }

    /**
     * 设置目标展开位置
     * @param sectionIndex 目标section索引
     * @param childIndex 目标child索引
     */
    public void setTargetExpansionPosition(int sectionIndex, int childIndex) {
        this.targetSectionIndex = sectionIndex;
        this.targetChildIndex = childIndex;
        // A full rebind rebuilds every child adapter with the new targets.
        notifyDataSetChanged();
    }

    /**
     * 获取当前是否正在拖拽的状态
     * @return true表示正在拖拽，false表示没有拖拽
     */
    public boolean isDragging() {
        // True from the start of a drag in onSelectedChanged until clearView resets it.
        return dragStartPosition != -1;
    }

    /**
     * 获取拖拽开始的位置
     * @return 拖拽开始的位置，-1表示没有拖拽
     */
    public int getDragStartPosition() {
        return dragStartPosition;
    }
}
