/*
 * Binds each CourseTemplateStage to a parent row that shows its name, its action count and a
 * nested list of its actions. The nested list is driven by a TrainingResultParentAdapterV2 built
 * with the stage id, its second color and the shared emoji list. initRecyclerView prepares the
 * nested RecyclerView and attaches that adapter. An empty-state label takes the list's place when
 * the stage has no actions.
 */
package com.tortelin.trainer.assistant.adapter.v2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplateStage;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.LinearSpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainingResultActionListAdapterV2 extends BaseQuickAdapter<CourseTemplateStage, BaseViewHolder> {

    /**
     * Status emoji options, passed unchanged to every nested adapter this parent creates.
     */
    List<CourseReserveEvent> emojis;

    public TrainingResultActionListAdapterV2(@Nullable List<CourseTemplateStage> data, List<CourseReserveEvent> emojis) {
        super(R.layout.v2_training_result_parent_item, data);
        this.emojis = emojis;
    }

    public void initRecyclerView(TrainingResultParentAdapterV2 adapter, RecyclerView recyclerView) {
        // Recycled row views keep their layout manager, so one is created only the first time a
        // view is bound.
        if (recyclerView.getLayoutManager() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            linearLayoutManager.setAutoMeasureEnabled(true);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        // Without this check each rebind of a recycled row would add another 8dp spacing
        // decoration, and the gaps would keep growing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new LinearSpaceItemDecoration(DensityUtils.dip2px(AppContext.mCtx, 8)));
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the inner list does not take part in scrolling, so drags move
        // the outer list.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseTemplateStage item) {
        helper.setText(R.id.tv_title, item.getName());

        // Shows the number of actions, e.g. a stage with 3 actions reads 共3个动作.
        helper.setText(R.id.tv_total_count, "共" + item.getTrainPlanActions().size() + "个动作");

        RecyclerView recyclerView = helper.getView(R.id.rv_child);
        // A new child adapter is built on every bind, using the top activity from KJActivityStack
        // as its context.
        TrainingResultParentAdapterV2 adapter1 = new TrainingResultParentAdapterV2(KJActivityStack.create().topActivity(), item.getTrainPlanActions(),
                item.getId(), item.getSecondColor(), emojis);
        initRecyclerView(adapter1, recyclerView);
        TextView emptyView = helper.getView(R.id.tv_empty);
        if (item.getTrainPlanActions().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
