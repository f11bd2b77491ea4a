/*
 * Plain mutable record of one resting heart rate reading tied to a trainee, a club and the person
 * who entered it, with getters and setters only.
 */
package com.tortelin.trainer.assistant.domain.heartRate;

public class HeartRateRecord {
    /**
     * Every field is a boxed type, so a value that was never set stays null. Auto-unboxing a null
     * into an int or long throws NullPointerException, so callers must check before doing
     * arithmetic.
     */
    private Integer age;
    private Long clubId;
    private String creator;
    private Long creatorId;
    private Long id;
    private Long recordTime;
    /**
     * The value is stored exactly as given, and nothing here checks its range.
     */
    private Integer restingHeartRate;
    private Long traineeId;

    public Integer getAge() {
        return age;
    }

    public Long getClubId() {
        return clubId;
    }

    public String getCreator() {
        return creator;
    }

    public Long getCreatorId() {
        return creatorId;
    }

    public Long getId() {
        return id;
    }

    public Long getRecordTime() {
        return recordTime;
    }

    public Integer getRestingHeartRate() {
        return restingHeartRate;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setClubId(Long clubId) {
        this.clubId = clubId;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRecordTime(Long recordTime) {
        this.recordTime = recordTime;
    }

    public void setRestingHeartRate(Integer restingHeartRate) {
        this.restingHeartRate = restingHeartRate;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }
}
