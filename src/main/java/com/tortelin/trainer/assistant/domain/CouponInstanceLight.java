package com.tortelin.trainer.assistant.domain;

import com.tortelin.trainer.assistant.domain.coupon.CouponInstanceStatus;

/**
 * Coupon view data that is not parcelled. No getter substitutes a default, so every boxed field
 * and date string may be null, and callers must check. Dates stay as strings and are never parsed
 * here.
 */
public class CouponInstanceLight {
    private String code;//券码
    private String couponContent;//券描述
    private Long instanceId;
    /**
     * Stored as sent, with no check against discount or maxDeductionAmount. Which fields apply
     * depends on couponType.
     */
    private Double amountLimit;//满减金额
    private Double discount;//折扣
    private Double maxDeductionAmount;//抵消额
    private Integer couponType;//优惠券类型 1-折扣券，2-扣减券
    private String createTime;//领取日期
    private String usedTime;//使用日期
    private String useStartTs;//使用开始日期
    private String useEndTs;//使用结束日期
    /**
     * A newly constructed coupon starts in the Accepted state. Calling setStatus(null) clears it,
     * and getStatus then returns null.
     */
    private Integer status = CouponInstanceStatus.Accepted.value();//状态 0-待使用，1-已使用
    private String couponName;//优惠券名称

    /**
     * 获取amountLimit
     *
     * @return amountLimit amountLimit
     */
    public Double getAmountLimit() {
        return amountLimit;
    }

    /**
     * 获取code
     *
     * @return code code
     */
    public String getCode() {
        return code;
    }

    /**
     * 获取couponContent
     *
     * @return couponContent couponContent
     */
    public String getCouponContent() {
        return couponContent;
    }

    public String getCouponName() {
        return couponName;
    }

    /**
     * 获取couponType
     *
     * @return couponType couponType
     */
    public Integer getCouponType() {
        return couponType;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * 获取discount
     *
     * @return discount discount
     */
    public Double getDiscount() {
        return discount;
    }

    /**
     * 获取instanceId
     *
     * @return instanceId instanceId
     */
    public Long getInstanceId() {
        return instanceId;
    }

    /**
     * 获取maxDeductionAmount
     *
     * @return maxDeductionAmount maxDeductionAmount
     */
    public Double getMaxDeductionAmount() {
        return maxDeductionAmount;
    }

    /**
     * 获取status
     *
     * @return status status
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * 获取useEndTs
     *
     * @return useEndTs useEndTs
     */
    public String getUseEndTs() {
        return useEndTs;
    }

    /**
     * 获取useStartTs
     *
     * @return useStartTs useStartTs
     */
    public String getUseStartTs() {
        return useStartTs;
    }

    public String getUsedTime() {
        return usedTime;
    }

    /**
     * 设置amountLimit
     *
     * @param amountLimit amountLimit
     */
    public void setAmountLimit(Double amountLimit) {
        this.amountLimit = amountLimit;
    }

    /**
     * 设置code
     *
     * @param code code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 设置couponContent
     *
     * @param couponContent couponContent
     */
    public void setCouponContent(String couponContent) {
        this.couponContent = couponContent;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    /**
     * 设置couponType
     *
     * @param couponType couponType
     */
    public void setCouponType(Integer couponType) {
        this.couponType = couponType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * 设置discount
     *
     * @param discount discount
     */
    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    /**
     * 设置instanceId
     *
     * @param instanceId instanceId
     */
    public void setInstanceId(Long instanceId) {
        this.instanceId = instanceId;
    }

    /**
     * 设置maxDeductionAmount
     *
     * @param maxDeductionAmount maxDeductionAmount
     */
    public void setMaxDeductionAmount(Double maxDeductionAmount) {
        this.maxDeductionAmount = maxDeductionAmount;
    }

    /**
     * 设置status
     *
     * @param status status
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * 设置useEndTs
     *
     * @param useEndTs useEndTs
     */
    public void setUseEndTs(String useEndTs) {
        this.useEndTs = useEndTs;
    }

    /**
     * 设置useStartTs
     *
     * @param useStartTs useStartTs
     */
    public void setUseStartTs(String useStartTs) {
        this.useStartTs = useStartTs;
    }

    public void setUsedTime(String usedTime) {
        this.usedTime = usedTime;
    }
}
