/*
 * Stand-in for V2TIMManager of the Tencent IM SDK (com.tencent.imsdk.v2), an outside chat
 * service. The served SDK (imsdk 5.1.62) loads native code and needs Tencent's chat cloud, neither
 * of which can be had here, and it lacks listener members the app calls. This stand-in keeps the
 * listeners it is given and never calls them, never logs in (the status stays
 * V2TIM_STATUS_LOGOUT), and fails login, group and message calls through their callbacks with
 * ERR_SERVICE_NOT_AVAILABLE. Callbacks are delivered on the main thread, after the call returns.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {

    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    /** Error code given to every callback: the chat service cannot be reached from here. */
    public static final int ERR_SERVICE_NOT_AVAILABLE = 6013;
    public static final String SERVICE_NOT_AVAILABLE_DESC = "IM service not available here";

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();

    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();
    private Handler mainHandler;

    protected V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public int getLoginStatus() {
        return V2TIM_STATUS_LOGOUT;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        fail(callback);
    }

    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        fail(callback);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        fail(callback);
    }

    public void dismissGroup(String groupID, V2TIMCallback callback) {
        fail(callback);
    }

    /** Nothing is sent, so there is no message id: returns null. */
    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        fail(callback);
        return null;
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

    private static <T> void addListener(List<T> listeners, T listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void fail(final V2TIMCallback callback) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onError(ERR_SERVICE_NOT_AVAILABLE, SERVICE_NOT_AVAILABLE_DESC);
            }
        });
    }

    private void fail(final V2TIMValueCallback<?> callback) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onError(ERR_SERVICE_NOT_AVAILABLE, SERVICE_NOT_AVAILABLE_DESC);
            }
        });
    }

    private synchronized void post(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
