/*
 * Parcelable named group of combination items tied to a classification id, so a whole combination
 * can be passed between Android components. writeToParcel and the protected Parcel constructor
 * must handle the four fields in the same order: id, name, actions, classificationId. The items
 * inside are written and rebuilt through ActionCombinationItem's own Parcelable code.
 */
package com.tortelin.trainer.assistant.domain.action;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ActionCombination implements Parcelable {
    List<ActionCombinationItem> actions;

    /**
     * No lazy creation. The result may be null, including after a parcel round trip of a null
     * list.
     */
    public List<ActionCombinationItem> getActions() {
        return actions;
    }

    public Long getClassificationId() {
        return classificationId;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setActions(List<ActionCombinationItem> actions) {
        this.actions = actions;
    }

    public void setClassificationId(Long classificationId) {
        this.classificationId = classificationId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    private Long classificationId;
    private Long id;
    private String name;

    public ActionCombination() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read order in the Parcel constructor. Adding, removing or
     * swapping a field on one side only will shift every later read.
     */
    @Override
    public void writeToParcel(Parcel destination, int flags) {
        // writeValue is used for the boxed Long fields so a null id or classificationId is written
        // with its type tag and read back as null.
        destination.writeValue(this.id);
        destination.writeString(this.name);
        // A null list is written as a length of -1, which createTypedArrayList turns back into
        // null.
        destination.writeTypedList(this.actions);
        destination.writeValue(this.classificationId);
    }

    /**
     * Reads in the exact order writeToParcel wrote. Each Long is cast from readValue, which
     * returns null for a written null.
     */
    protected ActionCombination(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.actions = in.createTypedArrayList(ActionCombinationItem.CREATOR);
        this.classificationId = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Used by the Android framework and by outer Parcelables to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ActionCombination> CREATOR = new Parcelable.Creator<ActionCombination>() {
        @Override
        public ActionCombination createFromParcel(Parcel source) {
            return new ActionCombination(source);
        }

        @Override
        public ActionCombination[] newArray(int size) {
            return new ActionCombination[size];
        }
    };
}
