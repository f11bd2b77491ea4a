/*
 * Runs the registration form with phone, SMS code, password and registration code. The send-code
 * button checks the phone and requests an SMS, starting a 60-second countdown on success.
 * Registering validates all four fields and posts them to the server, then stores the returned
 * token, the raw user JSON and the phone. It opens the trainer-info screen if the trainer has no
 * name, otherwise the team-name screen, and finishes the host activity. Pressing Enter can also
 * trigger registration through dispatchKeyEvent.
 */
package com.tortelin.trainer.assistant.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.base.Constants;
import com.tortelin.trainer.assistant.callback.DispatchKeyEventListener;
import com.tortelin.trainer.assistant.databinding.RegisterBinding;
import com.tortelin.trainer.assistant.domain.UserInfo;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.frame.utils.StringUtils;
import com.tortelin.trainer.assistant.frame.widget.ClearEditText;
import com.tortelin.trainer.assistant.frame.widget.CodeCountTimer;
import com.tortelin.trainer.assistant.http.request.AuthRequest;
import com.tortelin.trainer.assistant.http.request.TrainerRequest;
import com.tortelin.trainer.assistant.ui.team.TeamSetNameActivity;
import com.tortelin.trainer.assistant.utils.NoDoubleClickUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;

public class RegisterFragment extends BaseFragment implements DispatchKeyEventListener {

    ClearEditText edtPhone;
    ClearEditText edtCode;
    Button btnSendCode;
    ClearEditText edtPwd;
    TextView tvRegister2;
    TextView tvRegisterProtocol;
    ClearEditText edtRegisterCode;
    TextView tvGetRegisterCode;

    private RegisterBinding binding;

    /**
     * Created in initData and cancelled in onDestroyView; the null checks cover calls made before
     * it exists.
     */
    private CodeCountTimer countTimer;

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    /**
     * Sends the phone number with a true flag to the SMS endpoint. The countdown starts only on
     * success, while the progress dialog is dismissed in onFinish whatever the outcome.
     */
    private void sendSmsCode() {
        showProgressDialog();
        AuthRequest.getInstance().requestSmsCode(_mActivity, edtPhone.getText().toString(), true, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (countTimer != null) {
                    countTimer.start();
                }
            }
        });
    }

    @Override
    public void dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            if (isValid(false)) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    register();
                }

            }

        }
    }


    public void initData() {

        // Counts down 60,000 ms in 1,000 ms ticks, i.e. 60 one-second steps, driving btnSendCode.
        countTimer = new CodeCountTimer(btnSendCode, 60 * 1000, 1000);

        // Builds a two-part span: the lead-in text in white, followed by the protocol link word in
        // blue.
        tvRegisterProtocol.setText(new SpanUtils().append("注册即表示已经阅读并同意").setForegroundColor(getResources().getColor(R.color.colorWhite)).append("协议").setForegroundColor(getResources().getColor(R.color.colorBlue)).create());

        tvGetRegisterCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvGetRegisterCode.getPaint().setAntiAlias(true);

    }


    /**
     * Checks phone, SMS code, password and registration code in that order and stops at the first
     * failure, so at most one toast appears. Only the phone gets a format check; the other fields
     * just have to be non-empty. With showFailure false nothing is shown.
     */
    public boolean isValid(boolean showFailure) {
        if (!StringUtils.isPhone(edtPhone.getText().toString())) {

            if (showFailure)
                ViewInject.toastError(_mActivity.getResources().getString(R.string.please_input_phone_2));
            return false;
        }
        if (TextUtils.isEmpty(edtCode.getText().toString())) {
            if (showFailure)
                ViewInject.toastError(_mActivity.getResources().getString(R.string.code_hint));
            return false;
        }
        if (TextUtils.isEmpty(edtPwd.getText().toString())) {
            if (showFailure)
                ViewInject.toastError(_mActivity.getResources().getString(R.string.please_input_pwd));
            return false;
        }
        if (TextUtils.isEmpty(edtRegisterCode.getText().toString())) {
            if (showFailure)
                ViewInject.toastError(_mActivity.getResources().getString(R.string.register_code_hint));
            return false;
        }
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RegisterBinding.inflate(inflater, container, false);
        edtPhone = binding.edtPhone;
        edtCode = binding.edtCode;
        btnSendCode = binding.btnSendCode;
        edtPwd = binding.edtPwd;
        tvRegister2 = binding.tvRegister2;
        tvRegisterProtocol = binding.tvRegisterProtocol;
        edtRegisterCode = binding.edtRegisterCode;
        tvGetRegisterCode = binding.tvGetRegisterCode;
        // Runs after the fields above are assigned, because initData uses btnSendCode,
        // tvRegisterProtocol and tvGetRegisterCode.
        initData();
        binding.btnSendCode.setOnClickListener(this::onViewClicked);
        binding.tvRegister2.setOnClickListener(this::onViewClicked);
        binding.tvRegisterProtocol.setOnClickListener(this::onViewClicked);
        binding.tvGetRegisterCode.setOnClickListener(this::onViewClicked);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown when the view goes away, before the superclass tears the view down.
        if (countTimer != null) {
            countTimer.cancel();
        }
        super.onDestroyView();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_code:
                // Only the double-click and phone-format checks run before the request; the other
                // fields are not needed to send a code.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                if (!StringUtils.isPhone(edtPhone.getText().toString())) {
                    ViewInject.toastError(_mActivity.getResources().getString(R.string.please_input_phone_2));
                    return;
                }
                sendSmsCode();

                break;
            case R.id.tv_register_2:
                // Unlike the Enter key path, a tap here skips the double-click check, and register
                // validates with toasts.
                register();
                break;
            case R.id.tv_register_protocol:
                WebViewActivity.getNewInstance(_mActivity, "用户协议", WebViewActivity.agreementUrl, "", 0);
                break;
            case R.id.tv_get_register_code:
                WebViewActivity.getNewInstance(_mActivity, "如何获取注册码", Constants.HELP_GET_INVITE_CODE, "", 0);
                break;
        }
    }

    /**
     * Returns early if validation fails; the progress dialog is dismissed in onFinish whether the
     * request succeeds or fails.
     */
    public void register() {
        if (!isValid(true)) return;
        showProgressDialog();
        TrainerRequest.getInstance().register(_mActivity, edtPhone.getText().toString(), edtPwd.getText().toString(), edtCode.getText().toString(), edtRegisterCode.getText().toString(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                UserInfo userInfo = JsonUtils.object(result, UserInfo.class);
                // Saves the token, the whole response JSON as user info and the entered phone
                // before any navigation.
                PreferUtils.setToken(_mActivity, userInfo.getToken());
                PreferUtils.setUserInfo(_mActivity, result);
                PreferUtils.setPhone(_mActivity, edtPhone.getText().toString());
                //跳转完善信息页面
                if (TextUtils.isEmpty(userInfo.getTrainer().getName())) {
                    showActivity(_mActivity, TrainerInfoActivity.class);
                } else {
                   showActivity(_mActivity, TeamSetNameActivity.class);
                }
                // The host activity is finished after the next screen starts, so going back does
                // not return to this form.
                _mActivity.finish();


            }
        });
    }


}
