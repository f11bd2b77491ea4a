/*
 * Carries one course's id and name with its total price and number of completed courses. Both
 * numeric fields are primitives that default to zero, so reading them never yields null.
 */
package com.tortelin.trainer.assistant.domain.teamChart;

public class CourseFee {
    private Long courseId;

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    private String courseName;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * Primitive double, so setTotalPrice cannot store null, and an entry that was never set reads
     * as 0.0.
     */
    private double totalPrice = 0;

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    private int completeCourse = 0;

    public int getCompleteCourse() {
        return completeCourse;
    }

    public void setCompleteCourse(int completeCourse) {
        this.completeCourse = completeCourse;
    }

}
