package com.tortelin.trainer.assistant.domain;

/**
 * Pairs a phone number with a sendTs timestamp; the constructor takes the timestamp first and the
 * phone second, the reverse of the field order.
 */
public class TeamSmsCountDown {
    private String phone;
    private long sendTs;

    public String getPhone() {
        return phone;
    }

    public long getSendTs() {
        return sendTs;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSendTs(long sendTs) {
        this.sendTs = sendTs;
    }

    public TeamSmsCountDown(long sendTs, String phone) {
        this.sendTs = sendTs;
        this.phone = phone;
    }
}
