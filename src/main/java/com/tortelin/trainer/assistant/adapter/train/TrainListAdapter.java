/*
 * Renders training plans as swipeable rows with name, course type, creation date, completed/total
 * progress and creator, plus a delete action revealed by swiping. Swiping is turned off once any
 * course in the plan is completed. openSwipeLayout remembers the last opened row, so opening
 * another row closes it.
 */
package com.tortelin.trainer.assistant.adapter.train;

import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.TrainPlan;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.ProgressView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class TrainListAdapter extends BaseQuickAdapter<TrainPlan, BaseViewHolder> {

    public TrainListAdapter(List<TrainPlan> data) {
        super(R.layout.train_plan_list_item, data);
    }
    /**
     * Shared by all rows and written by each row's swipe listener when that row opens.
     */
    SwipeLayout openSwipeLayout;
    @Override
    protected void convert(BaseViewHolder helper, TrainPlan item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_course_type,item.getCourseName());
        if(item.getCreateTime()!=null) {
            helper.setText(R.id.tv_date, DateUtils.timestamp2Str(item.getCreateTime(), "yyyy/MM/dd"));
        }else{
            // Set explicitly so a recycled view does not keep the previous plan's date.
            helper.setText(R.id.tv_date,"");
        }
        helper.setText(R.id.tv_progress,item.getCompleteCount()+"/"+item.getCourseCount());
        ProgressView pv_progress=helper.getView(R.id.pv_progress);
        pv_progress.setValue(item.getCompleteCount(),item.getCourseCount());
        Utils.setDinCondensedBoldTypeface(mContext,(TextView) helper.getView(R.id.tv_progress));
        helper.setText(R.id.tv_trainer,item.getCreator());

        SwipeLayout swipeLayout=  helper.getView(R.id.sl);
        // Plans with at least one completed course cannot be swiped open to reach delete.
        if(item.getCompleteCount()>0){
            swipeLayout.setSwipeEnabled(false);
        }else {
            swipeLayout.setSwipeEnabled(true);
        }

        // Closing on every bind stops a recycled view from showing the open state left over from
        // its previous row.
        swipeLayout.close();
        // The listener only refers to this row's own views, so one per recycled view is enough.
        if (swipeLayout.getTag(R.id.sl) == null) {
        // The tag marks a view that already has its listener, so rebinding the same view does not
        // add another one.
        swipeLayout.setTag(R.id.sl, Boolean.TRUE);
        swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // The check against swipeLayout stops a row that reopens from closing itself.
                if (openSwipeLayout != null && openSwipeLayout != swipeLayout) {
                    openSwipeLayout.close();
                }
                openSwipeLayout = helper.getView(R.id.sl);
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

        // Taps on the row body and on the delete button are reported through the adapter's child
        // click listener.
        helper.addOnClickListener(R.id.rl_item);
        helper.addOnClickListener(R.id.tv_delete);

    }
}
