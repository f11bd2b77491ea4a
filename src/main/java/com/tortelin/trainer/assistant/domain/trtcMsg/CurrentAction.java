/*
 * Carries the TrainPlanAction in progress and the one after it, each with its position, plus a
 * total number. It is a plain bean with no logic linking these values.
 */
package com.tortelin.trainer.assistant.domain.trtcMsg;

import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;

public class CurrentAction {
    private TrainPlanAction currentAction;

    /**
     * The position and totalNum fields are ints that default to 0 when never set, while both
     * action fields default to null. The class never compares the positions with totalNum.
     */
    private int currentActionPos;

    private TrainPlanAction nextAction;

    private int nextActionPos;

    private int totalNum;

    public TrainPlanAction getCurrentAction() {
        return this.currentAction;
    }

    public int getCurrentActionPos() {
        return this.currentActionPos;
    }

    public TrainPlanAction getNextAction() {
        return this.nextAction;
    }

    public int getNextActionPos() {
        return this.nextActionPos;
    }

    public int getTotalNum() {
        return this.totalNum;
    }

    public void setCurrentAction(TrainPlanAction currentAction) {
        this.currentAction = currentAction;
    }

    public void setCurrentActionPos(int currentActionPos) {
        this.currentActionPos = currentActionPos;
    }

    public void setNextAction(TrainPlanAction nextAction) {
        this.nextAction = nextAction;
    }

    public void setNextActionPos(int nextActionPos) {
        this.nextActionPos = nextActionPos;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
