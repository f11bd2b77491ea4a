/*
 * Shows each course stage as a titled row holding its own nested list of the stage's actions. On
 * every bind a new TrainingPosterActionListAdapter is built in before-class mode with fixed
 * colours and attached through initRecyclerView.
 */
package com.tortelin.trainer.assistant.adapter.poster;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplateStage;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.LinearSpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShareCoursePosterStageListAdapter extends BaseQuickAdapter<CourseTemplateStage, BaseViewHolder> {
    public ShareCoursePosterStageListAdapter(@Nullable List<CourseTemplateStage> data) {
        super(R.layout.v2_share_course_poster_stage_item, data);
    }

    /**
     * Runs on each bind, so the layout manager and adapter are replaced every time; only the
     * decoration is guarded.
     */
    public void initRecyclerView(TrainingPosterActionListAdapter adapter,RecyclerView rv) {
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        // The 12dp spacing is added only when none exists, since a reused RecyclerView keeps its
        // decorations and the gaps would otherwise stack.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new LinearSpaceItemDecoration(DensityUtils.dip2px(mContext, 12)));
        }
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        //设置固定大小
        rv.setHasFixedSize(true);
        // Nested scrolling is off so the inner list moves with the outer one.
        rv.setNestedScrollingEnabled(false);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseTemplateStage item) {
        helper.setText(R.id.tv_stage,item.getName());
        RecyclerView rv = helper.getView(R.id.rv);
        TrainingPosterActionListAdapter adapter = new TrainingPosterActionListAdapter(item.getTrainPlanActions(),true);
        // The stage colour becomes the set-number text colour and the second colour its badge
        // background in the plan-group adapter, so both are set before the inner list is attached.
        adapter.setStageColor("#ff417DF5");
        adapter.setSecondColor("#ffF1F5FE");
        initRecyclerView(adapter, rv);
    }

}
