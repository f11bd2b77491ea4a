/*
 * Holds an invite points value and two invitee lists. Both list getters never return null: they
 * create an empty list, store it and hand it back, so items a caller adds to the returned list are
 * kept in this object.
 */
package com.tortelin.trainer.assistant.domain.invite;

import java.util.ArrayList;
import java.util.List;

public class InviteRecordList {

    Integer invitePoints;
    List<InviteeLight> invitee;
    List<InviteeLight> inviteeToBuy;

    public Integer getInvitePoints() {
        return invitePoints;
    }

    /**
     * Replaces a null list with a new empty one before returning it, so a second call returns the
     * same list.
     */
    public List<InviteeLight> getInvitee() {
        if (invitee == null) {
            invitee = new ArrayList<>();
        }
        return invitee;
    }

    public List<InviteeLight> getInviteeToBuy() {
        if(inviteeToBuy == null) {
            inviteeToBuy = new ArrayList<>();
        }
        return inviteeToBuy;
    }

    public void setInvitePoints(Integer invitePoints) {
        this.invitePoints = invitePoints;
    }

    /**
     * Storing null here is allowed; the next getInvitee call then swaps in a fresh empty list.
     */
    public void setInvitee(List<InviteeLight> invitee) {
        this.invitee = invitee;
    }

    public void setInviteeToBuy(List<InviteeLight> inviteeToBuy) {
        this.inviteeToBuy = inviteeToBuy;
    }
}
