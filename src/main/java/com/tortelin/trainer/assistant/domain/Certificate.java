/*
 * Holds a certification status, its progress counts and its task list, and is Parcelable so it can
 * be passed between Android components. The count getters adjust what they return. getTotalNumber
 * reports one less than the stored total. getCompleteNumber caps the completed count at that
 * reported total and writes the cap back into the field. writeToParcel and the Parcel constructor
 * use the raw fields, so parcelling keeps the stored values, not the adjusted ones.
 */
package com.tortelin.trainer.assistant.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 私教认证
 */
public class Certificate implements Parcelable {
    /**
     * These defaults apply only to the no-argument constructor. The setters or a parcel can still
     * leave any of them null.
     */
    private Boolean isCertified = false;
    private Integer completeNumber = 0;
    private Integer totalNumber = 0;
    private String certifiedTime;
    List<CertificateTask> tasks;

    public Certificate() {

    }

    public Boolean getCertified() {
        return isCertified;
    }

    public String getCertifiedTime() {
        return certifiedTime;
    }

    /**
     * Example: stored totalNumber 5 and completeNumber 7 give a reported total of 4.
     * completeNumber is then overwritten with 4 and 4 is returned. With completeNumber 3, the
     * value is returned unchanged.
     */
    public Integer getCompleteNumber() {
        if (completeNumber > getTotalNumber()) {
            completeNumber = getTotalNumber();
        }
        return completeNumber;
    }

    public List<CertificateTask> getTasks() {
        if (tasks == null) {
            tasks = new ArrayList<>();
        }
        return tasks;
    }

    /**
     * A null total is first replaced with 1, so it reports 0. Otherwise a stored 5 reports 4, and
     * the default 0 reports -1.
     */
    public Integer getTotalNumber() {
        if (totalNumber == null) {
            totalNumber = 1;
        }
        return totalNumber - 1;
    }

    public void setCertified(Boolean certified) {
        isCertified = certified;
    }

    public void setCertifiedTime(String certifiedTime) {
        this.certifiedTime = certifiedTime;
    }

    public void setCompleteNumber(Integer completeNumber) {
        this.completeNumber = completeNumber;
    }

    public void setTasks(List<CertificateTask> certificateTasks) {
        this.tasks = certificateTasks;
    }

    public void setTotalNumber(Integer totalNumber) {
        this.totalNumber = totalNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.isCertified);
        dest.writeValue(this.completeNumber);
        dest.writeValue(this.totalNumber);
        dest.writeString(this.certifiedTime);
        // Each task is written with CertificateTask's own writeToParcel. The constructor reads the
        // tasks back through CertificateTask.CREATOR, and the five writes must stay in the order
        // of the reads.
        dest.writeTypedList(this.tasks);
    }

    protected Certificate(Parcel in) {
        this.isCertified = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.completeNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        this.totalNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        this.certifiedTime = in.readString();
        this.tasks = in.createTypedArrayList(CertificateTask.CREATOR);
    }

    public static final Creator<Certificate> CREATOR = new Creator<Certificate>() {
        @Override
        public Certificate createFromParcel(Parcel source) {
            return new Certificate(source);
        }

        @Override
        public Certificate[] newArray(int size) {
            return new Certificate[size];
        }
    };
}
