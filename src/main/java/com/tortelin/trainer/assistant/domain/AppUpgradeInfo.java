/*
 * Carries the details of one app upgrade entry and is Parcelable, so it can cross Android
 * component boundaries. writeToParcel writes the thirteen fields in a fixed order. The Parcel
 * constructor, reached through CREATOR, and readFromParcel both read the fields back in that same
 * order, so all three must be changed together. Boxed numbers go through writeValue and readValue
 * so that a null survives the trip. popInterval is a primitive long and cannot be null.
 * getGrayClubIds never returns null.
 */
package com.tortelin.trainer.assistant.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AppUpgradeInfo implements Parcelable {
    private Long id;
    private Long createTime;
    private Integer appType;
    private String versionName;
    private String title;
    private String newFeature;//the main content of upgrade version
    private String apkUrl;
    private String fileSize;
    private Integer upgradeType;
    /**
     * A new object starts at 0, but the setter or a parcelled null can still make this null, so
     * getPopTimes may return null.
     */
    private Integer popTimes = 0;
    /**
     * As a primitive this is 0 when unset and can never be null. It is parcelled with writeLong
     * and readLong rather than writeValue.
     */
    private long popInterval = 0;

    private List<Long> grayClubIds;
    private Integer versionCode;

    public AppUpgradeInfo() {
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public Integer getAppType() {
        return appType;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getFileSize() {
        return fileSize;
    }

    /**
     * Creates and stores an empty list on first access when none is set. Ids a caller adds to the
     * returned list are therefore kept in this object.
     */
    public List<Long> getGrayClubIds() {
        if (grayClubIds == null) {
            grayClubIds = new ArrayList<>();
        }
        return grayClubIds;
    }

    public Long getId() {
        return id;
    }

    public String getNewFeature() {
        return newFeature;
    }

    public long getPopInterval() {
        return popInterval;
    }

    public Integer getPopTimes() {
        return popTimes;
    }

    public String getTitle() {
        return title;
    }

    public Integer getUpgradeType() {
        return upgradeType;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * Refills an existing instance from a parcel, repeating the Parcel constructor step for step.
     * Any change to the write order in writeToParcel must be mirrored here as well as in the
     * constructor.
     */
    public void readFromParcel(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.appType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.versionName = in.readString();
        this.title = in.readString();
        this.newFeature = in.readString();
        this.apkUrl = in.readString();
        this.fileSize = in.readString();
        this.upgradeType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.popTimes = (Integer) in.readValue(Integer.class.getClassLoader());
        this.popInterval = in.readLong();
        // A new list is created before readList so the field is non-null and any list held before
        // is replaced rather than appended to.
        this.grayClubIds = new ArrayList<>();
        in.readList(grayClubIds, Long.class.getClassLoader());
        this.versionCode = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setAppType(Integer appType) {
        this.appType = appType;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setGrayClubIds(List<Long> grayClubIds) {
        this.grayClubIds = grayClubIds;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNewFeature(String newFeature) {
        this.newFeature = newFeature;
    }

    public void setPopInterval(long popInterval) {
        this.popInterval = popInterval;
    }

    public void setPopTimes(Integer popTimes) {
        this.popTimes = popTimes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpgradeType(Integer upgradeType) {
        this.upgradeType = upgradeType;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in exactly the order the readers expect, so inserting a field
        // anywhere shifts every later read. writeValue tags each boxed value with its type, which
        // lets a null be written and read back as null.
        dest.writeValue(this.id);
        dest.writeValue(this.createTime);
        dest.writeValue(this.appType);
        dest.writeString(this.versionName);
        dest.writeString(this.title);
        dest.writeString(this.newFeature);
        dest.writeString(this.apkUrl);
        dest.writeString(this.fileSize);
        dest.writeValue(this.upgradeType);
        dest.writeValue(this.popTimes);
        dest.writeLong(this.popInterval);
        // This reads the field directly rather than calling getGrayClubIds, so the list may still
        // be null here if it was never set or accessed.
        dest.writeList(this.grayClubIds);
        dest.writeValue(this.versionCode);
    }

    /**
     * Invoked by CREATOR.createFromParcel, and reads the same sequence that writeToParcel wrote.
     */
    protected AppUpgradeInfo(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.appType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.versionName = in.readString();
        this.title = in.readString();
        this.newFeature = in.readString();
        this.apkUrl = in.readString();
        this.fileSize = in.readString();
        this.upgradeType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.popTimes = (Integer) in.readValue(Integer.class.getClassLoader());
        this.popInterval = in.readLong();
        this.grayClubIds = new ArrayList<>();
        in.readList(grayClubIds, Long.class.getClassLoader());
        this.versionCode = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android finds this field by name to rebuild instances from a parcel, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<AppUpgradeInfo> CREATOR = new Creator<AppUpgradeInfo>() {
        @Override
        public AppUpgradeInfo createFromParcel(Parcel source) {
            return new AppUpgradeInfo(source);
        }

        @Override
        public AppUpgradeInfo[] newArray(int size) {
            return new AppUpgradeInfo[size];
        }
    };
}
