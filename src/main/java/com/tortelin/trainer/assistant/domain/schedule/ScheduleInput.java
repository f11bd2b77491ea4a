/*
 * Holds one schedule entry in the form used for editing and passing between Android screens, and
 * converts it to and from the stored Schedule model. parseFromSchedule joins Schedule's separate
 * start date and start time numbers into one "yyyy-MM-dd HH:mm" string, and turns its
 * comma-separated weekday string into a list. parseFromScheduleInput reverses both steps. Several
 * getters normalise state on read: repeat and trainees are created empty when null, type falls
 * back to the personal-course value, and a plan ID of 0 becomes null. The Parcelable methods write
 * and read every field in one fixed order.
 */
package com.tortelin.trainer.assistant.domain.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.assistant.domain.train.GroupTraineeLight;
import com.tortelin.trainer.assistant.enums.ScheduleCourseType;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ScheduleInput implements Parcelable {
    private Long id;
    private Long trainPlanId; // 训练计划ID
    private Long traineeId; // 学员ID
    private Long trainerId; // 教练ID
    private Long courseId; // 课程ID

    /**
     * Primitive, so it is 0 when never set, and it is parceled with writeInt rather than
     * writeValue.
     */
    private int duration;
    /**
     * parseFromScheduleInput derives both Schedule's startDate and startTime from this string, so
     * it must keep the "yyyy-MM-dd HH:mm" pattern to parse.
     */
    private String startTime; // 开始时间 yyyy-MM-dd HH:mm
    private Integer times; // 次数
    private String remark; // 备注

    private String courseName; // 课程名称
    private String trainPlanName; // 计划名称
    private String traineeName; // 学员名称
    private String traineePhoto; // 头像
    private String phone;

    private Integer completeCount; // 已完成次数
    private Integer courseCount; // 课程总次数
    private Integer status; // 状态
    /**
     * When this is null, getType returns ScheduleCourseType.PERSONAL_COURSE.value() instead, but
     * writeToParcel still writes the raw null.
     */
    private Integer type; // 课程类型，默认私教课
    private String planCourseName; // 计划课程名称
    private Long trainPlanCourseId; // 计划课程ID

    private boolean isTrial;

    // 每周重复周几上课
    private List<Integer> repeat;
    // 重复上课最后时间
    private String endRepeatTime;
    // 事件结束时间
    private String endTime;
    // 事件类型
    private Integer eventType;
    // 事件名称
    private String eventName;
    // 事件序号
    private Integer orderIndex;

    /**
     * Package-private, unlike the other fields. It is parceled with writeTypedList and rebuilt
     * through GroupTraineeLight.CREATOR.
     */
    List<GroupTraineeLight> trainees; // 团课已预约人员

    public ScheduleInput() {
    }

    public Integer getCompleteCount() {
        return completeCount;
    }

    public Integer getCourseCount() {
        return courseCount;
    }

    public Long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getDuration() {
        return duration;
    }

    public String getEndRepeatTime() {
        return endRepeatTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEventName() {
        return eventName;
    }

    public Integer getEventType() {
        return eventType;
    }

    public Long getId() {
        return id;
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

    public String getRemark() {
        return remark;
    }

    /**
     * Stores an empty list in the field when it is null and returns the field itself. The result
     * is never null, and items a caller adds to it stay on this object.
     */
    public List<Integer> getRepeat() {
        if(repeat==null){repeat = new ArrayList<>();}
        return repeat;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getTimes() {
        return times;
    }

    public Long getTrainPlanCourseId() {
        return trainPlanCourseId;
    }

    /**
     * Changes state on read: a stored 0 is replaced by null and stays null. For example,
     * setTrainPlanId(0L) followed by getTrainPlanId() returns null. writeToParcel reads the field
     * directly, so it writes 0 unless this getter has run first.
     */
    public Long getTrainPlanId() {
        // 0 视为未设置计划
        if (trainPlanId != null && trainPlanId == 0) {
            trainPlanId = null;
        }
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

    public String getTraineePhoto() {
        return traineePhoto;
    }

    /**
     * Same lazy pattern as getRepeat: the list is created and kept when null, so callers always
     * get a list they can add to.
     */
    public List<GroupTraineeLight> getTrainees() {
        if(trainees==null){trainees= new ArrayList<>();}
        return trainees;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    /**
     * A null type reads as the personal-course value. Converters that call this getter therefore
     * always pass a non-null type on.
     */
    public Integer getType() {
        return type==null ? ScheduleCourseType.PERSONAL_COURSE.value() : type;
    }

    public boolean isTrial() {
        return isTrial;
    }

    public void setCompleteCount(Integer completeCount) {
        this.completeCount = completeCount;
    }

    public void setCourseCount(Integer courseCount) {
        this.courseCount = courseCount;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndRepeatTime(String endRepeatTime) {
        this.endRepeatTime = endRepeatTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public void setOrderIndex(Integer orderIndex) {
        this.orderIndex = orderIndex;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlanCourseName(String planCourseName) {
        this.planCourseName = planCourseName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRepeat(List<Integer> repeat) {
        this.repeat = repeat;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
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

    public void setTraineePhoto(String traineePhoto) {
        this.traineePhoto = traineePhoto;
    }

    public void setTrainees(List<GroupTraineeLight> trainees) {
        this.trainees = trainees;
    }


    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrial(boolean trial) {
        isTrial = trial;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Builds an input object from a stored Schedule by copying fields one to one, except for the
     * start time and weekday repeat, which are reshaped below.
     */
    public static ScheduleInput parseFromSchedule(Schedule item) {
        ScheduleInput ret = new ScheduleInput();

        ret.setCourseId(item.getCourseId());
        ret.setDuration(item.getDuration());
        ret.setId(item.getId());
        ret.setRemark(item.getRemark());
        // Joins the integer start date and the string form of the integer start time with a space.
        // The result is parsed with the matching "yyyyMMdd HHmm" pattern and then reformatted into
        // the display pattern used by startTime.
        Long startTs = DateUtils.str2Timestamp(item.getStartDate() + " " + DateUtils.getStrByInt(item.getStartTime()),
                "yyyyMMdd HHmm");
        ret.setStartTime(DateUtils.timestamp2Str(startTs, "yyyy-MM-dd HH:mm"));
        ret.setTimes(item.getTimes());
        ret.setTrainerId(item.getTrainerId());
        ret.setTraineeId(item.getTraineeId());
        ret.setTrainPlanId(item.getTrainPlanId());
        ret.setTrainPlanName(item.getTrainPlanName());
        ret.setTraineeName(item.getTraineeName());
        // Schedule calls the photo field traineePic; here it is traineePhoto.
        ret.setTraineePhoto(item.getTraineePic());
        ret.setPhone(item.getPhone());
        ret.setCourseName(item.getCourseName());
        ret.setCompleteCount(item.getCompleteCount());
        ret.setCourseCount(item.getCourseCount());
        ret.setStatus(item.getStatus());
        ret.setPlanCourseName(item.getPlanCourseName());
        ret.setTrainPlanCourseId(item.getTrainPlanCourseId());
        ret.setTrial(item.isTrial());
        // Copies the raw type, which may be null; the null-to-personal-course default only applies
        // later, when getType is read.
        ret.setType(item.getType());
        ret.setEndTime(item.getEndTimeStr());
        ret.setEndRepeatTime(item.getEndRepeatTimeStr());
        ret.setEventName(item.getEventName());
        ret.setEventType(item.getEventType());
        ret.setOrderIndex(item.getOrderIndex());
        ret.setTrainees(item.getCourseTrainees());

        // 每周重复
        if (item.getRepeat() != null && item.getRepeat().length()>0) {
            List<Integer> repeatList = new ArrayList<>();
            String repeatArr[] = item.getRepeat().split(",");
            for (int i = 0; i < repeatArr.length; i++) {
                repeatList.add(Integer.parseInt(repeatArr[i]));
            }
            ret.setRepeat(repeatList);
        }

        return ret;
    }

    /**
     * Does the reverse of parseFromSchedule. The display start string is split back into two
     * integers, and the repeat list is joined into a comma-separated string.
     */
    public static Schedule parseFromScheduleInput(ScheduleInput scheduleInput){
        Schedule ret = new Schedule();
        ret.setCourseId(scheduleInput.getCourseId());
        ret.setDuration(scheduleInput.getDuration());
        ret.setId(scheduleInput.getId());
        ret.setRemark(scheduleInput.getRemark());
        // Parses startTime and keeps only the yyyyMMdd part as an int, which gives Schedule's date
        // number.
        int startDate = Integer.parseInt(DateUtils.timestamp2Str(DateUtils.str2Timestamp(scheduleInput.getStartTime(), "yyyy-MM-dd HH:mm"), "yyyyMMdd"));
        ret.setStartDate(startDate);
        // Parses the same string a second time and keeps HHmm as an int. Leading zeros drop out:
        // "09:30" becomes "0930", which becomes 930.
        int startTime = Integer.parseInt(DateUtils.timestamp2Str(DateUtils.str2Timestamp(scheduleInput.getStartTime(), "yyyy-MM-dd HH:mm"), "HHmm"));
        ret.setStartTime(startTime);
        ret.setTimes(scheduleInput.getTimes());
        ret.setTraineeId(scheduleInput.getTraineeId());
        // Goes through the getter, so a plan ID of 0 reaches Schedule as null.
        ret.setTrainPlanId(scheduleInput.getTrainPlanId());
        ret.setTrainPlanName(scheduleInput.getTrainPlanName());
        ret.setTraineeName(scheduleInput.getTraineeName());
        ret.setTraineePic(scheduleInput.getTraineePhoto());
        ret.setPhone(scheduleInput.getPhone());
        ret.setCourseName(scheduleInput.getCourseName());
        ret.setCompleteCount(scheduleInput.getCompleteCount());
        ret.setCourseCount(scheduleInput.getCourseCount());
        ret.setStatus(scheduleInput.getStatus());
        ret.setTrainerId(scheduleInput.getTrainerId());
        ret.setTrainPlanCourseId(scheduleInput.getTrainPlanCourseId());
        ret.setPlanCourseName(scheduleInput.getPlanCourseName());
        ret.setTrial(scheduleInput.isTrial());
        ret.setEndTimeStr(scheduleInput.getEndTime());
        ret.setEndRepeatTimeStr(scheduleInput.getEndRepeatTime());
        ret.setEventName(scheduleInput.getEventName());
        ret.setEventType(scheduleInput.getEventType());
        // Goes through getType, so Schedule receives the personal-course value when no type was
        // set.
        ret.setType(scheduleInput.getType());
        ret.setOrderIndex(scheduleInput.getOrderIndex());
        ret.setCourseTrainees(scheduleInput.getTrainees());

        // 处理重复周几
        List<Integer> repeatInts = scheduleInput.getRepeat();
        // getRepeat never returns null, so only an empty list skips this block, and Schedule's
        // repeat is then left unset.
        if (repeatInts != null && repeatInts.size()>0){
            StringBuilder repeatStr = new StringBuilder();
            // Puts a comma only between items: [1, 3, 5] gives "1,3,5" with no trailing comma.
            for (int i = 0; i < repeatInts.size(); i++) {
                repeatStr.append(repeatInts.get(i));
                if(i+1<repeatInts.size()){
                    repeatStr.append(",");
                }
            }
            ret.setRepeat(repeatStr.toString());
        }

        return ret;
    }

    /**
     * Returns 0 because none of the parceled fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.traineeId);
        dest.writeValue(this.courseId);
        dest.writeInt(this.duration);
        dest.writeValue(this.trainPlanId);
        dest.writeValue(this.type);
        dest.writeString(this.startTime);
        // Writes the raw field. The reading constructor always supplies a fresh list, so repeat is
        // non-null after unparceling.
        dest.writeList(this.repeat);
        dest.writeValue(this.times);
        dest.writeString(this.remark);
        dest.writeString(this.courseName);
        dest.writeString(this.trainPlanName);
        dest.writeString(this.traineeName);
        dest.writeString(this.traineePhoto);
        dest.writeString(this.phone);
        dest.writeValue(this.completeCount);
        dest.writeValue(this.courseCount);
        dest.writeValue(this.status);
        dest.writeValue(this.trainerId);
        dest.writeValue(this.trainPlanCourseId);
        dest.writeString(this.planCourseName);
        // Parcel has no plain boolean write here, so the flag is sent as byte 1 or 0 and read back
        // as "not 0".
        dest.writeByte(this.isTrial ? (byte) 1 : (byte) 0);
        dest.writeString(this.endTime);
        dest.writeString(this.endRepeatTime);
        dest.writeValue(this.eventType);
        dest.writeString(this.eventName);
        dest.writeValue(this.orderIndex);
        dest.writeTypedList(this.trainees);
    }


    /**
     * Android needs this static CREATOR to rebuild instances and arrays from a Parcel. It
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<ScheduleInput> CREATOR = new Creator<ScheduleInput>() {
        @Override
        public ScheduleInput createFromParcel(Parcel source) {
            return new ScheduleInput(source);
        }

        @Override
        public ScheduleInput[] newArray(int size) {
            return new ScheduleInput[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Each readValue is cast back to
     * the boxed type it was written as.
     */
    protected ScheduleInput(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.traineeId = (Long) in.readValue(Long.class.getClassLoader());
        this.courseId = (Long) in.readValue(Long.class.getClassLoader());
        this.duration = in.readInt();
        this.trainPlanId = (Long) in.readValue(Long.class.getClassLoader());
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.startTime = in.readString();
        // readList adds into an existing list, so a new list has to be in place before the call.
        this.repeat = new ArrayList<>();
        in.readList(this.repeat, Integer.class.getClassLoader());
        this.times = (Integer) in.readValue(Integer.class.getClassLoader());
        this.remark = in.readString();
        this.courseName = in.readString();
        this.trainPlanName = in.readString();
        this.traineeName = in.readString();
        this.traineePhoto = in.readString();
        this.phone = in.readString();
        this.completeCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.courseCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.trainerId = (Long) in.readValue(Long.class.getClassLoader());
        this.trainPlanCourseId = (Long) in.readValue(Long.class.getClassLoader());
        this.planCourseName = in.readString();
        this.isTrial = in.readByte() != 0;
        this.endTime = in.readString();
        this.endRepeatTime = in.readString();
        this.eventType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.eventName = in.readString();
        this.orderIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.trainees = in.createTypedArrayList(GroupTraineeLight.CREATOR);
    }
}
