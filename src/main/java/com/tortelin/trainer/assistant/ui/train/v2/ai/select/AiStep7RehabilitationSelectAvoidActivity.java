/*
 * Last step of the rehabilitation branch: lets the user mark up to three movement patterns to
 * avoid, saved in the course's avoidance-pattern list. A new course then opens the course summary,
 * and an edited one posts an update event and closes.
 */
package com.tortelin.trainer.assistant.ui.train.v2.ai.select;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.train.v2.AiCreateCourse;
import com.tortelin.trainer.assistant.ui.train.v2.ai.select.base.BaseAiSelectTagActivity;

import java.util.Arrays;
import java.util.List;

/**
 * 康复训练 - 第7步: 选择避免动作
 */
public class AiStep7RehabilitationSelectAvoidActivity extends BaseAiSelectTagActivity {

    public static void getNewInstance(Activity activity, long trainPlanId, AiCreateCourse aiCreateCourse) {
        getNewInstance(activity, trainPlanId, aiCreateCourse, AiStep7RehabilitationSelectAvoidActivity.class);
    }

    @Override
    protected Class<? extends BaseAiSelectTagActivity> getActivityClass() {
        return AiStep7RehabilitationSelectAvoidActivity.class;
    }

    @Override
    protected List<String> getTagList() {
        // The list already includes "其他", so the base class appends nothing. A custom entry typed
        // under it replaces "其他" in the saved list.
        return Arrays.asList("避免冲击", "避免承重", "避免过头举", "避免深度屈曲", "其他");
    }

    @Override
    protected List<String> getSelectedTags() {
        return aiCreateCourse.getAvoidancePatterns();
    }

    @Override
    protected int getMaxSelectionCount() {
        return 3;
    }

    @Override
    protected void updateSelectedTags(List<String> selectedTags) {
        // selectedTags is a separate list built by getFinalSelectedTags, so this clear cannot wipe
        // it before addAll.
        aiCreateCourse.getAvoidancePatterns().clear();
        aiCreateCourse.getAvoidancePatterns().addAll(selectedTags);
    }

    @Override
    protected void handleNextClick(boolean isEditMode) {
        if (isEditMode) {
            // updateSelectedTags has already run by this point, so the posted course holds the
            // final avoidance list.
            postUpdateEvent();
            finish();
        } else {
            AiCreateCourseSummaryActivity.getNewInstance(this, trainPlanId, aiCreateCourse);
        }
    }

    @Override
    protected String getStepText() {
        return "步骤7/7";
    }

    @Override
    protected String getHintText() {
        return "训练中需要【特别规避】哪些模式？";
    }
}
