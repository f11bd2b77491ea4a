/*
 * A withdrawal form. initWidget wires the confirm, bank card and "withdraw all" views, then calls
 * getWalletExtractInfo. That call stores the bank name, last card digits, balance and bank id in
 * walletExtractInfoVO and shows them. Every click branch and submit read that stored object.
 * "Withdraw all" copies the balance into the amount field, and the bank card view opens a
 * change-card dialog. Confirm runs submit, which checks that the amount is between 0.01 and 10000
 * and then posts it with the bank id. On success, submit broadcasts a wallet refresh event, opens
 * the success page and closes this form.
 */
package com.tortelin.trainer.assistant.ui.wallet;

import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.WalletWithdrawMoneyBinding;
import com.tortelin.trainer.assistant.domain.wallet.TrainerWalletExtractInfoVO;
import com.tortelin.trainer.assistant.events.wallet.RefreshWalletEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.WalletRequest;
import com.tortelin.trainer.assistant.utils.NoDoubleClickUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;

import org.greenrobot.eventbus.EventBus;

public class WalletWithdrawMoneyActivity extends BaseActivity {

    private WalletWithdrawMoneyBinding binding;

    ///////////////////////////////////////////////////////////////////////////
    /// 业务上使用的全局变量
    ///////////////////////////////////////////////////////////////////////////

    TrainerWalletExtractInfoVO walletExtractInfoVO;

    //////////////////////////////////////////////////////////////////////////////////////////////
    // Override Function
    //////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setWhiteTheme();
        binding.toolbar.getToolbar().setTitle("提现");
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WalletWithdrawMoneyActivity.this.finish();
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
        binding.vBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
        binding.tvWithdrawAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
        // Loads the bank and balance data that the click handlers rely on.
        getWalletExtractInfo();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // 常用方法
    //////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void setRootView() {
        binding = WalletWithdrawMoneyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * 点击事件
     */
    private void handleClick(int id) {
        if (id == R.id.tv_confirm) {//确定
            // Taps that the double-click check flags are dropped before submit runs, so one press
            // sends one request.
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }

            submit();
        } else if (id == R.id.v_bank_card) {//银行卡
            // When the dialog reports completion, the page for changing the bank card phone opens;
            // the result string is not read.
            UIHelper.create().changeBankDialog(aty, walletExtractInfoVO, new CallBack() {
                @Override
                public void finish(String result) {
                    super.finish(result);
                    showActivity(aty, ChangeBankCardPhoneActivity.class);
                }
            });
        } else if (id == R.id.tv_withdraw_all) {//全部提现
            // Fills the amount field with the fetched balance as text, so a balance of 250.5
            // becomes "250.5".
            binding.etAmount.setText(walletExtractInfoVO.getBalance() + "");
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // 网络请求
    //////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * 获取提现信息
     */
    public void getWalletExtractInfo() {
        WalletRequest.getInstance().getWalletExtractInfo(aty, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                setErrorUI(binding.el, strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Ignores the response if the page is closing.
                if (aty.isFinishing()) {
                    return;
                }
                walletExtractInfoVO = JsonUtils.object(t, TrainerWalletExtractInfoVO.class);
                // An unparseable response shows an error and returns before any bank or balance
                // view is touched.
                if (walletExtractInfoVO == null) {
                    setErrorUI(binding.el, "获取提现信息失败");
                    return;
                }
                // The bank label is the head office name followed by the card's last digits, for
                // example "(尾号1234)".
                binding.tvBankName.setText(walletExtractInfoVO.getHeadOfficeName() + "(尾号" + walletExtractInfoVO.getBankLastNo() + ")");
                binding.tvAvailableBalance.setText("可用余额¥" + walletExtractInfoVO.getBalance());
                binding.el.dismiss();
            }
        });
    }


    /**
     * 提交
     */
    public void submit() {
        //校验金额
        try {
            // This first parse only detects text that is not a number; an empty field also throws
            // here. Both cases get the same message as an amount below the minimum.
            Double.parseDouble(binding.etAmount.getText().toString().trim());
        } catch (NumberFormatException e) {
            ViewInject.toastError("提现金额不能小于0.01");
            return;
        }
        // The trimmed text is parsed again for each bound check: "0.005" is rejected as too small,
        // "10000" passes, and "10000.01" is rejected as too large.
        if (Double.parseDouble(binding.etAmount.getText().toString().trim()) < 0.01) {
            ViewInject.toastError("提现金额不能小于0.01");
            return;
        }
        if (Double.parseDouble(binding.etAmount.getText().toString().trim()) > 10000) {
            ViewInject.toastError("提现金额不能大于10000");
            return;
        }
        // The progress dialog is dismissed in both callbacks below.
        showProgressDialog();
        // The amount sent is the same trimmed text parsed once more. The bank id comes from the
        // previously fetched extract info.
        WalletRequest.getInstance().walletExtract(aty, walletExtractInfoVO.getWalletBankId(), Double.parseDouble(binding.etAmount.getText().toString().trim()), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // On failure only the dialog closes, and the form stays open with the entered
                // amount.
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (aty.isFinishing()) {
                    return;
                }
                dialogDismiss();
                // The refresh event is posted before this page closes, so any subscribed wallet
                // screen can reload its balance.
                EventBus.getDefault().post(new RefreshWalletEvent());
                // The success page gets a fixed title and an arrival hint; the hint has no "去添加",
                // so its confirm button only closes it.
                WalletSuccessActivity.getNewInstance(aty, "提现发起成功", "预计72小时内到账，请关注到账信息");
                // Closing the form removes it from the back stack, so leaving the success page
                // does not return here.
                aty.finish();
            }
        });
    }
}
