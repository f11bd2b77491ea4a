/*
 * Holds one course reservation as plain fields with getters and setters, and has no logic of its
 * own. Every field is a boxed type or a String, so each can be null and is returned exactly as
 * set.
 */
package com.tortelin.trainer.assistant.domain.reservation;

/**
 * 课程预约
 */
public class CourseReserve {
	/**
	 * The Integer date and the display text dateStr are set independently. Nothing here keeps them
	 * consistent, so code that changes one must also set the other.
	 */
	private Integer date;
	private String dateStr;
	private String weekDay;
	private String status;
	//课程预约实例Id
	private Long id;
	/**
	 * The start and end times are kept as strings, and no ordering between them is checked here.
	 */
	private String courseName;
	private String startTime;
	private String endTime;
	private String trainerName;
	private String unFinishReason;
	/**
	 * statusId and the text status are likewise separate fields, with no link enforced between
	 * them.
	 */
	private Integer statusId;
	private Integer duration;


	public String getCourseName() {
		return courseName;
	}

	public Integer getDate() {
		return date;
	}

	public String getDateStr() {
		return dateStr;
	}

	public Integer getDuration() {
		return duration;
	}

	public String getEndTime() {
		return endTime;
	}

	public Long getId() {
		return id;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getStatus() {
		return status;
	}

	public Integer getStatusId() {
		return statusId;
	}

	public String getTrainerName() {
		return trainerName;
	}

	public String getUnFinishReason() {
		return unFinishReason;
	}

	public String getWeekDay() {
		return weekDay;
	}

	public void setCourseName( String courseName ) {
		this.courseName = courseName;
	}

	public void setDate( Integer date ) {
		this.date = date;
	}

	public void setDateStr( String dateStr ) {
		this.dateStr = dateStr;
	}

	public void setDuration( Integer duration ) {
		this.duration = duration;
	}

	public void setEndTime( String endTime ) {
		this.endTime = endTime;
	}

	public void setId( Long id ) {
		this.id = id;
	}

	public void setStartTime( String startTime ) {
		this.startTime = startTime;
	}

	public void setStatus( String status ) {
		this.status = status;
	}

	public void setStatusId( Integer statusId ) {
		this.statusId = statusId;
	}

	public void setTrainerName( String trainerName ) {
		this.trainerName = trainerName;
	}

	public void setUnFinishReason( String unFinishReason ) {
		this.unFinishReason = unFinishReason;
	}

	public void setWeekDay( String weekDay ) {
		this.weekDay = weekDay;
	}
}
