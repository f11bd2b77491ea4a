/*
 * Plain holder of a trainee's pre-course readings: appetite and vitality as text, sleep time and
 * weight as nullable Doubles, and mood as an int.
 */
package com.tortelin.trainer.assistant.domain.trtcMsg;

public class CoursePrepareInfo {
    String appetite;
    Double sleepTime;
    /**
     * A primitive, so it reads 0 until set, whereas the Double and String fields stay null.
     */
    int traineeMood;
    String vitality;
    Double weight;

    public String getAppetite() {
        return this.appetite;
    }

    public Double getSleepTime() {
        return this.sleepTime;
    }

    public int getTraineeMood() {
        return this.traineeMood;
    }

    public String getVitality() {
        return this.vitality;
    }

    public Double getWeight() {
        return this.weight;
    }

    public void setAppetite(String appetite) {
        this.appetite = appetite;
    }

    public void setSleepTime(Double sleepTime) {
        this.sleepTime = sleepTime;
    }

    public void setTraineeMood(int traineeMood) {
        this.traineeMood = traineeMood;
    }

    public void setVitality(String vitality) {
        this.vitality = vitality;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }
}
