/*
 * Orders course rows by getMonthCompleteCount, largest first.
 */
package com.tortelin.trainer.assistant.utils.traineeCourseSort;

import com.tortelin.trainer.assistant.domain.traineeCourseChart.TraineeCompleteCourse;

import java.util.Comparator;

/**
 * 完成课程比较器
 * 降序规则
 */
public class CompletedCourseComparator implements Comparator<TraineeCompleteCourse> {
    @Override
    public int compare(TraineeCompleteCourse lhs, TraineeCompleteCourse rhs) {
        // Both values are unboxed here, so a null count throws; for 4 versus 9 the result is 1 and
        // the row with 9 leads.
        if(lhs.getMonthCompleteCount()<rhs.getMonthCompleteCount()){
            return 1;
        }else if(lhs.getMonthCompleteCount().equals(rhs.getMonthCompleteCount())){
            return 0;
        }else{
            return -1;
        }
    }
}
