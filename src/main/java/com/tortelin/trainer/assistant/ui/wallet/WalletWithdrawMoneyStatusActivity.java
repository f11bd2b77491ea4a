/*
 * Shows the status and record of one withdrawal identified by its id. getNewInstance stores the id
 * under "walletExtractId", and initData reads it into the field. getData, started from initWidget,
 * fetches the record for that id and fills the apply and completion times, the order number, the
 * account, the amount and the status views. The status code decides the toolbar title, and in some
 * cases the status text, colour and icon. The copy button copies whatever the order-number view is
 * showing at that moment.
 */
package com.tortelin.trainer.assistant.ui.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.WalletWithdrawMoneySuccessBinding;
import com.tortelin.trainer.assistant.domain.wallet.TrainerWalletExtractRecordInfoVO;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.WalletRequest;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIStatusBarHelper;

public class WalletWithdrawMoneyStatusActivity extends BaseActivity {

    /**
     * 启动Activity
     *
     * @param at
     * @param walletExtractId 提现id
     */
    public static void getNewInstance(Activity at, Long walletExtractId) {
        Bundle bundle = new Bundle();
        // Stored as a primitive long; the key must match the one initData reads.
        bundle.putLong("walletExtractId", walletExtractId);
        ((BaseActivity) at).showActivity(at, WalletWithdrawMoneyStatusActivity.class, bundle);
    }

    private WalletWithdrawMoneySuccessBinding binding;

    ///////////////////////////////////////////////////////////////////////////
    /// 从上一个页面接收的参数
    ///////////////////////////////////////////////////////////////////////////

    Long walletExtractId;

    //////////////////////////////////////////////////////////////////////////////////////////////
    // Override Function
    //////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();//得到传过来的bundle
        if (bundle != null) {
            // Reads the id back with getLong; when there are no extras the field stays unset.
            walletExtractId = bundle.getLong("walletExtractId");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setWhiteTheme(aty);
        binding.toolbar.setWhiteTheme();
        binding.toolbar.getToolbar().setTitle("");
        // The title starts blank and getData replaces it once the status is known.
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WalletWithdrawMoneyStatusActivity.this.finish();
            }
        });
        binding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCopyClick();
            }
        });
        // The request uses walletExtractId, so it relies on initData having read the id already.
        getData();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // 常用方法
    //////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void setRootView() {
        binding = WalletWithdrawMoneySuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * 复制点击
     */
    private void handleCopyClick() {
        // Copies the text currently on screen, which is the fetched extract number once the record
        // has loaded.
        Utils.copy(binding.tvOrderNumber.getText().toString());
        ViewInject.toast("复制成功");
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // 网络请求
    //////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 获取提现记录
     */
    public void getData() {
        WalletRequest.getInstance().getWalletExtractRecord(aty, walletExtractId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // On failure the state layout shows the error message.
                setErrorUI(binding.el, strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }
                // The overlay is dismissed before parsing, so a response that fails to parse
                // leaves the layout's default texts visible.
                binding.el.dismiss();
                TrainerWalletExtractRecordInfoVO vo = JsonUtils.object(t, TrainerWalletExtractRecordInfoVO.class);
                if (vo != null) {
                    binding.tvApplyTime.setText(vo.getCreateDate());
                    binding.tvSuccessTime.setText(vo.getCompleteDate());
                    binding.tvOrderNumber.setText(vo.getExtractNo());
                    // The account is shown as the head office name with the card's last digits in
                    // full-width brackets.
                    binding.tvWithdrawAccount.setText(vo.getHeadOfficeName() + "（尾号" + vo.getBankLastNo() + "）");
                    // The amount is prefixed with "¥" and formatted by Utils.getDecimal with 2 as
                    // its first argument.
                    binding.tvWithdrawAmount.setText("¥" + Utils.getDecimal(2, vo.getAmount()));
                    // Status -1 means failed, with a red title and a failure icon. Codes 1, 5 and
                    // 6 mean in progress. Any other code, for example 2, counts as success, and
                    // only the toolbar title changes to "提现成功"; the status text and icon keep the
                    // layout's defaults.
                    if (vo.getExtractStatus() == -1) {//提现失败
                        binding.tvStatusTitle.setText("提现失败");
                        binding.toolbar.getToolbar().setTitle("提现失败");
                        binding.tvStatusTitle.setTextColor(aty.getResources().getColor(R.color.colorRed));
                        binding.ivStatus.setImageResource(R.mipmap.ic_withdraw_fail);
                    } else if (vo.getExtractStatus() == 1 || vo.getExtractStatus() == 5 || vo.getExtractStatus() == 6) {//提现中
                        binding.tvStatusTitle.setText("提现中");
                        binding.toolbar.getToolbar().setTitle("提现中");
                        binding.ivStatus.setImageResource(R.mipmap.ic_withdrawing);
                    } else {//提现成功
                        binding.toolbar.getToolbar().setTitle("提现成功");
                    }
                }
            }
        });
    }


}
