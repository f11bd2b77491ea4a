/*
 * Holds one trainee's physical check record: ids for the record, club, trainee and trainer, age
 * and sex, raw test results for balance, heart rate, flexibility, strength and endurance, a nested
 * HealthWheelScore, a creation time and a flag for full assessment. It extends RecordCreator and
 * implements Parcelable, so a whole record, including its nested score, can be passed between
 * Android components and rebuilt through CREATOR. Two getters substitute defaults for unset
 * values, but writeToParcel sends the raw fields. A null therefore stays null after a round trip,
 * and the default is applied again on read.
 */
package com.tortelin.trainer.assistant.domain.physical;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.assistant.domain.RecordCreator;

public class ClubTraineePhysicalCheck extends RecordCreator implements Parcelable {

    private Long id;

    private String name;

    private Long clubId;

    private Long traineeId;

    private Long trainerId;

    private Integer age;

    /**
     * Package-private primitive, so an unset sex reads as 0; it is written with writeInt as the
     * final parcel entry.
     */
    int sex;

    /**
     * 测试时长
     */
    private Integer balanceSeconds;

    private Integer rightBalanceSeconds;

    private Integer cardiovascularEnduranceBpm;

    private Double flexibility;

    private Integer muscleStrength;

    private Integer muscularEndurance;

    private HealthWheelScore healthWheelScore;

    private Long createTime;

    //是否全面评估,也可认为是否体测
    private boolean isComprehensive;

    public ClubTraineePhysicalCheck() {
    }

    public Integer getAge() {
        // Falls back to 20 when age was never set, so callers always get a number; the field
        // itself stays null and is parcelled as null.
        return age == null?20:age;
    }

    public Integer getBalanceSeconds() {
        return balanceSeconds;
    }

    public Integer getCardiovascularEnduranceBpm() {
        return cardiovascularEnduranceBpm;
    }

    public Long getClubId() {
        return clubId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Double getFlexibility() {
        return flexibility;
    }

    public HealthWheelScore getHealthWheelScore() {
        return healthWheelScore;
    }

    public Long getId() {
        return id;
    }

    public Integer getMuscleStrength() {
        return muscleStrength;
    }


    public Integer getMuscularEndurance() {
        // An unset endurance reads as 0 here, which cannot be told apart from a measured 0.
        return muscularEndurance == null? 0 : muscularEndurance;
    }



    /**
     * Returns the raw field, null when unset, for callers that must tell a missing value from 0.
     */
    public Integer getMuscularEndurance2() {
        return muscularEndurance;
    }

    public String getName() {
        return name;
    }

    public Integer getRightBalanceSeconds() {
        return rightBalanceSeconds;
    }

    public int getSex() {
        return sex;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public boolean isComprehensive() {
        return isComprehensive;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setBalanceSeconds(Integer balanceSeconds) {
        this.balanceSeconds = balanceSeconds;
    }

    public void setCardiovascularEnduranceBpm(Integer cardiovascularEnduranceBpm) {
        this.cardiovascularEnduranceBpm = cardiovascularEnduranceBpm;
    }

    public void setClubId(Long clubId) {
        this.clubId = clubId;
    }

    public void setComprehensive(boolean comprehensive) {
        isComprehensive = comprehensive;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setFlexibility(Double flexibility) {
        this.flexibility = flexibility;
    }

    public void setHealthWheelScore(HealthWheelScore healthWheelScore) {
        this.healthWheelScore = healthWheelScore;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMuscleStrength(Integer muscleStrength) {
        this.muscleStrength = muscleStrength;
    }

    public void setMuscularEndurance(Integer muscularEndurance) {
        this.muscularEndurance = muscularEndurance;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRightBalanceSeconds(Integer rightBalanceSeconds) {
        this.rightBalanceSeconds = rightBalanceSeconds;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeValue(this.clubId);
        dest.writeValue(this.traineeId);
        dest.writeValue(this.trainerId);
        dest.writeValue(this.age);
        dest.writeValue(this.balanceSeconds);
        dest.writeValue(this.rightBalanceSeconds);
        dest.writeValue(this.cardiovascularEnduranceBpm);
        dest.writeValue(this.flexibility);
        dest.writeValue(this.muscleStrength);
        dest.writeValue(this.muscularEndurance);
        // The nested score is written through its own writeToParcel; a null score is written as
        // null and read back as null.
        dest.writeParcelable(this.healthWheelScore, flags);
        dest.writeValue(this.createTime);
        // The boolean goes over as one byte, 1 or 0, and is read back as true for any non-zero
        // byte.
        dest.writeByte(this.isComprehensive ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sex);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; swapping two reads would put a
     * value into the wrong field or throw ClassCastException when, for example, an Integer is cast
     * to Long.
     */
    protected ClubTraineePhysicalCheck(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.clubId = (Long) in.readValue(Long.class.getClassLoader());
        this.traineeId = (Long) in.readValue(Long.class.getClassLoader());
        this.trainerId = (Long) in.readValue(Long.class.getClassLoader());
        this.age = (Integer) in.readValue(Integer.class.getClassLoader());
        this.balanceSeconds = (Integer) in.readValue(Integer.class.getClassLoader());
        this.rightBalanceSeconds = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cardiovascularEnduranceBpm = (Integer) in.readValue(Integer.class.getClassLoader());
        this.flexibility = (Double) in.readValue(Double.class.getClassLoader());
        this.muscleStrength = (Integer) in.readValue(Integer.class.getClassLoader());
        this.muscularEndurance = (Integer) in.readValue(Integer.class.getClassLoader());
        this.healthWheelScore = in.readParcelable(HealthWheelScore.class.getClassLoader());
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.isComprehensive = in.readByte() != 0;
        this.sex = in.readInt();
    }

    /**
     * Parcelable requires this public static CREATOR field, which the platform uses to rebuild
     * single instances and arrays when reading a parcel.
     */
    public static final Creator<ClubTraineePhysicalCheck> CREATOR = new Creator<ClubTraineePhysicalCheck>() {
        @Override
        public ClubTraineePhysicalCheck createFromParcel(Parcel source) {
            return new ClubTraineePhysicalCheck(source);
        }

        @Override
        public ClubTraineePhysicalCheck[] newArray(int size) {
            return new ClubTraineePhysicalCheck[size];
        }
    };
}
