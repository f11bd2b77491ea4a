/*
 * Collects one InBody analyser result as flat measurements, scores, normal ranges and per-segment
 * data before it is sent. Scalar fields are written through setters, while ranges and segment sets
 * are reached only through getters that create an empty object on first call and keep it, so a
 * parser fills them by calling a getter and then setting values on the returned object. Besides
 * those lazy parts, only sex, age, height and weight have getters.
 */
package com.tortelin.trainer.assistant.domain.inbody.add;

/**
 * An InBody analyser's result as sent to POST /api/inbody/add. The ranges and the segmental parts are never
 * null, so a parser can fill them in field by field.
 */
public class InbodyDataAdd {
    /**
     * All scalars are boxed, so a value never set stays null rather than 0.
     */
    private Integer sex;
    private Integer age;
    private Double height;
    private Double weight;
    private Double targetWeight;
    private Double weightControl;
    private Double fatFreeMassControl;
    private Double bodyFatMassControl;
    private Double bmi;
    /**
     * bmr, vfl and the scores are Integer while the masses and ratios are Double, so a parser has
     * to convert to the matching type before calling the setter.
     */
    private Integer bmr;
    private Double bodyFatMass;
    private Double percentBodyFat;
    private Double whr;
    private Double fatFreeMass;
    private Double totalBodyWater;
    private Double protein;
    private Double minerals;
    private Double skeletalMuscleMass;
    private Integer vfl;//内脏脂肪等级
    private Integer inbodyScore;
    private Integer growthScore;
    private Integer proteinScore;
    private Integer mineralsScore;
    private Integer bodyFatMassScore;
    private Integer weightScore;
    private Integer skeletalMuscleMassScore;
    private Integer bmiScore;
    private Integer percentBodyFatScore;
    private Integer whrScore;
    /**
     * Ten range fields follow, one per measured quantity; each is created on first access by its
     * getter and then shared, so repeated calls edit the same object.
     */
    private NormalRangeAdd weightNormalRange;
    private NormalRangeAdd skeletalMuscleMassNormalRange;
    private NormalRangeAdd bodyFatMassNormalRange;
    private NormalRangeAdd totalBodyWaterNormalRange;
    private NormalRangeAdd fatFreeMassNormalRange;
    private NormalRangeAdd percentBodyFatNormalRange;
    private NormalRangeAdd whrNormalRange;
    private NormalRangeAdd bmrNormalRange;
    private NormalRangeAdd proteinNoralRange;
    private NormalRangeAdd mineralsNormalRange;
    /**
     * Nine segment sets follow: two in mass, two in percent, and five impedance sets, one for each
     * frequency the field names give.
     */
    private BodyPartDataAdd fatFreeMassComposition;//节段肌肉
    private BodyPartDataAdd bodyFatMassComposition;//节段脂肪
    private BodyPartDataAdd percentBodyFatMassComposition;
    private BodyPartDataAdd percentFatFreeMassComposition;
    private BodyPartDataAdd fiveHZImpedance;
    private BodyPartDataAdd twentyHZImpedance;
    private BodyPartDataAdd fiftyHZImpedance;
    private BodyPartDataAdd hundredHZImpedance;
    private BodyPartDataAdd fiveHundredHZImpedance;
    private String rawData;//the analyser's printout as received

    public InbodyDataAdd() {
    }

    /**
     * sex, age, height and weight are the only scalars that can be read back after being set.
     */
    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    /**
     * Setters store the value as passed, null included, with no range checks.
     */
    public void setTargetWeight(Double targetWeight) {
        this.targetWeight = targetWeight;
    }

    public void setWeightControl(Double weightControl) {
        this.weightControl = weightControl;
    }

    public void setFatFreeMassControl(Double fatFreeMassControl) {
        this.fatFreeMassControl = fatFreeMassControl;
    }

    public void setBodyFatMassControl(Double bodyFatMassControl) {
        this.bodyFatMassControl = bodyFatMassControl;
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

    public void setPercentBodyFat(Double percentBodyFat) {
        this.percentBodyFat = percentBodyFat;
    }

    public void setWhr(Double whr) {
        this.whr = whr;
    }

    public void setFatFreeMass(Double fatFreeMass) {
        this.fatFreeMass = fatFreeMass;
    }

    public void setTotalBodyWater(Double totalBodyWater) {
        this.totalBodyWater = totalBodyWater;
    }

    public void setProtein(Double protein) {
        this.protein = protein;
    }

    public void setMinerals(Double minerals) {
        this.minerals = minerals;
    }

    public void setSkeletalMuscleMass(Double skeletalMuscleMass) {
        this.skeletalMuscleMass = skeletalMuscleMass;
    }

    public void setVfl(Integer vfl) {
        this.vfl = vfl;
    }

    public void setInbodyScore(Integer inbodyScore) {
        this.inbodyScore = inbodyScore;
    }

    public void setGrowthScore(Integer growthScore) {
        this.growthScore = growthScore;
    }

    public void setProteinScore(Integer proteinScore) {
        this.proteinScore = proteinScore;
    }

    public void setMineralsScore(Integer mineralsScore) {
        this.mineralsScore = mineralsScore;
    }

    public void setBodyFatMassScore(Integer bodyFatMassScore) {
        this.bodyFatMassScore = bodyFatMassScore;
    }

    public void setWeightScore(Integer weightScore) {
        this.weightScore = weightScore;
    }

    public void setSkeletalMuscleMassScore(Integer skeletalMuscleMassScore) {
        this.skeletalMuscleMassScore = skeletalMuscleMassScore;
    }

    public void setBmiScore(Integer bmiScore) {
        this.bmiScore = bmiScore;
    }

    public void setPercentBodyFatScore(Integer percentBodyFatScore) {
        this.percentBodyFatScore = percentBodyFatScore;
    }

    public void setWhrScore(Integer whrScore) {
        this.whrScore = whrScore;
    }

    /**
     * Returns the stored range, creating an empty NormalRangeAdd first if none exists; after this
     * call the field is no longer null, even if nothing is then set on it.
     */
    public NormalRangeAdd getWeightNormalRange() {
        if (weightNormalRange == null) {
            weightNormalRange = new NormalRangeAdd();
        }
        return weightNormalRange;
    }

    public NormalRangeAdd getSkeletalMuscleMassNormalRange() {
        if (skeletalMuscleMassNormalRange == null) {
            skeletalMuscleMassNormalRange = new NormalRangeAdd();
        }
        return skeletalMuscleMassNormalRange;
    }

    public NormalRangeAdd getBodyFatMassNormalRange() {
        if (bodyFatMassNormalRange == null) {
            bodyFatMassNormalRange = new NormalRangeAdd();
        }
        return bodyFatMassNormalRange;
    }

    public NormalRangeAdd getTotalBodyWaterNormalRange() {
        if (totalBodyWaterNormalRange == null) {
            totalBodyWaterNormalRange = new NormalRangeAdd();
        }
        return totalBodyWaterNormalRange;
    }

    public NormalRangeAdd getFatFreeMassNormalRange() {
        if (fatFreeMassNormalRange == null) {
            fatFreeMassNormalRange = new NormalRangeAdd();
        }
        return fatFreeMassNormalRange;
    }

    public NormalRangeAdd getPercentBodyFatNormalRange() {
        if (percentBodyFatNormalRange == null) {
            percentBodyFatNormalRange = new NormalRangeAdd();
        }
        return percentBodyFatNormalRange;
    }

    public NormalRangeAdd getWhrNormalRange() {
        if (whrNormalRange == null) {
            whrNormalRange = new NormalRangeAdd();
        }
        return whrNormalRange;
    }

    public NormalRangeAdd getBmrNormalRange() {
        if (bmrNormalRange == null) {
            bmrNormalRange = new NormalRangeAdd();
        }
        return bmrNormalRange;
    }

    /**
     * Same lazy creation as the other range getters, for the protein range.
     */
    public NormalRangeAdd getProteinNoralRange() {
        if (proteinNoralRange == null) {
            proteinNoralRange = new NormalRangeAdd();
        }
        return proteinNoralRange;
    }

    public NormalRangeAdd getMineralsNormalRange() {
        if (mineralsNormalRange == null) {
            mineralsNormalRange = new NormalRangeAdd();
        }
        return mineralsNormalRange;
    }

    /**
     * Segment getters work like the range getters: the first call stores a new empty
     * BodyPartDataAdd and later calls return it, so each segment's values are set on one instance.
     */
    public BodyPartDataAdd getFatFreeMassComposition() {
        if (fatFreeMassComposition == null) {
            fatFreeMassComposition = new BodyPartDataAdd();
        }
        return fatFreeMassComposition;
    }

    public BodyPartDataAdd getBodyFatMassComposition() {
        if (bodyFatMassComposition == null) {
            bodyFatMassComposition = new BodyPartDataAdd();
        }
        return bodyFatMassComposition;
    }

    public BodyPartDataAdd getPercentBodyFatMassComposition() {
        if (percentBodyFatMassComposition == null) {
            percentBodyFatMassComposition = new BodyPartDataAdd();
        }
        return percentBodyFatMassComposition;
    }

    public BodyPartDataAdd getPercentFatFreeMassComposition() {
        if (percentFatFreeMassComposition == null) {
            percentFatFreeMassComposition = new BodyPartDataAdd();
        }
        return percentFatFreeMassComposition;
    }

    /**
     * One lazily created set per frequency; the five impedance getters differ only in the field
     * they fill.
     */
    public BodyPartDataAdd getFiveHZImpedance() {
        if (fiveHZImpedance == null) {
            fiveHZImpedance = new BodyPartDataAdd();
        }
        return fiveHZImpedance;
    }

    public BodyPartDataAdd getTwentyHZImpedance() {
        if (twentyHZImpedance == null) {
            twentyHZImpedance = new BodyPartDataAdd();
        }
        return twentyHZImpedance;
    }

    public BodyPartDataAdd getFiftyHZImpedance() {
        if (fiftyHZImpedance == null) {
            fiftyHZImpedance = new BodyPartDataAdd();
        }
        return fiftyHZImpedance;
    }

    public BodyPartDataAdd getHundredHZImpedance() {
        if (hundredHZImpedance == null) {
            hundredHZImpedance = new BodyPartDataAdd();
        }
        return hundredHZImpedance;
    }

    public BodyPartDataAdd getFiveHundredHZImpedance() {
        if (fiveHundredHZImpedance == null) {
            fiveHundredHZImpedance = new BodyPartDataAdd();
        }
        return fiveHundredHZImpedance;
    }

    /**
     * Stores the raw text as given; nothing here parses or checks it.
     */
    public void setRawData(String rawData) {
        this.rawData = rawData;
    }
}
