/*
 * Selectable list of weight labels where one row is highlighted in blue; tapping a row selects it
 * and redraws the list. setWeights replaces the contents with the values saved in preferences.
 */
package com.tortelin.trainer.assistant.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

public class WeightAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WeightAdapter(@Nullable List<String> data) {
        super(R.layout.widget_input_weight_item, data);
    }

    /**
     * Starts at 0 and is not reset by setWeights, so the same position stays selected after a
     * reload.
     */
    int selectPosition = 0;

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public void setWeights() {
        // Clears the adapter's own list in place, so the list given to the constructor must
        // support clear and addAll.
        getData().clear();
        // stored as a comma-separated list
        String weight = PreferUtils.getWeightSelect();
        if (!TextUtils.isEmpty(weight)) {
            // For example, a stored value of 5,10,15 yields three rows; an empty value leaves the
            // list empty.
            String[] w = weight.split(",");
            List<String> l = Arrays.asList(w);
            getData().addAll(l);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
        if (selectPosition == helper.getAdapterPosition()) {
            helper.getView(R.id.tv).setBackgroundResource(R.drawable.selectable_blue_btn);
            helper.setTextColor(R.id.tv, mContext.getResources().getColor(R.color.white));
        } else {
            helper.getView(R.id.tv).setBackgroundResource(R.drawable.selector_white);
            helper.setTextColor(R.id.tv, mContext.getResources().getColor(R.color.colorFont1));
        }
        helper.getView(R.id.tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time from the holder, so the position is right even after rows
                // shift.
                selectPosition = helper.getAdapterPosition();
                notifyDataSetChanged();
            }
        });
    }
}
