package com.tortelin.trainer.assistant.enums;

/**
 * 播放器状态
 */
public enum PlayerStatus {

    /**
     * 空闲
     */
    PLAYER_IDLE,

    /**
     * 准备中
     */
    PLAYER_PREPARING,

    /**
     * 准备完成
     */
    PLAYER_PREPARED
}
