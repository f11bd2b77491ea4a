/*
 * Handles the second login step: it takes the phone number passed by getNewInstance, starts a
 * 60-second resend countdown at once because the previous screen has already sent a code, and logs
 * in with the entered code. The shared callBack stores the token, user info and phone, then
 * chooses the next screen. A user with no clubs goes to team creation in debug builds or a QR-code
 * join screen otherwise. Anyone else has LoginActivity closed and goes to trainer setup, team
 * naming or the index screen, depending on which setup flags are still unset. The countdown is
 * cancelled in onDestroy.
 */
package com.tortelin.trainer.assistant.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.databinding.LoginByCodeBinding;
import com.tortelin.trainer.assistant.domain.Club;
import com.tortelin.trainer.assistant.domain.UserInfo;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.frame.widget.ClearEditText;
import com.tortelin.trainer.assistant.frame.widget.CodeCountTimer;
import com.tortelin.trainer.assistant.http.request.AuthRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.index.v3.IndexActivityV3;
import com.tortelin.trainer.assistant.ui.team.TeamCreateActivity;
import com.tortelin.trainer.assistant.ui.team.TeamSetNameActivity;
import com.tortelin.trainer.assistant.utils.NoDoubleClickUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.Utils;

import me.yokeyword.fragmentation.anim.DefaultNoAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 动态登录
 */

public class LoginByCodeActivity extends BasePermissionActivity {

    private LoginByCodeBinding binding;

    private ClearEditText edtCode;

    /**
     * Bound to the resend button; started in initData and again after each successful resend.
     */
    private CodeCountTimer countTimer;

    /**
     * Read from the "phone" extra in initData; it stays null when the activity starts without
     * extras.
     */
    String phone;

    /**
     * Stores the phone under the "phone" key that initData reads; the caller must be a
     * BaseActivity or the cast fails.
     */
    public static void getNewInstance(Activity aty, String phone) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        ((BaseActivity) aty).showActivity(aty, LoginByCodeActivity.class, bundle);
    }

    /**
     * 获取验证码
     */
    private void sendSmsCode() {
        // The phone is not validated here; the previous screen checks it before launching this
        // one, except in debug builds.
        showProgressDialog();
        AuthRequest.getInstance().requestSmsCode(aty, phone, false, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The countdown restarts only after a successful request, so a failed resend
                // leaves the button as it was.
                if (countTimer != null) {
                    countTimer.start();
                }
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter logs in only when a code has been typed; a repeat press is dropped, and the event
        // is passed to super in both branches.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && !TextUtils.isEmpty(edtCode.getText().toString())) {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return super.dispatchKeyEvent(event);
            }
            loginByCode();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void initData() {
        super.initData();
        Utils.initStatusBar(aty, R.color.colorPrimary, R.color.colorPrimary);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phone");
        }
        // 验证码倒计时
        countTimer = new CodeCountTimer(binding.btnSendCode, 60000, 1000);
        // 60000 ms with 1000 ms ticks gives 60 updates; it starts immediately because a code was
        // already sent before this screen opened.
        countTimer.start();

        // The hint shows the number the code was sent to.
        binding.tvHint.setText("短信验证码已发送至" + phone);

        initClickListeners();
    }

    private void initClickListeners() {
        binding.btnSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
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

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer drives the button after the activity is destroyed.
        if (countTimer != null) {
            countTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultNoAnimator();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_code:
                // Only the resend path has a repeat-tap guard here; the login button calls
                // loginByCode directly.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                sendSmsCode();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login:
                loginByCode();
                break;
        }
    }

    @Override
    public void setRootView() {
        binding = LoginByCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        edtCode = binding.edtCode;
    }

    public void loginByCode() {
        // An empty code shows the hint text as an error, and no dialog or request is started.
        if (TextUtils.isEmpty(edtCode.getText().toString())) {
            ViewInject.toastError(aty.getResources().getString(R.string.code_hint));
            return;
        }
        showProgressDialog();
        // Success and failure are handled by the shared callBack field below.
        AuthRequest.getInstance().loginByCode(aty, phone, edtCode.getText().toString(), callBack);
    }

    /**
     * Created with the activity; the progress dialog is dismissed in onFailure and onSuccess, not
     * in onFinish.
     */
    HttpCallBack callBack = new HttpCallBack() {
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
            // Without the code field the callback stops before dismissing the dialog or storing
            // anything.
            if (null == edtCode) {
                return;
            }
            dialogDismiss();
            // Clears the user info held by UserInfoManager before the new login data is saved.
            UserInfoManager.getInstance().setUserInfo(null);
            // 登录成功，跳转首页
            UserInfo userInfo = JsonUtils.object(t, UserInfo.class);

            //保存club_id
            PreferUtils.setClubId(aty, 0L);
            // Club id is reset to 0 and the token, raw response and phone number are saved before
            // any routing.
            PreferUtils.setToken(aty, userInfo.getToken());
            PreferUtils.setUserInfo(aty, t);
            PreferUtils.setPhone(aty, phone);

            // With no clubs, debug builds open team creation and finish this screen, while release
            // builds open the QR-code join screen and keep it; either way LoginActivity stays
            // open.
            if (userInfo.getClubs().size() <= 0) {
                if (Utils.isApkInDebug(aty)) {
                    showActivity(aty, TeamCreateActivity.class);
                    aty.finish();
                } else {
                    QrCodeActivity.getNewInstance(aty, "", QrCodeActivity.ADD_CLUB_LINK);
                }
                return;
            }

            // From here on LoginActivity is closed if it is in the activity stack; trainer setup
            // is checked before team setup.
            if (null != KJActivityStack.create().findActivity(LoginActivity.class)) {
                KJActivityStack.create().finishActivity(LoginActivity.class);
            }
            //检查是否完善资料
            if (!userInfo.getTrainer().isHasSetting()) {
                ((BaseActivity) aty).skipActivity(aty, TrainerInfoActivity.class);
                return;
            }

            //检查是否完善团队信息
            Club club = userInfo.getClubs().get(0);
            // Only the first club's flag is checked; get(0) above is safe because the empty list
            // returned earlier.
            if (!club.isHasSetting()) {
                ((BaseActivity) aty).skipActivity(aty, TeamSetNameActivity.class);
                return;
            }
            ((BaseActivity) aty).skipActivity(aty, IndexActivityV3.class);
        }
    };
}
