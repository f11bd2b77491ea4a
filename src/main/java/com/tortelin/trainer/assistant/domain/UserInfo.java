/*
 * Holds data that Gson fills from JSON: a club id, a club list, an edit setting, the trainer
 * profile, and a token read from the X-AUTH-TOKEN key.
 */
package com.tortelin.trainer.assistant.domain;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserInfo {
    private Long clubId;
    private ClubTraineeInfoEditSetting clubTraineeInfoEditSetting;

    private List<Club> clubs;

    /**
     * Maps the JSON key X-AUTH-TOKEN to this field, because that key cannot be used as a Java
     * field name.
     */
    @SerializedName("X-AUTH-TOKEN")
    private String token;
    private Trainer trainer;

    public Long getClubId() {
        return clubId;
    }

    public ClubTraineeInfoEditSetting getClubTraineeInfoEditSetting() {
        return clubTraineeInfoEditSetting;
    }

    public List<Club> getClubs() {
        // A list that is missing from the input becomes an empty list, and that list is kept on
        // this object.
        if (clubs == null) clubs = new ArrayList<>();
        return clubs;
    }

    public String getToken() {
        return token;
    }

    public Trainer getTrainer() {
        // Creates and stores an empty Trainer, whose own getters then supply their defaults.
        if (trainer == null) trainer = new Trainer();
        return trainer;
    }

    public void setClubId(Long clubId) {
        this.clubId = clubId;
    }

    public void setClubTraineeInfoEditSetting(ClubTraineeInfoEditSetting clubTraineeInfoEditSetting) {
        this.clubTraineeInfoEditSetting = clubTraineeInfoEditSetting;
    }

    public void setClubs(List<Club> clubs) {
        this.clubs = clubs;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTrainer(Trainer trainer) {
        this.trainer = trainer;
    }
}
