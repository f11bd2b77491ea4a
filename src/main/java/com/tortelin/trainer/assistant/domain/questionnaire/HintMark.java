/*
 * Holds a pair of strings, headMark and markVal, used as one mark inside a QuestionHint and
 * parceled as part of that hint's typed list.
 */
package com.tortelin.trainer.assistant.domain.questionnaire;

import android.os.Parcel;
import android.os.Parcelable;

public class HintMark implements Parcelable {
    private String headMark;
    private String markVal;

    /**
     * The no-arg constructor lets both fields start null and be filled by the setters.
     */
    public HintMark() {
    }

    public String getHeadMark() {
        return headMark;
    }

    public String getMarkVal() {
        return markVal;
    }

    public void setHeadMark(String headMark) {
        this.headMark = headMark;
    }

    public void setMarkVal(String markVal) {
        this.markVal = markVal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.headMark);
        dest.writeString(this.markVal);
    }

    /**
     * Reading order must match writeToParcel: headMark first, then markVal. Both are plain strings
     * and may be null.
     */
    protected HintMark(Parcel in) {
        this.headMark = in.readString();
        this.markVal = in.readString();
    }

    public static final Creator<HintMark> CREATOR = new Creator<HintMark>() {
        @Override
        public HintMark createFromParcel(Parcel source) {
            return new HintMark(source);
        }

        @Override
        public HintMark[] newArray(int size) {
            return new HintMark[size];
        }
    };
}
