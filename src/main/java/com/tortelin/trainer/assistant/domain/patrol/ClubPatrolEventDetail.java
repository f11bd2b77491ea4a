package com.tortelin.trainer.assistant.domain.patrol;

import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡场服务记录: the served trainee (from the SaaS member list), the note, and its photos/videos.
 */
public class ClubPatrolEventDetail {
    private Long id;
    private Long saasTraineeId;
    private String name;
    private String phone;
    private String photo;
    private String content;
    private Long createTs;
    private List<CourseImgAdd> resources;

    public ClubPatrolEventDetail() {
    }

    public Long getSaasTraineeId() {
        return saasTraineeId;
    }

    public void setSaasTraineeId(Long saasTraineeId) {
        this.saasTraineeId = saasTraineeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getCreateTs() {
        return createTs;
    }

    /**
     * Creates and stores an empty list on first use, so a new record and a record sent without
     * media both give a list.
     */
    public List<CourseImgAdd> getResources() {
        if (resources == null) {
            resources = new ArrayList<>();
        }
        return resources;
    }

    public void setResources(List<CourseImgAdd> resources) {
        this.resources = resources;
    }
}
