/*
 * Holds one trainer's entry in a summary report: an id, name and photo, one general count, and
 * separate counters for trial courses, patrol feedback, body checks, completed courses and
 * programs. It is a plain mutable bean, and every getter and setter reads or writes its field
 * directly, with no checks.
 */
package com.tortelin.trainer.assistant.domain.teamChart;

/**
 * 总体报表中教练简单信息及他负责的各项统计
 */


public class ClubTrainerSummaryRptItem {

    private Long id; //表的主键
    private String name;
    private String photo;
    /**
     * Unlike the five counters below, count has no default, so getCount returns null until
     * setCount is called; unboxing that into an int would throw a NullPointerException.
     */
    private Integer count;                    //各种项目的统计数目
    /**
     * The five specific counters start at zero, so their getters return 0 rather than null until a
     * setter is called, unless a setter is explicitly passed null.
     */
    private Integer trialCourseCount = 0;             //试教课数
    private Integer patrolCount = 0;            //巡场反馈数
    private Integer bodyCheckCount = 0;           //身体评测数
    private Integer completedCourseCount = 0;           //完成课程数
    private Integer programCount = 0;


    public Integer getBodyCheckCount() {
        return bodyCheckCount;
    }

    public Integer getCompletedCourseCount() {
        return completedCourseCount;
    }

    public Integer getCount() {
        return count;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getPatrolCount() {
        return patrolCount;
    }

    public String getPhoto() {
        return photo;
    }

    public Integer getProgramCount() {
        return programCount;
    }

    public Integer getTrialCourseCount() {
        return trialCourseCount;
    }

    public void setBodyCheckCount(Integer bodyCheckCount) {
        this.bodyCheckCount = bodyCheckCount;
    }

    public void setCompletedCourseCount(Integer completedCourseCount) {
        this.completedCourseCount = completedCourseCount;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPatrolCount(Integer patrolCount) {
        this.patrolCount = patrolCount;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setProgramCount(Integer programCount) {
        this.programCount = programCount;
    }

    public void setTrialCourseCount(Integer trialCourseCount) {
        this.trialCourseCount = trialCourseCount;
    }
}
