/*
 * Holds one sales source's name, sale count and total amount. The count and amount are primitives,
 * so absent values read as 0.
 */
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

    public String getSourceName() {
        return sourceName;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }
}
