/*
 * Meal slots with codes 0 to 5, plus UNKNOWN at -1, resolved from a nullable Integer.
 */
package com.tortelin.trainer.assistant.enums;

public enum DietCategory {
    /**
     * UNKNOWN has an empty label, so toString gives "" for it.
     */
    UNKNOWN(-1, ""),
    Breakfast(0, "早餐"),
    BreakfastAdd(1, "上午加餐"),
    Lunch(2, "午餐"),
    LunchAdd(3, "下午加餐"),
    Dinner(4, "晚餐"),
    DinnerAdd(5, "晚上加餐");

    private int value;

    private String desc;

    private DietCategory(int value, String desc) {
        this.value = value;
        this.desc = desc;

    }

    public static DietCategory valueOf(Integer value) {
        // Null becomes -1. That value, and any code outside 0 to 5 such as 6, reaches default and
        // gives UNKNOWN.
        int v = (value == null) ? -1 : value;
        switch (v) {
            case 0:
                return Breakfast;
            case 1:
                return BreakfastAdd;
            case 2:
                return Lunch;
            case 3:
                return LunchAdd;
            case 4:
                return Dinner;
            case 5:
                return DinnerAdd;
            default:
                return UNKNOWN;
        }
    }

    public String toString() {
        return this.desc;
    }

    public int value() {
        return this.value;
    }
}
