/*
 * Shows each course template stage from a training result as a row with a coloured background and
 * a nested list of its actions. The nested list is built by TrainingResultParentAdapter from the
 * stage's actions, id and second colour, together with the shared emojis and the isShowGroup flag.
 * An empty-state label naming the stage is shown only when the stage has no actions.
 */
package com.tortelin.trainer.assistant.adapter.train3;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.train.training.TrainingResultParentAdapter;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplateStage;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainingResultActionListAdapter extends BaseQuickAdapter<CourseTemplateStage, BaseViewHolder> {

    List<CourseReserveEvent> emojis;
    /**
     * Passed unchanged to each nested TrainingResultParentAdapter.
     */
    boolean isShowGroup=true;
    public TrainingResultActionListAdapter( @Nullable List<CourseTemplateStage> data,List<CourseReserveEvent> emojis,boolean isShowGroup) {
        super(R.layout.training_result_parent_item, data);
        this.emojis=emojis;
        this.isShowGroup=isShowGroup;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseTemplateStage item) {
        helper.setText(R.id.tv_empty, "暂无"+item.getName()+"动作");

        helper.setBackgroundColor(R.id.v_bg, Color.parseColor(item.getColor()));

        RecyclerView listRv=helper.getView(R.id.rv_list);
        // The nested adapter gets the top activity from KJActivityStack instead of mContext, and a
        // new one is built on every bind.
        initRecyclerView(new TrainingResultParentAdapter(KJActivityStack.create().topActivity(),item.getTrainPlanActions(),item.getId(),item.getSecondColor(),emojis,isShowGroup),listRv);

        TextView tvEmpty=helper.getView(R.id.tv_empty);
        //如果列表为空，显示空界面，否则隐藏
       if(item.getTrainPlanActions().size()==0){
            tvEmpty.setVisibility(View.VISIBLE);
        }else {
            tvEmpty.setVisibility(View.GONE);
       }


    }

    /**
     * 初始化RecyclerView
     */
    public void initRecyclerView(TrainingResultParentAdapter adapter, RecyclerView rv){
        LinearLayoutManager llm=new LinearLayoutManager(mContext);
        llm.setSmoothScrollbarEnabled(true);
        llm.setAutoMeasureEnabled(true);
        rv.setLayoutManager(llm);
        rv.setAdapter(adapter);
        // Unlike the edit list, no drag helper is attached, so these nested rows cannot be
        // reordered.
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);

    }
}
