/*
 * Stand-in for Weex's WXImageQuality (com.taobao.weex.dom, Weex SDK 0.2x, not served from Maven
 * Central): the quality a page asks for an image.
 */
package com.taobao.weex.dom;

public enum WXImageQuality {
    ORIGINAL, LOW, NORMAL, HIGH, AUTO
}
