/*
 * Hands an ImageAdapter3 instance to a receiver, stored by reference. The getter keeps the name
 * getmAdapter, and callers must use that name.
 */
package com.tortelin.trainer.assistant.events.trainProgramme;

import com.tortelin.trainer.assistant.adapter.ImageAdapter3;

/**
 * 选择照片的事件，携带 对应的 adapter
 */
public class SelectPhotoEvent {

    ImageAdapter3 mAdapter;
    public SelectPhotoEvent(ImageAdapter3 mAdapter) {
        this.mAdapter = mAdapter;
    }

    public ImageAdapter3 getmAdapter() {
        return mAdapter;
    }

    public void setmAdapter(ImageAdapter3 mAdapter) {
        this.mAdapter = mAdapter;
    }
}
