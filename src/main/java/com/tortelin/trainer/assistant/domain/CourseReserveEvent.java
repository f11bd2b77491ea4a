/*
 * Describes an event option with id, club, name, unit, status, updater id, icon and a choose flag,
 * and carries it between components as a Parcelable. New instances start with the value of
 * RecordStatus.ACTIVE as their status. parse turns a list of LocalTag objects into events with
 * club id -1.
 */
package com.tortelin.trainer.assistant.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.assistant.enums.RecordStatus;

import java.util.ArrayList;
import java.util.List;

public class CourseReserveEvent implements Parcelable {
    private Long id;
    private Long clubId;
    private String eventName;
    private String unit;
    private Integer status;
    private Long updateId;
    private String iconUrl;
    private boolean isChoose;

    /**
     * Status defaults to the value of RecordStatus.ACTIVE, so events built here, including those
     * from parse, carry that value. The Parcel constructor instead takes whatever status was
     * written.
     */
    public CourseReserveEvent() {
        status = RecordStatus.ACTIVE.value();
    }

    /**
     * Maps each tag, in order, to a new event that takes the tag's id as its id, the tag's text as
     * its name and -1 as its club id. Unit, icon and updater stay null and isChoose stays false.
     * An empty list gives an empty result, and a null list throws NullPointerException when
     * iterated.
     */
    public static List<CourseReserveEvent> parse(List<LocalTag> tags) {
        List<CourseReserveEvent> mList = new ArrayList<>();
        for (LocalTag localTag : tags) {
            CourseReserveEvent e = new CourseReserveEvent();
            e.setId(localTag.getId());
            e.setEventName(localTag.getTag());
            e.setClubId(-1L);
            mList.add(e);
        }
        return mList;
    }

    public Long getClubId() {
        return clubId;
    }

    public String getEventName() {
        // A null event name reads as the empty string, so the result is never null.
        return eventName == null ? "" : eventName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Long getId() {
        return id;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUnit() {
        return unit;
    }

    public Long getUpdateId() {
        return updateId;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setClubId(Long clubId) {
        this.clubId = clubId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpdateId(Long updateId) {
        this.updateId = updateId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly. writeValue keeps null ids and
     * status null, and isChoose travels as one byte, 1 for true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.clubId);
        dest.writeString(this.eventName);
        dest.writeString(this.unit);
        dest.writeValue(this.status);
        dest.writeValue(this.updateId);
        dest.writeString(this.iconUrl);
        dest.writeByte(this.isChoose ? (byte) 1 : (byte) 0);
    }

    protected CourseReserveEvent(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.clubId = (Long) in.readValue(Long.class.getClassLoader());
        this.eventName = in.readString();
        this.unit = in.readString();
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.updateId = (Long) in.readValue(Long.class.getClassLoader());
        this.iconUrl = in.readString();
        this.isChoose = in.readByte() != 0;
    }

    public static final Creator<CourseReserveEvent> CREATOR = new Creator<CourseReserveEvent>() {
        @Override
        public CourseReserveEvent createFromParcel(Parcel source) {
            return new CourseReserveEvent(source);
        }

        @Override
        public CourseReserveEvent[] newArray(int size) {
            return new CourseReserveEvent[size];
        }
    };
}
