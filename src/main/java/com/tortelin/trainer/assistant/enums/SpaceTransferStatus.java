/*
 * Maps transfer states to int codes and labels: value() gives the code to store, valueOf(int)
 * reads a stored code back, and toString() gives the label shown for the state.
 */
package com.tortelin.trainer.assistant.enums;

/**
 * 云空间传输状态 (stored in the local transfer table; a new record's 0 is PENDING).
 */
public enum SpaceTransferStatus {
    /**
     * Codes run 0 to 4 in declaration order, so each code equals the constant's ordinal().
     */
    PENDING(0, "等待中"),
    RUNNING(1, "传输中"),
    PAUSED(2, "已暂停"),
    SUCCESS(3, "已完成"),
    FAILED(4, "失败");

    private int value;

    private String desc;

    private SpaceTransferStatus(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * The label, not the constant name.
     */
    @Override
    public String toString() {
        return desc;
    }

    public int value() {
        return this.value;
    }

    /**
     * Unknown codes give PENDING and never throw.
     */
    public static SpaceTransferStatus valueOf(int value) {
        switch (value) {
            case 0:
                return PENDING;
            case 1:
                return RUNNING;
            case 2:
                return PAUSED;
            case 3:
                return SUCCESS;
            case 4:
                return FAILED;
            default:
                return PENDING;
        }
    }
}
