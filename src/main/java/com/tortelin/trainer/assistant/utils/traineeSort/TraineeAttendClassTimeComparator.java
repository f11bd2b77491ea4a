/*
 * Sorts trainees by last course time in descending order, so the largest time value comes first; a
 * null time throws on unboxing.
 */
package com.tortelin.trainer.assistant.utils.traineeSort;

import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;

import java.util.Comparator;

public class TraineeAttendClassTimeComparator implements Comparator<ClubTraineeInfo>{
	@Override
	public int compare(ClubTraineeInfo lhs, ClubTraineeInfo rhs) {
		if(lhs.getLastCourseTime()<rhs.getLastCourseTime()){
			return 1;
		}else if (lhs.getLastCourseTime().equals(rhs.getLastCourseTime())) {
			return 0;
		}else  {
			return -1;
		}
	}
}
