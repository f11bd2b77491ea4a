/*
 * Holds one trainer's share of storage usage: a size, the trainer's id, name and photo. It is the
 * element type of CloudSpaceUsageInfo's member statistics list.
 */
package com.tortelin.trainer.assistant.domain.space;

public class MemberStatistics {
    /**
     * Unlike CloudSpaceUsageInfo.getUsed, this getter has no fallback, so a missing size reads as
     * null.
     */
    private Long size;
    private Long trainerId;
    private String trainerName;
    private String trainerPhoto;

    public Long getSize() {
        return size;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public String getTrainerPhoto() {
        return trainerPhoto;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public void setTrainerPhoto(String trainerPhoto) {
        this.trainerPhoto = trainerPhoto;
    }
}
