/*
 * Holds one weight reading: its value, a record time, a type code and a day-of-week number. None
 * of these has a default, and the class does no validation.
 */
package com.tortelin.trainer.assistant.domain.weight;

public class WeightRecord {

    private Integer dayOfWeek;

    /**
     * A Long whose unit and epoch are not set here.
     */
    private Long recordTime;

    /**
     * A bare integer code; no enum in this package is tied to it.
     */
    private Integer type;

    private Double weight;

    public Integer getDayOfWeek() {
        return dayOfWeek;
    }

    public Long getRecordTime() {
        return recordTime;
    }

    public Integer getType() {
        return type;
    }

    public Double getWeight() {
        return weight;
    }

    public void setDayOfWeek(Integer dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setRecordTime(Long recordTime) {
        this.recordTime = recordTime;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }
}
