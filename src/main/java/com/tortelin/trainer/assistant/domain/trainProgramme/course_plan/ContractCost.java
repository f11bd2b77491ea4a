/*
 * Holds one aggregate of sales figures: a total amount and count plus three lists broken down by
 * source, trainee and trainer. The values are set and read through plain accessors, with no checks
 * and no derived values.
 */
package com.tortelin.trainer.assistant.domain.trainProgramme.course_plan;

import java.util.List;

public class ContractCost {
    /**
     * These fields are package-private, so classes in this package can read or write them without
     * the accessors; none is initialised, so each list stays null until it is set.
     */
    List<SalesSourceLight> salesSourceList;
    double totalAmount;
    int totalCount;
    List<SalesAmountTrainerLight> traineeSalesAmount;
    List<SalesAmountLight> trainerSalesAmount;

    public List<SalesSourceLight> getSalesSourceList() {
        return salesSourceList;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<SalesAmountTrainerLight> getTraineeSalesAmount() {
        return traineeSalesAmount;
    }

    public List<SalesAmountLight> getTrainerSalesAmount() {
        return trainerSalesAmount;
    }

    public void setSalesSourceList(List<SalesSourceLight> salesSourceList) {
        this.salesSourceList = salesSourceList;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTraineeSalesAmount(List<SalesAmountTrainerLight> traineeSalesAmount) {
        this.traineeSalesAmount = traineeSalesAmount;
    }

    public void setTrainerSalesAmount(List<SalesAmountLight> trainerSalesAmount) {
        this.trainerSalesAmount = trainerSalesAmount;
    }
}
