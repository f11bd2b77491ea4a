/*
 * Describes one trainee's fee line for a course: trainee details, the train plan and course it
 * belongs to, a sale type, a unit price, an optional explicit total and a completed-course count.
 * Two getters derive values instead of only returning fields. getSaleType maps null to 0, and
 * getTotalPrice falls back to price times completed courses when no total has been set.
 */
package com.tortelin.trainer.assistant.domain.teamChart;

public class TraineeCourseFee {
    private Long traineeId;

    public Long getTraineeId() {
        return traineeId;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    private String traineeName;

    public String getTraineeName() {
        return traineeName;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }

    private String traineePhone;

    public String getTraineePhone() {
        return traineePhone;
    }

    public void setTraineePhone(String traineePhone) {
        this.traineePhone = traineePhone;
    }

    private Integer traineeSex;

    public Integer getTraineeSex() {
        return traineeSex;
    }

    public void setTraineeSex(Integer traineeSex) {
        this.traineeSex = traineeSex;
    }

    private String traineePhoto;

    public String getTraineePhoto() {
        return traineePhoto;
    }

    public void setTraineePhoto(String traineePhoto) {
        this.traineePhoto = traineePhoto;
    }

    private Long trainPlanId;

    public Long getTrainPlanId() {
        return trainPlanId;
    }

    public void setTrainPlanId(Long trainPlanId) {
        this.trainPlanId = trainPlanId;
    }

    private String trainPlanName;

    public String getTrainPlanName() {
        return trainPlanName;
    }

    public void setTrainPlanName(String trainPlanName) {
        this.trainPlanName = trainPlanName;
    }

    private Long courseId;

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    private String courseName;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    private Integer saleType;

    public Integer getSaleType() {
        // A null sale type reads as 0, so callers can unbox the result without a null check;
        // setSaleType(null) still stores null in the field.
        return saleType==null?0:saleType;
    }

    public void setSaleType(Integer saleType) {
        this.saleType = saleType;
    }

    private double price = 0;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Boxed so that null can mean no explicit total was given.
     */
    private Double totalPrice;

    public Double getTotalPrice() {
        // An explicitly set total is returned even when it is 0. Otherwise the total is derived
        // through the getters: for example, price 150.0 with completeCourse 4 gives 600.0. With
        // both defaults left in place the result is 0.0.
        return totalPrice==null?getPrice()*getCompleteCourse():totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    private int completeCourse = 0;

    public int getCompleteCourse() {
        return completeCourse;
    }

    public void setCompleteCourse(int completeCourse) {
        this.completeCourse = completeCourse;
    }
}
