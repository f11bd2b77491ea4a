/*
 * Holds a before and after photo reference for a case poster and is Parcelable, so it can travel
 * in an Intent or Bundle. writeToParcel writes from and then to, and the Parcel constructor reads
 * them back in that same order.
 */
package com.tortelin.trainer.assistant.domain.traineeCase;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A before/after photo pair of a trainee case poster.
 */
public class ComparePictures implements Parcelable {
    private String from;//前
    private String to;//后

    public ComparePictures() {
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Swapping these two writes without also swapping the reads would exchange the before and
        // after photos.
        dest.writeString(this.from);
        dest.writeString(this.to);
    }

    protected ComparePictures(Parcel in) {
        this.from = in.readString();
        this.to = in.readString();
    }

    public static final Creator<ComparePictures> CREATOR = new Creator<ComparePictures>() {
        @Override
        public ComparePictures createFromParcel(Parcel source) {
            return new ComparePictures(source);
        }

        @Override
        public ComparePictures[] newArray(int size) {
            return new ComparePictures[size];
        }
    };
}
