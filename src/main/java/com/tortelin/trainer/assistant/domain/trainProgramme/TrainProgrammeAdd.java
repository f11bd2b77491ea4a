/*
 * A parcelable request object for creating a training programme. It bundles the plan settings
 * (frequency, cycle, course count, target), its elements and element targets, optional embedded
 * body-check, health-wheel and questionnaire data, ids of related check and evaluation reports,
 * and optional weight, body-fat and muscle figures. Several getters create an empty object or list
 * on first read and store it, so a read can change what writeToParcel later writes. The Parcel
 * constructor must mirror writeToParcel's 21-step order exactly.
 */
package com.tortelin.trainer.assistant.domain.trainProgramme;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tortelin.trainer.assistant.domain.body.BodyCheckSimplified;
import com.tortelin.trainer.assistant.domain.physical.HealthWheelScore;
import com.tortelin.trainer.assistant.domain.questionnaire.QuestionAndAnswer;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增 训练方案
 */
public class TrainProgrammeAdd implements Parcelable {
    private Long id;
    private Long traineeId;
    private Integer frequency;
    private Integer cycle;
    private Integer courseCount;
    private String cycleUnit;
    private String target;
    private List<TrainProgrammeElement> elements;

    /**
     * These three hold embedded data, while the *RptId fields below hold only report ids.
     */
    private BodyCheckSimplified bodyCheck;
    private HealthWheelScore healthWheel;
    private List<QuestionAndAnswer> questionAndAnswers;

    private Long bodyCheckRptId;
    private Long physicalCheckRptId;
    private Long questionnaireRptId;

    /**
     * 静态评估报告id
     */
    private Long staticEvaluateRptId;
    /**
     * 动态评估报告id
     */
    private Long dynamicEvaluateRptId;
    /**
     * 是否人工导入训练方案参考数据
     */
    private Boolean referDataManual = false;
    /**
     * 运动要素-目标
     */
    private List<TrainProgramElementTarget> targets;

    /**
     * Boxed Doubles, so a figure that was never set stays null instead of 0.0.
     */
    private Double weight;
    private Double bodyFat;
    private Double muscle;

    public TrainProgrammeAdd() {
    }

    /**
     * Lazily creates and stores an empty BodyCheckSimplified. After any call to this getter,
     * writeToParcel writes that object instead of null.
     */
    public BodyCheckSimplified getBodyCheck() {
        if (bodyCheck == null) {
            bodyCheck = new BodyCheckSimplified();
        }
        return bodyCheck;
    }

    public Long getBodyCheckRptId() {
        return bodyCheckRptId;
    }

    public Double getBodyFat() {
        return bodyFat;
    }


    public Integer getCourseCount() {
        return courseCount;
    }

    public Integer getCycle() {
        return cycle;
    }

    /**
     * Falls back to the month unit when the value is null or empty; the stored field keeps its raw
     * value.
     */
    public String getCycleUnit() {
        return TextUtils.isEmpty(cycleUnit) ? "月" : cycleUnit;
    }

    public Long getDynamicEvaluateRptId() {
        return dynamicEvaluateRptId;
    }

    /**
     * Same lazy pattern: the new list is stored in the field, so items added to the returned list
     * stay part of this object.
     */
    public List<TrainProgrammeElement> getElements() {
        if (elements == null) {
            elements = new ArrayList<>();
        }
        return elements;
    }

    public Integer getFrequency() {
        return frequency;
    }

    /**
     * Lazily creates and stores an empty HealthWheelScore, the same way as getBodyCheck.
     */
    public HealthWheelScore getHealthWheel() {
        if (healthWheel == null) {
            healthWheel = new HealthWheelScore();
        }
        return healthWheel;
    }

    public Long getId() {
        return id;
    }

    public Double getMuscle() {
        return muscle;
    }

    public Long getPhysicalCheckRptId() {
        return physicalCheckRptId;
    }

    /**
     * Returns a stored empty list rather than null, so callers may add answers straight away.
     */
    public List<QuestionAndAnswer> getQuestionAndAnswers() {
        if (questionAndAnswers == null) {
            questionAndAnswers = new ArrayList<>();
        }
        return questionAndAnswers;
    }

    public Long getQuestionnaireRptId() {
        return questionnaireRptId;
    }

    /**
     * Not defaulted on read, so it can return null if null was set or read from a Parcel.
     */
    public Boolean getReferDataManual() {
        return referDataManual;
    }

    public Long getStaticEvaluateRptId() {
        return staticEvaluateRptId;
    }

    public String getTarget() {
        return target;
    }

    /**
     * Lazily stores an empty list, matching getElements.
     */
    public List<TrainProgramElementTarget> getTargets() {
        if (targets == null) {
            targets = new ArrayList<>();
        }
        return targets;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public Double getWeight() {
        return weight;
    }

    public void setBodyCheck(BodyCheckSimplified bodyCheck) {
        this.bodyCheck = bodyCheck;
    }

    public void setBodyCheckRptId(Long bodyCheckRptId) {
        this.bodyCheckRptId = bodyCheckRptId;
    }

    public void setBodyFat(Double bodyFat) {
        this.bodyFat = bodyFat;
    }


    public void setCourseCount(Integer courseCount) {
        this.courseCount = courseCount;
    }

    public void setCycle(Integer cycle) {
        this.cycle = cycle;
    }

    public void setCycleUnit(String cycleUnit) {
        this.cycleUnit = cycleUnit;
    }

    public void setDynamicEvaluateRptId(Long dynamicEvaluateRptId) {
        this.dynamicEvaluateRptId = dynamicEvaluateRptId;
    }

    public void setElements(List<TrainProgrammeElement> elements) {
        this.elements = elements;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public void setHealthWheel(HealthWheelScore healthWheel) {
        this.healthWheel = healthWheel;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMuscle(Double muscle) {
        this.muscle = muscle;
    }

    public void setPhysicalCheckRptId(Long physicalCheckRptId) {
        this.physicalCheckRptId = physicalCheckRptId;
    }

    public void setQuestionAndAnswers(List<QuestionAndAnswer> questionAndAnswers) {
        this.questionAndAnswers = questionAndAnswers;
    }

    public void setQuestionnaireRptId(Long questionnaireRptId) {
        this.questionnaireRptId = questionnaireRptId;
    }

    public void setReferDataManual(Boolean referDataManual) {
        this.referDataManual = referDataManual;
    }

    public void setStaticEvaluateRptId(Long staticEvaluateRptId) {
        this.staticEvaluateRptId = staticEvaluateRptId;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTargets(List<TrainProgramElementTarget> targets) {
        this.targets = targets;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.traineeId);
        dest.writeValue(this.frequency);
        dest.writeValue(this.cycle);
        dest.writeValue(this.courseCount);
        dest.writeString(this.cycleUnit);
        dest.writeString(this.target);
        // A null list is written as a null marker and read back as null by createTypedArrayList.
        // The lazy getters then replace it with an empty list on first access.
        dest.writeTypedList(this.elements);
        // writeParcelable handles null by writing a null class name, and readParcelable returns
        // null for it.
        dest.writeParcelable(this.bodyCheck, flags);
        dest.writeParcelable(this.healthWheel, flags);
        dest.writeTypedList(this.questionAndAnswers);
        dest.writeValue(this.bodyCheckRptId);
        dest.writeValue(this.physicalCheckRptId);
        dest.writeValue(this.questionnaireRptId);
        dest.writeValue(this.staticEvaluateRptId);
        dest.writeValue(this.dynamicEvaluateRptId);
        // Written with writeValue, so the Boolean's null state is kept and not folded into false.
        dest.writeValue(this.referDataManual);
        dest.writeTypedList(this.targets);
        dest.writeValue(this.weight);
        dest.writeValue(this.bodyFat);
        dest.writeValue(this.muscle);
    }

    /**
     * Each read below must match the write at the same position in writeToParcel. Inserting a
     * field in only one of the two methods shifts every later value and breaks the casts.
     */
    protected TrainProgrammeAdd(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.traineeId = (Long) in.readValue(Long.class.getClassLoader());
        this.frequency = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cycle = (Integer) in.readValue(Integer.class.getClassLoader());
        this.courseCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cycleUnit = in.readString();
        this.target = in.readString();
        this.elements = in.createTypedArrayList(TrainProgrammeElement.CREATOR);
        this.bodyCheck = in.readParcelable(BodyCheckSimplified.class.getClassLoader());
        this.healthWheel = in.readParcelable(HealthWheelScore.class.getClassLoader());
        this.questionAndAnswers = in.createTypedArrayList(QuestionAndAnswer.CREATOR);
        this.bodyCheckRptId = (Long) in.readValue(Long.class.getClassLoader());
        this.physicalCheckRptId = (Long) in.readValue(Long.class.getClassLoader());
        this.questionnaireRptId = (Long) in.readValue(Long.class.getClassLoader());
        this.staticEvaluateRptId = (Long) in.readValue(Long.class.getClassLoader());
        this.dynamicEvaluateRptId = (Long) in.readValue(Long.class.getClassLoader());
        this.referDataManual = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.targets = in.createTypedArrayList(TrainProgramElementTarget.CREATOR);
        this.weight = (Double) in.readValue(Double.class.getClassLoader());
        this.bodyFat = (Double) in.readValue(Double.class.getClassLoader());
        this.muscle = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * CREATOR hands each Parcel to the protected constructor; newArray only allocates an empty
     * array of the given size.
     */
    public static final Parcelable.Creator<TrainProgrammeAdd> CREATOR = new Parcelable.Creator<TrainProgrammeAdd>() {
        @Override
        public TrainProgrammeAdd createFromParcel(Parcel source) {
            return new TrainProgrammeAdd(source);
        }

        @Override
        public TrainProgrammeAdd[] newArray(int size) {
            return new TrainProgrammeAdd[size];
        }
    };
}
