/*
 * Lists amounts that are not yet credited and shows their total, loaded from one wallet base-info
 * request. initWidget attaches an empty adapter and then calls getWalletBaseInfo. On success, that
 * call stores the parsed response in trainerWalletBaseInfoVO, shows the total, and either fills
 * the list or shows the empty state. The rule icon and rule text both open a dialog built from the
 * title and description in that stored response, so they depend on the request having succeeded.
 * Tapping a row opens the contract cost page for that row's first business parameter.
 */
package com.tortelin.trainer.assistant.ui.wallet;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.wallet.WalletNoRecordListAdapter;
import com.tortelin.trainer.assistant.databinding.WalletNoRecordBinding;
import com.tortelin.trainer.assistant.domain.wallet.TrainerWalletBaseInfoVO;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.WalletRequest;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class WalletNoRecordActivity extends BaseActivity {

    private WalletNoRecordBinding binding;

    ///////////////////////////////////////////////////////////////////////////
    /// 业务上使用的全局变量
    ///////////////////////////////////////////////////////////////////////////

    TrainerWalletBaseInfoVO trainerWalletBaseInfoVO;

    /// 适配器
    WalletNoRecordListAdapter mAdapter;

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
        binding.toolbar.getToolbar().setTitle("未入账");
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WalletNoRecordActivity.this.finish();
            }
        });
        // Created with no data; rows arrive later through setNewData when the request succeeds.
        mAdapter = new WalletNoRecordListAdapter(null);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's getBizParam1 value is passed as the first argument, and an
                // empty string as the second.
                ContractCostActivity.getNewInstance(WalletNoRecordActivity.this.aty, mAdapter.getItem(position).getBizParam1(),"");
            }
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(mAdapter);
        binding.tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rule text and the rule icon share one handler, which checks for both ids.
                handleRuleClick(v.getId());
            }
        });
        binding.ivRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleRuleClick(v.getId());
            }
        });
        // The request is sent only after the adapter is attached, because onSuccess writes into
        // that adapter.
        getWalletBaseInfo();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // 常用方法
    //////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void setRootView() {
        binding = WalletNoRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * 规则点击事件
     */
    private void handleRuleClick(int id) {
        if (id == R.id.iv_rule || id == R.id.tv_rule) {//查看规则
            UIHelper.create().getRecordDialog(aty, trainerWalletBaseInfoVO.getRecordTitle(), trainerWalletBaseInfoVO.getRecordDesc(), null, null);
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // 网络请求
    //////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 未入账-基础信息
     */
    public void getWalletBaseInfo() {
        WalletRequest.getInstance().getWalletBaseInfo(aty, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // On failure the state layout shows the message returned with the error.
                setErrorUI(binding.el, strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Skips all view updates if the page is already closing when the response arrives.
                if (isFinishing()) {
                    return;
                }
                trainerWalletBaseInfoVO = JsonUtils.object(t, TrainerWalletBaseInfoVO.class);
                if (trainerWalletBaseInfoVO != null) {
                    // The total is turned into text by concatenating it with an empty string.
                    binding.tvTotalAmount.setText(trainerWalletBaseInfoVO.getNotRecordedList().getTotalAmount() + "");
                    // A parsed response with 0 items shows the no-data state. With 3 items the
                    // adapter gets 3 rows and the state overlay is dismissed.
                    if (trainerWalletBaseInfoVO.getNotRecordedList().getItemList().size() == 0) {
                        setNoDataUI(binding.el, null);
                    } else {
                        mAdapter.setNewData(trainerWalletBaseInfoVO.getNotRecordedList().getItemList());
                        binding.el.dismiss();
                    }
                } else {
                    // A response that fails to parse into the value object shows the error state
                    // with a fixed "no data" message.
                    setErrorUI(binding.el, "暂无数据");
                }
            }
        });
    }

}
