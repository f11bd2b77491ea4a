/*
 * Groups a list of course reservations with four status counters and a per-date map of integer
 * flags. The counters are stored as set and are not recomputed from the list.
 */
package com.tortelin.trainer.assistant.domain.reservation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseReserveInstance {
	private List<CourseReserve> instances;
	/** 未完成的课程实例数量 */
	private int unFinishedCount;
	private int pendingCount;
	private int pendingHandleCount;
	private int finishedCount;
	/** 每日的标识 */
	private Map<Integer, Integer> dateFlag = new HashMap<>();

	/**
	 * Never returns null. After setDateFlag(null), a new empty HashMap is created here and becomes
	 * the stored map.
	 */
	public Map<Integer, Integer> getDateFlag() {
		if ( dateFlag == null ) {
			dateFlag = new HashMap<>();
		}
		return dateFlag;
	}

	public int getFinishedCount() {
		return finishedCount;
	}

	/**
	 * Unlike getDateFlag, this can return null when no list was set.
	 */
	public List<CourseReserve> getInstances() {
		return instances;
	}

	public int getPendingCount() {
		return pendingCount;
	}

	public int getPendingHandleCount() {
		return pendingHandleCount;
	}

	public int getUnFinishedCount() {
		return unFinishedCount;
	}

	public void setDateFlag( Map<Integer, Integer> dateFlag ) {
		this.dateFlag = dateFlag;
	}

	public void setFinishedCount( int finishedCount ) {
		this.finishedCount = finishedCount;
	}

	public void setInstances( List<CourseReserve> instances ) {
		this.instances = instances;
	}

	public void setPendingCount( int pendingCount ) {
		this.pendingCount = pendingCount;
	}

	public void setPendingHandleCount( int pendingHandleCount ) {
		this.pendingHandleCount = pendingHandleCount;
	}

	public void setUnFinishedCount( int unFinishedCount ) {
		this.unFinishedCount = unFinishedCount;
	}
}
