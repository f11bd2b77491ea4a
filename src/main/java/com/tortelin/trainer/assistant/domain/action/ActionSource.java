package com.tortelin.trainer.assistant.domain.action;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 动作来源. id -3 is the "全部" entry added on the client. tags are the source's professional tags.
 */
public class ActionSource implements Parcelable {
    private Integer id;
    private String name;
    private List<String> tags;
    private Boolean hidden;

    public ActionSource() {
    }

    public ActionSource(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Never null: the client-made "全部" entry and sources sent without tags get an empty list,
     * which the caller may add to.
     */
    public List<String> getTags() {
        if (tags == null) {
            tags = new ArrayList<>();
        }
        return tags;
    }

    /**
     * A source the server sent without the flag is shown (not hidden).
     */
    public boolean getHidden() {
        return hidden != null && hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeStringList(this.tags);
        dest.writeValue(this.hidden);
    }

    protected ActionSource(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.tags = in.createStringArrayList();
        this.hidden = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<ActionSource> CREATOR = new Creator<ActionSource>() {
        @Override
        public ActionSource createFromParcel(Parcel source) {
            return new ActionSource(source);
        }

        @Override
        public ActionSource[] newArray(int size) {
            return new ActionSource[size];
        }
    };
}
