/*
 * Fourth step of the wizard, built on BaseAiSelectTagActivity: it supplies three intensity labels,
 * limits the choice to one, and maps the selection to and from the course's single intensityPref
 * string. The base class drives the tag UI and calls back here for the tag list, the initial
 * selection, the stored result and the next-button action.
 */
package com.tortelin.trainer.assistant.ui.train.v2.ai.select;

import android.app.Activity;
import android.text.TextUtils;

import com.tortelin.trainer.assistant.domain.train.v2.AiCreateCourse;
import com.tortelin.trainer.assistant.ui.train.v2.ai.select.base.BaseAiSelectTagActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * AI创建计划步骤4：选择训练强度
 */
public class AiStep4SelectStrengthActivity extends BaseAiSelectTagActivity {

    /**
     * Holds the initial selection handed to the base class; intensityPref is a single string, so
     * it is wrapped in this list.
     */
    private List<String> selectedTags = new ArrayList<>();

    public static void getNewInstance(Activity activity, long trainPlanId, AiCreateCourse aiCreateCourse) {
        BaseAiSelectTagActivity.getNewInstance(activity, trainPlanId, aiCreateCourse, AiStep4SelectStrengthActivity.class);
    }

    @Override
    protected Class<? extends BaseAiSelectTagActivity> getActivityClass() {
        return AiStep4SelectStrengthActivity.class;
    }

    @Override
    protected List<String> getSelectedTags() {
        // 返回根据intensityPref初始化的单个选中项
        if (selectedTags.isEmpty() && !TextUtils.isEmpty(aiCreateCourse.getIntensityPref())) {
            // Seeds the list only while it is empty, so repeated calls return the same list
            // without adding the stored value twice. An empty intensityPref leaves it empty.
            selectedTags.add(aiCreateCourse.getIntensityPref());
        }

        return selectedTags;
    }

    @Override
    protected int getMaxSelectionCount() {
        return 1; // 训练强度只支持单选
    }

    @Override
    protected List<String> getTagList() {
        return Arrays.asList(
            "低强度/恢复为主",
            "中等强度/稳步提升", 
            "高强度/挑战极限"
        );
    }

    @Override
    protected boolean shouldAddOtherOption() {
        return false;
    }

    @Override
    protected String getStepText() {
        return "步骤4/7";
    }

    @Override
    protected String getHintText() {
        return "期望这次计划的整体【训练强度】如何？";
    }

    @Override
    protected void handleNextClick(boolean hasChanged) {
        // When hasChanged is true, this posts an update for the course and closes the screen. When
        // it is false, it opens step 5 with the same course.
        if (hasChanged) {
            postUpdateEvent();
            finish();
        } else {
            // 跳转到下一步
            AiStep5SelectBodyInfoActivity.getNewInstance(this, trainPlanId, aiCreateCourse);
        }
    }

    @Override
    protected void updateSelectedTags(List<String> selectedTags) {
        // 只保存第一个选中的标签
        if (selectedTags.size() > 0) {
            // Only the first tag is kept; an empty selection stores an empty string rather than
            // null.
            aiCreateCourse.setIntensityPref(selectedTags.get(0));
        } else {
            aiCreateCourse.setIntensityPref("");
        }
    }
}
