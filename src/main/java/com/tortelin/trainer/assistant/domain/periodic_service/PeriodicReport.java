/*
 * Holds the figures of one periodic training report and turns them into values ready for display.
 * The figures cover dates, completed courses, calories, lifted weight, busiest and earliest times,
 * body-check changes, rating tags and summary. Most getters replace null with an empty string,
 * zero or an empty list, so views can bind them directly. The change getters pass values through
 * Utils.getDecimal(2, …), getBestTrainingDateStr reformats the stored date with DateUtils, and the
 * two Bg getters choose a mipmap background and store that choice in their field before returning
 * it.
 */
package com.tortelin.trainer.assistant.domain.periodic_service;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PeriodicReport {

    /**
     * id, creator and creatorId are returned exactly as stored, null included, unlike most of the
     * getters here.
     */
    private Long id;
    String creator;
    private Long creatorId;
    private String beginDateStr;
    private String endDateStr;

    /**
     * Starts at 0, but the setter can still store null, so getCompleteCourse keeps its own null
     * check; the same holds for bodyCheckNumber and traineeNumber.
     */
    private Integer completeCourse = 0;
    private String completeCourseDesc;
    /**
     * Compared against 85, 70, 50 and 30 in getCompleteCourseBg; a null value is treated as 0.
     */
    private Double completeCoursePer;
    /**
     * Overwritten on every call to getCompleteCourseBg, so a value given to setCompleteCourseBg is
     * replaced before it can be read back.
     */
    private int completeCourseBg;

    private Integer burnCalorie;
    private String burnCalorieDesc;

    private Integer conquestWeight;
    private String conquestWeightDesc;
    /**
     * Overwritten by getConquestWeightBg only when a keyword matches. Otherwise the getter returns
     * what is already stored here: 0 unless the setter ran or an earlier call matched.
     */
    private int conquestWeightBg;

    private String busiestDateStr;
    private Integer bestTrainingDuration;
    private String bestTrainingDateStr;
    private String busiestTimeStr;

    private Integer bodyCheckNumber = 0;
    private Double changeWeight;
    private Double changePbf;
    private Double changeSsm;
    private Double changeFat;
    private Double changeMuscle;

    private List<String> traineeRatingTags;
    private String summary;
    private Integer traineeNumber = 0;

    public String getBeginDateStr() {
        return beginDateStr != null ? beginDateStr : "";
    }

    /***
     * @return 返回训练日期格式化
     */
    public String getBestTrainingDateStr() {
        // A null field gives an empty string instead of being passed to DateUtils.str2Str.
        // Otherwise the stored text is read with the yyyy-MM-dd pattern and written out with the
        // MM月dd日 pattern.
        return bestTrainingDateStr != null ? DateUtils.str2Str(bestTrainingDateStr, "yyyy-MM-dd", "MM月dd日") : "";
    }

    public Integer getBestTrainingDuration() {
        return bestTrainingDuration != null ? bestTrainingDuration : 0;
    }

    public Integer getBodyCheckNumber() {
        return bodyCheckNumber != null ? bodyCheckNumber : 0;
    }

    public Integer getBurnCalorie() {
        return burnCalorie != null ? burnCalorie : 0;
    }

    public String getBurnCalorieDesc() {
        return burnCalorieDesc != null ? burnCalorieDesc : "";
    }

    public String getBusiestDateStr() {
        return busiestDateStr != null ? busiestDateStr : "";
    }

    public String getBusiestTimeStr() {
        return busiestTimeStr != null ? busiestTimeStr : "";
    }

    public Double getChangeFat() {
        // Null becomes 0 with no rounding, and any other value goes through Utils.getDecimal(2,
        // …). The other four change getters follow the same rule.
        return changeFat == null ? 0D : Utils.getDecimal(2, changeFat);
    }

    public Double getChangeMuscle() {
        return changeMuscle == null ? 0D : Utils.getDecimal(2, changeMuscle);
    }

    public Double getChangePbf() {
        return changePbf == null ? 0D : Utils.getDecimal(2, changePbf);
    }

    public Double getChangeSsm() {
        return changeSsm == null ? 0D : Utils.getDecimal(2, changeSsm);
    }

    public Double getChangeWeight() {
        return changeWeight == null ? 0D : Utils.getDecimal(2, changeWeight);
    }

    public Integer getCompleteCourse() {
        return completeCourse != null ? completeCourse : 0;
    }

    public int getCompleteCourseBg() {
        // Thresholds are checked from the highest down, so the first match wins. 85 or more gives
        // bg_4, 70 up to 85 gives bg_3, 50 up to 70 gives bg_2, 30 up to 50 gives bg_1, and
        // anything below 30 or a null percentage gives bg_0. For example, 72.5 fails the 85 test
        // and passes 70, giving bg_3.
        if (getCompleteCoursePer() >= 85) {
            completeCourseBg = R.mipmap.ic_periodic_service_training_num_bg_4;
        } else if (getCompleteCoursePer() >= 70) {
            completeCourseBg = R.mipmap.ic_periodic_service_training_num_bg_3;
        } else if (getCompleteCoursePer() >= 50) {
            completeCourseBg = R.mipmap.ic_periodic_service_training_num_bg_2;
        } else if (getCompleteCoursePer() >= 30) {
            completeCourseBg = R.mipmap.ic_periodic_service_training_num_bg_1;
        } else {
            completeCourseBg = R.mipmap.ic_periodic_service_training_num_bg_0;
        }
        return completeCourseBg;
    }

    public String getCompleteCourseDesc() {
        return completeCourseDesc != null ? completeCourseDesc : "";
    }

    public Double getCompleteCoursePer() {
        // The conditional promotes to double, so a null field yields 0.0, which
        // getCompleteCourseBg maps to bg_0.
        return completeCoursePer != null ? completeCoursePer : 0;
    }

    public double getConquestWeight() {
        // Widens the stored Integer to double; null gives 0.0.
        return conquestWeight != null ? conquestWeight : 0D;
    }

    public int getConquestWeightBg() {
        // Keywords are checked in a fixed order that maps to bg_1 through bg_6, and the first one
        // contained wins, so a description that holds two of them gets the earlier one's
        // background. A null description reads as empty here and matches none.
        if (getConquestWeightDesc().contains("轿车")) {
            conquestWeightBg = R.mipmap.ic_periodic_service_weight_bg_1;
        } else if (getConquestWeightDesc().contains("卡车")) {
            conquestWeightBg = R.mipmap.ic_periodic_service_weight_bg_2;
        } else if (getConquestWeightDesc().contains("挖掘机")) {
            conquestWeightBg = R.mipmap.ic_periodic_service_weight_bg_3;
        } else if (getConquestWeightDesc().contains("坦克")) {
            conquestWeightBg = R.mipmap.ic_periodic_service_weight_bg_4;
        } else if (getConquestWeightDesc().contains("动车")) {
            conquestWeightBg = R.mipmap.ic_periodic_service_weight_bg_5;
        } else if (getConquestWeightDesc().contains("飞机")) {
            conquestWeightBg = R.mipmap.ic_periodic_service_weight_bg_6;
        }
        return conquestWeightBg;
    }

    public String getConquestWeightDesc() {
        return conquestWeightDesc != null ? conquestWeightDesc : "";
    }

    public String getCreator() {
        return creator;
    }

    public Long getCreatorId() {
        return creatorId;
    }

    public String getEarliestDateStr() {
        return earliestDateStr != null ? earliestDateStr : "";
    }

    public String getEarliestTimeStr() {
        return earliestTimeStr != null ? earliestTimeStr : "";
    }

    public String getEndDateStr() {
        return endDateStr != null ? endDateStr : "";
    }

    public Long getId() {
        return id;
    }

    public String getSummary() {
        return summary != null ? summary : "";
    }

    public Integer getTraineeNumber() {
        return traineeNumber != null ? traineeNumber : 0;
    }

    public List<String> getTraineeRatingTags() {
        // For a null field, this returns a new empty list on each call and does not store it, so
        // adding to that list leaves the report unchanged.
        return traineeRatingTags != null ? traineeRatingTags : new ArrayList<>();
    }

    /**
     * After construction every field is null except the three counters preset to 0 and the two
     * background ints, which default to 0.
     */
    public PeriodicReport() {
    }

    /**
     * These fields are declared after the constructor but behave like the fields above;
     * getEarliestDateStr and getEarliestTimeStr return them with null turned into an empty string.
     */
    private String earliestDateStr;
    private String earliestTimeStr;

    public void setBeginDateStr(String beginDateStr) {
        this.beginDateStr = beginDateStr;
    }

    public void setBestTrainingDateStr(String bestTrainingDateStr) {
        this.bestTrainingDateStr = bestTrainingDateStr;
    }

    public void setBestTrainingDuration(Integer bestTrainingDuration) {
        this.bestTrainingDuration = bestTrainingDuration;
    }

    public void setBodyCheckNumber(Integer bodyCheckNumber) {
        this.bodyCheckNumber = bodyCheckNumber;
    }

    public void setBurnCalorie(Integer burnCalorie) {
        this.burnCalorie = burnCalorie;
    }

    public void setBurnCalorieDesc(String burnCalorieDesc) {
        this.burnCalorieDesc = burnCalorieDesc;
    }

    public void setBusiestDateStr(String busiestDateStr) {
        this.busiestDateStr = busiestDateStr;
    }

    public void setBusiestTimeStr(String busiestTimeStr) {
        this.busiestTimeStr = busiestTimeStr;
    }

    public void setChangeFat(Double changeFat) {
        this.changeFat = changeFat;
    }

    public void setChangeMuscle(Double changeMuscle) {
        this.changeMuscle = changeMuscle;
    }

    public void setChangePbf(Double changePbf) {
        this.changePbf = changePbf;
    }

    public void setChangeSsm(Double changeSsm) {
        this.changeSsm = changeSsm;
    }

    public void setChangeWeight(Double changeWeight) {
        this.changeWeight = changeWeight;
    }

    public void setCompleteCourse(Integer completeCourse) {
        this.completeCourse = completeCourse;
    }

    public void setCompleteCourseBg(int completeCourseBg) {
        this.completeCourseBg = completeCourseBg;
    }

    public void setCompleteCourseDesc(String completeCourseDesc) {
        this.completeCourseDesc = completeCourseDesc;
    }

    /**
     * Changing the value changes which background getCompleteCourseBg picks on its next call.
     */
    public void setCompleteCoursePer(Double completeCoursePer) {
        this.completeCoursePer = completeCoursePer;
    }

    public void setConquestWeight(Integer conquestWeight) {
        this.conquestWeight = conquestWeight;
    }

    public void setConquestWeightBg(int conquestWeightBg) {
        this.conquestWeightBg = conquestWeightBg;
    }

    /**
     * Changing the description changes which background getConquestWeightBg picks on its next
     * call. If no keyword matches, the previously stored background is kept.
     */
    public void setConquestWeightDesc(String conquestWeightDesc) {
        this.conquestWeightDesc = conquestWeightDesc;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    public void setEarliestDateStr(String earliestDateStr) {
        this.earliestDateStr = earliestDateStr;
    }

    public void setEarliestTimeStr(String earliestTimeStr) {
        this.earliestTimeStr = earliestTimeStr;
    }

    public void setEndDateStr(String endDateStr) {
        this.endDateStr = endDateStr;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTraineeNumber(Integer traineeNumber) {
        this.traineeNumber = traineeNumber;
    }

    public void setTraineeRatingTags(List<String> traineeRatingTags) {
        this.traineeRatingTags = traineeRatingTags;
    }
}
