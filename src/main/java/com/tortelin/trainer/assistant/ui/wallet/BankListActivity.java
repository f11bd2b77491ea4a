/*
 * Lets the user search and pick a bank branch in one city, then hands the choice back through
 * EventBus. Results are loaded page by page with a cursor: each request sends the branch code of
 * the last loaded item, or null for the first page, and appends what comes back to banks. A new
 * search clears the list and the selection and bumps searchGen, and callbacks from older requests
 * compare their captured number with it and drop themselves. Confirm posts a SelectBankEvent for
 * the selected row and closes the page.
 */
package com.tortelin.trainer.assistant.ui.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.adapter.wallet.BankListAdapter;
import com.tortelin.trainer.assistant.databinding.BankListBinding;
import com.tortelin.trainer.assistant.domain.wallet.LcBankBranchInfoVO;
import com.tortelin.trainer.assistant.domain.wallet.LcBankBranchListVO;
import com.tortelin.trainer.assistant.events.wallet.SelectBankEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.WalletRequest;
import com.tortelin.trainer.assistant.utils.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BankListActivity extends BaseActivity {

    private BankListBinding binding;
    List<LcBankBranchInfoVO> banks = new ArrayList<>();
    BankListAdapter mAdapter;
    String cityCode;
    LcBankBranchListVO lcBankBranchListVO;
    String currBranchCode;
    /**
     * A counter that each new search increments. A request records its value when sent, and its
     * callbacks are ignored once a newer search has started. For example, if a request is sent at
     * 0 and the user searches again, the counter becomes 1, so the late reply is dropped.
     */
    int searchGen;

    public static void getNewInstance(Activity aty, String cityCode) {
        Bundle bundle = new Bundle();
        bundle.putString("cityCode", cityCode);
        ((BaseActivity) aty).showActivity(aty, BankListActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        binding = BankListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            cityCode = bundle.getString("cityCode");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setTitle("请选择银行");
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The empty-state view starts hidden. setNoDataUI decides its visibility after each
        // current request finishes.
        binding.el.dismiss();
        mAdapter = new BankListAdapter(null);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(mAdapter);

        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getLcBankBranchList();
            }
        }, binding.rvList);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap only records the position. Nothing is sent until the confirm button is
                // pressed.
                mAdapter.setSelectPosition(position);
            }
        });

        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The order matters here. Load-more is turned back on in case an earlier
                    // search reached its end, the counter is bumped before the list is cleared,
                    // and the selection is reset to -1 so it cannot point into the old results.
                    mAdapter.setEnableLoadMore(true);
                    searchGen++;
                    banks.clear();
                    mAdapter.setSelectPosition(-1);
                    mAdapter.setNewData(banks);
                    getLcBankBranchList();
                    KeyboardUtils.hideSoftInput(binding.edtSearch);
                    return true;
                }
                return false;
            }
        });

        binding.edtSearch.requestFocus();
        KeyboardUtils.showSoftInput(binding.edtSearch);
        binding.tvConfirm.setOnClickListener(v -> onViewClicked());
        getLcBankBranchList();
    }

    /**
     * 获取银行列表
     */
    public void getLcBankBranchList() {
        // Works as the paging cursor. An empty list sends null, which asks for the first page, and
        // otherwise the last branch code already shown asks for the items after it.
        if (banks.size() > 0) {
            currBranchCode = banks.get(banks.size() - 1).getBranchCode();
        } else {
            currBranchCode = null;
        }
        // Captured so that both callbacks can tell whether a newer search has replaced this
        // request.
        final int gen = searchGen;
        WalletRequest.getInstance().getLcBankBranchList(aty, cityCode
                , binding.edtSearch.getText().toString().trim()
                , currBranchCode, new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (gen != searchGen) {
                            return;
                        }
                        setNoDataUI(binding.el, banks);
                        if (mAdapter != null) {
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onSuccess(String content) {
                        super.onSuccess(content);
                        // Results from a replaced search are never appended, so the list holds
                        // only items for the current query.
                        if (aty.isFinishing() || gen != searchGen) {
                            return;
                        }
                        lcBankBranchListVO = JsonUtils.object(content, LcBankBranchListVO.class);
                        // An empty or unreadable page stops further load-more requests. A
                        // non-empty page is appended, and the whole list is pushed to the adapter
                        // again.
                        if (lcBankBranchListVO != null && lcBankBranchListVO.getBranchList().size() != 0) {
                            banks.addAll(lcBankBranchListVO.getBranchList());
                            mAdapter.setNewData(banks);
                        } else {
                            mAdapter.setEnableLoadMore(false);
                        }
                    }
                });
    }

    public void onViewClicked() {
        // -1 is the no-selection value set on each new search, so confirming without tapping a row
        // only shows an error.
        if (mAdapter.getSelectPosition() == -1) {
            ViewInject.toastError("请选择银行");
            return;
        }
        EventBus.getDefault().post(new SelectBankEvent(mAdapter.getItem(mAdapter.getSelectPosition())));
        aty.finish();
    }
}
