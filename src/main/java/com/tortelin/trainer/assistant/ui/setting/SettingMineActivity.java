/*
 * Settings screen with three rows: about, clearing cached data, and an account-closing flow that
 * is visible only for one fixed trainer phone number. Every row's click is routed through
 * handleClick by view id. Clearing wipes the ACache store and resets the saved plan course, last
 * training record, trainee info and the course list held by TrainingCourseManager. The account row
 * sends a server request and, when the reply is usable, opens a verification-code input dialog.
 */
package com.tortelin.trainer.assistant.ui.setting;

import android.text.TextUtils;
import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.SettingMineBinding;
import com.tortelin.trainer.assistant.domain.train.LastTrainingRecord;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.http.request.AuthRequest;
import com.tortelin.trainer.assistant.manager.TrainingCourseManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.ACache;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;

public class SettingMineActivity extends BaseActivity {
    private SettingMineBinding binding;

    private void handleClick(int id) {
        switch (id) {
            case R.id.v_about:
                showActivity(aty, AboutActivity.class);

                break;
            case R.id.v_clear_cache:
                // Clears the disk cache and resets each saved value to its empty form (id 0, a new
                // record, an empty string, a null list), so later screens find no leftover
                // training state. The success toast is shown without checking any of these calls.
                ACache.get(AppContext.mCtx).clear();
                PreferUtils.setPlanCourseId(0L);
                PreferUtils.setLastTraining(new LastTrainingRecord());
                PreferUtils.setTraineeInfo("");
                TrainingCourseManager.getInstance().setTrainingCourses(null);
                ViewInject.toast("清除成功");
                break;
            case R.id.v_close_account:
                // The progress dialog is dismissed on failure and on any response.
                showProgressDialog();
                AuthRequest.getInstance().getAppUpdateInfo(aty, new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        dialogDismiss();
                    }
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        dialogDismiss();
                        // A blank body or the literal text "null" counts as no data, so the code
                        // dialog opens only for a real reply.
                        if (TextUtils.isEmpty(result) || result.equals("null"))
                            return;
                        ViewInject.toast("已发送验证码");
                        UIHelper.create().getInputDialog(aty, "验证码", "", "请输入验证码", 6, new CallBack() {
                            @Override
                            public void finish(String data) {
                                ViewInject.toast("验证码错误");
                            }
                        });
                    }
                });
                break;
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setTitle(R.string.setting);
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        binding.vAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
        binding.vClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
        binding.vCloseAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
        // For any phone other than the one hard-coded number, the close-account row is hidden
        // together with its text and icon. This needs the logged-in user info, with its trainer
        // and phone, to be loaded before the screen builds.
        if (!UserInfoManager.getInstance().getUserInfo().getTrainer().getPhone().equals("13000000000")){
            binding.vCloseAccount.setVisibility(View.GONE);
            binding.tvCloseAccount.setVisibility(View.GONE);
            binding.ivCloseAccount.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void setRootView() {
        binding = SettingMineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
