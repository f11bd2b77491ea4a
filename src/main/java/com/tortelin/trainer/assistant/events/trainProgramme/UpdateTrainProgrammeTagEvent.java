/*
 * Carries a list of CourseReserveEvent items and an int club dict type. Two constructors exist;
 * only the two-argument one sets the type. The list is stored by reference and not checked for
 * null.
 */
package com.tortelin.trainer.assistant.events.trainProgramme;

import com.tortelin.trainer.assistant.domain.CourseReserveEvent;

import java.util.List;

/**
 * description: 更新 训练计划 type 标签 的事件
 */
public class UpdateTrainProgrammeTagEvent {
    List<CourseReserveEvent> events;
    int clubDictType;

    public UpdateTrainProgrammeTagEvent(List<CourseReserveEvent> events, int clubDictType) {
        this.events = events;
        this.clubDictType = clubDictType;
    }

    /**
     * Leaves clubDictType at the int default 0, so getClubDictType returns 0 unless
     * setClubDictType is called later.
     */
    public UpdateTrainProgrammeTagEvent(List<CourseReserveEvent> events) {
        this.events = events;
    }

    public int getClubDictType() {
        return clubDictType;
    }

    public List<CourseReserveEvent> getEvents() {
        return events;
    }

    public void setClubDictType(int clubDictType) {
        this.clubDictType = clubDictType;
    }

    public void setEvents(List<CourseReserveEvent> events) {
        this.events = events;
    }
}
