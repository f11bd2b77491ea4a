/*
 * Fifth step of the wizard: it lets up to three physical-condition tags be chosen from a fixed
 * list and stores them as the course's physicalConditions. The base tag activity renders the
 * options. This class supplies the list, reads and writes the course field, and on next opens the
 * step-6 screen that matches the course type chosen earlier.
 */
package com.tortelin.trainer.assistant.ui.train.v2.ai.select;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.train.v2.AiCreateCourse;
import com.tortelin.trainer.assistant.ui.train.v2.ai.select.base.BaseAiSelectTagActivity;

import java.util.Arrays;
import java.util.List;

public class AiStep5SelectBodyInfoActivity extends BaseAiSelectTagActivity {


    public static void getNewInstance(Activity activity, long trainPlanId, AiCreateCourse aiCreateCourse) {
        BaseAiSelectTagActivity.getNewInstance(activity, trainPlanId, aiCreateCourse, AiStep5SelectBodyInfoActivity.class);
    }

    @Override
    protected Class<? extends BaseAiSelectTagActivity> getActivityClass() {
        return AiStep5SelectBodyInfoActivity.class;
    }

    @Override
    protected List<String> getSelectedTags() {
        // Returns the course's own list rather than building a new one, so the initial selection
        // is whatever the course currently holds.
        return aiCreateCourse.getPhysicalConditions();
    }

    @Override
    protected int getMaxSelectionCount() {
        // Caps the selection at three tags.
        return 3;
    }

    @Override
    protected List<String> getTagList() {
        return Arrays.asList(
            "无特殊情况",
            "膝关节不适",
            "腰部不适",
            "肩关节不适",
            "手腕/肘部不适",
            "踝关节不适",
            "肌肉劳损",
            "心血管问题",
            "孕期/哺乳期"

        );
    }

    @Override
    protected String getStepText() {
        return "步骤5/7";
    }

    @Override
    protected String getHintText() {
        return "是否有需要特别注意的【身体情况】？";
    }

    @Override
    protected void handleNextClick(boolean hasChanged) {
        if (hasChanged) {
            postUpdateEvent();
            finish();
        } else {
            // 跳转到下一步
            String courseType = aiCreateCourse.getCourseType();
            
            // Routes by exact course-type label: regular training, yoga or pilates (which share
            // one screen), or rehabilitation. Any other value, including null, matches none of the
            // branches and the click opens nothing.
            if ("常规训练课".equals(courseType)) {
                // 跳转到常用训练部位选择页面
                AiStep6NormalSelectTrainingPointActivity.getNewInstance(this, trainPlanId, aiCreateCourse);
            } else if ("瑜伽课".equals(courseType) || "普拉提课".equals(courseType)) {
                // 跳转到训练重点部位选择页面
                AiStep6YogaSelectFocusPointActivity.getNewInstance(this, trainPlanId, aiCreateCourse);
            } else if ("康复训练课".equals(courseType)) {
                // 跳转到康复部位选择页面
                AiStep6RehabilitationSelectTargetActivity.getNewInstance(this, trainPlanId, aiCreateCourse);
            }
        }
    }

    @Override
    protected void updateSelectedTags(List<String> selectedTags) {
        // Replaces the course's list reference with the selection passed in.
        aiCreateCourse.setPhysicalConditions(selectedTags);
    }
}
