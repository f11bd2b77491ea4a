/*
 * A data record for one training course session in a trainee's plan, holding ids, heart-rate
 * figures, intensity levels, confirmation images, timestamps and wellness notes. Many getters turn
 * an unset boxed value into a default (0, 45, 210, an empty string, the current time or the
 * not-executed status), so callers rarely need null checks. The record moves between Android
 * components as a Parcelable. The Parcel constructor, readFromParcel and writeToParcel must handle
 * the same fields in the same order, ending with heartRateCalculationType. getNewData builds a
 * partial copy through the getters, and clone makes a shallow field-by-field copy.
 */
package com.tortelin.trainer.assistant.domain.train;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tortelin.trainer.assistant.domain.RecordCreator;
import com.tortelin.trainer.assistant.enums.HeartRateCalculationType;
import com.tortelin.trainer.assistant.enums.trainplan.TrainPlanCourseStatus;
import com.tortelin.trainer.assistant.frame.utils.KJLoger;

/**
 * The creator and creatorId values come from RecordCreator. getNewData copies them through its
 * setters, but the parcel methods here only handle fields declared in this class.
 */
public class TrainPlanCourse extends RecordCreator implements Parcelable, Cloneable {
    /**
     * Nullable primary key, set by the one-argument constructor and always first in the parcel
     * stream.
     */
    private Long id;

    /**
     * 名字
     */
    private String name;

    /**
     * 学员id
     */
    private Long traineeId;

    /**
     * 教练Id
     */
    private Long trainerId;

    /**
     * 教练姓名
     */
    private String trainerName;

    /**
     * Carried through the parcel with the other ids, but getNewData does not copy it.
     */
    private Long createTrainerId;

    private Long clubId;

    /**
     * 课程训练安排ID
     */
    private Long trainPlanId;

    /**
     * 最大心率
     */
    private Integer maxHeartRate;

    /**
     * 最小心率
     */
    private Integer minHeartRate;

    /**
     * 年龄（岁）对应最大心率
     */
    private Integer maxAgeHeartRate;

    /**
     * 平均心率
     */
    private Integer aveHeartRate;

    /**
     * 极限训练时间
     */
    private Integer hiit;

    /**
     * 时长
     */
    private Integer duration;

    /**
     * 实际花费时间
     */
    private Integer acutalCostTime;
    /**
     * 实际花费时间
     */
    private Integer actualCostTime;

    /**
     * 静息心率
     */
    private Integer staticHeartRate;

    /**
     * 学员心情
     */
    private Integer traineeMood;

    /**
     * 等级
     */
    private Integer level;

    /**
     * 训练总结
     */
    private String summary;

    /**
     * 课程状态
     */
    private Integer status;

    /**
     * 是否线下私教课
     */
    private Integer remoteCourseStatus;

    /**
     * 运动极限强度对应的数值
     */
    private Integer limitStatus;

    /**
     * 乳酸阈跑内耐训练对应的强度
     */
    private Integer lactateStatus;

    /**
     * 乳酸阈跑爆发力训练对应的强度
     */
    private Integer promoteStatus;

    /**
     * 极限间歇训练的强度
     */
    private Integer hiitStatus;

    /**
     * Like the other intensity fields, its getter reports 0 while it is unset.
     */
    private Integer warmStatus;

    /**
     * 激活状态
     */
    private Integer arderStatus;

    /**
     * 心率截图
     */
    private String heartRateImg;

    /**
     * 签名截图
     */
    private String traineeSignImg;

    /**
     * 学员确认方式
     */
    private Integer traineeConfirmMode;

    /**
     * 开始时间
     */
    private Long startTime;

    /**
     * 完成时间
     */
    private Long completeTime;

    /**
     * 签名时间
     */
    private Long signTime;

    /**
     * 总结时间
     */
    private Long summaryTime;

    /**
     * 实际心率
     */
    private String actualHeartRate;

    /**
     * 是否试课
     */
    private boolean isTrial;

    /**
     * 课程类型 课程属性表 ID
     */
    private Long courseId;

    /**
     * 课程类型名称
     */
    private String courseName;

    /**
     * 体重
     */
    private Double weight;

    /**
     * 睡眠时间
     */
    private Double sleepTime;

    /**
     * 食欲
     */
    private String appetite;

    /**
     * 精神状态
     */
    private String vitality;

    /**
     * 办公室留言
     */
    private String comment;

    /**
     * 备注
     */
    private String note;

    /**
     * 私教的备注，评价时的备注
     */
    private String remarks;

    /**
     * 课程占课时的个数
     */
    private float num;

    /**
     * 课程代表的颜色
     */
    private int color;

    /**
     * Package-private UI selection flag. It is parcelled as a byte but getNewData does not copy
     * it.
     */
    boolean selected;

    /**
     * 战胜体重
     */
    private Double conquestWeight;

    /**
     * 破纪录次数
     */
    private Integer personalRecordCount;



    /**
     * Builds a record that carries only its key, with every other field null or zero.
     * heartRateCalculationType still gets its field-initializer default.
     */
    public TrainPlanCourse(Long id) {
        this.id = id;
    }

    /**
     * No-arg constructor used by getNewData. Only the heartRateCalculationType initializer gives a
     * field a non-null, non-zero value.
     */
    public TrainPlanCourse() {
    }

    /**
     * Builds a new record by calling each setter with the matching getter's value. Because the
     * getters apply defaults, the copy holds concrete values where the source held null. For
     * example, a null duration becomes 45, a null status becomes UNEXECUTE's value and a null name
     * becomes "". Reading getStartTime also writes the current time back into the source when its
     * start time is null or in the future. createTrainerId, maxAgeHeartRate, completeTime,
     * signTime, isTrial, num, color and selected are left at constructor defaults. A null entity
     * throws NullPointerException at the first getter call.
     */
    public static TrainPlanCourse getNewData(TrainPlanCourse entity) {
        TrainPlanCourse mNewData = new TrainPlanCourse();
        mNewData.setId(entity.getId());
        mNewData.setName(entity.getName());
        mNewData.setTraineeId(entity.getTraineeId());
        mNewData.setTrainerId(entity.getTrainerId());
        mNewData.setClubId(entity.getClubId());
        mNewData.setTrainPlanId(entity.getTrainPlanId());
        mNewData.setMaxHeartRate(entity.getMaxHeartRate());
        mNewData.setMinHeartRate(entity.getMinHeartRate());
        mNewData.setAveHeartRate(entity.getAveHeartRate());
        mNewData.setHiit(entity.getHiit());
        mNewData.setDuration(entity.getDuration());
        mNewData.setAcutalCostTime(entity.getAcutalCostTime());
        mNewData.setActualCostTime(entity.getActualCostTime());
        mNewData.setStaticHeartRate(entity.getStaticHeartRate());
        mNewData.setTraineeMood(entity.getTraineeMood());
        mNewData.setLevel(entity.getLevel());
        mNewData.setSummary(entity.getSummary());
        mNewData.setStatus(entity.getStatus());
        mNewData.setLimitStatus(entity.getLimitStatus());
        mNewData.setLactateStatus(entity.getLactateStatus());
        mNewData.setPromoteStatus(entity.getPromoteStatus());
        mNewData.setHiitStatus(entity.getHiitStatus());
        mNewData.setWarmStatus(entity.getWarmStatus());
        mNewData.setArderStatus(entity.getArderStatus());
        mNewData.setHeartRateImg(entity.getHeartRateImg());
        mNewData.setTraineeSignImg(entity.getTraineeSignImg());
        mNewData.setTraineeConfirmMode(entity.getTraineeConfirmMode());
        mNewData.setStartTime(entity.getStartTime());
        mNewData.setSummaryTime(entity.getSummaryTime());
        mNewData.setActualHeartRate(entity.getActualHeartRate());
        mNewData.setCreator(entity.getCreator());
        mNewData.setCreatorId(entity.getCreatorId());
        mNewData.setHeartRateCalculationType(entity.getHeartRateCalculationType());
        mNewData.setCourseId(entity.getCourseId());
        mNewData.setWeight(entity.getWeight());
        mNewData.setSleepTime(entity.getSleepTime());
        mNewData.setAppetite(entity.getAppetite());
        mNewData.setVitality(entity.getVitality());
        mNewData.setCourseName(entity.getCourseName());
        mNewData.setComment(entity.getComment());
        mNewData.setRemoteCourseStatus(entity.getRemoteCourseStatus());
        mNewData.setNote(entity.getNote());
        mNewData.setTrainerName(entity.getTrainerName());
        mNewData.setRemarks(entity.getRemarks());
        mNewData.setConquestWeight(entity.getConquestWeight());
        mNewData.setPersonalRecordCount(entity.getPersonalRecordCount());
        return mNewData;
    }


    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The null check happens on read only. The setter stores null as given, and the parcel carries
     * null.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getTraineeId() {
        return this.traineeId;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public Long getTrainerId() {
        return this.trainerId;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    /**
     * Same read-side null-to-empty rule as getName.
     */
    public String getTrainerName() {
        return trainerName == null ? "" : trainerName;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public Long getCreateTrainerId() {
        return this.createTrainerId;
    }

    public void setCreateTrainerId(Long createTrainerId) {
        this.createTrainerId = createTrainerId;
    }

    public Long getClubId() {
        return this.clubId;
    }

    public void setClubId(Long clubId) {
        this.clubId = clubId;
    }

    public Long getTrainPlanId() {
        return this.trainPlanId;
    }

    public void setTrainPlanId(Long trainPlanId) {
        this.trainPlanId = trainPlanId;
    }

    /**
     * An unset value reads as 0, which callers cannot tell apart from a real reading of 0.
     */
    public Integer getMaxHeartRate() {
        return maxHeartRate == null ? 0 : maxHeartRate;
    }

    public void setMaxHeartRate(Integer maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public Integer getMinHeartRate() {
        return minHeartRate == null ? 0 : minHeartRate;
    }

    public void setMinHeartRate(Integer minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    /**
     * Unlike the other heart-rate getters, an unset value falls back to 210 rather than 0.
     */
    public Integer getMaxAgeHeartRate() {
        return maxAgeHeartRate == null ? 210 : maxAgeHeartRate;
    }

    public void setMaxAgeHeartRate(Integer maxAgeHeartRate) {
        this.maxAgeHeartRate = maxAgeHeartRate;
    }

    public Integer getAveHeartRate() {
        return aveHeartRate == null ? 0 : aveHeartRate;
    }

    public void setAveHeartRate(Integer aveHeartRate) {
        this.aveHeartRate = aveHeartRate;
    }

    public Integer getHiit() {
        return hiit == null ? 0 : hiit;
    }

    public void setHiit(Integer hiit) {
        this.hiit = hiit;
    }

    /**
     * An unset duration reads as 45. getNewData then stores that 45 in the copy as a real value.
     */
    public Integer getDuration() {
        return duration == null ? 45 : duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    /**
     * No default is applied, so this may return null. Unboxing the result into an int would throw
     * NullPointerException. This field and actualCostTime are stored, parcelled and copied
     * independently.
     */
    public Integer getAcutalCostTime() {
        return acutalCostTime;
    }

    public void setAcutalCostTime(Integer acutalCostTime) {
        this.acutalCostTime = acutalCostTime;
    }

    /**
     * Also may return null. Setting one of the two cost-time fields leaves the other unchanged.
     */
    public Integer getActualCostTime() {
        return actualCostTime;
    }

    public void setActualCostTime(Integer actualCostTime) {
        this.actualCostTime = actualCostTime;
    }


    public Integer getStaticHeartRate() {
        return staticHeartRate == null ? 0 : staticHeartRate;
    }

    public void setStaticHeartRate(Integer staticHeartRate) {
        this.staticHeartRate = staticHeartRate;
    }

    /**
     * Returns null when unset, as do getLevel and getSummary.
     */
    public Integer getTraineeMood() {
        return traineeMood;
    }

    public void setTraineeMood(Integer traineeMood) {
        this.traineeMood = traineeMood;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * A missing status reads as the enum's not-executed value, so an unsaved record looks
     * unexecuted.
     */
    public Integer getStatus() {
        return status == null ? TrainPlanCourseStatus.UNEXECUTE.value() : status;
    }

    public void setStatus(Integer status) {
        // Logs every incoming value, including null, before storing it unchanged.
        KJLoger.debug("status :" + status);
        this.status = status;
    }

    /**
     * No default here, so the flag may come back null.
     */
    public Integer getRemoteCourseStatus() {
        return remoteCourseStatus;
    }

    public void setRemoteCourseStatus(Integer remoteCourseStatus) {
        this.remoteCourseStatus = remoteCourseStatus;
    }

    /**
     * The six intensity getters from here to getArderStatus all map null to 0.
     */
    public Integer getLimitStatus() {
        return limitStatus == null ? 0 : limitStatus;
    }

    public void setLimitStatus(Integer limitStatus) {
        this.limitStatus = limitStatus;
    }

    public Integer getLactateStatus() {
        return lactateStatus == null ? 0 : lactateStatus;
    }

    public void setLactateStatus(Integer lactateStatus) {
        this.lactateStatus = lactateStatus;
    }

    public Integer getPromoteStatus() {
        return promoteStatus == null ? 0 : promoteStatus;
    }

    public void setPromoteStatus(Integer promoteStatus) {
        this.promoteStatus = promoteStatus;
    }

    public Integer getHiitStatus() {
        return hiitStatus == null ? 0 : hiitStatus;
    }

    public void setHiitStatus(Integer hiitStatus) {
        this.hiitStatus = hiitStatus;
    }

    public Integer getWarmStatus() {
        return warmStatus == null ? 0 : warmStatus;
    }

    public void setWarmStatus(Integer warmStatus) {
        this.warmStatus = warmStatus;
    }

    public Integer getArderStatus() {
        return arderStatus == null ? 0 : arderStatus;
    }

    public void setArderStatus(Integer arderStatus) {
        this.arderStatus = arderStatus;
    }

    public String getHeartRateImg() {
        return heartRateImg;
    }

    public void setHeartRateImg(String heartRateImg) {
        this.heartRateImg = heartRateImg;
    }

    public String getTraineeSignImg() {
        return traineeSignImg;
    }

    public void setTraineeSignImg(String traineeSignImg) {
        this.traineeSignImg = traineeSignImg;
    }

    public Integer getTraineeConfirmMode() {
        return traineeConfirmMode;
    }

    public void setTraineeConfirmMode(Integer traineeConfirmMode) {
        this.traineeConfirmMode = traineeConfirmMode;
    }


    /**
     * Because the replacement is stored in the field, later calls return the same instant instead
     * of a fresh one. For example, with startTime at now + 60000, the first call stores now, and a
     * call a minute later still returns that earlier value. A parcel written after any call
     * carries the replaced value.
     */
    public Long getStartTime() {
        // A missing or future start time is replaced by the current time
        if (startTime == null || startTime > System.currentTimeMillis()) {
            startTime = System.currentTimeMillis();
        }
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    /**
     * Unlike getStartTime, nothing is stored here, so two calls on an unset record return two
     * different current times.
     */
    public Long getCompleteTime() {
        return completeTime == null ? System.currentTimeMillis() : completeTime;
    }

    public void setCompleteTime(Long completeTime) {
        this.completeTime = completeTime;
    }

    public Long getSignTime() {
        return signTime;
    }

    public void setSignTime(Long signTime) {
        this.signTime = signTime;
    }

    public Long getSummaryTime() {
        return summaryTime;
    }

    public void setSummaryTime(Long summaryTime) {
        this.summaryTime = summaryTime;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so null becomes "" and a non-empty string
     * passes through.
     */
    public String getActualHeartRate() {
        return TextUtils.isEmpty(actualHeartRate) ? "" : actualHeartRate;
    }

    public void setActualHeartRate(String actualHeartRate) {
        this.actualHeartRate = actualHeartRate;
    }

    /**
     * The getter takes the field's name, and the setter is named setTrial.
     */
    public boolean isTrial() {
        return isTrial;
    }

    public void setTrial(boolean trial) {
        isTrial = trial;
    }

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public Double getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(Double sleepTime) {
        this.sleepTime = sleepTime;
    }

    public String getAppetite() {
        return appetite;
    }

    public void setAppetite(String appetite) {
        this.appetite = appetite;
    }

    public String getVitality() {
        return vitality;
    }

    public void setVitality(String vitality) {
        this.vitality = vitality;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getNote() {
        return note == null ? "" : note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getRemarks() {
        return remarks == null ? "" : remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * A float, so a course can count as a fraction of a lesson unit.
     */
    public float getNum() {
        return num;
    }

    public void setNum(float num) {
        this.num = num;
    }

    /**
     * An int colour value, set by the three-argument constructor and parcelled with writeInt.
     */
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Boxed Double read back as 0.0 when unset. A stored null is still parcelled as null.
     */
    public Double getConquestWeight() {
        return conquestWeight == null ? 0.0 : conquestWeight;
    }

    public void setConquestWeight(Double conquestWeight) {
        this.conquestWeight = conquestWeight;
    }

    /**
     * An unset count reads as 0.
     */
    public Integer getPersonalRecordCount() {
        return personalRecordCount == null ? 0 : personalRecordCount;
    }

    public void setPersonalRecordCount(Integer personalRecordCount) {
        this.personalRecordCount = personalRecordCount;
    }

    /**
     * Rebuilds a record from the stream written by writeToParcel, reading each field in exactly
     * the written order. Any reorder, insertion or removal must be mirrored in writeToParcel and
     * readFromParcel, or every later field receives another field's bytes. Boxed fields use
     * readValue so a written null returns as null.
     */
    protected TrainPlanCourse(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        traineeId = (Long) in.readValue(Long.class.getClassLoader());
        trainerId = (Long) in.readValue(Long.class.getClassLoader());
        trainerName = in.readString();
        createTrainerId = (Long) in.readValue(Long.class.getClassLoader());
        clubId = (Long) in.readValue(Long.class.getClassLoader());
        trainPlanId = (Long) in.readValue(Long.class.getClassLoader());
        maxHeartRate = (Integer) in.readValue(Integer.class.getClassLoader());
        minHeartRate = (Integer) in.readValue(Integer.class.getClassLoader());
        maxAgeHeartRate = (Integer) in.readValue(Integer.class.getClassLoader());
        aveHeartRate = (Integer) in.readValue(Integer.class.getClassLoader());
        hiit = (Integer) in.readValue(Integer.class.getClassLoader());
        duration = (Integer) in.readValue(Integer.class.getClassLoader());
        acutalCostTime = (Integer) in.readValue(Integer.class.getClassLoader());
        actualCostTime = (Integer) in.readValue(Integer.class.getClassLoader());
        staticHeartRate = (Integer) in.readValue(Integer.class.getClassLoader());
        traineeMood = (Integer) in.readValue(Integer.class.getClassLoader());
        level = (Integer) in.readValue(Integer.class.getClassLoader());
        summary = in.readString();
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        remoteCourseStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        limitStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        lactateStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        promoteStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        hiitStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        warmStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        arderStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        heartRateImg = in.readString();
        traineeSignImg = in.readString();
        traineeConfirmMode = (Integer) in.readValue(Integer.class.getClassLoader());
        startTime = (Long) in.readValue(Long.class.getClassLoader());
        completeTime = (Long) in.readValue(Long.class.getClassLoader());
        signTime = (Long) in.readValue(Long.class.getClassLoader());
        summaryTime = (Long) in.readValue(Long.class.getClassLoader());
        actualHeartRate = in.readString();
        // The boolean travels as one byte, with 0 meaning false and anything else true.
        isTrial = in.readByte() != 0;
        courseId = (Long) in.readValue(Long.class.getClassLoader());
        courseName = in.readString();
        weight = (Double) in.readValue(Double.class.getClassLoader());
        sleepTime = (Double) in.readValue(Double.class.getClassLoader());
        appetite = in.readString();
        vitality = in.readString();
        comment = in.readString();
        note = in.readString();
        remarks = in.readString();
        // Primitive fields use typed reads, so no null marker exists for num, color or the two
        // booleans.
        num = in.readFloat();
        color = in.readInt();
        selected = in.readByte() != 0;
        conquestWeight = (Double) in.readValue(Double.class.getClassLoader());
        personalRecordCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // Field initializers run before this constructor body, so the parcelled value replaces the
        // RESERVED_HEART_RATE default.
        heartRateCalculationType = in.readInt();
    }

    /**
     * Builds a lightweight entry that carries only a course type's name, id and display colour.
     * Every other field is left unset, so the getters return their defaults.
     */
    public TrainPlanCourse(String courseName, Long courseId, int color) {
        this.courseName = courseName;
        this.courseId = courseId;
        this.color = color;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the raw fields, not the getter results, so null values stay null across the parcel.
     * The exception is startTime, which reflects any replacement an earlier getStartTime call
     * stored. Boxed values go through writeValue, which records a type tag and can represent null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeValue(traineeId);
        dest.writeValue(trainerId);
        dest.writeString(trainerName);
        dest.writeValue(createTrainerId);
        dest.writeValue(clubId);
        dest.writeValue(trainPlanId);
        dest.writeValue(maxHeartRate);
        dest.writeValue(minHeartRate);
        dest.writeValue(maxAgeHeartRate);
        dest.writeValue(aveHeartRate);
        dest.writeValue(hiit);
        dest.writeValue(duration);
        dest.writeValue(acutalCostTime);
        dest.writeValue(actualCostTime);
        dest.writeValue(staticHeartRate);
        dest.writeValue(traineeMood);
        dest.writeValue(level);
        dest.writeString(summary);
        dest.writeValue(status);
        dest.writeValue(remoteCourseStatus);
        dest.writeValue(limitStatus);
        dest.writeValue(lactateStatus);
        dest.writeValue(promoteStatus);
        dest.writeValue(hiitStatus);
        dest.writeValue(warmStatus);
        dest.writeValue(arderStatus);
        dest.writeString(heartRateImg);
        dest.writeString(traineeSignImg);
        dest.writeValue(traineeConfirmMode);
        dest.writeValue(startTime);
        dest.writeValue(completeTime);
        dest.writeValue(signTime);
        dest.writeValue(summaryTime);
        dest.writeString(actualHeartRate);
        // Encoded as 1 or 0 to match the readByte comparison on the reading side.
        dest.writeByte((byte) (isTrial ? 1 : 0));
        dest.writeValue(courseId);
        dest.writeString(courseName);
        dest.writeValue(weight);
        dest.writeValue(sleepTime);
        dest.writeString(appetite);
        dest.writeString(vitality);
        dest.writeString(comment);
        dest.writeString(note);
        dest.writeString(remarks);
        dest.writeFloat(num);
        dest.writeInt(color);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeValue(conquestWeight);
        dest.writeValue(personalRecordCount);
        // Must stay the final write because both readers take it last.
        dest.writeInt(heartRateCalculationType);
    }

    /**
     * Repopulates an existing instance from a parcel in the same order as the Parcel constructor.
     * Every field is overwritten, including those with no value in the stream's earlier fields.
     * The two readers must be kept identical.
     */
    public void readFromParcel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        traineeId = (Long) in.readValue(Long.class.getClassLoader());
        trainerId = (Long) in.readValue(Long.class.getClassLoader());
        trainerName = in.readString();
        createTrainerId = (Long) in.readValue(Long.class.getClassLoader());
        clubId = (Long) in.readValue(Long.class.getClassLoader());
        trainPlanId = (Long) in.readValue(Long.class.getClassLoader());
        maxHeartRate = (Integer) in.readValue(Integer.class.getClassLoader());
        minHeartRate = (Integer) in.readValue(Integer.class.getClassLoader());
        maxAgeHeartRate = (Integer) in.readValue(Integer.class.getClassLoader());
        aveHeartRate = (Integer) in.readValue(Integer.class.getClassLoader());
        hiit = (Integer) in.readValue(Integer.class.getClassLoader());
        duration = (Integer) in.readValue(Integer.class.getClassLoader());
        acutalCostTime = (Integer) in.readValue(Integer.class.getClassLoader());
        actualCostTime = (Integer) in.readValue(Integer.class.getClassLoader());
        staticHeartRate = (Integer) in.readValue(Integer.class.getClassLoader());
        traineeMood = (Integer) in.readValue(Integer.class.getClassLoader());
        level = (Integer) in.readValue(Integer.class.getClassLoader());
        summary = in.readString();
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        remoteCourseStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        limitStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        lactateStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        promoteStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        hiitStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        warmStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        arderStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        heartRateImg = in.readString();
        traineeSignImg = in.readString();
        traineeConfirmMode = (Integer) in.readValue(Integer.class.getClassLoader());
        startTime = (Long) in.readValue(Long.class.getClassLoader());
        completeTime = (Long) in.readValue(Long.class.getClassLoader());
        signTime = (Long) in.readValue(Long.class.getClassLoader());
        summaryTime = (Long) in.readValue(Long.class.getClassLoader());
        actualHeartRate = in.readString();
        isTrial = in.readByte() != 0;
        courseId = (Long) in.readValue(Long.class.getClassLoader());
        courseName = in.readString();
        weight = (Double) in.readValue(Double.class.getClassLoader());
        sleepTime = (Double) in.readValue(Double.class.getClassLoader());
        appetite = in.readString();
        vitality = in.readString();
        comment = in.readString();
        note = in.readString();
        remarks = in.readString();
        num = in.readFloat();
        color = in.readInt();
        selected = in.readByte() != 0;
        conquestWeight = (Double) in.readValue(Double.class.getClassLoader());
        personalRecordCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // Read last, matching the final write in writeToParcel.
        heartRateCalculationType = in.readInt();
    }

    /**
     * Delegates to the superclass clone for a shallow copy. Every field declared here is a
     * primitive, String or boxed number, so the copy holds no mutable objects from this class that
     * it shares with the original.
     */
    @Override
    public TrainPlanCourse clone() throws CloneNotSupportedException {
        return (TrainPlanCourse) super.clone();
    }

    /**
     * Android requires this static field to rebuild instances. createFromParcel hands the stream
     * to the protected constructor.
     */
    public static final Creator<TrainPlanCourse> CREATOR = new Creator<TrainPlanCourse>() {
        @Override
        public TrainPlanCourse createFromParcel(Parcel in) {
            return new TrainPlanCourse(in);
        }

        @Override
        public TrainPlanCourse[] newArray(int size) {
            return new TrainPlanCourse[size];
        }
    };

    /**
     * Declared after CREATOR but still initialized on construction. Records built by either public
     * constructor start with the RESERVED_HEART_RATE value until a setter or parcel read replaces
     * it.
     */
    private int heartRateCalculationType = HeartRateCalculationType.RESERVED_HEART_RATE.value();

    public int getHeartRateCalculationType() {
        return heartRateCalculationType;
    }

    /**
     * Stored as a plain int with no range check, so any value the HeartRateCalculationType enum
     * does not define is kept as given.
     */
    public void setHeartRateCalculationType(int heartRateCalculationType) {
        this.heartRateCalculationType = heartRateCalculationType;
    }
}
