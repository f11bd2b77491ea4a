/*
 * Holds one trainee search's filter and sort choices as mutable fields, which callers fill through
 * setters and read back through getters. Date ranges are kept as start and end strings, while
 * numeric bounds and ids are boxed values that stay null until set. Each filter group also keeps
 * an int selection position that starts at -1, and the sort type starts at 0. The only logic is
 * isOnlyFilterSortTye, which reports whether the add, body-check, course and no-course date bounds
 * and both course-remain bounds are all unset.
 */
package com.tortelin.trainer.assistant.domain.trainee;

import android.text.TextUtils;

public class ClubTraineeSearchCondition {
    private String addTimeStr;
    private String bodyCheckStr;
    private Long courseId;
    /**
     * Boxed so that null, meaning unset, stays distinct from 0; isOnlyFilterSortTye compares both
     * course-remain bounds against null only, so a stored 0 counts as a set bound.
     */
    private Integer courseRemainEnd;
    private Integer courseRemainStart;
    /**
     * Date bounds are strings, and TextUtils.isEmpty in isOnlyFilterSortTye treats null and "" the
     * same, so clearing a bound with either value has the same effect there.
     */
    private String dateAddEnd;
    private String dateAddStart;
    private String dateBodyCheckEnd;
    private String dateBodyCheckStart;
    private String dateCourseEnd;
    private String dateCourseStart;
    private String dateNoCourseEnd;
    private String dateNoCourseStart;
    /**
     * The valid-date pair is not examined by isOnlyFilterSortTye, so setting it leaves that
     * method's answer unchanged.
     */
    private String dateValidEnd;
    private String dateValidStart;
    private String keyword;
    private String remainingClassStr;
    private Integer saleType;
    private String schoolTimeStr;
    private String sortStr;
    private Long trainerId;

    /**
     * Every selection position starts at -1, which lies outside any list index of 0 or more; the
     * setters store whatever int they are given without a range check.
     */
    private int dateAddSelectPos = -1;
    private int dateBodyCheckSelectPos = -1;
    private int dateCourseSelectPos = -1;
    private int dateNoCourseSelectPos = -1;
    private int courseRemainSelectPos = -1;
    /**
     * Unlike the positions above, the sort type starts at 0.
     */
    private int sortType = 0;
    private int dateValidSelectPos = -1;
    private int courseSelectPos = -1;


    public String getAddTimeStr() {
        return addTimeStr;
    }

    public String getBodyCheckStr() {
        return bodyCheckStr;
    }

    public Long getCourseId() {
        return courseId;
    }

    public Integer getCourseRemainEnd() {
        return courseRemainEnd;
    }

    public int getCourseRemainSelectPos() {
        return courseRemainSelectPos;
    }

    public Integer getCourseRemainStart() {
        return courseRemainStart;
    }

    public int getCourseSelectPos() {
        return courseSelectPos;
    }

    public String getDateAddEnd() {
        return dateAddEnd;
    }

    public int getDateAddSelectPos() {
        return dateAddSelectPos;
    }

    public String getDateAddStart() {
        return dateAddStart;
    }

    public String getDateBodyCheckEnd() {
        return dateBodyCheckEnd;
    }

    public int getDateBodyCheckSelectPos() {
        return dateBodyCheckSelectPos;
    }

    public String getDateBodyCheckStart() {
        return dateBodyCheckStart;
    }

    public String getDateCourseEnd() {
        return dateCourseEnd;
    }

    public int getDateCourseSelectPos() {
        return dateCourseSelectPos;
    }

    public String getDateCourseStart() {
        return dateCourseStart;
    }

    public String getDateNoCourseEnd() {
        return dateNoCourseEnd;
    }

    public int getDateNoCourseSelectPos() {
        return dateNoCourseSelectPos;
    }

    public String getDateNoCourseStart() {
        return dateNoCourseStart;
    }

    public String getDateValidEnd() {
        return dateValidEnd;
    }

    public int getDateValidSelectPos() {
        return dateValidSelectPos;
    }

    public String getDateValidStart() {
        return dateValidStart;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getRemainingClassStr() {
        return remainingClassStr;
    }

    public Integer getSaleType() {
        return saleType;
    }

    public String getSchoolTimeStr() {
        return schoolTimeStr;
    }

    public String getSortStr() {
        return sortStr;
    }

    public int getSortType() {
        return sortType;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    /**
     * Returns true only when all eight date strings it names are null or empty and both
     * course-remain bounds are null. For example, with dateAddStart "" and every other checked
     * field untouched, it returns true; setting courseRemainStart to 0 makes it false. Keyword,
     * courseId, saleType, trainerId, sortType, the valid-date pair, the selection positions and
     * the *Str fields are not consulted.
     */
    public boolean isOnlyFilterSortTye() {
        return (TextUtils.isEmpty(dateAddStart) && TextUtils.isEmpty(dateAddEnd) && TextUtils.isEmpty(dateBodyCheckStart) && TextUtils.isEmpty(dateBodyCheckEnd) &&
                TextUtils.isEmpty(dateCourseStart) && TextUtils.isEmpty(dateCourseEnd) && TextUtils.isEmpty(dateNoCourseStart) && TextUtils.isEmpty(dateNoCourseEnd) &&
                courseRemainStart == null && courseRemainEnd == null);
    }

    public void setAddTimeStr(String addTimeStr) {
        this.addTimeStr = addTimeStr;
    }

    public void setBodyCheckStr(String bodyCheckStr) {
        this.bodyCheckStr = bodyCheckStr;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseRemainEnd(Integer courseRemainEnd) {
        this.courseRemainEnd = courseRemainEnd;
    }

    public void setCourseRemainSelectPos(int courseRemainSelectPos) {
        this.courseRemainSelectPos = courseRemainSelectPos;
    }

    public void setCourseRemainStart(Integer courseRemainStart) {
        this.courseRemainStart = courseRemainStart;
    }

    public void setCourseSelectPos(int courseSelectPos) {
        this.courseSelectPos = courseSelectPos;
    }

    public void setDateAddEnd(String dateAddEnd) {
        this.dateAddEnd = dateAddEnd;
    }

    public void setDateAddSelectPos(int dateAddSelectPos) {
        this.dateAddSelectPos = dateAddSelectPos;
    }

    public void setDateAddStart(String dateAddStart) {
        this.dateAddStart = dateAddStart;
    }

    public void setDateBodyCheckEnd(String dateBodyCheckEnd) {
        this.dateBodyCheckEnd = dateBodyCheckEnd;
    }

    public void setDateBodyCheckSelectPos(int dateBodyCheckSelectPos) {
        this.dateBodyCheckSelectPos = dateBodyCheckSelectPos;
    }

    public void setDateBodyCheckStart(String dateBodyCheckStart) {
        this.dateBodyCheckStart = dateBodyCheckStart;
    }

    public void setDateCourseEnd(String dateCourseEnd) {
        this.dateCourseEnd = dateCourseEnd;
    }

    public void setDateCourseSelectPos(int dateCourseSelectPos) {
        this.dateCourseSelectPos = dateCourseSelectPos;
    }

    public void setDateCourseStart(String dateCourseStart) {
        this.dateCourseStart = dateCourseStart;
    }

    public void setDateNoCourseEnd(String dateNoCourseEnd) {
        this.dateNoCourseEnd = dateNoCourseEnd;
    }

    public void setDateNoCourseSelectPos(int dateNoCourseSelectPos) {
        this.dateNoCourseSelectPos = dateNoCourseSelectPos;
    }

    public void setDateNoCourseStart(String dateNoCourseStart) {
        this.dateNoCourseStart = dateNoCourseStart;
    }

    public void setDateValidEnd(String dateValidEnd) {
        this.dateValidEnd = dateValidEnd;
    }

    public void setDateValidSelectPos(int dateValidSelectPos) {
        this.dateValidSelectPos = dateValidSelectPos;
    }

    public void setDateValidStart(String dateValidStart) {
        this.dateValidStart = dateValidStart;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setRemainingClassStr(String remainingClassStr) {
        this.remainingClassStr = remainingClassStr;
    }

    public void setSaleType(Integer saleType) {
        this.saleType = saleType;
    }

    public void setSchoolTimeStr(String schoolTimeStr) {
        this.schoolTimeStr = schoolTimeStr;
    }

    public void setSortStr(String sortStr) {
        this.sortStr = sortStr;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }
}
