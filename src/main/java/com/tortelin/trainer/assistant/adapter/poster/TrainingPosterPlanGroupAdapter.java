/*
 * Shows each set of an action as a numbered badge and a summary line of the reps or hold time and
 * the weight used. The badge takes a rounded background in the second colour and text in the main
 * colour, both parsed from the strings given to the constructor. The weight shows as left/right
 * when the action is done on both sides or a positive right weight exists.
 */
package com.tortelin.trainer.assistant.adapter.poster;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class TrainingPosterPlanGroupAdapter extends BaseQuickAdapter<TrainPlanGroup, BaseViewHolder> {
    String color,secondColor;
    boolean isBothSide;
    public TrainingPosterPlanGroupAdapter(@Nullable List<TrainPlanGroup> data,String color,String secondColor,boolean isBothSide) {
        super(R.layout.training_data_poster_stage_group_item, data);
        this.color = color;
        this.secondColor = secondColor;
        this.isBothSide = isBothSide;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainPlanGroup item) {
        TextView tvNum = helper.getView(R.id.tv_num);
        // An unparseable or null colour string throws here and is swallowed, leaving the badge's
        // default look.
        try{
            Drawable bg = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext,10))
                    .setSolidColor(Color.parseColor(secondColor))
                    .build();
            tvNum.setBackground(bg);
            tvNum.setTextColor(Color.parseColor(color));
        }catch (Exception e){

        }
        // Badge numbers are 1-based: the row at adapter position 0 shows 1.
        tvNum.setText(""+(helper.getAdapterPosition()+1));
        StringBuilder sb = new StringBuilder();
        // A null count switches the line to hold time, with the actual unit or, when that is
        // empty, the planned unit; a count of 12 shows "12次".
        if (item.getActualCount()==null){
            sb.append(item.getActualKeepTime()+(TextUtils.isEmpty(item.getActualKeepTimeUnit())?item.getDoKeepTimeUnit():item.getActualKeepTimeUnit()));
        }else{
            sb.append(item.getActualCount()+"次");
        }
        // With no usable left weight, only a non-zero right weight is shown, and only when a unit
        // exists. Units are lowercased, so "KG" shows as "kg".
        if (item.getActualWeight()==null  || item.getActualWeight()==0 || item.getActualWeightUnit()==null){
            if (item.getActualRightWeight()!=null && item.getActualRightWeight()!=0 && item.getActualWeightUnit()!=null){
                sb.append(" x "+Utils.doubleSubZeroAndDot(item.getActualRightWeight())+item.getActualWeightUnit().toLowerCase());
            }
        }else {
            // With count 12, weights 20 and 22 and unit "KG" this gives "12次 x ", both weights
            // formatted by Utils.doubleSubZeroAndDot and joined by "/", then "kg".
            if (isBothSide || (item.getActualRightWeight()!=null && item.getActualRightWeight()>0)) {
                sb.append(" x " + Utils.doubleSubZeroAndDot(item.getActualWeight()) + "/"+Utils.doubleSubZeroAndDot(item.getActualRightWeight()) + item.getActualWeightUnit().toLowerCase());
            }else{
                sb.append(" x "+Utils.doubleSubZeroAndDot(item.getActualWeight())+item.getActualWeightUnit().toLowerCase());
            }
        }
        TextView tvGroupNum = helper.getView(R.id.tv_group_num);
        // 14sp on tablets, 12sp otherwise.
        if (QMUIDeviceHelper.isTablet(mContext)) {
            tvGroupNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }else{
            tvGroupNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        tvGroupNum.setText(sb.toString());
    }
}
