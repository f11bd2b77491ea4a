/*
 * Trainee search filters with codes 0 to 2 and a label, decodable with valueOf(int).
 */
package com.tortelin.trainer.assistant.enums;

public enum TraineeResourceSearchType {
    /**
     * 全部
     */
    ALL(0, "全部"),
    /**
     * 私教会员
     */
    PERSONAL_TRAINEE(1, "私教会员"),
    /**
     * 准私教会员
     */
    TRAINEE(2, "准私教会员");

    private int value;
    private String desc;

    private TraineeResourceSearchType(int value, String desc) {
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

    public static TraineeResourceSearchType valueOf(int value) {
        // Only 1 and 2 are matched explicitly; 0 and every unmatched code, such as 3 or -1, fall
        // back to ALL.
        switch (value) {
            case 1:
                return PERSONAL_TRAINEE;
            case 2:
                return TRAINEE;
            default:
                return ALL;
        }
    }
}
