/*
 * Pairs a trainee's Course with its SaasPrivateCourseInfo, as a plain holder with getters and
 * setters and no logic.
 */
package com.tortelin.trainer.assistant.domain.schedule;

import com.tortelin.trainer.assistant.domain.Course;

/**
 * 学员课程情况
 */

public class TraineeCourse {
    Course courses;
    SaasPrivateCourseInfo saasPrivateCourseInfos;

    public Course getCourses() {
        return courses;
    }

    public SaasPrivateCourseInfo getSaasPrivateCourseInfos() {
        return saasPrivateCourseInfos;
    }

    public void setCourses(Course courses) {
        this.courses = courses;
    }

    public void setSaasPrivateCourseInfos(SaasPrivateCourseInfo saasPrivateCourseInfos) {
        this.saasPrivateCourseInfos = saasPrivateCourseInfos;
    }

}
