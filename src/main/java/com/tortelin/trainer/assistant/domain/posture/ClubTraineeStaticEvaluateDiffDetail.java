/*
 * Holds one listed static posture comparison report: id, topic, creator name and creation time,
 * all read-only through getters.
 */
package com.tortelin.trainer.assistant.domain.posture;

/**
 * 静态评估对比报告 (as listed).
 */
public class ClubTraineeStaticEvaluateDiffDetail {
    private Long id;
    private String topic;
    private String creator;
    /**
     * Boxed Long, so it can be null when absent and must be checked before unboxing.
     */
    private Long createTime;

    public ClubTraineeStaticEvaluateDiffDetail() {
    }

    public Long getId() {
        return id;
    }

    public String getTopic() {
        return topic;
    }

    public String getCreator() {
        return creator;
    }

    public Long getCreateTime() {
        return createTime;
    }
}
