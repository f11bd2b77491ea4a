/*
 * Verifies the phone number on file for the current card before the card is changed. On opening,
 * the screen loads that number and shows it masked. The user then asks for an SMS code and enters
 * it, and a passed check opens ChangeBankCardInputNewActivity. The code button starts a 60-second
 * countdown once sending succeeds, and the timer is cancelled when the screen is destroyed. The
 * check can start from the next button or from the keyboard's done action.
 */
package com.tortelin.trainer.assistant.ui.wallet;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.WalletChangeBankVerifyBinding;
import com.tortelin.trainer.assistant.domain.wallet.RpcRequestResultVO;
import com.tortelin.trainer.assistant.domain.wallet.TrainerWalletChangeBankPhoneVO;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.frame.widget.CodeCountTimer;
import com.tortelin.trainer.assistant.http.request.WalletRequest;
import com.tortelin.trainer.assistant.utils.NoDoubleClickUtils;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIStatusBarHelper;

/**
 * 验证旧手机号
 */
public class ChangeBankCardPhoneActivity extends BaseActivity {
    private WalletChangeBankVerifyBinding binding;

    /**
     * Created in initData and driven by btnGetCode; the null checks cover calls made before it
     * exists.
     */
    private CodeCountTimer countTimer;

    /**
     * Sends the trimmed code to the server; the dialog closes on failure and on success.
     */
    public void changeBankMessageCheck() {
        if (TextUtils.isEmpty(binding.etVerifyCode.getText().toString().trim())) {
            ViewInject.toastError("请输入验证码");
            return;
        }

        showProgressDialog();
        WalletRequest.getInstance().changeBankMessageCheck(aty, binding.etVerifyCode.getText().toString().trim(), new HttpCallBack() {
            @Override
            public void onFailure(int statusCode, String message) {
                super.onFailure(statusCode, message);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (aty.isFinishing()) {
                    return;
                }
                dialogDismiss();


                RpcRequestResultVO rpcRequestResultVO = JsonUtils.object(response, RpcRequestResultVO.class);
                // A failed check gives feedback here; a passed one goes on to the new card.
                if (!rpcRequestResultVO.isSuccess()) {
                    ViewInject.toastError("验证码错误");
                } else {
                    showActivity(aty, ChangeBankCardInputNewActivity.class);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // 60 * 1000 = 60000 ms in total with a 1000 ms step, so the countdown has 60 steps.
        countTimer = new CodeCountTimer(binding.btnGetCode, false, 60 * 1000, 1000);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        //改变状态栏字体为黑色
        QMUIStatusBarHelper.setWhiteTheme(aty);

        binding.toolbar.setWhiteTheme();
        binding.toolbar.getToolbar().setTitle("换绑银行卡");
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();

        //返回按钮
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.etVerifyCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action submits; returning false for other actions lets the editor
                // handle them.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    changeBankMessageCheck();
                    return true;
                }
                return false;
            }
        });

        binding.btnGetCode.setOnClickListener(this::onBindClick);
        binding.tvNext.setOnClickListener(this::onBindClick);


        // Loads the masked phone once the widgets are set up.
        getChangeBankPhone();
    }

    public void onBindClick(View view){
        switch (view.getId()){
            case R.id.btn_get_code:
                // Taps that come too close together are ignored, so repeated taps do not send
                // repeated SMS requests.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;

                }
                // The countdown starts once the server confirms the code was sent.
                sendSmsCode();
                break;

            case R.id.tv_next:
                changeBankMessageCheck();
                break;
        }
    }

    /**
     * Shows a dialog and asks the server to send the code; onFinish closes the dialog, and only a
     * successful reply starts the countdown.
     */
    public void sendSmsCode() {

        showProgressDialog();
        WalletRequest.getInstance().sendChangeBankMessage(aty, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (aty.isFinishing()) {
                    return;
                }
                //设置获取验证码计时
                if (countTimer != null) {
                    countTimer.start();
                }
            }
        });
    }


    /**
     * Fetches the reserved phone and shows it masked; on failure setErrorUI gets the server
     * message, and after a successful reply on a live screen binding.el is dismissed.
     */
    public void getChangeBankPhone() {
        WalletRequest.getInstance().getChangeBankPhone(aty, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {//网络请求出错：message返回报错信息+报错代码
                super.onFailure(errorNo, strMsg);
                setErrorUI(binding.el, strMsg);
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (aty.isFinishing()) return;
                TrainerWalletChangeBankPhoneVO changeBankPhoneVO = JsonUtils.object(response, TrainerWalletChangeBankPhoneVO.class);
                if (changeBankPhoneVO != null ) {
                    String phone = changeBankPhoneVO.getPhone();
                    // 手机号中间四位打码
                    if (!TextUtils.isEmpty(phone)&&phone.length()>=11){
                      phone = phone.substring(0,3)+"****"+phone.substring(7);
                      changeBankPhoneVO.setPhone(phone);
                    }
                    binding.tvPhone.setText(changeBankPhoneVO.getPhone());
                }

                // Runs even when parsing returned null.
                binding.el.dismiss();
            }
        });
    }

    @Override
    public void setRootView() {
        binding = WalletChangeBankVerifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates this screen's button after the screen is
        // destroyed.
        if (countTimer != null) {
            countTimer.cancel();
        }
        super.onDestroy();
    }

}
