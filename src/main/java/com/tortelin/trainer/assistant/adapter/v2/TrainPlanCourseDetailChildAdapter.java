/*
 * Renders the actions of one course stage in two layouts picked by each action's item type: type 0
 * is a single action with photo, name and a summary of sets, reps or hold time and weight; type 1
 * is a compound entry, either a loop of actions or a superset, with a colored one-character tag
 * and a nested list. Taps open ActionIntroduceActivity2 over the current top activity with an
 * action id.
 */
package com.tortelin.trainer.assistant.adapter.v2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.CompositedActionSubAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.ui.action2.ActionIntroduceActivity2;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.LinearSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class TrainPlanCourseDetailChildAdapter extends BaseMultiItemQuickAdapter<TrainPlanAction, BaseViewHolder> {
    public TrainPlanCourseDetailChildAdapter(@Nullable List<TrainPlanAction> data) {
        super(data);
        // Types 0 and 1 must match what each TrainPlanAction reports as its item type for the base
        // adapter to choose between these layouts.
        addItemType(0,R.layout.v2_train_course_detail_child_item);
        addItemType(1,R.layout.v2_train_course_detail_child_multi_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, TrainPlanAction item) {
        if(holder.getItemViewType()==0){
            //普通类型
            RoundedImageView ivPhoto=holder.getView(R.id.riv_photo);
            ImageUtils.loadUrl(item.getActionPhotoUrl(),ivPhoto,R.mipmap.ic_default_photo);
            holder.setText(R.id.tv_name,item.getName());
            // Parts are joined with " | " only when something precedes them, e.g. 3 sets, 12 reps
            // and a weight give "3组 | 12次 | " then the formatted weight and unit; missing parts
            // are skipped without a stray separator.
            StringBuilder builder=new StringBuilder();
            if(item.getGroupCount()!=null){
                builder.append(item.getGroupCount());
                builder.append("组");
            }
            // A repeat count takes precedence; hold time with its unit appears only when the count
            // is null.
            if(item.getDoCount()!=null){
                if(builder.length()>0)
                    builder.append(" | ");
                builder.append(item.getDoCount());
                builder.append("次");
            }else if(item.getDoKeepTime()!=null){
                if(builder.length()>0)
                    builder.append(" | ");
                builder.append(item.getDoKeepTime());
                builder.append(item.getDoKeepTimeUnit());
            }
            if(item.getDoWeight()!=null){
                if(builder.length()>0)
                    builder.append(" | ");
                // With a right-side weight both values show as left/right, each passed through
                // Utils.doubleSubZeroAndDot2, followed by one shared unit.
                if(item.getDoRightWeight()!=null) {
                    builder.append(Utils.doubleSubZeroAndDot2(item.getDoWeight())+"/"+Utils.doubleSubZeroAndDot2(item.getDoRightWeight()));
                    builder.append(item.getDoWeightUnit());
                }else{
                    builder.append(Utils.doubleSubZeroAndDot2(item.getDoWeight()));
                    builder.append(item.getDoWeightUnit());
                }
            }
            holder.setText(R.id.tv_action_detail,builder.toString());
            // The listener is set on each bind and captures this item, so tapping the row opens
            // the introduction for its actionId.
            holder.getView(R.id.cl_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionIntroduceActivity2.getNewInstance(KJActivityStack.create().topActivity(),item.getActionId());
                }
            });
        }else if(holder.getItemViewType()==1){
            //复合组
            RecyclerView rv=holder.getView(R.id.rv);
            // Layout manager and 8dp spacing are added only once because the recycled RecyclerView
            // keeps them.
            if(rv.getLayoutManager()==null)
                rv.setLayoutManager(new LinearLayoutManager(mContext));
            if(rv.getItemDecorationCount()==0){
                rv.addItemDecoration(new LinearSpaceItemDecoration(DensityUtils.dip2px(mContext,8)));
            }
            int color;
            // A non-empty loop action list marks a loop; its rest label comes from the first loop
            // action alone, e.g. 30 gives "30s".
            if(item.getLoopActions()!=null&&item.getLoopActions().size()>0){
                //区分循环训练
                color=R.color.colorBlue23;
                holder.setText(R.id.tv_type,"循");
                holder.setText(R.id.tv_name, "循环训练");
                holder.setText(R.id.tv_group_info, item.getLoopActions().get(0).getDoRestTime() + "s");
                BaseQuickAdapter<TrainPlanAction,BaseViewHolder> adapter=new TrainPlanCourseDetailChildMultiAdapter(item.getLoopActions());
                rv.setAdapter(adapter);
                // In a loop the tapped position indexes the loop action list, so each row opens
                // its own action.
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ActionIntroduceActivity2.getNewInstance(KJActivityStack.create().topActivity(),item.getLoopActions().get(position).getActionId());
                    }
                });
            }else {
                // Otherwise the entry is a superset tagged 超, whose info line joins the set count
                // and the rest time, rest only when above 0, e.g. 4 sets and 60 give "4组 | 60s".
                color=R.color.colorOrange;
                holder.setText(R.id.tv_type,"超");
                holder.setText(R.id.tv_name, item.getName());
                StringBuilder builder=new StringBuilder();
                if(item.getGroupCount()!=null){
                    builder.append(item.getGroupCount());
                    builder.append("组");
                }
                if(item.getDoRestTime()>0){
                    if(builder.length()>0)
                        builder.append(" | ");
                    builder.append(item.getDoRestTime());
                    builder.append("s");
                }
                holder.setText(R.id.tv_group_info, builder.toString());
                // Sub-actions come only from the first plan group; tapping any of them opens the
                // compound item's own actionId.
                if(item.getPlanGroup()!=null&&!item.getPlanGroup().isEmpty()&&item.getPlanGroup().get(0).getSubActions()!=null) {
                    BaseQuickAdapter<CompositedActionSubAction,BaseViewHolder> adapter=new TrainPlanCourseDetailChildCompositedAdapter(item.getPlanGroup().get(0).getSubActions());
                    rv.setAdapter(adapter);
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            ActionIntroduceActivity2.getNewInstance(KJActivityStack.create().topActivity(),item.getActionId());
                        }
                    });
                }else {
                    // Clearing the adapter keeps a recycled row from showing sub-actions of
                    // another entry.
                    rv.setAdapter(null);
                }
            }
            // The tag background uses the branch's color, colorBlue23 for loops and colorOrange
            // for supersets, with 6dp rounded corners.
            TextView tv=holder.getView(R.id.tv_type);
            tv.setBackground(
                    new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext,6))
                    .setSolidColor(mContext.getResources().getColor(color))
                    .build()
            );
        }

    }
}
