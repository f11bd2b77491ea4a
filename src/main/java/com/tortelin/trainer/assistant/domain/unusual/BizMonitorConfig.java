/*
 * Carries the anomaly-monitoring settings, one group per checked activity: club patrol, body
 * check, private-course evaluation and training, training programme, and trial-course evaluation
 * and training. Each group pairs Integer thresholds with a boolean switch for that group, and the
 * private-course and trial-course switches each cover two groups. The class has only getters and
 * setters and does no checking, so any code that reads it must handle thresholds that were never
 * set.
 */
package com.tortelin.trainer.assistant.domain.unusual;

/**
 * 异常监控-设置实体
 * 
 *
 */
public class BizMonitorConfig {

    /**
     * 巡场
     */
    private Integer clubPatrolContentLength;       // 内容长度
    /**
     * This value is an Integer, not a boolean like the monitor switch beside it. Like every
     * threshold here it is null until set, and null is distinct from a set value of 0.
     */
    private Integer clubPatrolHasPicture;          // 是否有图片
    /**
     * The five monitor switches are primitive booleans, so a newly built config has every group
     * switched off. Java bean naming gives them isXxx getters rather than getXxx.
     */
    private boolean clubPatrolMonitor;          // 是否监控

    /**
     * 体测
     */
    private Integer bodyDimensionPercent;       // 围度变化超过阈值
    /**
     * Both body-check thresholds are whole numbers, and nothing here limits them to a range, so
     * any bounds must be enforced by the code that sets them.
     */
    private Integer bodyCompositionPercent;     // 体成分变化超过阈值
    private boolean bodyCheckMonitor;           // 是否监控

    /**
     * 私教课评估
     */
    private Integer planEvaluationLevel;       // 运动分级 低强度
    /**
     * The training group below has no switch of its own; its six thresholds sit under this one
     * flag.
     */
    private boolean planCourseMonitor;          // 是否监控（私教课评估与训练共用）

    /**
     * 私教课训练
     */
    private Integer planCourseActionCount;                  // 动作数量
    /**
     * Remarks have two separate limits, a length here and a count on the next line, and either can
     * be set without the other.
     */
    private Integer planCourseActionRemarksLength;          // 备注字数
    private Integer planCourseActionRemarksCount;           // 备注次数
    /**
     * No unit is fixed for this duration or for the action time interval two lines down; the class
     * stores whatever integer the caller provides.
     */
    private Integer planCourseDuration;                     // 训练时长
    private Integer planCourseSummaryLength;                // 私教课评语长度
    private Integer planCourseActionTimeInterval;           // 动作时长误差

    /**
     * 训练方案
     */
    private Integer trainProgrammeElementPercent;       // 方案要素占比
    /**
     * The programme group has both a share threshold and a count threshold. They are independent
     * fields, and neither is derived from the other.
     */
    private Integer trainProgrammeElementCount;         // 方案要素数量
    private boolean trainProgrammeMonitor;          // 是否监控

    /**
     * 体验课评估
     */
    private Integer trialEvaluationLevel;       // 运动分级 低强度
    private boolean trialPlanCourseMonitor;          // 是否监控（体验课评估与训练共用）

    /**
     * 体验课训练
     */
    private Integer trialPlanCourseActionCount;                  // 动作数量
    /**
     * The trial training group mirrors the private one but has only action count, duration and
     * summary length. It has no remarks or action time interval thresholds.
     */
    private Integer trialPlanCourseDuration;                     // 训练时长
    private Integer trialPlanCourseSummaryLength;                // 体验课评语长度

    /**
     * Every getter returns the stored value unchanged, so a threshold that was never set comes
     * back null, and unboxing it into an int throws NullPointerException.
     */
    public Integer getBodyCompositionPercent() {
        return bodyCompositionPercent;
    }

    public Integer getBodyDimensionPercent() {
        return bodyDimensionPercent;
    }

    public Integer getClubPatrolContentLength() {
        return clubPatrolContentLength;
    }

    public Integer getClubPatrolHasPicture() {
        return clubPatrolHasPicture;
    }

    public Integer getPlanCourseActionCount() {
        return planCourseActionCount;
    }

    public Integer getPlanCourseActionRemarksCount() {
        return planCourseActionRemarksCount;
    }

    public Integer getPlanCourseActionRemarksLength() {
        return planCourseActionRemarksLength;
    }

    public Integer getPlanCourseActionTimeInterval() {
        return planCourseActionTimeInterval;
    }

    public Integer getPlanCourseDuration() {
        return planCourseDuration;
    }

    public Integer getPlanCourseSummaryLength() {
        return planCourseSummaryLength;
    }

    public Integer getPlanEvaluationLevel() {
        return planEvaluationLevel;
    }

    public Integer getTrainProgrammeElementCount() {
        return trainProgrammeElementCount;
    }

    public Integer getTrainProgrammeElementPercent() {
        return trainProgrammeElementPercent;
    }

    public Integer getTrialEvaluationLevel() {
        return trialEvaluationLevel;
    }

    public Integer getTrialPlanCourseActionCount() {
        return trialPlanCourseActionCount;
    }

    public Integer getTrialPlanCourseDuration() {
        return trialPlanCourseDuration;
    }

    public Integer getTrialPlanCourseSummaryLength() {
        return trialPlanCourseSummaryLength;
    }

    public boolean isBodyCheckMonitor() {
        return bodyCheckMonitor;
    }

    public boolean isClubPatrolMonitor() {
        return clubPatrolMonitor;
    }

    public boolean isPlanCourseMonitor() {
        return planCourseMonitor;
    }

    public boolean isTrainProgrammeMonitor() {
        return trainProgrammeMonitor;
    }

    public boolean isTrialPlanCourseMonitor() {
        return trialPlanCourseMonitor;
    }

    /**
     * Setters store the value without validation, and passing null to an Integer setter clears
     * that threshold. There is no bulk setter, so each field is set on its own.
     */
    public void setBodyCheckMonitor(boolean bodyCheckMonitor) {
        this.bodyCheckMonitor = bodyCheckMonitor;
    }

    public void setBodyCompositionPercent(Integer bodyCompositionPercent) {
        this.bodyCompositionPercent = bodyCompositionPercent;
    }

    public void setBodyDimensionPercent(Integer bodyDimensionPercent) {
        this.bodyDimensionPercent = bodyDimensionPercent;
    }

    public void setClubPatrolContentLength(Integer clubPatrolContentLength) {
        this.clubPatrolContentLength = clubPatrolContentLength;
    }

    public void setClubPatrolHasPicture(Integer clubPatrolHasPicture) {
        this.clubPatrolHasPicture = clubPatrolHasPicture;
    }

    public void setClubPatrolMonitor(boolean clubPatrolMonitor) {
        this.clubPatrolMonitor = clubPatrolMonitor;
    }

    public void setPlanCourseActionCount(Integer planCourseActionCount) {
        this.planCourseActionCount = planCourseActionCount;
    }

    public void setPlanCourseActionRemarksCount(Integer planCourseActionRemarksCount) {
        this.planCourseActionRemarksCount = planCourseActionRemarksCount;
    }

    public void setPlanCourseActionRemarksLength(Integer planCourseActionRemarksLength) {
        this.planCourseActionRemarksLength = planCourseActionRemarksLength;
    }

    public void setPlanCourseActionTimeInterval(Integer planCourseActionTimeInterval) {
        this.planCourseActionTimeInterval = planCourseActionTimeInterval;
    }

    public void setPlanCourseDuration(Integer planCourseDuration) {
        this.planCourseDuration = planCourseDuration;
    }

    public void setPlanCourseMonitor(boolean planCourseMonitor) {
        this.planCourseMonitor = planCourseMonitor;
    }

    public void setPlanCourseSummaryLength(Integer planCourseSummaryLength) {
        this.planCourseSummaryLength = planCourseSummaryLength;
    }

    public void setPlanEvaluationLevel(Integer planEvaluationLevel) {
        this.planEvaluationLevel = planEvaluationLevel;
    }

    public void setTrainProgrammeElementCount(Integer trainProgrammeElementCount) {
        this.trainProgrammeElementCount = trainProgrammeElementCount;
    }

    public void setTrainProgrammeElementPercent(Integer trainProgrammeElementPercent) {
        this.trainProgrammeElementPercent = trainProgrammeElementPercent;
    }

    public void setTrainProgrammeMonitor(boolean trainProgrammeMonitor) {
        this.trainProgrammeMonitor = trainProgrammeMonitor;
    }

    public void setTrialEvaluationLevel(Integer trialEvaluationLevel) {
        this.trialEvaluationLevel = trialEvaluationLevel;
    }

    public void setTrialPlanCourseActionCount(Integer trialPlanCourseActionCount) {
        this.trialPlanCourseActionCount = trialPlanCourseActionCount;
    }

    public void setTrialPlanCourseDuration(Integer trialPlanCourseDuration) {
        this.trialPlanCourseDuration = trialPlanCourseDuration;
    }

    public void setTrialPlanCourseMonitor(boolean trialPlanCourseMonitor) {
        this.trialPlanCourseMonitor = trialPlanCourseMonitor;
    }

    public void setTrialPlanCourseSummaryLength(Integer trialPlanCourseSummaryLength) {
        this.trialPlanCourseSummaryLength = trialPlanCourseSummaryLength;
    }
}
