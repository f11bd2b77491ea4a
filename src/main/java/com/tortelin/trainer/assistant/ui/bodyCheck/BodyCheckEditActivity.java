/*
 * Opens the detail fragment for the TraineeBodyCheck given under the "traineeBodyCheck" extra,
 * passing true as its second argument.
 */
package com.tortelin.trainer.assistant.ui.bodyCheck;

import android.app.Activity;
import android.os.Bundle;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.body.TraineeBodyCheck;
import com.tortelin.trainer.assistant.frame.BaseActivity;

public class BodyCheckEditActivity extends BaseActivity {

    TraineeBodyCheck traineeBodyCheck;
    public static void getNewInstance(Activity activity, TraineeBodyCheck traineeBodyCheck) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("traineeBodyCheck",traineeBodyCheck);
        ((BaseActivity) activity).showActivity(activity, BodyCheckEditActivity.class, bundle);
    }
    @Override
    public void initData() {
        super.initData();
        pageTitle = "身体测试编辑";
        Bundle bundle = getIntent().getExtras();
        // With no extras the record stays null and is still handed to the fragment.
        if (bundle != null){
            traineeBodyCheck = bundle.getParcelable("traineeBodyCheck");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Uses the record read in initData, so initData must have run before this.
        loadRootFragment(R.id.fl_container, BodyCheckDetailInfoFragment2.newInstance(traineeBodyCheck, true));
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.fragment_index);
    }
}
