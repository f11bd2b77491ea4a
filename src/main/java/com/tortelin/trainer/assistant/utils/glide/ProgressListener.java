/*
 * Abstract base whose callbacks for progress, success (bitmap, drawable or plain) and failure are
 * all empty, so subclasses override only the ones they need.
 */
package com.tortelin.trainer.assistant.utils.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public abstract class ProgressListener {
    public void onProgress(int progress) {

    }

    // 下载原图成功， 会返回Bitmap
    public void onSuccess(Bitmap resource) {
    }

    public void onSuccessBig(Drawable resource) {
    }

    public void onSuccess() {
    }

    public void onFailure() {
    }

}
