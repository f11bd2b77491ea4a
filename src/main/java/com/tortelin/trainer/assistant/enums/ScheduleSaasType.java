/*
 * Marks a schedule record as edited or newly added through codes 0 and 1, with toString yielding
 * the label.
 */
package com.tortelin.trainer.assistant.enums;

/**
 * 排课记录状态枚举类，用于表示排课记录的两种状态：编辑和新增
 *
 */
public enum ScheduleSaasType {
    /**
     * 编辑
     */
    EDIT(0, "编辑"),
    /**
     * 新增
     */
    NEW(1, "新增");

    private int value;
    private String desc;

    /**
     * 构造函数
     */
    private ScheduleSaasType(int value, String desc) {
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

    public static ScheduleSaasType valueOf(int value) {
        // Only 1 yields NEW; 0 and any other code, such as -1 or 2, yield EDIT.
        switch (value) {
            case 1:
                return NEW;
            default:
                return EDIT;
        }
    }
}
