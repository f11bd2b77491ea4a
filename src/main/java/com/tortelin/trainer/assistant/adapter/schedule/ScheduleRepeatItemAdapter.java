/*
 * Shows weekday toggles for choosing repeat days, and keeps each day's selected state on its
 * RepeatItem so the state survives rebinds. initData gives seven unselected days, with Monday
 * first. Tapping a day flips it and redraws that row, and reset clears every day at once.
 */
package com.tortelin.trainer.assistant.adapter.schedule;

import androidx.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.schedule.RepeatItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ScheduleRepeatItemAdapter extends BaseQuickAdapter<RepeatItem, BaseViewHolder> {

    public ScheduleRepeatItemAdapter(@Nullable List<RepeatItem> data) {
        super(R.layout.dialog_repeat_item, data);
    }

    public static List<RepeatItem> initData() {
        // Index 0 is 周一 and index 6 is 周日, so list order follows the week.
        List<RepeatItem> list = new ArrayList<>();
        list.add(new RepeatItem("周一", false));
        list.add(new RepeatItem("周二", false));
        list.add(new RepeatItem("周三", false));
        list.add(new RepeatItem("周四", false));
        list.add(new RepeatItem("周五", false));
        list.add(new RepeatItem("周六", false));
        list.add(new RepeatItem("周日", false));
        return list;
    }


    public void reset() {
        for (RepeatItem mRepeatItem : mData) {
            mRepeatItem.setSelected(false);
        }
        // One full redraw covers all rows after every flag is cleared.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RepeatItem item) {
        SuperTextView mStv = helper.getView(R.id.stv);
        mStv.setCenterString(item.getTitle());

        // Selected days draw white text on blue, and the others draw colorFont1 on colorLine2.
        if (item.isSelected()) {
            mStv.setCenterTextColor(mContext.getResources().getColor(R.color.colorWhite));
            mStv.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorBlue));
            mStv.setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorBlue));
            mStv.useShape();
        } else {
            mStv.setCenterTextColor(mContext.getResources().getColor(R.color.colorFont1));
            mStv.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorLine2));
            mStv.setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorLine2));
            mStv.useShape();
        }

        mStv.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                // getAdapterPosition is read at click time, so the refreshed row is the one tapped
                // even if positions shifted after binding. A new listener on each bind keeps item
                // matched to its row.
                item.setSelected(!item.isSelected());
                notifyItemChanged(helper.getAdapterPosition());
            }
        });
    }
}
