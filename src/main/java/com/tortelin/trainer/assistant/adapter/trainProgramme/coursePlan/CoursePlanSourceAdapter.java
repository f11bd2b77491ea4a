/*
 * Lists ClubDictVal entries by event name, using the same swipe row layout as the salesman list,
 * with the amount text left empty. Taps on delete and on that text go out as child clicks.
 * openSwipeLayout is shared by all rows, so starting to open one row closes the one opened before
 * it.
 */
package com.tortelin.trainer.assistant.adapter.trainProgramme.coursePlan;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.ClubDictVal;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class CoursePlanSourceAdapter extends BaseQuickAdapter<ClubDictVal, BaseViewHolder> {

    SwipeLayout openSwipeLayout;

    public CoursePlanSourceAdapter(List<ClubDictVal> data) {
        super(R.layout.courseplan_seller_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubDictVal item) {

        helper.setText(R.id.tv_name, item.getEventName());
        // The shared layout's tv field is cleared so a recycled row never keeps text from an
        // earlier bind.
        helper.setText(R.id.tv, "");
        helper.addOnClickListener(R.id.tv_delete).addOnClickListener(R.id.tv);

        SwipeLayout mSwipeLayout = helper.getView(R.id.sl);
        // The row is reset before the listener is added again, so a recycled row starts closed and
        // carries only this item's listener.
        mSwipeLayout.close();
        mSwipeLayout.removeAllSwipeListener();
        mSwipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout swipeLayout) {
                // The identity check leaves the row open when the same row is swiped again.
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
