/*
 * Shows body-test history rows with weight, body-fat rate, waist-hip ratio, trainer and date, each
 * row inside a SwipeLayout holding a delete view. Check mode shows a checkbox per row from the
 * item's selected flag, and leaving it clears that flag on each row as it is bound. Swipe
 * listeners share openSwipeLayout so that opening one row closes the row open before, and clicks
 * on the checkbox, row and delete view go to the base adapter's child-click listener.
 */
package com.tortelin.trainer.assistant.adapter.body;

import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.body.BodyCheckLight;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class BodyCheckListAdapter extends BaseQuickAdapter<BodyCheckLight, BaseViewHolder> {

    /**
     * The row last swiped open, or null; read and replaced by every row's onOpen.
     */
    SwipeLayout openSwipeLayout;

    boolean isShowCheck = false;

    public BodyCheckListAdapter(List<BodyCheckLight> data) {
        super(R.layout.body_check_history_list_item, data);

    }

    public boolean isShowCheck() {
        return isShowCheck;
    }

    public void setShowCheck(boolean showCheck) {
        isShowCheck = showCheck;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, BodyCheckLight item) {
        holder.setText(R.id.tv_date_1, "身体测试报告");
        // Null values show "--", otherwise the number with its unit, e.g. weight 62.5 becomes
        // "62.5kg".
        holder.setText(R.id.tv_weight, item.getWeight() == null ? "--" : item.getWeight() + "kg");
        holder.setText(R.id.tv_body_fat_rate, item.getBodyFatRate() == null ? "--" : item.getBodyFatRate() + "%");
        holder.setText(R.id.tv_whr, item.getWhr() != null ? (item.getWhr() + "") : "--");
        holder.setText(R.id.tv_trainer, item.getCreator());
        holder.setText(R.id.tv_date, DateUtils.timestamp2Str(item.getCreateTs(), "yyyy/MM/dd"));
        if (isShowCheck) {
            holder.setVisible(R.id.iv_check, true);
            if (item.isSelected()) {
                holder.setImageResource(R.id.iv_check, R.mipmap.ic_checkbox_true);
            } else {
                holder.setImageResource(R.id.iv_check, R.mipmap.ic_checkbox_false);
            }
        } else {
            holder.setVisible(R.id.iv_check, false);
            // Hiding the checkboxes deselects the item, but only for rows bound while they are
            // hidden.
            item.setSelected(false);
        }

        SwipeLayout mSwipeLayout = (SwipeLayout) holder.getView(R.id.sl);
        // Recycled views may arrive swiped open, so each bind starts closed.
        mSwipeLayout.close();
        // The previous listener is kept in the view tag and removed, so a recycled row doesn't
        // pile up listeners.
        Object oldSwipeListener = mSwipeLayout.getTag(R.id.sl);
        if (oldSwipeListener instanceof SwipeLayout.SwipeListener) {
            mSwipeLayout.removeSwipeListener((SwipeLayout.SwipeListener) oldSwipeListener);
        }
        SwipeLayout.SwipeListener swipeListener = new SwipeLayout.SwipeListener() {
            @Override
            public void onClose(SwipeLayout layout) {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

            }

            @Override
            public void onStartClose(SwipeLayout layout) {

            }

            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // Closes the earlier open row so at most one row stays open.
                if (openSwipeLayout != null && openSwipeLayout != mSwipeLayout) {
                    openSwipeLayout.close();
                }
                openSwipeLayout = mSwipeLayout;

            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

            }
        };
        mSwipeLayout.addSwipeListener(swipeListener);
        mSwipeLayout.setTag(R.id.sl, swipeListener);
        // Children registered here are delivered to the adapter's item-child click listener.
        holder.addOnClickListener(R.id.iv_check);
        holder.addOnClickListener(R.id.rl_item);
        holder.addOnClickListener(R.id.tv_delete);

        Utils.setDinCondensedBoldTypeface(mContext, holder.getView(R.id.tv_weight));
        Utils.setDinCondensedBoldTypeface(mContext, holder.getView(R.id.tv_body_fat_rate));
        Utils.setDinCondensedBoldTypeface(mContext, holder.getView(R.id.tv_whr));

    }
}
