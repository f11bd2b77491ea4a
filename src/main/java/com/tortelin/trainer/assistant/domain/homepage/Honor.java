/*
 * Parcelable record of one honor: an id, a name, a date string and a list of certificate strings.
 * HomePageData rebuilds its honors list from these records through CREATOR.
 */
package com.tortelin.trainer.assistant.domain.homepage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Honor implements Parcelable {
    private Long id;
    private String name;
    private String date;
    private List<String> certs;

    public Honor() {
    }

    /**
     * Creates and stores an empty list when none is set, so callers can append certificates
     * directly to the returned list.
     */
    public List<String> getCerts() {
        if (certs == null) {
            certs = new ArrayList<>();
        }
        return certs;
    }

    public String getDate() {
        return date;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCerts(List<String> certs) {
        this.certs = certs;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id goes through writeValue so that a null id is kept. readFromParcel and the Parcel
        // constructor must read id, name, date and certs in exactly this order.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.date);
        dest.writeStringList(this.certs);
    }

    /**
     * Refills this instance with the same reads as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.id = (Long) source.readValue(Long.class.getClassLoader());
        this.name = source.readString();
        this.date = source.readString();
        this.certs = source.createStringArrayList();
    }

    protected Honor(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.date = in.readString();
        this.certs = in.createStringArrayList();
    }

    public static final Creator<Honor> CREATOR = new Creator<Honor>() {
        @Override
        public Honor createFromParcel(Parcel source) {
            return new Honor(source);
        }

        @Override
        public Honor[] newArray(int size) {
            return new Honor[size];
        }
    };
}
