/*
 * Pairs each constant with its stored int code and a display label; value() writes the code and
 * valueOf(int) reads it back, so valueOf(ADDED.value()) returns ADDED.
 */
package com.tortelin.trainer.assistant.enums;

/**
 * 首页菜单是否已添加 (stored in the local menu table)
 */
public enum CustomMenuType {
    NOT_ADDED(0, "未添加"),
    ADDED(1, "已添加");

    private int value;

    private String desc;

    private CustomMenuType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Returns the Chinese label, so string concatenation shows the label; name() still gives the
     * constant name.
     */
    @Override
    public String toString() {
        return desc;
    }

    public int value() {
        return this.value;
    }

    /**
     * Unknown codes give NOT_ADDED and never throw.
     */
    public static CustomMenuType valueOf(int value) {
        switch (value) {
            case 0:
                return NOT_ADDED;
            case 1:
                return ADDED;
            default:
                return NOT_ADDED;
        }
    }
}
