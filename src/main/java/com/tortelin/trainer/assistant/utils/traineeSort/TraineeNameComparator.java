package com.tortelin.trainer.assistant.utils.traineeSort;

import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;

import java.util.Comparator;

public class TraineeNameComparator implements Comparator<ClubTraineeInfo>{
	@Override
	public int compare(ClubTraineeInfo lhs, ClubTraineeInfo rhs) {
		
		// The trainee's own order: @ first, # last, others by their first character; equal
		// initials compare as 0. An empty namePinyin throws.
		return lhs.compareTo(rhs);
	}

}
