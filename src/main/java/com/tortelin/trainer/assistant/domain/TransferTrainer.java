/*
 * Pairs one trainer id with a list of trainee ids, alongside a separate list of ClubTraineeInfo
 * entries, and can be sent through an Android Parcel. Only trainerId and traineeIds are written
 * and read back, so trainedInfos stays null in a copy rebuilt from a Parcel.
 */
package com.tortelin.trainer.assistant.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TransferTrainer implements Parcelable {
    private List<ClubTraineeInfo> trainedInfos;
    private long trainerId;
    private List<Long> traineeIds;

    /**
     * Keeps a reference to the given list rather than a copy, so later changes the caller makes to
     * that list show up here.
     */
    public TransferTrainer(long trainerId, List<Long> traineeIds) {
        this.trainerId = trainerId;
        this.traineeIds = traineeIds;
    }

    public List<ClubTraineeInfo> getTrainedInfos() {
        return trainedInfos;
    }

    public List<Long> getTraineeIds() {
        return traineeIds;
    }

    public long getTrainerId() {
        return trainerId;
    }

    public void setTrainedInfos(List<ClubTraineeInfo> trainedInfos) {
        this.trainedInfos = trainedInfos;
    }

    public void setTraineeIds(List<Long> traineeIds) {
        this.traineeIds = traineeIds;
    }

    public void setTrainerId(long trainerId) {
        this.trainerId = trainerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.trainerId);
        // writeList writes the list size, then each element as a typed value.
        dest.writeList(this.traineeIds);
    }

    public TransferTrainer() {
    }

    protected TransferTrainer(Parcel in) {
        this.trainerId = in.readLong();
        // readList appends into an existing list, so an empty ArrayList has to be created before
        // it is called.
        this.traineeIds = new ArrayList<Long>();
        in.readList(this.traineeIds, Long.class.getClassLoader());
    }

    public static final Creator<TransferTrainer> CREATOR = new Creator<TransferTrainer>() {
        @Override
        public TransferTrainer createFromParcel(Parcel source) {
            return new TransferTrainer(source);
        }

        @Override
        public TransferTrainer[] newArray(int size) {
            return new TransferTrainer[size];
        }
    };
}
