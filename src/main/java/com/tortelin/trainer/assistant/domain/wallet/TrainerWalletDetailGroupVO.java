/*
 * One month's group of wallet transactions: the month label, the totals spent and received, and
 * the TrainerWalletDetailItemVO entries for that month. Both totals start at ZERO and are read
 * through Utils.getDecimal with 2.
 */
package com.tortelin.trainer.assistant.domain.wallet;

import com.tortelin.trainer.assistant.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TrainerWalletDetailGroupVO {
    // 统计月
    private String detailMonth;
    // 支出金额
    private BigDecimal expenditureAmount = BigDecimal.ZERO;
    // 收入金额
    private BigDecimal receivedAmount = BigDecimal.ZERO;
    // 明细流水记录
    private List<TrainerWalletDetailItemVO> itemList = new ArrayList<>();

    public String getDetailMonth() {
        return detailMonth;
    }

    public BigDecimal getExpenditureAmount() {
        return Utils.getDecimal(2, expenditureAmount);
    }

    public List<TrainerWalletDetailItemVO> getItemList() {
        // A null list, for instance after setItemList(null), is replaced by a new empty list. That
        // list is stored in the field, so items added to the returned list stay with the group.
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        return itemList;
    }

    public BigDecimal getReceivedAmount() {
        return Utils.getDecimal(2, receivedAmount);
    }

    public void setDetailMonth(String detailMonth) {
        this.detailMonth = detailMonth;
    }

    public void setExpenditureAmount(BigDecimal expenditureAmount) {
        this.expenditureAmount = expenditureAmount;
    }

    public void setItemList(List<TrainerWalletDetailItemVO> itemList) {
        this.itemList = itemList;
    }

    public void setReceivedAmount(BigDecimal receivedAmount) {
        this.receivedAmount = receivedAmount;
    }
}
