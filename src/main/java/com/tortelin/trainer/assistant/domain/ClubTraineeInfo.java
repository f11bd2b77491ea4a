/*
 * Holds one trainee's profile, plan-course and selection data as a mutable bean that Android can
 * pass between components in a Parcel. Instances start empty, come from a RecentTrainee or
 * GroupTraineeLight through the two fromDomain factories, or are rebuilt from a Parcel through
 * CREATOR. Several getters replace null or empty fields with defaults, and two of them read the
 * current session from UserInfoManager. writeToParcel and the Parcel constructor work on the raw
 * fields, so nulls cross the Parcel unchanged and each side applies the getter defaults itself.
 * compareTo orders trainees only by the first character of their pinyin name, with "@" first and
 * "#" last.
 */
package com.tortelin.trainer.assistant.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tortelin.trainer.assistant.domain.train.GroupTraineeLight;
import com.tortelin.trainer.assistant.enums.SexType;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Comparable looks only at the pinyin initial, so sorting groups trainees by letter; names that
 * share a letter compare as equal, and a stable sort keeps them in their existing order.
 */
public class ClubTraineeInfo implements Parcelable, Comparable<ClubTraineeInfo> {
    private Long id;
    /**
     * May stay null; getTrainerId then returns the logged-in trainer's id instead of null.
     */
    private Long trainerId;//训练人上一堂课的训练人,
    private Long clubId;
    private String name;
    private String phone;
    private String photo;
    private String label;//黑/白名单
    private String customerLabel;
    private String openId;//微信ID,
    private String namePinyin; //名字拼音
    private String remarks;
    private Long birthday;//出生时间 时间戳,
    private String birthdayStr;//已转换后的出生时间
    private Integer sex;
    private Integer status;//启用状态 1启用 0不启用
    private Double weight;
    private Double height;
    private boolean wxBind;//是否允许微信绑定
    private boolean wxSubcribed;
    /**
     * Written to and read from the Parcel like the data fields, so a selection made on one screen
     * survives being passed to another.
     */
    private boolean isSelected;//是否处于选中状态，用于多选时使用
    /**
     * This field and auntCycle have no private modifier, so other classes in this package can read
     * or set them without the accessors.
     */
    Long auntPeriodTs;
    Integer auntCycle;
    private String trainerName;
    private Long lastCourseTime;//上次参课时间
    private Long lastBodyCheckTime;//上次体测时间
    private Integer planCourseRemains;//教案剩余堂数
    private Integer planCourseCount;
    private Long createTime;
    private Long saasTraineeId;
    /**
     * No getter default: this is null on objects from the constructor or fromDomain, but never
     * null after unparcelling, because the Parcel constructor allocates a fresh list.
     */
    private List<Long> trainerIds;//教案里所有的训练人ID
    private String planValidTime;
    private Boolean isMine; //教案是否为我的教案

    public ClubTraineeInfo(){}

    /**
     * Copies only id, name, photo, phone, sex, birthday, wxBind, weight and the two labels. Every
     * other field stays null or false, so clubId and trainerId resolve through the session
     * fallbacks in their getters.
     */
    public static ClubTraineeInfo fromDomain(RecentTrainee trainee) {
        ClubTraineeInfo info = new ClubTraineeInfo();
        info.setId(trainee.getTraineeId());
        info.setName(trainee.getName());
        info.setPhoto(trainee.getPhoto());
        info.setPhone(trainee.getPhone());
        info.setSex(trainee.getSex());
        info.setBirthday(trainee.getBirthday());
        info.setWxBind(trainee.isWxBind());
        info.setWeight(trainee.getWeight());
        info.setLabel(trainee.getLabel());
        info.setCustomerLabel(trainee.getCustomerLabel());
        return info;
    }

    public Integer getAuntCycle() {
        return auntCycle;
    }

    public Long getAuntPeriodTs() {
        return auntPeriodTs;
    }

    public Long getBirthday() {
        return birthday;
    }

    public String getBirthdayStr() {
        return birthdayStr;
    }

    public Long getClubId() {
        // When no club was set, the object reports the session's current club, so the result
        // depends on who is logged in when this is called.
        return clubId == null ? UserInfoManager.getInstance().getClubId() : clubId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getCustomerLabel() {
        return customerLabel;
    }

    public Double getHeight() {
        return height;
    }

    public Long getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public Long getLastBodyCheckTime() {
        // Null becomes 0 (widened to long and boxed), so callers can unbox the result without a
        // null check; getLastCourseTime does the same.
        return lastBodyCheckTime == null ? 0 : lastBodyCheckTime;
    }

    public Long getLastCourseTime() {
        return lastCourseTime == null ? 0 : lastCourseTime;
    }

    public Boolean getMine() {
        // Unknown ownership counts as mine: null returns true.
        return isMine == null ? true : isMine;
    }

    public String getName() {
        // Null or empty both become "", so callers can use string methods on the result without a
        // null check; getPhone does the same.
        return TextUtils.isEmpty(name) ? "" : name;
    }
    /**
     * 获取namePinyin
     *
     * @return namePinyin namePinyin
     */
    public String getNamePinyin() {
        // Null or empty pinyin becomes "#". compareTo sorts that last, and it also guarantees at
        // least one character for compareTo's substring(0,1) calls.
        return TextUtils.isEmpty(namePinyin) ? "#" : namePinyin;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPhone() {
        return TextUtils.isEmpty(phone) ? "" : phone;
    }

    public String getPhoto() {
        // Only null is replaced here; an empty string is returned as is.
        return photo == null ? "" : photo;
    }

    public Integer getPlanCourseCount() {
        return planCourseCount;
    }

    public Integer getPlanCourseRemains() {
        // Null remaining count reads as 0, while getPlanCourseCount returns its raw value, null
        // included.
        return planCourseRemains == null ? 0 : planCourseRemains;
    }

    public String getPlanValidTime() {
        // A missing validity period shows as the placeholder "--".
        return planValidTime == null ? "--" : planValidTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public Long getSaasTraineeId() {
        return saasTraineeId;
    }

    public Integer getSex() {
        // Unknown sex reads as SexType.Male's value.
        return sex == null ? SexType.Male.value() : sex;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getTrainerId() {
        // When trainerId is null, this walks the session's user info to its trainer and that
        // trainer's id, so those objects must be loaded whenever the field is unset.
        return trainerId == null ? UserInfoManager.getInstance().getUserInfo().getTrainer().getId() : trainerId;
    }

    public List<Long> getTrainerIds() {
        return trainerIds;
    }

    public String getTrainerName() {
        return trainerName == null ? "" : trainerName;
    }

    public Double getWeight() {
        return weight;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isWxBind() {
        return wxBind;
    }

    public boolean isWxSubcribed() {
        return wxSubcribed;
    }

    public void setAuntCycle(Integer auntCycle) {
        this.auntCycle = auntCycle;
    }

    public void setAuntPeriodTs(Long auntPeriodTs) {
        this.auntPeriodTs = auntPeriodTs;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public void setBirthdayStr(String birthdayStr) {
        this.birthdayStr = birthdayStr;
    }

    public void setClubId(Long clubId) {
        this.clubId = clubId;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCustomerLabel(String customerLabel) {
        this.customerLabel = customerLabel;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLastBodyCheckTime(Long lastBodyCheckTime) {
        this.lastBodyCheckTime = lastBodyCheckTime;
    }

    public void setLastCourseTime(Long lastCourseTime) {
        this.lastCourseTime = lastCourseTime;
    }

    public void setMine(Boolean mine) {
        isMine = mine;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 设置namePinyin
     *
     * @param namePinyin namePinyin
     */
    public void setNamePinyin(String namePinyin) {
        this.namePinyin = namePinyin;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPlanCourseCount(Integer planCourseCount) {
        this.planCourseCount = planCourseCount;
    }

    public void setPlanCourseRemains(Integer planCourseRemains) {
        this.planCourseRemains = planCourseRemains;
    }

    public void setPlanValidTime(String planValidTime) {
        this.planValidTime = planValidTime;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSaasTraineeId(Long saasTraineeId) {
        this.saasTraineeId = saasTraineeId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerIds(List<Long> trainerIds) {
        this.trainerIds = trainerIds;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public void setWxBind(boolean wxBind) {
        this.wxBind = wxBind;
    }

    public void setWxSubcribed(boolean wxSubcribed) {
        this.wxSubcribed = wxSubcribed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor read for read. It does not follow
        // declaration order: for example trainerName comes before lastCourseTime, and auntCycle
        // comes after trainerIds. New fields have to be added at the same position in both
        // methods.
        dest.writeValue(this.id);
        dest.writeValue(this.trainerId);
        dest.writeValue(this.clubId);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.photo);
        dest.writeString(this.label);
        dest.writeString(this.customerLabel);
        dest.writeString(this.openId);
        dest.writeString(namePinyin);
        dest.writeString(this.remarks);
        dest.writeValue(this.birthday);
        dest.writeString(this.birthdayStr);
        dest.writeValue(this.sex);
        dest.writeValue(this.status);
        dest.writeValue(this.weight);
        dest.writeValue(this.height);
        // Primitive booleans go out as one byte each, 1 for true and 0 for false; the reader turns
        // any nonzero byte back into true.
        dest.writeByte(this.wxBind ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.trainerName);
        dest.writeValue(this.lastCourseTime);
        dest.writeValue(this.lastBodyCheckTime);
        dest.writeValue(this.planCourseRemains);
        dest.writeValue(this.createTime);
        dest.writeValue(this.saasTraineeId);
        dest.writeList(this.trainerIds);
        dest.writeValue(this.auntCycle);
        dest.writeValue(this.auntPeriodTs);
        dest.writeByte(this.wxSubcribed ? (byte) 1 : (byte) 0);
        dest.writeValue(this.planCourseCount);
        dest.writeString(this.planValidTime);
        // writeValue keeps a null isMine as null, so the receiving side still gets getMine's
        // default of true.
        dest.writeValue(this.isMine);
    }

    protected ClubTraineeInfo(Parcel in) {
        // Each readValue result is cast to the boxed type written at that position, so a read
        // order that drifted from writeToParcel would throw ClassCastException or load values into
        // the wrong fields.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.trainerId = (Long) in.readValue(Long.class.getClassLoader());
        this.clubId = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.phone = in.readString();
        this.photo = in.readString();
        this.label = in.readString();
        this.customerLabel = in.readString();
        this.openId = in.readString();
        this.namePinyin = in.readString();
        this.remarks = in.readString();
        this.birthday = (Long) in.readValue(Long.class.getClassLoader());
        this.birthdayStr = in.readString();
        this.sex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.weight = (Double) in.readValue(Double.class.getClassLoader());
        this.height = (Double) in.readValue(Double.class.getClassLoader());
        this.wxBind = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
        this.trainerName = in.readString();
        this.lastCourseTime = (Long) in.readValue(Long.class.getClassLoader());
        this.lastBodyCheckTime = (Long) in.readValue(Long.class.getClassLoader());
        this.planCourseRemains = (Integer) in.readValue(Integer.class.getClassLoader());
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.saasTraineeId = (Long) in.readValue(Long.class.getClassLoader());
        // The list is created here before readList fills it, so the field is non-null after
        // unparcelling even if null was written.
        this.trainerIds = new ArrayList<Long>();
        in.readList(this.trainerIds, Long.class.getClassLoader());
        this.auntCycle = (Integer) in.readValue(Integer.class.getClassLoader());
        this.auntPeriodTs = (Long) in.readValue(Long.class.getClassLoader());
        this.wxSubcribed = in.readByte() != 0;
        this.planCourseCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.planValidTime = in.readString();
        this.isMine = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel; createFromParcel just calls
     * the Parcel constructor.
     */
    public static final Creator<ClubTraineeInfo> CREATOR = new Creator<ClubTraineeInfo>() {
        @Override
        public ClubTraineeInfo createFromParcel(Parcel source) {
            return new ClubTraineeInfo(source);
        }

        @Override
        public ClubTraineeInfo[] newArray(int size) {
            return new ClubTraineeInfo[size];
        }
    };

    @Override
    public int compareTo(@NonNull ClubTraineeInfo o) {
        // Only the first character is compared. Example: "zhang" and "zhou" give 0. Empty pinyin
        // was already mapped to "#", so substring(0,1) always has a character to take.
        if (getNamePinyin().substring(0,1).equals(o.getNamePinyin().substring(0,1))){
            return 0;
        }else if (getNamePinyin().substring(0,1).equals("@") || o.getNamePinyin().substring(0,1).equals("#")){
            return -1;
        }else if (getNamePinyin().substring(0,1).equals("#") || o.getNamePinyin().substring(0,1).equals("@")){
            return 1;
        }else {
            // Plain character-code order. Example: "a" against "b" gives 'a' - 'b' = -1, and
            // uppercase sorts before lowercase: "Z" against "a" gives 90 - 97 = -7.
            return getNamePinyin().substring(0, 1).compareTo(o.getNamePinyin().substring(0, 1));
        }
    }

    /**
     * Copies fewer fields than the RecentTrainee overload: wxBind stays false, and label and
     * customerLabel stay null.
     */
    public static ClubTraineeInfo fromDomain(GroupTraineeLight groupTrainee) {
        ClubTraineeInfo info = new ClubTraineeInfo();
        info.setId(groupTrainee.getTraineeId());
        info.setName(groupTrainee.getTraineeName());
        info.setPhoto(groupTrainee.getTraineePhoto());
        info.setPhone(groupTrainee.getTraineePhone());
        info.setSex(groupTrainee.getTraineeSex());
        info.setBirthday(groupTrainee.getBirthday());
        info.setWeight(groupTrainee.getWeight());
        return info;
    }
}
