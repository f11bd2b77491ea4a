/*
 * Holds no data, so its type alone carries the signal to whoever receives it.
 */
package com.tortelin.trainer.assistant.events.guide;

/**
 * 我的课准备就绪事件，显示引导提示事件
 */

public class ShowCourseManageGuideEvent {

    public ShowCourseManageGuideEvent() {
    }
}
