/*
 * Wraps one TraineeCourseChart, read and written through the getPersonalTraineeChart and
 * setPersonalTraineeChart accessors.
 */
package com.tortelin.trainer.assistant.events;

import com.tortelin.trainer.assistant.domain.traineeCourseChart.TraineeCourseChart;

public class UpdateTraineeCourseChartEvent {
    TraineeCourseChart traineeChart;

    public UpdateTraineeCourseChartEvent(TraineeCourseChart traineeChart) {
        this.traineeChart = traineeChart;
    }

    /**
     * Returns the traineeChart field from the constructor or the last setter call, which is null
     * if null was passed.
     */
    public TraineeCourseChart getPersonalTraineeChart() {
        return traineeChart;
    }

    public void setPersonalTraineeChart(TraineeCourseChart traineeChart) {
        this.traineeChart = traineeChart;
    }
}
