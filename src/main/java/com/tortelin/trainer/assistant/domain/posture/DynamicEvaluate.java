/*
 * Groups the four movement results of a dynamic posture evaluation, overhead squat, single-leg
 * squat, standing push and standing pull, each as an EvaluateIssue, with an id, a creation
 * timestamp and a full-assessment flag. Its getters create and store an empty EvaluateIssue when a
 * slot is null, so callers can read issue lists without null checks. writeToParcel writes the raw
 * fields, so a slot that was never filled travels as null. Instances are rebuilt through CREATOR
 * and the protected Parcel constructor.
 */
package com.tortelin.trainer.assistant.domain.posture;

import android.os.Parcel;
import android.os.Parcelable;

public class DynamicEvaluate implements Parcelable {

    private Long id;

    private Long createTs;

    private EvaluateIssue squatOverhead;

    private EvaluateIssue squatSingleLeg;

    private EvaluateIssue standingPush;

    private EvaluateIssue standingPull;

    private boolean isComprehensive;

    /**
     * The only public constructor takes all four results; id and createTs stay null and
     * isComprehensive false until set, and any null argument is filled later by its getter.
     */
    public DynamicEvaluate(EvaluateIssue squatOverhead, EvaluateIssue squatSingleLeg, EvaluateIssue standingPush, EvaluateIssue standingPull) {
        this.squatOverhead = squatOverhead;
        this.squatSingleLeg = squatSingleLeg;
        this.standingPush = standingPush;
        this.standingPull = standingPull;
    }

    public Long getCreateTs() {
        return createTs;
    }

    public Long getId() {
        return id;
    }

    public EvaluateIssue getSquatOverhead() {
        // The lazy fill mutates the object: once getSquatOverhead() has run on a null slot, a
        // later writeToParcel sends that empty EvaluateIssue instead of null. The other three
        // getters behave the same way.
        if (squatOverhead==null){
            squatOverhead = new EvaluateIssue();
        }
        return squatOverhead;
    }

    public EvaluateIssue getSquatSingleLeg() {
        if (squatSingleLeg==null){
            squatSingleLeg = new EvaluateIssue();
        }
        return squatSingleLeg;
    }

    public EvaluateIssue getStandingPull() {
        if (standingPull==null){
            standingPull = new EvaluateIssue();
        }
        return standingPull;
    }

    public EvaluateIssue getStandingPush() {
        if (standingPush==null){
            standingPush = new EvaluateIssue();
        }
        return standingPush;
    }

    public boolean isComprehensive() {
        return isComprehensive;
    }

    public void setComprehensive(boolean comprehensive) {
        isComprehensive = comprehensive;
    }

    public void setCreateTs(Long createTs) {
        this.createTs = createTs;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSquatOverhead(EvaluateIssue squatOverhead) {
        this.squatOverhead = squatOverhead;
    }

    public void setSquatSingleLeg(EvaluateIssue squatSingleLeg) {
        this.squatSingleLeg = squatSingleLeg;
    }

    public void setStandingPull(EvaluateIssue standingPull) {
        this.standingPull = standingPull;
    }

    public void setStandingPush(EvaluateIssue standingPush) {
        this.standingPush = standingPush;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.createTs);
        dest.writeParcelable(this.squatOverhead, flags);
        dest.writeParcelable(this.squatSingleLeg, flags);
        dest.writeParcelable(this.standingPush, flags);
        dest.writeParcelable(this.standingPull, flags);
        dest.writeByte(this.isComprehensive ? (byte) 1 : (byte) 0);
    }

    protected DynamicEvaluate(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.createTs = (Long) in.readValue(Long.class.getClassLoader());
        // readParcelable gives back null for a slot written as null, so the rebuilt object has the
        // same empty slots and the getters fill them again on first access.
        this.squatOverhead = in.readParcelable(EvaluateIssue.class.getClassLoader());
        this.squatSingleLeg = in.readParcelable(EvaluateIssue.class.getClassLoader());
        this.standingPush = in.readParcelable(EvaluateIssue.class.getClassLoader());
        this.standingPull = in.readParcelable(EvaluateIssue.class.getClassLoader());
        this.isComprehensive = in.readByte() != 0;
    }

    public static final Creator<DynamicEvaluate> CREATOR = new Creator<DynamicEvaluate>() {
        @Override
        public DynamicEvaluate createFromParcel(Parcel source) {
            return new DynamicEvaluate(source);
        }

        @Override
        public DynamicEvaluate[] newArray(int size) {
            return new DynamicEvaluate[size];
        }
    };
}
