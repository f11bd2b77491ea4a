/*
 * Trainer status with two values, resolved from an int.
 */
package com.tortelin.trainer.assistant.enums;

public enum ClubTrainerStatus {
    INACTIVE(0, "失效"),
    ACTIVE(1, "有效");

    private int value;

    private String desc;

    private ClubTrainerStatus(int value, String desc) {
        this.value = value;
        this.desc = desc;

    }

    /**
     * Only 1 gives ACTIVE; 0, -1, 2 and every other value give INACTIVE.
     */
    public static ClubTrainerStatus valueOf(int value) {
        switch (value) {
            case 1:
                return ACTIVE;
            default:
                return INACTIVE;
        }
    }

    public String toString() {
        return this.desc;
    }

    public int value() {
        return this.value;
    }
}
