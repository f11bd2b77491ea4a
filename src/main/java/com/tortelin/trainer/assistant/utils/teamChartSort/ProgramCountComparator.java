/*
 * Sorts report items by program count in descending order.
 */
package com.tortelin.trainer.assistant.utils.teamChartSort;

import com.tortelin.trainer.assistant.domain.teamChart.ClubTrainerSummaryRptItem;

import java.util.Comparator;

public class ProgramCountComparator implements Comparator<ClubTrainerSummaryRptItem>{
    @Override
    public int compare(ClubTrainerSummaryRptItem lhs, ClubTrainerSummaryRptItem rhs) {
        // Program counts 2 and 7 give 1 here, so the item with 7 is placed first; equal boxed
        // values are matched with equals.
        if(lhs.getProgramCount()<rhs.getProgramCount()){
            return 1;
        }else if(lhs.getProgramCount().equals(rhs.getProgramCount())){
            return 0;
        }else{
            return -1;
        }
    }
}
