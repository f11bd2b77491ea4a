/*
 * Lists LocalTag items for management. Each row is a SwipeLayout whose edit and delete buttons
 * send their taps to the base adapter's child click listeners. Tags named "热身", "正式" or "放松" get a
 * system label and cannot be swiped. openSwipeLayout is shared across rows, so opening one row's
 * menu closes the row opened before.
 */
package com.tortelin.trainer.assistant.adapter.action;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.LocalTag;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class ActionTagManageAdapter extends BaseQuickAdapter<LocalTag, BaseViewHolder> {

    /**
     * The row whose menu opened last; only onOpen changes it.
     */
    SwipeLayout openSwipeLayout;

    public ActionTagManageAdapter(List<LocalTag> data) {
        super(R.layout.action_tag_manage_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalTag item) {
        SwipeLayout mSwipeLayout = helper.getView(R.id.sl);
        // A recycled row may be left open from an earlier item, so it is closed on each bind and
        // the new content starts closed.
        mSwipeLayout.close();
        helper.setText(R.id.tv_name, item.getTag());
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.tv_edit);
        // System tags are matched by exact text. Both branches set the label visibility and the
        // swipe state because rows are recycled.
        if (item.getTag().equals("热身") || item.getTag().equals("正式") || item.getTag().equals("放松")) {    //系统标签
            helper.setVisible(R.id.tv_sys, true);
            mSwipeLayout.setSwipeEnabled(false);
        } else {
            helper.setVisible(R.id.tv_sys, false);
            mSwipeLayout.setSwipeEnabled(true);
        }

        /**
         * 同时只保持一个侧滑打开
         */
        mSwipeLayout.removeAllSwipeListener();
        // The listeners were cleared just before this; otherwise a recycled row would gain one
        // more listener on every bind.
        mSwipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // Closes the previously open row if it is a different one, then records this row
                // as the open one.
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
