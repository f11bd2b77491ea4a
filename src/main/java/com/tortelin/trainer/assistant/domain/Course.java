/*
 * Holds a course's descriptive, pricing, validity, club-sharing, spec and online-sale data, and
 * carries it between Android components through a Parcel. The getters fill gaps in the data.
 * Several boxed fields fall back to a default when null, and the list getters create an empty list
 * and keep it. writeToParcel, readFromParcel and the Parcel constructor all work on the raw fields
 * in one fixed order. That order must stay identical in all three places. getClubName builds
 * display text from the shared-club list.
 */
package com.tortelin.trainer.assistant.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;
import com.tortelin.trainer.assistant.enums.CourseRelationType;
import com.tortelin.trainer.assistant.enums.CourseType;

import java.util.ArrayList;
import java.util.List;

public class Course implements Parcelable {

    private Long id;
    private String name;
    private Integer duration;
    private String photo;
    private List<CourseImgAdd> resources;
    private Double price;
    private Double minPrice;
    private String description;
    boolean isSelected;
    private boolean isTrial;

    private Long templateId;
    private String templateName;

    private Long saasCourseId;//获取完整的课程信息
    private Integer relationType;//0：单节；1：课程；
    private Integer numberLimit;//限制人数
    private Integer courseType;//课程类型（0：常规;1：减脂; 2：训练; 3:拉伸；）
    private Integer saleType;//指定销售
    List<SalePerformanceLevel> salePerformanceLevels;
    Integer effectiveDays;//课程有效期
    Integer effectiveWay;//有效方式：0：次数；1：天数
    Integer effectiveCount;//有效次数

    private Boolean isMainStore;
    private Integer orderNumber;
    private List<Long> sharedClubIds;
    private List<CourseShared> sharedClubs;/*pt课共享店铺信息*/

    private List<CourseSpec> specs;

    Boolean onlineSale;//是否全网销售：true(在App端可销售)，false(不可销售)
    Integer onlineStatus;//审核状态:0(无),1(未提交审核),2(待审核),3(审核通过),4(审核拒绝)
    private Integer calorie; //课程消耗(卡路里)
    private Double standardPrice;
    private Boolean discountRefund; //是否允许打折退款(打折退款根据实际收款进行退款)

    /**
     * No-argument constructor that leaves every reference field null and both primitive flags
     * false; the getters below supply defaults rather than this constructor.
     */
    public Course () {}

    public Integer getCalorie() {
        return calorie;
    }

    /**
     * Joins the shared clubs' names in list order with the separator 、, so clubs named A and B
     * give A、B and an empty list gives an empty string. It reads through getSharedClubs, so a null
     * list is replaced by a stored empty list as a side effect.
     */
    public String getClubName() {
        StringBuilder clubName = new StringBuilder();
        for (CourseShared courseShared : getSharedClubs()) {
            // The separator is added before every name except the first, so the result never
            // starts or ends with 、.
            if (clubName.length() > 0) {
                clubName.append("、");
            }
            clubName.append(courseShared.getClubName());
        }
        return clubName.toString();
    }

    public Integer getCourseType () {
        // A null course type reads as the value of CourseType.NORMAL, but the field itself stays
        // null, so writeToParcel still sends null and the default is applied again after
        // unparceling.
        return courseType == null ? CourseType.NORMAL.val() : courseType;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getDiscountRefund() {
        // Null is reported as false, so callers can unbox the result without a null check;
        // getMainStore and getOnlineSale follow the same rule.
        return discountRefund == null ? false : discountRefund;
    }

    public Integer getDuration() {
        return duration;
    }

    public Integer getEffectiveCount() {
        return effectiveCount;
    }

    public Integer getEffectiveDays() {
        return effectiveDays;
    }

    public Integer getEffectiveWay() {
        return effectiveWay;
    }

    public Long getId() {
        return id;
    }

    public Boolean getMainStore() {
        return isMainStore == null ? false : isMainStore;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public String getName() {
        // Both a null and an empty name come back as the empty string, so the result is never
        // null.
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public Integer getNumberLimit() {
        return numberLimit;
    }

    public Boolean getOnlineSale() {
        return onlineSale == null ? false : onlineSale;
    }

    public Integer getOnlineStatus() {
        // A null status reads as 0, the first value the field comment lists.
        return onlineStatus == null ? 0 : onlineStatus;
    }

    public Integer getOrderNumber() {
        return orderNumber;
    }

    public String getPhoto() {
        return photo;
    }

    public Double getPrice() {
        return price;
    }

    public Integer getRelationType() {
        // A null relation type falls back to the value of CourseRelationType.SINGLE_CLASS.
        return relationType == null ? CourseRelationType.SINGLE_CLASS.value() : relationType;
    }

    public List<CourseImgAdd> getResources() {
        // Like the other list getters, this creates an empty list on first access and stores it in
        // the field. Later calls therefore return the same instance, and anything a caller adds to
        // it changes this course.
        if (resources == null) {
            resources = new ArrayList<>();
        }
        return resources;
    }

    public Long getSaasCourseId() {
        return saasCourseId;
    }

    public List<SalePerformanceLevel> getSalePerformanceLevels() {
        if (salePerformanceLevels == null) {
            salePerformanceLevels = new ArrayList<>();
        }
        return salePerformanceLevels;
    }

    public Integer getSaleType() {
        // A null sale type reads as 0.
        return saleType == null ? 0 : saleType;
    }

    public List<Long> getSharedClubIds() {
        if (sharedClubIds == null) {
            sharedClubIds = new ArrayList<>();
        }
        return sharedClubIds;
    }

    public List<CourseShared> getSharedClubs() {
        if (sharedClubs == null) {
            sharedClubs = new ArrayList<>();
        }
        return sharedClubs;
    }

    public List<CourseSpec> getSpecs() {
        if (specs == null) {
            specs = new ArrayList<>();
        }
        return specs;
    }

    public Double getStandardPrice() {
        return standardPrice;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isTrial() {
        return isTrial;
    }

    public void setCalorie(Integer calorie) {
        this.calorie = calorie;
    }

    public void setCourseType(Integer courseType) {
        this.courseType = courseType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountRefund(Boolean discountRefund) {
        this.discountRefund = discountRefund;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setEffectiveCount(Integer effectiveCount) {
        this.effectiveCount = effectiveCount;
    }

    public void setEffectiveDays(Integer effectiveDays) {
        this.effectiveDays = effectiveDays;
    }

    public void setEffectiveWay(Integer effectiveWay) {
        this.effectiveWay = effectiveWay;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMainStore(Boolean mainStore) {
        isMainStore = mainStore;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberLimit(Integer numberLimit) {
        this.numberLimit = numberLimit;
    }

    public void setOnlineSale(Boolean onlineSale) {
        this.onlineSale = onlineSale;
    }

    public void setOnlineStatus(Integer onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setRelationType(Integer relationType) {
        this.relationType = relationType;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getResources. Passing null brings back the lazy empty-list behaviour.
     */
    public void setResources(List<CourseImgAdd> resources) {
        this.resources = resources;
    }

    public void setSaasCourseId(Long saasCourseId) {
        this.saasCourseId = saasCourseId;
    }

    public void setSalePerformanceLevels(List<SalePerformanceLevel>salePerformanceLevels) {
        this.salePerformanceLevels = salePerformanceLevels;
    }

    public void setSaleType(Integer saleType) {
        this.saleType = saleType;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSharedClubIds(List<Long> sharedClubIds) {
        this.sharedClubIds = sharedClubIds;
    }

    public void setSharedClubs(List<CourseShared> sharedClubs) {
        this.sharedClubs = sharedClubs;
    }

    public void setSpecs(List<CourseSpec> specs) {
        this.specs = specs;
    }

    public void setStandardPrice(Double standardPrice) {
        this.standardPrice = standardPrice;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTrial(boolean trial) {
        isTrial = trial;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in a fixed order that readFromParcel and the Parcel constructor read back
     * in the same order. Adding, removing or reordering a field in one of the three places without
     * the others shifts every later read onto the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each boxed value with its type, so null ids, numbers and flags come back
        // as null rather than as zero or false.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeValue(this.duration);
        dest.writeString(this.photo);
        // writeTypedList writes a null list as a marker that createTypedArrayList turns back into
        // null, so null typed lists stay null until a getter replaces them.
        dest.writeTypedList(this.resources);
        dest.writeValue(this.price);
        dest.writeValue(this.minPrice);
        dest.writeString(this.description);
        // Primitive booleans go out as one byte, 1 for true and 0 for false, and are read back
        // with a != 0 test.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTrial ? (byte) 1 : (byte) 0);
        dest.writeValue(this.templateId);
        dest.writeString(this.templateName);
        dest.writeValue(this.saasCourseId);
        dest.writeValue(this.relationType);
        dest.writeValue(this.numberLimit);
        dest.writeValue(this.courseType);
        dest.writeValue(this.saleType);
        dest.writeTypedList(this.salePerformanceLevels);
        dest.writeValue(this.effectiveDays);
        dest.writeValue(this.effectiveWay);
        dest.writeValue(this.effectiveCount);
        dest.writeValue(this.isMainStore);
        dest.writeValue(this.orderNumber);
        // sharedClubIds uses the untyped writeList, so each Long carries its own type tag,
        // matching the readList call on the reading side.
        dest.writeList(this.sharedClubIds);
        dest.writeTypedList(this.sharedClubs);
        dest.writeTypedList(this.specs);
        dest.writeValue(this.onlineSale);
        dest.writeValue(this.onlineStatus);
        dest.writeValue(this.calorie);
        dest.writeValue(this.standardPrice);
        dest.writeValue(this.discountRefund);
    }

    /**
     * Overwrites every field of an existing instance from a parcel, in the same order as the
     * Parcel constructor. The parcel must be positioned at data written by writeToParcel, or each
     * field picks up its neighbour's value.
     */
    public void readFromParcel(Parcel source) {
        this.id = (Long) source.readValue(Long.class.getClassLoader());
        this.name = source.readString();
        this.duration = (Integer) source.readValue(Integer.class.getClassLoader());
        this.photo = source.readString();
        this.resources = source.createTypedArrayList(CourseImgAdd.CREATOR);
        this.price = (Double) source.readValue(Double.class.getClassLoader());
        this.minPrice = (Double) source.readValue(Double.class.getClassLoader());
        this.description = source.readString();
        this.isSelected = source.readByte() != 0;
        this.isTrial = source.readByte() != 0;
        this.templateId = (Long) source.readValue(Long.class.getClassLoader());
        this.templateName = source.readString();
        this.saasCourseId = (Long) source.readValue(Long.class.getClassLoader());
        this.relationType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.numberLimit = (Integer) source.readValue(Integer.class.getClassLoader());
        this.courseType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.saleType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.salePerformanceLevels = source.createTypedArrayList(SalePerformanceLevel.CREATOR);
        this.effectiveDays = (Integer) source.readValue(Integer.class.getClassLoader());
        this.effectiveWay = (Integer) source.readValue(Integer.class.getClassLoader());
        this.effectiveCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.isMainStore = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.orderNumber = (Integer) source.readValue(Integer.class.getClassLoader());
        // A fresh list is assigned before readList fills it, so sharedClubIds is never null after
        // reading, unlike the typed lists.
        this.sharedClubIds = new ArrayList<Long>();
        source.readList(this.sharedClubIds, Long.class.getClassLoader());
        this.sharedClubs = source.createTypedArrayList(CourseShared.CREATOR);
        this.specs = source.createTypedArrayList(CourseSpec.CREATOR);
        this.onlineSale = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.onlineStatus = (Integer) source.readValue(Integer.class.getClassLoader());
        this.calorie = (Integer) source.readValue(Integer.class.getClassLoader());
        this.standardPrice = (Double) source.readValue(Double.class.getClassLoader());
        this.discountRefund = (Boolean) source.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Used by CREATOR to build a new course from a parcel. Its reads mirror readFromParcel one for
     * one, so a change to either must be repeated in the other and in writeToParcel.
     */
    protected Course(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.duration = (Integer) in.readValue(Integer.class.getClassLoader());
        this.photo = in.readString();
        this.resources = in.createTypedArrayList(CourseImgAdd.CREATOR);
        this.price = (Double) in.readValue(Double.class.getClassLoader());
        this.minPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.description = in.readString();
        this.isSelected = in.readByte() != 0;
        this.isTrial = in.readByte() != 0;
        this.templateId = (Long) in.readValue(Long.class.getClassLoader());
        this.templateName = in.readString();
        this.saasCourseId = (Long) in.readValue(Long.class.getClassLoader());
        this.relationType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.numberLimit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.courseType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.saleType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.salePerformanceLevels = in.createTypedArrayList(SalePerformanceLevel.CREATOR);
        this.effectiveDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.effectiveWay = (Integer) in.readValue(Integer.class.getClassLoader());
        this.effectiveCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isMainStore = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.orderNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sharedClubIds = new ArrayList<Long>();
        in.readList(this.sharedClubIds, Long.class.getClassLoader());
        this.sharedClubs = in.createTypedArrayList(CourseShared.CREATOR);
        this.specs = in.createTypedArrayList(CourseSpec.CREATOR);
        this.onlineSale = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.onlineStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.calorie = (Integer) in.readValue(Integer.class.getClassLoader());
        this.standardPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.discountRefund = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Required by Parcelable: createFromParcel delegates to the protected Parcel constructor, and
     * newArray returns an array of the given size filled with null.
     */
    public static final Creator<Course> CREATOR = new Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel source) {
            return new Course(source);
        }

        @Override
        public Course[] newArray(int size) {
            return new Course[size];
        }
    };
}
