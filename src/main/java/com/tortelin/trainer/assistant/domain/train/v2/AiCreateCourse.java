/*
 * Collects the user's answers for an AI course request: six scalar settings held as strings and
 * seven string lists. It is a Parcelable so the form can move between Android components. The
 * getters for the list fields and for two of the strings replace null with an empty value, but
 * writeToParcel reads the raw fields, so nulls still travel through the parcel unchanged. The
 * parcel order must match across writeToParcel, readFromParcel and the Parcel constructor.
 */
package com.tortelin.trainer.assistant.domain.train.v2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * AI创建课程参数封装类
 * 用于存储和传递创建AI课程所需的各项参数配置
 */
public class AiCreateCourse implements Parcelable {
    
    /** 课程类型 */
    private String courseType;
    /** 训练目标 */
    private String trainingGoal;
    /** 健身水平 */
    private String fitnessLevel;
    /** 每周训练频率 */
    private String frequencyWeekly;
    /** 单次训练时长（分钟） */
    private String durationMinutes;
    /** 强度偏好 */
    private String intensityPref;
    /** 身体状况列表 */
    private List<String> physicalConditions;
    /** 重点关注身体部位列表 */
    private List<String> focusBodyParts;
    /** 偏好器械列表 */
    private List<String> preferredEquipment;
    /** 关注重点列表 */
    private List<String> focusPoints;
    /** 辅助工具列表 */
    private List<String> auxiliaryTools;
    /** 康复目标列表 */
    private List<String> rehabGoals;
    /** 避免动作模式列表 */
    private List<String> avoidancePatterns;

    /**
     * 获取辅助工具列表
     * @return 辅助工具列表（如果为空则返回新的空列表）
     */
    public List<String> getAuxiliaryTools() {
        // Creates the list on first access and keeps it in the field, so later getters and
        // writeToParcel see the same object. Items a caller adds to the returned list change this
        // object directly, because the stored list is handed out rather than a copy.
        if (auxiliaryTools == null) {
            auxiliaryTools = new ArrayList<>();
        }
        return auxiliaryTools;
    }

    /**
     * 获取避免动作模式列表
     * @return 避免动作模式列表（如果为空则返回新的空列表）
     */
    public List<String> getAvoidancePatterns() {
        // Same lazy pattern: after this call the field is never null, and a later parcel write
        // sends an empty list where it would have sent null.
        if (avoidancePatterns == null) {
            avoidancePatterns = new ArrayList<>();
        }
        return avoidancePatterns;
    }

    /**
     * 获取课程类型
     * @return 课程类型
     */
    public String getCourseType() {
        return courseType;
    }

    /**
     * 获取单次训练时长
     * @return 训练时长（分钟）
     */
    public String getDurationMinutes() {
        // A missing duration reads as "" here while the field itself stays null. For example,
        // setDurationMinutes(null) followed by a parcel round trip gives a copy whose field is
        // null, and whose getter again returns "".
        return durationMinutes == null ? "" : durationMinutes;
    }

    /**
     * 获取健身水平
     * @return 健身水平
     */
    public String getFitnessLevel() {
        // Unlike the duration and frequency getters, this one gives no default and can return
        // null.
        return fitnessLevel;
    }

    /**
     * 获取重点关注身体部位列表
     * @return 重点关注身体部位列表（如果为空则返回新的空列表）
     */
    public List<String> getFocusBodyParts() {
        if (focusBodyParts == null) {
            focusBodyParts = new ArrayList<>();
        }
        return focusBodyParts;
    }

    /**
     * 获取关注重点列表
     * @return 关注重点列表（如果为空则返回新的空列表）
     */
    public List<String> getFocusPoints() {
        if (focusPoints == null) {
            focusPoints = new ArrayList<>();
        }
        return focusPoints;
    }

    /**
     * 获取每周训练频率
     * @return 每周训练频率
     */
    public String getFrequencyWeekly() {
        // Like the duration getter, this substitutes "" for null without writing to the field.
        return frequencyWeekly == null ? "" : frequencyWeekly;
    }

    /**
     * 获取强度偏好
     * @return 强度偏好
     */
    public String getIntensityPref() {
        // Can return null, since intensity has no default.
        return intensityPref;
    }

    /**
     * 获取身体状况列表
     * @return 身体状况列表（如果为空则返回新的空列表）
     */
    public List<String> getPhysicalConditions() {
        if (physicalConditions == null) {
            physicalConditions = new ArrayList<>();
        }
        return physicalConditions;
    }

    /**
     * 获取偏好器械列表
     * @return 偏好器械列表（如果为空则返回新的空列表）
     */
    public List<String> getPreferredEquipment() {
        if (preferredEquipment == null) {
            preferredEquipment = new ArrayList<>();
        }
        return preferredEquipment;
    }

    /**
     * 获取康复目标列表
     * @return 康复目标列表（如果为空则返回新的空列表）
     */
    public List<String> getRehabGoals() {
        if (rehabGoals == null) {
            rehabGoals = new ArrayList<>();
        }
        return rehabGoals;
    }

    /**
     * 获取训练目标
     * @return 训练目标
     */
    public String getTrainingGoal() {
        // Can return null when no goal has been set.
        return trainingGoal;
    }

    /**
     * 设置辅助工具列表
     * @param auxiliaryTools 辅助工具列表
     */
    public void setAuxiliaryTools(List<String> auxiliaryTools) {
        // Stores the caller's list reference as given. A null here is replaced by a new empty list
        // at the next getAuxiliaryTools call.
        this.auxiliaryTools = auxiliaryTools;
    }

    /**
     * 设置避免动作模式列表
     * @param avoidancePatterns 避免动作模式列表
     */
    public void setAvoidancePatterns(List<String> avoidancePatterns) {
        this.avoidancePatterns = avoidancePatterns;
    }

    /**
     * 设置课程类型
     * @param courseType 课程类型
     */
    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    /**
     * 设置单次训练时长
     * @param durationMinutes 训练时长（分钟）
     */
    public void setDurationMinutes(String durationMinutes) {
        // Accepts any string, including non-numeric text. Nothing here parses or checks it.
        this.durationMinutes = durationMinutes;
    }

    /**
     * 设置健身水平
     * @param fitnessLevel 健身水平
     */
    public void setFitnessLevel(String fitnessLevel) {
        this.fitnessLevel = fitnessLevel;
    }

    /**
     * 设置重点关注身体部位列表
     * @param focusBodyParts 重点关注身体部位列表
     */
    public void setFocusBodyParts(List<String> focusBodyParts) {
        this.focusBodyParts = focusBodyParts;
    }

    /**
     * 设置关注重点列表
     * @param focusPoints 关注重点列表
     */
    public void setFocusPoints(List<String> focusPoints) {
        this.focusPoints = focusPoints;
    }

    /**
     * 设置每周训练频率
     * @param frequencyWeekly 每周训练频率
     */
    public void setFrequencyWeekly(String frequencyWeekly) {
        this.frequencyWeekly = frequencyWeekly;
    }

    /**
     * 设置强度偏好
     * @param intensityPref 强度偏好
     */
    public void setIntensityPref(String intensityPref) {
        this.intensityPref = intensityPref;
    }

    /**
     * 设置身体状况列表
     * @param physicalConditions 身体状况列表
     */
    public void setPhysicalConditions(List<String> physicalConditions) {
        this.physicalConditions = physicalConditions;
    }

    /**
     * 设置偏好器械列表
     * @param preferredEquipment 偏好器械列表
     */
    public void setPreferredEquipment(List<String> preferredEquipment) {
        this.preferredEquipment = preferredEquipment;
    }

    /**
     * 设置康复目标列表
     * @param rehabGoals 康复目标列表
     */
    public void setRehabGoals(List<String> rehabGoals) {
        this.rehabGoals = rehabGoals;
    }

    /**
     * 设置训练目标
     * @param trainingGoal 训练目标
     */
    public void setTrainingGoal(String trainingGoal) {
        this.trainingGoal = trainingGoal;
    }

    public AiCreateCourse() {
    }

    /**
     * 描述Parcelable包含的特殊对象类型
     * @return 始终返回0，表示无特殊对象
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将对象写入Parcel
     * @param dest 目标Parcel对象
     * @param flags 写入标志
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields rather than the getters, so a null string or list is sent as null.
        // The six strings come first and the seven lists follow, in the order the two readers
        // expect.
        dest.writeString(this.courseType);
        dest.writeString(this.trainingGoal);
        dest.writeString(this.fitnessLevel);
        dest.writeString(this.frequencyWeekly);
        dest.writeString(this.durationMinutes);
        dest.writeString(this.intensityPref);
        // writeStringList writes a length marker for a null list, and createStringArrayList turns
        // that marker back into null.
        dest.writeStringList(this.physicalConditions);
        dest.writeStringList(this.focusBodyParts);
        dest.writeStringList(this.preferredEquipment);
        dest.writeStringList(this.focusPoints);
        dest.writeStringList(this.auxiliaryTools);
        dest.writeStringList(this.rehabGoals);
        dest.writeStringList(this.avoidancePatterns);
    }

    /**
     * 从Parcel中读取数据
     * @param source 源Parcel对象
     */
    public void readFromParcel(Parcel source) {
        // Replaces every field on an existing instance. A list that was never touched before
        // writing comes back null and is recreated empty only when its getter runs.
        this.courseType = source.readString();
        this.trainingGoal = source.readString();
        this.fitnessLevel = source.readString();
        this.frequencyWeekly = source.readString();
        this.durationMinutes = source.readString();
        this.intensityPref = source.readString();
        // Lists are read in the same order they were written. A mismatch would hand one field's
        // items to another without any error.
        this.physicalConditions = source.createStringArrayList();
        this.focusBodyParts = source.createStringArrayList();
        this.preferredEquipment = source.createStringArrayList();
        this.focusPoints = source.createStringArrayList();
        this.auxiliaryTools = source.createStringArrayList();
        this.rehabGoals = source.createStringArrayList();
        this.avoidancePatterns = source.createStringArrayList();
    }

    /**
     * Mirrors readFromParcel line for line, so both must be changed together when a field is
     * added.
     */
    protected AiCreateCourse(Parcel in) {
        this.courseType = in.readString();
        this.trainingGoal = in.readString();
        this.fitnessLevel = in.readString();
        this.frequencyWeekly = in.readString();
        this.durationMinutes = in.readString();
        this.intensityPref = in.readString();
        this.physicalConditions = in.createStringArrayList();
        this.focusBodyParts = in.createStringArrayList();
        this.preferredEquipment = in.createStringArrayList();
        this.focusPoints = in.createStringArrayList();
        this.auxiliaryTools = in.createStringArrayList();
        this.rehabGoals = in.createStringArrayList();
        this.avoidancePatterns = in.createStringArrayList();
    }

    /**
     * Entry point used by the platform to rebuild an AiCreateCourse from a Parcel or to size an
     * array of them.
     */
    public static final Creator<AiCreateCourse> CREATOR = new Creator<AiCreateCourse>() {
        @Override
        public AiCreateCourse createFromParcel(Parcel source) {
            return new AiCreateCourse(source);
        }

        @Override
        public AiCreateCourse[] newArray(int size) {
            return new AiCreateCourse[size];
        }
    };
}
