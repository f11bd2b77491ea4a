/*
 * Shows club diet plans as swipeable rows with each plan's name and calories. Each bind closes the
 * recycled row, swaps its stored swipe listener for a new one, and registers clicks on the delete
 * button and the root. The shared openSwipeLayout closes the row opened before when another one
 * opens.
 */
package com.tortelin.trainer.assistant.adapter.trainProgramme.diet;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.trainProgramme.diet.ClubDietPlan;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class DietPlanAdapter extends BaseQuickAdapter<ClubDietPlan, BaseViewHolder> {

    public DietPlanAdapter(@Nullable List<ClubDietPlan> data) {
        super(R.layout.diet_plan_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ClubDietPlan item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_cal, item.getCalorie()+"大卡");
        final SwipeLayout swipeLayout = helper.getView(R.id.sl);
        // Closed so that a recycled view does not stay open from the item it showed before.
        swipeLayout.close();
        // The tag keyed by R.id.sl holds the listener from the last bind, which is removed so that
        // listeners do not build up on the same view.
        Object previousListener = swipeLayout.getTag(R.id.sl);
        if (previousListener instanceof SwipeLayout.SwipeListener) {
            swipeLayout.removeSwipeListener((SwipeLayout.SwipeListener) previousListener);
        }
        SwipeLayout.SwipeListener swipeListener = new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // Closes the row that was opened before, if it is a different layout from this
                // one.
                if (openSwipeLayout != null && openSwipeLayout != swipeLayout) {
                    openSwipeLayout.close();
                }
                openSwipeLayout = helper.getView(R.id.sl);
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
        };
        swipeLayout.addSwipeListener(swipeListener);
        // Stored so that the next bind of this view can find and remove the listener.
        swipeLayout.setTag(R.id.sl, swipeListener);
        // Delete and row taps reach the host through the base adapter's child-click listener.
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.rl_root);
    }

    SwipeLayout openSwipeLayout;
}
