/*
 * Shows server-loaded course templates as a list of selectable stages and sends the stages the
 * user picked back to the caller as a SelectCourseTemplateStageEvent. A caller starts it through
 * one of the two getNewInstance overloads, which put an initial selection and a single/multi flag
 * into the extras. initData reads the extras, initWidget builds the adapter and calls getData, and
 * a successful load fills the adapter and applies the initial selection. On confirm, courseStages
 * is cleared and rebuilt from the selected stages, grouped by template id, then posted on EventBus
 * with the flag before the screen closes.
 */
package com.tortelin.trainer.assistant.ui.course.template;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.course.template.CourseTemplateSelectAdapter;
import com.tortelin.trainer.assistant.databinding.CourseTemplateActionSelectBinding;
import com.tortelin.trainer.assistant.domain.action.ActionCourseStages;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplate;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplateStage;
import com.tortelin.trainer.assistant.events.courseTemplate.SelectCourseTemplateStageEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.CourseRequest;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseTemplateSelectActivity extends BaseActivity {
    private CourseTemplateActionSelectBinding binding;
    CourseTemplateSelectAdapter mAdapter;
    /**
     * Replaced with the parsed server list on each successful load; the adapter's data, not this
     * field, is what confirm reads.
     */
    List<CourseTemplate> courseTemplateList = new ArrayList<>();
    /**
     * Initial selection from the extras. On confirm the same list is cleared and refilled, and
     * that list is what the event carries.
     */
    List<ActionCourseStages> courseStages;

    boolean isSingle;

    /**
     * Multi-select launcher that passes the caller's list through as the initial selection. The
     * cast is checked at run time, so the caller must pass an ArrayList or a ClassCastException is
     * thrown.
     */
    public static void getNewInstance(Activity aty, List<ActionCourseStages> courseStages) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("courseStages", (ArrayList<? extends Parcelable>) courseStages);
        bundle.putBoolean("isSingle", false);
        ((BaseActivity) aty).showActivity(aty, CourseTemplateSelectActivity.class, bundle);
    }

    /**
     * Single-select launcher that wraps one template id and one stage name into a one-entry list.
     * With a null id the list stays empty, so nothing starts selected, but isSingle is still true.
     */
    public static void getNewInstance(Activity aty, Long actionTemplateId, String courseStage) {
        Bundle bundle = new Bundle();
        List<ActionCourseStages> courseStages = new ArrayList<>();
        if (actionTemplateId != null) {
            ActionCourseStages actionCourseStages = new ActionCourseStages();
            actionCourseStages.setId(actionTemplateId);
            List<String> stages = new ArrayList<>();
            stages.add(courseStage);
            actionCourseStages.setStages(stages);
            courseStages.add(actionCourseStages);
        }
        bundle.putParcelableArrayList("courseStages", (ArrayList<? extends Parcelable>) courseStages);
        bundle.putBoolean("isSingle", true);
        ((BaseActivity) aty).showActivity(aty, CourseTemplateSelectActivity.class, bundle);
    }

    /**
     * Fetches all course templates. On success it hands them to the adapter and then calls
     * setSelect with the initial selection, so the selection is applied after setNewData has
     * replaced the data.
     */
    public void getData() {
        CourseRequest.getInstance().getCourseTemplateList(aty, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The response can arrive after the screen has started closing; returning here
                // keeps it from touching the adapter and views.
                if (isFinishing()) {
                    return;
                }
                courseTemplateList = JsonUtils.arrayListObject(t, new TypeToken<List<CourseTemplate>>() {
                }.getType());
                mAdapter.setNewData(courseTemplateList);
                mAdapter.setSelect(courseStages);
                // More than four templates caps the list at 320dp, so the rest scrolls inside it.
                // For example, 5 templates set the height to dip2px(320), while 4 or fewer keep
                // the layout's own height.
                if (courseTemplateList.size()>4){
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rv.getLayoutParams();
                    layoutParams.height = DensityUtils.dip2px(aty,320);
                    binding.rv.setLayoutParams(layoutParams);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Both launchers always put both keys, so a launch through either one sets courseStages
        // and isSingle here.
        pageTitle = "动作列表选择训练步骤";

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            courseStages = bundle.getParcelableArrayList("courseStages");
            isSingle = bundle.getBoolean("isSingle");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The adapter starts with no data and is filled by getData. It is built with isSingle,
        // which initData must already have read.
        mAdapter = new CourseTemplateSelectAdapter(null,isSingle);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(mAdapter);
        binding.ivDelete.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        // The root layout also finishes the screen, so a tap on the area around the content closes
        // it without posting anything.
        binding.rlRoot.setOnClickListener(this::onViewClicked);
        getData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
            case R.id.rl_root:
                finish();
                break;
            case R.id.tv_confirm:
                // Rebuilds the selection from scratch. For example, stages A and B picked under
                // template 7 and stage C under template 9 give two entries: {7, [A, B]} and {9,
                // [C]}.
                courseStages.clear();
                for (CourseTemplate courseTemplate : mAdapter.getData()) {
                    for (CourseTemplateStage courseTemplateStage : courseTemplate.getStages()) {
                        if (courseTemplateStage.isSelect()) {
                            // find searches the list being rebuilt, so a second selected stage of
                            // the same template is appended to the existing entry instead of
                            // creating a duplicate.
                            ActionCourseStages find = find(courseTemplate.getId());
                            if (find != null) {
                                find.getStages().add(courseTemplateStage.getName());
                            } else {
                                ActionCourseStages actionCourseStages = new ActionCourseStages();
                                actionCourseStages.setId(courseTemplate.getId());
                                actionCourseStages.setName(courseTemplate.getName());
                                actionCourseStages.getStages().add(courseTemplateStage.getName());
                                courseStages.add(actionCourseStages);
                            }
                        }
                    }
                }
                EventBus.getDefault().post(new SelectCourseTemplateStageEvent(courseStages,isSingle));
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Linear search by template id using equals. It returns the first entry with that id, or null
     * if none has it.
     */
    private ActionCourseStages find(Long id) {
        for (ActionCourseStages actionCourseStages : courseStages) {
            if (actionCourseStages.getId().equals(id)) {
                return actionCourseStages;
            }
        }
        return null;
    }


    @Override
    public void setRootView() {
        // binding is only assigned here, and initWidget dereferences it, so this has to run first.
        binding = CourseTemplateActionSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        // MATCH_PARENT for both width and height, so the window fills the screen whatever
        // size its theme gives it.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
