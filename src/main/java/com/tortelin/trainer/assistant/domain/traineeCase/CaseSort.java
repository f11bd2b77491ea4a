/*
 * Groups case details under a tag, with one list of sample details and one list of posters, and
 * can travel between Android components as a Parcelable. The getters create empty lists on first
 * use, so callers can add to them directly. writeToParcel and the protected constructor must
 * handle tag, sampleDetails and posters in the same order, because a Parcel is read back
 * sequentially.
 */
package com.tortelin.trainer.assistant.domain.traineeCase;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CaseSort implements Parcelable {
    String tag;
    List<ClubTraineeSampleDetail> sampleDetails;
    List<ClubTraineeSampleDetail> posters;

    public CaseSort() {
    }

    /**
     * Lazily creates and stores the list, so later calls return the same instance and changes made
     * through it persist; getSampleDetails does the same.
     */
    public List<ClubTraineeSampleDetail> getPosters(){
        if(posters == null){
            posters = new ArrayList<>();
        }
        return posters;
    }

    public List<ClubTraineeSampleDetail> getSampleDetails() {
        if(sampleDetails == null){
            sampleDetails = new ArrayList<>();
        }
        return sampleDetails;
    }

    public String getTag() {
        return tag;
    }

    public void setPosters(List<ClubTraineeSampleDetail> posters) {
        this.posters = posters;
    }

    public void setSampleDetails(List<ClubTraineeSampleDetail> sampleDetails) {
        this.sampleDetails = sampleDetails;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null list is written as a -1 length marker and comes back as null, which the getters then
     * turn into an empty list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tag);
        dest.writeTypedList(this.sampleDetails);
        dest.writeTypedList(this.posters);
    }

    /**
     * Android locates this creator by its exact name CREATOR when rebuilding objects from a
     * Parcel.
     */
    public static final Parcelable.Creator<CaseSort> CREATOR = new Parcelable.Creator<CaseSort>() {
        @Override
        public CaseSort createFromParcel(Parcel source) {
            return new CaseSort(source);
        }

        @Override
        public CaseSort[] newArray(int size) {
            return new CaseSort[size];
        }
    };

    protected CaseSort(Parcel in) {
        this.tag = in.readString();
        this.sampleDetails = in.createTypedArrayList(ClubTraineeSampleDetail.CREATOR);
        this.posters = in.createTypedArrayList(ClubTraineeSampleDetail.CREATOR);
    }
}
