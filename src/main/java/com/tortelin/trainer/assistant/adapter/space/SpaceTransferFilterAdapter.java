/*
 * Renders transfer filter labels as rounded chips, with the chip at the stored index drawn in the
 * selected colors. The index starts at the first row. Setting it redraws every row, so both the
 * old and the new chip update.
 */
package com.tortelin.trainer.assistant.adapter.space;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SpaceTransferFilterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Compared with each holder's adapter position, so it counts rows as the adapter numbers them.
     */
    private int selectedPosition = 0;

    public SpaceTransferFilterAdapter(@Nullable List<String> data) {
        super(R.layout.space_download_transfer_filter_item, data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * No range check is made; an index matching no row leaves every chip unselected.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvFilter = helper.getView(R.id.tv_filter);
        tvFilter.setText(item == null ? "" : item);
        boolean selected = helper.getAdapterPosition() == selectedPosition;
        tvFilter.setTextColor(mContext.getResources().getColor(selected ? R.color.white : R.color.colorFont1));

        // A new drawable with 6dp corners, converted to pixels, is made for every bind, so each
        // row's background color is set on its own.
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(DensityUtils.dip2px(mContext, 6.0F));
        shape.setColor(mContext.getResources().getColor(selected ? R.color.colorBlue23 : R.color.colorLine2));
        tvFilter.setBackground(shape);
    }
}
