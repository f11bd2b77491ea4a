/*
 * Carries one of two lists: either start courses or selected GroupTraineeLight entries. Each
 * constructor fills only its own list and leaves the other null. Both lists are stored by
 * reference, not copied.
 */
package com.tortelin.trainer.assistant.events.train;

import com.tortelin.trainer.assistant.domain.train.GroupTraineeLight;
import com.tortelin.trainer.assistant.domain.train.StartCourse;

import java.util.List;

public class SelectTraineeForGroupCourseEvent {

    /**
     * Null when the object is built with the GroupTraineeLight constructor.
     */
    List<StartCourse> startCourses;

    public List<GroupTraineeLight> getSelectedGroupTraineeLights() {
        return selectedGroupTraineeLights;
    }

    List<GroupTraineeLight> selectedGroupTraineeLights;

    public void setSelectedGroupTraineeLights(List<GroupTraineeLight> selectedGroupTraineeLights) {
        this.selectedGroupTraineeLights = selectedGroupTraineeLights;
    }

    public List<StartCourse> getStartCourses() {
        return startCourses;
    }

    public void setStartCourses(List<StartCourse> startCourses) {
        this.startCourses = startCourses;
    }

    /**
     * The flag is not stored. Both constructors take a List, and Java erases the generic types, so
     * List<GroupTraineeLight> and List<StartCourse> alone would give two constructors the same
     * signature. The extra boolean parameter keeps the two apart.
     */
    public SelectTraineeForGroupCourseEvent(List<GroupTraineeLight> selectedGroupTraineeLights,
            boolean flag) {
        this.selectedGroupTraineeLights = selectedGroupTraineeLights;
    }

    public SelectTraineeForGroupCourseEvent(List<StartCourse> startCourses) {
        this.startCourses = startCourses;
    }
}
