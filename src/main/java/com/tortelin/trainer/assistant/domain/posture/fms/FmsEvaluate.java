/*
 * Holds a nullable Long identifier, seven FmsItem results, a string and a boolean flag, and
 * parcels them all in one fixed sequence. Each FmsItem is nested with writeParcelable, so it
 * writes its own fields through FmsItem.writeToParcel and is rebuilt through FmsItem.CREATOR,
 * found by class loader. Nothing in the Parcel labels the fields, so the Parcel constructor must
 * read them back in exactly the order writeToParcel writes them.
 */
package com.tortelin.trainer.assistant.domain.posture.fms;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 体态筛查表
 */
public class FmsEvaluate implements Parcelable {
    /**
     * Boxed so an unset id stays null. It is parceled with writeValue, which writes a type tag
     * ahead of the value.
     */
    private Long id;

    private FmsItem deepSquat;

    private FmsItem crossFrameStep;

    private FmsItem splitLegSquat;

    private FmsItem shoulderFlexibility;

    private FmsItem straightKneeLiftLeg;

    private FmsItem bodyStabilityPushup;

    private FmsItem rotaryStability;

    private String suggestion;

    /**
     * A primitive, so it starts as false and can never be null, unlike the boxed fields above.
     */
    private boolean isComprehensive;

    public FmsEvaluate() {
    }

    public FmsItem getBodyStabilityPushup() {
        return bodyStabilityPushup;
    }

    public FmsItem getCrossFrameStep() {
        return crossFrameStep;
    }

    public FmsItem getDeepSquat() {
        return deepSquat;
    }

    public Long getId() {
        return id;
    }

    public FmsItem getRotaryStability() {
        return rotaryStability;
    }

    public FmsItem getShoulderFlexibility() {
        return shoulderFlexibility;
    }

    public FmsItem getSplitLegSquat() {
        return splitLegSquat;
    }

    public FmsItem getStraightKneeLiftLeg() {
        return straightKneeLiftLeg;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public boolean isComprehensive() {
        return isComprehensive;
    }

    public void setBodyStabilityPushup(FmsItem bodyStabilityPushup) {
        this.bodyStabilityPushup = bodyStabilityPushup;
    }

    public void setComprehensive(boolean comprehensive) {
        // Assigns the field directly; the parameter name differs from the field, so no qualifier
        // is needed.
        isComprehensive = comprehensive;
    }

    public void setCrossFrameStep(FmsItem crossFrameStep) {
        this.crossFrameStep = crossFrameStep;
    }

    public void setDeepSquat(FmsItem deepSquat) {
        this.deepSquat = deepSquat;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRotaryStability(FmsItem rotaryStability) {
        this.rotaryStability = rotaryStability;
    }

    public void setShoulderFlexibility(FmsItem shoulderFlexibility) {
        this.shoulderFlexibility = shoulderFlexibility;
    }

    public void setSplitLegSquat(FmsItem splitLegSquat) {
        this.splitLegSquat = splitLegSquat;
    }

    public void setStraightKneeLiftLeg(FmsItem straightKneeLiftLeg) {
        this.straightKneeLiftLeg = straightKneeLiftLeg;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is a contract with the Parcel constructor: id, then the seven items from
        // deepSquat to rotaryStability, then suggestion, then the flag. A new field has to go in
        // at the same position in both places, or every later read gets the wrong data.
        dest.writeValue(this.id);
        dest.writeParcelable(this.deepSquat, flags);
        dest.writeParcelable(this.crossFrameStep, flags);
        dest.writeParcelable(this.splitLegSquat, flags);
        dest.writeParcelable(this.shoulderFlexibility, flags);
        dest.writeParcelable(this.straightKneeLiftLeg, flags);
        dest.writeParcelable(this.bodyStabilityPushup, flags);
        dest.writeParcelable(this.rotaryStability, flags);
        dest.writeString(this.suggestion);
        // The flag takes one byte, 1 for true and 0 for false.
        dest.writeByte(this.isComprehensive ? (byte) 1 : (byte) 0);
    }

    protected FmsEvaluate(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        // Each readParcelable reads the class name that writeParcelable stored and resolves it
        // with FmsItem's class loader; a null item stays null.
        this.deepSquat = in.readParcelable(FmsItem.class.getClassLoader());
        this.crossFrameStep = in.readParcelable(FmsItem.class.getClassLoader());
        this.splitLegSquat = in.readParcelable(FmsItem.class.getClassLoader());
        this.shoulderFlexibility = in.readParcelable(FmsItem.class.getClassLoader());
        this.straightKneeLiftLeg = in.readParcelable(FmsItem.class.getClassLoader());
        this.bodyStabilityPushup = in.readParcelable(FmsItem.class.getClassLoader());
        this.rotaryStability = in.readParcelable(FmsItem.class.getClassLoader());
        this.suggestion = in.readString();
        // Any nonzero byte counts as true, which matches the 1 or 0 written above.
        this.isComprehensive = in.readByte() != 0;
    }

    public static final Creator<FmsEvaluate> CREATOR = new Creator<FmsEvaluate>() {
        @Override
        public FmsEvaluate createFromParcel(Parcel source) {
            return new FmsEvaluate(source);
        }

        @Override
        public FmsEvaluate[] newArray(int size) {
            return new FmsEvaluate[size];
        }
    };
}
