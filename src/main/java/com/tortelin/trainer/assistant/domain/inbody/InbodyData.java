/*
 * Mutable record of one body composition measurement: whole-body values such as weight, BMI, BMR,
 * fat mass and muscle mass, plus six BodyPartData fields that split several quantities across
 * arms, legs and trunk. Every field is a boxed type that starts as null and changes only through
 * its setter, so a partly filled record is normal and readers must null-check before unboxing. No
 * method derives one value from another. Totals, percentages and per-segment values are stored as
 * given, and nothing checks that they agree.
 */
package com.tortelin.trainer.assistant.domain.inbody;

/**
 * @Desc 评测身体成分数据
 */

public class InbodyData {
    /**id*/
    private Long id;
    /**体重*/
    private Double weight;
    /**目标体重*/
    private Double targetWeight;
    /**体重调节*/
    private Double weightControl;
    /**去脂体重调节*/
    private Double fatFreeMassControl;
    /**脂肪调节*/
    private Double bodyFatMassControl;
    /**BMI*/
    private Double bmi;
    /**BMR*/
    private Integer bmr;
    /**体脂*/
    private Double bodyFatMass;
    /**体脂率*/
    private Double percentBodyFat;
    /**腰臀比率*/
    private Double whr;
    /**年龄*/
    private Integer age;
    /**身高*/
    private Double height;
    /**性别*/
    private Integer sex;
    /**去脂体重*/
    private Double fatFreeMass;
    /**总质量*/
    private Double totalBodyMass;
    /**蛋白质*/
    private Double protein;
    /**骨骼肌方面*/
    private Double skeletalMuscleMass;
    /**矿物质*/
    private Double minerals;
    /**除脂肪身体质量各部位构成*/
    private BodyPartData fatFreeMassComposition;
    /**体脂肪质量*/
    private BodyPartData bodyFatMassComposition;
    /**体脂率各部位构成*/
    private BodyPartData percentBodyFatMassComposition;
    /**去脂体重百分比各部位构成*/
    private BodyPartData percentFatFreeMassComposition;
    /**20HZ各部位阻抗*/
    private BodyPartData twentyHZImpedance;
    /**100HZ各部位阻抗*/
    private BodyPartData hundredHZImpedance;

    public Integer getAge() {
        return age;
    }

    public Double getBmi() {
        return bmi;
    }

    /**
     * BMR, age and sex are Integer while the other scalar readings are Double; unboxing a null
     * from any of them into a primitive throws NullPointerException.
     */
    public Integer getBmr() {
        return bmr;
    }

    public Double getBodyFatMass() {
        return bodyFatMass;
    }

    /**
     * Returns the stored BodyPartData itself, not a copy, so changing the returned object's fields
     * changes this record too; the other five per-segment getters behave the same way.
     */
    public BodyPartData getBodyFatMassComposition() {
        return bodyFatMassComposition;
    }

    public Double getBodyFatMassControl() {
        return bodyFatMassControl;
    }

    public Double getFatFreeMass() {
        return fatFreeMass;
    }

    public BodyPartData getFatFreeMassComposition() {
        return fatFreeMassComposition;
    }

    public Double getFatFreeMassControl() {
        return fatFreeMassControl;
    }

    public Double getHeight() {
        return height;
    }

    public BodyPartData getHundredHZImpedance() {
        return hundredHZImpedance;
    }

    public Long getId() {
        return id;
    }

    public Double getMinerals() {
        return minerals;
    }

    public Double getPercentBodyFat() {
        return percentBodyFat;
    }

    public BodyPartData getPercentBodyFatMassComposition() {
        return percentBodyFatMassComposition;
    }

    public BodyPartData getPercentFatFreeMassComposition() {
        return percentFatFreeMassComposition;
    }

    public Double getProtein() {
        return protein;
    }

    /**
     * The code gives no meaning to particular integer values; the value is stored and returned
     * unchanged.
     */
    public Integer getSex() {
        return sex;
    }

    public Double getSkeletalMuscleMass() {
        return skeletalMuscleMass;
    }

    public Double getTargetWeight() {
        return targetWeight;
    }

    public Double getTotalBodyMass() {
        return totalBodyMass;
    }

    public BodyPartData getTwentyHZImpedance() {
        return twentyHZImpedance;
    }

    public Double getWeight() {
        return weight;
    }

    public Double getWeightControl() {
        return weightControl;
    }

    public Double getWhr() {
        return whr;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setBmi(Double bmi) {
        this.bmi = bmi;
    }

    public void setBmr(Integer bmr) {
        this.bmr = bmr;
    }

    public void setBodyFatMass(Double bodyFatMass) {
        this.bodyFatMass = bodyFatMass;
    }

    /**
     * Keeps the passed reference rather than a copy, so later changes to the argument show up in
     * this record; passing null clears the breakdown.
     */
    public void setBodyFatMassComposition(BodyPartData bodyFatMassComposition) {
        this.bodyFatMassComposition = bodyFatMassComposition;
    }

    public void setBodyFatMassControl(Double bodyFatMassControl) {
        this.bodyFatMassControl = bodyFatMassControl;
    }

    public void setFatFreeMass(Double fatFreeMass) {
        this.fatFreeMass = fatFreeMass;
    }

    public void setFatFreeMassComposition(BodyPartData fatFreeMassComposition) {
        this.fatFreeMassComposition = fatFreeMassComposition;
    }

    public void setFatFreeMassControl(Double fatFreeMassControl) {
        this.fatFreeMassControl = fatFreeMassControl;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public void setHundredHZImpedance(BodyPartData hundredHZImpedance) {
        this.hundredHZImpedance = hundredHZImpedance;
    }

    /**
     * No uniqueness or range check happens here, and equals and hashCode are not overridden, so
     * two records with the same id still compare unequal.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setMinerals(Double minerals) {
        this.minerals = minerals;
    }

    public void setPercentBodyFat(Double percentBodyFat) {
        this.percentBodyFat = percentBodyFat;
    }

    public void setPercentBodyFatMassComposition(BodyPartData percentBodyFatMassComposition) {
        this.percentBodyFatMassComposition = percentBodyFatMassComposition;
    }

    public void setPercentFatFreeMassComposition(BodyPartData percentFatFreeMassComposition) {
        this.percentFatFreeMassComposition = percentFatFreeMassComposition;
    }

    public void setProtein(Double protein) {
        this.protein = protein;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSkeletalMuscleMass(Double skeletalMuscleMass) {
        this.skeletalMuscleMass = skeletalMuscleMass;
    }

    public void setTargetWeight(Double targetWeight) {
        this.targetWeight = targetWeight;
    }

    public void setTotalBodyMass(Double totalBodyMass) {
        this.totalBodyMass = totalBodyMass;
    }

    public void setTwentyHZImpedance(BodyPartData twentyHZImpedance) {
        this.twentyHZImpedance = twentyHZImpedance;
    }

    /**
     * Setting weight does not update bmi, weightControl, targetWeight or totalBodyMass; each must
     * be set separately.
     */
    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public void setWeightControl(Double weightControl) {
        this.weightControl = weightControl;
    }

    public void setWhr(Double whr) {
        this.whr = whr;
    }
}
