/*
 * Stand-in for Weex's JSCallback (com.taobao.weex.bridge, Weex SDK 0.2x, not served from Maven
 * Central): a callback into the page's JS that a module method answers through.
 */
package com.taobao.weex.bridge;

public interface JSCallback {
    /** Answers the page and keeps the callback usable for later answers. */
    void invokeAndKeepAlive(Object data);
}
