/*
 * Holds one bank branch's code and name, both read-only strings exposed through getters.
 */
package com.tortelin.trainer.assistant.domain.wallet;

/**
 * 银行支行信息VO
 */
public class LcBankBranchInfoVO {
    private String branchCode;
    private String branchName;

    public LcBankBranchInfoVO() {
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getBranchName() {
        return branchName;
    }
}
