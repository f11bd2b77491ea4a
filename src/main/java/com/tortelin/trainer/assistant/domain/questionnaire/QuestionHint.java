package com.tortelin.trainer.assistant.domain.questionnaire;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Hint text plus an ordered list of HintMark entries.
 */
public class QuestionHint implements Parcelable {
    private String hint;
    private List<HintMark> marks;

    public QuestionHint() {
    }

    public String getHint() {
        return hint;
    }

    /**
     * Creates and stores an empty list on first use. A parcel read can restore null, and this
     * turns it into an empty list.
     */
    public List<HintMark> getMarks() {
        if (marks == null) {
            marks = new ArrayList<>();
        }
        return marks;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setMarks(List<HintMark> marks) {
        this.marks = marks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hint);
        dest.writeTypedList(this.marks);
    }

    protected QuestionHint(Parcel in) {
        this.hint = in.readString();
        this.marks = in.createTypedArrayList(HintMark.CREATOR);
    }

    public static final Creator<QuestionHint> CREATOR = new Creator<QuestionHint>() {
        @Override
        public QuestionHint createFromParcel(Parcel source) {
            return new QuestionHint(source);
        }

        @Override
        public QuestionHint[] newArray(int size) {
            return new QuestionHint[size];
        }
    };
}
