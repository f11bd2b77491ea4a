/*
 * Renders a read-only preview of submitted questionnaire answers. Image rows load a picture from a
 * URL, and risk yes/no hint rows show only their fixed layouts. Every other row shows the numbered
 * question and either the joined answer text or, when child answers exist, a nested adapter of
 * this same class built with isShowEdit false. The comment line and a darker title appear only
 * when isShowEdit is set.
 */
package com.tortelin.trainer.assistant.adapter.questionnaire.v2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.MultipleQuestionItem;
import com.tortelin.trainer.assistant.domain.questionnaire.QuestionAndAnswer;
import com.tortelin.trainer.assistant.enums.QuestionType;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 调查问卷，质询预览列表
 */

public class MultipleQuestionItemResultQuickAdapterV2 extends BaseMultiItemQuickAdapter<MultipleQuestionItem, BaseViewHolder> {


    /**
     * Controls the title color and whether the comment and divider views can show; nested adapters
     * always get false.
     */
    boolean isShowEdit = true;

    /**
     * Only these four item types get layouts, and TRUE_FALSE_INPUT uses the general result item
     * layout.
     */
    public MultipleQuestionItemResultQuickAdapterV2(List<MultipleQuestionItem> data, boolean isShowEdit) {
        super(data);
        addItemType(QuestionType.TRUE_FALSE_INPUT.getValue(), R.layout.questionnaire_v2_result_item);
        addItemType(QuestionType.IMAGE.getValue(), R.layout.questionnaire_signature);

        addItemType(QuestionType.RISK_QUESTION_YES_HINT.getValue(), R.layout.questionnaire_v2_risk_result_yes);
        addItemType(QuestionType.RISK_QUESTION_NO_HINT.getValue(), R.layout.questionnaire_v2_risk_result_no);
        this.isShowEdit = isShowEdit;
    }

    /**
     * Wraps each QuestionAndAnswer in a row item; null gives an empty list. Unlike the question
     * adapter's initData, this one is not static.
     */
    private List<MultipleQuestionItem> initData(List<QuestionAndAnswer> questionAndAnswers) {
        if (questionAndAnswers == null) {
            questionAndAnswers = new ArrayList<>();
        }
        List<MultipleQuestionItem> questionItems = new ArrayList<>();
        for (QuestionAndAnswer questionAndAnswer : questionAndAnswers) {
            questionItems.add(new MultipleQuestionItem(questionAndAnswer));
        }
        return questionItems;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleQuestionItem item) {

        // Dispatches on the item's own type rather than the holder's view type.
        if (item.getItemType() == QuestionType.IMAGE.getValue()) {
            ImageUtils.loadUrl(item.getUrl(), (ImageView) helper.getView(R.id.iv));
        } else if (item.getItemType() == QuestionType.RISK_QUESTION_YES_HINT.getValue() || item.getItemType() == QuestionType.RISK_QUESTION_NO_HINT.getValue()) {
            ///风险调查问题提示

        } else {
            TextView tv = helper.getView(R.id.tv);
            // The number is the adapter position plus 1, so image rows, hint rows and headers
            // count too. Example: position 2 shows "3.".
            helper.setText(R.id.tv, helper.getAdapterPosition() + 1 + "." + item.getQuestionAndAnswer().getQuestion());

            TextView tv_answer = helper.getView(R.id.tv_answer);

            // A question with child answers shows them in the nested list and hides its own answer
            // text.
            if (item.getQuestionAndAnswer().getChildAnswers().size() > 0) {
                tv_answer.setVisibility(View.GONE);
            } else {
                tv_answer.setVisibility(View.VISIBLE);
                // If the first answer contains a full-width colon, Utils.list2strV2 joins the
                // answers with newlines, one per line; otherwise Utils.list2Str formats the list.
                if (item.getQuestionAndAnswer().getAnswers2().size() > 0 && item.getQuestionAndAnswer().getAnswers2().get(0).contains("：")) {
                    tv_answer.setText(Utils.list2strV2(item.getQuestionAndAnswer().getAnswers2(), "\n"));
                } else {
                    tv_answer.setText(Utils.list2Str(item.getQuestionAndAnswer().getAnswers2()));
                }
            }

            RecyclerView rv_list = helper.getView(R.id.rv_list);


            MultipleQuestionItemResultQuickAdapterV2 baseQuickAdapter = null;
            // Direct child answers win; otherwise the child answers of getAnswersV2() are used,
            // which must then be non-null.
            if (item.getQuestionAndAnswer().getChildAnswers().size() > 0) {
                baseQuickAdapter = new MultipleQuestionItemResultQuickAdapterV2(initData(item.getQuestionAndAnswer().getChildAnswers()), false);
            } else if (item.getQuestionAndAnswer().getAnswersV2().getChildAnswers().size() > 0) {
                baseQuickAdapter = new MultipleQuestionItemResultQuickAdapterV2(initData(item.getQuestionAndAnswer().getAnswersV2().getChildAnswers()), false);
            }

            if (baseQuickAdapter != null) {
                rv_list.setVisibility(View.VISIBLE);
                rv_list.setLayoutManager(new LinearLayoutManager(mContext));
                rv_list.setAdapter(baseQuickAdapter);
            } else {
                rv_list.setVisibility(View.GONE);
            }


            // Preview with editing: darker title, and the comment with its divider shown only when
            // the comment is non-empty.
            if (isShowEdit) {
                tv.setTextColor(mContext.getResources().getColor(R.color.colorFont1));
                if (!TextUtils.isEmpty(item.getQuestionAndAnswer().getContent())) {
                    helper.setVisible(R.id.tv_comment, true);
                    helper.setVisible(R.id.v_line_2, true);
                    helper.setText(R.id.tv_comment, item.getQuestionAndAnswer().getContent());
                } else {
                    helper.getView(R.id.tv_comment).setVisibility(View.GONE);
                    helper.getView(R.id.v_line_2).setVisibility(View.GONE);
                }
            } else {
                // Nested or read-only mode: lighter title, with the comment and both dividers
                // hidden.
                tv.setTextColor(mContext.getResources().getColor(R.color.colorFont15));
                helper.getView(R.id.tv_comment).setVisibility(View.GONE);
                helper.getView(R.id.v_line_2).setVisibility(View.GONE);
                helper.getView(R.id.v_line).setVisibility(View.GONE);
            }
        }
    }
}
