/*
 * Stand-in for GenerateTestUserSig of Tencent's TRTC/IM demo module
 * (com.tencent.liteav.demo.trtc.debug; demo source, not served). The demo signs a ticket for a user
 * id with the developer's SDKAppID and secret key. This build has neither (none is made up), so
 * the ticket is the same JSON fields the demo puts in it (version, user, time, lifetime), Base64
 * encoded and unsigned; the IM stand-in (V2TIMManager) accepts it at login for that user while it
 * is within its lifetime, and refuses any other.
 */
package com.tencent.liteav.demo.trtc.debug;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class GenerateTestUserSig {

    /** The ticket's lifetime, in seconds: 7 days, as the demo's. */
    private static final int EXPIRETIME = 604800;

    public static String genTestUserSig(String userId) {
        try {
            JSONObject t = new JSONObject();
            t.put("TLS.ver", "2.0");
            t.put("TLS.identifier", userId);
            t.put("TLS.time", System.currentTimeMillis() / 1000);
            t.put("TLS.expire", EXPIRETIME);
            return Base64.encodeToString(t.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /** Whether the ticket was made for this user and has not expired. */
    public static boolean isSignatureOf(String userSig, String userId) {
        try {
            JSONObject t = new JSONObject(new String(Base64.decode(userSig, Base64.NO_WRAP), StandardCharsets.UTF_8));
            return t.getString("TLS.identifier").equals(userId)
                    && t.getLong("TLS.time") + t.getLong("TLS.expire") > System.currentTimeMillis() / 1000;
        } catch (Exception e) {
            return false;
        }
    }
}
