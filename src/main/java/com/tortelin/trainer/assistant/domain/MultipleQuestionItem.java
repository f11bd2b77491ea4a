/*
 * Wraps one row of a mixed questionnaire list: each instance carries an integer item type plus
 * usually one payload, such as a question, a hint, an image URL, a question-and-answer pair, body
 * data, a health wheel score or a section title. The constructors pick the type from the payload,
 * and getItemType hands it to the multi-type list adapter that chooses the row layout. The item
 * can also move between Android components as a Parcelable, which writes and reads its fields in
 * one fixed order.
 */
package com.tortelin.trainer.assistant.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.assistant.domain.physical.HealthWheelScore;
import com.tortelin.trainer.assistant.domain.questionnaire.Question;
import com.tortelin.trainer.assistant.domain.questionnaire.QuestionAndAnswer;
import com.tortelin.trainer.assistant.domain.questionnaire.QuestionHint;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgrammeBodyData;
import com.tortelin.trainer.assistant.enums.QuestionType;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Fields the chosen constructor does not set stay null until a setter fills them, so code reading
 * a payload should check the item type first.
 */
public class MultipleQuestionItem implements MultiItemEntity, Parcelable {
    private int itemType;
    private String section;
    private Question question;
    private QuestionHint questionHint;
    private String url;
    private QuestionAndAnswer questionAndAnswer;
    private TrainProgrammeBodyData trainProgrammeBodyData;
    private HealthWheelScore healthWheelScore;

    public HealthWheelScore getHealthWheelScore() {
        return healthWheelScore;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Question getQuestion() {
        return question;
    }

    public QuestionAndAnswer getQuestionAndAnswer() {
        return questionAndAnswer;
    }

    public QuestionHint getQuestionHint() {
        return questionHint;
    }

    public String getSection() {
        return section;
    }

    public TrainProgrammeBodyData getTrainProgrammeBodyData() {
        return trainProgrammeBodyData;
    }

    public String getUrl() {
        return url;
    }

    public void setHealthWheelScore(HealthWheelScore healthWheelScore) {
        this.healthWheelScore = healthWheelScore;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public void setQuestionAndAnswer(QuestionAndAnswer questionAndAnswer) {
        this.questionAndAnswer = questionAndAnswer;
    }

    public void setQuestionHint(QuestionHint questionHint) {
        this.questionHint = questionHint;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setTrainProgrammeBodyData(TrainProgrammeBodyData trainProgrammeBodyData) {
        this.trainProgrammeBodyData = trainProgrammeBodyData;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The type is fixed to the hint type whatever hint is passed, so even a null hint yields a
     * hint row.
     */
    public MultipleQuestionItem(QuestionHint questionHint) {
        this.itemType = QuestionType.QUESTION_HINT.getValue();
        this.questionHint = questionHint;
    }

    /**
     * Unlike the other constructors, this one takes the type from the question itself, so one
     * constructor serves every question type; a null question throws NullPointerException here.
     */
    public MultipleQuestionItem(Question question) {
        this.itemType = question.getQuestionType();
        this.question = question;
    }

    /**
     * A lone String is taken as an image URL; to build a section row, pass the text with an
     * explicit type to the two-argument constructor instead.
     */
    public MultipleQuestionItem(String url) {
        this.itemType = QuestionType.IMAGE.getValue();
        this.url = url;
    }

    public MultipleQuestionItem(QuestionAndAnswer questionAndAnswer) {
        this.itemType = QuestionType.TRUE_FALSE_INPUT.getValue();
        this.questionAndAnswer = questionAndAnswer;
    }

    public MultipleQuestionItem(TrainProgrammeBodyData trainProgrammeBodyData) {
        this.itemType = QuestionType.BodyData.getValue();
        this.trainProgrammeBodyData = trainProgrammeBodyData;
    }

    /**
     * The caller supplies the type, so the same section text can back any row kind the adapter
     * defines.
     */
    public MultipleQuestionItem(String section, int itemType) {
        this.itemType = itemType;
        this.section = section;
    }

    public MultipleQuestionItem(HealthWheelScore healthWheelScore, int itemType) {
        this.itemType = itemType;
        this.healthWheelScore = healthWheelScore;
    }

    /**
     * Leaves every payload null, for rows that need only a type.
     */
    public MultipleQuestionItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each value written here must be read back at the same position by the protected constructor,
     * so a new field has to be appended in both places. Nested objects go through writeParcelable,
     * which also records a null, so empty payloads survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemType);
        dest.writeParcelable(this.question, flags);
        dest.writeString(this.url);
        dest.writeParcelable(this.questionAndAnswer, flags);
        dest.writeParcelable(this.trainProgrammeBodyData, flags);
        dest.writeString(this.section);
        dest.writeParcelable(this.healthWheelScore, flags);
        dest.writeParcelable(this.questionHint, flags);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: type, question, URL, question-and-answer,
     * body data, section, score, hint. Each nested class supplies its own class loader so the
     * framework can rebuild it.
     */
    protected MultipleQuestionItem(Parcel in) {
        this.itemType = in.readInt();
        this.question = in.readParcelable(Question.class.getClassLoader());
        this.url = in.readString();
        this.questionAndAnswer = in.readParcelable(QuestionAndAnswer.class.getClassLoader());
        this.trainProgrammeBodyData = in.readParcelable(TrainProgrammeBodyData.class.getClassLoader());
        this.section = in.readString();
        this.healthWheelScore = in.readParcelable(HealthWheelScore.class.getClassLoader());
        this.questionHint = in.readParcelable(QuestionHint.class.getClassLoader());
    }

    /**
     * Required by the Parcelable contract; the framework uses it to rebuild items, and arrays of
     * them, from a Parcel.
     */
    public static final Creator<MultipleQuestionItem> CREATOR = new Creator<MultipleQuestionItem>() {
        @Override
        public MultipleQuestionItem createFromParcel(Parcel source) {
            return new MultipleQuestionItem(source);
        }

        @Override
        public MultipleQuestionItem[] newArray(int size) {
            return new MultipleQuestionItem[size];
        }
    };
}
