/*
 * Binds named comparison values, each with a signed value, its unit and an add or delete icon, in
 * a list that supports dragging items.
 */
package com.tortelin.trainer.assistant.adapter.traineeCase;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.traineeCase.DataCompare;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraineeCaseShowDataCompareAdapter extends BaseItemDraggableAdapter<DataCompare,BaseViewHolder> {
    boolean isShow = false;
    public TraineeCaseShowDataCompareAdapter(List<DataCompare> data,boolean isShow) {
        super(R.layout.trainee_case_show_data_item,data);
        this.isShow = isShow;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataCompare item) {
        helper.setText(R.id.tv_title,item.getName());
        // Only strictly positive values get a leading plus; zero and negatives skip it and are
        // first passed through getDecimal with 1 before trimming.
        if (item.getValue() > 0){
            helper.setText(R.id.tv_val,new SpanUtils().append("+" + Utils.doubleSubZeroAndDot(item.getValue())+item.getUnit()).create());
        }else {
            helper.setText(R.id.tv_val,new SpanUtils().append(Utils.doubleSubZeroAndDot(Utils.getDecimal(1,item.getValue())) + item.getUnit()).create());
        }
        // The icon follows each item's own isShow flag, not the flag given to the constructor.
        if (item.isShow()) {
            helper.setImageResource(R.id.iv_operate, R.mipmap.ic_delete_red_2);
        }else {
            helper.setImageResource(R.id.iv_operate, R.mipmap.ic_add_blue_5);
        }
        // Taps on the icon and the row go to the item child click listener rather than being
        // handled here.
        helper.addOnClickListener(R.id.iv_operate).addOnClickListener(R.id.rl);
    }
}
