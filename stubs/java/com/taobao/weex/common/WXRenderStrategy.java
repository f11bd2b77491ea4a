/*
 * Stand-in for Weex's WXRenderStrategy (com.taobao.weex.common, Weex SDK 0.2x, not served from
 * Maven Central). APPEND_ASYNC: the page's view is reported after the current call returns.
 */
package com.taobao.weex.common;

public enum WXRenderStrategy {
    APPEND_ASYNC,
    APPEND_ONCE
}
