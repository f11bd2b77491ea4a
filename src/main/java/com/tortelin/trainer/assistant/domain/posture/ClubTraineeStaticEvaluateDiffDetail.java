package com.tortelin.trainer.assistant.domain.posture;

/**
 * 静态评估对比报告 (as listed).
 */
public class ClubTraineeStaticEvaluateDiffDetail {
    private Long id;
    private String topic;
    private String creator;
    private Long createTime;

    public ClubTraineeStaticEvaluateDiffDetail() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
