/*
 * Orders course rows by reminder count; the signs are flipped so bigger counts sort to the front.
 */
package com.tortelin.trainer.assistant.utils.traineeCourseSort;

import com.tortelin.trainer.assistant.domain.traineeCourseChart.TraineeCompleteCourse;

import java.util.Comparator;

/**
 * 提醒课程比较器
 * 降序规则
 */
public class ReminderCourseComparator implements Comparator<TraineeCompleteCourse> {
    @Override
    public int compare(TraineeCompleteCourse lhs, TraineeCompleteCourse rhs) {
        // Equal counts return 0; a null count throws NullPointerException when unboxed for the
        // less-than test.
        if(lhs.getReminderCount()<rhs.getReminderCount()){
            return 1;
        }else if(lhs.getReminderCount().equals(rhs.getReminderCount())){
            return 0;
        }else{
            return -1;
        }
    }
}
