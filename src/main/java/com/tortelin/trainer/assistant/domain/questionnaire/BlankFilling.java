/*
 * Describes one fill-in field of a questionnaire question: its name, hint text, data type tag and
 * whether it is required. It is Parcelable so that it can travel inside a Question's parcel, which
 * writes a list of these with writeTypedList and reads them back through CREATOR.
 */
package com.tortelin.trainer.assistant.domain.questionnaire;

import android.os.Parcel;
import android.os.Parcelable;

public class BlankFilling implements Parcelable {
    private String name;
    private String hint;
    private String dataType;
    private Boolean required;

    public BlankFilling() {
    }

    public String getDataType() {
        return dataType;
    }

    public String getHint() {
        return hint;
    }

    public String getName() {
        return name;
    }

    public Boolean getRequired() {
        return required;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.hint);
        dest.writeString(this.dataType);
        // writeValue keeps a null Boolean distinct from false, and the read side must use
        // readValue in the same slot.
        dest.writeValue(this.required);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: name, hint, dataType, then
     * required. Reordering either side corrupts every later field.
     */
    protected BlankFilling(Parcel in) {
        this.name = in.readString();
        this.hint = in.readString();
        this.dataType = in.readString();
        this.required = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<BlankFilling> CREATOR = new Creator<BlankFilling>() {
        @Override
        public BlankFilling createFromParcel(Parcel source) {
            return new BlankFilling(source);
        }

        @Override
        public BlankFilling[] newArray(int size) {
            return new BlankFilling[size];
        }
    };
}
