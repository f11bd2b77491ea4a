/*
 * Parcelable record of one education entry: school, major, background text, boxed enrollment and
 * graduation values, and a list of certificate strings. writeToParcel fixes the field order that
 * readFromParcel and the Parcel constructor read back. CREATOR lets HomePageData rebuild its
 * educationExperiences list.
 */
package com.tortelin.trainer.assistant.domain.homepage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TrainerEducationalExperience implements Parcelable {
    private Long id;
    private String schoolName;
    private String major;
    private String educationalBackground;
    /**
     * Boxed so that a missing value stays null. Nothing here relates this value to graduatedTime.
     */
    private Integer enrollmentTime;
    private Integer graduatedTime;
    private List<String> certificates;

    public TrainerEducationalExperience() {
    }

    /**
     * Lazily stores an empty list, so the result is never null and anything added through it is
     * kept on this object.
     */
    public List<String> getCertificates() {
        if (certificates == null) {
            certificates = new ArrayList<>();
        }
        return certificates;
    }

    public String getEducationalBackground() {
        return educationalBackground;
    }

    public Integer getEnrollmentTime() {
        return enrollmentTime;
    }

    public Integer getGraduatedTime() {
        return graduatedTime;
    }

    public Long getId() {
        return id;
    }

    public String getMajor() {
        return major;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setCertificates(List<String> certificates) {
        this.certificates = certificates;
    }

    public void setEducationalBackground(String educationalBackground) {
        this.educationalBackground = educationalBackground;
    }

    public void setEnrollmentTime(Integer enrollmentTime) {
        this.enrollmentTime = enrollmentTime;
    }

    public void setGraduatedTime(Integer graduatedTime) {
        this.graduatedTime = graduatedTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is id, schoolName, major, educationalBackground, enrollmentTime, graduatedTime,
     * certificates. Both readers follow it, so any change must be made in all three places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue on the boxed id and times keeps nulls. The readers restore them by casting
        // readValue's result back to Long or Integer.
        dest.writeValue(this.id);
        dest.writeString(this.schoolName);
        dest.writeString(this.major);
        dest.writeString(this.educationalBackground);
        dest.writeValue(this.enrollmentTime);
        dest.writeValue(this.graduatedTime);
        // Writes the raw field, so a never-set list arrives as null on the other side, even though
        // getCertificates would have returned an empty list.
        dest.writeStringList(this.certificates);
    }

    /**
     * Overwrites every field of an existing instance with the same reads as the Parcel
     * constructor.
     */
    public void readFromParcel(Parcel source) {
        this.id = (Long) source.readValue(Long.class.getClassLoader());
        this.schoolName = source.readString();
        this.major = source.readString();
        this.educationalBackground = source.readString();
        this.enrollmentTime = (Integer) source.readValue(Integer.class.getClassLoader());
        this.graduatedTime = (Integer) source.readValue(Integer.class.getClassLoader());
        this.certificates = source.createStringArrayList();
    }

    protected TrainerEducationalExperience(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.schoolName = in.readString();
        this.major = in.readString();
        this.educationalBackground = in.readString();
        this.enrollmentTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.graduatedTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.certificates = in.createStringArrayList();
    }

    public static final Creator<TrainerEducationalExperience> CREATOR = new Creator<TrainerEducationalExperience>() {
        @Override
        public TrainerEducationalExperience createFromParcel(Parcel source) {
            return new TrainerEducationalExperience(source);
        }

        @Override
        public TrainerEducationalExperience[] newArray(int size) {
            return new TrainerEducationalExperience[size];
        }
    };
}
