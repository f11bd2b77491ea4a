/*
 * Maps a plan action's loop marker to an int code and a label; value() gives the code for
 * loopFlag, valueOf(int) maps a loopFlag back, and toString() gives the label.
 */
package com.tortelin.trainer.assistant.enums.trainplan;

/**
 * 动作循环标记 (loopFlag of a plan action; a new action's 0 is NONE).
 */
public enum ActionLooperType {
    /**
     * Codes run 0 to 5 in declaration order, so each code equals the constant's ordinal();
     * EDIT_START and EDIT_END take the two codes after END.
     */
    NONE(0, "无循环"),
    START(1, "循环开始"),
    IN(2, "循环中"),
    END(3, "循环结束"),
    EDIT_START(4, "编辑循环开始"),
    EDIT_END(5, "编辑循环结束");

    private int value;

    private String desc;

    private ActionLooperType(int value, String desc) {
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

    /**
     * Unknown codes give NONE and never throw.
     */
    public static ActionLooperType valueOf(int value) {
        switch (value) {
            case 0:
                return NONE;
            case 1:
                return START;
            case 2:
                return IN;
            case 3:
                return END;
            case 4:
                return EDIT_START;
            case 5:
                return EDIT_END;
            default:
                return NONE;
        }
    }
}
