/*
 * Holds ten independent on/off switches, each with a plain getter and setter. Nothing in the class
 * links the flags to one another, so any combination can be set, and the code that reads them
 * decides what each one enables.
 */
package com.tortelin.trainer.assistant.domain;

/**
 * 教练邀请指引
 */

public class Guide {
    /**
     * Primitive booleans default to false, so a freshly built Guide, or one whose setters were
     * never called, reports each flag as false rather than null.
     */
    private boolean bodyCheckResultShare;
    private boolean bodyCheckShare;
    private boolean fmsShare;
    private boolean physicalShare;
    private boolean seeDeviceNum;
    private boolean staticEvaluate;
    private boolean trainProgramme;
    private boolean trainProgrammeShare;
    private boolean trainSummaryShare;
    private boolean training;

    /**
     * Getters use the is prefix, the JavaBeans form for boolean properties, so tools that map
     * properties by accessor name pair each getter with its setter.
     */
    public boolean isBodyCheckResultShare() {
        return bodyCheckResultShare;
    }

    public boolean isBodyCheckShare() {
        return bodyCheckShare;
    }

    public boolean isFmsShare() {
        return fmsShare;
    }

    public boolean isPhysicalShare() {
        return physicalShare;
    }

    public boolean isSeeDeviceNum() {
        return seeDeviceNum;
    }

    public boolean isStaticEvaluate() {
        return staticEvaluate;
    }

    public boolean isTrainProgramme() {
        return trainProgramme;
    }

    public boolean isTrainProgrammeShare() {
        return trainProgrammeShare;
    }

    public boolean isTrainSummaryShare() {
        return trainSummaryShare;
    }

    public boolean isTraining() {
        return training;
    }

    public void setBodyCheckResultShare(boolean bodyCheckResultShare) {
        this.bodyCheckResultShare = bodyCheckResultShare;
    }

    public void setBodyCheckShare(boolean bodyCheckShare) {
        this.bodyCheckShare = bodyCheckShare;
    }

    public void setFmsShare(boolean fmsShare) {
        this.fmsShare = fmsShare;
    }

    public void setPhysicalShare(boolean physicalShare) {
        this.physicalShare = physicalShare;
    }

    public void setSeeDeviceNum(boolean seeDeviceNum) {
        this.seeDeviceNum = seeDeviceNum;
    }

    public void setStaticEvaluate(boolean staticEvaluate) {
        this.staticEvaluate = staticEvaluate;
    }

    public void setTrainProgramme(boolean trainProgramme) {
        this.trainProgramme = trainProgramme;
    }

    public void setTrainProgrammeShare(boolean trainProgrammeShare) {
        this.trainProgrammeShare = trainProgrammeShare;
    }

    public void setTrainSummaryShare(boolean trainSummaryShare) {
        this.trainSummaryShare = trainSummaryShare;
    }

    public void setTraining(boolean training) {
        this.training = training;
    }
}
