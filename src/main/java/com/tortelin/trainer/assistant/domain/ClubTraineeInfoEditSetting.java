/*
 * Holds one club's settings for trainee-facing features and moves them between Android components
 * as a Parcelable. The settings cover edit windows, reservation rules, sales permissions, sign-in
 * mode and training-plan options, plus two key/secret config objects. Most boxed fields can be
 * null, and their getters substitute a default, so callers see a concrete value. courseSignMode
 * and hideCourseSign describe the same choice: each setter updates the other, and the getters
 * resolve any disagreement in one fixed order. writeToParcel, the Parcel constructor and
 * readFromParcel share one field order, with both configs appended last as string pairs.
 */
package com.tortelin.trainer.assistant.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.assistant.enums.CourseSignMode;

/**
 * Boxed fields can be null, so "unset" is kept apart from an explicit value; the five primitive
 * boolean fields have no unset state and default to false.
 */
public class ClubTraineeInfoEditSetting implements Parcelable {

    private Long id;

    private Long clubId;
    /**
     * 会员信息录入资料后在限期内可以修改的小时数
     */
    private Integer canEditQuestionnaireInHours = 24;
    /**
     * 身体检查可以修改的小时数
     */
    private Integer canEditBodyCheckInHours = 24;
    /**
     * 静态评估可以修改的小时数
     */
    private Integer canEditStaticEvaluateInHours = 24;
    /**
     * 动态评估可以修改的小时数
     */
    private Integer canEditDynamicEvaluateInHours = 24;
    /**
     * fms检查可以修改的小时数
     */
    private Integer canEditFmsEvaluateInHours = 24;
    /**
     * 体测数据可以修改的小时数
     */
    private Integer canEditPhysicalCheckInHours = 24;
    /**
     * 训练课程可以修改的小时数
     */
    private Integer canEditTrainCourseInHours = 24;
    /**
     * 体测记录修改时间
     */
    private Integer canEditBodyCheckRecordTimeInMonth;
    /**
     * 是否提醒上课
     */
    private Boolean reservationNotifyEnabled;
    /**
     * 上课通知提前
     */
    private Integer reservationNoticeInMinutes;
    /**
     * 是否自动推送训练课程报告
     */
    private Boolean autoPushTrainCourseRpt;
    /**
     * 是否同步工作室预约状态
     */
    private Boolean saasSyncStudioReserveStatus = false;
    /**
     * 是否允许移动端使用手机号登录
     */
    private Boolean allowCellphoneLogin;
    /**
     * 是否允许分享日志到团队动态
     */
    private Boolean allowShareActionToTeam;
    /**
     * 是否隐藏历史训练记录补录
     */
    Boolean hideBcRepetition = false;
    /**
     * 是否在会员侧隐藏课程评论功能
     */
    Boolean hideCourseComment = false;
    /**
     * 是否在会员侧隐藏预约课程按钮
     */
    Boolean hideCourseReserve = false;
    /**
     * 是否允许修改销售记录
     */
    private Boolean allowEditSalesContract = false;
    /**
     * 是否允许添加销售记录
     */
    private Boolean allowAddSalesContract = true;
    /**
     * 销售记录允许修改时间
     */
    private Integer canEditSalesContractRecordInDays;
    /**
     * 是否允许销售端在线支付
     */
    private Boolean salesOnlinePayment = false;

    /**
     * 是否隐藏会员端扫码上课功能
     */
    private Boolean hideCourseSign = false;

    /**
     * 是否允许会员排行榜
     */
    boolean allowTraineeRanking;

    /**
     * 开始训练课程是否绑定预约
     */
    boolean startTrainCourseBindReservation;

    /**
     * 是否允许会员课程调整
     */
    boolean allowedAdjustCourseCount;

    /**
     * 是否允许会员查看训练计划
     */
    boolean allowAccessTrainPlan;

    /**
     * 是否 限制已过期的课程预约的最大数量
     */
    Boolean limitDueCourseCount;

    /**
     * 限制已过期的课程预约的最大数量
     */
    Integer limitDueCourseCountInDay;

    /**
     * 是否限制在指定天数内的总可预约课程
     */
    Boolean limitCourseCount;

    /**
     * 限制在指定天数内的总可预约课程
     */
    Integer limitCourseCountInDay;

    /**
     * 是否允许调整课程的有效期
     */
    boolean allowedAdjustCourseValidTime;

    /**
     * 添加训练计划是否必须要绑定合同
     */
    private Boolean addTrainPlanNeedBindContract = false;

    /**
     * 是否要求提前完成训练计划
     */
    private Boolean requiredCompleteTrainPlanBefore;

    /**
     * 是否快速完成训练计划
     */
    private Boolean completeTrainingPlanQuickly;

    /**
     * 训练计划完成后是否自动完成预约
     */
    private Boolean autoCompleteReservationAfterTrainingPlan;

    /**
     * 共享客户资源
     */
    private Boolean sharedCustomerResources = false;

    /**
     * 课程开始前允许取消预约的时间
     */
    private Integer cancelReservationBeforeTheCourseStart;

    /**
     * 课程签到模式
     */
    private Integer courseSignMode;

    /**
     * 是否允许扫码签到包括体验课
     */
    private Boolean scanSignIncludeTrialCourse;

    /**
     * Goes into the parcel as two strings, access key then secret, after every scalar field. A
     * null config writes two nulls and reads back as null.
     */
    private OssAKConfig ossAKConfig;

    /**
     * Written after the two OSS strings, so readers must read the OSS pair first or both configs
     * get the wrong strings.
     */
    private BaiduBodyAnalysisConfig baiduBodyAnalysisConfig;

    /**
     * Leaves the field initializers in place: 24 for each of the seven hour-based edit windows,
     * true for allowAddSalesContract and false for several flags. A parcel read overwrites all of
     * these, even with null.
     */
    public ClubTraineeInfoEditSetting() {
    }

    // Sign mode is NONE while the legacy flag still says the sign function is shown
    private boolean isLegacySignatureRequired() {
        // When this holds, getCourseSignMode reports the SIGN value and getHideCourseSign reports
        // false, so the visible flag beats the stored NONE mode. The int goes through the
        // project's CourseSignMode.valueOf(Integer), not the enum's String lookup.
        return courseSignMode != null && CourseSignMode.valueOf(courseSignMode) == CourseSignMode.NONE && hideCourseSign != null && !hideCourseSign;
    }

    public Boolean getAddTrainPlanNeedBindContract() {
        // Null reads as false. The Boolean return is never null, so unboxing at call sites cannot
        // throw.
        return addTrainPlanNeedBindContract != null && addTrainPlanNeedBindContract;
    }

    public Boolean getAllowAddSalesContract() {
        // Null reads as true, matching the field's initializer. Adding sales records stays allowed
        // unless it is explicitly set to false.
        return allowAddSalesContract == null ? true : allowAddSalesContract;
    }

    public Boolean getAllowCellphoneLogin() {
        // Unlike most flags here, a missing value means allowed: null reads as true.
        return allowCellphoneLogin == null ? true : allowCellphoneLogin;
    }

    public Boolean getAllowEditSalesContract() {
        return allowEditSalesContract == null ? false : allowEditSalesContract;
    }

    public Boolean getAllowShareActionToTeam() {
        // Null reads as false, the same as the conditional-expression form used by the
        // neighbouring getters.
        return allowShareActionToTeam != null && allowShareActionToTeam;
    }

    public Boolean getAutoCompleteReservationAfterTrainingPlan() {
        return autoCompleteReservationAfterTrainingPlan != null && autoCompleteReservationAfterTrainingPlan;
    }

    public Boolean getAutoPushTrainCourseRpt() {
        return autoPushTrainCourseRpt == null ? false : autoPushTrainCourseRpt;
    }

    public BaiduBodyAnalysisConfig getBaiduBodyAnalysisConfig() {
        return baiduBodyAnalysisConfig;
    }

    /**
     * The hour-based window getters return the stored value as is. The field starts at 24, but a
     * setter or a parcel written with null can leave it null, and these getters do not put 24
     * back.
     */
    public Integer getCanEditBodyCheckInHours() {
        return canEditBodyCheckInHours;
    }

    /**
     * Has no initializer and no default, so null means no value was ever set or received.
     */
    public Integer getCanEditBodyCheckRecordTimeInMonth() {
        return canEditBodyCheckRecordTimeInMonth;
    }

    public Integer getCanEditDynamicEvaluateInHours() {
        return canEditDynamicEvaluateInHours;
    }

    public Integer getCanEditFmsEvaluateInHours() {
        return canEditFmsEvaluateInHours;
    }

    public Integer getCanEditPhysicalCheckInHours() {
        return canEditPhysicalCheckInHours;
    }

    public Integer getCanEditQuestionnaireInHours() {
        return canEditQuestionnaireInHours;
    }

    /**
     * Returned raw with no default; callers must handle null.
     */
    public Integer getCanEditSalesContractRecordInDays() {
        return canEditSalesContractRecordInDays;
    }

    public Integer getCanEditStaticEvaluateInHours() {
        return canEditStaticEvaluateInHours;
    }

    public Integer getCanEditTrainCourseInHours() {
        return canEditTrainCourseInHours;
    }

    public Integer getCancelReservationBeforeTheCourseStart() {
        // A null value reads as 60. The stored field stays null, and writeToParcel writes that
        // null, not the 60.
        return cancelReservationBeforeTheCourseStart == null ? 60 : cancelReservationBeforeTheCourseStart;
    }

    public Long getClubId() {
        return clubId;
    }

    public Boolean getCompleteTrainingPlanQuickly() {
        return completeTrainingPlanQuickly != null && completeTrainingPlanQuickly;
    }

    public Integer getCourseSignMode() {
        // Resolves the mode in three steps. The legacy case first forces SIGN. Then an explicit
        // courseSignMode wins. Last, the mode is derived from hideCourseSign.
        if (isLegacySignatureRequired()) {
            return CourseSignMode.SIGN.value();
        }
        if (courseSignMode != null) {
            return courseSignMode;
        }
        // Used only when no mode is stored. Example: hideCourseSign true gives the NONE value,
        // while false or null gives the SIGN value.
        return (hideCourseSign != null && hideCourseSign ? CourseSignMode.NONE : CourseSignMode.SIGN).value();
    }

    public Boolean getHideBcRepetition() {
        return hideBcRepetition == null ? false : hideBcRepetition;
    }

    public Boolean getHideCourseComment() {
        return hideCourseComment == null ? false : hideCourseComment;
    }

    public Boolean getHideCourseReserve() {
        return hideCourseReserve == null ? false : hideCourseReserve;
    }

    public Boolean getHideCourseSign() {
        // Uses the same precedence as getCourseSignMode, so the two agree. Example: mode null and
        // flag null gives false here and SIGN there. A stored NONE mode with the flag true gives
        // true here and NONE there.
        if (isLegacySignatureRequired()) {
            return false;
        }
        if (courseSignMode != null) {
            return CourseSignMode.valueOf(courseSignMode) == CourseSignMode.NONE;
        }
        if (hideCourseSign != null) {
            return hideCourseSign;
        }
        return false;
    }

    public Long getId() {
        return id;
    }

    /**
     * Null reads as false. limitCourseCountInDay is returned raw and can still be null when this
     * flag is true.
     */
    public Boolean getLimitCourseCount() {
        return limitCourseCount == null ? false : limitCourseCount;
    }

    public Integer getLimitCourseCountInDay() {
        return limitCourseCountInDay;
    }

    /**
     * Null reads as false; its day count from getLimitDueCourseCountInDay has no default either.
     */
    public Boolean getLimitDueCourseCount() {
        return limitDueCourseCount == null ? false : limitDueCourseCount;
    }

    public Integer getLimitDueCourseCountInDay() {
        return limitDueCourseCountInDay;
    }

    public OssAKConfig getOssAKConfig() {
        return ossAKConfig;
    }

    public Boolean getRequiredCompleteTrainPlanBefore() {
        // Unlike the other training-plan flags, this one is returned raw and can be null.
        return requiredCompleteTrainPlanBefore;
    }

    public Integer getReservationNoticeInMinutes() {
        // No default: null when nothing was set or when null came through the parcel.
        return reservationNoticeInMinutes;
    }

    public Boolean getReservationNotifyEnabled() {
        return reservationNotifyEnabled == null ? false : reservationNotifyEnabled;
    }

    public Boolean getSaasSyncStudioReserveStatus() {
        return saasSyncStudioReserveStatus == null ? false : saasSyncStudioReserveStatus;
    }

    public Boolean getSalesOnlinePayment() {
        return salesOnlinePayment == null ? false : salesOnlinePayment;
    }

    public Boolean getScanSignIncludeTrialCourse() {
        return scanSignIncludeTrialCourse != null && scanSignIncludeTrialCourse;
    }

    public Boolean getSharedCustomerResources() {
        return sharedCustomerResources == null ? false : sharedCustomerResources;
    }

    /**
     * Backed by a primitive, so it is false until set and never null.
     */
    public boolean isAllowAccessTrainPlan() {
        return allowAccessTrainPlan;
    }

    public boolean isAllowTraineeRanking() {
        return allowTraineeRanking;
    }

    public boolean isAllowedAdjustCourseCount() {
        return allowedAdjustCourseCount;
    }

    public boolean isAllowedAdjustCourseValidTime() {
        return allowedAdjustCourseValidTime;
    }

    public boolean isStartTrainCourseBindReservation() {
        return startTrainCourseBindReservation;
    }

    /**
     * Refills this existing object in the order writeToParcel uses, and duplicates the Parcel
     * constructor. The parcel's position must sit at the start of a block written by
     * writeToParcel, or every later field receives the wrong value.
     */
    public void readFromParcel(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.clubId = (Long) in.readValue(Long.class.getClassLoader());
        this.canEditQuestionnaireInHours = (Integer) in.readValue(Integer.class.getClassLoader());
        this.canEditBodyCheckInHours = (Integer) in.readValue(Integer.class.getClassLoader());
        this.canEditStaticEvaluateInHours = (Integer) in.readValue(Integer.class.getClassLoader());
        this.canEditDynamicEvaluateInHours = (Integer) in.readValue(Integer.class.getClassLoader());
        this.canEditFmsEvaluateInHours = (Integer) in.readValue(Integer.class.getClassLoader());
        this.canEditPhysicalCheckInHours = (Integer) in.readValue(Integer.class.getClassLoader());
        this.canEditTrainCourseInHours = (Integer) in.readValue(Integer.class.getClassLoader());
        this.canEditBodyCheckRecordTimeInMonth = (Integer) in.readValue(Integer.class.getClassLoader());
        this.reservationNotifyEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.reservationNoticeInMinutes = (Integer) in.readValue(Integer.class.getClassLoader());
        this.autoPushTrainCourseRpt = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.saasSyncStudioReserveStatus = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.allowCellphoneLogin = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.allowShareActionToTeam = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hideBcRepetition = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hideCourseComment = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hideCourseReserve = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.allowEditSalesContract = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.allowAddSalesContract = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.canEditSalesContractRecordInDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.salesOnlinePayment = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hideCourseSign = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Primitive booleans take one byte each; any nonzero byte reads as true.
        this.allowTraineeRanking = in.readByte() != 0;
        this.startTrainCourseBindReservation = in.readByte() != 0;
        this.allowedAdjustCourseCount = in.readByte() != 0;
        this.allowAccessTrainPlan = in.readByte() != 0;
        this.limitDueCourseCount = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.limitDueCourseCountInDay = (Integer) in.readValue(Integer.class.getClassLoader());
        this.limitCourseCount = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.limitCourseCountInDay = (Integer) in.readValue(Integer.class.getClassLoader());
        this.allowedAdjustCourseValidTime = in.readByte() != 0;
        this.addTrainPlanNeedBindContract = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.requiredCompleteTrainPlanBefore = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.completeTrainingPlanQuickly = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.autoCompleteReservationAfterTrainingPlan = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.sharedCustomerResources = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.cancelReservationBeforeTheCourseStart = (Integer) in.readValue(Integer.class.getClassLoader());
        this.courseSignMode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.scanSignIncludeTrialCourse = (Boolean) in.readValue(Boolean.class.getClassLoader());

        // The configs were written after every scalar field, OSS first, so they are read last and
        // in that order.
        readOssAKConfig(in);
        readBaiduBodyAnalysisConfig(in);
    }

    private void readBaiduBodyAnalysisConfig(Parcel in) {
        // A parcel that ends before these strings leaves the field unchanged rather than null. In
        // readFromParcel that keeps the object's previous config; in the constructor the field
        // stays null.
        if (in.dataAvail() <= 0) {
            return;
        }
        String apiKey = in.readString();
        // The secret is read only if bytes remain after the key; otherwise it is taken as null.
        String secretKey = in.dataAvail() > 0 ? in.readString() : null;
        // When both strings are null, as writeToParcel produces for a null config, no object is
        // created and the field is set to null.
        if (apiKey != null || secretKey != null) {
            baiduBodyAnalysisConfig = new BaiduBodyAnalysisConfig();
            baiduBodyAnalysisConfig.setApiKey(apiKey);
            baiduBodyAnalysisConfig.setSecretKey(secretKey);
        } else {
            baiduBodyAnalysisConfig = null;
        }
    }

    private void readOssAKConfig(Parcel in) {
        // The same end-of-data guard as the Baidu reader; an exhausted parcel leaves the current
        // ossAKConfig untouched.
        if (in.dataAvail() <= 0) {
            return;
        }
        String accessKey = in.readString();
        String accessKeySecret = in.dataAvail() > 0 ? in.readString() : null;
        // The config is rebuilt from the key pair when at least one string is non-null; two nulls,
        // as written for a null config, set the field to null.
        if (accessKey != null || accessKeySecret != null) {
            ossAKConfig = new OssAKConfig();
            ossAKConfig.setAccessKey(accessKey);
            ossAKConfig.setAccessKeySecret(accessKeySecret);
        } else {
            ossAKConfig = null;
        }
    }

    public void setAddTrainPlanNeedBindContract(Boolean addTrainPlanNeedBindContract) {
        this.addTrainPlanNeedBindContract = addTrainPlanNeedBindContract;
    }

    public void setAllowAccessTrainPlan(boolean allowAccessTrainPlan) {
        this.allowAccessTrainPlan = allowAccessTrainPlan;
    }

    public void setAllowAddSalesContract(Boolean allowAddSalesContract) {
        this.allowAddSalesContract = allowAddSalesContract;
    }

    public void setAllowCellphoneLogin(Boolean allowCellphoneLogin) {
        this.allowCellphoneLogin = allowCellphoneLogin;
    }

    public void setAllowEditSalesContract(Boolean allowEditSalesContract) {
        this.allowEditSalesContract = allowEditSalesContract;
    }

    public void setAllowShareActionToTeam(Boolean allowShareActionToTeam) {
        this.allowShareActionToTeam = allowShareActionToTeam;
    }

    public void setAllowTraineeRanking(boolean allowTraineeRanking) {
        this.allowTraineeRanking = allowTraineeRanking;
    }

    public void setAllowedAdjustCourseCount(boolean allowedAdjustCourseCount) {
        this.allowedAdjustCourseCount = allowedAdjustCourseCount;
    }

    public void setAllowedAdjustCourseValidTime(boolean allowedAdjustCourseValidTime) {
        this.allowedAdjustCourseValidTime = allowedAdjustCourseValidTime;
    }

    public void setAutoCompleteReservationAfterTrainingPlan(Boolean autoCompleteReservationAfterTrainingPlan) {
        this.autoCompleteReservationAfterTrainingPlan = autoCompleteReservationAfterTrainingPlan;
    }

    public void setAutoPushTrainCourseRpt(Boolean autoPushTrainCourseRpt) {
        this.autoPushTrainCourseRpt = autoPushTrainCourseRpt;
    }

    public void setBaiduBodyAnalysisConfig(BaiduBodyAnalysisConfig baiduBodyAnalysisConfig) {
        this.baiduBodyAnalysisConfig = baiduBodyAnalysisConfig;
    }

    public void setCanEditBodyCheckInHours(Integer canEditBodyCheckInHours) {
        this.canEditBodyCheckInHours = canEditBodyCheckInHours;
    }

    public void setCanEditBodyCheckRecordTimeInMonth(Integer canEditBodyCheckRecordTimeInMonth) {
        this.canEditBodyCheckRecordTimeInMonth = canEditBodyCheckRecordTimeInMonth;
    }

    public void setCanEditDynamicEvaluateInHours(Integer canEditDynamicEvaluateInHours) {
        this.canEditDynamicEvaluateInHours = canEditDynamicEvaluateInHours;
    }

    public void setCanEditFmsEvaluateInHours(Integer canEditFmsEvaluateInHours) {
        this.canEditFmsEvaluateInHours = canEditFmsEvaluateInHours;
    }

    public void setCanEditPhysicalCheckInHours(Integer canEditPhysicalCheckInHours) {
        this.canEditPhysicalCheckInHours = canEditPhysicalCheckInHours;
    }

    public void setCanEditQuestionnaireInHours(Integer canEditQuestionnaireInHours) {
        this.canEditQuestionnaireInHours = canEditQuestionnaireInHours;
    }

    public void setCanEditSalesContractRecordInDays(Integer canEditSalesContractRecordInDays) {
        this.canEditSalesContractRecordInDays = canEditSalesContractRecordInDays;
    }

    public void setCanEditStaticEvaluateInHours(Integer canEditStaticEvaluateInHours) {
        this.canEditStaticEvaluateInHours = canEditStaticEvaluateInHours;
    }

    public void setCanEditTrainCourseInHours(Integer canEditTrainCourseInHours) {
        this.canEditTrainCourseInHours = canEditTrainCourseInHours;
    }

    public void setCancelReservationBeforeTheCourseStart(Integer cancelReservationBeforeTheCourseStart) {
        this.cancelReservationBeforeTheCourseStart = cancelReservationBeforeTheCourseStart;
    }

    public void setClubId(Long clubId) {
        this.clubId = clubId;
    }

    public void setCompleteTrainingPlanQuickly(Boolean completeTrainingPlanQuickly) {
        this.completeTrainingPlanQuickly = completeTrainingPlanQuickly;
    }

    public void setCourseSignMode(Integer courseSignMode) {
        this.courseSignMode = courseSignMode;
        // Keeps the legacy flag in step: hideCourseSign becomes true only when the mode maps to
        // NONE. After this call isLegacySignatureRequired is false, because a NONE mode always
        // comes with a true flag.
        this.hideCourseSign = CourseSignMode.valueOf(courseSignMode) == CourseSignMode.NONE;
    }

    public void setHideBcRepetition(Boolean hideBcRepetition) {
        this.hideBcRepetition = hideBcRepetition;
    }

    public void setHideCourseComment(Boolean hideCourseComment) {
        this.hideCourseComment = hideCourseComment;
    }

    public void setHideCourseReserve(Boolean hideCourseReserve) {
        this.hideCourseReserve = hideCourseReserve;
    }

    public void setHideCourseSign(Boolean hideCourseSign) {
        this.hideCourseSign = hideCourseSign;
        // A null argument leaves courseSignMode as it was, so the getters then follow the stored
        // mode, if any, instead of the flag.
        if (hideCourseSign != null) {
            // Example: setHideCourseSign(false) stores the SIGN value here, so a NONE mode stored
            // earlier no longer triggers the legacy case.
            this.courseSignMode = (hideCourseSign ? CourseSignMode.NONE : CourseSignMode.SIGN).value();
        }
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLimitCourseCount(Boolean limitCourseCount) {
        this.limitCourseCount = limitCourseCount;
    }

    public void setLimitCourseCountInDay(Integer limitCourseCountInDay) {
        this.limitCourseCountInDay = limitCourseCountInDay;
    }

    public void setLimitDueCourseCount(Boolean limitDueCourseCount) {
        this.limitDueCourseCount = limitDueCourseCount;
    }

    public void setLimitDueCourseCountInDay(Integer limitDueCourseCountInDay) {
        this.limitDueCourseCountInDay = limitDueCourseCountInDay;
    }

    public void setOssAKConfig(OssAKConfig ossAKConfig) {
        this.ossAKConfig = ossAKConfig;
    }

    public void setRequiredCompleteTrainPlanBefore(Boolean requiredCompleteTrainPlanBefore) {
        this.requiredCompleteTrainPlanBefore = requiredCompleteTrainPlanBefore;
    }

    public void setReservationNoticeInMinutes(Integer reservationNoticeInMinutes) {
        this.reservationNoticeInMinutes = reservationNoticeInMinutes;
    }

    public void setReservationNotifyEnabled(Boolean reservationNotifyEnabled) {
        this.reservationNotifyEnabled = reservationNotifyEnabled;
    }

    public void setSaasSyncStudioReserveStatus(Boolean saasSyncStudioReserveStatus) {
        this.saasSyncStudioReserveStatus = saasSyncStudioReserveStatus;
    }

    public void setSalesOnlinePayment(Boolean salesOnlinePayment) {
        this.salesOnlinePayment = salesOnlinePayment;
    }

    public void setScanSignIncludeTrialCourse(Boolean scanSignIncludeTrialCourse) {
        this.scanSignIncludeTrialCourse = scanSignIncludeTrialCourse;
    }

    public void setSharedCustomerResources(Boolean sharedCustomerResources) {
        this.sharedCustomerResources = sharedCustomerResources;
    }

    public void setStartTrainCourseBindReservation(boolean startTrainCourseBindReservation) {
        this.startTrainCourseBindReservation = startTrainCourseBindReservation;
    }

    /**
     * Android uses this to recreate instances; it hands the parcel to the protected constructor.
     */
    public static final Creator<ClubTraineeInfoEditSetting> CREATOR = new Creator<ClubTraineeInfoEditSetting>() {
        @Override
        public ClubTraineeInfoEditSetting createFromParcel(Parcel source) {
            return new ClubTraineeInfoEditSetting(source);
        }

        @Override
        public ClubTraineeInfoEditSetting[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new ClubTraineeInfoEditSetting[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before each value and allows null, which readValue returns
        // as null. This sequence is the wire format, and both readers depend on its order.
        dest.writeValue(this.id);
        dest.writeValue(this.clubId);
        dest.writeValue(this.canEditQuestionnaireInHours);
        dest.writeValue(this.canEditBodyCheckInHours);
        dest.writeValue(this.canEditStaticEvaluateInHours);
        dest.writeValue(this.canEditDynamicEvaluateInHours);
        dest.writeValue(this.canEditFmsEvaluateInHours);
        dest.writeValue(this.canEditPhysicalCheckInHours);
        dest.writeValue(this.canEditTrainCourseInHours);
        dest.writeValue(this.canEditBodyCheckRecordTimeInMonth);
        dest.writeValue(this.reservationNotifyEnabled);
        dest.writeValue(this.reservationNoticeInMinutes);
        dest.writeValue(this.autoPushTrainCourseRpt);
        dest.writeValue(this.saasSyncStudioReserveStatus);
        dest.writeValue(this.allowCellphoneLogin);
        dest.writeValue(this.allowShareActionToTeam);
        dest.writeValue(this.hideBcRepetition);
        dest.writeValue(this.hideCourseComment);
        dest.writeValue(this.hideCourseReserve);
        dest.writeValue(this.allowEditSalesContract);
        dest.writeValue(this.allowAddSalesContract);
        dest.writeValue(this.canEditSalesContractRecordInDays);
        dest.writeValue(this.salesOnlinePayment);
        // The raw field is written, not the resolved getter value, so the reader gets the same
        // pair and the getters resolve it the same way.
        dest.writeValue(this.hideCourseSign);
        // Primitive booleans go out as a 1 or 0 byte and are read back with readByte, not
        // readValue.
        dest.writeByte(this.allowTraineeRanking ? (byte) 1 : (byte) 0);
        dest.writeByte(this.startTrainCourseBindReservation ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowedAdjustCourseCount ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowAccessTrainPlan ? (byte) 1 : (byte) 0);
        dest.writeValue(this.limitDueCourseCount);
        dest.writeValue(this.limitDueCourseCountInDay);
        dest.writeValue(this.limitCourseCount);
        dest.writeValue(this.limitCourseCountInDay);
        dest.writeByte(this.allowedAdjustCourseValidTime ? (byte) 1 : (byte) 0);
        dest.writeValue(this.addTrainPlanNeedBindContract);
        dest.writeValue(this.requiredCompleteTrainPlanBefore);
        dest.writeValue(this.completeTrainingPlanQuickly);
        dest.writeValue(this.autoCompleteReservationAfterTrainingPlan);
        dest.writeValue(this.sharedCustomerResources);
        dest.writeValue(this.cancelReservationBeforeTheCourseStart);
        // Also the raw stored mode, which may be null; the reader sees no value from
        // getCourseSignMode.
        dest.writeValue(this.courseSignMode);
        dest.writeValue(this.scanSignIncludeTrialCourse);

        // A null config still writes two null strings, so the Baidu pair keeps its position in the
        // parcel.
        dest.writeString(ossAKConfig == null ? null : ossAKConfig.getAccessKey());
        dest.writeString(ossAKConfig == null ? null : ossAKConfig.getAccessKeySecret());

        // Written last. The reader's end-of-data checks let parcels that stop before this pair
        // still be read.
        dest.writeString(baiduBodyAnalysisConfig == null ? null : baiduBodyAnalysisConfig.getApiKey());
        dest.writeString(baiduBodyAnalysisConfig == null ? null : baiduBodyAnalysisConfig.getSecretKey());
    }

    /**
     * Must read fields in the same order and with the same types as writeToParcel and
     * readFromParcel, so any field change has to be made in all three places.
     */
    protected ClubTraineeInfoEditSetting(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.clubId = (Long) in.readValue(Long.class.getClassLoader());
        this.canEditQuestionnaireInHours = (Integer) in.readValue(Integer.class.getClassLoader());
        this.canEditBodyCheckInHours = (Integer) in.readValue(Integer.class.getClassLoader());
        this.canEditStaticEvaluateInHours = (Integer) in.readValue(Integer.class.getClassLoader());
        this.canEditDynamicEvaluateInHours = (Integer) in.readValue(Integer.class.getClassLoader());
        this.canEditFmsEvaluateInHours = (Integer) in.readValue(Integer.class.getClassLoader());
        this.canEditPhysicalCheckInHours = (Integer) in.readValue(Integer.class.getClassLoader());
        this.canEditTrainCourseInHours = (Integer) in.readValue(Integer.class.getClassLoader());
        this.canEditBodyCheckRecordTimeInMonth = (Integer) in.readValue(Integer.class.getClassLoader());
        this.reservationNotifyEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.reservationNoticeInMinutes = (Integer) in.readValue(Integer.class.getClassLoader());
        this.autoPushTrainCourseRpt = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.saasSyncStudioReserveStatus = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.allowCellphoneLogin = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.allowShareActionToTeam = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hideBcRepetition = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hideCourseComment = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hideCourseReserve = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.allowEditSalesContract = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.allowAddSalesContract = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.canEditSalesContractRecordInDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.salesOnlinePayment = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hideCourseSign = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.allowTraineeRanking = in.readByte() != 0;
        this.startTrainCourseBindReservation = in.readByte() != 0;
        this.allowedAdjustCourseCount = in.readByte() != 0;
        this.allowAccessTrainPlan = in.readByte() != 0;
        this.limitDueCourseCount = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.limitDueCourseCountInDay = (Integer) in.readValue(Integer.class.getClassLoader());
        this.limitCourseCount = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.limitCourseCountInDay = (Integer) in.readValue(Integer.class.getClassLoader());
        this.allowedAdjustCourseValidTime = in.readByte() != 0;
        this.addTrainPlanNeedBindContract = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.requiredCompleteTrainPlanBefore = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.completeTrainingPlanQuickly = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.autoCompleteReservationAfterTrainingPlan = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.sharedCustomerResources = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.cancelReservationBeforeTheCourseStart = (Integer) in.readValue(Integer.class.getClassLoader());
        this.courseSignMode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.scanSignIncludeTrialCourse = (Boolean) in.readValue(Boolean.class.getClassLoader());

        readOssAKConfig(in);
        readBaiduBodyAnalysisConfig(in);
    }

    @Override
    public int describeContents() {
        // Zero flags that the parcel carries no file descriptors; every field is a plain value or
        // a string.
        return 0;
    }
}
