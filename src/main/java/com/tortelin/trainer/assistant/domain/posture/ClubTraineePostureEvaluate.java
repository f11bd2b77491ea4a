package com.tortelin.trainer.assistant.domain.posture;

import java.util.ArrayList;
import java.util.List;

/**
 * 体态评估记录 (static, dynamic or FMS) as listed. type is an ActivityType value; score is the FMS
 * total.
 */
public class ClubTraineePostureEvaluate {
    private Long id;
    private Integer type;
    private Boolean isStatic;
    private Integer score;
    private String creator;
    private Long createTime;
    private String recordDate;
    private List<String> photos;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * A record sent without the flag reads as a dynamic one.
     */
    public boolean getStatic() {
        return isStatic != null && isStatic;
    }

    public void setStatic(Boolean isStatic) {
        this.isStatic = isStatic;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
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

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    /**
     * Creates and stores an empty list on first use; callers remove blank entries from it.
     */
    public List<String> getPhotos() {
        if (photos == null) {
            photos = new ArrayList<>();
        }
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }
}
