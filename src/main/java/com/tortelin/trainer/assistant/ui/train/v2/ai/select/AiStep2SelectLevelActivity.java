/*
 * Second step of the AI plan wizard: it shows four fixed training-level choices, lets one be
 * picked, and writes the chosen label into the AiCreateCourse passed in the launch extras. When
 * that course already has a level, the screen runs in edit mode. The cancel and confirm buttons
 * show, the stored level is preselected, and confirming posts an UpdateAiCreateCourseDataEvent and
 * closes instead of opening step 3. The visibility of tvCancel is the only record of which mode is
 * active.
 */
package com.tortelin.trainer.assistant.ui.train.v2.ai.select;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.adapter.ai.AiSelectLevelAdapter;
import com.tortelin.trainer.assistant.databinding.V2AiCreateCourseSelectTypeBinding;
import com.tortelin.trainer.assistant.domain.train.v2.AiCreateCourse;
import com.tortelin.trainer.assistant.domain.train.v2.BottomItem;
import com.tortelin.trainer.assistant.events.UpdateAiCreateCourseDataEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.utils.LinearSpaceItemDecoration;
import com.tortelin.trainer.assistant.widget.floatLib.util.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AiStep2SelectLevelActivity extends BaseActivity {
    V2AiCreateCourseSelectTypeBinding binding;
    AiSelectLevelAdapter mAdapter;
    long trainPlanId;
    AiCreateCourse aiCreateCourse;

    /**
     * Packs the plan id and the course into a Bundle under the keys initData reads back, then
     * starts this screen through the caller. The caller must be a BaseActivity or the cast throws
     * ClassCastException.
     */
    public static void getNewInstance(Activity activity, long trainPlanId, AiCreateCourse aiCreateCourse) {
        Bundle bundle = new Bundle();
        bundle.putLong("trainPlanId", trainPlanId);
        bundle.putParcelable("aiCreateCourse", aiCreateCourse);
        ((BaseActivity) activity).showActivity(activity, AiStep2SelectLevelActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        // Reads the launch arguments; trainPlanId is not used here except to be forwarded to step
        // 3.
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

        // The item names below are also the values stored in fitnessLevel and matched when
        // preselecting. Changing a label means courses saved under the old text no longer match
        // any item.
        List<BottomItem> list = new ArrayList<>();
        BottomItem levelData1 = new BottomItem("新手(0-6个月)", "对动作不熟悉，需要学习基础");
        list.add(levelData1);
        BottomItem levelData2 = new BottomItem("入门(6-12个月)", "已掌握基本动作，提升稳定性");
        list.add(levelData2);
        BottomItem levelData3 = new BottomItem("进阶(1年以上)", "寻求更大强度和容量突破");
        list.add(levelData3);
        BottomItem levelData4 = new BottomItem("高手(3年以上)", "具备高阶技术，可安排复杂训练");
        list.add(levelData4);

        mAdapter = new AiSelectLevelAdapter(list);
        binding.rv.setLayoutManager(new LinearLayoutManager(aty));
        binding.rv.addItemDecoration(new LinearSpaceItemDecoration(DensityUtil.dip2px(aty, 15)));
        binding.rv.setAdapter(mAdapter);

        // 如果是编辑模式，设置当前选中项
        if (!TextUtils.isEmpty(aiCreateCourse.getFitnessLevel())) {
            // Reached only when a level is already stored. For example, a stored "入门(6-12个月)"
            // makes the loop below stop at index 1 and select it, while text matching no item
            // leaves nothing selected.
            binding.tvCancel.setVisibility(View.VISIBLE);
            binding.tvNext.setVisibility(View.VISIBLE);
            binding.tvNext.setText("确定");
            
            // 查找当前选中的级别并设置选中状态
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getName().equals(aiCreateCourse.getFitnessLevel())) {
                    mAdapter.setSelectPosition(i);
                    break;
                }
            }
        }

        // Picking an item moves the selection and reveals tvNext, so in create mode the next
        // button appears only after a first choice.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.setSelectPosition(position);
                binding.tvNext.setVisibility(View.VISIBLE);
            }
        });
        
        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the selected item's name into the course before either branch, so both
                // the update event and step 3 carry the new level.
                aiCreateCourse.setFitnessLevel(mAdapter.getData().get(mAdapter.getSelectPosition()).getName());
                
                // tvCancel is made visible only in edit mode, so this tests whether the course was
                // opened for editing.
                if (binding.tvCancel.getVisibility() == View.VISIBLE) {
                    EventBus.getDefault().post(new UpdateAiCreateCourseDataEvent(aiCreateCourse));
                    finish();
                } else {
                    AiStep3SelectTrainingRateActivity.getNewInstance(aty, trainPlanId, aiCreateCourse);
                }
            }
        });
        
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
        binding.tvStep.setText("步骤2/7");
        binding.tvStep.setVisibility(View.VISIBLE);
        binding.tvHint.setText("学员当前【训练水平】如何？");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setRootView() {
        binding = V2AiCreateCourseSelectTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
