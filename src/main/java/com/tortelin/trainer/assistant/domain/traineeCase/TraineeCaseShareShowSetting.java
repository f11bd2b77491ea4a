/*
 * Holds eighteen ShowItem references, one per body measurement (weight, body fat, girths and the
 * like), exposes them through plain getters and setters, and carries them between Android
 * components as a Parcelable. writeToParcel writes the fields in one fixed order and the Parcel
 * constructor reads them back in exactly that order, so the two sequences must stay aligned. Any
 * field never set stays null, and null is carried through the parcel as null.
 */
package com.tortelin.trainer.assistant.domain.traineeCase;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public class TraineeCaseShareShowSetting implements Parcelable {
    /**
     * Android finds this public static CREATOR to rebuild instances: createFromParcel hands the
     * Parcel to the protected constructor, and newArray returns an array of the requested size
     * whose slots are all null.
     */
    public static final Creator<TraineeCaseShareShowSetting> CREATOR = new Creator<TraineeCaseShareShowSetting>() {
        @Override
        public TraineeCaseShareShowSetting createFromParcel(Parcel in) {
            return new TraineeCaseShareShowSetting(in);
        }

        @Override
        public TraineeCaseShareShowSetting[] newArray(int size) {
            return new TraineeCaseShareShowSetting[size];
        }
    };
    /**
     * The first six items are package-private and can be read or assigned directly by classes in
     * this package; the twelve girth items below are private and reachable only through the
     * accessors.
     */
    ShowItem weight;
    ShowItem bodyFatRate;
    ShowItem bodyFat;
    ShowItem muscle;
    ShowItem whr;
    ShowItem skeletalMuscle;
    private ShowItem bust;
    private ShowItem shoulder;
    private ShowItem waistline;
    private ShowItem hipline;
    private ShowItem lowerBust;
    private ShowItem lowerAbdomen;
    private ShowItem leftUpArmGirth;
    private ShowItem rightUpArmGirth;
    private ShowItem leftThighGirth;
    private ShowItem rightThighGirth;
    private ShowItem leftCalfGirth;
    private ShowItem rightCalfGirth;

    /**
     * Leaves every item null; callers fill in the items they need with the setters before the
     * object is shown or parceled.
     */
    public TraineeCaseShareShowSetting() {
    }

    public ShowItem getBodyFat() {
        return bodyFat;
    }

    public ShowItem getBodyFatRate() {
        return bodyFatRate;
    }

    public ShowItem getBust() {
        return bust;
    }

    public ShowItem getHipline() {
        return hipline;
    }

    public ShowItem getLeftCalfGirth() {
        return leftCalfGirth;
    }

    public ShowItem getLeftThighGirth() {
        return leftThighGirth;
    }

    public ShowItem getLeftUpArmGirth() {
        return leftUpArmGirth;
    }

    public ShowItem getLowerAbdomen() {
        return lowerAbdomen;
    }

    public ShowItem getLowerBust() {
        return lowerBust;
    }

    public ShowItem getMuscle() {
        return muscle;
    }

    public ShowItem getRightCalfGirth() {
        return rightCalfGirth;
    }

    public ShowItem getRightThighGirth() {
        return rightThighGirth;
    }

    public ShowItem getRightUpArmGirth() {
        return rightUpArmGirth;
    }

    public ShowItem getShoulder() {
        return shoulder;
    }

    public ShowItem getSkeletalMuscle() {
        return skeletalMuscle;
    }

    public ShowItem getWaistline() {
        return waistline;
    }

    public ShowItem getWeight() {
        return weight;
    }

    public ShowItem getWhr() {
        return whr;
    }

    public void setBodyFat(ShowItem bodyFat) {
        this.bodyFat = bodyFat;
    }

    public void setBodyFatRate(ShowItem bodyFatRate) {
        this.bodyFatRate = bodyFatRate;
    }

    public void setBust(ShowItem bust) {
        this.bust = bust;
    }

    public void setHipline(ShowItem hipline) {
        this.hipline = hipline;
    }

    public void setLeftCalfGirth(ShowItem leftCalfGirth) {
        this.leftCalfGirth = leftCalfGirth;
    }

    public void setLeftThighGirth(ShowItem leftThighGirth) {
        this.leftThighGirth = leftThighGirth;
    }

    public void setLeftUpArmGirth(ShowItem leftUpArmGirth) {
        this.leftUpArmGirth = leftUpArmGirth;
    }

    public void setLowerAbdomen(ShowItem lowerAbdomen) {
        this.lowerAbdomen = lowerAbdomen;
    }

    public void setLowerBust(ShowItem lowerBust) {
        this.lowerBust = lowerBust;
    }

    public void setMuscle(ShowItem muscle) {
        this.muscle = muscle;
    }

    public void setRightCalfGirth(ShowItem rightCalfGirth) {
        this.rightCalfGirth = rightCalfGirth;
    }

    public void setRightThighGirth(ShowItem rightThighGirth) {
        this.rightThighGirth = rightThighGirth;
    }

    public void setRightUpArmGirth(ShowItem rightUpArmGirth) {
        this.rightUpArmGirth = rightUpArmGirth;
    }

    public void setShoulder(ShowItem shoulder) {
        this.shoulder = shoulder;
    }

    public void setSkeletalMuscle(ShowItem skeletalMuscle) {
        this.skeletalMuscle = skeletalMuscle;
    }

    public void setWaistline(ShowItem waistline) {
        this.waistline = waistline;
    }

    public void setWeight(ShowItem weight) {
        this.weight = weight;
    }

    public void setWhr(ShowItem whr) {
        this.whr = whr;
    }

    /**
     * Returning 0 reports that the written contents hold no file descriptors needing special
     * handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeParcelable records the item's class name and then its contents, or a null
        // marker when the field is null. This order is the wire format, and the constructor below
        // must read in the same sequence.
        dest.writeParcelable(weight, flags);
        dest.writeParcelable(bodyFatRate, flags);
        dest.writeParcelable(bodyFat, flags);
        dest.writeParcelable(muscle, flags);
        dest.writeParcelable(whr, flags);
        dest.writeParcelable(skeletalMuscle, flags);
        dest.writeParcelable(bust, flags);
        dest.writeParcelable(shoulder, flags);
        dest.writeParcelable(waistline, flags);
        dest.writeParcelable(hipline, flags);
        dest.writeParcelable(lowerBust, flags);
        dest.writeParcelable(lowerAbdomen, flags);
        dest.writeParcelable(leftUpArmGirth, flags);
        dest.writeParcelable(rightUpArmGirth, flags);
        dest.writeParcelable(leftThighGirth, flags);
        dest.writeParcelable(rightThighGirth, flags);
        dest.writeParcelable(leftCalfGirth, flags);
        dest.writeParcelable(rightCalfGirth, flags);
    }

    /**
     * Rebuilds an instance from data written by writeToParcel. ShowItem's class loader resolves
     * the class name stored with each item. Reads are positional, not keyed: if the reads of
     * bodyFat and muscle were swapped, a parcel holding bodyFat=A, muscle=B would come back as
     * bodyFat=B, muscle=A with no error. Adding a field therefore means adding it at the same
     * position in both methods.
     */
    protected TraineeCaseShareShowSetting(Parcel in) {
        weight = in.readParcelable(ShowItem.class.getClassLoader());
        bodyFatRate = in.readParcelable(ShowItem.class.getClassLoader());
        bodyFat = in.readParcelable(ShowItem.class.getClassLoader());
        muscle = in.readParcelable(ShowItem.class.getClassLoader());
        whr = in.readParcelable(ShowItem.class.getClassLoader());
        skeletalMuscle = in.readParcelable(ShowItem.class.getClassLoader());
        bust = in.readParcelable(ShowItem.class.getClassLoader());
        shoulder = in.readParcelable(ShowItem.class.getClassLoader());
        waistline = in.readParcelable(ShowItem.class.getClassLoader());
        hipline = in.readParcelable(ShowItem.class.getClassLoader());
        lowerBust = in.readParcelable(ShowItem.class.getClassLoader());
        lowerAbdomen = in.readParcelable(ShowItem.class.getClassLoader());
        leftUpArmGirth = in.readParcelable(ShowItem.class.getClassLoader());
        rightUpArmGirth = in.readParcelable(ShowItem.class.getClassLoader());
        leftThighGirth = in.readParcelable(ShowItem.class.getClassLoader());
        rightThighGirth = in.readParcelable(ShowItem.class.getClassLoader());
        leftCalfGirth = in.readParcelable(ShowItem.class.getClassLoader());
        rightCalfGirth = in.readParcelable(ShowItem.class.getClassLoader());
    }

}
