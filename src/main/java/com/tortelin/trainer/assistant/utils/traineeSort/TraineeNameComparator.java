package com.tortelin.trainer.assistant.utils.traineeSort;

import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;

import java.util.Comparator;

public class TraineeNameComparator implements Comparator<ClubTraineeInfo>{
	@Override
	public int compare(ClubTraineeInfo lhs, ClubTraineeInfo rhs) {
		
		// Names starting with @ go first and names starting with # go last. Others compare by
		// their first character only. An empty namePinyin throws.
		if(lhs.getNamePinyin().substring(0, 1).equals(rhs.getNamePinyin().substring(0, 1))){
			return 0;
		}else if(lhs.getNamePinyin().substring(0, 1).equals("@")||rhs.getNamePinyin().substring(0, 1).equals("#")){
			return -1;
		}else if (lhs.getNamePinyin().substring(0, 1).equals("#")||rhs.getNamePinyin().substring(0, 1).equals("@")) {
			return 1;
		}else  {
			return lhs.getNamePinyin().substring(0, 1).compareTo(rhs.getNamePinyin().substring(0, 1));
		}
		
	}

}
