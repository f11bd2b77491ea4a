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

    public Integer getType() {
        return type;
    }

    /**
     * A record sent without the flag reads as a dynamic one.
     */
    public boolean getStatic() {
        return isStatic != null && isStatic;
    }

    public Integer getScore() {
        return score;
    }

    public String getCreator() {
        return creator;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getRecordDate() {
        return recordDate;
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
}
