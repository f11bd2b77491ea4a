/*
 * Sorts trainees by create time, largest value first, and returns 0 only for equal times.
 */
package com.tortelin.trainer.assistant.utils.traineeSort;

import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;

import java.util.Comparator;

public class TraineeAddTimeComparator implements Comparator<ClubTraineeInfo>{
	@Override
	public int compare(ClubTraineeInfo lhs, ClubTraineeInfo rhs) {
		// A null time throws on unboxing.
		if(lhs.getCreateTime()<rhs.getCreateTime()){
			return 1;
		}else if (lhs.getCreateTime().equals(rhs.getCreateTime())) {
			return 0;
		}else  {
			return -1;
		}
	}
}
