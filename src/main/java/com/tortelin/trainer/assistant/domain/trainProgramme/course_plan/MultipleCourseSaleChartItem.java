/*
 * Represents one row of a multi-type list of course sales chart data for the
 * BaseRecyclerViewAdapterHelper library, where getItemType tells the adapter which layout the row
 * uses. The other fields carry a list of sources, a single breakdown entry, totals or segment
 * labels, and nothing in this class ties them to the type. Instances are made through the nested
 * Builder, which collects values and hands itself to the private constructor. The setters remain
 * for later changes, such as moving the selected position on an existing row.
 */
package com.tortelin.trainer.assistant.domain.trainProgramme.course_plan;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MultipleCourseSaleChartItem implements MultiItemEntity {
    /**
     * Returned unchanged by getItemType; the class defines no type constants, so callers choose
     * the values the adapter switches on, and the value is 0 when the Builder never sets it.
     */
    private int itemType;
    /**
     * The fields from here to salesAmountLight are package-private and have no defaults, so object
     * references stay null and numbers stay 0 unless they are set.
     */
    int totalCount;
    double totalAmount;
    List<SalesSourceLight> salesSourceList;
    SalesSourceLight salesSourceLight;
    SalesAmountTrainerLight salesAmountTrainerLight;
    SalesAmountLight salesAmountLight;
    private String segment1;
    private String segment2;
    /**
     * Starts at 0 both here and in the Builder, so a row built without calling selectPos reports
     * position 0.
     */
    private int selectPos = 0;

    @Override
    public int getItemType() {
        return itemType;
    }

    public SalesAmountLight getSalesAmountLight() {
        return salesAmountLight;
    }

    public SalesAmountTrainerLight getSalesAmountTrainerLight() {
        return salesAmountTrainerLight;
    }

    public SalesSourceLight getSalesSourceLight() {
        return salesSourceLight;
    }

    public List<SalesSourceLight> getSalesSourceList() {
        return salesSourceList;
    }

    public String getSegment1() {
        return segment1;
    }

    public String getSegment2() {
        return segment2;
    }

    public int getSelectPos() {
        return selectPos;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSalesAmountLight(SalesAmountLight salesAmountLight) {
        this.salesAmountLight = salesAmountLight;
    }

    public void setSalesAmountTrainerLight(SalesAmountTrainerLight salesAmountTrainerLight) {
        this.salesAmountTrainerLight = salesAmountTrainerLight;
    }

    public void setSalesSourceLight(SalesSourceLight salesSourceLight) {
        this.salesSourceLight = salesSourceLight;
    }

    public void setSalesSourceList(List<SalesSourceLight> salesSourceList) {
        this.salesSourceList = salesSourceList;
    }

    public void setSegment1(String segment1) {
        this.segment1 = segment1;
    }

    public void setSegment2(String segment2) {
        this.segment2 = segment2;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Private, so the Builder is the only way to create an instance; it copies each Builder field
     * one to one, and salesSourceList ends up as the same list object the Builder holds, so
     * changes to that list's contents are seen through both.
     */
    private MultipleCourseSaleChartItem(Builder builder) {
        itemType = builder.itemType;
        totalCount = builder.totalCount;
        totalAmount = builder.totalAmount;
        salesSourceList = builder.salesSourceList;
        salesSourceLight = builder.salesSourceLight;
        salesAmountTrainerLight = builder.salesAmountTrainerLight;
        salesAmountLight = builder.salesAmountLight;
        segment1 = builder.segment1;
        segment2 = builder.segment2;
        selectPos=builder.selectPos;
    }

    /**
     * Each setter stores its value and returns this so that calls can be chained. build may be
     * called repeatedly, and each call returns a new item with the Builder's current values and
     * the same salesSourceList reference.
     */
    public static class Builder {
        private int itemType;
        private String segment1;
        private String segment2;
        private int selectPos = 0;
        int totalCount;
        double totalAmount;
        List<SalesSourceLight> salesSourceList;
        SalesSourceLight salesSourceLight;
        SalesAmountTrainerLight salesAmountTrainerLight;
        SalesAmountLight salesAmountLight;

        public MultipleCourseSaleChartItem build() {
            return new MultipleCourseSaleChartItem(this);
        }

        public Builder itemType(int itemType) {
            this.itemType = itemType;
            return this;
        }

        public Builder salesAmountLight(SalesAmountLight salesAmountLight) {
            this.salesAmountLight = salesAmountLight;
            return this;
        }

        public Builder salesAmountTrainerLight(SalesAmountTrainerLight salesAmountTrainerLight) {
            this.salesAmountTrainerLight = salesAmountTrainerLight;
            return this;
        }

        public Builder salesSourceLight(SalesSourceLight salesSourceLight) {
            this.salesSourceLight = salesSourceLight;
            return this;
        }

        public Builder salesSourceList(List<SalesSourceLight> salesSourceList) {
            this.salesSourceList = salesSourceList;
            return this;
        }

        public Builder segment1(String segment1) {
            this.segment1 = segment1;
            return this;
        }

        public Builder segment2(String segment2) {
            this.segment2 = segment2;
            return this;
        }

        public Builder selectPos(int selectPos) {
            this.selectPos = selectPos;
            return this;
        }

        public Builder totalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
            return this;
        }

        public Builder totalCount(int totalCount) {
            this.totalCount = totalCount;
            return this;
        }
    }

}
