/*
 * Holds a theme and a reason string for one AI suggestion and carries them between Android
 * components as a Parcelable. Both strings are written and read in the same order, theme then
 * reason.
 */
package com.tortelin.trainer.assistant.domain.train.v2;

import android.os.Parcel;
import android.os.Parcelable;

public class AiSuggestion implements Parcelable {
    String theme;
    String reason;

    public String getReason() {
        return reason;
    }

    public String getTheme() {
        return theme;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    /**
     * This is the only public constructor, so callers always provide both values; either may be
     * null.
     */
    public AiSuggestion(String theme, String reason) {
        this.theme = theme;
        this.reason = reason;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Theme goes first; readFromParcel and the Parcel constructor depend on this order.
        dest.writeString(this.theme);
        dest.writeString(this.reason);
    }

    /**
     * Updates an existing instance in place with the same field order the Parcel constructor uses.
     */
    public void readFromParcel(Parcel source) {
        this.theme = source.readString();
        this.reason = source.readString();
    }

    protected AiSuggestion(Parcel in) {
        this.theme = in.readString();
        this.reason = in.readString();
    }

    public static final Creator<AiSuggestion> CREATOR = new Creator<AiSuggestion>() {
        @Override
        public AiSuggestion createFromParcel(Parcel source) {
            return new AiSuggestion(source);
        }

        @Override
        public AiSuggestion[] newArray(int size) {
            return new AiSuggestion[size];
        }
    };
}
