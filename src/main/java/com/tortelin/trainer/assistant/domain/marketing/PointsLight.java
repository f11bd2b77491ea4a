/*
 * Holds one points record: creation time as a string, the points amount, a record id and a remark.
 * All four fields are boxed or String, so each can be null.
 */
package com.tortelin.trainer.assistant.domain.marketing;

public class PointsLight {
    private String createTime;
    private Integer points;
    private Long recordId;
    private String remark;

    public String getCreateTime() {
        return createTime;
    }

    public Integer getPoints() {
        return points;
    }

    public Long getRecordId() {
        return recordId;
    }

    public String getRemark() {
        return remark;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
