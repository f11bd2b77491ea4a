/*
 * Pairs an earlier and a later TraineeBodyCheck2 with their dates, the day gap between them and
 * the trainee photo, as read-only data for a comparison poster. Apart from the empty constructor,
 * values arrive only through the Parcel constructor, which reads the fields in the order
 * writeToParcel wrote them. The two checks travel as nested Parcelables, so either may come back
 * null.
 */
package com.tortelin.trainer.assistant.domain.body;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Two body checks of a trainee to compare on a poster.
 */
public class TraineeBodyCheckSamplePoster implements Parcelable {
    private TraineeBodyCheck2 from;//前
    private TraineeBodyCheck2 to;//后
    /**
     * Boxed, so a missing gap is null, not zero.
     */
    private Integer changeDay;//两次测试相隔天数
    private String fromDate;
    private String toDate;
    private String traineePhoto;

    public TraineeBodyCheckSamplePoster() {
    }

    public TraineeBodyCheck2 getFrom() {
        return from;
    }

    public TraineeBodyCheck2 getTo() {
        return to;
    }

    public Integer getChangeDay() {
        return changeDay;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public String getTraineePhoto() {
        return traineePhoto;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both checks are written as nested Parcelables first, and the constructor must read them
        // first, in the same order.
        dest.writeParcelable(this.from, flags);
        dest.writeParcelable(this.to, flags);
        dest.writeValue(this.changeDay);
        dest.writeString(this.fromDate);
        dest.writeString(this.toDate);
        dest.writeString(this.traineePhoto);
    }

    protected TraineeBodyCheckSamplePoster(Parcel in) {
        // Uses TraineeBodyCheck2's class loader so its CREATOR is found for both nested checks.
        this.from = in.readParcelable(TraineeBodyCheck2.class.getClassLoader());
        this.to = in.readParcelable(TraineeBodyCheck2.class.getClassLoader());
        this.changeDay = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fromDate = in.readString();
        this.toDate = in.readString();
        this.traineePhoto = in.readString();
    }

    public static final Creator<TraineeBodyCheckSamplePoster> CREATOR = new Creator<TraineeBodyCheckSamplePoster>() {
        @Override
        public TraineeBodyCheckSamplePoster createFromParcel(Parcel source) {
            return new TraineeBodyCheckSamplePoster(source);
        }

        @Override
        public TraineeBodyCheckSamplePoster[] newArray(int size) {
            return new TraineeBodyCheckSamplePoster[size];
        }
    };
}
