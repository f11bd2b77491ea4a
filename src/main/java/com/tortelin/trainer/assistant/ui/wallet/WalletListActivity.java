/*
 * Shows the trainer's wallet: a header with balance, withdraw and unposted-amount controls loaded
 * by getData on every resume, plus a month-grouped list of transactions loaded by getWalletDetail.
 * The list is paged with a trade-id cursor in two directions: load-more appends older records and
 * pull-to-refresh prepends newer ones, and both merge the response into datas by month. A tab
 * change, a picked month or a RefreshWalletEvent clears datas and reloads from an empty cursor. A
 * floating month header tracks the first visible group and is hidden while the list sits at its
 * top. A sequence counter drops stale detail responses, and a withdraw tap first checks identity
 * and face-auth requirements with the server.
 */
package com.tortelin.trainer.assistant.ui.wallet;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.wallet.WalletListAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.WalletListBinding;
import com.tortelin.trainer.assistant.domain.wallet.TrainerWalletBaseInfoVO;
import com.tortelin.trainer.assistant.domain.wallet.TrainerWalletDetailGroupVO;
import com.tortelin.trainer.assistant.domain.wallet.TrainerWalletDetailVO;
import com.tortelin.trainer.assistant.domain.wallet.TrainerWalletExtractCheckResultVO;
import com.tortelin.trainer.assistant.domain.wallet.TrainerWalletLcAuthUrlVO;
import com.tortelin.trainer.assistant.events.wallet.RefreshWalletEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.WalletRequest;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomLoadMoreView;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Holds the paging state (flowType, queryMonth, currTradeId, upQuery) that getWalletDetail reads
 * on each call, and the list data that its callbacks rewrite.
 */
public class WalletListActivity extends BaseActivity {
    private WalletListBinding binding;
    /**
     * Tab titles in tab order, meaning all, income and expense; the position of each maps to
     * flowType in onTabSelected.
     */
    String[] titles = new String[]{"全部", "收入", "支出"};
    TimePickerView pvTime;

    TrainerWalletBaseInfoVO trainerWalletBaseInfoVO;

    TrainerWalletDetailVO detailVO;

    WalletListAdapter mAdapter;
    List<TrainerWalletDetailGroupVO> datas = new ArrayList<>();
    /**
     * Flow filter sent to the server: null for the first tab, 1 for the second and 2 for the
     * third.
     */
    Integer flowType;
    /**
     * Month being queried, formatted "yyyy-MM"; it starts as the current month and changes through
     * the time picker or a RefreshWalletEvent.
     */
    String queryMonth;
    /**
     * Paging cursor: the trade id of the newest or oldest loaded item, recomputed by
     * getWalletDetail before each request and null when nothing is loaded.
     */
    String currTradeId;
    /**
     * Cleared once a pull-to-refresh request comes back empty so further pulls send no request;
     * each downward request sets it again.
     */
    boolean hasMoreUpQueryData = true;
    /**
     * Direction of the next request: true for pull-to-refresh (newer records), false for load-more
     * or a fresh reload.
     */
    boolean upQuery;
    /**
     * Counts detail requests. A response to any but the latest is dropped, so one sent before a
     * tab, month or paging direction change cannot merge into the list that replaced it.
     */
    int detailSeq;

    /**
     * Builds a year-and-month-only picker; on confirm it replaces the list with a fresh load of
     * the chosen month, keeping the current tab filter.
     */
    private void initTimePicker() {
        pvTime = new TimePickerBuilder(aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Months after now are rejected with a toast and leave the current query
                // untouched.
                if (date.getTime() > System.currentTimeMillis()) {
                    ViewInject.toastError("不允许大于当前时间");
                    return;
                }
                queryMonth = DateUtils.timestamp2Str(date.getTime(), "yyyy-MM");
                binding.vWalletHeader.tvDate.setText(queryMonth);
                upQuery = false;
                // Clearing datas before the request makes getWalletDetail compute a null cursor,
                // so the new month loads from its start.
                datas.clear();
                mAdapter.setNewData(datas);
                binding.elList.setErrorType(EmptyLayout.NETWORK_LOADING);
                mAdapter.setEnableLoadMore(true);
                getWalletDetail();
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                //时间选择的改变回调
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.colorFont1))
                .setCancelText("取消")
                .setSubmitColor(getResources().getColor(R.color.colorBlue))
                .build();
    }


    /**
     * Each tab gets the custom tab_item_wallet view so isSelectedTab can restyle its title and
     * underline.
     */
    private void initTab() {
        for (int i = 0; i < titles.length; i++) {
            View view = View.inflate(aty, R.layout.tab_item_wallet, null);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setText(titles[i]);
            binding.tl.addTab(binding.tl.newTab().setCustomView(view));
        }
    }

    /**
     * Selected tabs get the darker colour, 16sp text and a visible underline; others get the
     * lighter colour, 12sp and no underline. Tabs without a custom view are left alone.
     */
    private void isSelectedTab(TabLayout.Tab tab, boolean selected) {
        View view = tab.getCustomView();
        if (view != null) {
            TextView tvTitle = view.findViewById(R.id.tv_title);
            View vLine = view.findViewById(R.id.v_line);
            if (selected) {
                tvTitle.setTextColor(aty.getResources().getColor(R.color.colorFont1));
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                vLine.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setTextColor(aty.getResources().getColor(R.color.colorFont2));
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                vLine.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Registration is paired with the unregister in onDestroy; onEvent receives
        // RefreshWalletEvent while this screen is alive.
        EventBus.getDefault().register(this);
        binding.toolbar.setBlackTheme();
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aty.finish();
            }
        });
        binding.toolbar.getToolbar().setTitle("钱包");
        initTimePicker();
        initTab();
        binding.tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                isSelectedTab(tab, true);
                // Position to filter: 0 gives null (no filter), 1 gives 1, and 2 gives 2.
                flowType = tab.getPosition() == 0 ? null : tab.getPosition() == 1 ? 1 : 2;
                currTradeId = null;
                upQuery = false;
                datas.clear();
                mAdapter.setNewData(datas);
                binding.elList.setErrorType(EmptyLayout.NETWORK_LOADING);
                mAdapter.setEnableLoadMore(true);
                getWalletDetail();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                isSelectedTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                isSelectedTab(tab, true);
            }
        });
        // The first addTab in initTab already selected tab 0, so this fires onTabReselected, which
        // only styles the tab. onTabSelected uses mAdapter, which is created on the next line, so
        // it is not run here; the initial load comes from the getWalletDetail call further down.
        binding.tl.getTabAt(0).select();
        mAdapter = new WalletListAdapter(datas);
        binding.rv.setLayoutManager(new LinearLayoutManager(aty));
        binding.rv.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setEnableLoadMore(true);
        // Load-more fetches older records. With nothing loaded there is no oldest cursor, so it
        // ends paging instead of sending a request.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (datas == null || datas.isEmpty()) {
                    mAdapter.loadMoreEnd(true);
                    return;
                }
                upQuery = false;
                getWalletDetail();
            }
        }, binding.rv);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a stale adapter position before reading the group's month.
                if (position < 0 || position >= mAdapter.getData().size()) {
                    return;
                }
                try {
                    // Opens the picker preset to the tapped group's month; a month string that
                    // fails to parse is caught and the picker is not shown.
                    pvTime.setDate(DateUtils.str2Calendar(mAdapter.getData().get(position).getDetailMonth(), "yyyy-MM"));
                    pvTime.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Both callbacks refresh the floating header text from the first visible group and decide
        // its visibility; the idle callback repeats the work once scrolling settles.
        binding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateDateText();
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int firstPos = layoutManager.findFirstVisibleItemPosition();
                    int firstComPos = layoutManager.findFirstCompletelyVisibleItemPosition();
                    // At top means item 0 is fully visible, or item 0 is laid out with its top
                    // edge exactly at the list's top.
                    boolean atTop = firstComPos == 0 || (firstPos == 0 && layoutManager.findViewByPosition(0) != null && layoutManager.findViewByPosition(0).getTop() == 0);

                    // The floating month header is hidden while the list sits at its top
                    if (atTop) {
                        binding.vWalletHeader.getRoot().setVisibility(View.GONE);
                    } else {
                        binding.vWalletHeader.getRoot().setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateDateText();
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        int firstPos = layoutManager.findFirstVisibleItemPosition();
                        int firstComPos = layoutManager.findFirstCompletelyVisibleItemPosition();
                        boolean atTop = firstComPos == 0 || (firstPos == 0 && layoutManager.findViewByPosition(0) != null && layoutManager.findViewByPosition(0).getTop() == 0);

                        if (atTop) {
                            binding.vWalletHeader.getRoot().setVisibility(View.GONE);
                        } else {
                            binding.vWalletHeader.getRoot().setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        // Pull-to-refresh requests records newer than the first loaded item.
        binding.srfList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After an empty upward response no more newer records are expected, so the
                // spinner is stopped without a request.
                if (!hasMoreUpQueryData) {
                    binding.srfList.setRefreshing(false);
                    return;
                }
                upQuery = true;
                getWalletDetail();
            }
        });
        // Initial load: the current month with flowType still null, which matches the preselected
        // first tab.
        queryMonth = DateUtils.getNowTime("yyyy-MM");
        binding.vWalletHeader.tvDate.setText(queryMonth);
        updateDateText();
        getWalletDetail();
        // Hidden at start because the list begins at its top.
        binding.vWalletHeader.getRoot().setVisibility(View.GONE);

        binding.tvWithdrawMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClick(view.getId());
            }
        });
        binding.tvWithdrawing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClick(view.getId());
            }
        });
        binding.vWalletHeader.vDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClick(view.getId());
            }
        });
        binding.tvUnposted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClick(view.getId());
            }
        });
        binding.ivUnposted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClick(view.getId());
            }
        });
        binding.tvUnpostedAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClick(view.getId());
            }
        });
        binding.ivUnpostedArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClick(view.getId());
            }
        });
        binding.llFine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClick(view.getId());
            }
        });
    }

    /**
     * Copies the month and income/expense totals of the first visible group into the floating
     * header. It locks the same monitor as the detail success handler, which rewrites datas.
     */
    private void updateDateText() {
        synchronized (this) {
            if (datas != null && !datas.isEmpty() && binding.rv != null) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rv.getLayoutManager();
                if (layoutManager != null) {
                    int firstPos = layoutManager.findFirstVisibleItemPosition();
                    // Adapter position is used directly as an index into datas; out-of-range or -1
                    // positions leave the header unchanged.
                    if (firstPos != -1 && firstPos < datas.size()) {
                        TrainerWalletDetailGroupVO trainerWalletDetailGroupVO = datas.get(firstPos);
                        if (trainerWalletDetailGroupVO != null) {
                            binding.vWalletHeader.tvDate.setText(trainerWalletDetailGroupVO.getDetailMonth());
                            binding.vWalletHeader.tvRevenueAndExpenses.setText("收入¥" + trainerWalletDetailGroupVO.getReceivedAmount() + "  支出¥" + trainerWalletDetailGroupVO.getExpenditureAmount());
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps clicks on the header controls to actions; ids not listed do nothing.
     */
    private void handleClick(int id) {
        switch (id) {
            case R.id.tv_withdraw_money:
                walletExtractCheck();
                break;
            case R.id.tv_withdrawing:
                // Relies on trainerWalletBaseInfoVO already loaded by getData, which also decides
                // whether this button is visible.
                WalletWithdrawMoneyStatusActivity.getNewInstance(aty, trainerWalletBaseInfoVO.getWalletExtractId());
                break;
            case R.id.v_date:
                // The picker opens at the month currently shown in the floating header.
                pvTime.setDate(DateUtils.str2Calendar(binding.vWalletHeader.tvDate.getText().toString(), "yyyy-MM"));
                pvTime.show();
                break;
            case R.id.iv_unposted:
            case R.id.tv_unposted:
                UIHelper.create().getRecordDialog(aty, trainerWalletBaseInfoVO.getRecordTitle(), trainerWalletBaseInfoVO.getRecordDesc(), null, null);
                break;
            case R.id.tv_unposted_amount:
            case R.id.iv_unposted_arrow:
                showActivity(aty, WalletNoRecordActivity.class);
                break;
        }
    }

    /**
     * Asks the server whether a withdrawal may start, with a progress dialog shown until the reply
     * arrives.
     */
    private void walletExtractCheck() {
        showProgressDialog();
        WalletRequest.getInstance().walletExtractCheck(aty, new HttpCallBack() {

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) return;
                dialogDismiss();
                TrainerWalletExtractCheckResultVO trainerWalletExtractCheckResultVO = JsonUtils.object(t, TrainerWalletExtractCheckResultVO.class);
                // Checks run in order: missing identity info leads to the identity form, then a
                // required face check leads to getLcAuthUrl, otherwise the withdraw screen opens.
                // Each dialog's callback starts its next step.
                if (trainerWalletExtractCheckResultVO.isNeedFullInfo()) {
                    UIHelper.create().getHintDialog3(aty, "请完善身份信息", "根据《支付机构反洗钱和反恐怖融资管理办法》等法律法规，请尽快完善您的个人信息。完善后可正常提现。", "立即完善", "暂不完善", new CallBack() {
                        @Override
                        public void finish(String result) {
                            super.finish(result);
                            showActivity(aty, WalletCompleteIdentityInfoActivity.class);
                        }
                    });
                } else if (trainerWalletExtractCheckResultVO.isNeedAuth()) {
                    UIHelper.create().getHintDialog3(aty, "请完成人脸验证", "为了保障您的账户资金安全，请完成人脸认证。完成后可正常提现。", "立即认证", "暂不认证", new CallBack() {
                        @Override
                        public void finish(String result) {
                            super.finish(result);
                            getLcAuthUrl();
                        }
                    });
                } else {
                    showActivity(aty, WalletWithdrawMoneyActivity.class);
                }
            }
        });
    }

    /**
     * Fetches the face-auth page URL and opens it in WebViewAuthActivity.
     */
    private void getLcAuthUrl() {
        showProgressDialog();
        WalletRequest.getInstance().getLcAuthUrl(aty, new HttpCallBack() {

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) return;
                dialogDismiss();
                TrainerWalletLcAuthUrlVO trainerWalletLcAuthUrlVO = JsonUtils.object(t, TrainerWalletLcAuthUrlVO.class);
                WebViewAuthActivity.getNewInstance(aty, "人脸认证", trainerWalletLcAuthUrlVO.getLcAuthUrl(), true);
            }
        });
    }

    /**
     * Resets to the current month and reloads from an empty cursor; the selected tab's flowType is
     * kept.
     */
    @Subscribe
    public void onEvent(RefreshWalletEvent event) {
        queryMonth = DateUtils.getNowTime("yyyy-MM");
        binding.vWalletHeader.tvDate.setText(queryMonth);
        upQuery = false;
        datas.clear();
        mAdapter.setNewData(datas);
        binding.elList.setErrorType(EmptyLayout.NETWORK_LOADING);
        mAdapter.setEnableLoadMore(true);
        getWalletDetail();
    }

    /**
     * Computes the cursor for the current direction, sends the detail request and merges the
     * response into datas by month. The month, filter, cursor and direction are sent together.
     */
    public void getWalletDetail() {
        // Pull-to-refresh pages from the newest loaded item, load-more from the oldest one
        if (upQuery) {
            if (datas.size() > 0 && datas.get(0).getItemList().size() > 0) {
                currTradeId = datas.get(0).getItemList().get(0).getTradeId();
            } else {
                currTradeId = null;
            }
        } else {
            // A downward query resets the flag so a later pull-to-refresh is allowed again until
            // an upward query returns empty.
            hasMoreUpQueryData = true;
            if (datas.size() > 0 && datas.get(datas.size() - 1).getItemList().size() > 0) {
                // The cursor is the last item of the last group, the oldest loaded record. With
                // groups A and B where B holds items b1 and b2, it is b2's trade id.
                currTradeId = datas.get(datas.size() - 1).getItemList().get(datas.get(datas.size() - 1).getItemList().size() - 1).getTradeId();
            } else {
                currTradeId = null;
            }
        }
        // Each call bumps the counter; its callbacks compare their captured value to the current
        // one and ignore a reply once a newer request has been sent.
        final int seq = ++detailSeq;
        WalletRequest.getInstance().getWalletDetail(aty, queryMonth, flowType, currTradeId, upQuery, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Replies for a finishing activity or a superseded request are discarded before
                // they touch datas.
                if (isFinishing() || seq != detailSeq) return;
                synchronized (WalletListActivity.this) {
                    detailVO = JsonUtils.object(t, TrainerWalletDetailVO.class);
                    // An empty or unparsable response turns off pull-to-refresh paging, and a
                    // downward one load-more too.
                    if (detailVO == null || detailVO.getDataGroupList() == null || detailVO.getDataGroupList().isEmpty()) {
                        // An empty downward reply also disables load-more, so scrolling to the
                        // bottom stops sending requests.
                        hasMoreUpQueryData = false;
                        if (!upQuery) mAdapter.setEnableLoadMore(false);
                    } else {
                        List<TrainerWalletDetailGroupVO> groupVOS = new ArrayList<>();
                        if (upQuery) {
                            // Newer groups go first; existing months already returned are skipped
                            groupVOS.addAll(detailVO.getDataGroupList());
                            // Example: loaded months [B, C] and a reply [A, B] give [A, B, C],
                            // where B is the reply's group and the old B, with its items, is
                            // dropped.
                            for (TrainerWalletDetailGroupVO trainerWalletDetailGroupVO : datas) {
                                boolean canRemove = false;
                                for (TrainerWalletDetailGroupVO model : groupVOS) {
                                    if (trainerWalletDetailGroupVO.getDetailMonth().equals(model.getDetailMonth())) {
                                        canRemove = true;
                                        break;
                                    }
                                }
                                if (!canRemove) {
                                    groupVOS.add(trainerWalletDetailGroupVO);
                                }
                            }
                        } else {
                            // Older items are appended, merging into an existing month group
                            groupVOS.addAll(datas);
                            // Example: loaded months [A, B] and a reply [B, C] give [A, B, C],
                            // with the reply's B items appended after the old B items.
                            for (TrainerWalletDetailGroupVO trainerWalletDetailGroupVO : detailVO.getDataGroupList()) {
                                boolean canAdd = false;
                                for (TrainerWalletDetailGroupVO model : groupVOS) {
                                    if (model.getDetailMonth().equals(trainerWalletDetailGroupVO.getDetailMonth())) {
                                        canAdd = true;
                                        // Items are added to the existing group object itself,
                                        // which is also the object held in datas.
                                        model.getItemList().addAll(trainerWalletDetailGroupVO.getItemList());
                                        break;
                                    }
                                }
                                if (!canAdd) {
                                    groupVOS.add(trainerWalletDetailGroupVO);
                                }
                            }
                        }

                        // datas is refilled in place rather than replaced, because the adapter was
                        // constructed around this same list.
                        datas.clear();
                        datas.addAll(groupVOS);
                        mAdapter.setNewData(datas);
                        binding.elList.dismiss();

                        // After an upward merge, the list jumps to the newest group after a short
                        // delay and the header is preset to that group's month and totals.
                        if (upQuery) {
                            binding.rv.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rv.getLayoutManager();
                                    if (layoutManager != null) {
                                        layoutManager.scrollToPositionWithOffset(0, 0);
                                    }
                                    binding.vWalletHeader.getRoot().setVisibility(View.GONE);
                                    if (datas != null && !datas.isEmpty()) {
                                        binding.vWalletHeader.tvDate.setText(datas.get(0).getDetailMonth());
                                        binding.vWalletHeader.tvRevenueAndExpenses.setText("收入" + "¥" + datas.get(0).getReceivedAmount() + "  支出" + "¥" + datas.get(0).getExpenditureAmount());
                                    }
                                }
                            }, 300);
                        }
                    }
                    // With no records, the header stays visible so its month selector remains
                    // reachable.
                    if (datas.size() == 0) {
                        binding.vWalletHeader.getRoot().setVisibility(View.VISIBLE);
                    }
                    setNoDataUI(binding.elList, "暂无更多记录", "", datas);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                if (seq != detailSeq) return;
                setErrorUI(binding.elList, strMsg);
            }

            @Override
            public void onFinish() {
                // Stops the pull spinner and the load-more footer for every reply reaching this
                // callback; an upward query with data also scrolls back to the top after a longer
                // delay than the one in onSuccess.
                super.onFinish();
                if (binding.srfList != null) {
                    binding.srfList.setRefreshing(false);
                    mAdapter.loadMoreComplete();
                    // upQuery is read when the reply arrives, so it reflects the latest request's
                    // direction, not necessarily this one's.
                    if (upQuery) {
                        if (datas != null && !datas.isEmpty()) {
                            binding.rv.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    binding.rv.stopScroll();
                                    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rv.getLayoutManager();
                                    if (layoutManager != null) {
                                        layoutManager.scrollToPositionWithOffset(0, 0);
                                    }
                                    binding.vWalletHeader.getRoot().setVisibility(View.GONE);
                                }
                            }, 500);
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads balance, pending-withdrawal state and the unposted total; called from onResume so the
     * header refreshes each time the screen returns.
     */
    public void getData() {
        WalletRequest.getInstance().getWalletBaseInfo(aty, new HttpCallBack() {

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                setErrorUI(binding.el, strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) return;
                // A null parse result is shown as an error in the header area instead of filling
                // the balance views.
                trainerWalletBaseInfoVO = JsonUtils.object(t, TrainerWalletBaseInfoVO.class);
                if (trainerWalletBaseInfoVO != null) {
                    binding.tvAmount.setText("" + trainerWalletBaseInfoVO.getBalance());
                    if (trainerWalletBaseInfoVO.isProcessingExtract()) {
                        binding.tvWithdrawing.setVisibility(View.VISIBLE);
                        binding.tvWithdrawMoney.setVisibility(View.GONE);
                    } else {
                        binding.tvWithdrawing.setVisibility(View.GONE);
                        binding.tvWithdrawMoney.setVisibility(View.VISIBLE);
                    }
                    // Assumes the base info carries a non-null unposted list whose total is shown
                    // as text.
                    binding.tvUnpostedAmount.setText("" + trainerWalletBaseInfoVO.getNotRecordedList().getTotalAmount());
                    binding.el.dismiss();
                } else {
                    setErrorUI(binding.el, "未开通钱包");
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Creates the view binding that every other method uses, and sets it as the content view.
     */
    @Override
    public void setRootView() {
        binding = WalletListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering first means this instance does not receive the event it posts; other
        // registered subscribers do.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new RefreshWalletEvent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }
}
