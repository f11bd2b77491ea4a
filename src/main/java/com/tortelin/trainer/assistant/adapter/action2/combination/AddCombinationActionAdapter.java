/*
 * Renders the editable list of exercises in a combination, where rows can be dragged to reorder
 * and swiped open to show a delete button. Each row shows the name, a sets-and-reps or
 * sets-and-time line, and an optional detail line built from apparatus, weight and rest time.
 * Dragged rows are enlarged while held and restored when dropped. The swipe listeners share one
 * field that remembers the open row, so opening a row closes the one opened before it.
 */
package com.tortelin.trainer.assistant.adapter.action2.combination;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.action.ActionCombinationItem;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class AddCombinationActionAdapter extends BaseItemDraggableAdapter<ActionCombinationItem, BaseViewHolder> {
    // 记录打开状态的item
    SwipeLayout openSwipeLayout;

    public AddCombinationActionAdapter(List<ActionCombinationItem> data) {
        super(R.layout.combination_action_add_item, data);
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        super.onItemDragEnd(viewHolder);
        // Restores the 1.2 scale set in onItemDragStart, so the dropped row returns to normal
        // size.
        viewHolder.itemView.setScaleX(1f);
        viewHolder.itemView.setScaleY(1f);
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        super.onItemDragStart(viewHolder);
        viewHolder.itemView.setScaleX(1.2f);
        viewHolder.itemView.setScaleY(1.2f);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionCombinationItem item) {
        helper.setText(R.id.tv_name, item.getName());
        StringBuilder sb = new StringBuilder();
        // A null count per set means the exercise is timed, so the time and its unit are shown
        // instead; for example, 3 sets of 30 with unit "s" gives "3组 x 30s", and 3 sets of 12
        // gives "3组 x 12次".
        sb.append(item.getGroups() + "组 x ");
        if (item.getNumberPerGroup() == null) {
            sb.append(item.getTimePerGroup() + item.getTimeUnitPerGroup());
        } else {
            sb.append(item.getNumberPerGroup() + "次");
        }
        helper.setText(R.id.tv_group, sb.toString());

        StringBuilder info = new StringBuilder();
        if (item.getApparatus() != null) {
            info.append(item.getApparatus());
        }
        // A weight of null or zero and a rest time of null or below one are left out; the "· "
        // separator is added only when an earlier part is already present.
        if (item.getWeight() != null && item.getWeight() != 0) {
            if (info.toString().length() > 0)
                info.append("· ");
            info.append(Utils.doubleSubZeroAndDot(item.getWeight()) + item.getWeightUnit());
        }
        if (item.getRestTime() != null && item.getRestTime() > 0) {
            if (info.toString().length() > 0)
                info.append("· ");
            info.append("间休" + item.getRestTime() + "s");
        }
        helper.setText(R.id.tv_action_detail, info.toString());
        // The detail line is hidden when no part was added, so an empty line takes no visible
        // text.
        helper.setVisible(R.id.tv_action_detail, info.toString().length() > 0);
        // Registers the delete button for the adapter's child-click callback, so the screen can
        // tell which row's delete was tapped.
        helper.addOnClickListener(R.id.tv_delete);


        SwipeLayout mSwipeLayout = helper.getView(R.id.sl);
        // Rows are recycled, so each bind closes the row and drops listeners from the previous
        // item; otherwise a reused row could appear open and gather stacked listeners.
        mSwipeLayout.close();
        mSwipeLayout.removeAllSwipeListener();
        mSwipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // 当前打开状态的item和记录打开状态的item不一样，关闭记录打开状态的item
                if (openSwipeLayout != null && openSwipeLayout != mSwipeLayout) {
                    openSwipeLayout.close();
                }
                openSwipeLayout = mSwipeLayout;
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
}
