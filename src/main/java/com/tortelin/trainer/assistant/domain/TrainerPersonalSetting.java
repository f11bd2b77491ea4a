/*
 * Holds a trainer's notification settings for course reservations and for other reservations, each
 * as an enabled flag plus a minutes value, together with a nested MemberReservation, and can
 * travel through Android Parcels. The enabled getters turn an unset flag into false, and
 * getMemberReservation creates a default object on first access. The minutes getters can still
 * return null. writeToParcel and the Parcel constructor share one field order, and the two must
 * stay in step.
 */
package com.tortelin.trainer.assistant.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainerPersonalSetting implements Parcelable {
    private Long id;
    private Boolean courseReservationNotifyEnabled;
    private Integer courseReservationNotifyMinutes;
    private Boolean otherReservationNotifyEnabled;
    private Integer otherReservationNotifyMinutes;
    MemberReservation memberReservation;

    public TrainerPersonalSetting() {
    }

    public Boolean getCourseReservationNotifyEnabled() {
        // Null maps to false, and a stored value is returned as it is; the same rule applies to
        // the other enabled flag.
        return courseReservationNotifyEnabled == null ? false : courseReservationNotifyEnabled;
    }

    public Integer getCourseReservationNotifyMinutes() {
        // This getter has no default, so callers must handle null when the minutes value was never
        // set.
        return courseReservationNotifyMinutes;
    }

    public Long getId() {
        return id;
    }

    public MemberReservation getMemberReservation() {
        // The lazily created default is stored, so changes made to the returned object stay on
        // this setting.
        if (memberReservation == null) memberReservation = new MemberReservation();
        return memberReservation;
    }

    public Boolean getOtherReservationNotifyEnabled() {
        return otherReservationNotifyEnabled == null ? false : otherReservationNotifyEnabled;
    }

    public Integer getOtherReservationNotifyMinutes() {
        return otherReservationNotifyMinutes;
    }

    public void setCourseReservationNotifyEnabled(Boolean courseReservationNotifyEnabled) {
        this.courseReservationNotifyEnabled = courseReservationNotifyEnabled;
    }

    public void setCourseReservationNotifyMinutes(Integer courseReservationNotifyMinutes) {
        this.courseReservationNotifyMinutes = courseReservationNotifyMinutes;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMemberReservation(MemberReservation memberReservation) {
        this.memberReservation = memberReservation;
    }

    public void setOtherReservationNotifyEnabled(Boolean otherReservationNotifyEnabled) {
        this.otherReservationNotifyEnabled = otherReservationNotifyEnabled;
    }

    public void setOtherReservationNotifyMinutes(Integer otherReservationNotifyMinutes) {
        this.otherReservationNotifyMinutes = otherReservationNotifyMinutes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for every boxed field, so each one can come back as null after
        // unparceling.
        dest.writeValue(this.id);
        dest.writeValue(this.courseReservationNotifyEnabled);
        dest.writeValue(this.courseReservationNotifyMinutes);
        dest.writeValue(this.otherReservationNotifyEnabled);
        dest.writeValue(this.otherReservationNotifyMinutes);
        // The field is written directly rather than through its getter, so a memberReservation
        // that was never accessed goes out as null rather than as the default object.
        dest.writeParcelable(this.memberReservation, flags);
    }

    protected TrainerPersonalSetting(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.courseReservationNotifyEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.courseReservationNotifyMinutes = (Integer) in.readValue(Integer.class.getClassLoader());
        this.otherReservationNotifyEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.otherReservationNotifyMinutes = (Integer) in.readValue(Integer.class.getClassLoader());
        // The MemberReservation class loader lets the Parcel find that type's CREATOR. A null
        // written here comes back as null, and getMemberReservation then creates a default.
        this.memberReservation = in.readParcelable(MemberReservation.class.getClassLoader());
    }

    public static final Parcelable.Creator<TrainerPersonalSetting> CREATOR = new Parcelable.Creator<TrainerPersonalSetting>() {
        @Override
        public TrainerPersonalSetting createFromParcel(Parcel source) {
            return new TrainerPersonalSetting(source);
        }

        @Override
        public TrainerPersonalSetting[] newArray(int size) {
            return new TrainerPersonalSetting[size];
        }
    };
}
