/*
 * Lists the actions of a training plan, each with its name, an optional remark and a grid of its
 * sets. Type 0 rows are single actions whose sets go to TrainingPosterPlanGroupAdapter; type 1
 * rows are composite actions named after the sub-actions of their first set, whose sets go to
 * TrainingPosterPlanGroupCompositeAdapter. Both types share one layout. The stage and second
 * colours and the before-class flag are handed on to the inner adapters, so the colour setters
 * must be called before rows bind.
 */
package com.tortelin.trainer.assistant.adapter.poster;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.CompositedActionSubAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainingPosterActionListAdapter extends BaseMultiItemQuickAdapter<TrainPlanAction, BaseViewHolder> {
    /**
     * Colour strings in a form Color.parseColor accepts; null until set.
     */
    String stageColor,secondColor;
    /**
     * Before-class mode turns action names to colorFont1 and is passed on to the composite set
     * adapter.
     */
    boolean isBeforeClass;
    public TrainingPosterActionListAdapter(List<TrainPlanAction> data,boolean isBeforeClass) {
        super(data);
        addItemType(0, R.layout.training_data_poster_action_item);
        addItemType(1, R.layout.training_data_poster_action_item);
        this.isBeforeClass = isBeforeClass;
    }

    /**
     * Joins sub-action names with "+", putting the separator before every name but the first: A, B
     * and C give "A+B+C". Null or empty input gives an empty string.
     */
    private String getActionName(List<CompositedActionSubAction> subActions){
        if (subActions==null || subActions.size()==0){
            return "";
        }
        StringBuilder actionName = new StringBuilder();
        int selectIndex = 0;
        for (CompositedActionSubAction subAction : subActions) {
            if (selectIndex != 0) {
                actionName.append("+");
            }
            actionName.append(subAction.getName());
            selectIndex++;
        }
        return actionName.toString();
    }

    public String getSecondColor() {
        return secondColor;
    }

    public String getStageColor() {
        return stageColor;
    }

    public void setSecondColor(String secondColor) {
        this.secondColor = secondColor;
    }

    public void setStageColor(String stageColor) {
        this.stageColor = stageColor;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainPlanAction item) {
        RecyclerView rv = helper.getView(R.id.rv);
        // The view type comes from each item's type, matched against the two types registered in
        // the constructor.
        if (helper.getItemViewType()==0){
            helper.setText(R.id.tv_action_name,item.getName());
            TrainingPosterPlanGroupAdapter adapter = new TrainingPosterPlanGroupAdapter(item.getPlanGroup(),stageColor,secondColor,item.isOnBothSides());
            // Three columns on tablets, two otherwise.
            rv.setLayoutManager(new GridLayoutManager(mContext, QMUIDeviceHelper.isTablet(mContext)?3:2));
            // Added once only, since reused views keep their decorations.
            if (rv.getItemDecorationCount()==0)
                rv.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(mContext,8), 0));
            rv.setAdapter(adapter);
        }else if (helper.getItemViewType()==1){
            // Any exception, such as from an empty plan group list, is caught and the rest of this
            // branch is skipped.
            try {
                helper.setText(R.id.tv_action_name,getActionName(item.getPlanGroup().get(0).getSubActions()));
                TrainingPosterPlanGroupCompositeAdapter adapter = new TrainingPosterPlanGroupCompositeAdapter(item.getPlanGroup(),stageColor,secondColor,isBeforeClass);
                // Two columns when the first set has at most two sub-actions, one column when it
                // has more.
                rv.setLayoutManager(new GridLayoutManager(mContext,item.getPlanGroup().get(0).getSubActions().size()<=2?2:1));
                if (rv.getItemDecorationCount()==0)
                    rv.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(mContext,8), 0));
                rv.setAdapter(adapter);
            }catch (Exception e){

            }
        }
        // Text size and remark visibility are set in both directions because row views are reused.
        TextView tvActionName = helper.getView(R.id.tv_action_name);
        if (QMUIDeviceHelper.isTablet(mContext)) {
            tvActionName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }else{
            tvActionName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        if (isBeforeClass){
            tvActionName.setTextColor(mContext.getResources().getColor(R.color.colorFont1));
        }
        TextView tvComment = helper.getView(R.id.tv_comment);
        if (TextUtils.isEmpty(item.getRemarks())){
            tvComment.setVisibility(View.GONE);
        }else{
            tvComment.setVisibility(View.VISIBLE);
            tvComment.setText(item.getRemarks());
        }
    }
}
