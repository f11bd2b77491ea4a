/*
 * Holds no fields, so an instance carries meaning through its type alone.
 */
package com.tortelin.trainer.assistant.events.courseTemplate;

/**
 * 刷新模板事件
 */

public class RefreshCourseTemplateListEvent {

    public RefreshCourseTemplateListEvent() {
    }
}
