/*
 * Carries a stage number, its display name and a course template id to whoever handles an action
 * addition. The full constructor sets all three. The single-argument constructor sets only the
 * stage, so handlers should be ready for the other two to be null.
 */
package com.tortelin.trainer.assistant.events.train;

/**
 * 添加动作
 */
public class AddActionEvent {
    /**
     * Primitive int, so it is never null and defaults to 0 if only the setters are used.
     */
    int stage;
    String stageName;
    Long courseTemplateId;

    public AddActionEvent(int stage, String stageName, Long courseTemplateId) {
        this.stage = stage;
        this.stageName = stageName;
        this.courseTemplateId = courseTemplateId;
    }

    public Long getCourseTemplateId() {
        return courseTemplateId;
    }

    public int getStage() {
        return stage;
    }

    public String getStageName() {

        return stageName;
    }

    public void setCourseTemplateId(Long courseTemplateId) {
        this.courseTemplateId = courseTemplateId;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    /**
     * Leaves stageName and courseTemplateId null, so a handler reading getStageName() or
     * getCourseTemplateId() after this constructor gets null.
     */
    public AddActionEvent(int stage) {
        this.stage = stage;
    }
}
