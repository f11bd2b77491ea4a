/*
 * Renders the stages of a training poster as rounded cards tinted by each stage's color. Each card
 * holds a nested vertical list of that stage's actions, shown by a
 * TrainingPosterActionListAdapter. The stage's two colors are passed down to that adapter so the
 * actions match the card. initRecyclerView configures the nested list, and convert calls it again
 * on every bind.
 */
package com.tortelin.trainer.assistant.adapter.poster;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplateStage;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class TrainingPosterStageListAdapter extends BaseQuickAdapter<CourseTemplateStage, BaseViewHolder> {


    public TrainingPosterStageListAdapter(@Nullable List<CourseTemplateStage> data) {
        super(R.layout.training_data_poster_stage_item, data);
    }

    /**
     * Sets up a nested list; it is safe to call on a recycled RecyclerView because it replaces the
     * layout manager and adapter instead of adding to them.
     */
    public void initRecyclerView(TrainingPosterActionListAdapter mAdapter, RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);

        // Without this guard each rebind of a recycled view would stack another 15dp spacing
        // decoration.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(mContext, 15), 0));
        }

        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(mAdapter);
        recyclerView.setHasFixedSize(true);
        // The inner list does not take part in nested scrolling, so gestures go to the outer
        // scrolling container.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseTemplateStage item) {

        //阶段名称
        helper.setText(R.id.tv_stage, item.getName());

        RelativeLayout rl_stage = helper.getView(R.id.rl_stage);

        // item.getColor() must be a parseable color string; it tints both this card and the nested
        // action rows.
        rl_stage.setBackground(new DrawableCreator.Builder().setCornersRadius(DensityUtils.dip2px(mContext, 10))
                .setSolidColor(Color.parseColor(item.getColor()))
                .build());

        RecyclerView rv = helper.getView(R.id.rv);

        // A fresh action adapter is created per bind and replaces whatever the recycled
        // RecyclerView held before.
        TrainingPosterActionListAdapter mAdapter = new TrainingPosterActionListAdapter(item.getTrainPlanActions(), false);
        mAdapter.setStageColor(item.getColor());
        mAdapter.setSecondColor(item.getSecondColor());
        this.initRecyclerView(mAdapter,rv);

        TextView tv_stage = helper.getView(R.id.tv_stage);
        // Stage title is 23sp on tablets and 14sp otherwise.
        if(QMUIDeviceHelper.isTablet(mContext)){
            tv_stage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        }else{
            tv_stage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        }
    }
}
