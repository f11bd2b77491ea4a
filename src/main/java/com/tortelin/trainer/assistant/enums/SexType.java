/*
 * Sex with codes 0 and 1; valueOf(int) treats every code but 1 as Male, and toValue decodes a
 * text.
 */
package com.tortelin.trainer.assistant.enums;

/**
 * 性别
 */
public enum SexType {
    /**
     * 男
     */
    Male(0, "男"),
    /**
     * 女
     */
    Female(1, "女");

    /**
     * 值
     */
    private int value;
    private String desc;

    private SexType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public static SexType toValue(String sex) {
        // Only the first character counts: text starting with 男 gives Male and any other gives
        // Female; an empty string throws ArrayIndexOutOfBoundsException and null throws
        // NullPointerException.
        char[] sexValue = sex.toCharArray();
        return sexValue[0] == '男' ? Male : Female;
    }

    @Override
    public String toString() {
        return desc;
    }

    public int value() {
        return this.value;
    }

    public static SexType valueOf(int value) {
        switch (value){
            case 1:
                return Female;
            default:
                return Male;
        }
    }}
