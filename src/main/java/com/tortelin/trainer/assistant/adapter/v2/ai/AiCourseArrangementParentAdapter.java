/*
 * Renders each session phase as a card titled with the phase name, with a nested vertical list of
 * that phase's actions inside it. On every bind, convert builds a new edit adapter from the
 * phase's actions, the row's adapter position and the shared edit flag. It installs that adapter
 * in the row's inner list through initRecyclerView and stores it on the row view under a tag key,
 * so code holding only the item view can reach it.
 */
package com.tortelin.trainer.assistant.adapter.v2.ai;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.v2.SessionPhase;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AiCourseArrangementParentAdapter extends BaseQuickAdapter<SessionPhase, BaseViewHolder> {

    /**
     * Key for storing each row's inner action adapter on its view; setTag(int, Object) requires a
     * resource id as the key, and this value is one.
     */
    private static final int ACTION_ADAPTER_TAG_KEY = R.animator.design_fab_show_motion_spec;
    /**
     * Passed unchanged to every inner action adapter; the parent only stores it.
     */
    boolean isEditAble = false;

    public AiCourseArrangementParentAdapter(@Nullable List<SessionPhase> data, boolean isEditAble) {
        super(R.layout.v2_train_course_edit_parent_item, data);
        this.isEditAble = isEditAble;
    }
    public void initRecyclerView(AiCourseArrangementEditAdapter adapter, RecyclerView rv) {
        // 禁用滑动
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        rv.setHasFixedSize(true);
        // With nested scrolling off, drag gestures go to the outer list instead of being consumed
        // by the inner one.
        rv.setNestedScrollingEnabled(false);
    }
    @Override
    protected void convert(BaseViewHolder helper, SessionPhase item) {
        helper.setText(R.id.tv_title,item.getPhaseName());
        helper.setText(R.id.tv_total_count,"");
        RecyclerView rv = helper.getView(R.id.rv_action);
        // A fresh adapter is made on every bind, so a recycled row never keeps another phase's
        // actions; the position tells it which phase it serves.
        AiCourseArrangementEditAdapter adapter = new AiCourseArrangementEditAdapter(item.getActions(),helper.getAdapterPosition(),isEditAble);
        initRecyclerView(adapter,rv);
        adapter.setParentRecyclerView(rv);
        helper.itemView.setTag(ACTION_ADAPTER_TAG_KEY, adapter);


        // These three areas are hidden on every bind, whatever the edit flag.
        helper.setGone(R.id.cl_edt, false);
        helper.setGone(R.id.tv_choose, false);
        helper.setGone(R.id.cl_advice, false);
    }
}
