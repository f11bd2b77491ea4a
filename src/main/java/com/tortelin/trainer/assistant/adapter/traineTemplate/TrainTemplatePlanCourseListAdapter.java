/*
 * Lists TrainPlanCourse4Template items as numbered rows with a swipe-out delete action, passing
 * row and delete taps to the host as child clicks. Each bind closes the row's SwipeLayout and
 * replaces its listeners. The new listener records the row in the shared openSwipeLayout field
 * when it opens, first closing the row opened before, so at most one stays swiped out.
 */
package com.tortelin.trainer.assistant.adapter.traineTemplate;

import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.trainTemplate.TrainPlanCourse4Template;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class TrainTemplatePlanCourseListAdapter extends BaseQuickAdapter<TrainPlanCourse4Template,BaseViewHolder>{
    public TrainTemplatePlanCourseListAdapter(List<TrainPlanCourse4Template> data) {
        super(R.layout.train_plan_course_item, data);
    }
    @Override
    protected void convert(final BaseViewHolder helper, TrainPlanCourse4Template item) {
        // The zero-based adapter position plus one gives the visible index, so the first row reads
        // "1".
        helper.setText(R.id.tv_index,(helper.getAdapterPosition()+1)+"");
        Utils.setDinCondensedBoldTypeface(mContext,(TextView) helper.getView(R.id.tv_index));
        helper.setText(R.id.tv_name,item.getName());
        ((TextView)helper.getView(R.id.tv_name)).setTextColor(mContext.getResources().getColor(R.color.colorFont1));
        helper.setText(R.id.tv_status,"");
        helper.setText(R.id.tv_date,"");
        helper.addOnClickListener(R.id.rl_item);
        helper.addOnClickListener(R.id.tv_delete);
        SwipeLayout swipeLayout = (SwipeLayout) helper.getView(R.id.sl);
        // Closing first keeps a recycled row from showing an open state that belonged to another
        // item.
        swipeLayout.close();
        // Drops every listener on the layout, not just one added here, so a rebind never leaves
        // two listeners on one row.
        swipeLayout.removeAllSwipeListener();
        swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
                if (openSwipeLayout != null && openSwipeLayout != swipeLayout) {
                    openSwipeLayout.close();
                }
                // Reads the same view as swipeLayout, fetched again through the final holder.
                openSwipeLayout = (SwipeLayout) helper.getView(R.id.sl);
            }


            @Override
            public void onStartClose(SwipeLayout layout) {

            }

            @Override
            public void onClose(SwipeLayout layout) {

            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset1, int topOffset1) {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

            }
        });
        ((TextView)helper.getView(R.id.tv_copy)).setVisibility(View.GONE);
    }
    /**
     * Null until some row opens. After that it can point at a view that has since been recycled
     * for another item.
     */
    SwipeLayout openSwipeLayout;
}
