/*
 * Binds the list of saved comparison records, showing topic, creator and a yyyy/MM/dd creation
 * date, with a swipe layout that reveals a delete action. The adapter remembers the swipe layout
 * opened last in openSwipeLayout, so opening another row closes the one that was open. Clicks on
 * the row body (cl) and on tv_delete go to the child-click listener.
 */
package com.tortelin.trainer.assistant.adapter.posture;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.posture.ClubTraineeStaticEvaluateDiffDetail;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class PostureStaticEvaluateCompareListAdapter extends BaseQuickAdapter<ClubTraineeStaticEvaluateDiffDetail, BaseViewHolder> {
    public PostureStaticEvaluateCompareListAdapter(@Nullable List<ClubTraineeStaticEvaluateDiffDetail> data) {
        super(R.layout.posture_static_evaluate_compare_list_item, data);
    }

    /**
     * Shared by all rows and null until a row first opens. It holds the view rather than a
     * position, so after recycling it can point at a layout that now shows a different item.
     */
    SwipeLayout openSwipeLayout;

    @Override
    protected void convert(BaseViewHolder helper, ClubTraineeStaticEvaluateDiffDetail item) {

        helper.setText(R.id.tv_name, item.getTopic());
        helper.setText(R.id.tv_trainer, item.getCreator());
        helper.setText(R.id.tv_date, DateUtils.timestamp2Str(item.getCreateTime(), "yyyy/MM/dd"));

        SwipeLayout mSwipeLayout = helper.getView(R.id.sl);
        // Closed on every bind so a recycled row never keeps the open state of the item it showed
        // before.
        mSwipeLayout.close();

        // The listener is stored in the view tag under R.id.sl. Removing it here stops a recycled
        // layout from gaining one more listener on every bind.
        Object oldSwipeListener = mSwipeLayout.getTag(R.id.sl);
        if (oldSwipeListener instanceof SwipeLayout.SwipeListener) {
            mSwipeLayout.removeSwipeListener((SwipeLayout.SwipeListener) oldSwipeListener);
        }
        SwipeLayout.SwipeListener swipeListener = new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // Example: row A is open and the user swipes row B open. A is closed and B becomes
                // openSwipeLayout. Reopening A itself closes nothing.
                if (openSwipeLayout != null && openSwipeLayout != mSwipeLayout) {
                    openSwipeLayout.close();
                }
                openSwipeLayout = mSwipeLayout;
            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

            }

            @Override
            public void onStartClose(SwipeLayout layout) {

            }

            @Override
            public void onClose(SwipeLayout layout) {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

            }
        };
        mSwipeLayout.addSwipeListener(swipeListener);
        mSwipeLayout.setTag(R.id.sl, swipeListener);

        helper.addOnClickListener(R.id.cl).addOnClickListener(R.id.tv_delete);

    }
}
