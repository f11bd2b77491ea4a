/*
 * Draws a row of short day or period labels and highlights the one at pos. initData and initData2
 * supply the two label sets. setPos moves the highlight and redraws all rows, so both the old and
 * the new selection update.
 */
package com.tortelin.trainer.assistant.adapter.schedule;

import androidx.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ScheduleDateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The default of 1 marks the second label, which is 今天 with initData or 本月 with initData2.
     */
    int pos = 1;

    public ScheduleDateAdapter(@Nullable List<String> data) {
        super(R.layout.schedule_date_item, data);
    }

    public static List<String> initData() {
        List<String> list = new ArrayList<>();

        list.add("昨天");
        list.add("今天");
        list.add("明天");
        list.add("后天");
        return list;
    }

    public static List<String> initData2() {
        List<String> list = new ArrayList<>();

        list.add("今日");
        list.add("本月");
        list.add("上月");
        return list;
    }


    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        SuperTextView mTV = helper.getView(R.id.stv);
        mTV.setCenterString(item);

        // The selected label gets bold white text on a colorWhite40 shape, and the others get
        // colorWhite40 text on colorBg. useShape is called in both branches to apply the colors
        // just set.
        if (pos == helper.getAdapterPosition()) {
            mTV.setCenterTextColor(mContext.getResources().getColor(R.color.colorWhite));
            mTV.setCenterTextIsBold(true);
            mTV.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorWhite40));
            mTV.setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorWhite40));
            mTV.useShape();
        } else {
            mTV.setCenterTextColor(mContext.getResources().getColor(R.color.colorWhite40));
            mTV.setCenterTextIsBold(false);
            mTV.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorBg));
            mTV.setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorBg));
            mTV.useShape();
        }
        // Not clickable, so a tap reaches the row's own click handling instead of being taken by
        // this view.
        mTV.setClickable(false);
    }
}
