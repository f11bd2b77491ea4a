/*
 * Holds a batch arrangement result: a plan name, a session count and a list of per-session
 * TrainPlanCourseArrangementResult entries. It is a Parcelable so it can be nested in
 * AiBatchCourseArrangement and passed between Android components. The parcel order is
 * totalSessions, planName, sessions in all three parcel methods.
 */
package com.tortelin.trainer.assistant.domain.train.v2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TrainPlanBatchCourseArrangementResult implements Parcelable {
    /**
     * Stored separately from sessions and never derived from it. For example, a totalSessions of 5
     * can sit beside a list of 3 sessions, and nothing here reconciles them.
     */
    private Integer totalSessions;
    private String planName;
    private List<TrainPlanCourseArrangementResult> sessions;

    public String getPlanName() {
        return planName;
    }

    public List<TrainPlanCourseArrangementResult> getSessions() {
        return sessions;
    }

    public Integer getTotalSessions() {
        return totalSessions;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setSessions(List<TrainPlanCourseArrangementResult> sessions) {
        this.sessions = sessions;
    }

    public void setTotalSessions(Integer totalSessions) {
        this.totalSessions = totalSessions;
    }

    public TrainPlanBatchCourseArrangementResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used because the Integer may be null; it records a type tag so null is
        // restored as null rather than 0.
        dest.writeValue(this.totalSessions);
        dest.writeString(this.planName);
        // Each session writes itself in turn. A null list is written as a marker, so it stays null
        // on the reading side.
        dest.writeTypedList(this.sessions);
    }

    public void readFromParcel(Parcel source) {
        // readValue returns an Object, so the cast is needed; it reads null back when null was
        // written.
        this.totalSessions = (Integer) source.readValue(Integer.class.getClassLoader());
        this.planName = source.readString();
        // Rebuilds each session through its own CREATOR, in the order they were written.
        this.sessions = source.createTypedArrayList(TrainPlanCourseArrangementResult.CREATOR);
    }

    protected TrainPlanBatchCourseArrangementResult(Parcel in) {
        this.totalSessions = (Integer) in.readValue(Integer.class.getClassLoader());
        this.planName = in.readString();
        this.sessions = in.createTypedArrayList(TrainPlanCourseArrangementResult.CREATOR);
    }

    /**
     * Used by AiBatchCourseArrangement's readParcelable and by the platform to create instances
     * and arrays.
     */
    public static final Creator<TrainPlanBatchCourseArrangementResult> CREATOR = new Creator<TrainPlanBatchCourseArrangementResult>() {
        @Override
        public TrainPlanBatchCourseArrangementResult createFromParcel(Parcel source) {
            return new TrainPlanBatchCourseArrangementResult(source);
        }

        @Override
        public TrainPlanBatchCourseArrangementResult[] newArray(int size) {
            return new TrainPlanBatchCourseArrangementResult[size];
        }
    };
}
