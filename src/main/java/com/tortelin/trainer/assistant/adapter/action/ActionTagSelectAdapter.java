/*
 * Binds LocalTag rows, each showing the tag text inside a SwipeLayout, in one of two modes fixed
 * at construction. In select mode the row shows a checkbox image that reflects whether the tag
 * string is in selectTags, and swiping is off. Otherwise the checkbox is hidden, swiping is on,
 * and taps on tv_delete go to the adapter's child click listener. The swipe listeners share
 * openSwipeLayout, so opening one row closes the row opened before it.
 */
package com.tortelin.trainer.assistant.adapter.action;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.LocalTag;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

public class ActionTagSelectAdapter extends BaseQuickAdapter<LocalTag, BaseViewHolder> {
    List<String> selectTags = new ArrayList<>();
    boolean isSelect = false;

    public List<String> getSelectTags() {
        return selectTags;
    }

    /**
     * A null argument is ignored and the current list is kept. Any other list is held by
     * reference, so later changes the caller makes to it show on the next bind.
     */
    public void setSelectTags(List<String> selectTags) {
        if (selectTags == null) {
            return;
        }
        this.selectTags = selectTags;
    }

    public ActionTagSelectAdapter(List<LocalTag> data, boolean isSelect) {
        super(R.layout.action_tag_select_item, data);

        this.isSelect = isSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalTag item) {
        helper.setText(R.id.tv_name, item.getTag());
        if (isSelect) {
            if (selectTags.contains(item.getTag())) {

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
        // The view tag under R.id.sl marks a SwipeLayout that already has its listener. A recycled
        // row therefore gets only one listener, however often it is bound.
        if (mSwipeLayout.getTag(R.id.sl) == null) {
        mSwipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout swipeLayout) {
            }

            @Override
            public void onOpen(SwipeLayout swipeLayout) {
                // Closing the previously opened row keeps only one row swiped open at a time.
                // openSwipeLayout is the adapter field declared at the end of the class.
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
        });
        mSwipeLayout.setTag(R.id.sl, Boolean.TRUE);
        }
    }


    SwipeLayout openSwipeLayout;
}
