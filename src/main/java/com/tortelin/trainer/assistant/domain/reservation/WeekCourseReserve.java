/*
 * Describes one week of course reservations: its start and end dates as Integers, the reservations
 * in it, per-week counters and an expand flag.
 */
package com.tortelin.trainer.assistant.domain.reservation;

import java.util.ArrayList;
import java.util.List;

public class WeekCourseReserve {
	/**
	 * isExpand and instances are package-private, so other classes in this package can read and
	 * write them without going through the accessors.
	 */
	boolean isExpand;
	private Integer startDate;
	private Integer endDate;
	/**
	 * Three counters are boxed Integers that start at 0, but their setters accept null, so callers
	 * that unbox them must allow for that. pendingHandleCount is a primitive int and cannot be
	 * null.
	 */
	private Integer pendingCount = 0;
	private int pendingHandleCount;
	private Integer finishedCount = 0;
	private Integer unFinishedCount = 0;
	List<CourseReserve> instances = new ArrayList<>();

	public Integer getEndDate() {
		return endDate;
	}

	public Integer getFinishedCount() {
		return finishedCount;
	}

	public List<CourseReserve> getInstances() {
		return instances;
	}

	public Integer getPendingCount() {
		return pendingCount;
	}

	public int getPendingHandleCount() {
		return pendingHandleCount;
	}

	public Integer getStartDate() {
		return startDate;
	}

	public Integer getUnFinishedCount() {
		return unFinishedCount;
	}

	public boolean isExpand() {
		return isExpand;
	}

	public void setEndDate( Integer endDate ) {
		this.endDate = endDate;
	}

	public void setExpand( boolean expand ) {
		isExpand = expand;
	}

	public void setFinishedCount( Integer finishedCount ) {
		this.finishedCount = finishedCount;
	}

	public void setInstances( List<CourseReserve> instances ) {
		this.instances = instances;
	}

	public void setPendingCount( Integer pendingCount ) {
		this.pendingCount = pendingCount;
	}

	public void setPendingHandleCount( int pendingHandleCount ) {
		this.pendingHandleCount = pendingHandleCount;
	}

	public void setStartDate( Integer startDate ) {
		this.startDate = startDate;
	}

	public void setUnFinishedCount( Integer unFinishedCount ) {
		this.unFinishedCount = unFinishedCount;
	}
}
