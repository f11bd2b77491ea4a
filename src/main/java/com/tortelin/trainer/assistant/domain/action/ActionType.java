/*
 * Carries one body-part category of actions, an id and a name, and lets Android pass it between
 * components as a Parcel. writeToParcel writes the id and then the name, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.tortelin.trainer.assistant.domain.action;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 动作部位类型. id -1 is the "全部" entry added on the client.
 */
public class ActionType implements Parcelable {
    /**
     * Boxed, so it can be null; writeValue and readValue carry that null through a Parcel
     * unchanged.
     */
    private Integer id;
    private String name;

    public ActionType() {
    }

    public ActionType(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public Integer getId() {
        return id;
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
        dest.writeValue(this.id);
        dest.writeString(this.name);
    }

    protected ActionType(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
    }

    public static final Creator<ActionType> CREATOR = new Creator<ActionType>() {
        @Override
        public ActionType createFromParcel(Parcel source) {
            return new ActionType(source);
        }

        @Override
        public ActionType[] newArray(int size) {
            return new ActionType[size];
        }
    };
}
