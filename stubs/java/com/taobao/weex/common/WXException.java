/*
 * Stand-in for Weex's WXException (com.taobao.weex.common, Weex SDK 0.2x, not served from Maven
 * Central): thrown when a module can't be registered.
 */
package com.taobao.weex.common;

public class WXException extends Exception {

    public WXException(String message) {
        super(message);
    }
}
