package com.tortelin.trainer.assistant.domain;

/**
 * One photo slot: the photo URL or path (empty when not taken yet) and its title.
 */
public class TakePhotoInfo {
    private String photo;
    private String title;

    public TakePhotoInfo(String photo, String title) {
        this.photo = photo;
        this.title = title;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTitle() {
        return title;
    }
}
