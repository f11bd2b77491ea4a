/*
 * Binds group-training course rows in two layouts. Type 0 is a normal course row and type 1 is a
 * "新建训练课" placeholder row. Each row holds a SwipeLayout. On the placeholder row, swiping is
 * enabled only when the clipboard text parses as a long number, which reveals its paste button.
 * The adapter keeps the most recently opened SwipeLayout in a shared field, and the listener
 * attached on each bind closes that layout when a different row opens.
 */
package com.tortelin.trainer.assistant.adapter.trainGroup;

import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroupCourseItem;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

/**
 * 团训计划课程表适配器
 */
public class TrainPlanGroupCourseListAdapter extends BaseMultiItemQuickAdapter<TrainPlanGroupCourseItem, BaseViewHolder> {

    /**
     * Items whose getItemType returns 0 or 1 choose between the two layouts. convert reads sl,
     * rl_item and tv_index for every row, so both layouts need those views.
     */
    public TrainPlanGroupCourseListAdapter(List<TrainPlanGroupCourseItem> data) {
        super(data);
        addItemType(0, R.layout.train_plan_course_item_for_group);
        addItemType(1, R.layout.train_plan_course_item_for_group_empty);
    }

    /**
     * Holds the SwipeLayout of the row opened last. The field is shared by all rows and is null
     * until the first open.
     */
    SwipeLayout openSwipeLayout;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TrainPlanGroupCourseItem item) {
        SwipeLayout swipeLayout = baseViewHolder.getView(R.id.sl);
        if (item.getItemType() != 0) {
            baseViewHolder.setText(R.id.tv_name, "新建训练课");
            ((TextView) baseViewHolder.getView(R.id.tv_name)).setTextColor(mContext.getResources().getColor(R.color.colorBlack20));
            // 剪贴板内容为数字时才允许滑出粘贴按钮
            try {
                // The parsed value is discarded; the parse only tests the clipboard format. For
                // example, "12345" enables swiping, while "abc", empty text or null throws and
                // disables it.
                Long.parseLong(Utils.getClipData());
                swipeLayout.setSwipeEnabled(true);
            } catch (Exception e) {
                swipeLayout.setSwipeEnabled(false);
            }
            baseViewHolder.addOnClickListener(R.id.tv_paste);
        }
        baseViewHolder.addOnClickListener(R.id.rl_item);
        // Shows a 1-based index, so adapter position 0 displays "1".
        baseViewHolder.setText(R.id.tv_index, (baseViewHolder.getAdapterPosition() + 1) + "");

        //重置状态
        swipeLayout.close();
        //设置滑动监听
        swipeLayout.removeAllSwipeListener();
        // Listeners are removed just before this so that a recycled view carries only the listener
        // for its current bind, instead of stacking one more on every rebind.
        swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {

                // The previous layout is closed only when it is a different row, so reopening the
                // same row leaves it open. The field then points at this row.
                if (openSwipeLayout != null && openSwipeLayout != swipeLayout)
                    openSwipeLayout.close();
                openSwipeLayout = swipeLayout;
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
