/*
 * Shows diet actions in swipeable rows with the sport name, the sessions per week and the minutes
 * per session. The type passed to the constructor picks the style: WHITE shows a delete icon,
 * turns swiping off, uses a white background and leaves the calorie text empty, while every other
 * type shows weekly and daily calorie totals. All rows share openSwipeLayout, so opening one row
 * closes the one opened before it. Clicks on the root, the delete text and the delete icon are
 * passed to the base adapter's child-click handling.
 */
package com.tortelin.trainer.assistant.adapter.trainProgramme.diet;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.trainProgramme.diet.DietAction;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class DietActionAdapter extends BaseQuickAdapter<DietAction, BaseViewHolder> {

    /**
     * Only WHITE is checked in convert, so BLACK and UNEDIT both take the default branch.
     */
    public static final int BLACK = 0;
    public static final int WHITE = 1;
    public static final int UNEDIT = 2;


    public DietActionAdapter(@Nullable List<DietAction> data, int type) {
        super(R.layout.diet_action_item, data);
        this.type = type;
    }

    int type;

    @Override
    protected void convert(final BaseViewHolder helper, DietAction item) {
        helper.setText(R.id.tv_name, item.getSportName());
        final SwipeLayout swipeLayout = helper.getView(R.id.sl);
        if (type == WHITE) {
            helper.setVisible(R.id.iv_delete, true);
            swipeLayout.setSwipeEnabled(false);
            helper.setText(R.id.tv_detail, "每周" + item.getCount() + "次 " + item.getMinutes() + "分钟/次");
            helper.setText(R.id.tv_cal, "");
            TextView tv_detail = (TextView) helper.getView(R.id.tv_detail);
            // Sizes are set in sp here because this branch changes the style for WHITE only.
            tv_detail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            TextView tv_cal = (TextView) helper.getView(R.id.tv_cal);
            tv_cal.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorFont1));
            helper.setTextColor(R.id.tv_detail, mContext.getResources().getColor(R.color.colorFont2));
            helper.setBackgroundColor(R.id.rl_root, mContext.getResources().getColor(R.color.colorWhite));
            helper.setVisible(R.id.v_line, false);
        } else {
            // The weekly total is count times getConsumeCalories(), for example 3 sessions at 200
            // gives "共600".
            helper.setText(R.id.tv_detail, "每周" + item.getCount() + "次　|　" + item.getMinutes() + "分钟/次　|　共" + (item.getCount()  * item.getConsumeCalories())+ "大卡");
            // The daily figure is that weekly total divided by 7, for example 600 / 7 per day.
            helper.setText(R.id.tv_cal, "约" + (item.getCount() * item.getConsumeCalories() / 7) + "大卡/天");
        }

        // A recycled row may still be swiped open from its earlier item, so it is closed first.
        // The listeners from earlier binds are then removed so that they do not add up on the same
        // view.
        swipeLayout.close();
        swipeLayout.removeAllSwipeListener();
        swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // Closes the row that was opened before this one, as long as it is a different
                // layout.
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
        });
        // These ids only fire through the child-click listener that the host sets on the adapter.
        helper.addOnClickListener(R.id.rl_root);
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.iv_delete);
    }

    /**
     * Holds the last row opened in any row of this adapter. It is never set back to null on close.
     */
    SwipeLayout openSwipeLayout;
}
