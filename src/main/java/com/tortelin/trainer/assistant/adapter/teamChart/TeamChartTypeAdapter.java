/*
 * Supplies a fixed list of five chart category labels and shows them as a single-choice strip in
 * which only the row at pos is highlighted. Callers build the adapter from initData() and call
 * setPos when the user picks a row. setPos redraws every row, so the previous highlight is
 * cleared.
 */
package com.tortelin.trainer.assistant.adapter.teamChart;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TeamChartTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Index of the highlighted row; it starts at 0, so the first label is selected before any tap.
     */
    int pos = 0;

    public static List<String> initData() {
        List<String> data = new ArrayList<>();
        data.add("体测");
        data.add("训练方案");
        data.add("体验课");
        data.add("训练课");
        data.add("巡场服务");
        return data;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    public TeamChartTypeAdapter(@Nullable List<String> data) {
        super(R.layout.chart_team_type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv = helper.getView(R.id.tv);
        tv.setText(item);
        // Compares against the holder's current adapter position, and both branches set color and
        // background, so a recycled view never keeps another row's highlight.
        if (pos == helper.getAdapterPosition()) {
            tv.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            tv.setBackgroundResource(R.drawable.selectable_blue_btn_50);
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.colorFont2));
            tv.setBackgroundColor(mContext.getResources().getColor(R.color.colorTransparent));
        }
    }
}
