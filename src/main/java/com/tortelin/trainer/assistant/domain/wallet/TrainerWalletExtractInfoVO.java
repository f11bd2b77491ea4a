/*
 * Withdrawal information: the wallet balance, the bank's head office name, the last digits of the
 * card, and the wallet bank id of that card.
 */
package com.tortelin.trainer.assistant.domain.wallet;

import java.math.BigDecimal;

/**
 * 钱包提现信息VO
 */
public class TrainerWalletExtractInfoVO {
    // 余额
    private BigDecimal balance = BigDecimal.ZERO;
    // 银行总行名称
    private String headOfficeName;
    // 银行卡尾号
    private String bankLastNo;
    // 钱包银行卡id
    private Long walletBankId;

    public BigDecimal getBalance() {
        // Unlike in TrainerWalletBaseInfoVO, the balance is returned without rescaling, and a null
        // passed to setBalance is returned as null.
        return balance;
    }

    public String getBankLastNo() {
        return bankLastNo;
    }

    public String getHeadOfficeName() {
        return headOfficeName;
    }

    public Long getWalletBankId() {
        return walletBankId;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public void setBankLastNo(String bankLastNo) {
        this.bankLastNo = bankLastNo;
    }

    public void setHeadOfficeName(String headOfficeName) {
        this.headOfficeName = headOfficeName;
    }

    public void setWalletBankId(Long walletBankId) {
        this.walletBankId = walletBankId;
    }
}
