/*
 * Shows a filled-in questionnaire read-only. IMAGE items load a picture from their URL into an
 * ImageView. Every other item shows its numbered question and its chosen answers as RESULT-style
 * tags with no selection handling, plus the saved text content when there is any.
 */
package com.tortelin.trainer.assistant.adapter.questionnaire;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.MultipleQuestionItem;
import com.tortelin.trainer.assistant.enums.QuestionType;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class MultipleQuestionItemResultQuickAdapter extends BaseMultiItemQuickAdapter<MultipleQuestionItem, BaseViewHolder> {

    public MultipleQuestionItemResultQuickAdapter(List<MultipleQuestionItem> data) {
        // Only TRUE_FALSE_INPUT and IMAGE have layouts here, so other item types cannot be bound
        // by this adapter.
        super(data);
        addItemType(QuestionType.TRUE_FALSE_INPUT.getValue(), R.layout.questionnaire_type_single_input);
        addItemType(QuestionType.IMAGE.getValue(), R.layout.questionnaire_signature);
    }


    @Override
    protected void convert(BaseViewHolder helper, MultipleQuestionItem item) {
        // The branch uses the item's own type, which matches the layout that was registered for
        // it.
        if (item.getItemType() == QuestionType.IMAGE.getValue()) {
            ImageView imageView = (ImageView) helper.getView(R.id.iv);
            ImageUtils.loadUrl(item.getUrl(),imageView );
        } else {
            // The question text is read from QuestionAndAnswer, and numbering is 1-based from the
            // adapter position.
            helper.setText(R.id.tv, (helper.getAdapterPosition() + 1) + "." + item.getQuestionAndAnswer().getQuestion());
            TagFlowLayout mFlowLayout = helper.getView(R.id.tf);

            // The answers themselves become the tags, so each tag is a chosen answer rather than
            // one of all the offered choices.
            TagAdapter<String> adapter = new MenuTagAdapter(mContext, mFlowLayout, item.getQuestionAndAnswer().getAnswers(), QuestionType.RESULT.getValue());
            mFlowLayout.setAdapter(adapter);
            // The content box is shown, disabled, only when there are answers and the content is
            // non-empty. With no answers it is hidden.
            if (item.getQuestionAndAnswer().getAnswers().size() > 0) {

                if (!TextUtils.isEmpty(item.getQuestionAndAnswer().getContent())) {
                    // Visibility is set explicitly because a recycled view may still be GONE from
                    // an earlier row without content.
                    helper.setVisible(R.id.edt, true);
                    helper.setText(R.id.edt, item.getQuestionAndAnswer().getContent());
                    EditText edt =  helper.getView(R.id.edt);
                    // Disabled so the saved text can be seen but not edited.
                    edt.setEnabled(false);
                } else {
                    helper.getView(R.id.edt).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.edt).setVisibility(View.GONE);
            }
        }
    }
}
