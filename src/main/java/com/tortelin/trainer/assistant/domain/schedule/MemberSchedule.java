/*
 * Holds one schedule entry for a club member: type and course name, start and end timestamps, a
 * remark, club id, the trainee's details, an approval status with a refusal reason, and a flag for
 * overlap with other entries. Apart from the status default and the null-safe overlap getter,
 * every accessor stores or returns its field unchanged.
 */
package com.tortelin.trainer.assistant.domain.schedule;

import com.tortelin.trainer.assistant.enums.ApproveStatus;

/**
 * 成员排期
 */
public class MemberSchedule {
	private Long id;
	private Integer type;
	private String courseName;
	/**
	 * startTs and endTs are set independently, and no order between them is checked here.
	 */
	private Long startTs;
	private Long endTs;
	private String remark;
	private Long clubId;
	private String traineePhoto;
	private Integer traineeSex;
	private String traineeName;
	private String traineePhone;
	private Long traineeId;
	/** @see ApproveStatus */
	private Integer status = ApproveStatus.PENDING_APPROVED.value();
	private String refuseReason;
	/** 是否与其他排期时间重叠 */
	private Boolean isTimeOverlap;

	public Long getClubId() {
		return clubId;
	}

	public String getCourseName() {
		return courseName;
	}

	public Long getEndTs() {
		return endTs;
	}

	public Long getId() {
		return id;
	}

	public String getRefuseReason() {
		return refuseReason;
	}

	public String getRemark() {
		return remark;
	}

	public Long getStartTs() {
		return startTs;
	}

	public Integer getStatus() {
		return status;
	}

	/**
	 * Maps an unset or null flag to false, so callers can unbox the result without a null check.
	 * The field itself may still hold null.
	 */
	public Boolean getTimeOverlap() {
		return isTimeOverlap == null ? false : isTimeOverlap;
	}

	public Long getTraineeId() {
		return traineeId;
	}

	public String getTraineeName() {
		return traineeName;
	}

	public String getTraineePhone() {
		return traineePhone;
	}

	public String getTraineePhoto() {
		return traineePhoto;
	}

	public Integer getTraineeSex() {
		return traineeSex;
	}

	public Integer getType() {
		return type;
	}

	public void setClubId( Long clubId ) {
		this.clubId = clubId;
	}

	public void setCourseName( String courseName ) {
		this.courseName = courseName;
	}

	public void setEndTs( Long endTs ) {
		this.endTs = endTs;
	}

	public void setId( Long id ) {
		this.id = id;
	}

	public void setRefuseReason( String refuseReason ) {
		this.refuseReason = refuseReason;
	}

	public void setRemark( String remark ) {
		this.remark = remark;
	}

	public void setStartTs( Long startTs ) {
		this.startTs = startTs;
	}

	public void setStatus( Integer status ) {
		this.status = status;
	}

	public void setTimeOverlap( Boolean timeOverlap ) {
		isTimeOverlap = timeOverlap;
	}

	public void setTraineeId( Long traineeId ) {
		this.traineeId = traineeId;
	}

	public void setTraineeName( String traineeName ) {
		this.traineeName = traineeName;
	}

	public void setTraineePhone( String traineePhone ) {
		this.traineePhone = traineePhone;
	}

	public void setTraineePhoto( String traineePhoto ) {
		this.traineePhoto = traineePhoto;
	}

	public void setTraineeSex( Integer traineeSex ) {
		this.traineeSex = traineeSex;
	}

	public void setType( Integer type ) {
		this.type = type;
	}
}
