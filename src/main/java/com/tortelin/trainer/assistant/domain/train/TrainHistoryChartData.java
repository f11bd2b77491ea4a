/*
 * Groups a trainer's id and name with a list of TrainPlanCourse objects; the only constructor
 * requires the id and name.
 */
package com.tortelin.trainer.assistant.domain.train;

import java.util.ArrayList;
import java.util.List;

public class TrainHistoryChartData {
    public TrainHistoryChartData(Long trainerId, String trainerName) {
        this.trainerId = trainerId;
        this.trainerName = trainerName;
    }

    private Long trainerId;
    private String trainerName;
    List<TrainPlanCourse> courses;

    /**
     * Creates the list on the first call and keeps it, so items added to the returned list stay in
     * this object; after setCourses(null), the next call starts a new empty list.
     */
    public List<TrainPlanCourse> getCourses() {
        if (courses == null) {
            courses = new ArrayList<>();
        }
        return courses;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public void setCourses(List<TrainPlanCourse> courses) {
        this.courses = courses;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }
}
