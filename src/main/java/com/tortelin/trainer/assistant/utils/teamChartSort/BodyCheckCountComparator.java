/*
 * Comparator that sorts report items by body check count in descending order, so the largest count
 * comes first.
 */
package com.tortelin.trainer.assistant.utils.teamChartSort;

import com.tortelin.trainer.assistant.domain.teamChart.ClubTrainerSummaryRptItem;

import java.util.Comparator;

public class BodyCheckCountComparator implements Comparator<ClubTrainerSummaryRptItem>{
    @Override
    public int compare(ClubTrainerSummaryRptItem lhs, ClubTrainerSummaryRptItem rhs) {
        // Both counts are unboxed here; for 3 versus 5 it returns 1, so the item with 5 sorts
        // ahead.
        if(lhs.getBodyCheckCount()<rhs.getBodyCheckCount()){
            return 1;
        }else if(lhs.getBodyCheckCount().equals(rhs.getBodyCheckCount())){
            return 0;
        }else{
            return -1;
        }
    }
}
