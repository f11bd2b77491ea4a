/*
 * Ranks report items by patrol count, highest first.
 */
package com.tortelin.trainer.assistant.utils.teamChartSort;

import com.tortelin.trainer.assistant.domain.teamChart.ClubTrainerSummaryRptItem;

import java.util.Comparator;

public class PatrolCountComparator implements Comparator<ClubTrainerSummaryRptItem>{
    @Override
    public int compare(ClubTrainerSummaryRptItem lhs, ClubTrainerSummaryRptItem rhs) {
        // Both counts are unboxed for the less-than test, so a null count throws
        // NullPointerException before any result is returned.
        if(lhs.getPatrolCount()<rhs.getPatrolCount()){
            return 1;
        }else if(lhs.getPatrolCount().equals(rhs.getPatrolCount())){
            return 0;
        }else{
            return -1;
        }
    }
}
