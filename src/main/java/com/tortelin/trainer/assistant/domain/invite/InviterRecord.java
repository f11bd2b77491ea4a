/*
 * Holds inviter totals: buyers, total invitees and points. The constructor starts all three at 0,
 * so the getters return 0 instead of null until a setter changes them.
 */
package com.tortelin.trainer.assistant.domain.invite;

public class InviterRecord {

    private Integer buyPerson;
    private Integer totalPerson;
    private Integer totalPoints;

    public InviterRecord() {
        // The chained assignment gives all three fields the same boxed 0.
        totalPerson = buyPerson = totalPoints = 0;
    }

    public Integer getBuyPerson() {
        return buyPerson;
    }

    public Integer getTotalPerson() {
        return totalPerson;
    }

    public Integer getTotalPoints() {
        return totalPoints;
    }

    /**
     * The setters accept null, which the getters will then return as is.
     */
    public void setBuyPerson(Integer buyPerson) {
        this.buyPerson = buyPerson;
    }

    public void setTotalPerson(Integer totalPerson) {
        this.totalPerson = totalPerson;
    }

    public void setTotalPoints(Integer totalPoints) {
        this.totalPoints = totalPoints;
    }
}
