/*
 * Shows a strength scale from 1 to 10 as tappable number chips, with at most one chip highlighted.
 * initData supplies ten empty strings because each chip's label comes from its adapter position
 * plus one, not from the data. setSelectPos stores the chosen position and redraws every chip, so
 * the previous choice loses its highlight. Four of the chips also show a caption under the number.
 */
package com.tortelin.trainer.assistant.adapter.train.training;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StrengthTagAdapter extends BaseQuickAdapter<String,BaseViewHolder> {


    /**
     * Zero-based position of the highlighted chip; -1 matches no position, so nothing is
     * highlighted.
     */
    private int selectPos = -1;

    public StrengthTagAdapter(@Nullable List<String> data) {
        super(R.layout.training_result_strength_item,data);
    }

    public static List<String> initData() {
        List<String> list = new ArrayList<>();
        for (int i = 0;i < 10 ; i++) {
            list.add("");
        }
        return list;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.tv);
        // The label is the position plus one: position 0 shows "1" and position 9 shows "10".
        textView.setText((helper.getAdapterPosition() + 1) + "");
        if (selectPos == helper.getAdapterPosition()) {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            textView.setBackgroundResource(R.drawable.selectable_blue_btn_50);
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorFont6));
            textView.setBackgroundResource(R.drawable.shape_grey_border_50_3);
        }

        // Captions appear at positions 0, 3, 6 and 9, which carry the labels 1, 4, 7 and 10. Every
        // other chip hides the caption so a recycled view does not keep an earlier one.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.tv_desc, true);
            helper.setText(R.id.tv_desc,"非常轻松");
        } else if (helper.getAdapterPosition() == 3) {
            helper.setVisible(R.id.tv_desc, true);
            helper.setText(R.id.tv_desc,"轻松");
        } else if (helper.getAdapterPosition() == 6) {
            helper.setVisible(R.id.tv_desc, true);
            helper.setText(R.id.tv_desc,"吃力");
        } else if (helper.getAdapterPosition() == 9) {
            helper.setVisible(R.id.tv_desc, true);
            helper.setText(R.id.tv_desc,"非常吃力");
        } else {
            helper.setVisible(R.id.tv_desc, false);
        }
    }
}
