/*
 * Shows a form for one diet plan, filled from a ClubDietPlan passed in the launch extras or left
 * blank for a new one, and sends it to DietPlanRequest.addPlan on save. setRootView binds the
 * views, initData loads the plan into them, and initWidget reads the plan's id to set the title,
 * so each step needs the one before it. When the request succeeds it posts
 * RefreshDietPlanListEvent and closes itself.
 */
package com.tortelin.trainer.assistant.ui.trainProgramme.diet;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.DietPlanEditBinding;
import com.tortelin.trainer.assistant.domain.trainProgramme.diet.ClubDietPlan;
import com.tortelin.trainer.assistant.events.trainProgramme.diet.RefreshDietPlanListEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.http.request.DietPlanRequest;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.kyleduo.switchbutton.SwitchButton;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述 添加编辑配餐方案
 */
public class DietPlanEditActivity extends BaseActivity {
    ClubDietPlan clubDietPlan;
    CustomToolBar toolbar;
    EditText edtName;
    EditText edtEnergyIntake;
    SwitchButton sbShare;
    EditText edtContent;
    TextView tvConfirm;
    private DietPlanEditBinding binding;

    /**
     * Puts the plan under the key "clubDietPlan", which initData reads back; passing null opens
     * the form in add mode. The activity argument must be a BaseActivity or the cast fails.
     */
    public static void getNewInstance(Activity activity, ClubDietPlan clubDietPlan) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubDietPlan", clubDietPlan);
        ((BaseActivity) activity).showActivity(activity, DietPlanEditActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clubDietPlan = bundle.getParcelable("clubDietPlan");
        }
        // A missing extra or a null plan yields an empty ClubDietPlan whose null id marks add
        // mode; only an existing plan is copied into the fields.
        if (clubDietPlan == null) {
            clubDietPlan = new ClubDietPlan();
        } else {
            edtName.setText(clubDietPlan.getName());
            edtEnergyIntake.setText(clubDietPlan.getCalorie() + "");
            sbShare.setChecked(clubDietPlan.getVisible2Team());
            edtContent.setText(clubDietPlan.getContent());
        }
        tvConfirm.setText(R.string.save);

    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        // Depends on initData having already replaced a null plan, otherwise getId() would be
        // called on null.
        toolbar.getToolbar().setTitle(clubDietPlan.getId() == null ? "添加配餐方案" : "编辑配餐方案");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pageTitle = toolbar.getToolbar().getTitle().toString();


        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
    }

    /**
     * Checks name, energy and content in that order and stops at the first empty one with an error
     * toast; the share switch needs no check. Only after all three pass are the fields written
     * into the held plan, so a failed check leaves the plan unchanged.
     */
    public void onViewClicked() {
        if (TextUtils.isEmpty(edtName.getText().toString())) {
            ViewInject.toastError("请输入方案名称");
            return;
        }
        if (TextUtils.isEmpty(edtEnergyIntake.getText().toString())) {
            ViewInject.toastError("请输入卡路里能量");
            return;
        }
        if (TextUtils.isEmpty(edtContent.getText().toString())) {
            ViewInject.toastError("请输入配餐内容");
            return;
        }
        clubDietPlan.setName(edtName.getText().toString());
        // The energy text is parsed as a decimal int, e.g. "1800" becomes 1800.
        clubDietPlan.setCalorie(Integer.parseInt(edtEnergyIntake.getText().toString()));
        clubDietPlan.setVisible2Team(sbShare.isChecked());
        clubDietPlan.setContent(edtContent.getText().toString());
        showProgressDialog();
        // Adding and editing both go through addPlan; the plan's id, kept from the launch extra,
        // is what tells them apart here and in the success message below.
        DietPlanRequest.getInstance().addPlan(aty, clubDietPlan, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the progress dialog opened just before the request.
                DietPlanEditActivity.this.dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Tells DietPlanListActivity to reload; it acts on this only while it is paused
                // behind this form.
                EventBus.getDefault().post(new RefreshDietPlanListEvent());
                if (clubDietPlan.getId() == null) {
                    ViewInject.toast("添加成功");
                } else {
                    ViewInject.toast("编辑成功");
                }
                DietPlanEditActivity.this.finish();
            }
        });
    }

    @Override
    public void setRootView() {
        binding = DietPlanEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        edtName = binding.edtName;
        edtEnergyIntake = binding.edtEnergyIntake;
        sbShare = binding.sbShare;
        edtContent = binding.edtContent;
        tvConfirm = binding.tvConfirm;

    }


}
