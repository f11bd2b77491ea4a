/*
 * Carries a club's branding and feature-visibility settings and can be passed between Android
 * components as a Parcelable. The list getters create empty lists lazily. The boolean getters
 * resolve null with fixed defaults: the two custom-feature switches count as on when unset, and
 * the custom colour switch counts as off. writeToParcel, the Parcel constructor and readFromParcel
 * must use the same field order, because a Parcel carries values by position rather than by name.
 * Adding or reordering a field therefore means changing all three together.
 */
package com.tortelin.trainer.assistant.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.assistant.domain.test.ClubTest;

import java.util.ArrayList;
import java.util.List;

public class ClubTheme implements Parcelable {
    private String serveLogo;
    private String serveName;

    /**
     * The switches are kept boxed so a parcel can carry null separately from false, which the
     * getters then turn into their defaults.
     */
    private Boolean openCustomThemeColor;
    private String themeColor;

    private Boolean openCustomFeatures;

    private List<String> features;//首页功能
    private List<String> featuresHidden;//首页功能

    private Boolean openCustomFeatures4Trainee;

    private List<String> features4Trainee; //会员端功能
    private List<String> featuresHidden4Trainee;
    //自定义测试
    List<ClubTest> customTests;

    public List<ClubTest> getCustomTests() {
        // Stores the new list, so tests a caller adds to the returned list stay in this object and
        // are included when it is parcelled.
        if (customTests == null) {
            customTests = new ArrayList<>();
        }
        return customTests;
    }

    public List<String> getFeatures() {
        if (features == null) {
            features = new ArrayList<>();
        }
        return features;
    }

    public List<String> getFeatures4Trainee() {
        if (features4Trainee == null) {
            features4Trainee = new ArrayList<>();
        }
        return features4Trainee;
    }

    public List<String> getFeaturesHidden() {
        if (featuresHidden == null) {
            featuresHidden = new ArrayList<>();
        }
        return featuresHidden;
    }

    public List<String> getFeaturesHidden4Trainee() {
        if (featuresHidden4Trainee == null) {
            featuresHidden4Trainee = new ArrayList<>();
        }
        return featuresHidden4Trainee;
    }

    /**
     * 默认全开
     */
    public Boolean getOpenCustomFeatures() {
        // Null counts as true, so only an explicit false turns custom features off: null gives
        // true, true gives true, false gives false.
        return openCustomFeatures == null || openCustomFeatures;

    }

    /**
     * 默认全开
     */
    public Boolean getOpenCustomFeatures4Trainee() {
        return openCustomFeatures4Trainee == null || openCustomFeatures4Trainee;
    }

    public Boolean getOpenCustomThemeColor() {
        // The opposite default from the feature switches: null gives false, and only an explicit
        // true enables the custom colour.
        return openCustomThemeColor != null && openCustomThemeColor;

    }

    public String getServeLogo() {
        return serveLogo;
    }

    public String getServeName() {
        // Returns an empty string for null; serveLogo and themeColor get no such default.
        return serveName == null ? "" : serveName;
    }

    public String getThemeColor() {
        return themeColor;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them and overwrites every field,
     * including the lists. A list written as null comes back null, and the lazy getters then
     * replace it with an empty list.
     */
    public void readFromParcel(Parcel source) {
        serveLogo = source.readString();
        serveName = source.readString();
        // readValue pairs with the writeValue calls used for the flags, so a null flag is restored
        // as null, not false.
        openCustomThemeColor = (Boolean) source.readValue(Boolean.class.getClassLoader());
        themeColor = source.readString();

        openCustomFeatures = (Boolean) source.readValue(Boolean.class.getClassLoader());

        openCustomFeatures4Trainee = (Boolean) source.readValue(Boolean.class.getClassLoader());
        features = source.createStringArrayList();
        featuresHidden = source.createStringArrayList();
        features4Trainee = source.createStringArrayList();
        featuresHidden4Trainee = source.createStringArrayList();
        // Each test entry is rebuilt with ClubTest.CREATOR, matching the writeTypedList call on
        // the writing side.
        customTests = source.createTypedArrayList(ClubTest.CREATOR);

    }

    public void setCustomTests(List<ClubTest> customTests) {
        this.customTests = customTests;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public void setFeatures4Trainee(List<String> features4Trainee) {
        this.features4Trainee = features4Trainee;
    }

    public void setFeaturesHidden(List<String> featuresHidden) {
        this.featuresHidden = featuresHidden;
    }

    public void setFeaturesHidden4Trainee(List<String> featuresHidden4Trainee) {
        this.featuresHidden4Trainee = featuresHidden4Trainee;
    }

    public void setOpenCustomFeatures(Boolean openCustomFeatures) {
        this.openCustomFeatures = openCustomFeatures;
    }

    public void setOpenCustomFeatures4Trainee(Boolean openCustomFeatures4Trainee) {
        this.openCustomFeatures4Trainee = openCustomFeatures4Trainee;
    }

    public void setOpenCustomThemeColor(Boolean openCustomThemeColor) {
        this.openCustomThemeColor = openCustomThemeColor;
    }

    public void setServeLogo(String serveLogo) {
        this.serveLogo = serveLogo;
    }

    public void setServeName(String serveName) {
        this.serveName = serveName;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning the parcel holds no file descriptors that need special handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract both readers follow: logo, name, colour switch, colour, the
        // two feature switches, the four string lists, then the tests.
        dest.writeString(this.serveLogo);
        dest.writeString(this.serveName);
        // writeValue rather than a primitive write because the flag may be null.
        dest.writeValue(this.openCustomThemeColor);
        dest.writeString(this.themeColor);
        dest.writeValue(this.openCustomFeatures);
        dest.writeValue(this.openCustomFeatures4Trainee);
        dest.writeStringList(this.features);
        dest.writeStringList(this.featuresHidden);
        dest.writeStringList(this.features4Trainee);
        dest.writeStringList(this.featuresHidden4Trainee);
        dest.writeTypedList(this.customTests);

    }

    /**
     * Leaves every field null; the getters supply the defaults described above.
     */
    public ClubTheme() {
    }

    /**
     * Used by CREATOR to rebuild an instance, reading fields in the same order readFromParcel
     * uses.
     */
    protected ClubTheme(Parcel in) {
        this.serveLogo = in.readString();
        this.serveName = in.readString();
        this.openCustomThemeColor = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.themeColor = in.readString();
        this.openCustomFeatures = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.openCustomFeatures4Trainee = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.features = in.createStringArrayList();
        this.featuresHidden = in.createStringArrayList();
        this.features4Trainee = in.createStringArrayList();
        this.featuresHidden4Trainee = in.createStringArrayList();
        this.customTests = in.createTypedArrayList(ClubTest.CREATOR);

    }

    /**
     * The Android framework looks up this static field to rebuild ClubTheme objects from a parcel;
     * newArray supplies correctly typed arrays for parcelled collections.
     */
    public static final Parcelable.Creator<ClubTheme> CREATOR = new Parcelable.Creator<ClubTheme>() {
        @Override
        public ClubTheme createFromParcel(Parcel source) {
            return new ClubTheme(source);
        }

        @Override
        public ClubTheme[] newArray(int size) {
            return new ClubTheme[size];
        }
    };
}
