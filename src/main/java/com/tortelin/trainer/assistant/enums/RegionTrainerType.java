/*
 * Maps region management permission codes 0 to 2 to constants with Chinese labels; value() gives
 * the stored code and valueOf(int) reads one back.
 */
package com.tortelin.trainer.assistant.enums;

/**
 * 区域管理权限
 */
public enum RegionTrainerType {
    NO_POWER(0, "无权限"),
    SUPER_ADMIN(1, "超级管理员"),
    ADMIN(2, "管理员");

    private int value;

    private String desc;

    private RegionTrainerType(int value, String desc) {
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
     * Unknown codes give NO_POWER and never throw.
     */
    public static RegionTrainerType valueOf(int value) {
        // This int overload sits beside the compiler-made valueOf(String): valueOf(2) yields
        // ADMIN, while valueOf("ADMIN") resolves by constant name.
        switch (value) {
            case 0:
                return NO_POWER;
            case 1:
                return SUPER_ADMIN;
            case 2:
                return ADMIN;
            default:
                return NO_POWER;
        }
    }
}
