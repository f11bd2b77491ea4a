/*
 * First screen of the AI course creation wizard. It lists four course types and waits for one to
 * be picked, then stores the picked name in a new course object and opens step 1 with that object
 * and the plan id. The course type stored here decides which last two rows the summary screen
 * offers, so these names must stay in line with the strings compared there.
 */
package com.tortelin.trainer.assistant.ui.train.v2.ai.select;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.ai.AiSelectCourseTypeAdapter;
import com.tortelin.trainer.assistant.databinding.V2AiCreateCourseSelectTypeBinding;
import com.tortelin.trainer.assistant.domain.train.v2.AiCreateCourse;
import com.tortelin.trainer.assistant.domain.train.v2.BottomItem;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.utils.LinearSpaceItemDecoration;
import com.tortelin.trainer.assistant.widget.floatLib.util.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class AiSelectCourseTypeActivity extends BaseActivity {
    V2AiCreateCourseSelectTypeBinding binding;
    AiSelectCourseTypeAdapter mAdapter;
    long trainPlanId;

    /**
     * Only the plan id is passed, because this screen creates the course object itself.
     */
    public static void getNewInstance(Activity aty, long trainPlanId) {
        Bundle bundle = new Bundle();
        bundle.putLong("trainPlanId", trainPlanId);
        BaseActivity baseActivity = (BaseActivity) aty;
        baseActivity.showActivity(aty, AiSelectCourseTypeActivity.class, bundle);
    }

    /**
     * A fresh object per screen instance, so each run of the wizard starts with no answers filled
     * in.
     */
    AiCreateCourse aiCreateCourse = new AiCreateCourse();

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
        list.add(new BottomItem(R.mipmap.ic_v2_course_type_1, "常规训练课"));
        list.add(new BottomItem(R.mipmap.ic_v2_course_type_2, "瑜伽课"));
        list.add(new BottomItem(R.mipmap.ic_v2_course_type_3, "普拉提课"));
        list.add(new BottomItem(R.mipmap.ic_v2_course_type_4, "康复训练课"));
        mAdapter = new AiSelectCourseTypeAdapter(list);
        binding.rv.setLayoutManager(new LinearLayoutManager(aty));
        binding.rv.addItemDecoration(new LinearSpaceItemDecoration(DensityUtil.dip2px(aty, 10)));
        binding.rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter records the tapped position. The next button becomes visible only
                // after a tap, so when getSelectPosition is read in the next button's handler it
                // refers to a tapped row.
                mAdapter.setSelectPosition(position);
                binding.tvNext.setVisibility(View.VISIBLE);
            }
        });
        binding.tvNext.setVisibility(View.GONE);
        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored value is the row's display name. For example, picking the third row
                // stores 普拉提课, which the summary screen groups with 瑜伽课 when choosing its last two
                // rows.
                aiCreateCourse.setCourseType(mAdapter.getData().get(mAdapter.getSelectPosition()).getName());
                AiStep1SelectTargetActivity.getNewInstance(aty, trainPlanId, aiCreateCourse);
                // Finishing here means that pressing back on step 1 leaves the wizard instead of
                // returning to type selection.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
