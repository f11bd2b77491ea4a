/*
 * Binds a trainee's test history as swipeable rows. Each row shows the name given to the
 * constructor, the trainer and the test time, and row and delete clicks go to the adapter's child
 * click listener. The shared openSwipeLayout field tracks the row left open, so opening another
 * row closes it.
 */
package com.tortelin.trainer.assistant.adapter.test;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.test.TraineeTestRecordLight;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class ClubTestRecordListAdapter extends BaseQuickAdapter<TraineeTestRecordLight, BaseViewHolder> {
    /**
     * Last row that reported onOpen; it is null until any row has been swiped open.
     */
    SwipeLayout openSwipeLayout;
    String name;
    public ClubTestRecordListAdapter(List<TraineeTestRecordLight> data,String name) {
        super(R.layout.posture_history_item, data);
        this.name=name;
    }
    @Override
    protected void convert(final BaseViewHolder helper, final TraineeTestRecordLight item) {
        helper.setText(R.id.tv,name)
                .setText(R.id.tv_trainer, item.getTrainerName())
                .setText(R.id.tv_date, item.getTestTime());
        final SwipeLayout sl = helper.getView(R.id.sl);
        // Each bind closes the row and removes its old listeners. A recycled holder would
        // otherwise keep the previous item's open state and pile up duplicate listeners.
        sl.close();
        sl.removeAllSwipeListener();
        sl.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            // Only one row stays swiped open at a time
            @Override
            public void onOpen(SwipeLayout layout) {
                if(openSwipeLayout != null && openSwipeLayout != sl){
                    openSwipeLayout.close();
                }
                openSwipeLayout = sl;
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
        helper.addOnClickListener(R.id.rl_item)
                .addOnClickListener(R.id.tv_delete);

    }
}
