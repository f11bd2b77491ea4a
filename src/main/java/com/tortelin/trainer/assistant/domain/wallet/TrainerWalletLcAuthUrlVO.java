/*
 * Holds a single authorisation address string, read and written as given with no checks.
 */
package com.tortelin.trainer.assistant.domain.wallet;

/**
 * 教练钱包-连连授权URL
 */
public class TrainerWalletLcAuthUrlVO {
    private String lcAuthUrl;

    public String getLcAuthUrl() {
        return lcAuthUrl;
    }

    public void setLcAuthUrl(String lcAuthUrl) {
        this.lcAuthUrl = lcAuthUrl;
    }
}
