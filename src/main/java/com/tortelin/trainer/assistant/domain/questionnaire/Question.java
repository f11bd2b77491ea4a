/*
 * Represents one questionnaire question and the answer tied to it, and links the other
 * questionnaire types: options as plain strings and as Choice objects with child questions,
 * fill-in fields, a hint, and nested child questions. Question and Choice refer to each other, so
 * parceling a question recurses through the whole tree. getQuestionAndAnswer hands out the answer
 * record and prefers a set answer over a locally created one. Several list getters create empty
 * lists on demand so that callers can append without null checks.
 */
package com.tortelin.trainer.assistant.domain.questionnaire;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Question implements Parcelable {
    private Long id;
    private String question;
    private Integer questionType;
    /**
     * Starts as an empty list, but the constructors and setChoices can replace it with any list,
     * including null. Unlike the other list getters, getChoices returns it as stored.
     */
    private List<String> choices = new ArrayList<>();
    private List<Choice> choicesV2 = new ArrayList<>();
    private List<BlankFilling> blankFillings;
    /**
     * Defaults to false. The parcel constructor overwrites it with whatever Boolean was written,
     * which may be null.
     */
    private Boolean isOptionWithChild = false;
    private Boolean showOtherChoice;
    private QuestionHint questionHintV2;

    private Boolean required;
    private Integer mountOption;
    List<Question> childListV2;

    /**
     * There are two answer slots. questionAndAnswer is the working record returned to callers.
     * answer, when set, takes precedence and is copied into questionAndAnswer by
     * getQuestionAndAnswer.
     */
    private QuestionAndAnswer questionAndAnswer;
    private QuestionAndAnswer answer;

    public QuestionAndAnswer getAnswer() {
        return answer;
    }

    public List<BlankFilling> getBlankFillings() {
        if (blankFillings == null) blankFillings = new ArrayList<>();
        return blankFillings;
    }

    public List<Question> getChildListV2() {
        if (childListV2 == null) childListV2 = new ArrayList<>();
        return childListV2;
    }

    public List<String> getChoices() {
        return choices;
    }

    public List<Choice> getChoicesV2() {
        if (choicesV2 == null) choicesV2 = new ArrayList<>();
        return choicesV2;
    }

    public Long getId() {
        return id;
    }

    public Integer getMountOption() {
        return mountOption;
    }

    public Boolean getOptionWithChild() {
        return isOptionWithChild;
    }

    public String getQuestion() {
        return question;
    }

    public QuestionAndAnswer getQuestionAndAnswer() {
        // A non-null answer wins on every call. It replaces any record set earlier through
        // setQuestionAndAnswer or created below.
        if (getAnswer() != null) questionAndAnswer = getAnswer();
        // With no answer and no record yet, this builds one from this question's id, text and type
        // with an empty answer list. It keeps the record so that later calls return the same
        // object.
        if (questionAndAnswer == null) {
            questionAndAnswer = new QuestionAndAnswer();
            questionAndAnswer.setId(getId());
            questionAndAnswer.setQuestion(getQuestion());
            questionAndAnswer.setQuestionType(getQuestionType());
            questionAndAnswer.setAnswers(new ArrayList<>());
        }
        return questionAndAnswer;
    }


    public QuestionHint getQuestionHintV2() {
        return questionHintV2;
    }

    public Integer getQuestionType() {
        return questionType;
    }

    public Boolean getRequired() {
        // Treats a null flag as not required, so callers get false rather than null for unset
        // data.
        return required == null ? false : required;
    }

    public Boolean getShowOtherChoice() {
        return showOtherChoice;
    }

    public void setAnswer(QuestionAndAnswer answer) {
        this.answer = answer;
    }

    public void setBlankFillings(List<BlankFilling> blankFillings) {
        this.blankFillings = blankFillings;
    }

    public void setChildListV2(List<Question> childListV2) {
        this.childListV2 = childListV2;
    }

    public void setChoices(List<String> choices) {
        this.choices = choices;
    }


    public void setChoicesV2(List<Choice> choicesV2) {
        this.choicesV2 = choicesV2;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMountOption(Integer mountOption) {
        this.mountOption = mountOption;
    }

    public void setOptionWithChild(Boolean optionWithChild) {
        isOptionWithChild = optionWithChild;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionAndAnswer(QuestionAndAnswer questionAndAnswer) {
        this.questionAndAnswer = questionAndAnswer;
    }


    public void setQuestionHintV2(QuestionHint questionHintV2) {
        this.questionHintV2 = questionHintV2;
    }

    public void setQuestionType(Integer questionType) {
        this.questionType = questionType;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    public void setShowOtherChoice(Boolean showOtherChoice) {
        this.showOtherChoice = showOtherChoice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed Long, Integer and Boolean fields so that null survives
        // the round trip.
        dest.writeValue(this.id);
        dest.writeString(this.question);
        dest.writeValue(this.questionType);
        dest.writeStringList(this.choices);
        dest.writeTypedList(this.choicesV2);
        dest.writeTypedList(this.blankFillings);
        dest.writeValue(this.isOptionWithChild);
        dest.writeValue(this.showOtherChoice);
        dest.writeParcelable(this.questionHintV2, flags);
        dest.writeValue(this.required);
        dest.writeValue(this.mountOption);
        // Child questions are written with writeTypedList, which calls writeToParcel on each
        // nested Question, so deep trees are serialized recursively.
        dest.writeTypedList(this.childListV2);
        dest.writeParcelable(this.questionAndAnswer, flags);
        dest.writeParcelable(this.answer, flags);
    }

    /**
     * Leaves id, answer and the V2 lists at their defaults. The int type is boxed into
     * questionType.
     */
    public Question(String question, int questionType, List<String> choices, QuestionAndAnswer qa) {
        this.question = question;
        this.questionType = questionType;

        this.choices = choices;
        this.questionAndAnswer = qa;
    }

    public Question(String question, int questionType, List<String> choices) {
        this.question = question;
        this.questionType = questionType;
        this.choices = choices;
    }

    public Question() {
    }

    protected Question(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.question = in.readString();
        this.questionType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.choices = in.createStringArrayList();
        this.choicesV2 = in.createTypedArrayList(Choice.CREATOR);
        this.blankFillings = in.createTypedArrayList(BlankFilling.CREATOR);
        this.isOptionWithChild = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.showOtherChoice = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.questionHintV2 = in.readParcelable(QuestionHint.class.getClassLoader());
        this.required = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mountOption = (Integer) in.readValue(Integer.class.getClassLoader());
        this.childListV2 = in.createTypedArrayList(Question.CREATOR);
        this.questionAndAnswer = in.readParcelable(QuestionAndAnswer.class.getClassLoader());
        this.answer = in.readParcelable(QuestionAndAnswer.class.getClassLoader());
    }

    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel source) {
            return new Question(source);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
}
