/*
 * Result of the checks made before a withdrawal: one flag for whether authorisation is needed and
 * one for whether more information must be filled in. Both start false, so an unset flag reads as
 * no action needed.
 */
package com.tortelin.trainer.assistant.domain.wallet;

/**
 * 钱包提现前检测结果
 */
public class TrainerWalletExtractCheckResultVO {
    // 是否需要授权
    private boolean needAuth = false;
    // 是否需要完善信息
    private boolean needFullInfo = false;

    public boolean isNeedAuth() {
        return needAuth;
    }

    public boolean isNeedFullInfo() {
        return needFullInfo;
    }

    public void setNeedAuth(boolean needAuth) {
        this.needAuth = needAuth;
    }

    public void setNeedFullInfo(boolean needFullInfo) {
        this.needFullInfo = needFullInfo;
    }
}
