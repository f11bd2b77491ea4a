/*
 * Per-trainer row of sales figures: a completed value, a target and a percentage for each of sales
 * amount, course amount and course number, plus salary and trainer identity fields. Values arrive
 * through setters without checks or computation, and the class never derives a percentage from the
 * completed and target values. Four getters (course amount, course number, salary and sales
 * amount) turn null into zero. The percentage, target and trainer getters return whatever was
 * stored, null included. ClubTrainerSalesTarget keeps a list of these rows.
 */
package com.tortelin.trainer.assistant.domain.achievement;

public class ClubSalesTarget   {

    private Double courseAmount;

    private Double courseAmountPC;
    private Double courseAmountTarget;

    private Integer courseNumber;
    private Double courseNumberPC;
    private Integer courseNumberTarget;
    private Double salary;


    private Double salesAmount;
    private Double salesAmountPC;
    private Double salesAmountTarget;

    private Long trainerId;
    private String trainerName;
    private String trainerPhone;

    private String trainerPhoto;
    private Integer trainerSex;

    public Double getCourseAmount() {
        // A null field reads as 0.0, so a row with no recorded course amount can be summed or
        // shown without a null check. The field itself stays null.
        return (courseAmount==null) ? 0d : courseAmount;
    }

    public Double getCourseAmountPC() {
        // Unlike the completed value, the percentage is returned raw and may be null. Unboxing it
        // without a check throws NullPointerException.
        return courseAmountPC;
    }

    public Double getCourseAmountTarget() {
        return courseAmountTarget;
    }

    public Integer getCourseNumber() {
        return (courseNumber==null) ? 0 : courseNumber;
    }

    public Double getCourseNumberPC() {
        return courseNumberPC;
    }

    public Integer getCourseNumberTarget() {
        // Target getters are unguarded as well. This target is an Integer, while its percentage is
        // a Double.
        return courseNumberTarget;
    }

    public Double getSalary() {
        // Salary follows the same zero fallback as the completed values.
        return (salary==null) ? 0d : salary;
    }

    public Double getSalesAmount() {
        return (salesAmount==null) ? 0d : salesAmount;
    }

    public Double getSalesAmountPC() {
        return salesAmountPC;
    }

    public Double getSalesAmountTarget() {
        return salesAmountTarget;
    }

    public Long getTrainerId() {
        // Trainer fields are returned exactly as stored; trainerSex is a boxed Integer and may be
        // null.
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public String getTrainerPhone() {
        return trainerPhone;
    }

    public String getTrainerPhoto() {
        return trainerPhoto;
    }

    public Integer getTrainerSex() {
        return trainerSex;
    }

    public void setCourseAmount(Double courseAmount) {
        // Setters accept null. For the guarded fields the getter then reports zero, so a stored
        // null and a stored 0 look the same to readers.
        this.courseAmount = courseAmount;
    }

    public void setCourseAmountPC(Double courseAmountPC) {
        this.courseAmountPC = courseAmountPC;
    }

    public void setCourseAmountTarget(Double courseAmountTarget) {
        this.courseAmountTarget = courseAmountTarget;
    }

    public void setCourseNumber(Integer courseNumber) {
        this.courseNumber = courseNumber;
    }

    public void setCourseNumberPC(Double courseNumberPC) {
        this.courseNumberPC = courseNumberPC;
    }

    public void setCourseNumberTarget(Integer courseNumberTarget) {
        this.courseNumberTarget = courseNumberTarget;
    }

    public void setSalary(Double salary) {
        this.salary = salary;
    }

    public void setSalesAmount(Double salesAmount) {
        this.salesAmount = salesAmount;
    }

    public void setSalesAmountPC(Double salesAmountPC) {
        this.salesAmountPC = salesAmountPC;
    }

    public void setSalesAmountTarget(Double salesAmountTarget) {
        this.salesAmountTarget = salesAmountTarget;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public void setTrainerPhone(String trainerPhone) {
        this.trainerPhone = trainerPhone;
    }

    public void setTrainerPhoto(String trainerPhoto) {
        this.trainerPhoto = trainerPhoto;
    }

    public void setTrainerSex(Integer trainerSex) {
        this.trainerSex = trainerSex;
    }
}
