/*
 * Sixth step for regular training courses: up to three focus body parts are chosen from a fixed
 * list of eight and stored in the course's focusBodyParts list. It plugs into the base tag
 * activity like the other steps, and overrides showToast so base-class messages appear as error
 * toasts.
 */
package com.tortelin.trainer.assistant.ui.train.v2.ai.select;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.train.v2.AiCreateCourse;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.ui.train.v2.ai.select.base.BaseAiSelectTagActivity;

import java.util.Arrays;
import java.util.List;

public class AiStep6NormalSelectTrainingPointActivity extends BaseAiSelectTagActivity {

    public static void getNewInstance(Activity activity, long trainPlanId, AiCreateCourse aiCreateCourse) {
        BaseAiSelectTagActivity.getNewInstance(activity, trainPlanId, aiCreateCourse, AiStep6NormalSelectTrainingPointActivity.class);
    }

    @Override
    protected Class<? extends BaseAiSelectTagActivity> getActivityClass() {
        return AiStep6NormalSelectTrainingPointActivity.class;
    }

    @Override
    protected List<String> getSelectedTags() {
        // Returns the course's own list, so the initial selection is whatever the course already
        // holds.
        return aiCreateCourse.getFocusBodyParts();
    }

    @Override
    protected int getMaxSelectionCount() {
        return 3;
    }

    @Override
    protected String getStepText() {
        return "步骤6/7";
    }

    @Override
    protected String getHintText() {
        return "偏好的【训练重点】部位是？";
    }

    @Override
    protected List<String> getTagList() {
        return Arrays.asList("全身均衡", "臀腿", "核心/腰腹", "胸部", "背部", "肩部", "手臂(二头/三头)", "小腿");
    }

    @Override
    protected void handleNextClick(boolean hasChanged) {
        // When hasChanged is true, this posts an update and closes; when false, it opens step 7
        // for equipment selection.
        if (hasChanged) {
            postUpdateEvent();
            finish();
        } else {
            // 跳转到下一步
            AiStep7NormalSelectTrainingEquipmentActivity.getNewInstance(this, trainPlanId, aiCreateCourse);
        }
    }

    @Override
    protected void updateSelectedTags(List<String> selectedTags) {
        // Empties and refills the course's existing list in place, so the course keeps the same
        // list object that getSelectedTags returned.
        aiCreateCourse.getFocusBodyParts().clear();
        aiCreateCourse.getFocusBodyParts().addAll(selectedTags);
    }

    @Override
    protected void showToast(String message) {
        // Routes messages raised by the base class through ViewInject's error toast.
        ViewInject.toastError(message);
    }
}
