/*
 * Maps the numeric coupon codes to two kinds and their display names, converting in both
 * directions through value() and valueOf(int).
 */
package com.tortelin.trainer.assistant.domain.coupon;

/**
 * 优惠券类型: 1 折扣券, 2 扣减券 (see CouponInstanceLight.couponType).
 */
public enum CouponType {
    Discount(1, "折扣券"),
    Deduction(2, "扣减券");

    private int value;

    private String desc;

    CouponType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    @Override
    public String toString() {
        // Returns the display name, so a constant put into text shows that name rather than the
        // constant's name.
        return this.desc;
    }

    public int value() {
        return this.value;
    }

    /**
     * Any code other than 1 gives Deduction.
     */
    public static CouponType valueOf(int value) {
        switch (value) {
            case 1:
                return Discount;
            default:
                return Deduction;
        }
    }
}
