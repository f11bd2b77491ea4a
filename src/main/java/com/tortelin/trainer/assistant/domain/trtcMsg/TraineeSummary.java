/*
 * Holds an int strength score, 0 until set, and a free-text summary, null until set.
 */
package com.tortelin.trainer.assistant.domain.trtcMsg;

public class TraineeSummary {
    int strength;
    String summary;

    public int getStrength() {
        return this.strength;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
