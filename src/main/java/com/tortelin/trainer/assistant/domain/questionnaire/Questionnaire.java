/*
 * Groups two sets of questions, basic and risk, each with its own title and template id, plus a
 * basic content text, a questionnaire id and a signUrl string. It is Parcelable so that a whole
 * questionnaire, including every nested Question tree, can be passed between Android components.
 * The same field sequence is read in two places, the parcel constructor and readFromParcel, and
 * both must match writeToParcel.
 */
package com.tortelin.trainer.assistant.domain.questionnaire;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 问卷
 */
public class Questionnaire implements Parcelable {
    /**
     * The question lists are stored and returned as given, with no empty-list fallback. Their
     * getters can therefore return null when nothing was set or a null list was parceled.
     */
    List<Question> riskQuestions;
    List<Question> basicQuestions;
    String riskTitle;
    String basicTitle;
    String basicContent;
    private Long basicTemplateId;
    private Long riskTemplateId;
    Long questionnaireId;
    String signUrl;

    public String getBasicContent() {
        return basicContent;
    }

    public List<Question> getBasicQuestions() {
        return basicQuestions;
    }

    public Long getBasicTemplateId() {
        return basicTemplateId;
    }

    public String getBasicTitle() {
        return basicTitle;
    }

    public Long getQuestionnaireId() {
        return questionnaireId;
    }

    public List<Question> getRiskQuestions() {
        return riskQuestions;
    }

    public Long getRiskTemplateId() {
        return riskTemplateId;
    }

    public String getRiskTitle() {
        return riskTitle;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setBasicContent(String basicContent) {
        this.basicContent = basicContent;
    }

    public void setBasicQuestions(List<Question> basicQuestions) {
        this.basicQuestions = basicQuestions;
    }

    public void setBasicTemplateId(Long basicTemplateId) {
        this.basicTemplateId = basicTemplateId;
    }

    public void setBasicTitle(String basicTitle) {
        this.basicTitle = basicTitle;
    }

    public void setQuestionnaireId(Long questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    public void setRiskQuestions(List<Question> riskQuestions) {
        this.riskQuestions = riskQuestions;
    }

    public void setRiskTemplateId(Long riskTemplateId) {
        this.riskTemplateId = riskTemplateId;
    }

    public void setRiskTitle(String riskTitle) {
        this.riskTitle = riskTitle;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    /**
     * Fills an existing instance from a parcel in the same order as the parcel constructor: basic
     * questions before risk questions, even though the fields are declared risk first. It
     * overwrites every field, with null wherever the parcel held none.
     */
    public void readFromParcel(Parcel source) {
        this.basicQuestions = source.createTypedArrayList(Question.CREATOR);
        this.riskQuestions = source.createTypedArrayList(Question.CREATOR);
        this.basicTitle = source.readString();
        this.riskTitle = source.readString();
        this.basicContent = source.readString();
        this.basicTemplateId = (Long) source.readValue(Long.class.getClassLoader());
        this.riskTemplateId = (Long) source.readValue(Long.class.getClassLoader());
        this.questionnaireId = (Long) source.readValue(Long.class.getClassLoader());
        this.signUrl = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes basic before risk, then the titles and content, then the three Long ids via
        // writeValue to keep nulls, and signUrl last. Both readers depend on this exact sequence.
        dest.writeTypedList(this.basicQuestions);
        dest.writeTypedList(this.riskQuestions);
        dest.writeString(this.basicTitle);
        dest.writeString(this.riskTitle);
        dest.writeString(this.basicContent);
        dest.writeValue(this.basicTemplateId);
        dest.writeValue(this.riskTemplateId);
        dest.writeValue(this.questionnaireId);
        dest.writeString(this.signUrl);
    }

    public Questionnaire() {
    }

    /**
     * Mirrors writeToParcel step for step. Each nested Question is rebuilt through
     * Question.CREATOR, which recurses into its own choices and children.
     */
    protected Questionnaire(Parcel in) {
        this.basicQuestions = in.createTypedArrayList(Question.CREATOR);
        this.riskQuestions = in.createTypedArrayList(Question.CREATOR);
        this.basicTitle = in.readString();
        this.riskTitle = in.readString();
        this.basicContent = in.readString();
        this.basicTemplateId = (Long) in.readValue(Long.class.getClassLoader());
        this.riskTemplateId = (Long) in.readValue(Long.class.getClassLoader());
        this.questionnaireId = (Long) in.readValue(Long.class.getClassLoader());
        this.signUrl = in.readString();
    }

    public static final Parcelable.Creator<Questionnaire> CREATOR = new Parcelable.Creator<Questionnaire>() {
        @Override
        public Questionnaire createFromParcel(Parcel source) {
            return new Questionnaire(source);
        }

        @Override
        public Questionnaire[] newArray(int size) {
            return new Questionnaire[size];
        }
    };
}
