/*
 * Plain mutable holder for one trainer's entry in a team: a record id, the trainer id and contact
 * details, and two flags, whether the trainer leads and whether the entry is selected. All access
 * goes through getters and setters that hold no logic of their own.
 */
package com.tortelin.trainer.assistant.domain.group;

public class TeamTrainerLight {
    private Long id;
    private Long trainerId;
    private String trainerName;
    private Integer trainerSex;
    private String trainerPhone;
    private String trainerPhoto;
    private boolean leader;
    /**
     * This field has no access modifier, so classes in this package can read or write it directly
     * and skip setSelected. isSelected() and setSelected() both work on this same field.
     */
    boolean isSelected;

    public Long getId() {
        return id;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public String getTrainerPhone() {
        return trainerPhone;
    }

    public String getTrainerPhoto() {
        return trainerPhoto;
    }

    public Integer getTrainerSex() {
        return trainerSex;
    }

    public boolean isLeader() {
        return leader;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLeader(boolean leader) {
        this.leader = leader;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public void setTrainerPhone(String trainerPhone) {
        this.trainerPhone = trainerPhone;
    }

    public void setTrainerPhoto(String trainerPhoto) {
        this.trainerPhoto = trainerPhoto;
    }

    public void setTrainerSex(Integer trainerSex) {
        this.trainerSex = trainerSex;
    }
}
