/*
 * Shows the usage records of one course contract: a summary of total, signed, unsigned and dropped
 * lessons with their amounts, plus a tabbed list of individual records. getNewInstance passes the
 * contract id and number in a Bundle that initData reads back. initWidget builds the tabs and the
 * empty adapter, then starts the request. The parsed response is kept in courseContractUseVO, and
 * sortData rebuilds the visible list from it each time data arrives or the tab changes.
 */
package com.tortelin.trainer.assistant.ui.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.wallet.ContractUseListAdapter;
import com.tortelin.trainer.assistant.databinding.CourseplanContractCostBinding;
import com.tortelin.trainer.assistant.domain.wallet.CourseContractUseItemVO;
import com.tortelin.trainer.assistant.domain.wallet.CourseContractUseVO;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.WalletRequest;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

//合同消耗记录
public class ContractCostActivity extends BaseActivity {
    private CourseplanContractCostBinding binding;
    /**
     * Tab titles in order; a tab's position becomes selectedTab, which sortData maps to 0 = every
     * record, 1 = itemType 1, 2 = itemType -1.
     */
    private String[] mTabTitles = {"全部", "签课", "退课"};
    ContractUseListAdapter mAdapter;
    int selectedTab = 0;
    /**
     * Stays null when the caller passed no id, because initData reads it only if the key exists.
     */
    Long contractId;
    String contractNo;
    /**
     * Last successful response; it stays null until onSuccess runs, which sortData checks before
     * filtering.
     */
    CourseContractUseVO courseContractUseVO;
    /**
     * Lessons neither signed nor dropped, derived in onSuccess and cast to int for display.
     */
    double unReceivedCount;

    public static void getNewInstance(Activity context, Long contractId, String contractNo) {
        Bundle bundle = new Bundle();
        // A Bundle cannot hold a null long, so the key is left out and initData uses containsKey
        // to tell absence from a real id.
        if (null != contractId)
            bundle.putLong("contractId", contractId);
        bundle.putString("contractNo", contractNo);
        ((BaseActivity) context).showActivity(context, ContractCostActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        binding = CourseplanContractCostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("contractId")) {
                contractId = bundle.getLong("contractId");
            }
            contractNo = bundle.getString("contractNo");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setWhiteTheme();
        binding.toolbar.getToolbar().setTitle("消耗记录");
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only the first tab is added as selected, so selectedTab starts at 0 to match it.
        binding.tl.addTab(binding.tl.newTab().setText(mTabTitles[0]), true);
        binding.tl.addTab(binding.tl.newTab().setText(mTabTitles[1]));
        binding.tl.addTab(binding.tl.newTab().setText(mTabTitles[2]));
        binding.tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTab = tab.getPosition();
                sortData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The summary block stays hidden until the request succeeds, so no empty totals appear.
        binding.clTop.setVisibility(View.GONE);
        // The adapter is created empty and before the request, because both onSuccess and sortData
        // write into it.
        mAdapter = new ContractUseListAdapter(null);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(mAdapter);
        getContractUseInfo();
    }

    //数据查询
    public void getContractUseInfo() {
        WalletRequest.getInstance().getContractUseInfo(aty,contractId,contractNo,new HttpCallBack(){

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                setErrorUI(binding.el,strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The reply can arrive after the screen closes; returning here skips work on views
                // that are going away.
                if (isFinishing())
                    return;
                courseContractUseVO= JsonUtils.object(t, CourseContractUseVO.class);
                binding.clTop.setVisibility(View.VISIBLE);
                // Shows every record at first; the sortData call at the end then replaces this
                // with the list for the current tab.
                mAdapter.setNewData(courseContractUseVO.getItemList());
                binding.tvTotalCount.setText("总课时："+courseContractUseVO.getTotalCount().intValue()+"课时");
                binding.tvOriginalUnitPrice.setText("原单："+courseContractUseVO.getTotalAmount()+"元");
                binding.tvRealPay.setText("实付："+courseContractUseVO.getPayAmount()+"元");
                String backStr="";
                int signCount=0;
                int dropCount=0;
                for (CourseContractUseItemVO vo:courseContractUseVO.getItemList()){
                    if (vo.getItemType()==1){
                        signCount+=vo.getNumber();
                    }else {
                        dropCount+=vo.getNumber();
                        if (vo.getRecoveryAmount()>0)
                            backStr="+优惠退还";
                    }


                }
                // Example: total 20, signed 5, dropped 3 gives 20 - 5 - 3 = 12 unsigned lessons.
                unReceivedCount=courseContractUseVO.getTotalCount()-signCount-dropCount;
                binding.tvPosted.setText(new SpanUtils().append(courseContractUseVO.getReceivedAmount() + "")
                        .setForegroundColor(aty.getResources().getColor(R.color.colorBlue))
                        .append("元（" + signCount + "课时" + backStr + "）").setForegroundColor(aty.getResources().getColor(R.color.colorFont15))
                        .create());
                binding.tvUnposted.setText(new SpanUtils().append(courseContractUseVO.getUnReceivedAmount() + "")
                        .setForegroundColor(aty.getResources().getColor(R.color.colorOrange6))
                        .append("元（" + (int)unReceivedCount + "课时）").setForegroundColor(aty.getResources().getColor(R.color.colorFont15))
                        .create());
                binding.tvDropCourse.setText(new SpanUtils().append(courseContractUseVO.getRefundAmount() + "")
                        .setForegroundColor(aty.getResources().getColor(R.color.colorOrange6))
                        .append("元（" + dropCount + "课时）").setForegroundColor(aty.getResources().getColor(R.color.colorFont15))
                        .create());
                // Applies the current tab, so a tab chosen before the data arrived still filters
                // the list.
                sortData();
            }
        });
    }

    //数据筛选
    private void sortData() {
        // A tab change before the response, or a response without items, leaves the list
        // unchanged.
        if (courseContractUseVO==null||courseContractUseVO.getItemList()==null)
            return;
        List<CourseContractUseItemVO> list = new ArrayList<>();
        if (selectedTab == 0) {
            list.addAll(courseContractUseVO.getItemList());
        } else if (selectedTab == 1) {
            for (CourseContractUseItemVO vo : courseContractUseVO.getItemList()) {
                if (vo.getItemType() == 1)
                    list.add(vo);
            }
        } else if (selectedTab == 2) {
            for (CourseContractUseItemVO vo : courseContractUseVO.getItemList()) {
                if (vo.getItemType() == -1)
                    list.add(vo);
            }
        }
        // The filtered copy replaces the adapter data, so courseContractUseVO keeps the full list
        // for later tab switches.
        mAdapter.setNewData(list);
        // Shows the empty state in the error layout when the chosen tab has no records.
        setNoDataUI(binding.el, mAdapter.getData());
    }
}
