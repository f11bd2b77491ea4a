/*
 * Matisse filter that returns a message for videos larger than maxSize bytes and null for
 * everything else.
 */
package com.tortelin.trainer.assistant.utils;

import android.content.Context;
import android.net.Uri;

import com.zhihu.matisse.filter.Filter;

/**
 * 相册选择视频时的大小限制：超过 maxSize 字节的视频不能选
 */
public class VideoSizeFilter extends Filter {

    private final long maxSize;

    public VideoSizeFilter(long maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public String filter(Context context, Uri uri, String mimeType, long size) {
        // A null MIME type is not skipped, so such items get the size check as well.
        if (mimeType != null && !mimeType.startsWith("video/")) {
            return null;
        }
        if (size > maxSize) {
            // The limit is shown in whole megabytes rounded down, e.g. 104857600 bytes gives
            // "100M", and anything under 1 MB shows "0M".
            return "视频大小不能超过" + (maxSize / (1024 * 1024)) + "M";
        }
        return null;
    }
}
