/*
 * Sixth step of the rehabilitation branch: shows five goal tags and keeps the picks in the
 * course's rehab-goal list, while the base class enforces the limit of three. On confirm, a new
 * course goes on to the avoidance step, and an edited one posts an update event and closes. Limit
 * warnings use ViewInject.toastError instead of the default Toast.
 */
package com.tortelin.trainer.assistant.ui.train.v2.ai.select;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.train.v2.AiCreateCourse;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.ui.train.v2.ai.select.base.BaseAiSelectTagActivity;

import java.util.Arrays;
import java.util.List;

/**
 * 康复训练 - 第6步: 选择训练目标
 */
public class AiStep6RehabilitationSelectTargetActivity extends BaseAiSelectTagActivity {
    
    public static void getNewInstance(Activity activity, long trainPlanId, AiCreateCourse aiCreateCourse) {
        getNewInstance(activity, trainPlanId, aiCreateCourse, AiStep6RehabilitationSelectTargetActivity.class);
    }
    
    @Override
    protected Class<? extends BaseAiSelectTagActivity> getActivityClass() {
        return AiStep6RehabilitationSelectTargetActivity.class;
    }
    
    @Override
    protected List<String> getTagList() {
        // The list already ends with "其他", so the base class adds no second copy. Picking it opens
        // the free-text box.
        return Arrays.asList("提升活动范围", "减轻疼痛", "强化稳定肌群", "恢复基础功能", "其他");
    }
    
    @Override
    protected List<String> getSelectedTags() {
        return aiCreateCourse.getRehabGoals();
    }
    
    @Override
    protected int getMaxSelectionCount() {
        return 3;
    }
    
    @Override
    protected void updateSelectedTags(List<String> selectedTags) {
        // Clearing first loses nothing, because the base class passes a freshly built list, not
        // the rehab-goal list itself.
        aiCreateCourse.getRehabGoals().clear();
        aiCreateCourse.getRehabGoals().addAll(selectedTags);
    }
    
    @Override
    protected void handleNextClick(boolean isEditMode) {
        if (isEditMode) {
            // 编辑模式：发送更新事件并返回
            postUpdateEvent();
            finish();
        } else {
            // 创建流程：进入下一步
            AiStep7RehabilitationSelectAvoidActivity.getNewInstance(this, trainPlanId, aiCreateCourse);
        }
    }
    
    @Override
    protected void showToast(String message) {
        ViewInject.toastError(message);
    }
    
    @Override
    protected String getStepText() {
        return "步骤6/7";
    }
    
    @Override
    protected String getHintText() {
        return "本次康复训练的主要【目标】是？";
    }
}
