/*
 * Sorts trainee sample details from longest to shortest. The left item's comparePoster flag picks
 * the key: the span toTs minus fromTs, or else the change day, both compared in descending order.
 */
package com.tortelin.trainer.assistant.utils.traineeCaseSort;

import com.tortelin.trainer.assistant.domain.traineeCase.ClubTraineeSampleDetail;

import java.util.Comparator;

public class LongToShortComparator implements Comparator<ClubTraineeSampleDetail>{
    @Override
    public int compare(ClubTraineeSampleDetail lhs, ClubTraineeSampleDetail rhs) {
        if(lhs.getComparePoster()){
            // With spans of 10 and 4, the item with 10 on the left gets -1 and sorts first.
            if(lhs.getToTs()-lhs.getFromTs()<rhs.getToTs()-rhs.getFromTs()){
                return 1;
            }else if(lhs.getToTs()-lhs.getFromTs()==rhs.getToTs()-rhs.getFromTs()){
                return 0;
            }
            return -1;
        }else{
            if(lhs.getChangeDay()<rhs.getChangeDay()){
                return 1;
            }else if(lhs.getChangeDay()==rhs.getChangeDay()){
                return 0;
            }
            return -1;
        }
    }
}
