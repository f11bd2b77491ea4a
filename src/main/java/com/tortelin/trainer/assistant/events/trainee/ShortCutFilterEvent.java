/*
 * Bundles a ClubTraineeSearchCondition with two int positions and a text description, all set
 * together by the constructor and each replaceable on its own through a setter. Nothing ties the
 * fields to one another, so no check keeps pos and childPos matching the condition.
 */
package com.tortelin.trainer.assistant.events.trainee;

import com.tortelin.trainer.assistant.domain.trainee.ClubTraineeSearchCondition;

public class ShortCutFilterEvent {
    int pos;
    ClubTraineeSearchCondition clubTraineeSearchCondition;
    /**
     * Unlike the other fields this one is public, so it can be read or written directly as well as
     * through getDesc and setDesc.
     */
    public String desc;
    int childPos;

    /**
     * Arguments are stored as passed, with no range check on either position and no null check on
     * the condition or description.
     */
    public ShortCutFilterEvent(int pos, ClubTraineeSearchCondition clubTraineeSearchCondition, String desc, int childPos) {
        this.pos = pos;
        this.clubTraineeSearchCondition = clubTraineeSearchCondition;
        this.desc = desc;
        this.childPos = childPos;
    }

    public int getChildPos() {
        return childPos;
    }

    public ClubTraineeSearchCondition getClubTraineeSearchCondition() {
        return clubTraineeSearchCondition;
    }

    public String getDesc() {
        return desc;
    }

    public int getPos() {
        return pos;
    }

    public void setChildPos(int childPos) {
        this.childPos = childPos;
    }

    public void setClubTraineeSearchCondition(ClubTraineeSearchCondition clubTraineeSearchCondition) {
        this.clubTraineeSearchCondition = clubTraineeSearchCondition;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
