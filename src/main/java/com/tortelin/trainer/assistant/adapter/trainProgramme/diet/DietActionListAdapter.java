/*
 * Lists diet actions with the minutes per session and a calorie figure scaled by the body weight
 * given to the constructor. Swiping, which shows the edit and delete buttons, is turned on only
 * when the list is not the system list and the current club user is an admin. Each bind stores its
 * swipe listener as a view tag keyed by R.id.sl, so the next bind can remove just that listener.
 * The shared openSwipeLayout closes the row opened before when another one opens.
 */
package com.tortelin.trainer.assistant.adapter.trainProgramme.diet;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.trainProgramme.diet.DietAction;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class DietActionListAdapter extends BaseQuickAdapter<DietAction, BaseViewHolder> {

    public DietActionListAdapter(@Nullable List<DietAction> data, double weight) {
        super(R.layout.diet_action_item_2, data);
        this.weight = weight;
    }


    /**
     * Defaults to true, so swiping stays off until setSystemActionList(false) is called. The
     * setter does not refresh the list, so call it before the rows are bound or notify afterwards.
     */
    boolean isSystemActionList = true;
    private double weight;

    public boolean isSystemActionList() {
        return isSystemActionList;
    }

    public void setSystemActionList(boolean systemActionList) {
        isSystemActionList = systemActionList;
    }

    @Override
    protected void convert(final BaseViewHolder helper, DietAction item) {
        helper.setText(R.id.tv_name, item.getSportName());
        helper.setText(R.id.tv_detail, item.getDurationMinutes() + "分钟/次");
        // The calories are scaled by weight divided by item weight and then cut to an int. For
        // example, 300 at an item weight of 60 with weight 75 gives 300 × 1.25 = 375.
        helper.setText(R.id.tv_cal, (int) (item.getCalories() * (weight / item.getWeight())) + "大卡");
        final SwipeLayout swipeLayout = helper.getView(R.id.sl);
        swipeLayout.close();
        // Takes the listener stored on the previous bind of this recycled view and removes it, so
        // that only the current item's listener stays attached.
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
        swipeLayout.setTag(R.id.sl, swipeListener);
        // The system-list flag is checked first, so the club admin lookup only runs for lists that
        // are not the system list.
        if (isSystemActionList || !UserInfoManager.getInstance().getClub().isAdmin()){
            swipeLayout.setSwipeEnabled(false);
        }else {
            swipeLayout.setSwipeEnabled(true);
        }
        // The root, edit and delete clicks reach the host through the base adapter's child-click
        // listener.
        helper.addOnClickListener(R.id.tv_edit).addOnClickListener(R.id.tv_delete).addOnClickListener(R.id.rl_root);
    }

    SwipeLayout openSwipeLayout;
}
