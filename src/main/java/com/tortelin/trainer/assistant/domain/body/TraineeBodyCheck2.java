/*
 * Holds a body check as flat boxed numbers plus two nested parts, read through getters and carried
 * across Android components as a Parcel. The two nested getters create an empty part on first call
 * and keep it, while every other getter returns the field as held, possibly null. writeToParcel
 * and the Parcel constructor walk the fields in one shared order, which must stay identical in
 * both.
 */
package com.tortelin.trainer.assistant.domain.body;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A body check as plain values: a device report (YouJiu, WS, LW, HD health analysers) or a record of a trainee case.
 * bodyComposition and bodyDimension are never null.
 */
public class TraineeBodyCheck2 implements Parcelable {
    /**
     * Every field is boxed, so an unknown measurement stays null rather than 0.
     */
    private Long id;
    private Integer sex;
    private Integer age;
    private String birthday;
    private Double height;
    private Double weight;
    private Double bmi;
    private Double whr;//腰臀比
    private Double bodyFatRate;//体脂率
    private Double bmr;//基础代谢
    private BodyComposition bodyComposition;
    private BodyDimension bodyDimension;
    private Long createTs;
    private Long yjRptId;
    private String yjRptUrl;
    private Long wsRptId;

    public TraineeBodyCheck2() {
    }

    public Long getId() {
        return id;
    }

    public Integer getSex() {
        return sex;
    }

    public Integer getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public Double getHeight() {
        return height;
    }

    public Double getWeight() {
        return weight;
    }

    public Double getBmi() {
        return bmi;
    }

    public Double getWhr() {
        return whr;
    }

    public Double getBodyFatRate() {
        return bodyFatRate;
    }

    public Double getBmr() {
        return bmr;
    }

    /**
     * Creates and stores an empty BodyComposition when none is held, so a check without one still
     * gives a non-null object whose values are null.
     */
    public BodyComposition getBodyComposition() {
        if (bodyComposition == null) {
            bodyComposition = new BodyComposition();
        }
        return bodyComposition;
    }

    /**
     * Same lazy creation for the girth and blood pressure part; later calls return the stored
     * instance.
     */
    public BodyDimension getBodyDimension() {
        if (bodyDimension == null) {
            bodyDimension = new BodyDimension();
        }
        return bodyDimension;
    }

    public Long getCreateTs() {
        return createTs;
    }

    public Long getYjRptId() {
        return yjRptId;
    }

    public String getYjRptUrl() {
        return yjRptUrl;
    }

    public Long getWsRptId() {
        return wsRptId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes must stay in step with the reads in the Parcel constructor; writeValue records a
        // type tag with each value, so null boxed values survive the trip.
        dest.writeValue(this.id);
        dest.writeValue(this.sex);
        dest.writeValue(this.age);
        dest.writeString(this.birthday);
        dest.writeValue(this.height);
        dest.writeValue(this.weight);
        dest.writeValue(this.bmi);
        dest.writeValue(this.whr);
        dest.writeValue(this.bodyFatRate);
        dest.writeValue(this.bmr);
        // A null nested part is written as a null marker and read back as null; only the getters
        // replace it.
        dest.writeParcelable(this.bodyComposition, flags);
        dest.writeParcelable(this.bodyDimension, flags);
        dest.writeValue(this.createTs);
        dest.writeValue(this.yjRptId);
        dest.writeString(this.yjRptUrl);
        dest.writeValue(this.wsRptId);
    }

    /**
     * Reads in write order; each readValue result is cast to the type written at that position.
     */
    protected TraineeBodyCheck2(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.sex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.age = (Integer) in.readValue(Integer.class.getClassLoader());
        this.birthday = in.readString();
        this.height = (Double) in.readValue(Double.class.getClassLoader());
        this.weight = (Double) in.readValue(Double.class.getClassLoader());
        this.bmi = (Double) in.readValue(Double.class.getClassLoader());
        this.whr = (Double) in.readValue(Double.class.getClassLoader());
        this.bodyFatRate = (Double) in.readValue(Double.class.getClassLoader());
        this.bmr = (Double) in.readValue(Double.class.getClassLoader());
        this.bodyComposition = in.readParcelable(BodyComposition.class.getClassLoader());
        this.bodyDimension = in.readParcelable(BodyDimension.class.getClassLoader());
        this.createTs = (Long) in.readValue(Long.class.getClassLoader());
        this.yjRptId = (Long) in.readValue(Long.class.getClassLoader());
        this.yjRptUrl = in.readString();
        this.wsRptId = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Lets Parcel readers, including TraineeBodyCheckSamplePoster's constructor, rebuild this
     * type.
     */
    public static final Creator<TraineeBodyCheck2> CREATOR = new Creator<TraineeBodyCheck2>() {
        @Override
        public TraineeBodyCheck2 createFromParcel(Parcel source) {
            return new TraineeBodyCheck2(source);
        }

        @Override
        public TraineeBodyCheck2[] newArray(int size) {
            return new TraineeBodyCheck2[size];
        }
    };
}
