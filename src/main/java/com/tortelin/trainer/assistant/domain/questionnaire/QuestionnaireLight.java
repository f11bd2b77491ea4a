/*
 * Carries one listed filled-in questionnaire, with its id, title, creator and record date text,
 * and is Parcelable so it can be passed between Android components. A Parcel is read back by
 * position, so writeToParcel and the Parcel constructor must handle the four fields in the same
 * order: id, title, creator, name.
 */
package com.tortelin.trainer.assistant.domain.questionnaire;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A filled-in questionnaire of a trainee, as listed.
 */
public class QuestionnaireLight implements Parcelable {
    private Long id;
    private String title;
    private String creator;
    private String name;//the record date, yyyy年MM月dd日

    public QuestionnaireLight() {
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreator() {
        return creator;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id goes through writeValue rather than a typed writer because writeValue can carry a
        // null Long, which the constructor restores with readValue and a cast.
        dest.writeValue(this.id);
        dest.writeString(this.title);
        dest.writeString(this.creator);
        dest.writeString(this.name);
    }

    protected QuestionnaireLight(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.title = in.readString();
        this.creator = in.readString();
        this.name = in.readString();
    }

    public static final Creator<QuestionnaireLight> CREATOR = new Creator<QuestionnaireLight>() {
        @Override
        public QuestionnaireLight createFromParcel(Parcel source) {
            return new QuestionnaireLight(source);
        }

        @Override
        public QuestionnaireLight[] newArray(int size) {
            return new QuestionnaireLight[size];
        }
    };
}
