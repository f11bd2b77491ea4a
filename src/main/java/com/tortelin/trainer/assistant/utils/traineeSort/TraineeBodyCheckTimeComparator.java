/*
 * Orders trainees by last body check time, largest value first.
 */
package com.tortelin.trainer.assistant.utils.traineeSort;

import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;

import java.util.Comparator;

public class TraineeBodyCheckTimeComparator implements Comparator<ClubTraineeInfo>{
	@Override
	public int compare(ClubTraineeInfo lhs, ClubTraineeInfo rhs) {
		// Times 100 and 250 return 1, placing the trainee with 250 ahead.
		if(lhs.getLastBodyCheckTime()<rhs.getLastBodyCheckTime()){
			return 1;
		}else if (lhs.getLastBodyCheckTime().equals(rhs.getLastBodyCheckTime())) {
			return 0;
		}else  {
			return -1;
		}
	}
}
