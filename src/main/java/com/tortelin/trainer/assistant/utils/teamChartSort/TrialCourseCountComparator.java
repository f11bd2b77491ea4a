/*
 * Orders report items by trial course count, largest count first, returning 1, 0 or -1.
 */
package com.tortelin.trainer.assistant.utils.teamChartSort;

import com.tortelin.trainer.assistant.domain.teamChart.ClubTrainerSummaryRptItem;

import java.util.Comparator;

public class TrialCourseCountComparator implements Comparator<ClubTrainerSummaryRptItem>{
    @Override
    public int compare(ClubTrainerSummaryRptItem lhs, ClubTrainerSummaryRptItem rhs) {
        // Swapping the usual signs is what makes the order descending: a smaller count on the left
        // returns 1.
        if(lhs.getTrialCourseCount()<rhs.getTrialCourseCount()){
            return 1;
        }else if(lhs.getTrialCourseCount().equals(rhs.getTrialCourseCount())){
            return 0;
        }else{
            return -1;
        }
    }
}
