package com.tortelin.trainer.assistant.enums;

/**
 * 共享状态: 0 不共享, 1 团队共享, 2 连锁店共享 (the index of the share choice lists).
 */
public enum ShareType {
    NO_SHARE(0, "不共享"),
    TEAM_SHARE(1, "团队共享"),
    CLUB_SHARE(2, "连锁店共享");

    private int value;

    private String desc;

    private ShareType(int value, String desc) {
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
     * Unknown codes give NO_SHARE and never throw.
     */
    public static ShareType valueOf(int value) {
        switch (value) {
            case 0:
                return NO_SHARE;
            case 1:
                return TEAM_SHARE;
            case 2:
                return CLUB_SHARE;
            default:
                return NO_SHARE;
        }
    }
}
