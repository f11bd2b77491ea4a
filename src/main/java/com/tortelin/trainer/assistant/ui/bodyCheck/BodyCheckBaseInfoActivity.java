/*
 * Opens the body-check base-info screen: the static launchers pack the trainee and navigation
 * options into a Bundle, and initData passes the intent extras unchanged as the arguments of a
 * BodyCheckBaseInfoFragment placed in fl_container.
 */
package com.tortelin.trainer.assistant.ui.bodyCheck;

import android.app.Activity;
import android.os.Bundle;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.frame.BaseActivity;

public class BodyCheckBaseInfoActivity extends BaseActivity {

    /**
     * Launches with both follow-up flags false, trainee position 0 and planCourseId 0.
     */
    public static void getNewInstance(Activity context, ClubTraineeInfo clubTraineeInfo, int uiType) {
        getNewInstance(context, clubTraineeInfo, uiType, false, false, 0, 0L);
    }

    public static void getNewInstance(Activity context, ClubTraineeInfo clubTraineeInfo, int uiType, boolean isGoToBle, int traineePosition, long planCourseId) {
        getNewInstance(context, clubTraineeInfo, uiType, isGoToBle, false, traineePosition, planCourseId);
    }

    /**
     * The keys must match the ones BodyCheckBaseInfoFragment.initData reads, because the extras
     * reach it as-is; context must be a BaseActivity, or the cast throws ClassCastException.
     */
    public static void getNewInstance(Activity context, ClubTraineeInfo clubTraineeInfo, int uiType,  boolean isGoToBle, boolean isGoToPhysical,
                                      int traineePosition, long planCourseId) {
        Bundle bundle = new Bundle();
        bundle.putInt("uiType", uiType);
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putBoolean("isGoToPhysical", isGoToPhysical);
        bundle.putBoolean("isGoToBle", isGoToBle);
        bundle.putInt("traineePosition", traineePosition);
        bundle.putLong("planCourseId", planCourseId);

        ((BaseActivity)context).showActivity(context, BodyCheckBaseInfoActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.fragment_index);
    }

    @Override
    public void initData() {
        super.initData();
        // The fragment reads uiType, clubTraineeInfo, the flags, traineePosition and planCourseId
        // from these extras.
        loadRootFragment(R.id.fl_container, BodyCheckBaseInfoFragment.newInstance(getIntent().getExtras()));
    }

    @Override
    public void initWidget() {
        super.initWidget();

    }
}
