/*
 * Lists bank branches as checkbox rows. Only the row whose adapter position equals the stored
 * selection is checked, and the divider under the last row is hidden.
 */
package com.tortelin.trainer.assistant.adapter.wallet;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.wallet.LcBankBranchInfoVO;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BankListAdapter extends BaseQuickAdapter<LcBankBranchInfoVO, BaseViewHolder> {

    /**
     * -1 means nothing is selected, since no adapter position is negative.
     */
    int selectPosition = -1;

    public BankListAdapter(List<LcBankBranchInfoVO> data) {
        super(R.layout.bank_list_item, data);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // A full refresh rebinds every row, so the old row is unchecked as well as the new one
        // checked.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LcBankBranchInfoVO item) {
        helper.setText(R.id.tv_name, item.getBranchName());

        if (selectPosition == helper.getAdapterPosition()) {
            helper.setImageResource(R.id.iv_check, R.mipmap.ic_checkbox_true);
        } else {
            helper.setImageResource(R.id.iv_check, R.mipmap.ic_checkbox_false);
        }

        // Last row test: with 5 items, position 4 gives 4 + 1 == 5, so that row's divider is
        // hidden.
        if (helper.getAdapterPosition() + 1 == getItemCount()) {
            helper.setVisible(R.id.v_line, false);
        } else {
            helper.setVisible(R.id.v_line, true);
        }
    }
}
