/*
 * Pairs a list of PhotosPro with an int position, both stored as given, so a reader can find one
 * photo within the shared list.
 */
package com.tortelin.trainer.assistant.events.posture;

import com.tortelin.trainer.assistant.domain.posture.PhotosPro;

import java.util.List;

public class UpdatePosturePhotoEvent {
    List<PhotosPro> photosProList;
    /**
     * pos is never checked against the list size; for example, pos 3 on a three-element list
     * throws IndexOutOfBoundsException if used as an index.
     */
    private int pos;

    public UpdatePosturePhotoEvent(final List<PhotosPro> photosProList, final int pos) {
        this.photosProList = photosProList;
        this.pos = pos;
    }

    public List<PhotosPro> getPhotosProList() {
        return this.photosProList;
    }

    public int getPos() {
        return this.pos;
    }

    public void setPhotosProList(final List<PhotosPro> photosProList) {
        this.photosProList = photosProList;
    }

    public void setPos(final int pos) {
        this.pos = pos;
    }
}
