/*
 * An activity that hosts StaticEvaluateResultFragment. getNewInstance packs the evaluation and
 * trainee ids into the extras, and initData reads them back to load the fragment.
 */
package com.tortelin.trainer.assistant.ui.posture;

import android.app.Activity;
import android.os.Bundle;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.frame.BaseActivity;

/**
 * 静态评估结果页
 */
public class StaticEvaluateResultActivity extends BaseActivity {

    Long evaluateId;    // 评估id
    Long traineeId;     // 学员id

    @Override
    public void setRootView() {
        setContentView(R.layout.fragment_index);
    }
    /**
     * Both ids must be non-null, because putLong unboxes them; the caller must be a BaseActivity
     * because of the cast.
     */
    public static void getNewInstance(Activity activity,Long evaluateId,Long traineeId){
        Bundle bundle=new Bundle();
        bundle.putLong("evaluateId",evaluateId);
        bundle.putLong("traineeId",traineeId);
        ((BaseActivity)activity).showActivity(activity, StaticEvaluateResultActivity.class,bundle);
    }
    @Override
    public void initData() {
        super.initData();
        Bundle extras=getIntent().getExtras();
        // Without extras, no fragment is loaded into the container.
        if (extras!=null){
            evaluateId=extras.getLong("evaluateId");
            traineeId=extras.getLong("traineeId");
            loadRootFragment(R.id.fl_container,StaticEvaluateResultFragment.newInstance(evaluateId,traineeId,false,true));
        }
    }
}
