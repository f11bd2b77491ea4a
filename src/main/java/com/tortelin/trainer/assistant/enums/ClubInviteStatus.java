/*
 * Maps the integer codes of a coach's club invitation state to constants with Chinese labels, in
 * both directions; value() gives the stored code and valueOf(int) reads one back.
 */
package com.tortelin.trainer.assistant.enums;

/**
 * 教练加入俱乐部的邀请状态
 */
public enum ClubInviteStatus {
    Inviting(0, "邀请中"),
    Accepeted(1, "已接受"),
    Refused(2, "已拒绝");

    private int value;

    private String desc;

    /**
     * Codes follow declaration order 0 to 2, so value() happens to equal ordinal(), but
     * valueOf(int) depends only on its explicit cases.
     */
    private ClubInviteStatus(int value, String desc) {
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
     * Unknown codes give Inviting and never throw.
     */
    public static ClubInviteStatus valueOf(int value) {
        switch (value) {
            case 0:
                return Inviting;
            case 1:
                return Accepeted;
            case 2:
                return Refused;
            default:
                return Inviting;
        }
    }
}
