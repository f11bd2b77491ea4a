/*
 * Numeric item kinds for a course sales chart, numbered 1 to 8, with labels and no reverse lookup.
 */
package com.tortelin.trainer.assistant.enums;

public enum  CourseSaleChartItemType {
    PieChart(1, "饼图"),
    /**
     * Several constants have an empty label, so toString returns "" for them.
     */
    Segment(2, ""),
    Summary(3, "顶部数据"),
    SortByTrainerTitle(4, ""),
    SourceTitle(5, "销售数据"),
    SortByTrainerItem(6, ""),
    SourceItem(7, ""),
    TraineeDepositItem(8, "");

    private int value;

    private String desc;

    private CourseSaleChartItemType(int value, String desc) {
        this.value = value;
        this.desc = desc;

    }

    public String toString() {
        return this.desc;
    }

    public int value() {
        return this.value;
    }
}
