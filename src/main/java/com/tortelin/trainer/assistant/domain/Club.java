/*
 * Holds one club's settings as plain mutable fields, read and written only through getters and
 * setters. Several getters replace a missing value with a default instead of returning null:
 * capacity falls back to 0, both type getters to 1, the free-trainer flag to false, and an empty
 * gym name to the club name. The id, logo, SAAS fields, effective end and sync times are returned
 * exactly as stored and may be null.
 */
package com.tortelin.trainer.assistant.domain;

import android.text.TextUtils;

public class Club {

    private Integer capacity;
    private Integer clubType;

    private Boolean freeTrainer;
    private String gymName;
    private Long id;//服务器id
    private String logo;
    private String name;
    private Long effectiveEnd;


    private Long saasClubId;//SAAS id


    private Long saasClubParentId;//SAAS父俱乐部id

    private String saasClubLogo; //对接saas后，显示这个图标。

    private String saasClubName; //数字对接，俱乐部的名字

    private Integer saasClubType; //saas俱乐部的类型，默认为1

    private boolean isAdmin;

    /**
     * Package-private rather than private like its neighbours, so code in the same package can
     * read or set it without going through isTeamLeader or setTeamLeader.
     */
    boolean isTeamLeader;


    private boolean hasSetting; //是否有设置

    private boolean enableReserveByContract; //会员无合同不可预约

    //是否使用第三方code
    private boolean use3rdSign = false;

    public boolean isUse3rdSign() {
        return use3rdSign;
    }

    public void setUse3rdSign(boolean use3rdSign) {
        this.use3rdSign = use3rdSign;
    }

    //云端
    private Long lastTrainerSyncTime;
    private Long lastCourseSyncTime;
    //云端结


    //是否开启了数字俱乐部
    private boolean saasBind = false;


    public boolean isSaasBind() {
        return saasBind;
    }

    public void setSaasBind(boolean saasBind) {
        this.saasBind = saasBind;
    }

    public Integer getCapacity() {
        // Returns 0 rather than null when no capacity was set, so callers can unbox the result
        // without a null check.
        return capacity == null ? 0 : capacity;
    }


    public Integer getClubType() {

        // An unset type reads as 1, the same fallback getSaasClubType uses.
        return clubType == null ? 1 : clubType;
    }

    public Long getEffectiveEnd() {
        // Unlike capacity and type, no default is applied here, so a club without an end time
        // yields null.
        return effectiveEnd;
    }

    public Boolean getFreeTrainer() {
        // Collapses the three states of the boxed flag to two: null and false both give false, and
        // only an explicit true gives true.
        if (this.freeTrainer == null || freeTrainer == false) {
            return false;
        }
        return true;
    }

    public String getGymName() {
        // TextUtils.isEmpty is true for both null and "", so either falls back to the club name;
        // for example, gymName "" and name "Central" returns "Central". If name is also null, the
        // result is null.
        return TextUtils.isEmpty(gymName) ? getName() : gymName;
    }

    public Long getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public boolean isTeamLeader() {
        return isTeamLeader;
    }

    public void setAdmin(boolean admin) {
        // Writes the isAdmin field; the setter drops the "is" prefix, matching setTeamLeader.
        isAdmin = admin;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public void setClubType(Integer clubType) {
        this.clubType = clubType;
    }

    public void setEffectiveEnd(Long effectiveEnd) {
        this.effectiveEnd = effectiveEnd;
    }

    public void setFreeTrainer(Boolean freeTrainer) {
        this.freeTrainer = freeTrainer;
    }

    public void setGymName(String gymName) {
        this.gymName = gymName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTeamLeader(boolean teamLeader) {
        isTeamLeader = teamLeader;
    }

    public boolean isHasSetting() {
        return hasSetting;
    }

    public void setHasSetting(boolean hasSetting) {
        this.hasSetting = hasSetting;
    }

    public Long getSaasClubId() {
        return saasClubId;
    }

    public void setSaasClubId(Long saasClubId) {
        this.saasClubId = saasClubId;
    }

    public Long getSaasClubParentId() {

        return saasClubParentId;
    }

    public void setSaasClubParentId(Long saasClubParentId) {
        this.saasClubParentId = saasClubParentId;
    }

    public String getSaasClubLogo() {
        return saasClubLogo;
    }

    public void setSaasClubLogo(String saasClubLogo) {
        this.saasClubLogo = saasClubLogo;
    }

    public String getSaasClubName() {
        return saasClubName;
    }

    public void setSaasClubName(String saasClubName) {
        this.saasClubName = saasClubName;
    }

    public Long getLastTrainerSyncTime() {
        return lastTrainerSyncTime;
    }

    public void setLastTrainerSyncTime(Long lastTrainerSyncTime) {
        this.lastTrainerSyncTime = lastTrainerSyncTime;
    }

    public Long getLastCourseSyncTime() {
        return lastCourseSyncTime;
    }

    public void setLastCourseSyncTime(Long lastCourseSyncTime) {
        this.lastCourseSyncTime = lastCourseSyncTime;
    }

    public Integer getSaasClubType() {

        // A null SAAS type reads as 1, consistent with the field's documented default.
        return saasClubType == null ? 1 : saasClubType;
    }

    public void setSaasClubType(Integer saasClubType) {
        this.saasClubType = saasClubType;
    }

    public boolean isEnableReserveByContract() {
        return enableReserveByContract;
    }

    public void setEnableReserveByContract(boolean enableReserveByContract) {
        this.enableReserveByContract = enableReserveByContract;
    }
}
