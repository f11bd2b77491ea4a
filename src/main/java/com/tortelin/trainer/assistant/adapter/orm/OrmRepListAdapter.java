/*
 * Shows a fixed table of estimated weights for 2 to 20 reps, all derived from one rep max. The
 * list items are only placeholders: each row is built from its adapter position plus repMax and
 * unit, so setRepMax redraws every row.
 */
package com.tortelin.trainer.assistant.adapter.orm;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrmRepListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int repMax = 0;
    private String unit = "kg";

    public OrmRepListAdapter(List<String> list) {
        super(R.layout.orm_rep_item, list);
    }

    private int getPercent(int count) {
        if (repMax == 0) {
            return 0;
        }
        // This is integer math because getWeight returns an int. With repMax 100, weight 97 gives
        // 9700 / 100 = 97 percent.
        return Math.round(getWeight(count) * 100 / repMax);
    }

    private int getWeight(int count) {
        // With repMax 100, 2 reps gives 100 × 0.9722 = 97.22, rounded to 97, and 20 reps gives
        // 47.18, rounded to 47.
        return (int) Math.round(repMax * (1.0278 - 0.0278 * count));
    }

    public List<String> initData(){
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 19; i++) {
            list.add("");
        }
        return list;
    }

    public void setRepMax(int repMax, String unit) {
        this.repMax = repMax;
        this.unit = unit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Position 0 stands for 2 reps, so the 19 rows from initData cover 2 through 20 reps.
        helper.setText(R.id.tv_num, (helper.getAdapterPosition() + 2) + "reps");
        int weight = getWeight(helper.getAdapterPosition() + 2);
        int percent = getPercent(helper.getAdapterPosition() + 2);
        helper.setText(R.id.tv_weight, weight + " " + unit);
        // A zero percent, as when no max has been set, leaves the percent cell blank.
        if (percent == 0) {
            helper.setText(R.id.tv_percent, "");
        } else {
            helper.setText(R.id.tv_percent, percent + "%");
        }
    }
}
