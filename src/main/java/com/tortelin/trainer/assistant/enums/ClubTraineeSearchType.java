/*
 * Trainee search tabs with codes 0 to 2, resolved from a nullable Integer with ALL as the
 * fallback.
 */
package com.tortelin.trainer.assistant.enums;

public enum ClubTraineeSearchType {
    ALL(0, "全部"),
    PERSONAL(1, "私教会员"),
    PROPOSED(2, "准私教会员");

    private int value;
    private String desc;
    private ClubTraineeSearchType(int v, String desc) {
        this.value = v;
        this.desc = desc;
    }

    public static ClubTraineeSearchType valueOf(Integer v) {
        // Null counts as 0. That and any unlisted value, for example 3, fall to ALL.
        int tabValue = (v == null) ? 0 : v;
        switch (tabValue) {
            case 1:
                return PERSONAL;
            case 2:
                return PROPOSED;
            default:
                return ALL;
        }
    }

    public String toString() {
        return this.desc;
    }

    public int value() {
        return this.value;
    }
}
