/*
 * Compares course rows by total count for sorting.
 */
package com.tortelin.trainer.assistant.utils.traineeCourseSort;

import com.tortelin.trainer.assistant.domain.traineeCourseChart.TraineeCompleteCourse;

import java.util.Comparator;

/**
 * 总课数比较器
 * 降序规则
 */
public class TotalCourseComparator implements Comparator<TraineeCompleteCourse> {

    @Override
    public int compare(TraineeCompleteCourse lhs, TraineeCompleteCourse rhs) {
        // Totals 12 and 20 return 1, so the row with 20 moves ahead; values are unboxed, so
        // neither may be null.
        if(lhs.getTotalCount()<rhs.getTotalCount()){
            return 1;
        }else if(lhs.getTotalCount().equals(rhs.getTotalCount())){
            return 0;
        }else{
            return -1;
        }
    }
}
