/*
 * A parcelable bundle of one training programme's full detail: the programme request data as
 * TrainProgrammeAdd, a separate list of programme elements, and a TrainProgrammeQuotatio. It is
 * written and read as a Parcel in the order programme, elements, quotation.
 */
package com.tortelin.trainer.assistant.domain.trainProgramme;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TrainProgrammeQuotatio;

import java.util.List;

public class TrainProgrammeDetail implements Parcelable {

    /**
     * The three fields are package-private and have no lazy defaults, so each getter can return
     * null.
     */
    TrainProgrammeAdd trainProgramme;

    TrainProgrammeQuotatio trainProgrammeQuotation;

    /**
     * Held apart from the element list inside trainProgramme, and this class does not keep the two
     * in sync.
     */
    List<TrainProgrammeElement> elements;

    public List<TrainProgrammeElement> getElements() {
        return elements;
    }

    public TrainProgrammeAdd getTrainProgramme() {
        return trainProgramme;
    }

    public TrainProgrammeQuotatio getTrainProgrammeQuotation() {
        return trainProgrammeQuotation;
    }

    public void setElements(List<TrainProgrammeElement> elements) {
        this.elements = elements;
    }

    public void setTrainProgramme(TrainProgrammeAdd trainProgramme) {
        this.trainProgramme = trainProgramme;
    }

    public void setTrainProgrammeQuotation(TrainProgrammeQuotatio trainProgrammeQuotation) {
        this.trainProgrammeQuotation = trainProgrammeQuotation;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is programme, elements, then quotation, so the Parcel constructor must
        // read them in that same order.
        dest.writeParcelable(this.trainProgramme, flags);
        dest.writeTypedList(this.elements);
        dest.writeParcelable(this.trainProgrammeQuotation, flags);
    }

    public TrainProgrammeDetail() {
    }

    protected TrainProgrammeDetail(Parcel in) {
        // readParcelable recreates the object from the class name that writeParcelable stored, and
        // returns null if null was written.
        this.trainProgramme = in.readParcelable(TrainProgramme.class.getClassLoader());
        this.elements = in.createTypedArrayList(TrainProgrammeElement.CREATOR);
        this.trainProgrammeQuotation = in.readParcelable(TrainProgrammeQuotatio.class.getClassLoader());
    }

    public static final Parcelable.Creator<TrainProgrammeDetail> CREATOR = new Parcelable.Creator<TrainProgrammeDetail>() {
        @Override
        public TrainProgrammeDetail createFromParcel(Parcel source) {
            return new TrainProgrammeDetail(source);
        }

        @Override
        public TrainProgrammeDetail[] newArray(int size) {
            return new TrainProgrammeDetail[size];
        }
    };
}
