/*
 * Row of time-range filter chips drawn with SuperTextView, using the five labels from initData.
 * The chip at pos is yellow with bold white text, and setPos moves this highlight and redraws all
 * chips.
 */
package com.tortelin.trainer.assistant.adapter;

import androidx.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TimeSortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TimeSortAdapter(@Nullable List<String> data) {
        super(R.layout.trainee_birthday_time_item, data);
    }

    /**
     * Defaults to 0, the first label of initData.
     */
    int pos = 0;


    public static List<String> initData() {
        List<String> differentSexEntityList = new ArrayList<>();
        differentSexEntityList.add("今天");
        differentSexEntityList.add("本周");
        differentSexEntityList.add("本月");
        differentSexEntityList.add("下周");
        differentSexEntityList.add("下月");
        return differentSexEntityList;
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

        SuperTextView stv = helper.getView(R.id.stv);
        stv.setCenterString(item);
        if (pos == helper.getAdapterPosition()) {
            stv.setCenterTextColor(mContext.getResources().getColor(R.color.colorWhite));
            // Normal and pressed colours are set alike so the chip does not change colour while
            // pressed.
            stv.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorYellow5));
            stv.setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorYellow5));
            stv.setCenterTextIsBold(true);
        } else {
            stv.setCenterTextColor(mContext.getResources().getColor(R.color.colorFont2));
            stv.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorLine2));
            stv.setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorLine2));
            stv.setCenterTextIsBold(false);
        }

        stv.setOnSuperTextViewClickListener(null);
        // A clickable child would consume the touch, so the item view and the adapter's item click
        // listener would never receive it.
        stv.setClickable(false);
        // Called after the colours are set so the shape background is built from them.
        stv.useShape();
    }
}
