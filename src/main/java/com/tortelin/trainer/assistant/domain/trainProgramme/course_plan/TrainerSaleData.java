/*
 * Groups sales statistics: a total count and amount plus lists broken down by sales source, by
 * trainee and by trainer. The getters and setters only store and return values.
 */
package com.tortelin.trainer.assistant.domain.trainProgramme.course_plan;

import java.util.List;

public class TrainerSaleData {

    /**
     * Fields are package-private, so classes in this package can read and write them directly
     * without the setters.
     */
    int totalCount;
    /**
     * Primitives default to 0 and 0.0, so an unfilled object reports zero totals, while the three
     * lists stay null until set.
     */
    double totalAmount;
    List<SalesSourceLight> salesSourceList;
    List<SalesAmountTrainerLight> traineeSalesAmount;
    List<SalesAmountLight> trainerSalesAmount;

    /**
     * Returns the list as stored, so callers must check for null before using it.
     */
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
