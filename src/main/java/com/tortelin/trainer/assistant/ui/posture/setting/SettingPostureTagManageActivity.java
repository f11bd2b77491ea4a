/*
 * Hosts either the static or the dynamic evaluate-issue fragment in fl_container, chosen by an int
 * type that getNewInstance passes through the extras.
 */
package com.tortelin.trainer.assistant.ui.posture.setting;

import android.app.Activity;
import android.os.Bundle;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.ui.posture.DynamicEvaluateIssueFragment;
import com.tortelin.trainer.assistant.ui.posture.StaticEvaluateIssueFragment;

public class SettingPostureTagManageActivity extends BaseActivity {
    private int type;

    /**
     * The caller must be a BaseActivity, since the cast is needed to reach showActivity.
     */
    public static void getNewInstance(Activity activity, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ((BaseActivity) activity).showActivity(activity, SettingPostureTagManageActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        // Only 0 gives the static fragment; any other value, such as the 1 from the dynamic row,
        // gives the dynamic one. Missing extras leave type at 0.
        if (type == 0) {
            loadRootFragment(R.id.fl_container, StaticEvaluateIssueFragment.newInstance());
        } else {
            loadRootFragment(R.id.fl_container, DynamicEvaluateIssueFragment.newInstance());
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    public void setRootView() {
        // The layout must contain fl_container, which initData loads the fragment into.
        setContentView(R.layout.fragment_index);
    }
}
