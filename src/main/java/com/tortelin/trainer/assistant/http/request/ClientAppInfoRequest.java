/*
 * Reports a client-side error to /api/client/saveErr as a JSON POST body. The body holds the
 * device model, the caller's handler name and error text, and the current club and trainer ids
 * read from UserInfoManager. Callers reach it through a lazily created shared instance.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;
import android.os.Build;

import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

public class ClientAppInfoRequest {

    public static ClientAppInfoRequest request;

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static ClientAppInfoRequest getInstance() {
        if (request == null) {
            request = new ClientAppInfoRequest();
        }
        return request;
    }

    //******************************应用信息相关********************************
    /**
     * * 保存错误 /api/client/saveErr
     */
    private String uploadErrorUrl = "/api/client/saveErr";


    /**
     * 上传错误
     *
     * @param activity
     * @param callBack
     */
    public void uploadError(Activity activity, String handlerName, String error, HttpCallBack callBack) {
        // The keys here become the JSON field names of the request body, so renaming one changes
        // the payload.
        Map<String,Object> data=new HashMap<>();
        data.put("source", Build.MODEL);
        data.put("handlerName",handlerName);
        data.put("output",error);
        data.put("clubId",UserInfoManager.getInstance().getClubId());
        // Reaches the trainer id through the stored user info, so that info and its trainer must
        // be loaded before the call; a null anywhere in the chain throws NullPointerException.
        data.put("trainerId",UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
        HttpParams httpParams = new HttpParams();
        // Serializes the map with JsonUtils' shared Gson and attaches it as the JSON body.
        httpParams.putJsonParams(JsonUtils.gson.toJson(data));
        ServerApiManager.getInstance().sendRequest(activity, uploadErrorUrl, KJHttp.JSON, KJHttp.POST, httpParams, false, callBack);
    }


}
