/*
 * Edits a single training stage: its name, typed or picked from a set of common step names, and
 * its colour, chosen from a list of colour options. Saving posts an EditCourseTemplateStepEvent
 * carrying the stage and its position, then closes. The position is -1 for a new stage, which
 * tells CourseTemplateAddActivity to append it rather than replace one.
 */
package com.tortelin.trainer.assistant.ui.course.template;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.course.template.CourseTemplateAddStepItemAdapter;
import com.tortelin.trainer.assistant.adapter.course.template.CourseTemplateCommonStepAdapter;
import com.tortelin.trainer.assistant.databinding.CourseTemplateAddStepDetailBinding;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplateStage;
import com.tortelin.trainer.assistant.events.courseTemplate.EditCourseTemplateStepEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：添加/编辑课程模板训练步骤界面
 */
public class CourseTemplateAddStageActivity extends BaseActivity {

    /**
     * Chips of common step names; tapping one fills the name field.
     */
    CourseTemplateCommonStepAdapter mStepAdapter;
    /**
     * Colour options; the selected entry supplies both colours on save.
     */
    CourseTemplateAddStepItemAdapter mAdapter;

    public static void getNewInstance(Activity from, CourseTemplateStage courseTemplateStage, int pos){
        Bundle bundle = new Bundle();
        bundle.putParcelable("courseTemplateStage", courseTemplateStage);
        // The index of the stage in the caller's list, sent back unchanged in the event.
        bundle.putInt("pos", pos);

        ((BaseActivity) from).showActivity(from, CourseTemplateAddStageActivity.class, bundle);
    }

    boolean isEdit = false;
    CourseTemplateStage courseTemplateStage = new CourseTemplateStage();
    /**
     * Stays -1 when no extras are passed, marking the stage as new.
     */
    int pos = -1;

    private CourseTemplateAddStepDetailBinding binding;

    @Override
    public void setRootView() {
        binding = CourseTemplateAddStepDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        super.initData();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // Extras mean edit mode: the passed stage and its index replace the defaults.
            courseTemplateStage = bundle.getParcelable("courseTemplateStage");
            pos = bundle.getInt("pos");
            isEdit = true;
        }
        binding.edt.setText(courseTemplateStage.getName());
    }

    @Override
    public void initWidget() {
        super.initWidget();

        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setTitle( isEdit ? "编辑训练步骤" :"添加训练步骤");
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        binding.toolbar.setLeftListener(v -> finish());
        // Every item in this menu saves: it checks the name, copies the selected option's colour
        // and second colour, then sends the stage back.
        binding.toolbar.setMenu(R.menu.save_menu, item -> {
            // An empty name shows the field's hint as the error and keeps the screen open.
            if (TextUtils.isEmpty(binding.edt.getText().toString())){
                ViewInject.toastError(binding.edt.getHint().toString());
                return false;
            }
            courseTemplateStage.setName(binding.edt.getText().toString());
            courseTemplateStage.setColor(mAdapter.getItem(mAdapter.getSelectPos()).getColor());
            courseTemplateStage.setSecondColor(mAdapter.getItem(mAdapter.getSelectPos()).getSecondColor());
            EventBus.getDefault().post(new EditCourseTemplateStepEvent(pos, courseTemplateStage));
            finish();
            return false;
        });

        mStepAdapter = new CourseTemplateCommonStepAdapter(CourseTemplateCommonStepAdapter.initData());
        // Flexbox lays the name chips out in rows aligned to the start.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(aty);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.rvCommonStep.setLayoutManager(flexboxLayoutManager);
        binding.rvCommonStep.setAdapter(mStepAdapter);
        mStepAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                binding.edt.setText(mStepAdapter.getItem(position));
                // Moves the cursor to the end of the picked name so typing continues after it.
                binding.edt.setSelection(binding.edt.getText().toString().length());
            }
        });

        mAdapter = new CourseTemplateAddStepItemAdapter(CourseTemplateAddStepItemAdapter.initData());
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.setSelectPos(position);
            }
        });
        // Pre-selects the option whose colour matches the stage being edited.
        mAdapter.initSelectPos(courseTemplateStage.getColor());
    }
}
