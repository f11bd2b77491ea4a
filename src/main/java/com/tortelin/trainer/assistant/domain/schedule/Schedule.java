/*
 * Models one scheduled session as a mutable Parcelable: trainer, trainee, course, training plan,
 * start and end time, weekly repeat, completion status, SaaS reservation, substitute and group
 * trainee list. Several getters do more than return a field: some supply defaults for null (count,
 * status, type, trainer id, remark, centre name), while others derive a value and write it back
 * into the field (duration, end timestamp, event name, trainee list, plan course id). Because
 * writeToParcel writes the raw fields, only the write-back results travel through a Parcel, and
 * only if the getter ran first. writeToParcel, the Parcel constructor and readFromParcel share one
 * fixed field order that must stay identical in all three.
 */
package com.tortelin.trainer.assistant.domain.schedule;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tortelin.trainer.assistant.domain.train.GroupTraineeLight;
import com.tortelin.trainer.assistant.enums.ReserveEventType;
import com.tortelin.trainer.assistant.enums.ReserveStatus;
import com.tortelin.trainer.assistant.enums.ScheduleCourseType;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class Schedule implements Parcelable {
	private Long id;
	private Long trainerId;
	private Long traineeId;
	private String traineePic;
	private String traineeName;
	private Long courseId; // 课程Id
	private Long trainPlanId;
	private String courseName; // 课程名
	private String courseInstance;
	private String trainPlanName;
	private Integer type; //课程类型
	private Integer startDate; //日期
	/**
	 * getDuration parses the decimal text of this value with the pattern "HHmm", so it holds hours
	 * and minutes as digits, for example 1430 for 14:30.
	 */
	private Integer startTime;
	/**
	 * Comma-separated weekday numbers 1 to 7, as parsed by getRepeatStr.
	 */
	private String repeat;
	private Integer times;
	private String remark;
	private String trainingRemark;
	/**
	 * Primitive, so 0 when unset; for OTHER-type schedules getDuration overwrites it each time it
	 * is called.
	 */
	private int duration;        // 课程时长
	private String phone;
	private Integer status;        // 完成状态
	private Integer completeCount;   // 已完成课程数量
	private Integer courseCount;     // 排课总数
	private String unfinishReason; // 未完成原因
	private Long saasReservationId;        // SaaS 预约id
	private boolean requireConfirmCourseStart = false; //是否需要 开课确认
	private Long confirmStartTs;        //开课确认时间
	private Long trainPlanCourseId;     //训练方案课中id
	private String planCourseName;      //训练方案课程名
	private Integer planCourseStatus;   //训练方案课程状态
	private boolean isTrial;
	/**
	 * Cache for the parsed endTimeStr; getEndTs fills it only while it is null.
	 */
	private Long endTs;				// 结束时间
	private String endRepeatTimeStr; // 重复结束时间
	private Integer eventType;
	private String eventName;
	private String endTimeStr; //格式为"yyyy-MM-dd HH:mm"的结束时间
	private Integer orderIndex;
	private int marginLeft;
	private String trainerName;
	/**
	 * These four fields have no private modifier, so classes in this package can read and write
	 * them without the getters and their defaults.
	 */
	boolean isTimeOverlap = false;
	ScheduleSubstitute substitute;
	boolean isSubstitute;
	/**
	 * May stay null until getCourseTrainees creates a list; a null list is written and read back
	 * as null through the Parcel.
	 */
	List<GroupTraineeLight> courseTrainees; //多人课的学员名单
	private String saasCenterName;
	private Long saasCenterId;


	/**
	 * Leaves every boxed field null, numbers 0 and flags false; the defaulting getters cover the
	 * null cases.
	 */
	public Schedule() {

	}

	public Integer getCompleteCount() {
		return completeCount;
	}

	public Long getConfirmStartTs() {
		return confirmStartTs;
	}

	/**
	 * Returns 0 for null without changing the field, so writeToParcel still writes null.
	 */
	public Integer getCourseCount() {
		return this.courseCount == null ? 0 : this.courseCount;
	}

	public Long getCourseId() {
		return courseId;
	}

	public String getCourseInstance() {
		return courseInstance;
	}

	public String getCourseName() {
		return courseName;
	}

	/**
	 * Creates and stores an empty list on first call, so later calls return the same instance and
	 * changes to it stay on this Schedule.
	 */
	public List<GroupTraineeLight> getCourseTrainees() {
		if (courseTrainees == null) {
			courseTrainees = new ArrayList<>();
		}
		return courseTrainees;
	}

	/**
	 * getType() maps a null type to PERSONAL_COURSE, so only an explicit OTHER type triggers the
	 * recompute.
	 */
	public int getDuration() {
		if (getType() == ScheduleCourseType.OTHER.value()) {
			// Example: startTime 1430 becomes "1430", an endTimeStr whose time part is 15:30 is
			// reformatted to "1530", and both go to DateUtils.getDuration with pattern "HHmm"; the
			// result replaces the stored duration.
			duration = DateUtils.getDuration(startTime + "", DateUtils.str2Str(endTimeStr, "yyyy-MM-dd HH:mm", "HHmm"), "HHmm");
		}
		return duration;
	}

	public String getEndRepeatTimeStr() {
		return endRepeatTimeStr;
	}

	public String getEndTimeStr() {
		return endTimeStr;
	}

	public Long getEndTs() {
		// Parses only once: after endTs is set, a later setEndTimeStr does not refresh it unless
		// setEndTs(null) clears the cache.
		if (endTs == null && !TextUtils.isEmpty(endTimeStr)) {
			endTs = DateUtils.str2Timestamp(endTimeStr, "yyyy-MM-dd HH:mm");
		}
		return endTs;
	}

	public String getEventName() {
		// Null and empty names both fall back to the event type's label, which is stored so it is
		// also written to the Parcel.
		if (eventName == null || eventName.length() == 0){
			if (eventType != null){
				eventName = ReserveEventType.valueOf(eventType).toString();
			}
		}
		return eventName;
	}

	public Integer getEventType() {
		return eventType;
	}

	public Long getId() {
		return id;
	}

	public int getMarginLeft() {
		return marginLeft;
	}

	public Integer getOrderIndex() {
		return orderIndex;
	}

	public String getPhone() {
		return phone;
	}

	public String getPlanCourseName() {
		return planCourseName;
	}

	public Integer getPlanCourseStatus() {
		return planCourseStatus;
	}

	public String getRemark() {
		return remark;
	}

	public String getRepeat() {
		return repeat;
	}

	/**
	 * Splits repeat on commas and maps each number to a weekday label joined by "、"; for example
	 * "1,3,5" gives "周一、周三、周五". A null repeat throws NullPointerException at split, and an empty
	 * item or one with spaces, as in "1, 2", throws NumberFormatException from parseInt.
	 */
	public String getRepeatStr(){
		String[] weeks = getRepeat().split(",");
		StringBuilder res =new StringBuilder();
		for (int i = 0; i < weeks.length; i++) {
			if (Integer.parseInt(weeks[i]) == 1) {
				res.append("周一");
			} else if (Integer.parseInt(weeks[i]) == 2) {
				res.append("周二");
			} else if (Integer.parseInt(weeks[i]) == 3) {
				res.append("周三");
			} else if (Integer.parseInt(weeks[i]) == 4) {
				res.append("周四");
			} else if (Integer.parseInt(weeks[i]) == 5) {
				res.append("周五");
			} else if (Integer.parseInt(weeks[i]) == 6) {
				res.append("周六");
			} else if (Integer.parseInt(weeks[i]) == 7) {
				res.append("周日");
			}
			// The separator is added after every item but the last even when that item matched no
			// label, so "1,8" gives "周一、".
			if (i < weeks.length - 1) {
				res.append("、");
			}
		}
		return res.toString();
	}

	public Long getSaasCenterId() {
		return saasCenterId;
	}

	public String getSaasCenterName() {
		// Shows "--" for both null and empty names.
		return TextUtils.isEmpty(saasCenterName)?"--":saasCenterName;
	}

	public Long getSaasReservationId() {
		return saasReservationId;
	}

	/**
	 * Null or empty names come back unchanged; longer names are cut to their first four chars,
	 * counted in UTF-16 units, so a six-char name keeps four.
	 */
	public String getShortTraineeName(){
        if(TextUtils.isEmpty(traineeName)){
            return traineeName;
        }else{
            if(traineeName.length()>4){
                return traineeName.substring(0,4);
            }else{
                return traineeName;
            }
        }
    }

	public Integer getStartDate() {
		return startDate;
	}

	public Integer getStartTime() {
		return startTime;
	}

	public Integer getStatus() {
		// Defaults to the UNFINISHED value for display only; the field stays null.
		return status == null ? ReserveStatus.UNFINISHED.value() : status;
	}

	public ScheduleSubstitute getSubstitute() {
		return substitute;
	}

	public Integer getTimes() {
		return times;
	}

	public Long getTrainPlanCourseId() {
		// An id of 0 is treated as no id: the field is cleared to null for good, so a later
		// writeToParcel writes null. The null check comes first because comparing with 0 unboxes.
		if (trainPlanCourseId != null && trainPlanCourseId == 0) {
			trainPlanCourseId = null;
		}
		return trainPlanCourseId;
	}

	public Long getTrainPlanId() {
		return trainPlanId;
	}

	public String getTrainPlanName() {
		return trainPlanName;
	}

	public Long getTraineeId() {
		return traineeId;
	}

	public String getTraineeName() {
		return traineeName;
	}

	public String getTraineePic() {
		return traineePic;
	}

	public Long getTrainerId() {
		// The int 0 and the Long unify to long, so a null id comes back as 0L.
		return trainerId == null ? 0 : trainerId;
	}

	public String getTrainerName() {
		return trainerName;
	}

	public String getTrainingRemark() {
		return trainingRemark == null ? "" : trainingRemark;
	}

	public Integer getType() {
		// This default also decides getDuration's branch.
		return type == null ? ScheduleCourseType.PERSONAL_COURSE.value() : type;
	}

	public String getUnfinishReason() {
		return unfinishReason;
	}

	public boolean isRequireConfirmCourseStart() {
		return requireConfirmCourseStart;
	}

	public boolean isSubstitute() {
		return isSubstitute;
	}

	public boolean isTimeOverlap() {
		return isTimeOverlap;
	}

	public boolean isTrial() {
		return isTrial;
	}

	/**
	 * Refills every field of an existing instance in the same order as the Parcel constructor; a
	 * change in field order or kind must be made here, there and in writeToParcel together, or
	 * every later field is read from the wrong place.
	 */
	public void readFromParcel(Parcel in) {
		this.id = (Long) in.readValue(Long.class.getClassLoader());
		this.trainerId = (Long) in.readValue(Long.class.getClassLoader());
		this.traineeId = (Long) in.readValue(Long.class.getClassLoader());
		this.traineePic = in.readString();
		this.traineeName = in.readString();
		this.courseId = (Long) in.readValue(Long.class.getClassLoader());
		this.trainPlanId = (Long) in.readValue(Long.class.getClassLoader());
		this.courseName = in.readString();
		this.courseInstance = in.readString();
		this.trainPlanName = in.readString();
		this.type = (Integer) in.readValue(Integer.class.getClassLoader());
		this.startDate = (Integer) in.readValue(Integer.class.getClassLoader());
		this.startTime = (Integer) in.readValue(Integer.class.getClassLoader());
		this.repeat = in.readString();
		this.times = (Integer) in.readValue(Integer.class.getClassLoader());
		this.remark = in.readString();
		this.trainingRemark = in.readString();
		// Read as a plain int straight into the field, bypassing getDuration.
		this.duration = in.readInt();
		this.phone = in.readString();
		this.status = (Integer) in.readValue(Integer.class.getClassLoader());
		this.completeCount = (Integer) in.readValue(Integer.class.getClassLoader());
		this.courseCount = (Integer) in.readValue(Integer.class.getClassLoader());
		this.unfinishReason = in.readString();
		this.saasReservationId = (Long) in.readValue(Long.class.getClassLoader());
		// Flags travel as one byte; any nonzero value reads back as true.
		this.requireConfirmCourseStart = in.readByte() != 0;
		this.confirmStartTs = (Long) in.readValue(Long.class.getClassLoader());
		this.trainPlanCourseId = (Long) in.readValue(Long.class.getClassLoader());
		this.planCourseName = in.readString();
		this.planCourseStatus = (Integer) in.readValue(Integer.class.getClassLoader());
		this.isTrial = in.readByte() != 0;
		this.endTs = (Long) in.readValue(Long.class.getClassLoader());
		this.endRepeatTimeStr = in.readString();
		this.eventType = (Integer) in.readValue(Integer.class.getClassLoader());
		this.eventName = in.readString();
		this.endTimeStr = in.readString();
		this.orderIndex = (Integer) in.readValue(Integer.class.getClassLoader());
		this.marginLeft = in.readInt();
		this.isTimeOverlap = in.readByte() != 0;
		this.substitute = in.readParcelable(ScheduleSubstitute.class.getClassLoader());
		this.isSubstitute = in.readByte() != 0;
		this.trainerName = in.readString();
		// Uses GroupTraineeLight.CREATOR to rebuild each element and gives null back when a null
		// list was written.
		this.courseTrainees = in.createTypedArrayList(GroupTraineeLight.CREATOR);
		this.saasCenterName = in.readString();
		this.saasCenterId = (Long) in.readValue(Long.class.getClassLoader());
	}

	public void setCompleteCount(Integer completeCount) {
		this.completeCount = completeCount;
	}

	public void setConfirmStartTs(Long confirmStartTs) {
		this.confirmStartTs = confirmStartTs;
	}

	public void setCourseCount(Integer courseCount) {
		this.courseCount = courseCount;
	}

	public void setCourseId(Long courseId) {
		this.courseId = courseId;
	}

	public void setCourseInstance(String courseInstance) {
		this.courseInstance = courseInstance;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public void setCourseTrainees(List<GroupTraineeLight> trainees) {
		this.courseTrainees = trainees;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setEndRepeatTimeStr(String endRepeatTimeStr) {
		this.endRepeatTimeStr = endRepeatTimeStr;
	}

	public void setEndTimeStr(String endTimeStr) {
		this.endTimeStr = endTimeStr;
	}

	public void setEndTs(Long endTs) {
		this.endTs = endTs;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public void setEventType(Integer eventType) {
		this.eventType = eventType;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setMarginLeft(int marginLeft) {
		this.marginLeft = marginLeft;
	}

	public void setOrderIndex(Integer orderIndex) {
		this.orderIndex = orderIndex;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPlanCourseName(String planCourseName) {
		this.planCourseName = planCourseName;
	}

	public void setPlanCourseStatus(Integer planCourseStatus) {
		this.planCourseStatus = planCourseStatus;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setRepeat(String repeat) {
		this.repeat = repeat;
	}

	public void setRequireConfirmCourseStart(boolean requireConfirmCourseStart) {
		this.requireConfirmCourseStart = requireConfirmCourseStart;
	}

	public void setSaasCenterId(Long saasCenterId) {
		this.saasCenterId = saasCenterId;
	}

	public void setSaasCenterName(String saasCenterName) {
		this.saasCenterName = saasCenterName;
	}

	public void setSaasReservationId(Long saasReservationId) {
		this.saasReservationId = saasReservationId;
	}

	public void setStartDate(Integer startDate) {
		this.startDate = startDate;
	}

	public void setStartTime(Integer startTime) {
		this.startTime = startTime;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setSubstitute(ScheduleSubstitute substitute) {
		this.substitute = substitute;
	}

	public void setTimeOverlap(boolean timeOverlap) {
		isTimeOverlap = timeOverlap;
	}

	public void setTimes(Integer times) {
		this.times = times;
	}

	public void setTrainPlanCourseId(Long trainPlanCourseId) {
		this.trainPlanCourseId = trainPlanCourseId;
	}

	public void setTrainPlanId(Long trainPlanId) {
		this.trainPlanId = trainPlanId;
	}

	public void setTrainPlanName(String trainPlanName) {
		this.trainPlanName = trainPlanName;
	}

	public void setTraineeId(Long traineeId) {
		this.traineeId = traineeId;
	}

	public void setTraineeName(String traineeName) {
		this.traineeName = traineeName;
	}

	public void setTraineePic(String traineePic) {
		this.traineePic = traineePic;
	}

	public void setTrainerId(Long trainerId) {
		this.trainerId = trainerId;
	}

	public void setTrainerName(String trainerName) {
		this.trainerName = trainerName;
	}

	public void setTrainingRemark(String trainingRemark) {
		this.trainingRemark = trainingRemark;
	}

	public void setTrial(boolean trial) {
		isTrial = trial;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setUnfinishReason(String unfinishReason) {
		this.unfinishReason = unfinishReason;
	}


	/**
	 * Reports no special contents such as file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(this.id);
		dest.writeValue(this.trainerId);
		dest.writeValue(this.traineeId);
		dest.writeString(this.traineePic);
		dest.writeString(this.traineeName);
		dest.writeValue(this.courseId);
		dest.writeValue(this.trainPlanId);
		dest.writeString(this.courseName);
		dest.writeString(this.courseInstance);
		dest.writeString(this.trainPlanName);
		dest.writeValue(this.type);
		dest.writeValue(this.startDate);
		dest.writeValue(this.startTime);
		dest.writeString(this.repeat);
		dest.writeValue(this.times);
		dest.writeString(this.remark);
		dest.writeString(this.trainingRemark);
		dest.writeInt(this.duration);
		dest.writeString(this.phone);
		dest.writeValue(this.status);
		dest.writeValue(this.completeCount);
		dest.writeValue(this.courseCount);
		dest.writeString(this.unfinishReason);
		dest.writeValue(this.saasReservationId);
		dest.writeByte(this.requireConfirmCourseStart ? (byte) 1 : (byte) 0);
		dest.writeValue(this.confirmStartTs);
		dest.writeValue(this.trainPlanCourseId);
		dest.writeString(this.planCourseName);
		dest.writeValue(this.planCourseStatus);
		dest.writeByte(this.isTrial ? (byte) 1 : (byte) 0);
		dest.writeValue(this.endTs);
		dest.writeString(this.endRepeatTimeStr);
		dest.writeValue(this.eventType);
		dest.writeString(this.eventName);
		dest.writeString(this.endTimeStr);
		dest.writeValue(this.orderIndex);
		dest.writeInt(this.marginLeft);
		dest.writeByte(this.isTimeOverlap ? (byte) 1 : (byte) 0);
		// The write flags are passed on to the substitute's own writeToParcel.
		dest.writeParcelable(this.substitute, flags);
		dest.writeByte(this.isSubstitute ? (byte) 1 : (byte) 0);
		dest.writeString(this.trainerName);
		dest.writeTypedList(this.courseTrainees);
		dest.writeString(this.saasCenterName);
		dest.writeValue(this.saasCenterId);
	}

	/**
	 * Sets only the isSubstitute flag; a literal null argument selects
	 * setSubstitute(ScheduleSubstitute) instead, because a boolean parameter cannot take null.
	 */
	public void setSubstitute(boolean substitute) {
		isSubstitute = substitute;
	}

	/**
	 * Used by CREATOR; repeats readFromParcel's read sequence field for field, so both must track
	 * writeToParcel exactly.
	 */
	protected Schedule(Parcel in) {
		this.id = (Long) in.readValue(Long.class.getClassLoader());
		this.trainerId = (Long) in.readValue(Long.class.getClassLoader());
		this.traineeId = (Long) in.readValue(Long.class.getClassLoader());
		this.traineePic = in.readString();
		this.traineeName = in.readString();
		this.courseId = (Long) in.readValue(Long.class.getClassLoader());
		this.trainPlanId = (Long) in.readValue(Long.class.getClassLoader());
		this.courseName = in.readString();
		this.courseInstance = in.readString();
		this.trainPlanName = in.readString();
		this.type = (Integer) in.readValue(Integer.class.getClassLoader());
		this.startDate = (Integer) in.readValue(Integer.class.getClassLoader());
		this.startTime = (Integer) in.readValue(Integer.class.getClassLoader());
		this.repeat = in.readString();
		this.times = (Integer) in.readValue(Integer.class.getClassLoader());
		this.remark = in.readString();
		this.trainingRemark = in.readString();
		this.duration = in.readInt();
		this.phone = in.readString();
		this.status = (Integer) in.readValue(Integer.class.getClassLoader());
		this.completeCount = (Integer) in.readValue(Integer.class.getClassLoader());
		this.courseCount = (Integer) in.readValue(Integer.class.getClassLoader());
		this.unfinishReason = in.readString();
		this.saasReservationId = (Long) in.readValue(Long.class.getClassLoader());
		this.requireConfirmCourseStart = in.readByte() != 0;
		this.confirmStartTs = (Long) in.readValue(Long.class.getClassLoader());
		this.trainPlanCourseId = (Long) in.readValue(Long.class.getClassLoader());
		this.planCourseName = in.readString();
		this.planCourseStatus = (Integer) in.readValue(Integer.class.getClassLoader());
		this.isTrial = in.readByte() != 0;
		this.endTs = (Long) in.readValue(Long.class.getClassLoader());
		this.endRepeatTimeStr = in.readString();
		this.eventType = (Integer) in.readValue(Integer.class.getClassLoader());
		this.eventName = in.readString();
		this.endTimeStr = in.readString();
		this.orderIndex = (Integer) in.readValue(Integer.class.getClassLoader());
		this.marginLeft = in.readInt();
		this.isTimeOverlap = in.readByte() != 0;
		this.substitute = in.readParcelable(ScheduleSubstitute.class.getClassLoader());
		this.isSubstitute = in.readByte() != 0;
		this.trainerName = in.readString();
		this.courseTrainees = in.createTypedArrayList(GroupTraineeLight.CREATOR);
		this.saasCenterName = in.readString();
		this.saasCenterId = (Long) in.readValue(Long.class.getClassLoader());
	}

	/**
	 * Rebuilds instances through the Parcel constructor and sizes typed arrays for the Parcelable
	 * framework.
	 */
	public static final Creator<Schedule> CREATOR = new Creator<Schedule>() {
		@Override
		public Schedule createFromParcel(Parcel source) {
			return new Schedule(source);
		}

		@Override
		public Schedule[] newArray(int size) {
			return new Schedule[size];
		}
	};
}
