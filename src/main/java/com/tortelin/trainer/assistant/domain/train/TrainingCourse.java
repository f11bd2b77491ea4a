/*
 * Holds the state of one course in progress: course, plan and club ids, name, current action
 * position, a list position, a group flag, the last training record and the trainees taking part.
 * The trainee getter always returns a CopyOnWriteArrayList, so the list can be iterated while
 * other threads change it without ConcurrentModificationException.
 */
package com.tortelin.trainer.assistant.domain.train;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TrainingCourse {
    Long trainPlanCourseId;
    Long trainPlanId;
    Long clubId;
    String courseName;
    int currentActionPos;
    List<TrainingTrainee> trainingTrainees;
    boolean isGroup = false;
    LastTrainingRecord lastTrainingRecord;
    int position;

    public Long getClubId() {
        return clubId;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getCurrentActionPos() {
        return currentActionPos;
    }

    public LastTrainingRecord getLastTrainingRecord() {
        // Creates and keeps an empty record on the first read when none was set, so callers never
        // get null. Setting null brings back this lazy creation.
        if (lastTrainingRecord == null) {
            lastTrainingRecord = new LastTrainingRecord();
        }
        return lastTrainingRecord;
    }

    public int getPosition() {
        return position;
    }

    public Long getTrainPlanCourseId() {
        return trainPlanCourseId;
    }

    public Long getTrainPlanId() {
        return trainPlanId;
    }

    public List<TrainingTrainee> getTrainingTrainees() {
        // A null list is replaced by a new empty one that is kept in the field, so additions made
        // through the returned list are retained.
        if (trainingTrainees == null) {
            trainingTrainees = new CopyOnWriteArrayList<>();
        } else if (!(trainingTrainees instanceof CopyOnWriteArrayList)) {
            trainingTrainees = new CopyOnWriteArrayList<>(trainingTrainees);
        }
        return trainingTrainees;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setClubId(Long clubId) {
        this.clubId = clubId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCurrentActionPos(int currentActionPos) {
        this.currentActionPos = currentActionPos;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public void setLastTrainingRecord(LastTrainingRecord lastTrainingRecord) {
        this.lastTrainingRecord = lastTrainingRecord;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTrainPlanCourseId(Long trainPlanCourseId) {
        this.trainPlanCourseId = trainPlanCourseId;
    }

    public void setTrainPlanId(Long trainPlanId) {
        this.trainPlanId = trainPlanId;
    }

    public void setTrainingTrainees(List<TrainingTrainee> trainingTrainees) {
        // Copies a list that is not copy-on-write before storing it. Passing null stores null, and
        // the next getter call replaces that with an empty list.
        if (trainingTrainees != null && !(trainingTrainees instanceof CopyOnWriteArrayList)) {
            trainingTrainees = new CopyOnWriteArrayList<>(trainingTrainees);
        }
        this.trainingTrainees = trainingTrainees;
    }
}
