/*
 * Password-reset screen: the user enters a phone number, requests an SMS code, then submits the
 * code and a new password. Clicks on the send-code button, confirm and back all go to
 * onViewClicked, which validates input and calls sendSmsCode or reset. Both show a progress
 * dialog, call AuthRequest and dismiss the dialog in onFinish. A successful code request starts a
 * countdown on the send button, and a successful reset closes the screen.
 */
package com.tortelin.trainer.assistant.ui;

import android.text.TextUtils;
import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.ForgetPwdBinding;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.StringUtils;
import com.tortelin.trainer.assistant.frame.widget.ClearEditText;
import com.tortelin.trainer.assistant.frame.widget.CodeCountTimer;
import com.tortelin.trainer.assistant.http.request.AuthRequest;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity {

    /**
     * Taken from the binding in setRootView; onViewClicked reads them, so no click may be handled
     * before it runs.
     */
    private ClearEditText edtPhone, edtCode, edtPwd;
    private CodeCountTimer countTimer;
    private ForgetPwdBinding binding;

    @Override
    public void initData() {
        super.initData();
        // 60 000 ms in 1 000 ms steps, that is 60 ticks, on the send-code button; the timer is
        // created here but started only after a code request succeeds.
        countTimer = new CodeCountTimer(binding.btnSendCode, 60 * 1000, 1000);
        initClickListeners();
    }

    private void initClickListeners() {
        binding.btnSendCode.setOnClickListener(new View.OnClickListener() {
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
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
    }

    /**
     * Dispatches by view id. Sending a code needs only a valid phone. Confirm checks phone, then
     * code, then password, and stops at the first failure with its own toast, so an empty form
     * reports only the phone error.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_send_code) {
            if (!StringUtils.isPhone(edtPhone.getText().toString())) {
                ViewInject.toastError(getString(R.string.please_input_phone_2));
                return;
            }
            sendSmsCode();
        } else if (id == R.id.tv_confirm) {
            if (!StringUtils.isPhone(edtPhone.getText().toString())) {
                ViewInject.toastError(getString(R.string.please_input_phone_2));
                return;
            } else if (TextUtils.isEmpty(edtCode.getText().toString())) {
                ViewInject.toastError(getString(R.string.code_hint));
                return;
            } else if (TextUtils.isEmpty(edtPwd.getText().toString())) {
                ViewInject.toastError(getString(R.string.please_input_pwd));
                return;
            }
            reset();
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    /**
     * 重置
     */
    private void reset() {
        showProgressDialog();

        // Passes phone, new password and code, in that order.
        AuthRequest.getInstance().resetPassword(aty, edtPhone.getText().toString(), edtPwd.getText().toString(), edtCode.getText().toString(),
                new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Dismisses the dialog opened at the start of reset.
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        ViewInject.toast("重置成功");
                        // Closes the screen after the success toast.
                        aty.finish();
                    }
                }
        );
    }

    /**
     * 发送验证码
     */
    private void sendSmsCode() {
        showProgressDialog();

        AuthRequest.getInstance().requestSmsCode(aty, edtPhone.getText().toString(), false, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);

                // The countdown starts only on success, so a failed request does not start it.
                if (countTimer != null) {
                    countTimer.start();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy, so no further tick reaches the button once the screen
        // is gone.
        if (countTimer != null) {
            countTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void setRootView() {
        binding = ForgetPwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        edtPhone = binding.edtPhone;
        edtCode = binding.edtCode;
        edtPwd = binding.edtPwd;
    }
}
