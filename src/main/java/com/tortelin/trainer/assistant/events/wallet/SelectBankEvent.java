/*
 * Event object wrapping one selected bank branch record, given at construction and replaceable
 * through the setter.
 */
package com.tortelin.trainer.assistant.events.wallet;

import com.tortelin.trainer.assistant.domain.wallet.LcBankBranchInfoVO;

/**
 * 选择银行分行
 */

public class SelectBankEvent {

    /**
     * Package-private field; the constructor stores whatever it receives, null included, without
     * checks.
     */
    LcBankBranchInfoVO bankBranchInfoVO;
    public SelectBankEvent(LcBankBranchInfoVO bankBranchInfoVO){
        this.bankBranchInfoVO=bankBranchInfoVO;
    }

    public LcBankBranchInfoVO getBankBranchInfoVO() {
        return bankBranchInfoVO;
    }

    public void setBankBranchInfoVO(LcBankBranchInfoVO bankBranchInfoVO) {
        this.bankBranchInfoVO = bankBranchInfoVO;
    }
}
