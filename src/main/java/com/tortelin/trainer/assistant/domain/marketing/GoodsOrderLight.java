/*
 * Holds one goods order: courier details, timestamps kept as strings, goods id, name, image, count
 * and type, order number, remark, status and points used. Every getter returns the raw field,
 * except getGoodsType, which substitutes 1 for null. Because the fields are boxed types, any
 * getter besides getGoodsType can return null.
 */
package com.tortelin.trainer.assistant.domain.marketing;

public class GoodsOrderLight {
    private String courierName;
    private String courierNumber;
    /**
     * Timestamps stay strings as received; nothing in this class parses or checks their format.
     */
    private String createTs;
    private String deliveryTs;
    private Long goodOrderId;
    private Long goodsId;
    private String goodsImg;
    private String goodsName;
    private Integer goodsNum;
    private Integer goodsType;
    private String orderNo;
    private String remark;
    /**
     * The raw status code; this class does not map it to any meaning, and it may be null.
     */
    private Integer status;
    private Integer usePoints;

    public String getCourierName() {
        return courierName;
    }

    public String getCourierNumber() {
        return courierNumber;
    }

    public String getCreateTs() {
        return createTs;
    }

    public String getDeliveryTs() {
        return deliveryTs;
    }

    public Long getGoodOrderId() {
        return goodOrderId;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public Integer getGoodsNum() {
        return goodsNum;
    }

    /**
     * Falls back to 1 when the type was never set: null gives 1, while a stored 2 gives 2.
     */
    public Integer getGoodsType() {
        return goodsType == null ? 1 : goodsType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getUsePoints() {
        return usePoints;
    }

    public void setCourierName(String courierName) {
        this.courierName = courierName;
    }

    public void setCourierNumber(String courierNumber) {
        this.courierNumber = courierNumber;
    }

    public void setCreateTs(String createTs) {
        this.createTs = createTs;
    }

    public void setDeliveryTs(String deliveryTs) {
        this.deliveryTs = deliveryTs;
    }

    public void setGoodOrderId(Long goodOrderId) {
        this.goodOrderId = goodOrderId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNum(Integer goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * Passing null here is allowed; getGoodsType then reports 1.
     */
    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUsePoints(Integer usePoints) {
        this.usePoints = usePoints;
    }
}
