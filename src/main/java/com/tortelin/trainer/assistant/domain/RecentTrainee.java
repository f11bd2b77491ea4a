/*
 * Maps trainee details to the local ORMLite table tb_recent_trainee, where each row holds a copy
 * of a trainee's details together with the trainer and club ids. ORMLite builds instances through
 * the no-argument constructor when it reads rows. Code can also build one from a ClubTraineeInfo,
 * which copies the trainee's fields and stamps the current time. Most getters return stored values
 * as they are; only sex falls back to a default.
 */
package com.tortelin.trainer.assistant.domain;

import com.tortelin.trainer.assistant.enums.SexType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tb_recent_trainee")

public class RecentTrainee {
    /**
     * The database generates this row key when the row is created. It is separate from traineeId,
     * so a new object holds 0 here until ORMLite inserts it.
     */
    @DatabaseField(generatedId = true)
    private long id;
    @DatabaseField(columnName = "traineeId")
    long traineeId;
    @DatabaseField(columnName = "trainerId")
    long trainerId;
    @DatabaseField(columnName = "name")
    String name;
    @DatabaseField(columnName = "photo")
    String photo;
    @DatabaseField(columnName = "sex")
    Integer sex;
    @DatabaseField(columnName = "namePinyin")
    String namePinyin;
    @DatabaseField(columnName = "phone")
    String phone;
    /**
     * Set to System.currentTimeMillis() when the object is built from a ClubTraineeInfo, so it
     * holds milliseconds since the epoch unless a caller stores another value.
     */
    @DatabaseField(columnName = "updateTs")
    long updateTs;
    @DatabaseField(columnName = "birthday")
    Long birthday;
    @DatabaseField(columnName = "label")
    String label;
    @DatabaseField(columnName = "remarks")
    String remarks;
    @DatabaseField(columnName = "weight")
    Double weight;
    @DatabaseField(columnName = "wxBind")
    boolean wxBind;
    @DatabaseField(columnName = "clubId")
    long clubId;
    @DatabaseField(columnName = "customerLabel")
    String customerLabel;

    public Long getBirthday() {
        return this.birthday;
    }

    public long getClubId() {
        return this.clubId;
    }

    public String getCustomerLabel() {
        return this.customerLabel;
    }

    public long getId() {
        return this.id;
    }

    public String getLabel() {
        return this.label;
    }

    public String getName() {
        return this.name;
    }

    public String getNamePinyin() {
        return this.namePinyin;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getPhoto() {
        return this.photo;
    }

    public String getRemarks() {
        return this.remarks;
    }

    /**
     * A null sex, as in rows stored without one, is reported as the male value from SexType, so
     * callers never get null here.
     */
    public Integer getSex() {
        return this.sex == null ? Integer.valueOf(SexType.Male.value()) : this.sex;
    }

    public long getTraineeId() {
        return this.traineeId;
    }

    public long getTrainerId() {
        return this.trainerId;
    }

    public long getUpdateTs() {
        return this.updateTs;
    }

    public Double getWeight() {
        return this.weight;
    }

    public boolean isWxBind() {
        return this.wxBind;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public void setClubId(long clubId) {
        this.clubId = clubId;
    }

    public void setCustomerLabel(String customerLabel) {
        this.customerLabel = customerLabel;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamePinyin(String namePinyin) {
        this.namePinyin = namePinyin;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setTraineeId(long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTrainerId(long trainerId) {
        this.trainerId = trainerId;
    }

    public void setUpdateTs(long updateTs) {
        this.updateTs = updateTs;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public void setWxBind(boolean wxBind) {
        this.wxBind = wxBind;
    }

    /**
     * Copies each listed field from the trainee info. The trainee's own id goes into traineeId,
     * not into the generated row key, and updateTs comes from the clock rather than from the
     * source. A null traineeInfo throws NullPointerException on the first read.
     */
    public RecentTrainee(ClubTraineeInfo traineeInfo) {
        this.traineeId = traineeInfo.getId();
        this.trainerId = traineeInfo.getTrainerId();
        this.name = traineeInfo.getName();
        this.photo = traineeInfo.getPhoto();
        this.sex = traineeInfo.getSex();
        this.namePinyin = traineeInfo.getNamePinyin();
        this.phone = traineeInfo.getPhone();
        this.updateTs = System.currentTimeMillis();
        this.birthday = traineeInfo.getBirthday();
        this.label = traineeInfo.getLabel();
        this.remarks = traineeInfo.getRemarks();
        this.weight = traineeInfo.getWeight();
        this.wxBind = traineeInfo.isWxSubcribed();
        this.clubId = traineeInfo.getClubId();
        this.customerLabel = traineeInfo.getCustomerLabel();
    }

    /**
     * ORMLite needs this no-argument constructor to create objects when it reads rows.
     */
    public RecentTrainee() {
    }
}
