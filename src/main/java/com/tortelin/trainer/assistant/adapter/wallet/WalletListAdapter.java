/*
 * Shows wallet history grouped by month. Each group row prints the month with its income and
 * spending totals, and embeds a vertical child list built from that group's entries. Tapping an
 * entry opens the detail screen for it, launched from the activity on top of the activity stack.
 * Taps on the date area go to the host as a child click.
 */
package com.tortelin.trainer.assistant.adapter.wallet;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.wallet.TrainerWalletDetailGroupVO;
import com.tortelin.trainer.assistant.domain.wallet.TrainerWalletDetailItemVO;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.ui.wallet.WalletDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WalletListAdapter extends BaseQuickAdapter<TrainerWalletDetailGroupVO, BaseViewHolder> {

    public WalletListAdapter(List<TrainerWalletDetailGroupVO> data) {
        super(R.layout.wallet_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainerWalletDetailGroupVO item) {
        helper.setText(R.id.tv_date, item.getDetailMonth());
        helper.setText(R.id.tv_revenue_and_expenses, "收入¥" + item.getReceivedAmount()+ "  支出¥" + item.getExpenditureAmount());
        RecyclerView rv = helper.getView(R.id.rv);
        // A new child adapter and layout manager on each bind, so a recycled row shows only this
        // group's entries.
        BaseQuickAdapter<TrainerWalletDetailItemVO, BaseViewHolder> adapter = new WalletListChildAdapter(item.getItemList());
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        helper.addOnClickListener(R.id.v_date);
        // The listener captures this bind's item, so position indexes the same list the child
        // adapter was given.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The launch context is the top activity from the stack rather than mContext.
                WalletDetailActivity.getNewInstance(KJActivityStack.create().topActivity(), item.getItemList().get(position));
            }
        });
    }
}
