/*
 * Supplies twelve month labels and binds each to a row, marking one row with a visible underline
 * view and bold text. initData builds the labels from 1月 to 12月, and pos holds the adapter
 * position to mark.
 */
package com.tortelin.trainer.assistant.adapter.reservation;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MonthAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Adapter position of the marked month. The initial -1 matches no row, so every month draws
     * plain.
     */
    int pos = -1;

    public MonthAdapter(@Nullable List<String> data) {
        super(R.layout.reservation_month_item, data);
    }

    public static List<String> initData() {
        List<String> list = new ArrayList<>();

        // i runs 1 to 12 inclusive, giving 12 labels from "1月" to "12月".
        for (int i = 1; i <= 12; i++) {
            list.add(i + "月");
        }
        return list;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvMonth = helper.getView(R.id.tv_month);
        tvMonth.setText(item);

        // Both branches set the line and the typeface, because a recycled row may still carry the
        // other state.
        if (pos == helper.getAdapterPosition()) {
            helper.setVisible(R.id.v_line, true);
            tvMonth.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            helper.setVisible(R.id.v_line, false);
            tvMonth.setTypeface(Typeface.DEFAULT);
        }
    }
}
