/*
 * Holds one graded measurement: a name, a numeric value, an integer grade, a unit, a Double array
 * rv, a String array rvStr, and two strings rvd and rvs. getDesc uses grade as an index into rvStr
 * to pick the text for the current grade. getGrade2 and getUnit return 0 and an empty string in
 * place of null. The object is Parcelable, and writeToParcel, readFromParcel and the Parcel
 * constructor share one field order.
 */
package com.tortelin.trainer.assistant.domain.body;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckGrade implements Parcelable {
    private String name;
    private Double value;
    private Integer grade;
    private Double[] rv;
    private String[] rvStr;
    private String rvd;
    private String rvs;
    private String unit;

    /**
     * grade must be non-null and lie between 0 and rvStr.length - 1; for example, grade 1 with
     * three labels in rvStr returns rvStr[1], the second label.
     */
    public String getDesc() {
        return rvStr[getGrade()];
    }

    public Integer getGrade() {
        return grade;
    }

    /**
     * Null-tolerant form of getGrade: an unset grade reads as 0, which is also the first index of
     * rvStr.
     */
    public Integer getGrade2() {
        if (grade == null) {
            return 0;
        }
        return grade;
    }

    public String getName() {
        return name;
    }

    public Double[] getRv() {
        return rv;
    }

    public String[] getRvStr() {
        return rvStr;
    }

    public String getRvd() {
        return rvd;
    }

    public String getRvs() {
        return rvs;
    }

    public String getUnit() {
        if(unit == null){
            return "";
        }
        return unit;
    }

    public Double getValue() {
        return value;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRv(Double[] rv) {
        this.rv = rv;
    }

    public void setRvStr(String[] rvStr) {
        this.rvStr = rvStr;
    }

    public void setRvd(String rvd) {
        this.rvd = rvd;
    }

    public void setRvs(String rvs) {
        this.rvs = rvs;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public CheckGrade() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // writeValue keeps the boxed type and any null, so an unset value or grade comes back as
        // null rather than 0.
        dest.writeValue(this.value);
        dest.writeValue(this.grade);
        // The Double array goes through Java serialization, and readSerializable returns a plain
        // Serializable, hence the cast to Double[] on the read side.
        dest.writeSerializable(this.rv);
        dest.writeStringArray(this.rvStr);
        dest.writeString(this.rvd);
        dest.writeString(this.rvs);
        dest.writeString(this.unit);
    }

    public void readFromParcel(Parcel source) {
        this.name = source.readString();
        this.value = (Double) source.readValue(Double.class.getClassLoader());
        this.grade = (Integer) source.readValue(Integer.class.getClassLoader());
        this.rv = (Double[]) source.readSerializable();
        this.rvStr = source.createStringArray();
        this.rvd = source.readString();
        this.rvs = source.readString();
        this.unit = source.readString();
    }

    protected CheckGrade(Parcel in) {
        this.name = in.readString();
        this.value = (Double) in.readValue(Double.class.getClassLoader());
        this.grade = (Integer) in.readValue(Integer.class.getClassLoader());
        this.rv = (Double[]) in.readSerializable();
        this.rvStr = in.createStringArray();
        this.rvd = in.readString();
        this.rvs = in.readString();
        this.unit = in.readString();
    }

    public static final Creator<CheckGrade> CREATOR = new Creator<CheckGrade>() {
        @Override
        public CheckGrade createFromParcel(Parcel source) {
            return new CheckGrade(source);
        }

        @Override
        public CheckGrade[] newArray(int size) {
            return new CheckGrade[size];
        }
    };
}
