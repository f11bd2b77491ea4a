package com.tortelin.trainer.assistant.events.trainProgramme;

/**
 * 用于 弹出 选择课程 弹窗
 */
public class PopChooseCourseEvent {

    /**
     * No payload: posting it only asks a subscriber to show the course picker.
     */
    public PopChooseCourseEvent() {
    }
}
