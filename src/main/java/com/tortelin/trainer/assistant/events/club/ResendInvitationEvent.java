/*
 * Pairs a Long trainer id, which is not checked for null, with an int position; the constructor
 * sets both and each can be replaced later.
 */
package com.tortelin.trainer.assistant.events.club;

/**
 * 重新发送会馆邀请信事件
 */

public class ResendInvitationEvent {

    private int pos;
    private Long trainerId;

    /**
     * The id comes first, then the position.
     */
    public ResendInvitationEvent(Long trainerId, int pos) {
        this.trainerId = trainerId;
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }
}
