/*
 * Lists trainee cases as swipeable rows showing the avatar, name, tags and the from-vs-to date
 * range. Delete and open taps are sent as child clicks. A field shared by all rows holds the last
 * opened SwipeLayout, so opening one row closes another. Every bind resets the recycled row's
 * swipe state and listeners before adding its own.
 */
package com.tortelin.trainer.assistant.adapter.traineeCase;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.traineeCase.ClubTraineeSampleDetail;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class TraineeCaseListAdapter extends BaseQuickAdapter<ClubTraineeSampleDetail, BaseViewHolder> {

    /**
     * The row most recently swiped open, or null before any row opens; it is written only in
     * onOpen.
     */
    SwipeLayout openSwipeLayout;

    public TraineeCaseListAdapter(List<ClubTraineeSampleDetail> data) {
        super(R.layout.trainee_case_item, data);
    }


    /**
     * Each tag is followed by one space, so ["a","b"] becomes "a b " with a trailing space. An
     * empty list gives "", and tags must be non-null.
     */
    private String getTags(List<String> tags) {
        StringBuilder sb = new StringBuilder();
        for (String item : tags) {
            sb.append(item + " ");
        }
        return sb.toString();
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubTraineeSampleDetail item) {
        ImageTextView itv = helper.getView(R.id.itv_head);
        itv.setImageWithLastStr(item.getPhoto(), item.getName(), 2);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_tag, getTags(item.getTags()));

        helper.setText(R.id.tv_date, DateUtils.timestamp2Str(item.getFromTs(), "yyyy-MM-dd") + " vs " +
                DateUtils.timestamp2Str(item.getToTs(), "yyyy-MM-dd"));

        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.rl_item);

        final SwipeLayout swipeLayout = helper.getView(R.id.sl);
        // Views are recycled, so the row is closed and old listeners are dropped first. Otherwise
        // a reused row could appear open, and its listeners would pile up, each one firing on
        // open.
        swipeLayout.close();
        swipeLayout.removeAllSwipeListener();
        swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // only one item stays swiped open at a time
                if (null != openSwipeLayout && openSwipeLayout != swipeLayout) {
                    openSwipeLayout.close();
                }
                // This is the same view as swipeLayout, read again from the holder.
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
}
