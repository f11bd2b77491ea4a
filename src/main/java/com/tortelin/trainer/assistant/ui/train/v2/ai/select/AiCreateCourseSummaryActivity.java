/*
 * Shows a summary of every answer collected by the AI course creation wizard and lets the user
 * reopen any step to change it before the plan is generated. On start it closes the wizard screens
 * still on the stack, reads the plan id and course object from the launch bundle, and builds one
 * row per question; the last two rows depend on the course type. Tapping a row opens the matching
 * step screen with the same course object. That screen sends back an
 * UpdateAiCreateCourseDataEvent, which this activity receives through EventBus to replace its
 * course object and hand it to the adapter. Confirming passes the current object on to the
 * progress screen.
 */
package com.tortelin.trainer.assistant.ui.train.v2.ai.select;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.adapter.ai.AiCreateCourseSummaryAdapter;
import com.tortelin.trainer.assistant.databinding.V2AiCreateCourseSummaryBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.train.v2.AiCreateCourse;
import com.tortelin.trainer.assistant.events.UpdateAiCreateCourseDataEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.train.v2.ai.AiProgressActivity;
import com.tortelin.trainer.assistant.utils.LinearSpaceItemDecoration;
import com.tortelin.trainer.assistant.widget.floatLib.util.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AiCreateCourseSummaryActivity extends BaseActivity {

    V2AiCreateCourseSummaryBinding binding;
    AiCreateCourseSummaryAdapter mAdapter;
    long trainPlanId;
    AiCreateCourse aiCreateCourse;

    /**
     * Starts this screen through BaseActivity.showActivity, so the given activity must be a
     * BaseActivity or the cast throws ClassCastException; initData reads both extras back under
     * the same keys.
     */
    public static void getNewInstance(Activity aty, long trainPlanId, AiCreateCourse aiCreateCourse) {
        Bundle bundle = new Bundle();
        bundle.putLong("trainPlanId", trainPlanId);
        bundle.putParcelable("aiCreateCourse", aiCreateCourse);
        BaseActivity baseActivity = (BaseActivity) aty;
        baseActivity.showActivity(aty, AiCreateCourseSummaryActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        binding = V2AiCreateCourseSummaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        super.initData();
        // This registration is paired with the unregister in onDestroy, so onEvent only receives
        // updates while this screen exists.
        EventBus.getDefault().register(this);

        // Close every screen of the creation wizard that is still on the stack
        KJActivityStack.create().finishActivity(AiSelectCourseTypeActivity.class);
        KJActivityStack.create().finishActivity(AiStep1SelectTargetActivity.class);
        KJActivityStack.create().finishActivity(AiStep2SelectLevelActivity.class);
        KJActivityStack.create().finishActivity(AiStep3SelectTrainingRateActivity.class);
        KJActivityStack.create().finishActivity(AiStep4SelectStrengthActivity.class);
        KJActivityStack.create().finishActivity(AiStep5SelectBodyInfoActivity.class);
        KJActivityStack.create().finishActivity(AiStep6RehabilitationSelectTargetActivity.class);
        KJActivityStack.create().finishActivity(AiStep6YogaSelectFocusPointActivity.class);
        KJActivityStack.create().finishActivity(AiStep6NormalSelectTrainingPointActivity.class);
        KJActivityStack.create().finishActivity(AiStep7YogaSelectAuxiliaryToolsActivity.class);
        KJActivityStack.create().finishActivity(AiStep7RehabilitationSelectAvoidActivity.class);
        KJActivityStack.create().finishActivity(AiStep7NormalSelectTrainingEquipmentActivity.class);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            trainPlanId = bundle.getLong("trainPlanId");
            aiCreateCourse = bundle.getParcelable("aiCreateCourse");
        }

        binding.toolbar.setTransparentTheme2();
        binding.toolbar.setBlueStatusBar2();
        binding.toolbar.getToolbar().setTitle("AI创建计划");
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The first five labels are shared by every course type. Each label must match a case in
        // navigateToEditActivity, because a tap looks up the step screen by the row's text.
        List<String> list = new ArrayList<>();
        list.add("训练目标");
        list.add("训练水平");
        list.add("训练频率");
        list.add("训练强度");
        list.add("身体情况");
        // The type strings compared here are the names offered by AiSelectCourseTypeActivity. For
        // example, 瑜伽课 gives seven rows: the five shared ones plus 核心关注点 and 辅助工具. A type that
        // matches no branch leaves only the five shared rows.
        if (aiCreateCourse.getCourseType().equals("常规训练课")) {
            list.add("训练重点");
            list.add("偏好器械");
        } else if (aiCreateCourse.getCourseType().equals("瑜伽课") || aiCreateCourse.getCourseType().equals("普拉提课")) {
            list.add("核心关注点");
            list.add("辅助工具");
        } else if (aiCreateCourse.getCourseType().equals("康复训练课")) {
            list.add("康复目标");
            list.add("规避模式");
        }
        // The adapter receives both the labels and the course object, and onEvent gives it the new
        // object again whenever a step is edited.
        mAdapter = new AiCreateCourseSummaryAdapter(list, aiCreateCourse);
        binding.rv.setLayoutManager(new LinearLayoutManager(aty));
        binding.rv.addItemDecoration(new LinearSpaceItemDecoration(DensityUtil.dip2px(aty, 10)));
        binding.rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's label, not its position, picks the step screen, so the rows keep
                // working whatever order the list is built in.
                String name = mAdapter.getItem(position);
                navigateToEditActivity(name);
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trainee info is read from UserInfoManager when the button is tapped. The
                // course object sent is the latest one, including any edits delivered through
                // onEvent.
                ClubTraineeInfo clubTraineeInfo = UserInfoManager.getInstance().getClubTraineeInfo();
                AiProgressActivity.getNewInstance(aty, clubTraineeInfo, trainPlanId, aiCreateCourse);
            }
        });
    }

    /**
     * Opens the step screen for a summary label with the current plan id and course object.
     * AiStep1SelectTargetActivity, for example, finds its goal already filled, shows a confirm
     * button, and on confirm posts the update event and finishes instead of moving on to step 2. A
     * label that matches no case opens nothing.
     */
    private void navigateToEditActivity(String name) {
        switch (name) {
            case "训练目标":
                AiStep1SelectTargetActivity.getNewInstance(this, trainPlanId, aiCreateCourse);
                break;
            case "训练水平":
                AiStep2SelectLevelActivity.getNewInstance(this, trainPlanId, aiCreateCourse);
                break;
            case "训练频率":
                AiStep3SelectTrainingRateActivity.getNewInstance(this, trainPlanId, aiCreateCourse);
                break;
            case "训练强度":
                AiStep4SelectStrengthActivity.getNewInstance(this, trainPlanId, aiCreateCourse);
                break;
            case "身体情况":
                AiStep5SelectBodyInfoActivity.getNewInstance(this, trainPlanId, aiCreateCourse);
                break;
            case "训练重点":
                AiStep6NormalSelectTrainingPointActivity.getNewInstance(this, trainPlanId, aiCreateCourse);
                break;
            case "偏好器械":
                AiStep7NormalSelectTrainingEquipmentActivity.getNewInstance(this, trainPlanId, aiCreateCourse);
                break;
            case "核心关注点":
                AiStep6YogaSelectFocusPointActivity.getNewInstance(this, trainPlanId, aiCreateCourse);
                break;
            case "辅助工具":
                AiStep7YogaSelectAuxiliaryToolsActivity.getNewInstance(this, trainPlanId, aiCreateCourse);
                break;
            case "康复目标":
                AiStep6RehabilitationSelectTargetActivity.getNewInstance(this, trainPlanId, aiCreateCourse);
                break;
            case "规避模式":
                AiStep7RehabilitationSelectAvoidActivity.getNewInstance(this, trainPlanId, aiCreateCourse);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the posting thread. For AiStep1SelectTargetActivity that is the
     * confirm button's click handler on the main thread, so the adapter can be updated directly
     * here.
     */
    @Subscribe
    public void onEvent(UpdateAiCreateCourseDataEvent event) {
        aiCreateCourse = event.getAiCreateCourse();
        mAdapter.setAiCreateCourse(aiCreateCourse);
    }
}
