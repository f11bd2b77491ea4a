/*
 * Maps goods constants to int codes and labels: value() gives the code, and valueOf(int) turns a
 * code back into a constant, so 1 gives Physical.
 */
package com.tortelin.trainer.assistant.enums;

/**
 * 积分商品类型
 */
public enum GoodsType {
    Coupon(0, "优惠券"),
    Physical(1, "实物");

    private int value;

    private String desc;

    private GoodsType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Gives the label, not the constant name.
     */
    @Override
    public String toString() {
        return desc;
    }

    public int value() {
        return this.value;
    }

    /**
     * Unknown codes give Coupon and never throw.
     */
    public static GoodsType valueOf(int value) {
        switch (value) {
            case 0:
                return Coupon;
            case 1:
                return Physical;
            default:
                return Coupon;
        }
    }
}
