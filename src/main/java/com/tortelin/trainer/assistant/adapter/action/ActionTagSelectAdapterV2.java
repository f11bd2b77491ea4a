/*
 * Does the same swipe-row binding as the LocalTag adapter, but over CourseReserveEvent items,
 * matching selectTags against each event name. It also carries an actionModeId that callers set
 * and read. On every bind the listener from the previous bind is removed and a fresh one is added.
 * openSwipeLayout again makes opening one row close the last one opened.
 */
package com.tortelin.trainer.assistant.adapter.action;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

public class ActionTagSelectAdapterV2 extends BaseQuickAdapter<CourseReserveEvent, BaseViewHolder> {
    List<String> selectTags = new ArrayList<>();
    boolean isSelect = false;
    /**
     * This is boxed, so it stays null until setActionModeId is called.
     */
    Long actionModeId;

    public Long getActionModeId() {
        return actionModeId;
    }

    public List<String> getSelectTags() {
        return selectTags;
    }

    public void setActionModeId(Long actionModeId) {
        this.actionModeId = actionModeId;
    }

    /**
     * A null argument is ignored and the current list is kept. Any other list is held by
     * reference, not copied.
     */
    public void setSelectTags(List<String> selectTags) {
        if (selectTags == null) {
            return;
        }
        this.selectTags = selectTags;
    }

    public ActionTagSelectAdapterV2(List<CourseReserveEvent> data, boolean isSelect) {
        super(R.layout.action_tag_select_item, data);

        this.isSelect = isSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseReserveEvent item) {
        helper.setText(R.id.tv_name, item.getEventName());
        if (isSelect) {
            if (selectTags.contains(item.getEventName())) {

                helper.setImageResource(R.id.iv_check, R.mipmap.ic_checkbox_true);
            } else {
                helper.setImageResource(R.id.iv_check, R.mipmap.ic_checkbox_false);

            }
        } else {
            helper.setVisible(R.id.iv_check, false);
            helper.addOnClickListener(R.id.tv_delete);
        }


        SwipeLayout mSwipeLayout = helper.getView(R.id.sl);

        mSwipeLayout.setSwipeEnabled(!isSelect);
        // 解决复用
        mSwipeLayout.close();
        // The tag under R.id.sl holds the listener added on the last bind of this view. Removing
        // it before adding a new one leaves exactly one listener per view across recycling.
        Object oldSwipeListener = mSwipeLayout.getTag(R.id.sl);
        if (oldSwipeListener instanceof SwipeLayout.SwipeListener) {
            mSwipeLayout.removeSwipeListener((SwipeLayout.SwipeListener) oldSwipeListener);
        }
        SwipeLayout.SwipeListener swipeListener = new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout swipeLayout) {
            }

            @Override
            public void onOpen(SwipeLayout swipeLayout) {
                // Closing the other open row keeps at most one row swiped open through these
                // listeners.
                if (openSwipeLayout != null && openSwipeLayout != mSwipeLayout) {
                    openSwipeLayout.close();
                }
                openSwipeLayout = mSwipeLayout;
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
        };
        mSwipeLayout.addSwipeListener(swipeListener);
        // Storing the listener lets the next bind of this recycled view find it and remove it.
        mSwipeLayout.setTag(R.id.sl, swipeListener);
    }


    SwipeLayout openSwipeLayout;
}
