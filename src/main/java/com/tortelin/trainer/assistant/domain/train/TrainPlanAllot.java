/*
 * Pairs a target trainer id with a list of plan ids and makes the pair Parcelable. writeToParcel
 * writes the id and then the list, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package com.tortelin.trainer.assistant.domain.train;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TrainPlanAllot implements Parcelable {

    private Long targetTrainerId;
    private List<Long> planIds;

    public TrainPlanAllot() {
    }

    /**
     * Creates an empty list on first access when none was set, so callers can add ids without a
     * null check.
     */
    public List<Long> getPlanIds() {
        if (planIds == null) {
            planIds = new ArrayList<>();
        }
        return planIds;
    }

    public Long getTargetTrainerId() {
        return targetTrainerId;
    }

    public void setPlanIds(List<Long> planIds) {
        this.planIds = planIds;
    }

    public void setTargetTrainerId(Long targetTrainerId) {
        this.targetTrainerId = targetTrainerId;
    }

    public TrainPlanAllot(Long targetTrainerId, List<Long> planIds) {
        this.targetTrainerId = targetTrainerId;
        this.planIds = planIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null id is written and read back as null.
        dest.writeValue(this.targetTrainerId);
        dest.writeList(this.planIds);
    }

    protected TrainPlanAllot(Parcel in) {
        this.targetTrainerId = (Long) in.readValue(Long.class.getClassLoader());
        // A fresh list is allocated before readList fills it, so planIds is non-null after
        // unparcelling even when null was written.
        this.planIds = new ArrayList<Long>();
        in.readList(this.planIds, Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<TrainPlanAllot> CREATOR = new Parcelable.Creator<TrainPlanAllot>() {
        @Override
        public TrainPlanAllot createFromParcel(Parcel source) {
            return new TrainPlanAllot(source);
        }

        @Override
        public TrainPlanAllot[] newArray(int size) {
            return new TrainPlanAllot[size];
        }
    };
}
