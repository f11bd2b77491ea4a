/*
 * Sixth step of the yoga branch: lets the user pick up to three focus points, stored in the
 * course's focus-point list. A new course then opens the auxiliary-tools step, and an edited one
 * posts an update event and closes.
 */
package com.tortelin.trainer.assistant.ui.train.v2.ai.select;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.train.v2.AiCreateCourse;
import com.tortelin.trainer.assistant.ui.train.v2.ai.select.base.BaseAiSelectTagActivity;

import java.util.Arrays;
import java.util.List;

public class AiStep6YogaSelectFocusPointActivity extends BaseAiSelectTagActivity {

    public static void getNewInstance(Activity activity, long trainPlanId, AiCreateCourse aiCreateCourse) {
        getNewInstance(activity, trainPlanId, aiCreateCourse, AiStep6YogaSelectFocusPointActivity.class);
    }

    @Override
    protected Class<? extends BaseAiSelectTagActivity> getActivityClass() {
        return AiStep6YogaSelectFocusPointActivity.class;
    }

    @Override
    protected List<String> getTagList() {
        // There is no "其他" here, so the base class appends it as a sixth tag by default and the
        // screen shows six choices.
        return Arrays.asList("核心力量", "柔韧性与伸展", "平衡与稳定", "体态矫正", "身心连接");
    }

    @Override
    protected List<String> getSelectedTags() {
        return aiCreateCourse.getFocusPoints();
    }

    @Override
    protected int getMaxSelectionCount() {
        return 3;
    }

    @Override
    protected void updateSelectedTags(List<String> selectedTags) {
        // The incoming list is a new copy built by the base class, so clearing the model list
        // first does not empty it.
        aiCreateCourse.getFocusPoints().clear();
        aiCreateCourse.getFocusPoints().addAll(selectedTags);
    }

    @Override
    protected void handleNextClick(boolean isEditMode) {
        if (isEditMode) {
            // 编辑模式：发送更新事件并返回
            postUpdateEvent();
            finish();
        } else {
            // 创建流程：进入下一步
            AiStep7YogaSelectAuxiliaryToolsActivity.getNewInstance(this, trainPlanId, aiCreateCourse);
        }
    }

    @Override
    protected String getStepText() {
        return "步骤6/7";
    }

    @Override
    protected String getHintText() {
        return "本次计划的核心【关注点】是？";
    }
}
