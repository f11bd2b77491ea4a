/*
 * Binds each action of a multi-action entry into the same fixed-height row layout used for
 * composite sub-actions. The summary text is built from three parts in order: the set count with
 * "组", then either the rep count with "次" or the hold time with its unit, then the weight. Parts
 * are joined by " | ", and a part whose value is null is skipped.
 */
package com.tortelin.trainer.assistant.adapter.v2;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 训练计划详情-多项动作子动作适配器
 */
public class TrainPlanCourseDetailChildMultiAdapter extends BaseQuickAdapter<TrainPlanAction, BaseViewHolder> {


    public TrainPlanCourseDetailChildMultiAdapter(List<TrainPlanAction> data) {
        super(R.layout.v2_train_course_detail_child_item,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TrainPlanAction item) {

        ConstraintLayout mClRoot = holder.getView(R.id.cl_root);
        ViewGroup.LayoutParams params = mClRoot.getLayoutParams();
        // Overrides the layout height to 48 dp to match the composite sub-action rows.
        params.height = DensityUtils.dip2px(mContext,48);
        mClRoot.setLayoutParams(params);

        RoundedImageView mRoundImgSet = holder.getView(R.id.riv_photo);
        ImageUtils.loadUrl(item.getResourceUrl(),mRoundImgSet,R.mipmap.ic_default_photo);
        holder.setText(R.id.tv_name,item.getName());

        StringBuilder sb = new StringBuilder();
        if(item.getGroupCount()!=null){
            sb.append(item.getGroupCount());
            sb.append("组");
        }
        // The rep count takes precedence over the hold time, so at most one of them is shown. For
        // example, groupCount 3, doCount 12 and doKeepTime 30 give "3组 | 12次", and the time is
        // dropped.
        if(item.getDoCount()!=null){
            if (sb.length() > 0) {
                sb.append(" | ");
            }
            sb.append(item.getDoCount());
            sb.append("次");
        }else if(item.getDoKeepTime()!=null){
            if (sb.length() > 0) {
                sb.append(" | ");
            }
            sb.append(item.getDoKeepTime());
            sb.append(item.getDoKeepTimeUnit());
        }

        // Weight follows the same rule as in the composite adapter. The right weight is used only
        // when the left weight exists, both are passed through Utils.doubleSubZeroAndDot2, and the
        // weight unit is appended once after both.
        if(item.getDoWeight()!=null){
            if (sb.length() > 0) {
                sb.append(" | ");
            }
            if(item.getDoRightWeight()!=null){
                String leftWeight = Utils.doubleSubZeroAndDot2(item.getDoWeight());
                String rightWeight = Utils.doubleSubZeroAndDot2(item.getDoRightWeight());
                sb.append(leftWeight+"/"+rightWeight);
                sb.append(item.getDoWeightUnit());
            }else{
                sb.append(Utils.doubleSubZeroAndDot2(item.getDoWeight()));
                sb.append(item.getDoWeightUnit());
            }
        }
        holder.setText(R.id.tv_action_detail,sb.toString());
    }


}
