/*
 * Shows a summary of a course request as title/content rows. The list holds only title strings.
 * Each row's content is looked up from the shared AiCreateCourse by matching its title against a
 * fixed set of labels. List fields are joined with a full-width comma.
 */
package com.tortelin.trainer.assistant.adapter.ai;

import android.text.TextUtils;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.v2.AiCreateCourse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AiCreateCourseSummaryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The source for every row's content; it can be replaced later through setAiCreateCourse.
     */
    AiCreateCourse aiCreateCourse;

    public AiCreateCourseSummaryAdapter(List<String> data, AiCreateCourse aiCreateCourse) {
        super(R.layout.v2_ai_create_course_summary_item, data);
        this.aiCreateCourse = aiCreateCourse;
    }

    /**
     * A null course, an empty title or a title outside the fixed labels gives an empty string, so
     * such rows show a title with blank content.
     */
    private String getContentByTitle(String title) {
        if (aiCreateCourse == null || TextUtils.isEmpty(title)) {
            return "";
        }
        switch (title) {
            case "核心关注点":
                return listToString(aiCreateCourse.getFocusPoints());
            case "训练目标":
                return aiCreateCourse.getTrainingGoal();
            case "规避模式":
                return listToString(aiCreateCourse.getAvoidancePatterns());
            case "训练水平":
                return aiCreateCourse.getFitnessLevel();
            case "偏好器械":
                return listToString(aiCreateCourse.getPreferredEquipment());
            case "训练强度":
                return aiCreateCourse.getIntensityPref();
            case "身体情况":
                return listToString(aiCreateCourse.getPhysicalConditions());
            case "训练频率":
                // Combines two fields into one line; a frequency of 3 and a duration of 45 give
                // "每周3，每次45".
                return "每周" + aiCreateCourse.getFrequencyWeekly() + "，每次" + aiCreateCourse.getDurationMinutes();
            case "训练重点":
                return listToString(aiCreateCourse.getFocusBodyParts());
            case "辅助工具":
                return listToString(aiCreateCourse.getAuxiliaryTools());
            case "康复目标":
                return listToString(aiCreateCourse.getRehabGoals());
            default:
                return "";
        }
    }

    /**
     * Returns "" for a null or empty list; otherwise it joins items with "，" and no trailing
     * separator, so ["a","b"] becomes "a，b".
     */
    private String listToString(List<String> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append("，");
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    public AiCreateCourse getAiCreateCourse() {
        return aiCreateCourse;
    }

    /**
     * Every row's content comes from this object, so all rows are redrawn.
     */
    public void setAiCreateCourse(AiCreateCourse aiCreateCourse) {
        this.aiCreateCourse = aiCreateCourse;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String title) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_content = helper.getView(R.id.tv_content);

        tv_title.setText(title);
        tv_content.setText(getContentByTitle(title));
    }
}
