package com.tortelin.trainer.assistant.baidu;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tortelin.trainer.assistant.baidu.exception.FaceError;
import com.tortelin.trainer.assistant.baidu.model.AccessToken;
import com.tortelin.trainer.assistant.baidu.model.FaceModel;
import com.tortelin.trainer.assistant.baidu.utils.Base64Utils;
import com.tortelin.trainer.assistant.baidu.utils.OnResultListener;
import com.tortelin.trainer.assistant.base.Constants;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * The app's client of the Baidu AI open platform: face search in the club's face group (patrol
 * service) and body attribute / body key point analysis (posture photos), each with its own
 * access token.
 * <p>
 * Each request is a form POST to the platform at Constants.BAIDU_AI_HOST (the token as
 * access_token in the query); its JSON answer is parsed (field names in snake case), and a request
 * that fails or an answer that does not parse comes back as a FaceError. Answers arrive on the
 * main thread, as the callers expect.
 */
public class APIService {

    private static final Gson GSON = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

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
        post("/oauth/2.0/token?grant_type=client_credentials&client_id=" + Uri.encode(ak) + "&client_secret=" + Uri.encode(sk), "", listener, AccessToken.class);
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
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        try (FileInputStream in = new FileInputStream(file)) {
            FileUtils.copy(in, image);
        } catch (IOException e) {
            postError(listener, new FaceError(FaceError.NETWORK_REQUEST_ERROR, e.getMessage()));
            return;
        }
        post("/rest/2.0/face/v2/identify?access_token=" + Uri.encode(accessToken), "group_id=" + Uri.encode(groupId)
                + "&user_top_num=1&ext_fields=faceliveness&images=" + Uri.encode(Base64Utils.byte2Base64Str(image.toByteArray())), listener, FaceModel.class);
    }

    /**
     * Body attributes (orientation …) of the people in a base64 image; the result is the answer's
     * JSON text.
     */
    public void bodyAttr(String imageBase64, final OnResultListener<String> listener) {
        bodyRequest("body_attr", imageBase64, listener);
    }

    /**
     * Body key points of the people in a base64 image; the result is the answer's JSON text.
     */
    public void bodyAnalysis(String imageBase64, final OnResultListener<String> listener) {
        bodyRequest("body_analysis", imageBase64, listener);
    }

    private void bodyRequest(String api, String imageBase64, final OnResultListener<String> listener) {
        if (TextUtils.isEmpty(accessTokenForBodyAnalysis)) {
            postError(listener, new FaceError(FaceError.NETWORK_REQUEST_ERROR, "access token is empty"));
            return;
        }
        if (TextUtils.isEmpty(imageBase64)) {
            postError(listener, new FaceError(FaceError.NETWORK_REQUEST_ERROR, "image is empty"));
            return;
        }
        post("/rest/2.0/image-classify/v1/" + api + "?access_token=" + Uri.encode(accessTokenForBodyAnalysis), "image=" + Uri.encode(imageBase64), listener, String.class);
    }

    /**
     * Sends the form to the platform; the answer is the JSON text (type String) or parsed into type.
     */
    private <T> void post(String path, String form, final OnResultListener<T> listener, final Class<T> type) {
        HttpParams params = new HttpParams();
        params.putJsonParams(form);
        new KJHttp.Builder().url(Constants.BAIDU_AI_HOST + path).contentType(KJHttp.FORM).httpMethod(KJHttp.POST).params(params).callback(new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                T result;
                try {
                    result = type == String.class ? type.cast(t) : GSON.fromJson(t, type);
                } catch (RuntimeException e) {
                    result = null;
                }
                if (result == null || (result instanceof AccessToken && TextUtils.isEmpty(((AccessToken) result).getAccessToken()))) {
                    listener.onError(new FaceError(FaceError.NETWORK_REQUEST_ERROR, t));
                } else {
                    listener.onResult(result);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                listener.onError(new FaceError(FaceError.NETWORK_REQUEST_ERROR, strMsg));
            }
        }).request();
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
