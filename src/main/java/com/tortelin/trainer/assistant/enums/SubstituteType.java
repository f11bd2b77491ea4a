/*
 * Substitute lesson kinds with codes 0 to 3 and a label; valueOf(Integer) decodes a stored code.
 */
package com.tortelin.trainer.assistant.enums;

public enum SubstituteType {
    /**
     * 未知
     */
    Unknown(0, "未知"),

    /**
     * 常规代课
     */
    Regular(1, "常规代课"),
    /**
     * 互推代课
     */
    Alternate(2,"互推代课"),
    /**
     * 首节代课
     */
    First(3, "首节代课");


    private int value;
    private String desc;

    private SubstituteType(int value, String desc) {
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

    public static SubstituteType valueOf(Integer value) {
        // The switch unboxes its argument, so null throws NullPointerException; 0 and any
        // unmatched code, such as 4, give Unknown.
        switch (value){
            case 1:
                return Regular;
            case 2:
                return Alternate;
            case 3:
                return First;
            default:
                return Unknown;
        }
    }
}
