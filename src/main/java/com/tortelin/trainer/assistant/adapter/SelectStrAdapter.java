/*
 * Shows strings as rounded chips that are highlighted in one of two modes fixed at construction.
 * In single mode the chip at selectPos is highlighted. In multi mode a chip is highlighted when
 * selectVal holds its position plus one. The multi constructor keeps the caller's list, so changes
 * the caller makes to it show after the next refresh.
 */
package com.tortelin.trainer.assistant.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.List;

public class SelectStrAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectStrAdapter(@Nullable List<String> data) {
        super(R.layout.item_select_time, data);
    }

    int selectPos = -1;
    boolean isMulti = false;

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    /**
     * Empty unless the three-argument constructor replaces it with the caller's list; read only
     * when isMulti is true.
     */
    private List<Integer> selectVal = new ArrayList<>();

    public SelectStrAdapter(@Nullable List<String> data, List<Integer> selectVal, boolean isMulti) {
        super(R.layout.item_select_time, data);
        this.selectVal = selectVal;
        this.isMulti = isMulti;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        final TextView tv = helper.getView(R.id.tv);
        tv.setText(item);
        boolean select = false;
        // For example, the chip at position 2 is highlighted when selectVal contains 3; selectPos
        // is ignored in this mode.
        if (isMulti) {
            // selected values are stored 1-based
            select = selectVal.contains(helper.getAdapterPosition() + 1);
        } else {
            select = selectPos == helper.getAdapterPosition();
        }
        if (select) {
            tv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            // Selected chips get a white fill with a 1dp stroke in the primary colour and 18dp
            // corners; a new drawable is built on each bind.
            Drawable cDrawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext, 18))
                    .setSolidColor(mContext.getResources().getColor(R.color.white))
                    .setStrokeWidth(DensityUtils.dip2px(mContext, 1))
                    .setStrokeColor(mContext.getResources().getColor(R.color.colorPrimary))
                    .build();
            tv.setBackground(cDrawable);
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.colorFont41));
            Drawable cDrawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext, 18))
                    .setSolidColor(mContext.getResources().getColor(R.color.colorLine2))
                    .build();
            tv.setBackground(cDrawable);
        }


    }
}
