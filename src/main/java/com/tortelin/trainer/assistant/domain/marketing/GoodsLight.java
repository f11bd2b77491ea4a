/*
 * Holds one listed points-mall item: its id, name, icon, remark and points count. It has only
 * getters, so the shown code never changes a value once it is filled.
 */
package com.tortelin.trainer.assistant.domain.marketing;

/**
 * 积分商城商品 as listed.
 */
public class GoodsLight {
    private Long goodsId;
    private String goodsName;
    private String icon;
    private String remark;
    private Integer points;

    public GoodsLight() {
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getIcon() {
        return icon;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getPoints() {
        return points;
    }
}
