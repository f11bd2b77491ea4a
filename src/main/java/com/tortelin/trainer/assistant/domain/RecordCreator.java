/*
 * Holds who created a record: a name, an id and a photo. The fields are public, so direct access
 * bypasses the null handling in getCreator.
 */
package com.tortelin.trainer.assistant.domain;

public class RecordCreator {
    public String creator;
    public Long creatorId;
    public String creatorPhoto;

    /**
     * Returns an empty string instead of null.
     */
    public String getCreator() {
        return creator == null ? "" : creator;
    }

    public Long getCreatorId() {
        return creatorId;
    }

    public String getCreatorPhoto() {
        return creatorPhoto;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    public void setCreatorPhoto(String creatorPhoto) {
        this.creatorPhoto = creatorPhoto;
    }
}
