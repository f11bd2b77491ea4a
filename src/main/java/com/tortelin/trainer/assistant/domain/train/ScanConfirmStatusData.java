/*
 * Wraps one nullable Integer plan course status; null means absent, and no range is checked.
 */
package com.tortelin.trainer.assistant.domain.train;

public class ScanConfirmStatusData {
    private Integer planCourseStatus;

    public Integer getPlanCourseStatus() {
        return planCourseStatus;
    }

    public void setPlanCourseStatus(Integer planCourseStatus) {
        this.planCourseStatus = planCourseStatus;
    }
}
