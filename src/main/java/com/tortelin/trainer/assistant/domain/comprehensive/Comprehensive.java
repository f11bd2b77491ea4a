/*
 * Holds one combined assessment record: its own id, the ids of the body-composition, static,
 * dynamic, physical and FMS checks it links together, plus birthday, height, weight and record
 * date. It implements Parcelable so Android components can pass it to each other. writeToParcel
 * and the Parcel constructor must handle the same ten fields in the same order, and the framework
 * calls CREATOR to rebuild an instance. Every field is a nullable wrapper or a string, and nulls
 * survive the round trip.
 */
package com.tortelin.trainer.assistant.domain.comprehensive;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Comprehensive 综合测试
 */
public class Comprehensive implements Parcelable {

    /**
     * 综合测试 id
     */
    private Long id;
    /**
     * 人体成分测试ID
     */
    private Long bodyCheckId;
    /**
     * 静态测试
     */
    private Long staticEvaluateId;
    /**
     * 动态测试
     */
    private Long dynamicEvaluateId;
    /**
     * 体能测试
     */
    private Long physicalCheckId;
    /**
     * fmsID
     */
    private Long fmsId;
    /**
     * 生日
     */
    private String birthday;
    /**
     * 身高
     */
    private Double height;
    /**
     * 体重
     */
    private Double weight;
    /**
     * 检测时间
     */
    private String recordDate;

    /**
     * Empty constructor leaves every field null; the setters fill it in afterwards.
     */
    public Comprehensive() {
    }

    public String getBirthday() {
        return birthday;
    }

    public Long getBodyCheckId() {
        return bodyCheckId;
    }

    public Long getDynamicEvaluateId() {
        return dynamicEvaluateId;
    }

    public Long getFmsId() {
        return fmsId;
    }

    public Double getHeight() {
        return height;
    }

    public Long getId() {
        return id;
    }

    public Long getPhysicalCheckId() {
        return physicalCheckId;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public Long getStaticEvaluateId() {
        return staticEvaluateId;
    }

    public Double getWeight() {
        return weight;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBodyCheckId(Long bodyCheckId) {
        this.bodyCheckId = bodyCheckId;
    }

    public void setDynamicEvaluateId(Long dynamicEvaluateId) {
        this.dynamicEvaluateId = dynamicEvaluateId;
    }

    public void setFmsId(Long fmsId) {
        this.fmsId = fmsId;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPhysicalCheckId(Long physicalCheckId) {
        this.physicalCheckId = physicalCheckId;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public void setStaticEvaluateId(Long staticEvaluateId) {
        this.staticEvaluateId = staticEvaluateId;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields carries a file descriptor or other special object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each Long and Double with its type, so a null id or measurement is
        // written and read back as null rather than failing on unboxing. The order of these calls
        // is the wire format that the Parcel constructor reads.
        dest.writeValue(this.id);
        dest.writeValue(this.bodyCheckId);
        dest.writeValue(this.staticEvaluateId);
        dest.writeValue(this.dynamicEvaluateId);
        dest.writeValue(this.physicalCheckId);
        dest.writeValue(this.fmsId);
        dest.writeString(this.birthday);
        dest.writeValue(this.height);
        dest.writeValue(this.weight);
        dest.writeString(this.recordDate);
    }

    /**
     * Rebuilds an instance by reading fields in exactly the order writeToParcel wrote them.
     * Swapping any two lines here, or in writeToParcel alone, would shift every later field, so
     * casts would fail or values would land in the wrong id.
     */
    protected Comprehensive(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.bodyCheckId = (Long) in.readValue(Long.class.getClassLoader());
        this.staticEvaluateId = (Long) in.readValue(Long.class.getClassLoader());
        this.dynamicEvaluateId = (Long) in.readValue(Long.class.getClassLoader());
        this.physicalCheckId = (Long) in.readValue(Long.class.getClassLoader());
        this.fmsId = (Long) in.readValue(Long.class.getClassLoader());
        this.birthday = in.readString();
        this.height = (Double) in.readValue(Double.class.getClassLoader());
        this.weight = (Double) in.readValue(Double.class.getClassLoader());
        this.recordDate = in.readString();
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor, and newArray sizes typed
     * arrays when a list of instances is unparcelled.
     */
    public static final Parcelable.Creator<Comprehensive> CREATOR = new Parcelable.Creator<Comprehensive>() {
        @Override
        public Comprehensive createFromParcel(Parcel source) {
            return new Comprehensive(source);
        }

        @Override
        public Comprehensive[] newArray(int size) {
            return new Comprehensive[size];
        }
    };
}
