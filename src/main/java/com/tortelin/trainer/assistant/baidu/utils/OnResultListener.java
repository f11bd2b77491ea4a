package com.tortelin.trainer.assistant.baidu.utils;

import com.tortelin.trainer.assistant.baidu.exception.FaceError;

/**
 * The answer of one APIService request, delivered on the main thread: either the result or the
 * error.
 */
public interface OnResultListener<T> {

    void onResult(T result);

    void onError(FaceError error);
}
