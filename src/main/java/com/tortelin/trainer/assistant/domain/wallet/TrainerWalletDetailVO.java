/*
 * Wallet transaction history, held as a list of monthly TrainerWalletDetailGroupVO groups.
 */
package com.tortelin.trainer.assistant.domain.wallet;

import java.util.ArrayList;
import java.util.List;

public class TrainerWalletDetailVO {
    // 钱包流水按月分组信息
    private List<TrainerWalletDetailGroupVO> dataGroupList = new ArrayList<>();

    public List<TrainerWalletDetailGroupVO> getDataGroupList() {
        // A null list is replaced by a stored empty one, so callers can iterate or add to it
        // without a null check.
        if (dataGroupList == null) {
            dataGroupList = new ArrayList<>();
        }
        return dataGroupList;
    }

    public void setDataGroupList(List<TrainerWalletDetailGroupVO> dataGroupList) {
        this.dataGroupList = dataGroupList;
    }
}
