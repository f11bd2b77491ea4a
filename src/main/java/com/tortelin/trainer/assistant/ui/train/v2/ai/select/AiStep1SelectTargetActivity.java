/*
 * First question of the AI course wizard, asking for the training goal from six options shown in a
 * two-column grid. It works in two modes, chosen by whether the course object it receives already
 * has a goal. In the normal flow it stores the picked goal and opens step 2. When opened from the
 * summary screen it preselects the saved goal and shows cancel and confirm buttons; on confirm it
 * posts an UpdateAiCreateCourseDataEvent with the changed object and closes. The layout is shared
 * with the course type screen, and this screen fills in its step counter and hint.
 */
package com.tortelin.trainer.assistant.ui.train.v2.ai.select;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.ai.AiSelectTargetAdapter;
import com.tortelin.trainer.assistant.databinding.V2AiCreateCourseSelectTypeBinding;
import com.tortelin.trainer.assistant.domain.train.v2.AiCreateCourse;
import com.tortelin.trainer.assistant.domain.train.v2.BottomItem;
import com.tortelin.trainer.assistant.events.UpdateAiCreateCourseDataEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.widget.floatLib.util.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AiStep1SelectTargetActivity extends BaseActivity {
    V2AiCreateCourseSelectTypeBinding binding;
    AiSelectTargetAdapter mAdapter;
    long trainPlanId;
    AiCreateCourse aiCreateCourse;

    /**
     * The course object carries the answers gathered so far, so each step receives it, adds its
     * own answer and passes it along.
     */
    public static void getNewInstance(Activity aty, long trainPlanId, AiCreateCourse aiCreateCourse) {
        Bundle bundle = new Bundle();
        bundle.putLong("trainPlanId", trainPlanId);
        bundle.putParcelable("aiCreateCourse", aiCreateCourse);
        BaseActivity baseActivity = (BaseActivity) aty;
        baseActivity.showActivity(aty, AiStep1SelectTargetActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        binding = V2AiCreateCourseSelectTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        super.initData();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            trainPlanId = bundle.getLong("trainPlanId");
            aiCreateCourse = bundle.getParcelable("aiCreateCourse");
        }

        binding.toolbar.setWhiteTheme();
        binding.toolbar.getToolbar().setTitle("AI创建计划");
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<BottomItem> list = new ArrayList<>();
        list.add(new BottomItem(R.mipmap.ic_v2_target_1, R.mipmap.ic_v2_target_1_press, "减脂塑形"));
        list.add(new BottomItem(R.mipmap.ic_v2_target_2, R.mipmap.ic_v2_target_2_press, "增肌增重"));
        list.add(new BottomItem(R.mipmap.ic_v2_target_3, R.mipmap.ic_v2_target_3_press, "体能提升"));
        list.add(new BottomItem(R.mipmap.ic_v2_target_4, R.mipmap.ic_v2_target_4_press, "运动康复"));
        list.add(new BottomItem(R.mipmap.ic_v2_target_5, R.mipmap.ic_v2_target_5_press, "体态改善"));
        list.add(new BottomItem(R.mipmap.ic_v2_target_6, R.mipmap.ic_v2_target_6_press, "产后恢复"));
        mAdapter = new AiSelectTargetAdapter(list);
        // Two columns with six items give three rows. Both spacing arguments are 15 dp converted
        // to pixels.
        binding.rv.setLayoutManager(new GridLayoutManager(aty, 2));
        binding.rv.addItemDecoration(new GridSpaceItemDecoration(DensityUtil.dip2px(aty, 15), DensityUtil.dip2px(aty, 15)));
        binding.rv.setAdapter(mAdapter);
        // An existing goal means this screen was opened from the summary to edit it
        if (!TextUtils.isEmpty(aiCreateCourse.getTrainingGoal())) {
            binding.tvCancel.setVisibility(View.VISIBLE);
            binding.tvNext.setVisibility(View.VISIBLE);
            binding.tvNext.setText("确定");
            // Matches the saved goal by name; for example, a saved 体能提升 selects position 2. If no
            // name matches, no position is set here.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getName().equals(aiCreateCourse.getTrainingGoal())) {
                    mAdapter.setSelectPosition(i);
                    break;
                }
            }
        }

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap replaces the previous selection, including one preselected from the saved
                // goal.
                mAdapter.setSelectPosition(position);
                binding.tvNext.setVisibility(View.VISIBLE);
            }
        });
        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goal is written into the course object before either branch, so both the
                // summary screen and step 2 receive the new value.
                aiCreateCourse.setTrainingGoal(mAdapter.getData().get(mAdapter.getSelectPosition()).getName());
                // Cancel is visible only in edit mode, so its visibility tells the two flows apart
                // without a separate flag.
                if (binding.tvCancel.getVisibility() == View.VISIBLE) {
                    // The summary screen subscribes to this event and takes this course object as
                    // its own; this screen then closes back to it.
                    EventBus.getDefault().post(new UpdateAiCreateCourseDataEvent(aiCreateCourse));
                    finish();
                } else {
                    // This screen is not finished here, so pressing back on step 2 returns to it.
                    // The summary screen closes it once the summary is reached.
                    AiStep2SelectLevelActivity.getNewInstance(aty, trainPlanId, aiCreateCourse);
                }
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without posting the update event.
                finish();
            }
        });

        binding.tvStep.setText("步骤1/7");
        binding.tvStep.setVisibility(View.VISIBLE);
        binding.tvHint.setText("最主要的【训练目标】是什么？");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
