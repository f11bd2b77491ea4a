/*
 * Lists the salesmen on a contract, showing the trainer name and amount in a swipe-to-reveal row.
 * Taps on the delete button and on the amount text go out as child clicks. All rows share
 * openSwipeLayout, so starting to open one row closes the row opened before it, which keeps one
 * swiped row open at a time.
 */
package com.tortelin.trainer.assistant.adapter.trainProgramme.coursePlan;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TrainProgrammeSalesman;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class CoursePlanContractSellerAdapter extends BaseQuickAdapter<TrainProgrammeSalesman, BaseViewHolder> {

    /**
     * The row that last started opening; null until the first swipe.
     */
    SwipeLayout openSwipeLayout;

    public CoursePlanContractSellerAdapter(List<TrainProgrammeSalesman> data) {
        super(R.layout.courseplan_seller_item, data);
    }

    CallBack callBack;


    @Override
    protected void convert(BaseViewHolder helper, TrainProgrammeSalesman item) {

        helper.setText(R.id.tv_name, item.getTrainerName());
        helper.setText(R.id.tv, item.getAmount() + "");
        helper.addOnClickListener(R.id.tv_delete).addOnClickListener(R.id.tv);

        SwipeLayout mSwipeLayout = helper.getView(R.id.sl);
        // A recycled row is closed and stripped of its listeners first. This way it neither shows
        // as open for the new item nor keeps listeners bound to the previous one.
        mSwipeLayout.close();
        mSwipeLayout.removeAllSwipeListener();
        mSwipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout swipeLayout) {
                // The identity check skips closing the same row when it is reopened.
                if (openSwipeLayout != null && openSwipeLayout != mSwipeLayout) {
                    openSwipeLayout.close();
                }
                openSwipeLayout = mSwipeLayout;
            }

            @Override
            public void onOpen(SwipeLayout swipeLayout) {
            }

            @Override
            public void onStartClose(SwipeLayout swipeLayout) {

            }

            @Override
            public void onClose(SwipeLayout swipeLayout) {
            }

            @Override
            public void onUpdate(SwipeLayout swipeLayout, int i, int i1) {
            }

            @Override
            public void onHandRelease(SwipeLayout swipeLayout, float v, float v1) {
            }
        });
    }
}
