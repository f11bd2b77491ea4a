/*
 * Stand-in for Weex's WXSDKEngine (com.taobao.weex, Weex SDK 0.2x, not served from Maven
 * Central). registerModule records the native module classes by name; there is no JS engine
 * here, so no page calls them.
 */
package com.taobao.weex;

import com.taobao.weex.common.WXException;
import com.taobao.weex.common.WXModule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WXSDKEngine {

    private static final Map<String, Class<? extends WXModule>> MODULES = new ConcurrentHashMap<>();

    public static boolean registerModule(String moduleName, Class<? extends WXModule> moduleClass) throws WXException {
        if (moduleName == null || moduleName.isEmpty() || moduleClass == null) {
            throw new WXException("Invalid module name or class: " + moduleName);
        }
        MODULES.put(moduleName, moduleClass);
        return true;
    }
}
