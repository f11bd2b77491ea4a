/*
 * Reuses the history row layout for QuestionRelation items. Only the title is shown, with a fixed
 * default when it is null; the trainer, date and divider are hidden.
 */
package com.tortelin.trainer.assistant.adapter.questionnaire;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.questionnaire.QuestionRelation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class QuestionnaireTypeListAdapter extends BaseQuickAdapter<QuestionRelation, BaseViewHolder> {

    public QuestionnaireTypeListAdapter(List<QuestionRelation> data) {
        super(R.layout.questionnaire_history_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionRelation item) {
        helper.setText(R.id.tv_name, item.getTitle() == null ? "调查问卷" : item.getTitle());
        helper.setVisible(R.id.tv_trainer, false);
        helper.setVisible(R.id.tv_date, false);
        helper.setVisible(R.id.v_line, false);

        SwipeLayout swipeLayout = helper.getView(R.id.sl);
        // Swiping is turned off, so the delete action behind the row can't be revealed.
        swipeLayout.setSwipeEnabled(false);

    }
}
