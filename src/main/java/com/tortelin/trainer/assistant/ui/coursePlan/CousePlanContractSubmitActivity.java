/*
 * Offers two next steps for a training-programme quotation passed in the extras: generating a
 * training plan from its courses, or returning to the home screen. initData reads the quotation,
 * and the click handler uses it. "Create plan" builds a minimal trainee holding only the id and
 * name from the quotation and opens ChooseCourseCreatePlanActivity. "Back" asks the activity stack
 * to finish every activity other than IndexActivityV3.
 */
package com.tortelin.trainer.assistant.ui.coursePlan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.CourseplanContractSubmitBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TrainProgrammeQuotatio;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.ui.index.v3.IndexActivityV3;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

/**
 * 课程合同提交前往训练页面
 */
public class CousePlanContractSubmitActivity extends BaseActivity {

    private CourseplanContractSubmitBinding binding;
    CustomToolBar toolbar;
    TextView tvCreatePlan;
    TextView tvBackIndex;


    TrainProgrammeQuotatio trainProgrammeQuotatio;

    public static void getNewInstance(Activity aty, TrainProgrammeQuotatio trainProgrammeQuotatio) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainProgrammeQuotatio", trainProgrammeQuotatio);
        ((BaseActivity) aty).showActivity(aty, CousePlanContractSubmitActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            trainProgrammeQuotatio = bundle.getParcelable("trainProgrammeQuotatio");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("课程合同");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pageTitle = toolbar.getToolbar().getTitle().toString();

        binding.tvCreatePlan.setOnClickListener(this::onViewClicked);
        binding.tvBackIndex.setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_create_plan:
                // Only the id and name are filled in, taken from the quotation.
                // ChooseCourseCreatePlanActivity reads the id for its request and passes this
                // object on to the training index.
                ClubTraineeInfo clubTraineeInfo=  new ClubTraineeInfo();
                clubTraineeInfo.setId(trainProgrammeQuotatio.getTraineeId());
                clubTraineeInfo.setName(trainProgrammeQuotatio.getTraineeName());
                ChooseCourseCreatePlanActivity.getNewInstance(aty, trainProgrammeQuotatio, clubTraineeInfo);
                break;
            case R.id.tv_back_index:
                // Unlike the toolbar's back button, this unwinds the whole flow back to the
                // IndexActivityV3 screen instead of just closing this page.
                KJActivityStack.create().finishOthersActivity(IndexActivityV3.class);
                break;

            default:
                break;
        }
    }



    @Override
    public void setRootView() {
        // The views cached here are the ones initWidget and the click handler rely on, so this
        // must run before them.
        binding = CourseplanContractSubmitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        tvCreatePlan = binding.tvCreatePlan;
        tvBackIndex = binding.tvBackIndex;
    }
}
