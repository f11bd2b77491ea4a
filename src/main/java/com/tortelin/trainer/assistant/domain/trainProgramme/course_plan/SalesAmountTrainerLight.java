/*
 * Describes one sales record for a trainee under a training contract. It holds trainee and trainer
 * contact details, the source, creation and sales times as strings, the quoted courses, and counts
 * and amounts. The getters for courseQuotations and for the three Double counts substitute safe
 * values for null, while the remaining getters and all setters pass values through unchanged.
 */
package com.tortelin.trainer.assistant.domain.trainProgramme.course_plan;

import java.util.ArrayList;
import java.util.List;

public class SalesAmountTrainerLight {
    private List<TrainProgrammeCourseQuotation> courseQuotations;
    private String createTimeStr;
    private Long quotationId;
    /**
     * The three count fields are boxed and may stay null; their getters return 0 in that case so
     * callers can do arithmetic without a null check, though the stored field itself stays null.
     */
    private Double refundCount;
    private Double remainingCount;

    private String salesDateStr;
    private Long sourceId;
    private String sourceName;
    private Long traineeId;
    private String traineeName;
    private String traineePhone;
    private String traineePhoto;
    private Integer traineeSex;
    private String trainerName;
    private String trainerPhone;

    private String trainingContractNo;
    private Double useCount;
    /**
     * These primitive totals start at 0 and can never be null; nothing in this class computes them
     * from courseQuotations or the counts, so they change only through their setters.
     */
    private int totalCourseCount = 0;
    private double totalAmount = 0;
    private double salesAmount = 0;

    public List<TrainProgrammeCourseQuotation> getCourseQuotations() {
        // Lazily replaces a null list with an empty ArrayList and stores it, so items added to the
        // list returned by the first call are kept on this object, and later calls return that
        // same list.
        if (courseQuotations == null) {
            courseQuotations = new ArrayList<>();
        }
        return courseQuotations;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public Long getQuotationId() {
        return quotationId;
    }

    public Double getRefundCount() {
        // The ternary mixes int 0 with Double, so Java types it as double: a null field yields 0,
        // boxed back as Double 0.0, while a value such as 2.5 is unboxed and reboxed unchanged.
        return refundCount == null ? 0 : refundCount;
    }

    public Double getRemainingCount() {
        return remainingCount == null ? 0 : remainingCount;
    }

    public double getSalesAmount() {
        return salesAmount;
    }

    public String getSalesDateStr() {
        return salesDateStr;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getTotalCourseCount() {
        return totalCourseCount;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public String getTraineeName() {
        return traineeName;
    }

    public String getTraineePhone() {
        return traineePhone;
    }

    public String getTraineePhoto() {
        return traineePhoto;
    }

    public Integer getTraineeSex() {
        return traineeSex;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public String getTrainerPhone() {
        return trainerPhone;
    }

    public String getTrainingContractNo() {
        return trainingContractNo;
    }


    public Double getUseCount() {
        return useCount == null ? 0 : useCount;
    }

    /**
     * Accepts null; in that case the getter creates a fresh empty list on its next call instead of
     * returning null.
     */
    public void setCourseQuotations(List<TrainProgrammeCourseQuotation> courseQuotations) {
        this.courseQuotations = courseQuotations;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setQuotationId(Long quotationId) {
        this.quotationId = quotationId;
    }

    public void setRefundCount(Double refundCount) {
        this.refundCount = refundCount;
    }

    public void setRemainingCount(Double remainingCount) {
        this.remainingCount = remainingCount;
    }

    public void setSalesAmount(double salesAmount) {
        this.salesAmount = salesAmount;
    }

    public void setSalesDateStr(String salesDateStr) {
        this.salesDateStr = salesDateStr;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalCourseCount(int totalCourseCount) {
        this.totalCourseCount = totalCourseCount;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }

    public void setTraineePhone(String traineePhone) {
        this.traineePhone = traineePhone;
    }

    public void setTraineePhoto(String traineePhoto) {
        this.traineePhoto = traineePhoto;
    }

    public void setTraineeSex(Integer traineeSex) {
        this.traineeSex = traineeSex;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public void setTrainerPhone(String trainerPhone) {
        this.trainerPhone = trainerPhone;
    }

    public void setTrainingContractNo(String trainingContractNo) {
        this.trainingContractNo = trainingContractNo;
    }

    public void setUseCount(Double useCount) {
        this.useCount = useCount;
    }
}
