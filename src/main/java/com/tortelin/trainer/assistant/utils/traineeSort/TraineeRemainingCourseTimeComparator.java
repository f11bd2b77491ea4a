/*
 * Sorts trainees by remaining plan courses in ascending order, unlike the other trainee sorts, so
 * the fewest remaining come first.
 */
package com.tortelin.trainer.assistant.utils.traineeSort;

import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;

import java.util.Comparator;

public class TraineeRemainingCourseTimeComparator implements Comparator<ClubTraineeInfo>{
	@Override
	public int compare(ClubTraineeInfo lhs, ClubTraineeInfo rhs) {
		// Remains of 1 and 6 return -1, keeping the trainee with 1 first.
		if(lhs.getPlanCourseRemains() < rhs.getPlanCourseRemains()){
			return -1;
		}else if(lhs.getPlanCourseRemains().equals(rhs.getPlanCourseRemains())){
			return 0;
		}else {
			return 1;
		}
	}

}
