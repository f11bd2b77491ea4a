/*
 * Stand-in for Weex's IWXRenderListener (com.taobao.weex, Weex SDK 0.2x, not served from Maven
 * Central): what a WXSDKInstance reports while it renders a page.
 */
package com.taobao.weex;

import android.view.View;

public interface IWXRenderListener {
    void onViewCreated(WXSDKInstance instance, View view);

    void onRenderSuccess(WXSDKInstance instance, int width, int height);

    void onRefreshSuccess(WXSDKInstance instance, int width, int height);

    void onException(WXSDKInstance instance, String errCode, String msg);
}
