/*
 * Holds one salesman's share of a quote (an amount plus trainer id, name, phone, photo and sex
 * code) and is parcelled as an element of TrainProgrammeQuotatio's salesman list. writeToParcel
 * and the Parcel constructor handle the six fields in the same fixed order, so both must change
 * together.
 */
package com.tortelin.trainer.assistant.domain.trainProgramme.course_plan;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainProgrammeSalesman implements Parcelable {
    private Double amount;
    private Long trainerId;
    private String trainerName;
    private String trainerPhone;
    private String trainerPhoto;
    private Integer trainerSex;

    /**
     * Reads in exactly the order that writeToParcel writes; boxed fields read through readValue
     * may come back null.
     */
    protected TrainProgrammeSalesman(Parcel in) {
        amount = (Double) in.readValue(Double.class.getClassLoader());
        trainerId = (Long) in.readValue(Long.class.getClassLoader());
        trainerName = in.readString();
        trainerPhone = in.readString();
        trainerPhoto = in.readString();
        trainerSex = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Lets createTypedArrayList in the quote rebuild each list element.
     */
    public static final Creator<TrainProgrammeSalesman> CREATOR = new Creator<TrainProgrammeSalesman>() {
        @Override
        public TrainProgrammeSalesman createFromParcel(Parcel in) {
            return new TrainProgrammeSalesman(in);
        }

        @Override
        public TrainProgrammeSalesman[] newArray(int size) {
            return new TrainProgrammeSalesman[size];
        }
    };

    public Double getAmount() {
        // A null amount reads as 0.0; the other getters return the stored values, which may be
        // null.
        return amount == null ? 0 : amount;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public String getTrainerPhone() {
        return trainerPhone;
    }

    public String getTrainerPhoto() {
        return trainerPhoto;
    }

    public Integer getTrainerSex() {
        return trainerSex;
    }

    public TrainProgrammeSalesman() {
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public void setTrainerPhone(String trainerPhone) {
        this.trainerPhone = trainerPhone;
    }

    public void setTrainerPhoto(String trainerPhoto) {
        this.trainerPhoto = trainerPhoto;
    }

    public void setTrainerSex(Integer trainerSex) {
        this.trainerSex = trainerSex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so nulls and boxed numbers survive the round
        // trip.
        dest.writeValue(amount);
        dest.writeValue(trainerId);
        dest.writeString(trainerName);
        dest.writeString(trainerPhone);
        dest.writeString(trainerPhoto);
        dest.writeValue(trainerSex);
    }
}
