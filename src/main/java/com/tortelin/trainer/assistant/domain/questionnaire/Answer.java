package com.tortelin.trainer.assistant.domain.questionnaire;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer of one question: the chosen or written answers, and the answers of child questions
 * hanging under the chosen options.
 */
public class Answer implements Parcelable {
    private List<String> answers;
    private List<QuestionAndAnswer> childAnswers;

    public Answer() {
    }

    /**
     * Creates and stores an empty list on first use, so this never returns null.
     */
    public List<String> getAnswers() {
        if (answers == null) {
            answers = new ArrayList<>();
        }
        return answers;
    }

    public void setAnswers(List<String> answers) {
        this.answers = answers;
    }

    /**
     * Creates and stores an empty list on first use, so children can be added to it.
     */
    public List<QuestionAndAnswer> getChildAnswers() {
        if (childAnswers == null) {
            childAnswers = new ArrayList<>();
        }
        return childAnswers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.answers);
        dest.writeTypedList(this.childAnswers);
    }

    protected Answer(Parcel in) {
        this.answers = in.createStringArrayList();
        this.childAnswers = in.createTypedArrayList(QuestionAndAnswer.CREATOR);
    }

    public static final Creator<Answer> CREATOR = new Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel source) {
            return new Answer(source);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };
}
