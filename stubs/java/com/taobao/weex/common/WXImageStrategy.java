/*
 * Stand-in for Weex's WXImageStrategy (com.taobao.weex.common, Weex SDK 0.2x, not served from
 * Maven Central): options of one image load, handed to the image adapter with a listener told
 * when the load finishes.
 */
package com.taobao.weex.common;

import android.widget.ImageView;

import java.util.Map;

public class WXImageStrategy {

    public interface ImageListener {
        void onImageFinish(String url, ImageView imageView, boolean result, Map extra);
    }

    private ImageListener imageListener;

    public ImageListener getImageListener() {
        return imageListener;
    }
}
