/*
 * Gathers team-wide chart data: five totals plus six lists of per-trainer summary items. There is
 * one list of trainers and one list for each counted kind of record. Each list getter creates an
 * empty ArrayList the first time it finds its field null and stores it, so callers can add items
 * directly to the returned list and later calls will see them. The totals are kept separately from
 * the lists and are never recomputed from them.
 */
package com.tortelin.trainer.assistant.domain.teamChart;

import java.util.ArrayList;
import java.util.List;

public class TeamChartData {
    private int courseCount;    //各种数目统计
    private int trainProgramCount;    //各种数目统计
    private int bodyCheckCount;    //各种数目统计
    private int patrolCount;    //各种数目统计
    private int trialCourseCount;    //各种数目统计

    /**
     * All six lists hold the same ClubTrainerSummaryRptItem type, whose fields include every
     * counter, not only the one a given list is about.
     */
    private List<ClubTrainerSummaryRptItem> trainers;
    private List<ClubTrainerSummaryRptItem> courseRpts;             //按教练统计的课程统计
    private List<ClubTrainerSummaryRptItem> trainProgramRpts;       //按教练统计的训练计划统计
    private List<ClubTrainerSummaryRptItem> bodyCheckRpts;          //按教练统计的身体评测统计
    private List<ClubTrainerSummaryRptItem> patrolRpts;             //按教练统计的巡场反馈
    private List<ClubTrainerSummaryRptItem> trialCourseRpts;        //按教练统计的试教课数

    public int getBodyCheckCount() {
        return bodyCheckCount;
    }

    public List<ClubTrainerSummaryRptItem> getBodyCheckRpts() {
        // Lazily creates and keeps an empty list, so this getter never returns null. The returned
        // list is the stored one, so items added to it remain in this object.
        if (bodyCheckRpts == null) this.bodyCheckRpts = new ArrayList<ClubTrainerSummaryRptItem>();
        return bodyCheckRpts;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public List<ClubTrainerSummaryRptItem> getCourseRpts() {
        if (courseRpts == null) this.courseRpts = new ArrayList<ClubTrainerSummaryRptItem>();
        return courseRpts;
    }

    public int getPatrolCount() {
        return patrolCount;
    }

    public List<ClubTrainerSummaryRptItem> getPatrolRpts() {
        if (patrolRpts == null) this.patrolRpts = new ArrayList<ClubTrainerSummaryRptItem>();
        return patrolRpts;
    }

    public int getTrainProgramCount() {
        return trainProgramCount;
    }

    public List<ClubTrainerSummaryRptItem> getTrainProgramRpts() {
        if (trainProgramRpts == null) this.trainProgramRpts = new ArrayList<ClubTrainerSummaryRptItem>();
        return trainProgramRpts;
    }

    public List<ClubTrainerSummaryRptItem> getTrainers() {
        if (trainers == null) this.trainers = new ArrayList<ClubTrainerSummaryRptItem>();
        return trainers;
    }

    public int getTrialCourseCount() {
        return trialCourseCount;
    }

    public List<ClubTrainerSummaryRptItem> getTrialCourseRpts() {
        // Uses the same lazy creation as the other list getters, split over two lines.
        if (trialCourseRpts == null)
            this.trialCourseRpts = new ArrayList<ClubTrainerSummaryRptItem>();
        return trialCourseRpts;
    }

    public void setBodyCheckCount(int bodyCheckCount) {
        this.bodyCheckCount = bodyCheckCount;
    }

    /**
     * A setter may store null; the next get call then replaces it with a fresh empty list.
     */
    public void setBodyCheckRpts(List<ClubTrainerSummaryRptItem> bodyCheckRpts) {
        this.bodyCheckRpts = bodyCheckRpts;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }

    public void setCourseRpts(List<ClubTrainerSummaryRptItem> courseRpts) {
        this.courseRpts = courseRpts;
    }

    public void setPatrolCount(int patrolCount) {
        this.patrolCount = patrolCount;
    }

    public void setPatrolRpts(List<ClubTrainerSummaryRptItem> patrolRpts) {
        this.patrolRpts = patrolRpts;
    }

    public void setTrainProgramCount(int trainProgramCount) {
        this.trainProgramCount = trainProgramCount;
    }

    public void setTrainProgramRpts(List<ClubTrainerSummaryRptItem> trainProgramRpts) {
        this.trainProgramRpts = trainProgramRpts;
    }

    /**
     * The setters store the caller's reference as is, so later changes the caller makes to that
     * list show through this object.
     */
    public void setTrainers(List<ClubTrainerSummaryRptItem> trainers) {
        this.trainers = trainers;
    }

    public void setTrialCourseCount(int trialCourseCount) {
        this.trialCourseCount = trialCourseCount;
    }

    public void setTrialCourseRpts(List<ClubTrainerSummaryRptItem> trialCourseRpts) {
        this.trialCourseRpts = trialCourseRpts;
    }
}
