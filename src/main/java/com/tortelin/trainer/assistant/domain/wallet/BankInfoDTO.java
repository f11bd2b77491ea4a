/*
 * Plain holder for a bank card's number, the phone number registered with that bank and a branch
 * code. Fields are set and read one by one with no checks or defaults, so any of them may be null.
 */
package com.tortelin.trainer.assistant.domain.wallet;

/**
 * 银行信息对象
 */
public class BankInfoDTO {
    // 银行卡号
    private String bankNo;
    // 银行预留手机号
    private String bankPhone;
    // 银行分支code
    private String branchCode;

    public String getBankNo() {
        return bankNo;
    }

    public String getBankPhone() {
        return bankPhone;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setBankPhone(String bankPhone) {
        this.bankPhone = bankPhone;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }
}
