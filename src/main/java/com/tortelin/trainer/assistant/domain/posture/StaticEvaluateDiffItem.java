/*
 * Pairs a before and an after static evaluation record with a detail text, and makes the three
 * Parcelable. writeToParcel writes before, after, then detail, and the Parcel constructor must
 * read them back in exactly that order. Either record may be null: writeParcelable records the
 * null and readParcelable restores it.
 */
package com.tortelin.trainer.assistant.domain.posture;

import android.os.Parcel;
import android.os.Parcelable;

public class StaticEvaluateDiffItem implements Parcelable {

    private StaticEvaluateItem before;

    private StaticEvaluateItem after;

    private String detail;

    public StaticEvaluateItem getAfter() {
        return after;
    }

    public StaticEvaluateItem getBefore() {
        return before;
    }

    public String getDetail() {
        return detail;
    }

    public void setAfter(StaticEvaluateItem after) {
        this.after = after;
    }

    public void setBefore(StaticEvaluateItem before) {
        this.before = before;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public StaticEvaluateDiffItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.before, flags);
        dest.writeParcelable(this.after, flags);
        dest.writeString(this.detail);
    }

    /**
     * Both nested records are read with StaticEvaluateItem's class loader so that the Parcel can
     * find that class's CREATOR. Reordering these reads without changing writeToParcel would
     * misread the stream.
     */
    protected StaticEvaluateDiffItem(Parcel in) {
        this.before = in.readParcelable(StaticEvaluateItem.class.getClassLoader());
        this.after = in.readParcelable(StaticEvaluateItem.class.getClassLoader());
        this.detail = in.readString();
    }

    public static final Parcelable.Creator<StaticEvaluateDiffItem> CREATOR = new Parcelable.Creator<StaticEvaluateDiffItem>() {
        @Override
        public StaticEvaluateDiffItem createFromParcel(Parcel source) {
            return new StaticEvaluateDiffItem(source);
        }

        @Override
        public StaticEvaluateDiffItem[] newArray(int size) {
            return new StaticEvaluateDiffItem[size];
        }
    };
}
