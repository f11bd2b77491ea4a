/*
 * Holds one trainer's row of the patrol service summary: id, name, photo and service count,
 * exposed only through getters.
 */
package com.tortelin.trainer.assistant.domain.patrol;

/**
 * 巡场服务按教练的统计
 */
public class ClubPatrolSummary4Trainer {
    private Long id;//trainer id
    private String name;
    private String photo;
    /**
     * Boxed, so a missing count reads as null rather than 0.
     */
    private Integer count;//巡场服务次数

    public ClubPatrolSummary4Trainer() {
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public Integer getCount() {
        return count;
    }
}
