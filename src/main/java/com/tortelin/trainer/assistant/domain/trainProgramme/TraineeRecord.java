/*
 * Groups a trainee's dynamic and static evaluations, physical check, questionnaire and body check,
 * and adds totals of the evaluation issues.
 */
package com.tortelin.trainer.assistant.domain.trainProgramme;

import com.tortelin.trainer.assistant.domain.body.TraineeBodyCheck2;
import com.tortelin.trainer.assistant.domain.physical.HealthWheelScore;
import com.tortelin.trainer.assistant.domain.posture.DynamicEvaluate;
import com.tortelin.trainer.assistant.domain.posture.StaticEvaluate;
import com.tortelin.trainer.assistant.domain.questionnaire.SubmitQuestionnaire;

public class TraineeRecord {
    DynamicEvaluate dynamicEvaluate;
    HealthWheelScore physicalCheck;
    SubmitQuestionnaire questionnaire;
    StaticEvaluate staticEvaluate;
    TraineeBodyCheck2 bodyCheck;

    public TraineeBodyCheck2 getBodyCheck() {
        return bodyCheck;
    }

    public DynamicEvaluate getDynamicEvaluate() {
        return dynamicEvaluate;
    }

    public HealthWheelScore getPhysicalCheck() {
        // Returns a fresh HealthWheelScore when none is set, without storing it, so each call
        // gives a new object and changes made to it are lost.
        return physicalCheck == null ? new HealthWheelScore() : physicalCheck;
    }

    public SubmitQuestionnaire getQuestionnaire() {
        return questionnaire;
    }

    public StaticEvaluate getStaticEvaluate() {
        return staticEvaluate;
    }

    /**
     * Adds the sizes of the issue lists from four movements. dynamicEvaluate is dereferenced
     * directly, so it must be set before calling or a NullPointerException is thrown.
     */
    public int getTotalDynamicEvaluateIssue(){
        return dynamicEvaluate.getSquatOverhead().getIssues().size() +
                dynamicEvaluate.getSquatSingleLeg().getIssues().size() +
                dynamicEvaluate.getStandingPull().getIssues().size() +
                dynamicEvaluate.getStandingPush().getIssues().size();

    }

    /**
     * Sums getTotalIssues over the front, opposite, right and left views. Like the dynamic total,
     * it needs staticEvaluate to be set first.
     */
    public int getTotalStaticEvaluateIssue(){
        return  staticEvaluate.getFront().getTotalIssues() +
                staticEvaluate.getOpposite().getTotalIssues() +
                staticEvaluate.getRightSide().getTotalIssues() +
                staticEvaluate.getLeftSide().getTotalIssues();
    }

    public void setBodyCheck(TraineeBodyCheck2 bodyCheck) {
        this.bodyCheck = bodyCheck;
    }

    public void setDynamicEvaluate(DynamicEvaluate dynamicEvaluate) {
        this.dynamicEvaluate = dynamicEvaluate;
    }

    public void setPhysicalCheck(HealthWheelScore physicalCheck) {
        this.physicalCheck = physicalCheck;
    }

    public void setQuestionnaire(SubmitQuestionnaire questionnaire) {
        this.questionnaire = questionnaire;
    }

    public void setStaticEvaluate(StaticEvaluate staticEvaluate) {
        this.staticEvaluate = staticEvaluate;
    }
}
