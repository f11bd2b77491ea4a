/*
 * Binds each sub-action of a composite action into one list row of fixed height, showing its
 * photo, its name and a one-line summary. The summary is built in convert from the count with its
 * unit, then the weight with its unit, joined by " | ". When a right-side weight is present, the
 * weight is shown as "left/right". Missing parts are left out.
 */
package com.tortelin.trainer.assistant.adapter.v2;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.CompositedActionSubAction;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 训练计划详情-复合动作子动作适配器
 */
public class TrainPlanCourseDetailChildCompositedAdapter extends BaseQuickAdapter<CompositedActionSubAction, BaseViewHolder> {


    public TrainPlanCourseDetailChildCompositedAdapter(List<CompositedActionSubAction> data) {
        super(R.layout.v2_train_course_detail_child_item,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CompositedActionSubAction item) {
        ConstraintLayout mClRoot = holder.getView(R.id.cl_root);
        ViewGroup.LayoutParams params = mClRoot.getLayoutParams();
        // Forces the row to 48 dp whatever the layout file says, so rows in this list keep the
        // same height as those in the multi-action list, which shares this layout.
        params.height = DensityUtils.dip2px(mContext,48);
        mClRoot.setLayoutParams(params);

        RoundedImageView mRoundImgSet = holder.getView(R.id.riv_photo);
        ImageUtils.loadUrl(item.getPhotoUrl(),mRoundImgSet,R.mipmap.ic_default_photo);
        holder.setText(R.id.tv_name,item.getName());

        // The count part is written only when getNumber is non-null. It is the number followed
        // directly by its unit, with no space between them.
        StringBuilder sb = new StringBuilder();
        if(item.getNumber()!=null){
            sb.append(item.getNumber());
            sb.append(item.getNumberUnit());
        }
        if(item.getWeight()!=null){
            // The separator goes in only when a count was written, so a weight-only row has no
            // leading " | ". A row with neither count nor weight shows empty text.
            if (sb.length() > 0) {
                sb.append(" | ");
            }
            // The right weight is considered only when the main weight is present, so a right
            // weight on its own is never shown. Both sides share the single weight unit.
            if(item.getRightWeight()!=null){
                String leftWeight = Utils.doubleSubZeroAndDot2(item.getWeight());
                String rightWeight = Utils.doubleSubZeroAndDot2(item.getRightWeight());
                sb.append(leftWeight+"/"+rightWeight);
                sb.append(item.getWeightUnit());
            }else{
                sb.append(Utils.doubleSubZeroAndDot2(item.getWeight()));
                sb.append(item.getWeightUnit());
            }
        }
        holder.setText(R.id.tv_action_detail,sb.toString());
    }


}
