/*
 * Maps order states to integer codes 1 to 6 with a display label; toString yields the label and
 * valueOf(int) turns a stored code back into a constant.
 */
package com.tortelin.trainer.assistant.enums;

/**
 * 订单状态枚举
 */
public enum OrderStatus {
    /**
     * 待支付
     */
    Paying(1, "待支付"),
    /**
     * 支付完成
     */
    Paid(2, "支付完成"),
    /**
     * 支付失败
     */
    PayFail(3, "支付失败"),
    /**
     * 已退款
     */
    Refunded(4, "已退款"),
    /**
     * 退款失败
     */
    RefundFail(5, "退款失败"),
    /**
     * 已发货
     */
    Delivery(6, "已发货");

    private int value;
    private String desc;

    private OrderStatus(int value, String desc) {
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

    /**
     * Decodes by an explicit switch on the stored code rather than by ordinal, so the codes stay
     * fixed if constants are reordered; any code outside 1 to 6, such as 0 or 7, comes back as
     * Paying.
     */
    public static OrderStatus valueOf(int value) {
        switch (value) {
            case 1:
                return Paying;
            case 2:
                return Paid;
            case 3:
                return PayFail;
            case 4:
                return Refunded;
            case 5:
                return RefundFail;
            case 6:
                return Delivery;
            default:
                return Paying;
        }
    }
}
