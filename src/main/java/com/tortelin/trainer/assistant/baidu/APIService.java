package com.tortelin.trainer.assistant.baidu;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tortelin.trainer.assistant.baidu.exception.FaceError;
import com.tortelin.trainer.assistant.baidu.model.AccessToken;
import com.tortelin.trainer.assistant.baidu.model.FaceModel;
import com.tortelin.trainer.assistant.baidu.utils.OnResultListener;

import java.io.File;

/**
 * The app's client of the Baidu AI open platform: face search in the club's face group (patrol
 * service) and body attribute / body key point analysis (posture photos), each with its own
 * access token.
 * <p>
 * The platform is an outside cloud service that this build does not reach (no outside network),
 * so this client keeps the tokens and the group it is given, checks each request, and then
 * answers every request with a FaceError saying the service is not available: face search finds
 * nobody and no body is analysed. Answers arrive on the main thread, as the callers expect.
 */
public class APIService {

    private static final String SERVICE_NOT_AVAILABLE = "百度AI服务不可用";

    private final Handler handler = new Handler(Looper.getMainLooper());

    private String accessToken;
    private String accessTokenForBodyAnalysis;
    private String groupId;

    private APIService() {
    }

    private static class Holder {
        private static final APIService INSTANCE = new APIService();
    }

    public static APIService getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The token of the face API (face search).
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * The token of the body analysis API.
     */
    public void setAccessTokenForBodyAnalysis(String accessToken) {
        this.accessTokenForBodyAnalysis = accessToken;
    }

    /**
     * The face group searched by identify: the club's parent SaaS club id.
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Asks for a body analysis token with the club's API key and secret key.
     */
    public void initAccessTokenWithAkSk(final OnResultListener<AccessToken> listener, String ak, String sk) {
        if (TextUtils.isEmpty(ak) || TextUtils.isEmpty(sk)) {
            postError(listener, new FaceError(FaceError.NETWORK_REQUEST_ERROR, "ak or sk is empty"));
            return;
        }
        postError(listener, notAvailable());
    }

    /**
     * Searches the face group for the face in the image file.
     */
    public void identify(final OnResultListener<FaceModel> listener, File file) {
        if (TextUtils.isEmpty(accessToken)) {
            postError(listener, new FaceError(FaceError.NETWORK_REQUEST_ERROR, "access token is empty"));
            return;
        }
        if (TextUtils.isEmpty(groupId)) {
            postError(listener, new FaceError(FaceError.NETWORK_REQUEST_ERROR, "group id is empty"));
            return;
        }
        if (file == null || !file.exists()) {
            postError(listener, new FaceError(FaceError.NETWORK_REQUEST_ERROR, "image file not found"));
            return;
        }
        postError(listener, notAvailable());
    }

    /**
     * Body attributes (orientation …) of the people in a base64 image; the result is the answer's
     * JSON text.
     */
    public void bodyAttr(String imageBase64, final OnResultListener<String> listener) {
        bodyRequest(imageBase64, listener);
    }

    /**
     * Body key points of the people in a base64 image; the result is the answer's JSON text.
     */
    public void bodyAnalysis(String imageBase64, final OnResultListener<String> listener) {
        bodyRequest(imageBase64, listener);
    }

    private void bodyRequest(String imageBase64, final OnResultListener<String> listener) {
        if (TextUtils.isEmpty(accessTokenForBodyAnalysis)) {
            postError(listener, new FaceError(FaceError.NETWORK_REQUEST_ERROR, "access token is empty"));
            return;
        }
        if (TextUtils.isEmpty(imageBase64)) {
            postError(listener, new FaceError(FaceError.NETWORK_REQUEST_ERROR, "image is empty"));
            return;
        }
        postError(listener, notAvailable());
    }

    private FaceError notAvailable() {
        return new FaceError(FaceError.NETWORK_REQUEST_ERROR, SERVICE_NOT_AVAILABLE);
    }

    private <T> void postError(final OnResultListener<T> listener, final FaceError error) {
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }
}
