/*
 * Binds the options of a choice question. An option is drawn as checked when its text is in
 * `questionAndAnswer`'s answers. The single-choice and true/false types use radio-style icons, and
 * every other type uses checkbox icons. When `showOtherChoice` is set, the last row becomes a "+"
 * entry with no check icon. An option with children gets a nested list, which shows only while the
 * option is selected.
 */
package com.tortelin.trainer.assistant.adapter.questionnaire.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.questionnaire.Choice;
import com.tortelin.trainer.assistant.domain.questionnaire.QuestionAndAnswer;
import com.tortelin.trainer.assistant.domain.questionnaire.QuestionHint;
import com.tortelin.trainer.assistant.enums.QuestionType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChooseAdapter extends BaseQuickAdapter<Choice, BaseViewHolder> {
    int itemType = 0;
    QuestionAndAnswer questionAndAnswer;
    QuestionHint questionHint;

    boolean showOtherChoice;

    public ChooseAdapter(List<Choice> data, QuestionAndAnswer questionAndAnswer, int itemType, QuestionHint questionHint, boolean showOtherChoice) {
        super(R.layout.questionnaire_v2_select_item, data);
        this.questionAndAnswer = questionAndAnswer;
        this.itemType = itemType;
        this.questionHint = questionHint;
        this.showOtherChoice = showOtherChoice;
    }

    @Override
    protected void convert(BaseViewHolder helper, Choice item) {
        TextView tvEdit = helper.getView(R.id.tv);
        ImageView ivCheck = helper.getView(R.id.iv_check_status);
        RecyclerView rv = helper.getView(R.id.rv);
        // Hidden by default; it is shown further down only for a selected option that has
        // children.
        rv.setVisibility(View.GONE);

        // Position + 1 equal to the size means this is the last row; for example, with 4 options
        // that is position 3.
        if (showOtherChoice && (helper.getAdapterPosition() + 1) == mData.size()) {
            ivCheck.setVisibility(View.GONE);
            tvEdit.setText("+" + item.getChoice());
            tvEdit.setTextColor(mContext.getResources().getColor(R.color.colorFont14));

        } else {
            tvEdit.setTextColor(mContext.getResources().getColor(R.color.colorFont15));

            ivCheck.setVisibility(View.VISIBLE);
            tvEdit.setText(item.getChoice());

            // Stays null when the option has no children. The code below uses it to decide whether
            // the nested list may be shown.
            MultipleQuestionItemQuickAdapterV2 adapter = null;
            if (item.getChildList() != null && item.getChildList().size() > 0) {
                // A new nested adapter is built on every bind from this option's child list.
                adapter = new MultipleQuestionItemQuickAdapterV2(MultipleQuestionItemQuickAdapterV2.initData(item.getChildList()), false);
                rv.setLayoutManager(new LinearLayoutManager(mContext));
                rv.setAdapter(adapter);
            }


            if (questionAndAnswer != null) {
                // Matching is by option text, so two options with the same text are both drawn as
                // checked when that text is answered.
                if (questionAndAnswer.getAnswers().contains(item.getChoice())) {
                    if (itemType == QuestionType.SINGLE.getValue() || itemType == QuestionType.SINGLE_INPUT.getValue() || itemType == QuestionType.TRUE_FALSE.getValue() || itemType == QuestionType.TRUE_FALSE_INPUT.getValue()) {
                        ivCheck.setImageResource(R.mipmap.ic_checkbox_true_4);
                    } else {
                        ivCheck.setImageResource(R.mipmap.ic_checkbox_true_3);
                    }

                    // The nested list shows only when the option is selected and has children.
                    if (adapter != null)
                        rv.setVisibility(View.VISIBLE);
                } else {
                    if (itemType == QuestionType.SINGLE.getValue() || itemType == QuestionType.SINGLE_INPUT.getValue() || itemType == QuestionType.TRUE_FALSE.getValue() || itemType == QuestionType.TRUE_FALSE_INPUT.getValue()) {
                        ivCheck.setImageResource(R.mipmap.ic_check_false);
                    } else {
                        ivCheck.setImageResource(R.mipmap.ic_checkbox_false_3);
                    }

                    rv.setVisibility(View.GONE);
                }
            } else {
                // With no QuestionAndAnswer, every option is drawn unchecked and its nested list
                // stays hidden.
                if (itemType == QuestionType.SINGLE.getValue() || itemType == QuestionType.SINGLE_INPUT.getValue() || itemType == QuestionType.TRUE_FALSE.getValue() || itemType == QuestionType.TRUE_FALSE_INPUT.getValue()) {
                    ivCheck.setImageResource(R.mipmap.ic_check_false);
                } else {
                    ivCheck.setImageResource(R.mipmap.ic_checkbox_false_3);
                }
                rv.setVisibility(View.GONE);

            }
        }

    }
}
