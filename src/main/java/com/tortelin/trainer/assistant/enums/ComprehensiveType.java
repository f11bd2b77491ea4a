/*
 * Test and evaluation categories. tabValueOf maps a UI tab index to a category whose own value()
 * is a different code.
 */
package com.tortelin.trainer.assistant.enums;

public enum ComprehensiveType {
    ALL(-1, "已删除"),
    BODY_CHECK(2, "身体测试"),
    STATIC(3, "静态评估"),
    DYNAMIC(4, "动态评估"),
    PHYSICAL(5, "体适能评估"),
    FMS(10, "FMS报告");

    private int value;

    private String desc;

    private ComprehensiveType(int value, String desc) {
        this.value = value;
        this.desc = desc;

    }

    /**
     * Tab indexes 1 to 5 map to categories whose value() is 2, 3, 4, 5 and 10; for example, tab 5
     * gives FMS with value 10. Tab 0 or any other index gives ALL, which is -1.
     */
    public static ComprehensiveType tabValueOf(int v) {
        switch (v) {
            case 1:
                return BODY_CHECK;
            case 2:
                return STATIC;
            case 3:
                return DYNAMIC;
            case 4:
                return PHYSICAL;
            case 5:
                return FMS;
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
