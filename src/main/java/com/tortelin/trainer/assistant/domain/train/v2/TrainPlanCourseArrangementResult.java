/*
 * A parcelable holder for one arranged training session: an optional numeric id, a theme,
 * free-form notes and an ordered list of SessionPhase items. Instances are filled either through
 * the setters or from a Parcel, and are sent between Android components with writeToParcel and
 * CREATOR. The Parcel constructor and readFromParcel both read fields in the exact order
 * writeToParcel writes them: id, theme, notes, phases.
 */
package com.tortelin.trainer.assistant.domain.train.v2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TrainPlanCourseArrangementResult implements Parcelable {

    /**
     * Phases are stored as given, with no copy and no lazy creation, so getPhases can return null.
     */
    private List<SessionPhase> phases;

    private Integer sessionId;

    private String sessionNotes;

    private String sessionTheme;

    public List<SessionPhase> getPhases() {
        return phases;
    }

    public Integer getSessionId() {
        return sessionId;
    }

    public String getSessionNotes() {
        return sessionNotes;
    }

    public String getSessionTheme() {
        return sessionTheme;
    }

    /**
     * Refills an existing instance from a Parcel, with the same read order as the protected
     * constructor; changing the field order in writeToParcel means changing both readers.
     */
    public void readFromParcel(Parcel source) {
        sessionId = (Integer) source.readValue(Integer.class.getClassLoader());
        sessionTheme = source.readString();
        sessionNotes = source.readString();
        phases = source.createTypedArrayList(SessionPhase.CREATOR);
    }

    public void setPhases(List<SessionPhase> phases) {
        this.phases = phases;
    }

    public void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }

    public void setSessionNotes(String sessionNotes) {
        this.sessionNotes = sessionNotes;
    }

    public void setSessionTheme(String sessionTheme) {
        this.sessionTheme = sessionTheme;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value, so a null sessionId round-trips as null
        // rather than failing.
        dest.writeValue(this.sessionId);
        dest.writeString(this.sessionTheme);
        dest.writeString(this.sessionNotes);
        // A null phase list is written as a null marker, and createTypedArrayList turns it back
        // into null, not an empty list.
        dest.writeTypedList(this.phases);
    }

    public TrainPlanCourseArrangementResult() {
    }

    protected TrainPlanCourseArrangementResult(Parcel in) {
        this.sessionId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sessionTheme = in.readString();
        this.sessionNotes = in.readString();
        this.phases = in.createTypedArrayList(SessionPhase.CREATOR);
    }

    public static final Parcelable.Creator<TrainPlanCourseArrangementResult> CREATOR = new Parcelable.Creator<TrainPlanCourseArrangementResult>() {
        @Override
        public TrainPlanCourseArrangementResult createFromParcel(Parcel source) {
            return new TrainPlanCourseArrangementResult(source);
        }

        @Override
        public TrainPlanCourseArrangementResult[] newArray(int size) {
            return new TrainPlanCourseArrangementResult[size];
        }
    };
}
