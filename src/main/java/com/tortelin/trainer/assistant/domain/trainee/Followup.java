/*
 * Holds one follow-up record: id, creation time, description, creator name and creator id. Every
 * field but id has a setter, so the shown methods never set the id, and a placeholder built with
 * the empty constructor keeps a null id.
 */
package com.tortelin.trainer.assistant.domain.trainee;

/**
 * 跟进记录. A row with a null id is the client's "+添加跟进" placeholder.
 */
public class Followup {
    private Long id;
    private Long createTime;
    private String description;
    private String creator;
    private Long creatorId;

    public Followup() {
    }

    /**
     * Callers test this for null to tell the placeholder from a real record.
     */
    public Long getId() {
        return id;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public Long getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }
}
