/*
 * Carries three strings for a body shape (a shape URL, a shape segment URL and a shape segment)
 * and implements Parcelable so it can be passed through a Parcel.
 */
package com.tortelin.trainer.assistant.domain.body;

import android.os.Parcel;
import android.os.Parcelable;

public class BodyShape implements Parcelable {
    public String getShapeSegment() {
        return shapeSegment;
    }

    public String getShapeSegmentUrl() {
        return shapeSegmentUrl;
    }

    public String getShapeUrl() {
        return shapeUrl;
    }

    public void setShapeSegment(String shapeSegment) {
        this.shapeSegment = shapeSegment;
    }

    public void setShapeSegmentUrl(String shapeSegmentUrl) {
        this.shapeSegmentUrl = shapeSegmentUrl;
    }

    public void setShapeUrl(String shapeUrl) {
        this.shapeUrl = shapeUrl;
    }

    private String shapeUrl;
    private String shapeSegmentUrl;
    private String shapeSegment;

    /**
     * The empty constructor leaves all three fields null until the setters fill them.
     */
    public BodyShape() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shapeUrl);
        dest.writeString(this.shapeSegmentUrl);
        dest.writeString(this.shapeSegment);
    }

    protected BodyShape(Parcel in) {
        this.shapeUrl = in.readString();
        this.shapeSegmentUrl = in.readString();
        this.shapeSegment = in.readString();
    }

    public static final Creator<BodyShape> CREATOR = new Creator<BodyShape>() {
        @Override
        public BodyShape createFromParcel(Parcel source) {
            return new BodyShape(source);
        }

        @Override
        public BodyShape[] newArray(int size) {
            return new BodyShape[size];
        }
    };
}
