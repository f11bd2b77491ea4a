/*
 * Last step of the yoga branch: lets the user choose up to three auxiliary tools, saved in the
 * course's auxiliary-tool list. A new course then opens the course summary, and an edited one
 * posts an update event and closes.
 */
package com.tortelin.trainer.assistant.ui.train.v2.ai.select;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.train.v2.AiCreateCourse;
import com.tortelin.trainer.assistant.ui.train.v2.ai.select.base.BaseAiSelectTagActivity;

import java.util.Arrays;
import java.util.List;

public class AiStep7YogaSelectAuxiliaryToolsActivity extends BaseAiSelectTagActivity {

    public static void getNewInstance(Activity activity, long trainPlanId, AiCreateCourse aiCreateCourse) {
        getNewInstance(activity, trainPlanId, aiCreateCourse, AiStep7YogaSelectAuxiliaryToolsActivity.class);
    }

    @Override
    protected Class<? extends BaseAiSelectTagActivity> getActivityClass() {
        return AiStep7YogaSelectAuxiliaryToolsActivity.class;
    }

    @Override
    protected List<String> getTagList() {
        // "其他" is the last of these seven tags, so the base class adds no duplicate. Text typed
        // under it is saved in its place.
        return Arrays.asList("无器械", "瑜伽垫", "瑜伽砖", "弹力带", "普拉提圈", "核心床(Reformer)", "其他");
    }

    @Override
    protected List<String> getSelectedTags() {
        return aiCreateCourse.getAuxiliaryTools();
    }

    @Override
    protected int getMaxSelectionCount() {
        return 3;
    }

    @Override
    protected void updateSelectedTags(List<String> selectedTags) {
        // The argument is a new list built by the base class, so clearing the model list first
        // loses nothing.
        aiCreateCourse.getAuxiliaryTools().clear();
        aiCreateCourse.getAuxiliaryTools().addAll(selectedTags);
    }

    @Override
    protected void handleNextClick(boolean isEditMode) {
        if (isEditMode) {
            // 编辑模式：发送更新事件并返回
            postUpdateEvent();
            finish();
        } else {
            // 创建流程：进入下一步
            AiCreateCourseSummaryActivity.getNewInstance(this, trainPlanId, aiCreateCourse);
        }
    }

    @Override
    protected String getStepText() {
        return "步骤7/7";
    }

    @Override
    protected String getHintText() {
        return "需要用到哪些【辅助工具】？";
    }
}
