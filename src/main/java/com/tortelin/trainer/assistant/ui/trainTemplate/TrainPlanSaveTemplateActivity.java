/*
 * Collects a name, description and share level for a training plan and sends them to the server as
 * a new training template. The plan comes in as a parcelable extra, and the chosen course ids must
 * already be set on it. The share level is picked in a separate selection screen and stored as an
 * index into the labels list. After a successful save, both this screen and the course-selection
 * screen before it are closed.
 */
package com.tortelin.trainer.assistant.ui.trainTemplate;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.DialogSaveTemplateBinding;
import com.tortelin.trainer.assistant.domain.train.TrainPlan;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.http.request.TrainTemplateRequest;
import com.tortelin.trainer.assistant.ui.SelectSingleActivity;

import java.util.ArrayList;
import java.util.List;

public class TrainPlanSaveTemplateActivity extends BaseActivity {

    /**
     * Set from the intent extras in initData. Supplies the plan id and selected course ids sent by
     * save.
     */
    TrainPlan trainPlan;
    private EditText edtName;
    private EditText edtContent;
    private TextView tvShare;

    /**
     * Index into shareDatas of the chosen share label. It starts at 0, the first label, when the
     * user never opens the picker.
     */
    Integer sharedState = 0;
    List<String> shareDatas = new ArrayList<>();
    private DialogSaveTemplateBinding binding;


    /**
     * Packs the plan under the "trainPlan" key, which initData reads back, then opens this screen
     * through the caller's BaseActivity.
     */
    public static void getNewInstance(Activity aty, TrainPlan trainPlan) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainPlan", trainPlan);
        ((BaseActivity) aty).showActivity(aty, TrainPlanSaveTemplateActivity.class, bundle);
    }

    /**
     * The progress dialog shown here is dismissed in onFinish, which is overridden next to
     * onSuccess. The name and description are read from the fields at the time save is called.
     */
    private void save() {
        showProgressDialog();
        TrainTemplateRequest.getInstance().saveAsTemplate(aty, sharedState, trainPlan.getId(), edtName.getText().toString(), edtContent.getText().toString(), trainPlan.getTrainPlanCourseIds(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ViewInject.toast(getString(R.string.save_success));
                // Closes the earlier course-selection screen that launched this one, so the user
                // returns past both screens.
                KJActivityStack.create().finishActivity(TrainPlanSelectCourseSaveTemplateActivity.class);
                aty.finish();

            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        pageTitle = "存为训练模板";
        if (getIntent().getExtras() != null) {
            trainPlan = getIntent().getExtras().getParcelable("trainPlan");
        }

        // The order matters: the position of each label is the value sent as sharedState, so the
        // first label is 0, the second 1 and the third 2.
        shareDatas.add("不共享");
        shareDatas.add("团队共享");
        shareDatas.add("连锁店共享");
    }

    @Override
    public void initWidget() {
        super.initWidget();

        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });

        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.rlShareType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
    }

    /**
     * Receives clicks from the three views wired in initWidget and branches on the view id.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_delete) {
            finish();
        } else if (id == R.id.tv_confirm) {
            // Rejects an empty template name before any request is made. The description may stay
            // empty.
            if (TextUtils.isEmpty(edtName.getText().toString())) {
                ViewInject.toastError("请输入模板名称");
                return;
            }
            save();
        } else if (id == R.id.rl_share_type) {
            SelectSingleActivity.getNewInstance(aty, shareDatas, tvShare.getText().toString(), "是否共享");
            // The result arrives through a static field on SelectSingleActivity. Each click on the
            // share row replaces that field with a new callback.
            SelectSingleActivity.callBack = new CallBack() {
                @Override
                public void finish(String content) {
                    super.finish(content);
                    if (!TextUtils.isEmpty(content)) {
                        tvShare.setText(content);
                        // If the third label is picked, indexOf returns 2 and that value is sent
                        // on the next save.
                        sharedState = shareDatas.indexOf(content);
                    }
                }
            };
        }
    }

    @Override
    public void setRootView() {
        // Creates the binding and caches the views that initWidget and onViewClicked use.
        binding = DialogSaveTemplateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        edtName = binding.edtName;
        edtContent = binding.edtContent;
        tvShare = binding.tvShare;
    }

}
