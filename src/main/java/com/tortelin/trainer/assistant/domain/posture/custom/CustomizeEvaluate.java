/*
 * Combines a nullable Integer with one CustomDynamic and one CustomStatic and parcels all three as
 * a single Parcelable. Each child parcels its own fields. This class only fixes the order: type,
 * then the dynamic part, then the static part.
 */
package com.tortelin.trainer.assistant.domain.posture.custom;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 体态筛查表
 */
public class CustomizeEvaluate implements Parcelable {

    /**
     * Kept boxed so it can stay unset; writeValue and readValue carry that null through parceling.
     */
    private Integer type;

    private CustomDynamic dynamicEvaluate;

    private CustomStatic staticEvaluate;

    public CustomizeEvaluate() {
    }

    public CustomDynamic getDynamicEvaluate() {
        return dynamicEvaluate;
    }

    public CustomStatic getStaticEvaluate() {
        return staticEvaluate;
    }

    public Integer getType() {
        return type;
    }

    public void setDynamicEvaluate(CustomDynamic dynamicEvaluate) {
        this.dynamicEvaluate = dynamicEvaluate;
    }

    public void setStaticEvaluate(CustomStatic staticEvaluate) {
        this.staticEvaluate = staticEvaluate;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.type);
        // writeParcelable records the class name before the contents, which is why the reader
        // passes a class loader to readParcelable. A null child is written as a null marker and
        // read back as null.
        dest.writeParcelable(this.dynamicEvaluate, flags);
        dest.writeParcelable(this.staticEvaluate, flags);
    }

    protected CustomizeEvaluate(Parcel in) {
        // The cast is needed because readValue returns Object. The reads mirror the write order
        // exactly.
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.dynamicEvaluate = in.readParcelable(CustomDynamic.class.getClassLoader());
        this.staticEvaluate = in.readParcelable(CustomStatic.class.getClassLoader());
    }

    public static final Creator<CustomizeEvaluate> CREATOR = new Creator<CustomizeEvaluate>() {
        @Override
        public CustomizeEvaluate createFromParcel(Parcel source) {
            return new CustomizeEvaluate(source);
        }

        @Override
        public CustomizeEvaluate[] newArray(int size) {
            return new CustomizeEvaluate[size];
        }
    };
}
