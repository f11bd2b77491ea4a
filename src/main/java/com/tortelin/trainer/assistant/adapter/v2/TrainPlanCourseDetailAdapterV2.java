/*
 * Shows a training course as stage sections, each with its stage name, an action count and either
 * a nested list of its actions or an empty placeholder.
 */
package com.tortelin.trainer.assistant.adapter.v2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.TrainPlanActionSectionV2;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.LinearSpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainPlanCourseDetailAdapterV2 extends BaseQuickAdapter<TrainPlanActionSectionV2, BaseViewHolder> {
    public TrainPlanCourseDetailAdapterV2(@Nullable List<TrainPlanActionSectionV2> data) {
        super(R.layout.v2_train_course_detail_parent_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainPlanActionSectionV2 item) {
        helper.setText(R.id.tv_title, item.getStageName());
        // The count is the size of the plan action list, e.g. 4 actions shows 共4个动作.
        int count=item.getPlanActionList().size();
        helper.setText(R.id.tv_total_count, "共" + count + "个动作");

        // The nested RecyclerView gets its layout manager and 8dp spacing only once, since
        // recycled rows keep them and another decoration would add spacing again; the child
        // adapter is replaced on every bind.
        if (count > 0) {
            helper.getView(R.id.tv_empty).setVisibility(View.GONE);
            helper.getView(R.id.rv_child).setVisibility(View.VISIBLE);
            RecyclerView rv_child= helper.getView(R.id.rv_child);
            if(rv_child.getLayoutManager()==null)
                rv_child.setLayoutManager(new LinearLayoutManager(mContext));
            if(rv_child.getItemDecorationCount()==0){
                rv_child.addItemDecoration(new LinearSpaceItemDecoration(DensityUtils.dip2px(mContext,8)));
            }
            rv_child.setAdapter(new TrainPlanCourseDetailChildAdapter(item.getPlanActionList()));
        } else {
            // Each branch sets both views' visibility so a recycled row never keeps the other
            // state.
            helper.getView(R.id.tv_empty).setVisibility(View.VISIBLE);
            helper.getView(R.id.rv_child).setVisibility(View.GONE);
        }
    }
}
