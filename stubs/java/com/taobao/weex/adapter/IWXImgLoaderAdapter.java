/*
 * Stand-in for Weex's image loader adapter interface (com.taobao.weex.adapter, Weex SDK 0.2x,
 * not served from Maven Central), implemented by the app's ui.weex.ImageAdapter.
 */
package com.taobao.weex.adapter;

import android.widget.ImageView;

import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

public interface IWXImgLoaderAdapter {
    void setImage(String url, ImageView view, WXImageQuality quality, WXImageStrategy strategy);
}
