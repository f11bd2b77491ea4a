/*
 * Stand-in for Weex's WXModule (com.taobao.weex.common, Weex SDK 0.2x, not served from Maven
 * Central): the base class of native modules a Weex page calls (the app's ui.weex.NativeModule
 * and its @JSMethod methods). The stand-in has no JS engine, so no page calls them.
 */
package com.taobao.weex.common;

public abstract class WXModule {
}
