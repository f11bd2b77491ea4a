/*
 * Row of single-choice filter labels where the entry at pos gets a blue filled background and
 * white text, and the others get a grey outline. Two static helpers build three-option label lists
 * that differ only in the middle entry. setPos moves the highlight and redraws every row.
 */
package com.tortelin.trainer.assistant.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SingleStringSortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SingleStringSortAdapter(@Nullable List<String> data) {
        super(R.layout.item_sort, data);
    }

    /**
     * Starts at 0, so the first label is highlighted before any call to setPos.
     */
    int pos = 0;

    public static List<String> initData() {
        List<String> differentSexEntityList = new ArrayList<>();
        differentSexEntityList.add("全部");
        differentSexEntityList.add("进行中");
        differentSexEntityList.add("已完成");
        return differentSexEntityList;
    }

    public static List<String> initData2() {
        List<String> differentSexEntityList = new ArrayList<>();
        differentSexEntityList.add("全部");
        differentSexEntityList.add("待上课");
        differentSexEntityList.add("已完成");
        return differentSexEntityList;
    }

    public int getPos() {
        return pos;
    }

    /**
     * No range check: a value outside the list leaves every label unhighlighted.
     */
    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
        TextView tv = helper.getView(R.id.tv);
        // Both branches set background and colour so a recycled view never keeps another row's
        // look.
        if (pos == helper.getAdapterPosition()) {
            tv.setBackgroundResource(R.drawable.selectable_blue_btn_50);
            tv.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
        } else {
            tv.setBackgroundResource(R.drawable.shape_grey_border_50);
            tv.setTextColor(mContext.getResources().getColor(R.color.colorFont2));
        }

    }
}
