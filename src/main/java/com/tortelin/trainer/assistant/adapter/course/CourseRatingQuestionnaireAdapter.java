/*
 * Lists course-rating questionnaire entries, numbering those that have an id and joining their
 * chosen answers with any free-text content.
 */
package com.tortelin.trainer.assistant.adapter.course;

import android.text.TextUtils;
import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.CourseRatingQuestionnaire;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseRatingQuestionnaireAdapter extends BaseQuickAdapter<CourseRatingQuestionnaire, BaseViewHolder> {

    public CourseRatingQuestionnaireAdapter(List<CourseRatingQuestionnaire> list) {
        super(R.layout.course_rating_questionnaire_item, list);
    }

    /**
     * Appends each answer followed by a space, then a newline and the content if content is
     * non-empty. For example, ["A", "B"] with "ok" gives "A B \nok"; null answers give only the
     * content part.
     */
    private String list2Str(List<String> answers, String content) {
        StringBuilder stringBuilder = new StringBuilder();
        if (answers != null) {
            for (String answer : answers) {
                stringBuilder.append(answer + " ");
            }
        }
        if (!TextUtils.isEmpty(content)) {
            stringBuilder.append("\n" + content);
        }
        return stringBuilder.toString();
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseRatingQuestionnaire item) {
        View view = helper.getView(R.id.v_holder);
        // Only the first row shows v_holder; other rows hide it, so recycled rows do not keep it.
        if (helper.getAdapterPosition() == 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

        // Entries without an id show question and content as they are, unnumbered. Numbered rows
        // use position + 1, so position 0 reads "1、" plus the question, and unnumbered rows above
        // still count.
        if (item.getId() == null) {
            helper.setText(R.id.tv_question, item.getQuestion());
            helper.setText(R.id.tv_answer, item.getContent());
        } else {
            helper.setText(R.id.tv_question, helper.getAdapterPosition() + 1 + "、" + item.getQuestion());
            helper.setText(R.id.tv_answer, list2Str(item.getAnswers(), item.getContent()));
        }
    }
}
