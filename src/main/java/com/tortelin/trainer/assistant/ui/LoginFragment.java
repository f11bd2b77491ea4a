/*
 * Fragment form of phone and password login, with an extra label that checks for app updates.
 * onCreateView inflates the binding, caches the two input fields and runs initData, which prefills
 * the phone saved by the last successful login and wires the clicks. Whatever holds this fragment
 * as a DispatchKeyEventListener passes key events in, which lets Enter trigger login. On success
 * the callback stores the token, the user JSON and the phone, then replaces the host activity with
 * a screen chosen by the account's setup state. onDestroyView nulls the view references, and the
 * callback checks them before it touches the UI.
 */
package com.tortelin.trainer.assistant.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.callback.DispatchKeyEventListener;
import com.tortelin.trainer.assistant.databinding.LoginBinding;
import com.tortelin.trainer.assistant.domain.AppUpgradeInfo;
import com.tortelin.trainer.assistant.domain.UserInfo;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.frame.utils.StringUtils;
import com.tortelin.trainer.assistant.frame.utils.SystemTool;
import com.tortelin.trainer.assistant.frame.widget.ClearEditText;
import com.tortelin.trainer.assistant.http.request.AuthRequest;
import com.tortelin.trainer.assistant.ui.index.v3.IndexActivityV3;
import com.tortelin.trainer.assistant.ui.team.TeamCreateActivity;
import com.tortelin.trainer.assistant.ui.team.TeamSetNameActivity;
import com.tortelin.trainer.assistant.utils.NoDoubleClickUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;

public class LoginFragment extends BaseFragment implements DispatchKeyEventListener {
    private ClearEditText edtPhone;

    private ClearEditText edtPwd;
    private LoginBinding binding;

    private void getAppUpdateInfo() {

        // Asks the server for the latest release and compares its versionCode with the installed
        // one. Only a strictly higher server value opens UpgradeActivity2. For example, server 12
        // against installed 12 shows the toast instead.
        AuthRequest.getInstance().getAppUpdateInfo(_mActivity
                , new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        AppUpgradeInfo appUpgradeInfo = JsonUtils.object(t, AppUpgradeInfo.class);
                        if (appUpgradeInfo.getVersionCode() > SystemTool.getAppVersionCode(AppContext.mCtx)) {
                            UpgradeActivity2.getNewInstance(_mActivity, appUpgradeInfo);
                        } else {
                            ViewInject.toast("已经是最新版本");
                        }
                    }
                }
        );
    }

    private void initClickListeners() {
        binding.tvForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        binding.tvLogin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        binding.tvVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            // 监听确定键
            case KeyEvent.KEYCODE_ENTER:
                if (!TextUtils.isEmpty(edtPwd.getText().toString()) && !NoDoubleClickUtils.isDoubleClick()) {
                    login();
                }
                break;
        }
    }

    public void initData() {
        // The label shows the installed version name followed by a check-upgrade text. Tapping it
        // runs getAppUpdateInfo.
        binding.tvVersion.setText(SystemTool.getAppVersionName(_mActivity) + " 检查升级");
        // Prefills the phone that a successful login saved through PreferUtils.setPhone.
        edtPhone.setText(PreferUtils.getPhone(_mActivity));
        initClickListeners();
    }

    public void login() {
        if (!StringUtils.isPhone(edtPhone.getText().toString())) {
            ViewInject.toastError(_mActivity.getResources().getString(R.string.please_input_phone_2));
            return;
        }
        if (TextUtils.isEmpty(edtPwd.getText().toString())) {
            ViewInject.toastError(_mActivity.getResources().getString(R.string.please_input_pwd));
            return;
        }

        showProgressDialog();

        AuthRequest.getInstance().login(_mActivity
                , edtPhone.getText().toString()
                , edtPwd.getText().toString()
                , new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // edtPhone becomes null in onDestroyView, so a response that arrives after
                        // the view is gone returns here without saving anything or navigating.
                        if (edtPhone == null) return;
                        dialogDismiss();

                        UserInfo userInfo = JsonUtils.object(t, UserInfo.class);
                        PreferUtils.setClubId(_mActivity, 0l);
                        PreferUtils.setToken(_mActivity, userInfo.getToken());
                        PreferUtils.setUserInfo(_mActivity, t);
                        PreferUtils.setPhone(_mActivity, edtPhone.getText().toString());
                        // Unlike LoginByPasswordActivity, an empty club list always opens
                        // TeamCreateActivity and finishes the host, whatever the build type.
                        if (userInfo.getClubs().size() <= 0) {
                            showActivity(_mActivity, TeamCreateActivity.class);
                            _mActivity.finish();
                            return;
                        }
                        // The remaining checks replace the host with the first unfinished step:
                        // the trainer profile, then the first club's name, and otherwise the
                        // index.
                        if (!userInfo.getTrainer().isHasSetting()) {
                            ((BaseActivity) _mActivity).skipActivity(_mActivity, TrainerInfoActivity.class);
                            return;
                        }
                        if (!userInfo.getClubs().get(0).isHasSetting()) {
                            ((BaseActivity) _mActivity).skipActivity(_mActivity, TeamSetNameActivity.class);
                            return;
                        }
                        ((BaseActivity) _mActivity).skipActivity(_mActivity, IndexActivityV3.class);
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

                });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is passed with attachToParent false, so the layout gets its parent's
        // layout params but is not added to it here.
        binding = com.tortelin.trainer.assistant.databinding.LoginBinding.inflate(inflater, container, false);
        edtPhone = binding.edtPhone;
        edtPwd = binding.edtPwd;
        // initData uses the binding and both fields, so it must run after they are assigned.
        initData();
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These references are cleared when the view goes away. The login callback relies on
        // edtPhone being null after this point.
        binding = null;

        edtPhone = null;
        edtPwd = null;
    }

    public void onViewClicked(View view) {
        // tv_login_2 is the login button in this layout, and tv_version starts the update check.
        switch (view.getId()) {
            case R.id.tv_forget_pwd: {
                ((BaseActivity) _mActivity).showActivity(_mActivity, ForgetPwdActivity.class);
                break;
            }
            case R.id.tv_login_2:
                login();
                break;
            case R.id.tv_version:
                getAppUpdateInfo();
                break;
        }
    }
}
