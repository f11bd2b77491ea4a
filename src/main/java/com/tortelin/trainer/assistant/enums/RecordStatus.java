/*
 * Pairs each record state with a signed integer code, with toString giving the label and
 * valueOf(int) reading a code back.
 */
package com.tortelin.trainer.assistant.enums;

/**
 * @description 表示记录状态的枚举，其中 DRAFT 表示草稿状态，INACTIVE 表示失效状态，ACTIVE 表示有效状态。
 */
public enum RecordStatus {
    /**
     * 草稿状态。
     */
    DRAFT(-1, "草稿"),
    /**
     * 失效状态。
     */
    INACTIVE(0, "失效"),
    /**
     * 有效状态。
     */
    ACTIVE(1, "有效");

    private int value;
    private String desc;

    private RecordStatus(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    @Override
    public String toString() {
        return desc;
    }

    public int value() {
        return this.value;
    }

    public static RecordStatus valueOf(int value) {
        // Only -1 and 1 are matched explicitly; 0 and any unmatched code, such as 2, fall to
        // INACTIVE.
        switch (value){
            case -1:
                return DRAFT;
            case 1:
                return ACTIVE;
            default:
                return INACTIVE;
        }
    }
}
