package com.tortelin.trainer.assistant.enums;

/**
 * 菜单分组: 首页功能菜单, 其他菜单 (stored in the local menu table)
 */
public enum MenuType {
    INDEX_MENU(0, "首页菜单"),
    OTHER_MENU(1, "其他菜单");

    private int value;

    private String desc;

    private MenuType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Gives the description text, not the constant name.
     */
    @Override
    public String toString() {
        return desc;
    }

    public int value() {
        return this.value;
    }

    /**
     * Unknown codes give INDEX_MENU and never throw.
     */
    public static MenuType valueOf(int value) {
        switch (value) {
            case 0:
                return INDEX_MENU;
            case 1:
                return OTHER_MENU;
            default:
                return INDEX_MENU;
        }
    }
}
