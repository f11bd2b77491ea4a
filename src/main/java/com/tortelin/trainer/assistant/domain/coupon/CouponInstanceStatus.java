/*
 * Maps coupon instance status codes to named constants with display text, and derives an effective
 * status from an expiry time.
 */
package com.tortelin.trainer.assistant.domain.coupon;

import java.sql.Timestamp;
import java.util.Objects;

/**
 * 优惠券实例(CouponInstance)表状态
 */
public enum CouponInstanceStatus {
    Unknown(-1,""),
    Delete(0,"删除"),
    Accepted(1,"已领取"),
    Used(2,"已使用"),
    Expired(3,"已过期");

    private int value;

    private String desc;

    CouponInstanceStatus(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Turns an Accepted status into Expired once now is strictly after expiry. For example, status
     * 1 with now later than expiry returns 3. Equal timestamps, a null time, or any other status,
     * including null, return status unchanged.
     */
    public static Integer loadStatus(Timestamp now, Timestamp expiry, Integer status) {
        if (Objects.equals(status,CouponInstanceStatus.Accepted.value()) && Objects.nonNull(expiry) && Objects.nonNull(now)  && now.after(expiry)) {
            return Expired.value();
        }
        return status;
    }

    @Override
    public String toString() {
        return this.desc;
    }

    public int value() {
        return this.value;
    }

    /**
     * Codes 1, 2 and 3 map to their constants; every other int yields Unknown.
     */
    public static CouponInstanceStatus valueOf(int value) {
        switch (value) {
            case 1:
                return Accepted;
            case 2:
                return Used;
            case 3:
                return Expired;
            default:
                return Unknown;
        }
    }

}
