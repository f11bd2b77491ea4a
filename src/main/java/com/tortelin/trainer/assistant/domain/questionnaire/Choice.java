/*
 * Models one option of a question together with the follow-up questions attached to that option.
 * The child questions are Question objects, so parceling a Choice recurses into Question, which in
 * turn may hold more Choices.
 */
package com.tortelin.trainer.assistant.domain.questionnaire;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Choice implements Parcelable {
    private String choice;
    private List<Question> childList;

    public Choice(String choice) {
        this.choice = choice;
    }

    public List<Question> getChildList() {
        // A Choice built by either constructor has no list, and neither does one read from a
        // parcel where the list was null. This creates a list on first access so that callers can
        // add to it directly.
        if (childList == null) childList = new ArrayList<>();
        return childList;
    }

    public String getChoice() {
        return choice;
    }

    public void setChildList(List<Question> childList) {
        this.childList = childList;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.choice);
        dest.writeTypedList(this.childList);
    }

    public Choice() {
    }

    protected Choice(Parcel in) {
        this.choice = in.readString();
        this.childList = in.createTypedArrayList(Question.CREATOR);
    }

    public static final Creator<Choice> CREATOR = new Creator<Choice>() {
        @Override
        public Choice createFromParcel(Parcel source) {
            return new Choice(source);
        }

        @Override
        public Choice[] newArray(int size) {
            return new Choice[size];
        }
    };
}
