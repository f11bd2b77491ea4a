/*
 * Parcelable description of a body part targeted by an exercise: an id, a name, front and back
 * image URLs, and a list of sub-part names. The sub-part list is created lazily on read. The
 * Parcel code follows its own field order, which differs from the declaration order in the class.
 */
package com.tortelin.trainer.assistant.domain.action;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ActionExercisePart implements Parcelable {
    private List<String> subParts;
    private Long partId;

    public String getBackUrl() {
        return backUrl;
    }

    public String getFrontUrl() {
        return frontUrl;
    }

    public String getPart() {
        return part;
    }

    public Long getPartId() {
        return partId;
    }

    /**
     * Creates and keeps an empty list when the field is null. This includes the case where the
     * Parcel carried a null list.
     */
    public List<String> getSubParts() {
        if(subParts==null){
            subParts=new ArrayList<>();
        }
        return subParts;
    }

    private String frontUrl;
    private String backUrl;
private String part;

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public void setFrontUrl(String frontUrl) {
        this.frontUrl = frontUrl;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public void setPartId(Long partId) {
        this.partId = partId;
    }

    public void setSubParts(List<String> subParts) {
        this.subParts = subParts;
    }

    public ActionExercisePart() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel order is partId, part, frontUrl, backUrl, subParts, regardless of where the fields
     * are declared. The constructor below must follow this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.partId);
        dest.writeString(this.part);
        dest.writeString(this.frontUrl);
        dest.writeString(this.backUrl);
        dest.writeStringList(this.subParts);
    }

    /**
     * Reads in the order writeToParcel used. The three strings all have the same type, so a swap
     * here would not fail. It would silently exchange the name and URLs.
     */
    protected ActionExercisePart(Parcel in) {
        this.partId = (Long) in.readValue(Long.class.getClassLoader());
        this.part = in.readString();
        this.frontUrl = in.readString();
        this.backUrl = in.readString();
        this.subParts = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ActionExercisePart> CREATOR = new Parcelable.Creator<ActionExercisePart>() {
        @Override
        public ActionExercisePart createFromParcel(Parcel source) {
            return new ActionExercisePart(source);
        }

        @Override
        public ActionExercisePart[] newArray(int size) {
            return new ActionExercisePart[size];
        }
    };
}
