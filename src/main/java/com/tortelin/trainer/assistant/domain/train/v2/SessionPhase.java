/*
 * Groups a phase name with its ordered list of ActionDetail entries and carries them between
 * Android components as a Parcelable. The name is written first and the actions second; the
 * readers must use the same order.
 */
package com.tortelin.trainer.assistant.domain.train.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.assistant.domain.action.ActionDetail;

import java.util.List;

public class SessionPhase implements Parcelable {
    private String phaseName;
    private List<ActionDetail> actions;

    public List<ActionDetail> getActions() {
        return actions;
    }

    public String getPhaseName() {
        return phaseName;
    }

    public void setActions(List<ActionDetail> actions) {
        this.actions = actions;
    }

    public void setPhaseName(String phaseName) {
        this.phaseName = phaseName;
    }

    public SessionPhase() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phaseName);
        // Each ActionDetail writes itself into the parcel. A null list is written as a marker and
        // read back as null.
        dest.writeTypedList(this.actions);
    }

    public void readFromParcel(Parcel source) {
        this.phaseName = source.readString();
        // Needs ActionDetail.CREATOR to rebuild each element. The result is an ArrayList, or null
        // when null was written.
        this.actions = source.createTypedArrayList(ActionDetail.CREATOR);
    }

    protected SessionPhase(Parcel in) {
        this.phaseName = in.readString();
        this.actions = in.createTypedArrayList(ActionDetail.CREATOR);
    }

    /**
     * The platform uses this creator to rebuild phases, for example inside typed lists of
     * SessionPhase.
     */
    public static final Creator<SessionPhase> CREATOR = new Creator<SessionPhase>() {
        @Override
        public SessionPhase createFromParcel(Parcel source) {
            return new SessionPhase(source);
        }

        @Override
        public SessionPhase[] newArray(int size) {
            return new SessionPhase[size];
        }
    };
}
