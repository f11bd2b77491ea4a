/*
 * Last step of the general branch: lets the user choose up to three preferred equipment types,
 * saved in the course's preferred-equipment list. A new course then opens the course summary, and
 * an edited one posts an update event and closes.
 */
package com.tortelin.trainer.assistant.ui.train.v2.ai.select;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.train.v2.AiCreateCourse;
import com.tortelin.trainer.assistant.ui.train.v2.ai.select.base.BaseAiSelectTagActivity;

import java.util.Arrays;
import java.util.List;

public class AiStep7NormalSelectTrainingEquipmentActivity extends BaseAiSelectTagActivity {

    public static void getNewInstance(Activity activity, long trainPlanId, AiCreateCourse aiCreateCourse) {
        getNewInstance(activity, trainPlanId, aiCreateCourse, AiStep7NormalSelectTrainingEquipmentActivity.class);
    }

    @Override
    protected Class<? extends BaseAiSelectTagActivity> getActivityClass() {
        return AiStep7NormalSelectTrainingEquipmentActivity.class;
    }

    @Override
    protected List<String> getTagList() {
        // The base class appends "其他" after these six tags, giving seven choices. "无所谓" counts
        // toward the limit like any other tag.
        return Arrays.asList("无所谓", "自由重量", "固定器械", "自重训练", "小工具(弹力带/TRX等)", "有氧器械");
    }

    @Override
    protected List<String> getSelectedTags() {
        return aiCreateCourse.getPreferredEquipment();
    }

    @Override
    protected int getMaxSelectionCount() {
        return 3;
    }

    @Override
    protected void updateSelectedTags(List<String> selectedTags) {
        aiCreateCourse.getPreferredEquipment().clear();
        // The argument is a separate list built by getFinalSelectedTags, so the clear above cannot
        // empty it before it is copied in.
        aiCreateCourse.getPreferredEquipment().addAll(selectedTags);
    }

    @Override
    protected void handleNextClick(boolean isEditMode) {
        if (isEditMode) {
            // This is posted after updateSelectedTags has run, so the event carries the course
            // with the replaced equipment list.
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
        return "偏好的【训练器械】是？";
    }
}
