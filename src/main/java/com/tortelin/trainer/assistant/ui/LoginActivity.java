/*
 * Runs the first login screen, where the user enters a phone number and must tick the terms
 * checkbox before requesting an SMS code or moving on to password login. A successful code request
 * opens LoginByCodeActivity with the phone number. setRootView inflates the binding and caches the
 * phone field, and initData, the key handler and the listeners all read those fields. initData
 * restores the saved phone and agreement state and wires every clickable view into onViewClicked,
 * which dispatches on the view id. Debug builds skip the SMS request, open a different register
 * screen and offer a server picker that rewrites Constants.Host and the saved base URL; visitor
 * login stores the returned token and user info, then opens the index screen.
 */
package com.tortelin.trainer.assistant.ui;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.base.Constants;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.Login2Binding;
import com.tortelin.trainer.assistant.domain.UserInfo;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.frame.utils.StringUtils;
import com.tortelin.trainer.assistant.frame.widget.ClearEditText;
import com.tortelin.trainer.assistant.http.request.AuthRequest;
import com.tortelin.trainer.assistant.ui.index.v3.IndexActivityV3;
import com.tortelin.trainer.assistant.utils.NoDoubleClickUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;

import me.yokeyword.fragmentation.anim.DefaultNoAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class LoginActivity extends BasePermissionActivity {

    /**
     * Assigned in setRootView; it stays null until that runs, so anything reading it depends on
     * setRootView having been called first.
     */
    private Login2Binding binding;

    /**
     * Shortcut to binding.edtPhone, set in setRootView; the visitor success callback also uses it
     * being null as a reason to stop.
     */
    private ClearEditText edtPhone;

    /**
     * 获取验证码
     */
    private void sendSmsCode() {
        // When NoDoubleClickUtils reports a repeat tap, the call is dropped so repeated taps or
        // Enter presses do not send several SMS requests.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // An invalid number is rejected with a toast before any dialog or network request.
        if (!StringUtils.isPhone(edtPhone.getText().toString())) {
            ViewInject.toastError(getString(R.string.please_input_phone_2));
            return;
        }
        // The progress dialog is dismissed in onFinish rather than onSuccess, so it is not closed
        // only on the success path.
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
                // The field is read again when the response arrives, so the next screen gets
                // whatever text the field holds at that moment.
                LoginByCodeActivity.getNewInstance(aty, edtPhone.getText().toString());
            }
        });
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter sends a code only when the field is non-empty and the agreement box is checked.
        // The event is still passed to super, so default key handling continues.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && !TextUtils.isEmpty(edtPhone.getText().toString())
                && binding.cbAgreement.isChecked()) {
            sendSmsCode();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void initData() {
        super.initData();
        Utils.initStatusBar(aty, R.color.colorPrimary, R.color.colorPrimary);
        // Restores the last phone saved by a code login; visitor login saves an empty string, so
        // the field comes back blank after a visitor session.
        edtPhone.setText(PreferUtils.getPhone(aty));
        // The preference is only ever written as true in this class, so once accepted the box
        // comes back checked on later launches.
        binding.cbAgreement.setChecked(PreferUtils.getAcceptAgreementLogin(aty));
        // Listeners are attached after the restored state is applied.
        initClickListeners();
    }

    private void initClickListeners() {
        // Every listener forwards to onViewClicked, so behaviour for each view is chosen by id in
        // one switch.
        binding.llAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.tvGetPhoneCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.tvLoginByPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.ivVisitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.tvRegisterProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });

        binding.tvPrivacyAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Turns off fragment transition animations for this screen.
        return new DefaultNoAnimator();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_agreement:
                // Tapping anywhere on the agreement row toggles the checkbox.
                binding.cbAgreement.setChecked(!binding.cbAgreement.isChecked());
                break;
            case R.id.tv_get_phone_code:
                // Both ways of continuing to log in are blocked until the terms box is ticked.
                if (!binding.cbAgreement.isChecked()) {
                    ViewInject.toastError("请勾选使用条款和隐私协议");
                    return;
                }
                // Persisting acceptance lets initData pre-check the box next time.
                PreferUtils.setAcceptAgreementLogin(aty, true);
                // Debug builds open the code-entry screen without requesting an SMS and without
                // the phone-format check in sendSmsCode.
                if (Utils.isApkInDebug(aty)) {
                    LoginByCodeActivity.getNewInstance(aty, edtPhone.getText().toString());
                } else {
                    sendSmsCode();
                }
                break;
            case R.id.tv_login_by_password:
                if (!binding.cbAgreement.isChecked()) {
                    ViewInject.toastError("请勾选使用条款和隐私协议");
                    return;
                }
                PreferUtils.setAcceptAgreementLogin(aty, true);
                LoginByPasswordActivity.getNewInstance(aty, edtPhone.getText().toString());
                break;
            case R.id.tv_setting:
                if (Utils.isApkInDebug(aty)) {
                    // Each entry is a label, one space, then the value; the last entry's value "1"
                    // marks the custom-address option rather than a host.
                    String[] urls = new String[]{"产品 https://www.product-server.example", "dev1 http://10.0.0.5", "dev2 http://10.0.0.32", "dev3 http://10.0.0.84",
                            "dev4 http://10.0.0.12", "dev5 http://10.0.0.181", "dev6 http://10.0.0.216", "dev7 http://10.0.0.166", "dev8 http://10.0.0.16", "自定义 1"};
                    UIHelper.create().getItemDialog(urls, "当前服务器：" + Constants.Host, aty, new CallBack() {
                        @Override
                        public void finish(final int position) {
                            super.finish(position);
                            // Index 1 of the space split is the value part, so an entry labelled
                            // dev2 yields its host text and the last entry yields "1".
                            String url = urls[position].split(" ")[1];
                            if (url.equals("1")) {
                                // The custom dialog is prefilled with an address prefix; a
                                // non-empty answer replaces Constants.Host and is persisted, and
                                // an empty one leaves both unchanged.
                                UIHelper.create().getInputDialog(aty, "服务器地址和端口", "http://10.0.0.", "", 30, new CallBack() {
                                    @Override
                                    public void finish(String url) {
                                        super.finish(url);
                                        if (!TextUtils.isEmpty(url)) {
                                            Constants.Host = url;
                                            PreferUtils.setBaseUrl(aty, url);
                                        }
                                    }
                                });
                            } else {
                                // The chosen host is applied at once, before the port is asked
                                // for.
                                Constants.Host = url;
                                UIHelper.create().getInputDialog(aty, "输入端口", "", new CallBack() {
                                    @Override
                                    public void finish(String port) {
                                        super.finish(port);
                                        if (!TextUtils.isEmpty(port)) {
                                            Constants.Host = Constants.Host + ":" + port;
                                        }
                                        // Saved even when no port was entered, so the picked host
                                        // survives restarts either way.
                                        PreferUtils.setBaseUrl(aty, Constants.Host);
                                    }
                                });
                            }
                        }
                    });
                } else {
                    // In release builds the settings link opens the system Wi-Fi settings instead
                    // of the server picker.
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
                break;
            case R.id.tv_register:
                // Debug and release builds open different registration screens.
                if (Utils.isApkInDebug(aty)) {
                    showActivity(aty, RegisterActivity.class);
                } else {
                    showActivity(aty, RegisterChooseActivity.class);
                }
                break;
            case R.id.iv_visitor:
                visitorLogin();
                break;
            case R.id.tv_register_protocol:
                PdfWebViewActivity.getNewInstance(aty, "服务协议", "https://docs-bucket.example/AppUpdate/%E6%95%99%E7%BB%83%E6%B4%BE%E6%9C%8D%E5%8A%A1%E6%9D%A1%E6%AC%BE.pdf");
                break;
            case R.id.tv_privacy_agreement:
                WebViewAgreementActivity.getNewInstance(aty, "隐私协议", "https://www.agreement-site.example/trainerPrivacyAgreement");
                break;
        }
    }

    @Override
    public void setRootView() {
        // The binding and the cached edtPhone must exist before initData and the key handler run,
        // since both dereference them.
        binding = Login2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        edtPhone = binding.edtPhone;
    }

    /**
     * 快速登录
     */
    public void visitorLogin() {
        // The dialog is dismissed in onFailure and onSuccess; the onFinish override only calls
        // super.
        showProgressDialog();
        AuthRequest.getInstance().visitorLogin(aty, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // With no phone field the callback returns early, skipping dismissal, storage and
                // navigation.
                if (null == edtPhone) {
                    return;
                }
                dialogDismiss();
                // 登录成功，跳转首页
                UserInfo userInfo = JsonUtils.object(t, UserInfo.class);

                //保存club_id
                PreferUtils.setClubId(aty, 0L);
                // Club id is reset to 0, then the token and the raw JSON response are stored; the
                // phone is blanked so the login field starts empty next time.
                PreferUtils.setToken(aty, userInfo.getToken());
                PreferUtils.setUserInfo(aty, t);
                PreferUtils.setPhone(aty, "");

                // Closes this screen and opens the index screen.
                aty.finish();
                ((BaseActivity) aty).skipActivity(aty, IndexActivityV3.class);
            }
        });
    }
}
