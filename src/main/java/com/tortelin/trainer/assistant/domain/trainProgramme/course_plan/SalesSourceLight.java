package com.tortelin.trainer.assistant.domain.trainProgramme.course_plan;

/**
 * 课程销售按销售来源的统计
 */
public class SalesSourceLight {
    private Long sourceId;
    private String sourceName;
    private int totalCount;
    private double totalAmount;

    public SalesSourceLight() {
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
