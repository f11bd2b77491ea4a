/*
 * Carries one rating question with its id, content text and answer strings between Android
 * components as a Parcelable. Fields are written and read in the same fixed order.
 */
package com.tortelin.trainer.assistant.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CourseRatingQuestionnaire implements Parcelable{

    private Long id;
    private String question;
    private String content;
    private List<String>answers;

    /**
     * Sets only the question and content; id and answers stay null until their setters run.
     */
    public CourseRatingQuestionnaire(String question, String content) {
        this.question = question;
        this.content = content;
    }

    public List<String> getAnswers() {
        return answers;
    }

    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public void setAnswers(List<String>answers) {
        this.answers = answers;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, question, content and answers in the order the Parcel constructor reads them.
     * writeValue keeps a null id null, and writeStringList paired with createStringArrayList
     * brings a null answer list back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.question);
        dest.writeString(this.content);
        dest.writeStringList(this.answers);
    }

    /**
     * No-argument constructor that leaves every field null.
     */
    public CourseRatingQuestionnaire() {
    }

    protected CourseRatingQuestionnaire(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.question = in.readString();
        this.content = in.readString();
        this.answers = in.createStringArrayList();
    }

    /**
     * Builds instances through the protected Parcel constructor; newArray returns an array of the
     * given size filled with null.
     */
    public static final Creator<CourseRatingQuestionnaire> CREATOR = new Creator<CourseRatingQuestionnaire>() {
        @Override
        public CourseRatingQuestionnaire createFromParcel(Parcel source) {
            return new CourseRatingQuestionnaire(source);
        }

        @Override
        public CourseRatingQuestionnaire[] newArray(int size) {
            return new CourseRatingQuestionnaire[size];
        }
    };
}
