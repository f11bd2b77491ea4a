/*
 * Sorts report items by completed course count, highest first; equal counts compare as 0 and keep
 * their order under a stable sort.
 */
package com.tortelin.trainer.assistant.utils.teamChartSort;

import com.tortelin.trainer.assistant.domain.teamChart.ClubTrainerSummaryRptItem;

import java.util.Comparator;

public class CourseCountComparator implements Comparator<ClubTrainerSummaryRptItem>{
    @Override
    public int compare(ClubTrainerSummaryRptItem lhs, ClubTrainerSummaryRptItem rhs) {
        // A lower left count returns 1, which moves the left item after the right one.
        if(lhs.getCompletedCourseCount()<rhs.getCompletedCourseCount()){
            return 1;
        }else if(lhs.getCompletedCourseCount().equals(rhs.getCompletedCourseCount())){
            return 0;
        }else{
            return -1;
        }
    }
}
