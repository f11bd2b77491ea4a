/*
 * Stand-in for GenerateTestUserSig of Tencent's TRTC/IM demo module
 * (com.tencent.liteav.demo.trtc.debug; demo source, not served). The demo signs a user id with
 * the developer's SDKAppID and secret key. This build has no SDKAppID and no secret key (none is
 * made up), so no signature can be made: it returns an empty string, which the IM login refuses.
 */
package com.tencent.liteav.demo.trtc.debug;

public class GenerateTestUserSig {

    public static String genTestUserSig(String userId) {
        return "";
    }
}
