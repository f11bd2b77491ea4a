/*
 * Parcelable record of one work entry: organisation, position, boxed start and end values, and
 * certificate strings. HomePageData rebuilds its workExperiences list from these records through
 * CREATOR. writeToParcel sets the order that readFromParcel and the Parcel constructor follow.
 */
package com.tortelin.trainer.assistant.domain.homepage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WorkExperience implements Parcelable {
    private Long id;
    private String orgName;
    private String position;
    private Integer attendTime;
    private Integer resignationTime;
    private List<String> certificates;

    public WorkExperience() {
    }

    public Integer getAttendTime() {
        return attendTime;
    }

    /**
     * Stores an empty list on the first call when the field is null, so the returned list is never
     * null and changes to it are kept on this object.
     */
    public List<String> getCertificates() {
        if (certificates == null) {
            certificates = new ArrayList<>();
        }
        return certificates;
    }

    public Long getId() {
        return id;
    }

    /**
     * Returns an empty string for null without changing the field. getPosition does the same, so
     * writeToParcel still sends null for an unset value.
     */
    public String getOrgName() {
        if (orgName == null) {
            return "";
        } else {
            return orgName;
        }
    }

    public String getPosition() {
        if (position == null) {
            return "";
        } else {
            return position;
        }
    }

    public Integer getResignationTime() {
        return resignationTime;
    }

    public void setAttendTime(Integer attendTime) {
        this.attendTime = attendTime;
    }

    public void setCertificates(List<String> certificates) {
        this.certificates = certificates;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setResignationTime(Integer resignationTime) {
        this.resignationTime = resignationTime;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is id, orgName, position, attendTime, resignationTime, certificates. The boxed
     * values use writeValue so that null is kept, and both readers must match this sequence
     * exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.orgName);
        dest.writeString(this.position);
        dest.writeValue(this.attendTime);
        dest.writeValue(this.resignationTime);
        // The raw field is written, so a null list reads back as null rather than as the empty
        // list the getter would give.
        dest.writeStringList(this.certificates);
    }

    /**
     * Reuses this instance, replacing every field with the same reads the Parcel constructor
     * performs.
     */
    public void readFromParcel(Parcel source) {
        this.id = (Long) source.readValue(Long.class.getClassLoader());
        this.orgName = source.readString();
        this.position = source.readString();
        this.attendTime = (Integer) source.readValue(Integer.class.getClassLoader());
        this.resignationTime = (Integer) source.readValue(Integer.class.getClassLoader());
        this.certificates = source.createStringArrayList();
    }

    protected WorkExperience(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.orgName = in.readString();
        this.position = in.readString();
        this.attendTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.resignationTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.certificates = in.createStringArrayList();
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray only allocates an
     * array of nulls.
     */
    public static final Creator<WorkExperience> CREATOR = new Creator<WorkExperience>() {
        @Override
        public WorkExperience createFromParcel(Parcel source) {
            return new WorkExperience(source);
        }

        @Override
        public WorkExperience[] newArray(int size) {
            return new WorkExperience[size];
        }
    };
}
