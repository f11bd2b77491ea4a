/*
 * Third step of the AI plan wizard: two independent single-choice tag rows, one for weekly
 * frequency and one for session length, each built from a fixed string list and laid out with a
 * flexbox manager. Each tap clears the other flags in its row, marks the tapped item, and stores
 * its name straight into the shared AiCreateCourse, so the course always holds the latest choice.
 * The next button shows once both values are set. In edit mode, detected by a stored frequency,
 * confirming posts an update event and closes instead of opening step 4.
 */
package com.tortelin.trainer.assistant.ui.train.v2.ai.select;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tortelin.trainer.assistant.adapter.ai.AiSelectTagAdapter;
import com.tortelin.trainer.assistant.databinding.V2AiCreateCourseSelectTrainingTimeBinding;
import com.tortelin.trainer.assistant.domain.train.v2.AiCreateCourse;
import com.tortelin.trainer.assistant.domain.train.v2.BottomItem;
import com.tortelin.trainer.assistant.events.UpdateAiCreateCourseDataEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.widget.floatLib.util.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AiStep3SelectTrainingRateActivity extends BaseActivity {
    V2AiCreateCourseSelectTrainingTimeBinding binding;
    long trainPlanId;
    AiCreateCourse aiCreateCourse;
    /**
     * Option labels for the two rows; they double as the stored values and as the keys compared
     * against the course when marking the initial selection.
     */
    List<String> frequencyWeeklyTagList = new ArrayList<>();
    List<String> durationMinutesTagList = new ArrayList<>();
    AiSelectTagAdapter mFrequencyAdapter;
    AiSelectTagAdapter mDurationMinutesAdapter;

    /**
     * Same launch contract as the other steps: the keys here must match those read in initData,
     * and the caller must be a BaseActivity.
     */
    public static void getNewInstance(Activity activity, long trainPlanId, AiCreateCourse aiCreateCourse) {
        Bundle bundle = new Bundle();
        bundle.putLong("trainPlanId", trainPlanId);
        bundle.putParcelable("aiCreateCourse", aiCreateCourse);
        ((BaseActivity) activity).showActivity(activity, AiStep3SelectTrainingRateActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            trainPlanId = extras.getLong("trainPlanId");
            aiCreateCourse = extras.getParcelable("aiCreateCourse");
        }
        binding.toolbar.setWhiteTheme();
        binding.toolbar.getToolbar().setTitle("AI创建计划");
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        List<BottomItem> frequencyWeeklyList = new ArrayList<>();
        frequencyWeeklyTagList.add("1-2次");
        frequencyWeeklyTagList.add("3-4次");
        frequencyWeeklyTagList.add("5次及以上");
        List<BottomItem> durationMinutesList = new ArrayList<>();
        durationMinutesTagList.add("30-45分钟");
        durationMinutesTagList.add("60分钟");
        durationMinutesTagList.add("90分钟及以上");
        // Each item starts selected only when its label equals the stored value exactly. For
        // example, a stored frequency "3-4次" marks the second item and leaves the other two
        // unselected.
        for (int i = 0; i < frequencyWeeklyTagList.size(); i++) {
            BottomItem item = new BottomItem(frequencyWeeklyTagList.get(i), aiCreateCourse.getFrequencyWeekly().equals(frequencyWeeklyTagList.get(i)));
            frequencyWeeklyList.add(item);
        }
        for (int i = 0; i < durationMinutesTagList.size(); i++) {
            BottomItem item = new BottomItem(durationMinutesTagList.get(i), aiCreateCourse.getDurationMinutes().equals(durationMinutesTagList.get(i)));
            durationMinutesList.add(item);
        }
        
        // 如果是编辑模式，设置按钮显示为"确定"
        if (!TextUtils.isEmpty(aiCreateCourse.getFrequencyWeekly())) {
            // Edit mode is keyed on the frequency alone, and duration is not checked here. The
            // visible tvCancel later tells the next button to post an update instead of moving on.
            binding.tvCancel.setVisibility(View.VISIBLE);
            binding.tvNext.setVisibility(View.VISIBLE);
            binding.tvNext.setText("确定");
        }

        mFrequencyAdapter = new AiSelectTagAdapter(frequencyWeeklyList);
        // A FlexboxLayoutManager with row direction and flex-start justification wraps the tags
        // onto new lines from the left. Each RecyclerView gets its own manager instance, since one
        // layout manager can serve only one RecyclerView.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(aty);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.rvRate.setLayoutManager(layoutManager);
        binding.rvRate.addItemDecoration(new GridSpaceItemDecoration(DensityUtil.dip2px(aty, 12), 0));
        binding.rvRate.setAdapter(mFrequencyAdapter);
        mFrequencyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag first so at most one item in this row stays selected, then
                // stores and marks the tapped one. notifyDataSetChanged redraws the whole row
                // because both the old and the new item changed.
                for (int i = 0; i < mFrequencyAdapter.getData().size(); i++) {
                    mFrequencyAdapter.getData().get(i).setSelect(false);
                }
                aiCreateCourse.setFrequencyWeekly(mFrequencyAdapter.getItem(position).getName());
                mFrequencyAdapter.getItem(position).setSelect(true);
                mFrequencyAdapter.notifyDataSetChanged();

                // Next becomes visible only once both rows have a value. For example, picking a
                // frequency while duration is still empty leaves the button hidden.
                if (!TextUtils.isEmpty(aiCreateCourse.getFrequencyWeekly()) && !TextUtils.isEmpty(aiCreateCourse.getDurationMinutes())) {
                    binding.tvNext.setVisibility(View.VISIBLE);
                }
            }
        });


        mDurationMinutesAdapter = new AiSelectTagAdapter(durationMinutesList);
        FlexboxLayoutManager layoutManager2 = new FlexboxLayoutManager(aty);
        layoutManager2.setFlexDirection(FlexDirection.ROW);
        layoutManager2.setJustifyContent(JustifyContent.FLEX_START);
        binding.rvTime.setLayoutManager(layoutManager2);
        binding.rvTime.addItemDecoration(new GridSpaceItemDecoration(DensityUtil.dip2px(aty, 12), 0));
        binding.rvTime.setAdapter(mDurationMinutesAdapter);
        mDurationMinutesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-choice pattern as the frequency row, writing durationMinutes
                // instead.
                for (int i = 0; i < mDurationMinutesAdapter.getData().size(); i++) {
                    mDurationMinutesAdapter.getData().get(i).setSelect(false);
                }
                aiCreateCourse.setDurationMinutes(mDurationMinutesAdapter.getItem(position).getName());
                mDurationMinutesAdapter.getItem(position).setSelect(true);
                mDurationMinutesAdapter.notifyDataSetChanged();

                if (!TextUtils.isEmpty(aiCreateCourse.getFrequencyWeekly()) && !TextUtils.isEmpty(aiCreateCourse.getDurationMinutes())) {
                    binding.tvNext.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is copied here because the tap handlers already wrote both values into
                // the course.
                if (binding.tvCancel.getVisibility() == View.VISIBLE) {
                    EventBus.getDefault().post(new UpdateAiCreateCourseDataEvent(aiCreateCourse));
                    finish();
                } else {
                    AiStep4SelectStrengthActivity.getNewInstance(aty, trainPlanId, aiCreateCourse);
                }
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvStep.setText("步骤3/7");
        binding.tvStep.setVisibility(View.VISIBLE);
        binding.tvHint.setText("学员的【规划训练频率】？");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setRootView() {
        binding = V2AiCreateCourseSelectTrainingTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
