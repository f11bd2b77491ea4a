/*
 * Single hook reporting where a photo was selected from, as an int, and its path.
 */
package com.tortelin.trainer.assistant.callback;

/**
 * 选图返回监听
 */
public interface SelectPhotoResultListener {
    void selectPhotoResult(int selectFrom, String path);
}
