/*
 * Shows a fixed list of five activity coefficients, from 1.2 to 2.0, each with its level label and
 * hint text, as rows with one checkbox that can be ticked. initData builds the rows. setVal turns
 * a stored coefficient into a row index in selectPos. convert ticks the row whose adapter position
 * equals selectPos. The mapping in setVal and the labels in convert both assume the value order
 * that initData produces.
 */
package com.tortelin.trainer.assistant.adapter.trainProgramme.diet;

import android.annotation.SuppressLint;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.trainProgramme.diet.ActivityCoefficient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ActivityCoefficientAdapter extends BaseQuickAdapter<ActivityCoefficient, BaseViewHolder> {

    public ActivityCoefficientAdapter(List<ActivityCoefficient> data) {
        super(R.layout.diet_activity_coefficient_item,data);
    }

    /**
     * Builds five entries in rising order, 1.2f, 1.4f, 1.6f, 1.8f and 2.0f, so list index i
     * matches the index that setVal picks for the same value.
     */
    public static List<ActivityCoefficient> initData(){
        List<ActivityCoefficient> data = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ActivityCoefficient activityCoefficient = new ActivityCoefficient();
            if (i == 0){
                activityCoefficient.setVal(1.2f);
                activityCoefficient.setHint("久坐的工作方式，如办公室职员；基本的日常家务，轻微的运动(比如去地铁站或者公交车站)");
            }else if (i == 1){
                activityCoefficient.setVal(1.4f);
                activityCoefficient.setHint("工作时有时走动或者站立，如老师；基本的日常家务；每周5-6次每次30分钟中等强度的运动(比如：以5-7千米/小时的速度步行)");
            }else if (i == 2){
                activityCoefficient.setVal(1.6f);
                activityCoefficient.setHint("工作中经常走动或者站立，如销售员，接待员；基本的日常家务；每周5-6次每次60分钟中等强度的运动(比如：以5-7千米/小时的速度步行)或者每周5-6次每次60分钟低强度的抗阻训练");
            }else if (i == 3){
                activityCoefficient.setVal(1.8f);
                activityCoefficient.setHint("工作中有较多的体力劳动，如服务员；基本的日常家务；每周5-6次每次有60分钟高强度的运动(比如：游泳、骑单车、跑步)或者每周5-6次每次60分钟中强度的抗阻训练");
            }else {
                activityCoefficient.setVal(2.0f);
                activityCoefficient.setHint("工作中有很大的体力劳动，如建筑工人；基本的日常家务；每周6-7次每次60分钟高强度的运动(比如：游泳、骑单车、跑步)或者每周6-次每次60分钟的高强度抗阻训练");
            }
            data.add(activityCoefficient);
        }
        return data;
    }

    /**
     * A value of -1 means no row is ticked; only one row can be ticked, because convert compares
     * every row against this one index.
     */
    int selectPos = -1;
    float val;

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        // Redraws every row, so the row ticked before is unticked as well as the new one ticked.
        notifyDataSetChanged();
    }

    public float getVal() {
        return val;
    }

    /**
     * Exact float equality works because the literals are the same ones initData stores. A value
     * of 0 clears the selection, and any other unmatched value, such as 1.5f, falls to the last
     * branch and selects index 4.
     */
    public void setVal(float val) {
        this.val = val;
        if (val == 0){
            setSelectPos(-1);
        }else if (val == 1.2f){
            setSelectPos(0);
        }else if (val == 1.4f){
            setSelectPos(1);
        }else if (val == 1.6f){
            setSelectPos(2);
        }else if (val == 1.8f){
            setSelectPos(3);
        }else {
            setSelectPos(4);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, ActivityCoefficient item) {
        // Picks the label by exact value, and any value that is not one of the first four gets the
        // last label. The shown text is the label followed directly by the number, for example the
        // second label then "1.4".
        String levelStr = item.getVal() == 1.2f ? "极轻" : item.getVal() == 1.4f ? "轻度" :
                item.getVal() == 1.6f ? "中等": item.getVal() ==1.8f ? "重度" : "极重";
        helper.setText(R.id.tv_val_1,levelStr+item.getVal());
        helper.setText(R.id.tv_val_2,item.getHint());

        // Compared with the holder's adapter position, so the tick follows the list position and
        // not the item object.
        if (selectPos == helper.getAdapterPosition()){
            helper.setImageResource(R.id.iv_status,R.mipmap.ic_checkbox_true);
        }else {
            helper.setImageResource(R.id.iv_status,R.mipmap.ic_checkbox_false);
        }
    }
}
