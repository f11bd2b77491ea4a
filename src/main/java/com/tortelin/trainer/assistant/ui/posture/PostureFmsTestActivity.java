/*
 * Hosts one FMS test screen: a caller passes an FmsItem and a list position through
 * getNewInstance, and initData reads both back from the intent extras and loads a
 * PostureFmsFragment built from them into the container as the root fragment.
 */
package com.tortelin.trainer.assistant.ui.posture;

import android.app.Activity;
import android.os.Bundle;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.posture.fms.FmsItem;
import com.tortelin.trainer.assistant.frame.BaseActivity;

public class PostureFmsTestActivity extends BaseActivity {
    FmsItem fmsItem;
    int position;

    /**
     * The caller must be a BaseActivity, because the cast throws ClassCastException for any other
     * Activity.
     */
    public static void getNewInstance(Activity from, FmsItem fmsItem, int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("fmsItem", fmsItem);
        bundle.putInt("position", position);
        ((BaseActivity) from).showActivity(from, PostureFmsTestActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fmsItem = extras.getParcelable("fmsItem");
            position = extras.getInt("position");
        }
        // When the intent has no extras, this still runs, with fmsItem null and position at its
        // field default of 0.
        loadRootFragment(R.id.fl_container, PostureFmsFragment.newInstance(fmsItem, position));
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.fragment_index);
    }
}
