/*
 * One trainer's schedule for a single day. It extends TrainerLight with a list of ScheduleLight2
 * items and two counts, completed and total.
 */
package com.tortelin.trainer.assistant.domain.schedule;

import com.tortelin.trainer.assistant.domain.TrainerLight;

import java.util.List;

/**
 * 教练排课按天
 */

public class TrainerScheduleDayView extends TrainerLight{

    /**
     * 已完成课程数
     */
    private Integer completed;

    /**
     * 当日排课总数
     */
    private Integer total;

    /**
     * 教练课时按天排课列表
     */
    private List<ScheduleLight2> items;

    /**
     * Starts both counters at 0 rather than null. Items stays null until setItems is called.
     */
    public TrainerScheduleDayView(){
        total = completed = 0;
    }

    public Integer getCompleted() {
        return completed;
    }

    public List<ScheduleLight2> getItems() {
        return items;
    }

    public Integer getTotal() {
        return total;
    }

    public void setCompleted(Integer completed) {
        this.completed = completed;
    }

    public void setItems(List<ScheduleLight2> items) {
        this.items = items;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
