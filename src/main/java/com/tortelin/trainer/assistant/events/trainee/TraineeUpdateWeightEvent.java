/*
 * Groups a birthday string, a weight and an int trainee position, each stored as given and
 * readable or replaceable through its own getter and setter.
 */
package com.tortelin.trainer.assistant.events.trainee;

public class TraineeUpdateWeightEvent {
    /**
     * Kept as a raw String; no date format is parsed or checked here.
     */
    private String birthday;
    /**
     * The zero initializer is always overwritten, because the only constructor assigns weight
     * right after field initializers run.
     */
    private double weight = 0;
    private int traineePosition;

    public TraineeUpdateWeightEvent(String birthday, double weight, int traineePosition) {
        this.birthday = birthday;
        this.weight = weight;
        this.traineePosition = traineePosition;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getTraineePosition() {
        return traineePosition;
    }

    public double getWeight() {
        return weight;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setTraineePosition(int traineePosition) {
        this.traineePosition = traineePosition;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
