/*
 * Renders measurement changes for the poster layout as a label, a signed colored value and an icon
 * chosen from the label. Both branches format the value through Utils.getDecimal(1, …) and then
 * Utils.doubleSubZeroAndDot. Only positive values get a "+" and the red color; the rest use blue.
 * The icon comes from the first fixed label that the item's name contains.
 */
package com.tortelin.trainer.assistant.adapter.traineeCase;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.traineeCase.DataCompare;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraineeCaseDataCompareForPosterAdapter extends BaseQuickAdapter<DataCompare, BaseViewHolder> {


    public TraineeCaseDataCompareForPosterAdapter(List<DataCompare> data) {
        super(R.layout.trainee_case_share_data_for_poster_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataCompare item) {
        helper.setText(R.id.tv_title, item.getName());

        // Zero takes the else branch, so an unchanged measurement shows no "+" and is colored
        // blue.
        if (item.getValue() > 0) {
            helper.setText(R.id.tv_val, new SpanUtils()
                    .append("+" + Utils.doubleSubZeroAndDot(Utils.getDecimal(1, item.getValue())) + item.getUnit())
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorRed4))
                    .create());
        } else {
            helper.setText(R.id.tv_val, new SpanUtils()
                    .append(Utils.doubleSubZeroAndDot(Utils.getDecimal(1, item.getValue())) + item.getUnit())
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorBlue))
                    .create());
        }

        // Matching is by substring and the chain stops at the first hit, so the order of the
        // checks decides the icon whenever a name contains more than one label. A name containing
        // none of the labels gets no setImageResource call in this bind. getName() must be
        // non-null, since contains is called on it directly.
        if (item.getName().contains("体重")) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_compare_weight);
        } else if (item.getName().contains("体脂率")) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_compare_body_fat_rate);
        } else if (item.getName().contains("脂肪量")) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_compare_fat);
        } else if (item.getName().contains("腰臀比")) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_compare_whr);
        } else if (item.getName().contains("骨骼肌")) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_compare_skeletal_muscle);
        } else if (item.getName().contains("肌肉量")) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_compare_muscle);
        } else if (item.getName().contains("胸围")) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_compare_bust);
        } else if (item.getName().contains("肩围")) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_compare_shoulder);
        } else if (item.getName().contains("腰围")) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_compare_waistline);
        } else if (item.getName().contains("臀围")) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_compare_hipline);
        } else if (item.getName().contains("左上臂围")) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_compare_left_up_arm_girth);
        } else if (item.getName().contains("右上臂围")) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_compare_right_up_arm_girth);
        } else if (item.getName().contains("左大腿围")) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_compare_left_thigh_girth);
        } else if (item.getName().contains("右大腿围")) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_compare_right_thigh_girth);
        } else if (item.getName().contains("左小腿围")) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_compare_left_calf_girth);
        } else if (item.getName().contains("右小腿围")) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_compare_right_calf_girth);
        }
    }
}
