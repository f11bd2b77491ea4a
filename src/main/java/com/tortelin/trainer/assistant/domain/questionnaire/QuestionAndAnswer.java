/*
 * Records the answer to one question, with optional text content and answers to child questions.
 * Question nests it both as answer and as the working record. Answer strings live in two places,
 * the deprecated answers list and the answersV2 holder. getAnswers and setAnswers go through
 * answersV2, while getAnswers2 and setAnswers2 reach the deprecated list.
 */
package com.tortelin.trainer.assistant.domain.questionnaire;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionAndAnswer implements Parcelable {
    private Long id;
    private String question;
    @Deprecated
    private List<String> answers;
    private String content;
    private Integer questionType;
    private Answer answersV2;
    private List<QuestionAndAnswer> childAnswers;

    public List<String> getAnswers() {
        return getAnswersV2().getAnswers();
    }

    public List<String> getAnswers2() {
        // Prefers the deprecated list when it has at least one entry; an empty or null list falls
        // through to answersV2. For example, if answers holds one string, that list is returned,
        // while an empty list returns whatever answersV2 holds.
        if (answers != null && answers.size() > 0) {
            return answers;
        } else {
            return getAnswers();
        }
    }

    public Answer getAnswersV2() {
        // Creates the holder on first access, so getAnswers and setAnswers never see a null
        // holder. The parcel constructor can leave it null when none was written.
        if (answersV2 == null) {
            answersV2 = new Answer();
        }
        return answersV2;
    }

    public List<QuestionAndAnswer> getChildAnswers() {
        if (childAnswers == null) {
            childAnswers = new ArrayList<>();
        }
        return childAnswers;
    }

    public String getContent() {
        // Both null and empty text come back as the empty string, so callers can display or
        // compare without a null check.
        return TextUtils.isEmpty(content) ? "" : content;
    }

    public Long getId() {
        return id;
    }

    public String getQuestion() {
        return TextUtils.isEmpty(question) ? "" : question;
    }

    public Integer getQuestionType() {
        return questionType;
    }

    public void setAnswers(List<String> answers) {
        getAnswersV2().setAnswers(answers);
    }

    public void setAnswers2(List<String> answers) {
        this.answers = answers;
    }

    public void setAnswersV2(Answer answersV2) {
        this.answersV2 = answersV2;
    }

    public void setChildAnswers(List<QuestionAndAnswer> childAnswers) {
        this.childAnswers = childAnswers;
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

    public void setQuestionType(Integer questionType) {
        this.questionType = questionType;
    }

    public QuestionAndAnswer(String question, List<String> answers) {
        this.question = question;
        this.answers = answers;
        // Passes the given list to both the deprecated field and the answersV2 holder, so
        // getAnswers2 returns it directly.
        getAnswersV2().setAnswers(answers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.question);
        dest.writeStringList(this.answers);
        dest.writeString(this.content);
        dest.writeValue(this.questionType);
        dest.writeParcelable(this.answersV2, flags);
        dest.writeTypedList(this.childAnswers);
    }

    public QuestionAndAnswer() {
    }

    protected QuestionAndAnswer(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.question = in.readString();
        this.answers = in.createStringArrayList();
        this.content = in.readString();
        this.questionType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.answersV2 = in.readParcelable(Answer.class.getClassLoader());
        this.childAnswers = in.createTypedArrayList(QuestionAndAnswer.CREATOR);
    }

    public static final Creator<QuestionAndAnswer> CREATOR = new Creator<QuestionAndAnswer>() {
        @Override
        public QuestionAndAnswer createFromParcel(Parcel source) {
            return new QuestionAndAnswer(source);
        }

        @Override
        public QuestionAndAnswer[] newArray(int size) {
            return new QuestionAndAnswer[size];
        }
    };
}
