/*
 * Bundles body measurements, an activity coefficient, several calorie figures and a list of
 * DietAction items, keyed by its own id and by dietPlanId. The class performs no calculation: each
 * figure is stored and returned exactly as set, so any derived values must be worked out by the
 * caller before the setters run. All scalar fields use wrapper types, so a field that was never
 * set reads back as null rather than zero. Callers that unbox these values, for example by passing
 * getAge() into an int, must check for null first.
 */
package com.tortelin.trainer.assistant.domain.trainProgramme.diet;

import java.util.List;

public class CaloryPlan {
    /**
     * Kept as a Double, while ActivityCoefficient stores its value as a float. Copying one into
     * the other therefore needs an explicit conversion, because a float cannot be autoboxed
     * straight into a Double.
     */
    private Double activityCoefficient;

    private Integer age;

    private Integer avgDailyConsumeCalory;

    private Integer bmr;

    /**
     * The setter stores the caller's list reference and the getter returns that same reference.
     * Changes made through either side are seen by this plan, and the list stays null until it is
     * set.
     */
    private List<DietAction> caloryConsumeItems;

    private Integer dailyConsumeCalory;

    /**
     * Separate from id. id identifies this plan, while this field holds the id of the related diet
     * plan.
     */
    private Long dietPlanId;

    private Double height;

    private Long id;

    private Integer intakeCalory;

    private Integer sportConsumeCalory;

    private Double targetWeight;

    private Integer weekCount;

    private Double weight;

    public Double getActivityCoefficient() {
        return activityCoefficient;
    }

    public Integer getAge() {
        return age;
    }

    public Integer getAvgDailyConsumeCalory() {
        return avgDailyConsumeCalory;
    }

    public Integer getBmr() {
        return bmr;
    }

    public List<DietAction> getCaloryConsumeItems() {
        return caloryConsumeItems;
    }

    public Integer getDailyConsumeCalory() {
        return dailyConsumeCalory;
    }

    public Long getDietPlanId() {
        return dietPlanId;
    }

    public Double getHeight() {
        return height;
    }

    public Long getId() {
        return id;
    }

    public Integer getIntakeCalory() {
        return intakeCalory;
    }

    public Integer getSportConsumeCalory() {
        return sportConsumeCalory;
    }

    public Double getTargetWeight() {
        return targetWeight;
    }

    public Integer getWeekCount() {
        return weekCount;
    }

    public Double getWeight() {
        return weight;
    }

    public void setActivityCoefficient(Double activityCoefficient) {
        this.activityCoefficient = activityCoefficient;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setAvgDailyConsumeCalory(Integer avgDailyConsumeCalory) {
        this.avgDailyConsumeCalory = avgDailyConsumeCalory;
    }

    public void setBmr(Integer bmr) {
        this.bmr = bmr;
    }

    public void setCaloryConsumeItems(List<DietAction> caloryConsumeItems) {
        this.caloryConsumeItems = caloryConsumeItems;
    }

    public void setDailyConsumeCalory(Integer dailyConsumeCalory) {
        this.dailyConsumeCalory = dailyConsumeCalory;
    }

    public void setDietPlanId(Long dietPlanId) {
        this.dietPlanId = dietPlanId;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIntakeCalory(Integer intakeCalory) {
        this.intakeCalory = intakeCalory;
    }

    public void setSportConsumeCalory(Integer sportConsumeCalory) {
        this.sportConsumeCalory = sportConsumeCalory;
    }

    public void setTargetWeight(Double targetWeight) {
        this.targetWeight = targetWeight;
    }

    public void setWeekCount(Integer weekCount) {
        this.weekCount = weekCount;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }
}
