/*
 * Lists trainee quotations as deposit cards from which one can be picked. selectPos holds the
 * chosen row, and only cards without a linked training plan show the check mark that reflects it.
 * setQuotation and setSelectPos move the selection and rebind the whole list. getQuotation reads
 * each item's own select flag rather than selectPos.
 */
package com.tortelin.trainer.assistant.adapter.chart;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TraineeQuotationLight;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 学员+对应定金
 */
@Deprecated
public class SelectTraineeDepositAdapter extends BaseQuickAdapter<TraineeQuotationLight, BaseViewHolder> {

    public SelectTraineeDepositAdapter( List<TraineeQuotationLight> data) {
        super(R.layout. deposit_list_item, data);

    }

    /**
     * A value of -1 means no row is chosen. It matches no adapter position, so every visible check
     * shows unchecked.
     */
    int selectPos = -1;

    /**
     * Returns the first item whose select flag is set, or null when none is set; selectPos plays
     * no part.
     */
    public TraineeQuotationLight getQuotation(){

        for (TraineeQuotationLight quotationLight : getData()) {
            if(quotationLight.isSelect()){
                return quotationLight;
            }
        }
        return null;
    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * Picks the first row whose quotation id equals the given id. With no match, selectPos and the
     * view stay as they were.
     */
    public void setQuotation(long quotationId) {
        for(int i =0 ; i < getData().size();i++ ){
            if(quotationId == getData().get(i).getQuotationId()){
                setSelectPos(i);
                break;
            }
        }
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        // Rebinds every row so that both the old and the new check marks update.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TraineeQuotationLight traineeCompleteQuotationLight) {
        ImageTextView itvHead = baseViewHolder.getView(R.id.itv_head);
        itvHead.setImage(traineeCompleteQuotationLight.getTraineePhoto(), traineeCompleteQuotationLight.getTraineeName());
        baseViewHolder.setText(R.id.tv_name,  traineeCompleteQuotationLight.getTraineeName() );
        baseViewHolder.setText(R.id.tv_amount, "￥" + traineeCompleteQuotationLight.getTotalPrice() );
        baseViewHolder.setText(R.id.tv_course, traineeCompleteQuotationLight.getCourseName()  +" x"+  traineeCompleteQuotationLight.getCourseCount()+ "　￥"+ traineeCompleteQuotationLight.getCoursePrice());
        baseViewHolder.setText(R.id.tv_seller, "主销售人：" + traineeCompleteQuotationLight.getSalesman() );
        baseViewHolder.setText(R.id.tv_date, "销售日期：" + traineeCompleteQuotationLight.getSalesDate() );

        RelativeLayout rlTrainPlan = baseViewHolder.getView(R.id.rl_train_plan);
        rlTrainPlan.setVisibility(View.VISIBLE);
        // An empty or null plan name is shown as --.
        baseViewHolder.setText(R.id.tv_train_plan_name, "关联计划：" + (TextUtils.isEmpty(traineeCompleteQuotationLight.getTrainPlanName()) ?  "--": traineeCompleteQuotationLight.getTrainPlanName()) );

        // Only rows whose plan id is null or 0 can be picked, so only those rows show the check.
        // Rows with a plan hide it.
        if(traineeCompleteQuotationLight.getTrainPlanId() == null || traineeCompleteQuotationLight.getTrainPlanId() == 0){
            baseViewHolder.setVisible(R.id.iv_check, true);
            if(selectPos == baseViewHolder.getAdapterPosition()){
                baseViewHolder.setImageResource(R.id.iv_check, R.mipmap.ic_check_true);
            }else{
                baseViewHolder.setImageResource(R.id.iv_check,R.mipmap.ic_check_false);
            }

        }else{
            baseViewHolder.setVisible(R.id.iv_check, false);
        }


        // The card, the plan row and the check area all report taps to the adapter's child click
        // listener.
        baseViewHolder.addOnClickListener(R.id.cl_trainee).addOnClickListener(R.id.rl_train_plan)
                .addOnClickListener(R.id.v_check);
    }
}
