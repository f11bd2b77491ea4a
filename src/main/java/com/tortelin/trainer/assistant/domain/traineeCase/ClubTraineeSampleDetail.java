/*
 * Describes one trainee sample that compares "from" and "to" records, each with a timestamp, an id
 * and a list of picture URLs, along with the day and weight change between them. It is passed
 * between components as a Parcelable. Several getters supply defaults for null fields: the picture
 * lists are created on first use, sharedState becomes ShareType.NO_SHARE, mainTitle becomes "" and
 * the compare-poster flag becomes false. writeToParcel and the protected constructor must keep
 * their eighteen fields in identical order, because values are read back positionally. Nothing
 * from RecordCreator is written to the parcel.
 */
package com.tortelin.trainer.assistant.domain.traineeCase;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.assistant.domain.RecordCreator;
import com.tortelin.trainer.assistant.enums.ShareType;

import java.util.ArrayList;
import java.util.List;

public class ClubTraineeSampleDetail extends RecordCreator implements Parcelable {
    /**
     * Public, so direct reads bypass the NO_SHARE default that getSharedState applies.
     */
    public Integer sharedState;
    private Long id;
    private List<String> tags;
    private Long traineeId;
    private String name;
    private String mainTitle;
    private String photo;
    private String phone;
    private Integer sex;
    private Long fromTs;
    private Long fromId;
    private List<String> fromPicture;
    private Long toTs;
    private Long toId;
    private List<String> toPicture;
    /**
     * Primitive fields start at 0 and 0.0 and are always written, so they are never null after
     * unparceling.
     */
    private int changeDay = 0;
    private double changeWeight;
    /**
     * Starts false, but it is boxed, so a setter or the parcel can still make it null.
     */
    private Boolean isComparePoster = false;

    public int getChangeDay() {
        return changeDay;
    }

    public double getChangeWeight() {
        return changeWeight;
    }

    /**
     * Maps null to false without changing the stored field.
     */
    public Boolean getComparePoster() {
        return isComparePoster == null ? false : isComparePoster;
    }

    public Long getFromId() {
        return fromId;
    }

    /**
     * Lazily creates and stores an empty list, so the result is never null and additions persist;
     * getToPicture does the same.
     */
    public List<String> getFromPicture() {
        if (fromPicture == null) {
            fromPicture = new ArrayList<>();
        }
        return fromPicture;
    }

    public Long getFromTs() {
        return fromTs;
    }

    public Long getId() {
        return id;
    }

    /**
     * Returns "" for null, but an empty string is returned as is.
     */
    public String getMainTitle() {
        return mainTitle == null ? "" : mainTitle;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public Integer getSex() {
        return sex;
    }

    /**
     * Unlike the other null defaults, this one is written back into the field, so after the first
     * call the field itself holds NO_SHARE's value.
     */
    public Integer getSharedState() {
        if (sharedState == null) {
            sharedState = ShareType.NO_SHARE.value();
        }
        return sharedState;
    }

    /**
     * Unlike the picture lists, tags gets no default, so this getter can return null.
     */
    public List<String> getTags() {
        return tags;
    }

    public Long getToId() {
        return toId;
    }

    public List<String> getToPicture() {
        if (toPicture == null) {
            toPicture = new ArrayList<>();
        }
        return toPicture;
    }

    public Long getToTs() {
        return toTs;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public void setChangeDay(int changeDay) {
        this.changeDay = changeDay;
    }

    public void setChangeWeight(double changeWeight) {
        this.changeWeight = changeWeight;
    }

    public void setComparePoster(Boolean comparePoster) {
        isComparePoster = comparePoster;
    }

    public void setFromId(Long fromId) {
        this.fromId = fromId;
    }

    public void setFromPicture(List<String> fromPicture) {
        this.fromPicture = fromPicture;
    }

    public void setFromTs(Long fromTs) {
        this.fromTs = fromTs;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSharedState(Integer sharedState) {
        this.sharedState = sharedState;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setToId(Long toId) {
        this.toId = toId;
    }

    public void setToPicture(List<String> toPicture) {
        this.toPicture = toPicture;
    }

    public void setToTs(Long toTs) {
        this.toTs = toTs;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public ClubTraineeSampleDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format. Inserting, removing or reordering a line requires the
     * same change in the constructor below, or every later field is read from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for boxed numbers and the Boolean so that null survives the round
        // trip; readValue then returns null for those entries.
        dest.writeValue(this.id);
        // A null string list is written as a -1 length marker and read back as null by
        // createStringArrayList.
        dest.writeStringList(this.tags);
        dest.writeValue(this.traineeId);
        dest.writeString(this.name);
        dest.writeString(this.photo);
        dest.writeString(this.phone);
        dest.writeValue(this.sex);
        dest.writeValue(this.fromTs);
        dest.writeValue(this.fromId);
        dest.writeStringList(this.fromPicture);
        dest.writeValue(this.toTs);
        dest.writeValue(this.toId);
        dest.writeStringList(this.toPicture);
        dest.writeInt(this.changeDay);
        dest.writeDouble(this.changeWeight);
        dest.writeValue(this.sharedState);
        dest.writeValue(this.isComparePoster);
        dest.writeString(this.mainTitle);
    }

    /**
     * Reads fields strictly in the order writeToParcel wrote them. The casts follow the type that
     * writeValue recorded, so a field's Java type must match between the two methods.
     */
    protected ClubTraineeSampleDetail(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.tags = in.createStringArrayList();
        this.traineeId = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.photo = in.readString();
        this.phone = in.readString();
        this.sex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fromTs = (Long) in.readValue(Long.class.getClassLoader());
        this.fromId = (Long) in.readValue(Long.class.getClassLoader());
        this.fromPicture = in.createStringArrayList();
        this.toTs = (Long) in.readValue(Long.class.getClassLoader());
        this.toId = (Long) in.readValue(Long.class.getClassLoader());
        this.toPicture = in.createStringArrayList();
        this.changeDay = in.readInt();
        this.changeWeight = in.readDouble();
        this.sharedState = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isComparePoster = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mainTitle = in.readString();
    }

    /**
     * Used by Parcel and by CaseSort's createTypedArrayList to rebuild instances; Android requires
     * the exact name CREATOR.
     */
    public static final Parcelable.Creator<ClubTraineeSampleDetail> CREATOR = new Parcelable.Creator<ClubTraineeSampleDetail>() {
        @Override
        public ClubTraineeSampleDetail createFromParcel(Parcel source) {
            return new ClubTraineeSampleDetail(source);
        }

        @Override
        public ClubTraineeSampleDetail[] newArray(int size) {
            return new ClubTraineeSampleDetail[size];
        }
    };
}
