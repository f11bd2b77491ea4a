/*
 * Hosts BodyFatRateFragment, passing it the sex and body fat rate from the launch extras, or male
 * and 8 when there are no extras.
 */
package com.tortelin.trainer.assistant.ui.fatRate;

import android.app.Activity;
import android.os.Bundle;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.enums.SexType;
import com.tortelin.trainer.assistant.frame.BaseActivity;

/**
 * 体脂率测试对比
 */
public class BodyFatRateActivity extends BaseActivity {

    private int sex = SexType.Male.value();
    private int bodyFatRate;

    /**
     * The caller must be a BaseActivity; both values are read back as extras in initData.
     */
    public static void getNewInstance(Activity activity, int sex, int bodyFatRate){
        Bundle bundle = new Bundle();
        bundle.putInt("sex", sex);
        bundle.putInt("bodyFatRate", bodyFatRate);
        ((BaseActivity) activity).showActivity(activity, BodyFatRateActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            this.sex = bundle.getInt("sex");
            this.bodyFatRate = bundle.getInt("bodyFatRate");
        }else{
            this.sex = SexType.Male.value();
            this.bodyFatRate = 8;
        }

        loadRootFragment(R.id.fl_container, BodyFatRateFragment.newInstance(this.sex, this.bodyFatRate));
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.fragment_index);
    }

}
