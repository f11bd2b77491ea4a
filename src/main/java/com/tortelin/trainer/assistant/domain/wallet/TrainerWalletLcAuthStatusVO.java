/*
 * Carries one authorisation flag, which reads false until it is set.
 */
package com.tortelin.trainer.assistant.domain.wallet;

/**
 * 教练钱包：连连授权结果
 */
public class TrainerWalletLcAuthStatusVO {
    // 是否授权
    private boolean authed = false;

    public boolean isAuthed() {
        return authed;
    }

    public void setAuthed(boolean authed) {
        this.authed = authed;
    }
}
