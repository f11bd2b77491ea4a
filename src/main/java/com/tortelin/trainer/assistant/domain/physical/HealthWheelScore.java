/*
 * Holds a set of Double scores, one per fitness area plus an overall score, with an id and
 * creation timestamp, as a Parcelable that ClubTraineePhysicalCheck nests in its own parcel. Every
 * score getter turns a null field into 0.0, so callers never unbox a null. The id and timestamp
 * getters return their fields as stored.
 */
package com.tortelin.trainer.assistant.domain.physical;

import android.os.Parcel;
import android.os.Parcelable;

public class HealthWheelScore implements Parcelable {

    private Long id;

    private Long createTs;

    private Double muscularEndurance;

    private Double cardiovascularEnduranceBpm;

    private Double muscleStrength;

    private Double flexibility;

    private Double overall;

    public HealthWheelScore() {
    }

    public Double getCardiovascularEnduranceBpm() {
        return cardiovascularEnduranceBpm == null?0.0:cardiovascularEnduranceBpm;
    }

    public Long getCreateTs() {
        return createTs;
    }

    public Double getFlexibility() {
        return flexibility == null?0.0:flexibility;
    }

    public Long getId() {
        return id;
    }

    public Double getMuscleStrength() {
        return muscleStrength == null?0.0:muscleStrength;
    }

    public Double getMuscularEndurance() {
        return muscularEndurance == null?0.0:muscularEndurance;
    }

    public Double getOverall() {
        return overall == null?0.0:overall;
    }
    /**
     * Needed because getOverall reports 0.0 both for an unset score and for a real zero; a score
     * whose overall was never set gives getOverall() == 0.0 and isOverAllNull() == true.
     */
    public boolean isOverAllNull(){
        return overall == null;
    }

    public void setCardiovascularEnduranceBpm(Double cardiovascularEnduranceBpm) {
        this.cardiovascularEnduranceBpm = cardiovascularEnduranceBpm;
    }

    public void setCreateTs(Long createTs) {
        this.createTs = createTs;
    }

    public void setFlexibility(Double flexibility) {
        this.flexibility = flexibility;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMuscleStrength(Double muscleStrength) {
        this.muscleStrength = muscleStrength;
    }

    public void setMuscularEndurance(Double muscularEndurance) {
        this.muscularEndurance = muscularEndurance;
    }

    public void setOverall(Double overall) {
        this.overall = overall;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.createTs);
        dest.writeValue(this.muscularEndurance);
        dest.writeValue(this.cardiovascularEnduranceBpm);
        dest.writeValue(this.muscleStrength);
        dest.writeValue(this.flexibility);
        dest.writeValue(this.overall);
    }

    protected HealthWheelScore(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.createTs = (Long) in.readValue(Long.class.getClassLoader());
        this.muscularEndurance = (Double) in.readValue(Double.class.getClassLoader());
        this.cardiovascularEnduranceBpm = (Double) in.readValue(Double.class.getClassLoader());
        this.muscleStrength = (Double) in.readValue(Double.class.getClassLoader());
        this.flexibility = (Double) in.readValue(Double.class.getClassLoader());
        this.overall = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Creator<HealthWheelScore> CREATOR = new Creator<HealthWheelScore>() {
        @Override
        public HealthWheelScore createFromParcel(Parcel source) {
            return new HealthWheelScore(source);
        }

        @Override
        public HealthWheelScore[] newArray(int size) {
            return new HealthWheelScore[size];
        }
    };
}
