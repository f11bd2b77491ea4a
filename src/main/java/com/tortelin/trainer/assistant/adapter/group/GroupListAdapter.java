/*
 * Binds TeamLight names into swipeable rows that expose edit and delete actions, and keeps at most
 * one row swiped open at a time. Each bind closes the row and swaps in a fresh swipe listener.
 * That listener's onOpen closes the previously opened row and records its own row in
 * openSwipeLayout, a field shared by every row of the adapter. Taps on edit, delete and the row
 * root reach the host's item-child click listener.
 */
package com.tortelin.trainer.assistant.adapter.group;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.group.TeamLight;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class GroupListAdapter extends BaseQuickAdapter<TeamLight, BaseViewHolder> {


    public GroupListAdapter(@Nullable List<TeamLight> data) {
        super(R.layout.group_manage_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamLight item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.addOnClickListener(R.id.tv_edit).addOnClickListener(R.id.tv_delete).addOnClickListener(R.id.rl_root);
        SwipeLayout swipeLayout = helper.getView(R.id.sl);
        // A recycled view may have been left open for another team, so it is closed before it
        // shows this one.
        swipeLayout.close();
        // A recycled row keeps its previous listener, so that one is removed before the new one is added.
        Object previousListener = swipeLayout.getTag(R.id.sl);
        if (previousListener instanceof SwipeLayout.SwipeListener) {
            swipeLayout.removeSwipeListener((SwipeLayout.SwipeListener) previousListener);
        }
        SwipeLayout.SwipeListener swipeListener = new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // Opening a second row closes the first one; reopening the same row leaves it
                // alone.
                if (null != openSwipeLayout && openSwipeLayout != swipeLayout) {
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
        };
        swipeLayout.addSwipeListener(swipeListener);
        swipeLayout.setTag(R.id.sl, swipeListener);
    }

    /**
     * The row that was opened last; it is null until a row is first opened and is not cleared when
     * that row closes.
     */
    SwipeLayout openSwipeLayout;
}
