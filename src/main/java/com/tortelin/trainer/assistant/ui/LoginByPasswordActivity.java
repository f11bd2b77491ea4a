/*
 * Signs a user in with phone number and password, with the phone prefilled from the value passed
 * to getNewInstance. The Enter key and the login button both call login, which checks the input,
 * shows a progress dialog and sends the credentials with the shared callBack. On success the
 * callback stores the token, the raw user JSON and the phone, then opens a screen chosen by how
 * far the account is set up. A failure only closes the dialog.
 */
package com.tortelin.trainer.assistant.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.databinding.LoginByPasswordBinding;
import com.tortelin.trainer.assistant.domain.UserInfo;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.frame.utils.StringUtils;
import com.tortelin.trainer.assistant.frame.widget.ClearEditText;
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

public class LoginByPasswordActivity extends BasePermissionActivity {
    private ClearEditText edtPhone;

    private ClearEditText edtPwd;
    String phone;

    /**
     * Kept as a field so both ways into login use the same callback. onSuccess picks the next
     * screen in this order: no clubs, trainer not set up, first club not set up, and otherwise the
     * main index.
     */
    HttpCallBack callBack = new HttpCallBack() {

        @Override
        public void onSuccess(String t) {
            super.onSuccess(t);
            // edtPhone is assigned only in setRootView, so this returns before any UI or
            // preference work while it is still null.
            if (edtPhone == null) return;
            dialogDismiss();
            // Clears the user held by UserInfoManager before the fresh response is written to
            // preferences below.
            UserInfoManager.getInstance().setUserInfo(null);
            UserInfo userInfo = JsonUtils.object(t, UserInfo.class);
            // The selected club id goes back to 0 on every login, before the club list is looked
            // at.
            PreferUtils.setClubId(aty, 0l);
            PreferUtils.setToken(aty, userInfo.getToken());
            PreferUtils.setUserInfo(aty, t);
            PreferUtils.setPhone(aty, edtPhone.getText().toString());
            // With an empty club list the flow stops here. Debug builds open TeamCreateActivity
            // and finish this screen. Other builds open QrCodeActivity with the add-club link and
            // leave this screen open. In both cases the LoginActivity cleanup below is not
            // reached.
            if (userInfo.getClubs().size() <= 0) {
                if (Utils.isApkInDebug(aty)) {
                    showActivity(aty, TeamCreateActivity.class);
                    aty.finish();
                } else {
                    QrCodeActivity.getNewInstance(aty, "", QrCodeActivity.ADD_CLUB_LINK);
                }
                return;
            }
            // LoginActivity is finished only when it is found on the stack and the user has at
            // least one club.
            if (KJActivityStack.create().findActivity(LoginActivity.class) != null) {
                KJActivityStack.create().finishActivity(LoginActivity.class);
            }
            if (!userInfo.getTrainer().isHasSetting()) {
                skipActivity(aty, TrainerInfoActivity.class);
                return;
            }
            // Only the first club is checked, so a user whose clubs[0] is not set up goes to
            // TeamSetNameActivity even if later clubs are set up.
            if (!userInfo.getClubs().get(0).isHasSetting()) {
                skipActivity(aty, TeamSetNameActivity.class);
                return;
            }
            skipActivity(aty, IndexActivityV3.class);
        }

        @Override
        public void onFailure(int errorNo, String strMsg) {
            super.onFailure(errorNo, strMsg);
            dialogDismiss();
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }

    };
    private LoginByPasswordBinding binding;

    /**
     * The phone travels under the key "phone", which initData reads back. The cast requires the
     * caller to be a BaseActivity.
     */
    public static void getNewInstance(Activity activity, String phone) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        ((BaseActivity) activity).showActivity(activity, LoginByPasswordActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        binding = com.tortelin.trainer.assistant.databinding.LoginByPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        edtPhone = binding.edtPhone;
        edtPwd = binding.edtPwd;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            // 监听确定键
            case KeyEvent.KEYCODE_ENTER:
                // Enter starts login only when the password is non-empty and NoDoubleClickUtils
                // does not report a repeat. The event is still passed to super in every case.
                if (!TextUtils.isEmpty(edtPwd.getText().toString()) && !NoDoubleClickUtils.isDoubleClick()) {
                    login();
                }
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void initData() {
        super.initData();
        Utils.initStatusBar(aty, R.color.colorPrimary, R.color.colorPrimary);

        // Without extras, phone stays null and the field is filled with that null value.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            phone = extras.getString("phone");
        }
        edtPhone.setText(phone);

        initClickListeners();
    }

    private void initClickListeners() {
        binding.tvForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
    }

    public void login() {
        // The phone is validated before the password, and each check shows a toast and stops at
        // the first failure. Only valid input opens the progress dialog, which the callback closes
        // on success or failure.
        if (!StringUtils.isPhone(edtPhone.getText().toString())) {
            ViewInject.toastError(aty.getResources().getString(R.string.please_input_phone_2));
            return;
        }
        if (TextUtils.isEmpty(edtPwd.getText().toString())) {
            ViewInject.toastError(aty.getResources().getString(R.string.please_input_pwd));
            return;
        }

        showProgressDialog();

        AuthRequest.getInstance().login(aty
                , edtPhone.getText().toString()
                , edtPwd.getText().toString()
                , callBack
        );
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultNoAnimator();
    }

    /**
     * Routes the three views wired in initClickListeners by their id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_forget_pwd: {
                showActivity(aty, ForgetPwdActivity.class);
                break;
            }
            case R.id.tv_login:
                login();
                break;
        }
    }
}
