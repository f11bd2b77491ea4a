/*
 * Binds questionnaire history rows: the title (a fixed default when it is null), the creator, and
 * a reformatted date. Each row is a swipe layout. The shared `openSwipeLayout` field lets only one
 * row stay open: opening a row closes the one opened before it. Taps on the delete button and on
 * the row body go to the adapter's child-click listener.
 */
package com.tortelin.trainer.assistant.adapter.questionnaire;

import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.questionnaire.QuestionnaireLight;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class QuestionnaireListAdapter extends BaseQuickAdapter<QuestionnaireLight, BaseViewHolder> {

    /**
     * The row opened most recently, shared across all rows. It is not cleared when that row
     * closes.
     */
    SwipeLayout openSwipeLayout;

    public QuestionnaireListAdapter(List<QuestionnaireLight> data) {
        super(R.layout.questionnaire_history_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionnaireLight item) {
        helper.setText(R.id.tv_name, item.getTitle()==null?"调查问卷":item.getTitle());
        helper.setText(R.id.tv_trainer, item.getCreator());
        // The date is parsed from `getName()` with the pattern yyyy年MM月dd日 and written back as
        // yyyy/MM/dd.
        helper.setText(R.id.tv_date, DateUtils.date2Str(DateUtils.str2Date(item.getName(), "yyyy年MM月dd日"), "yyyy/MM/dd"));
        Utils.setDinCondensedBoldTypeface(mContext,(TextView) helper.getView(R.id.tv_name));
        SwipeLayout swipeLayout = helper.getView(R.id.sl);
        if (swipeLayout != null) {
            // A recycled view may still be open from its last item, so it is closed before it is
            // bound again.
            swipeLayout.close();
            // The listener is stored as a tag under R.id.sl, so a rebind removes the old listener
            // and does not pile a new one on top.
            SwipeLayout.SwipeListener previousListener = (SwipeLayout.SwipeListener) swipeLayout.getTag(R.id.sl);
            if (previousListener != null) {
                swipeLayout.removeSwipeListener(previousListener);
            }
            SwipeLayout.SwipeListener swipeListener = new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {

                }

                @Override
                public void onOpen(SwipeLayout layout) {

                    // Closes the row that was open before, unless it is this same row opening
                    // again.
                    if (openSwipeLayout!=null&&openSwipeLayout!=swipeLayout) {
                        openSwipeLayout.close();
                    }
                    // Returns the same view as `swipeLayout`, so this row becomes the open one.
                    openSwipeLayout= helper.getView(R.id.sl);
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
            swipeLayout.setTag(R.id.sl, swipeListener);
            swipeLayout.addSwipeListener(swipeListener);
        }
        // Sends taps on the delete button and on the row body to the adapter's child-click
        // listener.
        helper.addOnClickListener(R.id.tv_delete).addOnClickListener(R.id.rl_item);

    }
}
