/*
 * Shows the details of one wallet transaction that the caller passes in as a parcelable item.
 * getNewInstance packs the item under the "detailItemVO" key, and initData reads it back from the
 * intent extras to fill the bound views, choosing a signed amount and which rows to hide from the
 * trade type. initWidget sets up the toolbar and the "view details" link. That link sends the same
 * stored item's withdrawal id to the withdrawal status page, so the item field is shared between
 * filling the data and handling the click.
 */
package com.tortelin.trainer.assistant.ui.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.WalletDetailBinding;
import com.tortelin.trainer.assistant.domain.wallet.TrainerWalletDetailItemVO;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIStatusBarHelper;

public class WalletDetailActivity extends BaseActivity {

    /**
     * 启动Activity
     *
     * @param at
     * @param vo  参数
     */
    public static void getNewInstance(Activity at, TrainerWalletDetailItemVO vo) {
        // The key "detailItemVO" must match the one initData reads back, and the caller must be a
        // BaseActivity for the cast below to work.
        Bundle bundle = new Bundle();
        bundle.putParcelable("detailItemVO", vo);
        ((BaseActivity) at).showActivity(at, WalletDetailActivity.class, bundle);
    }

    /**
     * Inflated in setRootView; initData and initWidget both write to its views, so it must exist
     * before either of them runs.
     */
    private WalletDetailBinding binding;

    ///////////////////////////////////////////////////////////////////////////
    /// 从上一个页面接收的参数
    ///////////////////////////////////////////////////////////////////////////

    TrainerWalletDetailItemVO detailItemVO;

    //////////////////////////////////////////////////////////////////////////////////////////////
    // Override Function
    //////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();//得到传过来的bundle
        if (bundle != null) {
            // Restores the item parcelled by getNewInstance; when there are no extras the field is
            // left unset.
            detailItemVO = bundle.getParcelable("detailItemVO");
        }

        //提现显示支出金额，其他显示收入金额
        if (detailItemVO.getTradeTypeStr().contains("提现")) {
            // Withdrawals show the total as money going out: a total of 100 is shown as "-100".
            binding.tvAmount.setText("-" + detailItemVO.getTotalAmount());
        } else {
            //隐藏部分信息
            binding.vLine.setVisibility(View.GONE);
            // Other trade types hide the divider and the "see detail" row, so only withdrawals can
            // open the status page.
            binding.llSeeDetail.setVisibility(View.GONE);
            // Income shows the received amount rather than the total: 98.5 is shown as "+98.5".
            binding.tvAmount.setText("+" + detailItemVO.getReceivedAmount());
        }

        //非交易类型或无手续费时隐藏手续费信息
        if (detailItemVO.getTradeType() != 1 || detailItemVO.getTotalFeeAmount() == null) {
            binding.llRateAmount.setVisibility(View.GONE);
        }

        binding.tvPaymentType.setText(detailItemVO.getFlowTypeStr());
        binding.tvTransactionCategory.setText(detailItemVO.getTradeTypeStr());
        binding.tvTransactionNumber.setText(detailItemVO.getTradeNo());
        binding.tvTransactionTime.setText(detailItemVO.getTradeTime());
        binding.tvTransactionDetail.setText(detailItemVO.getDetail());
        binding.tvTransactionType.setText(detailItemVO.getTitle());

        // The fee text is set even when its row was hidden above; a null fee becomes "null元"
        // through string concatenation, but only inside the hidden row.
        binding.tvTransactionRateAmount.setText(detailItemVO.getTotalFeeAmount() + "元");

        binding.tvTransactionAmountAfter.setText(detailItemVO.getAmountAfter() + "元");

    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setWhiteTheme(aty);
        binding.toolbar.setWhiteTheme();
        binding.toolbar.getToolbar().setTitle("详情");
        // pageTitle is read back from the toolbar, so it always matches the title just set.
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WalletDetailActivity.this.finish();
            }
        });
        binding.tvViewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // 常用方法
    //////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void setRootView() {
        binding = WalletDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * 点击事件
     */
    private void handleClick(int id) {
        // The only view routed here is tvViewDetails. It opens the status page for this item's
        // withdrawal id.
        if (id == R.id.tv_view_details) {//查看详情
            WalletWithdrawMoneyStatusActivity.getNewInstance(aty, detailItemVO.getWalletExtractId());
        }
    }

}
