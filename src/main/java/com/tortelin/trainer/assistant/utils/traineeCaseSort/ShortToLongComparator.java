/*
 * Sorts trainee sample details from shortest to longest, the mirror of LongToShortComparator. Only
 * the left item's comparePoster flag decides whether the span toTs minus fromTs or the change day
 * is compared.
 */
package com.tortelin.trainer.assistant.utils.traineeCaseSort;

import com.tortelin.trainer.assistant.domain.traineeCase.ClubTraineeSampleDetail;

import java.util.Comparator;

public class ShortToLongComparator implements Comparator<ClubTraineeSampleDetail> {
    @Override
    public int compare(ClubTraineeSampleDetail lhs, ClubTraineeSampleDetail rhs) {
        if(lhs.getComparePoster()){
            if(lhs.getToTs()-lhs.getFromTs()<rhs.getToTs()-rhs.getFromTs()){
                return -1;
            }else if(lhs.getToTs()-lhs.getFromTs()==rhs.getToTs()-rhs.getFromTs()){
                return 0;
            }
            return 1;
        }else {
            // Change days 2 and 5 return -1, so the item with day 2 comes first.
            if(lhs.getChangeDay()<rhs.getChangeDay()){
                return -1;
            }else if(lhs.getChangeDay()==rhs.getChangeDay()){
                return 0;
            }
            return 1;
        }
    }
}
