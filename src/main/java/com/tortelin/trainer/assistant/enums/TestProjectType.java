/*
 * Maps test and assessment item codes 1 to 5 to constants with Chinese labels; codes start at 1,
 * so value() is always ordinal() plus one.
 */
package com.tortelin.trainer.assistant.enums;

/**
 * 测试评估项目
 */
public enum TestProjectType {
    Body(1, "身体测试"),
    Static(2, "静态评估"),
    Dynamic(3, "动态评估"),
    Physical(4, "体适能评估"),
    Fms(5, "FMS评估");

    private int value;

    private String desc;

    private TestProjectType(int value, String desc) {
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
     * Unknown codes give Body and never throw.
     */
    public static TestProjectType valueOf(int value) {
        // Code 0 is not an item: it and any code above 5 fall to the default and come back as
        // Body, indistinguishable from a real 1.
        switch (value) {
            case 1:
                return Body;
            case 2:
                return Static;
            case 3:
                return Dynamic;
            case 4:
                return Physical;
            case 5:
                return Fms;
            default:
                return Body;
        }
    }
}
