/*
 * Shows the stages of a course template being edited as a draggable list whose rows swipe open to
 * reveal edit and delete actions. The openSwipeLayout field is shared by every row's listener and
 * records which row is open, so opening another row closes the previous one and at most one row
 * stays open. The drag hooks only call through to the base class.
 */
package com.tortelin.trainer.assistant.adapter.course.template;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplateStage;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class CourseTemplateAddItemAdapter extends BaseItemDraggableAdapter<CourseTemplateStage, BaseViewHolder> {
    /**
     * The last row swiped open, or null before any row has opened; onClose leaves it unchanged.
     */
    SwipeLayout openSwipeLayout ;

    public CourseTemplateAddItemAdapter(List<CourseTemplateStage> objects) {
        super(R.layout.course_template_add_item, objects);
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        super.onItemDragEnd(viewHolder);

    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        super.onItemDragStart(viewHolder);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseTemplateStage item) {
        helper.setText(R.id.tv_name,item.getName());
        // getColor must return a string that Color.parseColor accepts, such as #FFE65142, or
        // binding throws.
        helper.setBackgroundColor(R.id.v_bg, Color.parseColor(item.getColor()));

        // Taps on these two children are delivered through the adapter's child click listener, not
        // handled here.
        helper.addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.tv_delete);

        //删除按钮
        SwipeLayout mSwipeLayout= helper.getView(R.id.sl);
        // A bound view may be recycled from another row, so it is closed and its old listeners are
        // dropped before the new one is added; otherwise listeners would pile up and a reused row
        // could appear swiped open.
        mSwipeLayout.close();
        mSwipeLayout.removeAllSwipeListener();
        mSwipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
            }

            @Override
            public void onOpen(SwipeLayout layout) {
                if(openSwipeLayout!=null&&openSwipeLayout!=mSwipeLayout){
                    openSwipeLayout.close();
                }
                openSwipeLayout=mSwipeLayout;
            }

            @Override
            public void onStartClose(SwipeLayout layout) {

            }

            @Override
            public void onClose(SwipeLayout layout) {

            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

            }
        });

    }


}
