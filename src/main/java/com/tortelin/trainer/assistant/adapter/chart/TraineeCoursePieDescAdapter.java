/*
 * Binds the legend rows under a pie chart. Each row gets a colour block, a title and a value text
 * whose unit depends on which of two values is set.
 */
package com.tortelin.trainer.assistant.adapter.chart;

import android.text.TextUtils;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.unusual.UnusualPieDesc;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraineeCoursePieDescAdapter extends BaseQuickAdapter<UnusualPieDesc, BaseViewHolder> {

    public TraineeCoursePieDescAdapter(List<UnusualPieDesc> data) {
        super(R.layout.pie_chart_desc_for_trainee_course, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UnusualPieDesc unusualPieDesc) {
        // getColor holds a colour resource id, which is resolved here to a colour value.
        baseViewHolder.setBackgroundColor(R.id.v_bg, mContext.getResources().getColor( unusualPieDesc.getColor()));
        baseViewHolder .setText(R.id.tv_title, unusualPieDesc.getTitle() );
        // The cases run in order. When val2 is 0 and there is no unit, val is shown with 人, so 3
        // becomes 3人. Otherwise, when val is 0, val2 is shown with the unit, so val 0, val2 12 and
        // unit h give 12h. Otherwise val is shown with the unit, or with 人 when the unit is empty.
        if(unusualPieDesc.getVal2() == 0 && TextUtils.isEmpty(unusualPieDesc.getUnit())){
            baseViewHolder .setText(R.id.tv_val, unusualPieDesc.getVal() +"人");
        }else{
            if(unusualPieDesc.getVal() == 0){
                baseViewHolder .setText(R.id.tv_val, unusualPieDesc.getVal2()  +unusualPieDesc.getUnit() );
            }else {
                if(TextUtils.isEmpty(unusualPieDesc.getUnit())){
                    baseViewHolder .setText(R.id.tv_val, unusualPieDesc.getVal() +"人");
                }else {
                    baseViewHolder .setText(R.id.tv_val, unusualPieDesc.getVal()  +unusualPieDesc.getUnit() );
                }

            }


        }

    }
}
