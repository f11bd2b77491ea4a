/*
 * Holds a consignee's name, address and phone as plain strings. No check is made on their format
 * or presence.
 */
package com.tortelin.trainer.assistant.domain.marketing;

public class TConsigneeInfo {
    private String consignee;
    private String consigneeAddress;
    private String consigneePhone;

    public String getConsignee() {
        return consignee;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }
}
