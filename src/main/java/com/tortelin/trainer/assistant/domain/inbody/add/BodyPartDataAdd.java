/*
 * Per-segment values for arms, legs and trunk, each paired with an Integer score, made Parcelable
 * so an instance can be written into an Android Parcel and rebuilt on the other side.
 * writeToParcel and the Parcel constructor form one protocol: both walk the ten fields in the same
 * fixed order, values first and scores after. CREATOR is the entry point the framework uses to
 * call that constructor.
 */
package com.tortelin.trainer.assistant.domain.inbody.add;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Desc 身体各部分数据
 */

public class BodyPartDataAdd implements Parcelable {
    /**左臂*/
    private Double leftArm;
    /**左臂评分*/
    private Integer leftArmScore;

    /**左腿*/
    private Double leftLeg;
    /**左腿评分*/
    private Integer leftLegScore;

    /**右臂*/
    private Double rightArm;
    /**右臂评分*/
    private Integer rightArmScore;

    /**右腿*/
    private Double rightLeg;
    /**右腿评分*/
    private Integer rightLegScore;

    /**躯干*/
    private Double trunk;
    /**躯干评分*/
    private Integer trunkScore;

    public Double getLeftArm() {
        return leftArm;
    }

    public Integer getLeftArmScore() {
        return leftArmScore;
    }

    public Double getLeftLeg() {
        return leftLeg;
    }

    public Integer getLeftLegScore() {
        return leftLegScore;
    }

    public Double getRightArm() {
        return rightArm;
    }

    public Integer getRightArmScore() {
        return rightArmScore;
    }

    public Double getRightLeg() {
        return rightLeg;
    }

    public Integer getRightLegScore() {
        return rightLegScore;
    }

    public Double getTrunk() {
        return trunk;
    }

    public Integer getTrunkScore() {
        return trunkScore;
    }

    public void setLeftArm(Double leftArm) {
        this.leftArm = leftArm;
    }

    public void setLeftArmScore(Integer leftArmScore) {
        this.leftArmScore = leftArmScore;
    }

    public void setLeftLeg(Double leftLeg) {
        this.leftLeg = leftLeg;
    }

    public void setLeftLegScore(Integer leftLegScore) {
        this.leftLegScore = leftLegScore;
    }

    public void setRightArm(Double rightArm) {
        this.rightArm = rightArm;
    }

    public void setRightArmScore(Integer rightArmScore) {
        this.rightArmScore = rightArmScore;
    }

    public void setRightLeg(Double rightLeg) {
        this.rightLeg = rightLeg;
    }

    public void setRightLegScore(Integer rightLegScore) {
        this.rightLegScore = rightLegScore;
    }

    public void setTrunk(Double trunk) {
        this.trunk = trunk;
    }

    public void setTrunkScore(Integer trunkScore) {
        this.trunkScore = trunkScore;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes leftArm, rightArm, leftLeg, rightLeg and trunk, then the five scores in the same
        // order. This differs from declaration order, and the constructor must read in exactly
        // this order or values land in the wrong fields. writeValue tags each entry with its type,
        // so null fields are written and come back as null.
        dest.writeValue(this.leftArm);
        dest.writeValue(this.rightArm);
        dest.writeValue(this.leftLeg);
        dest.writeValue(this.rightLeg);
        dest.writeValue(this.trunk);
        dest.writeValue(this.leftArmScore);
        dest.writeValue(this.rightArmScore);
        dest.writeValue(this.leftLegScore);
        dest.writeValue(this.rightLegScore);
        dest.writeValue(this.trunkScore);
    }

    /**
     * Public no-argument constructor for building an instance in code and filling it through
     * setters; all fields start as null.
     */
    public BodyPartDataAdd() {
    }

    protected BodyPartDataAdd(Parcel in) {
        // Each readValue result is cast to the type written at the same position; a mismatch would
        // throw ClassCastException.
        this.leftArm = (Double) in.readValue(Double.class.getClassLoader());
        this.rightArm = (Double) in.readValue(Double.class.getClassLoader());
        this.leftLeg = (Double) in.readValue(Double.class.getClassLoader());
        this.rightLeg = (Double) in.readValue(Double.class.getClassLoader());
        this.trunk = (Double) in.readValue(Double.class.getClassLoader());
        this.leftArmScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.rightArmScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.leftLegScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.rightLegScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.trunkScore = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<BodyPartDataAdd> CREATOR = new Parcelable.Creator<BodyPartDataAdd>() {
        @Override
        public BodyPartDataAdd createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes ten values from the parcel's
            // current position.
            return new BodyPartDataAdd(source);
        }

        @Override
        public BodyPartDataAdd[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as the Parcelable
            // contract expects.
            return new BodyPartDataAdd[size];
        }
    };
}
