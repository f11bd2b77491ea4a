/*
 * Lists course reserve events, each with a name and a loaded icon, in swipe rows that reveal edit
 * and delete buttons whose clicks go to the adapter's child-click listener. Opening a row closes
 * the row opened before it, using the shared openSwipeLayout field.
 */
package com.tortelin.trainer.assistant.adapter.schedule;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class TrainingEmojiListAdapter extends BaseItemDraggableAdapter<CourseReserveEvent, BaseViewHolder> {
    /**
     * The row most recently opened, or null before any row opens; every row's listener reads and
     * writes it.
     */
    SwipeLayout openSwipeLayout;

    public TrainingEmojiListAdapter(@Nullable List<CourseReserveEvent> data) {
        super(R.layout.setting_emoji_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseReserveEvent item) {
        helper.setText(R.id.tv, item.getEventName());
        ImageUtils.loadUrl(item.getIconUrl(), (ImageView) helper.getView(R.id.iv));
        helper.addOnClickListener(R.id.tv_delete).addOnClickListener(R.id.tv_edit);

        final SwipeLayout mSwipeLayout = helper.getView(R.id.sl);
        // Closed on each bind so a recycled row does not show the open state it had for another
        // item.
        mSwipeLayout.close();
        // A recycled view keeps the listener it was given on its first bind.
        if (mSwipeLayout.getTag(R.id.sl) == null) {
        mSwipeLayout.setTag(R.id.sl, Boolean.TRUE);
        mSwipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // Reopening the same row skips the close, so the row just opened stays open.
                if (openSwipeLayout != null && openSwipeLayout != mSwipeLayout) {
                    openSwipeLayout.close();
                }
                openSwipeLayout = mSwipeLayout;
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
}
