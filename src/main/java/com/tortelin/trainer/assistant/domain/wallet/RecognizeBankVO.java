/*
 * Carries a single bank card number, read and written through its getter and setter.
 */
package com.tortelin.trainer.assistant.domain.wallet;

public class RecognizeBankVO {
    /**
     * 银行卡号
     */
    String bankNo;

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }
}
