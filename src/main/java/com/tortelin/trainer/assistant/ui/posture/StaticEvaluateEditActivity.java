/*
 * Hosts the issue fragment for either a static or a dynamic posture evaluation. Each
 * getNewInstance overload puts one kind of evaluation into the Bundle, initData reads both keys,
 * and initWidget loads the matching fragment into the container. A dynamic evaluation takes
 * precedence; otherwise the static one is used, even if it is null.
 */
package com.tortelin.trainer.assistant.ui.posture;

import android.app.Activity;
import android.os.Bundle;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.posture.DynamicEvaluate;
import com.tortelin.trainer.assistant.domain.posture.StaticEvaluate;
import com.tortelin.trainer.assistant.frame.BaseActivity;

public class StaticEvaluateEditActivity extends BaseActivity {


    StaticEvaluate staticEvaluate;
    DynamicEvaluate dynamicEvaluate;

    public static void getNewInstance(Activity from, StaticEvaluate staticEvaluate, ClubTraineeInfo clubTraineeInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("staticEvaluate", staticEvaluate);
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        ((BaseActivity) from).showActivity(from, StaticEvaluateEditActivity.class, bundle);
    }

    /**
     * Same as the static variant, but the dynamic key selects DynamicEvaluateIssueFragment in
     * initWidget.
     */
    public static void getNewInstance(Activity from, DynamicEvaluate dynamicEvaluate, ClubTraineeInfo clubTraineeInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("dynamicEvaluate", dynamicEvaluate);
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        ((BaseActivity) from).showActivity(from, StaticEvaluateEditActivity.class, bundle);
    }


    @Override
    public void initData() {
        super.initData();
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            staticEvaluate = intent.getParcelable("staticEvaluate");
            // Each launch supplies only one of the two keys, so the other field stays null.
            dynamicEvaluate = intent.getParcelable("dynamicEvaluate");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Both fragments get the same true flag. The choice rests only on whether a dynamic
        // evaluation was passed.
        if (dynamicEvaluate != null) {
            loadRootFragment(R.id.fl_container, DynamicEvaluateIssueFragment.newInstance(dynamicEvaluate, true));
        } else {
            loadRootFragment(R.id.fl_container, StaticEvaluateIssueFragment.newInstance(staticEvaluate, true));
        }
    }


    @Override
    public void setRootView() {
        // This layout must contain fl_container, which initWidget loads the fragment into.
        setContentView(R.layout.fragment_index);
    }
}
