/*
 * Pairs a photo string with a timestamp; both are nullable and stay null until set.
 */
package com.tortelin.trainer.assistant.domain.traineeCase;

public class PhotoCompare {
    String photo;
    Long ts;

    public String getPhoto() {
        return photo;
    }

    public Long getTs() {
        return ts;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setTs(Long ts) {
        this.ts = ts;
    }
}
