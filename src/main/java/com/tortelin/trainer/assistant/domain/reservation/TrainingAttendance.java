/*
 * Holds four attendance counters and the reservations grouped into WeekCourseReserve entries. The
 * counters are independent values, not totals derived from the weeks.
 */
package com.tortelin.trainer.assistant.domain.reservation;

import java.util.ArrayList;
import java.util.List;

public class TrainingAttendance {
	private int pendingCount;
	private int pendingHandleCount;
	private int finishedCount;
	private int unFinishedCount;
	private List<WeekCourseReserve> weekCourseReserves;

	public int getFinishedCount() {
		return finishedCount;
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

	/**
	 * Lazily creates and stores an empty list, so the result is never null and additions to it are
	 * kept.
	 */
	public List<WeekCourseReserve> getWeekCourseReserves() {
		if ( weekCourseReserves == null ) {
			weekCourseReserves = new ArrayList<>();
		}
		return weekCourseReserves;
	}

	public void setFinishedCount( int finishedCount ) {
		this.finishedCount = finishedCount;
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

	/**
	 * Null is accepted here; the next getter call replaces it with an empty list.
	 */
	public void setWeekCourseReserves( List<WeekCourseReserve> weekCourseReserves ) {
		this.weekCourseReserves = weekCourseReserves;
	}
}
