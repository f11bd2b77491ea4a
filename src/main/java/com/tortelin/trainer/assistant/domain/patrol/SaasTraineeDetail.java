/*
 * Describes one trainee with an id, phone, photo, name, a list of trainers, one consultant and a
 * selection flag, and implements Parcelable. The trainers and consultant are SaasEmployeeLight
 * objects written through that class's own Parcel code. getName and getPhone turn null into an
 * empty string and getTrainers creates an empty list on demand, so callers can use them without
 * null checks. writeToParcel and the Parcel constructor must keep the same order: traineeId,
 * phone, photo, name, trainers, consultant, isSelect.
 */
package com.tortelin.trainer.assistant.domain.patrol;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SaasTraineeDetail implements Parcelable {

    private Long traineeId;

    private String phone;

    private String photo;

    private String name;

    private List<SaasEmployeeLight> trainers;
    private SaasEmployeeLight consultant;

    /**
     * Package-private selection flag; it is also written to the Parcel, so the selection state is
     * kept when the object is passed along.
     */
    boolean isSelect;

    public SaasEmployeeLight getConsultant() {
        return consultant;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public String getPhoto() {
        return photo;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public List<SaasEmployeeLight> getTrainers() {
        // The new empty list is stored in the field, so items added to the returned list stay on
        // this object.
        if (this.trainers == null) {
            this.trainers = new ArrayList<>();
        }
        return trainers;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setConsultant(SaasEmployeeLight consultant) {
        this.consultant = consultant;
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

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTrainers(List<SaasEmployeeLight> trainers) {
        this.trainers = trainers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.traineeId);
        dest.writeString(this.phone);
        dest.writeString(this.photo);
        dest.writeString(this.name);
        // Each element is written with its own writeToParcel. A null list comes back as null from
        // createTypedArrayList, and getTrainers then replaces it with an empty list.
        dest.writeTypedList(this.trainers);
        dest.writeParcelable(this.consultant, flags);
        // The boolean is stored as one byte, 1 for true and 0 for false; the constructor treats
        // any non-zero byte as true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public SaasTraineeDetail() {
    }

    protected SaasTraineeDetail(Parcel in) {
        this.traineeId = (Long) in.readValue(Long.class.getClassLoader());
        this.phone = in.readString();
        this.photo = in.readString();
        this.name = in.readString();
        this.trainers = in.createTypedArrayList(SaasEmployeeLight.CREATOR);
        // The SaasEmployeeLight class loader lets readParcelable find that class's CREATOR; a
        // consultant written as null comes back as null.
        this.consultant = in.readParcelable(SaasEmployeeLight.class.getClassLoader());
        this.isSelect = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SaasTraineeDetail> CREATOR = new Parcelable.Creator<SaasTraineeDetail>() {
        @Override
        public SaasTraineeDetail createFromParcel(Parcel source) {
            return new SaasTraineeDetail(source);
        }

        @Override
        public SaasTraineeDetail[] newArray(int size) {
            return new SaasTraineeDetail[size];
        }
    };
}
