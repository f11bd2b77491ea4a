/*
 * Stand-in for V2TIMManager of the Tencent IM SDK (com.tencent.imsdk.v2), the client of an outside
 * chat service. The served SDK (imsdk 5.1.62) loads native code and needs Tencent's chat cloud,
 * neither of which can be had here, and it lacks listener members the app calls. This stand-in is
 * the client of ChatService (the cloud's stand-in): login checks the user signature that
 * GenerateTestUserSig makes for the user; groups are created, joined and dismissed there, text sent
 * to a group is stored there, and the other members' messages come back to the simple-message
 * listeners. As the SDK, a group's creator is its first member, calls before login fail with 6014,
 * and callbacks and listeners run on the main thread after the call returns.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.demo.trtc.debug.GenerateTestUserSig;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {

    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    /** The SDK's error for a call that needs a logged-in user. */
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    /** The service's error for a signature that was not made for the user, or has expired. */
    public static final int ERR_USER_SIG_INVALID = 70003;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();

    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();
    private volatile String user;

    protected V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public int getLoginStatus() {
        return user == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    public void login(final String userID, String userSig, final V2TIMCallback callback) {
        if (userID == null || !GenerateTestUserSig.isSignatureOf(userSig, userID)) {
            fail(callback, ERR_USER_SIG_INVALID, "userSig is invalid");
            return;
        }
        user = userID;
        ChatService.online(this);
        post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMSDKListener l : sdkListeners) l.onConnectSuccess();
                if (callback != null) callback.onSuccess();
            }
        });
    }

    public void createGroup(String groupType, final String groupID, String groupName, final V2TIMValueCallback<String> callback) {
        if (refused(callback)) return;
        try {
            ChatService.createGroup(user, groupType, groupID, groupName);
        } catch (ChatService.Refused r) {
            fail(callback, r.code, r.getMessage());
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMGroupListener l : groupListeners) l.onGroupCreated(groupID);
                if (callback != null) callback.onSuccess(groupID);
            }
        });
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (refused(callback)) return;
        try {
            ChatService.joinGroup(user, groupID);
        } catch (ChatService.Refused r) {
            fail(callback, r.code, r.getMessage());
            return;
        }
        succeed(callback);
    }

    public void dismissGroup(String groupID, V2TIMCallback callback) {
        if (refused(callback)) return;
        try {
            ChatService.dismissGroup(user, groupID);
        } catch (ChatService.Refused r) {
            fail(callback, r.code, r.getMessage());
            return;
        }
        succeed(callback);
    }

    /** Returns the message's id (null when it was refused). */
    public String sendGroupTextMessage(String text, String groupID, int priority, final V2TIMValueCallback<V2TIMMessage> callback) {
        if (refused(callback)) return null;
        final String id;
        try {
            id = ChatService.sendGroupText(user, groupID, text);
        } catch (ChatService.Refused r) {
            fail(callback, r.code, r.getMessage());
            return null;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onSuccess(new V2TIMMessage());
            }
        });
        return id;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        addListener(sdkListeners, listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        addListener(groupListeners, listener);
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        addListener(simpleMsgListeners, listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.remove(listener);
    }

    // ---------------------------------------------------------------- from the service

    String loggedInUser() {
        return user;
    }

    /** Another member's message to a group this user is in. */
    void receiveGroupText(final ChatService.Message m) {
        post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMSimpleMsgListener l : simpleMsgListeners)
                    l.onRecvGroupTextMessage(m.id, m.groupId, new V2TIMGroupMemberInfo(), m.text);
            }
        });
    }

    /** A new run of the stand-ins: this machine's app starts again, logged out and with no listeners. */
    void restart() {
        user = null;
        sdkListeners.clear();
        groupListeners.clear();
        simpleMsgListeners.clear();
    }

    // ---------------------------------------------------------------- helpers

    private static <T> void addListener(List<T> listeners, T listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private boolean refused(Object callback) {
        if (user != null) return false;
        fail(callback, ERR_SDK_NOT_LOGGED_IN, "sdk not logged in");
        return true;
    }

    private void succeed(final V2TIMCallback callback) {
        if (callback == null) return;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    private void fail(final Object callback, final int code, final String desc) {
        if (callback == null) return;
        post(new Runnable() {
            @Override
            public void run() {
                if (callback instanceof V2TIMCallback) ((V2TIMCallback) callback).onError(code, desc);
                else ((V2TIMValueCallback<?>) callback).onError(code, desc);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
