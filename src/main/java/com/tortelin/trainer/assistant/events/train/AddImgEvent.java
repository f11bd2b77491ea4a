/*
 * Carries a list of CourseImgAdd items and a list position to the handler that inserts them.
 */
package com.tortelin.trainer.assistant.events.train;

import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;

import java.util.List;

public class AddImgEvent {
    List<CourseImgAdd> imgs;
    /**
     * Starts at 0, and the one-argument constructor keeps it there, so an event built without a
     * position reports index 0.
     */
    int pos = 0;

    public AddImgEvent(List<CourseImgAdd> imgs, int pos) {
        this.imgs = imgs;
        this.pos = pos;
    }

    public List<CourseImgAdd> getImgs() {
        return imgs;
    }

    public int getPos() {
        return pos;
    }

    public void setImgs(List<CourseImgAdd> imgs) {
        this.imgs = imgs;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * Stores the list reference as given, without copying it, so later changes to that list are
     * visible through getImgs().
     */
    public AddImgEvent(List<CourseImgAdd> imgs) {

        this.imgs = imgs;
    }
}
