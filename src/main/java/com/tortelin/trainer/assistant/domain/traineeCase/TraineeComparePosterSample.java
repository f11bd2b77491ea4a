/*
 * Holds the data behind a comparison poster: titles and a note, a from/to date range, lists of
 * ComparePictures and DataCompare entries, two TraineeBodyCheck records marking the start and end
 * of the comparison, the day span between them, and trainee and gym details. Several text getters
 * substitute an empty string for null, and getAllCompareData creates its list on first access, so
 * callers can use those results without null checks. The object travels between Android components
 * as a Parcelable: writeToParcel and the protected Parcel constructor handle the same fields in
 * the same positional order.
 */
package com.tortelin.trainer.assistant.domain.traineeCase;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.assistant.domain.body.TraineeBodyCheck;

import java.util.ArrayList;
import java.util.List;

/**
 * 对比海报样式数据
 */

public class TraineeComparePosterSample implements Parcelable {
    /**
     * Android rebuilds instances through this CREATOR: createFromParcel delegates to the protected
     * constructor, and newArray returns an array of nulls of the given size.
     */
    public final static Creator<TraineeComparePosterSample> CREATOR = new Creator<TraineeComparePosterSample>() {
        @Override
        public TraineeComparePosterSample createFromParcel(Parcel in) {
            return new TraineeComparePosterSample(in);
        }

        @Override
        public TraineeComparePosterSample[] newArray(int size) {
            return new TraineeComparePosterSample[size];
        }
    };
    /**
     * Boxed types such as Long, Integer and Boolean let these fields be null, and the parcel code
     * writes them with writeValue so that null survives the round trip.
     */
    private Long sampleId;
    public List<String> tags;
    public Integer sharedState;
    private String mainTitle;
    private String subTitle;
    private String fromDate;
    private String toDate;
    private List<ComparePictures> comparePictures;
    private List<DataCompare> compareData;
    private List<DataCompare> allCompareData;
    private String note;
    /**
     * These defaults apply only to objects built with the no-arg constructor. The parcel
     * constructor overwrites both with whatever was written, so isComparePoster can come back null
     * if null was stored.
     */
    private Boolean isComparePoster = false;
    private int changeDay = 0;
    private TraineeBodyCheck from;
    private TraineeBodyCheck to;
    private Long traineeId;
    private String traineeName;
    private String traineePhoto;
    private Integer traineeSex;
    private String gymName;
    private String gymPhoto;

    public TraineeComparePosterSample() {
    }

    /**
     * Lazily replaces a null list with a new empty one and keeps it, so repeated calls return the
     * same list and items added to it stay. This also covers a parcel written with a null list,
     * because createTypedArrayList yields null in that case. Passing null to setAllCompareData
     * makes the next call create a fresh empty list.
     */
    public List<DataCompare> getAllCompareData() {
        if (allCompareData == null) {
            allCompareData = new ArrayList<>();
        }
        return allCompareData;
    }

    public int getChangeDay() {
        return changeDay;
    }

    /**
     * Unlike getAllCompareData, this list is returned as stored and may be null.
     */
    public List<DataCompare> getCompareData() {
        return compareData;
    }

    public List<ComparePictures> getComparePictures() {
        return comparePictures;
    }

    public Boolean getComparePoster() {
        return isComparePoster;
    }

    public TraineeBodyCheck getFrom() {
        return from;
    }

    /**
     * Returns "" in place of null so callers can display or concatenate without checking. The
     * field itself still holds null, and writeToParcel writes that null. The same pattern applies
     * to mainTitle, note, subTitle and toDate.
     */
    public String getFromDate() {
        if (fromDate == null)
            return "";
        return fromDate;
    }

    public String getGymName() {
        return gymName;
    }

    public String getGymPhoto() {
        return gymPhoto;
    }

    public String getMainTitle() {
        if (mainTitle == null)
            return "";
        return mainTitle;
    }

    public String getNote() {
        if (note == null)
            return "";
        return note;
    }

    public Long getSampleId() {
        return sampleId;
    }

    public Integer getSharedState() {
        return sharedState;
    }

    public String getSubTitle() {
        if (subTitle == null)
            return "";
        return subTitle;
    }

    public List<String> getTags() {
        return tags;
    }

    public TraineeBodyCheck getTo() {
        return to;
    }

    public String getToDate() {
        if (toDate == null)
            return "";
        return toDate;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public String getTraineeName() {
        return traineeName;
    }

    public String getTraineePhoto() {
        return traineePhoto;
    }

    public Integer getTraineeSex() {
        return traineeSex;
    }

    public void setAllCompareData(List<DataCompare> allCompareData) {
        this.allCompareData = allCompareData;
    }

    public void setChangeDay(int changeDay) {
        this.changeDay = changeDay;
    }

    public void setCompareData(List<DataCompare> compareData) {
        this.compareData = compareData;
    }

    public void setComparePictures(List<ComparePictures> comparePictures) {
        this.comparePictures = comparePictures;
    }

    public void setComparePoster(Boolean comparePoster) {
        isComparePoster = comparePoster;
    }

    public void setFrom(TraineeBodyCheck from) {
        this.from = from;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setGymName(String gymName) {
        this.gymName = gymName;
    }

    public void setGymPhoto(String gymPhoto) {
        this.gymPhoto = gymPhoto;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setSampleId(Long sampleId) {
        this.sampleId = sampleId;
    }

    public void setSharedState(Integer sharedState) {
        this.sharedState = sharedState;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTo(TraineeBodyCheck to) {
        this.to = to;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }

    public void setTraineePhoto(String traineePhoto) {
        this.traineePhoto = traineePhoto;
    }

    public void setTraineeSex(Integer traineeSex) {
        this.traineeSex = traineeSex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order below is the wire format that the constructor reads positionally.
        // writeValue tags each boxed value with its type so that a null reads back as null.
        // writeStringList and writeTypedList mark a null list distinctly from an empty one.
        dest.writeValue(this.sampleId);
        dest.writeStringList(this.tags);
        dest.writeValue(this.sharedState);
        dest.writeString(this.mainTitle);
        dest.writeString(this.subTitle);
        dest.writeString(this.fromDate);
        dest.writeString(this.toDate);
        dest.writeTypedList(this.comparePictures);
        dest.writeTypedList(this.compareData);
        dest.writeTypedList(this.allCompareData);
        dest.writeString(this.note);
        dest.writeValue(this.isComparePoster);
        dest.writeParcelable(this.from, flags);
        dest.writeParcelable(this.to, flags);
        dest.writeValue(this.traineeId);
        dest.writeString(this.traineeName);
        dest.writeString(this.traineePhoto);
        dest.writeValue(this.traineeSex);
        dest.writeString(this.gymName);
        dest.writeString(this.gymPhoto);
        // changeDay is a primitive written last, so the constructor must also read it last, after
        // gymPhoto.
        dest.writeInt(this.changeDay);
    }

    protected TraineeComparePosterSample(Parcel in) {
        // readValue returns Object, so each boxed value is cast back to its declared type. The
        // cast succeeds only when reads line up with writes: a misordered read would hit a
        // ClassCastException or silently take another field's value.
        this.sampleId = (Long) in.readValue(Long.class.getClassLoader());
        this.tags = in.createStringArrayList();
        this.sharedState = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mainTitle = in.readString();
        this.subTitle = in.readString();
        this.fromDate = in.readString();
        this.toDate = in.readString();
        // createTypedArrayList builds each element through the element type's CREATOR and returns
        // null when a null list was written.
        this.comparePictures = in.createTypedArrayList(ComparePictures.CREATOR);
        this.compareData = in.createTypedArrayList(DataCompare.CREATOR);
        this.allCompareData = in.createTypedArrayList(DataCompare.CREATOR);
        this.note = in.readString();
        this.isComparePoster = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Each TraineeBodyCheck is resolved with its own class's loader, and either one comes back
        // null if it was null when written.
        this.from = in.readParcelable(TraineeBodyCheck.class.getClassLoader());
        this.to = in.readParcelable(TraineeBodyCheck.class.getClassLoader());
        this.traineeId = (Long) in.readValue(Long.class.getClassLoader());
        this.traineeName = in.readString();
        this.traineePhoto = in.readString();
        this.traineeSex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.gymName = in.readString();
        this.gymPhoto = in.readString();
        this.changeDay = in.readInt();
    }
}
