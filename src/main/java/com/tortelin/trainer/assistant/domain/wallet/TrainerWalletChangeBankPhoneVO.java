/*
 * Carries the single phone number used to change a bank card's reserved phone, readable and
 * settable.
 */
package com.tortelin.trainer.assistant.domain.wallet;

/**
 * 更换银行卡预留手机号VO
 */
public class TrainerWalletChangeBankPhoneVO {
    private String phone;

    public TrainerWalletChangeBankPhoneVO() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
