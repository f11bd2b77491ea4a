/*
 * Hosts TrainPlanCourseEditFragment so a single course of a training template can be edited
 * full-screen. The launcher packs the course detail, its position and the plan, template and
 * course ids into extras. initData reads them back and loads the fragment into the container with
 * the normal course type. The activity's own work is limited to adjusting the status bar or system
 * navigation whenever the window gains focus.
 */
package com.tortelin.trainer.assistant.ui.trainTemplate;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.FragmentIndexBinding;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.enums.CourseType;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.ui.train.TrainPlanCourseEditFragment;
import com.tortelin.trainer.assistant.utils.Utils;
import com.jaeger.library.StatusBarUtil;

public class TrainTemplateCourseEditActivity2 extends BaseActivity {

    private FragmentIndexBinding binding;


    public TrainPlanCourseDetail trainPlanCourseDetail;
    public int pos;
    /**
     * Stays -1 when no course id was passed, either from this initializer or from the getLong
     * default in initData.
     */
    public long courseId = -1;
    public Long trainPlanId;
    public long templateId;


    public static void getNewInstance(Activity aty, TrainPlanCourseDetail trainPlanCourseDetail, int pos, Long id, Long templateId, Long courseId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainPlanCourseDetail", trainPlanCourseDetail);
        bundle.putInt("pos", pos);
        // The plan and course ids are put only when they are non-null. That lets the reading side
        // tell an absent course id apart by its -1 default.
        if (id != null) {
            bundle.putLong("trainPlanId", id);
        }
        if (courseId != null) {
            bundle.putLong("courseId", courseId);
        }
        // The template id is always put, so it is unboxed here.
        bundle.putLong("templateId", templateId);
        ((BaseActivity) aty).showActivity(aty, TrainTemplateCourseEditActivity2.class, bundle);
    }

    private FrameLayout flContainer;

    @Override
    public void initData() {
        super.initData();

        if (getIntent().getExtras() != null) {
            trainPlanCourseDetail = getIntent().getExtras().getParcelable("trainPlanCourseDetail");
            pos = getIntent().getExtras().getInt("pos");
            // Bundle.getLong returns 0 for a missing key. So when no plan id was passed,
            // trainPlanId becomes 0 rather than null.
            trainPlanId = getIntent().getExtras().getLong("trainPlanId");
            templateId = getIntent().getExtras().getLong("templateId");
            courseId = getIntent().getExtras().getLong("courseId", -1);
        }

        // Runs even without extras, in which case the fragment gets the field defaults: a null
        // detail, pos 0, templateId 0 and courseId -1.
        loadRootFragment(R.id.fl_container, TrainPlanCourseEditFragment.newInstance(templateId, trainPlanCourseDetail, pos, trainPlanId, courseId, CourseType.NORMAL.val()));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Reapplies the system UI each time the window regains focus. On a full-screen device the
        // status bar is made translucent with alpha 0; otherwise the bottom navigation is hidden.
        if (hasFocus) {
            if (Utils.isFullScreen()) {
                StatusBarUtil.setTranslucentForImageView(aty, 0, null);
            } else {
                Utils.hideBottomUIMenu(this.getWindow(), true);
            }
        }
    }

    @Override
    public void setRootView() {

        // Uses the index fragment layout, and only its fl_container is needed as the fragment
        // host.
        binding = FragmentIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        flContainer = binding.flContainer;
    }


}
