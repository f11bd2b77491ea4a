/*
 * Lists invite records under two tabs, everyone invited and those who bought. initData sets up the
 * adapter with an empty view and loads the records once. Both tabs read from the same
 * InviteRecordList, so switching tabs only swaps which of its two lists the adapter shows, with no
 * new request. The selected tab is tracked only by whether the vInvitedNumLine underline is
 * visible.
 */
package com.tortelin.trainer.assistant.ui.invite;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.invite.InviteListAdapter;
import com.tortelin.trainer.assistant.databinding.InviteListBinding;
import com.tortelin.trainer.assistant.domain.invite.InviteRecordList;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.InviteRequest;
import com.tortelin.trainer.assistant.ui.marketing.MarketingGoodsListActivity;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

//邀请记录
public class InviteListActivity extends BaseActivity {
    CustomToolBar toolbar;
    TextView tvScore;
    TextView tvInvitedNum;
    View vInvitedNumLine;
    TextView tvBuyNum;
    View vBuyNumLine;
    RecyclerView rv;

    InviteRecordList inviteRecordList;
    private EmptyLayout mEmptyLayout;
    InviteListAdapter mAdapter;
    private InviteListBinding binding;

    @Override
    public void setRootView() {
        binding = InviteListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        tvScore = binding.tvScore;
        tvInvitedNum = binding.tvInvitedNum;
        vInvitedNumLine = binding.vInvitedNumLine;
        tvBuyNum = binding.tvBuyNum;
        vBuyNumLine = binding.vBuyNumLine;
        rv = binding.rv;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        toolbar.getToolbar().setTitle("邀请列表");
        pageTitle = toolbar.getToolbar().getTitle().toString();
    }

    @Override
    public void initData() {
        super.initData();
        mEmptyLayout = new EmptyLayout(this);
        // The adapter starts with no data, so the empty layout covers the list until records
        // arrive.
        mAdapter = new InviteListAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        mAdapter.setEmptyView(mEmptyLayout);

        initClickListeners();
        getData();
    }

    private void initClickListeners() {
        binding.tvGoToShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.tvInvitedNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.tvBuyNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
    }

    //邀请记录列表
    private void getData() {
        InviteRequest.getInstance().getInviteRecordsList(aty, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // The empty state is checked against the adapter's current data, not the parsed
                // response, so it reflects whichever tab's list was last set.
                setNoDataUI(mEmptyLayout, mAdapter.getData());
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (toolbar == null)
                    return;
                inviteRecordList = JsonUtils.object(t, InviteRecordList.class);
                // The tab labels carry the list sizes; for example, 3 invitees of whom 1 bought
                // give "已邀请 3" and "已购买 1".
                tvInvitedNum.setText("已邀请 " + inviteRecordList.getInvitee().size());
                tvBuyNum.setText("已购买 " + inviteRecordList.getInviteeToBuy().size());
                // Uses the underline to tell which tab is active, so a tab chosen before the
                // response arrived still gets its matching list.
                if (vInvitedNumLine.getVisibility() == View.VISIBLE) {
                    mAdapter.setNewData(inviteRecordList.getInvitee());
                } else {
                    mAdapter.setNewData(inviteRecordList.getInviteeToBuy());
                }
                // Adding the points to an empty string turns them into text for tvScore.
                tvScore.setText(inviteRecordList.getInvitePoints() + "");
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_to_shop:
                showActivity(aty, MarketingGoodsListActivity.class);
                break;
            // The chosen tab gets blue text and a visible underline, and the other tab gets
            // colorFont1 text and a hidden underline.
            case R.id.tv_invited_num:
                tvInvitedNum.setTextColor(getResources().getColor(R.color.colorBlue));
                vInvitedNumLine.setVisibility(View.VISIBLE);

                tvBuyNum.setTextColor(getResources().getColor(R.color.colorFont1));
                vBuyNumLine.setVisibility(View.GONE);

                // Tabs can be tapped before the response arrives; until then only the tab styling
                // changes, and onSuccess later fills the list for the chosen tab.
                if (inviteRecordList != null)
                    mAdapter.setNewData(inviteRecordList.getInvitee());
                break;
            case R.id.tv_buy_num:
                tvInvitedNum.setTextColor(getResources().getColor(R.color.colorFont1));
                vInvitedNumLine.setVisibility(View.GONE);

                tvBuyNum.setTextColor(getResources().getColor(R.color.colorBlue));
                vBuyNumLine.setVisibility(View.VISIBLE);

                if (inviteRecordList != null)
                    mAdapter.setNewData(inviteRecordList.getInviteeToBuy());
                break;
        }
    }
}
