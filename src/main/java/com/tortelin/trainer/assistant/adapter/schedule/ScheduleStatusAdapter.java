/*
 * Binds status items to rows with a color swatch, a name and a check icon drawn from each item's
 * selected flag; the adapter does not change the selection itself.
 */
package com.tortelin.trainer.assistant.adapter.schedule;

import androidx.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.schedule.StatusItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ScheduleStatusAdapter extends BaseQuickAdapter<StatusItem, BaseViewHolder> {

    public ScheduleStatusAdapter(@Nullable List<StatusItem> data) {
        super(R.layout.schedule_team_status_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatusItem item) {
        SuperTextView mStv = helper.getView(R.id.stv_status);

        // The first row draws as an outline, a 1-wide stroke in the item's color around a colorBg
        // fill. Every other row is filled with its own color and has no stroke.
        if (helper.getAdapterPosition() == 0) {
            mStv.setShapeStrokeWidth(1);
            // item.getColor() is a color resource id, resolved here through the context's
            // resources.
            mStv.setShapeStrokeColor(mContext.getResources().getColor(item.getColor()));
            mStv.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorBg));
            mStv.setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorBg));

        } else {
            mStv.setShapeStrokeWidth(0);
            mStv.setShapeSelectorNormalColor(mContext.getResources().getColor(item.getColor()));
            mStv.setShapeSelectorPressedColor(mContext.getResources().getColor(item.getColor()));

        }
        mStv.useShape();
        // Not clickable, so taps are left to the row.
        mStv.setClickable(false);
        helper.setText(R.id.tv_name, item.getName());
        if (item.isSelected()) {
            helper.setImageResource(R.id.iv_check_status, R.mipmap.ic_checkbox_true_3);
        } else {
            helper.setImageResource(R.id.iv_check_status, R.mipmap.ic_checkbox_false_3);

        }
    }
}
