/*
 * Reads and saves the club's fitness tester configuration through one club-scoped path, using GET
 * to fetch it and POST with a JSON body to save it.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.body.ClubFitnessTesterConfigRequest;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

/**
 * 体测机配置
 */

public class FitnessTesterConfigRequest {
    public static FitnessTesterConfigRequest request;

    /**
     * Both templates resolve to the same path, so only the HTTP method distinguishes reading from
     * saving. These paths are absolute, with no basePath prefix.
     */
    private static final String getConfigUrl = "/api/edi/%d/config";  //获取

    private static final String saveConfigUrl = "/api/edi/%d/config";  //保存

    public static FitnessTesterConfigRequest getInstance() {
        if (request == null) {
            request = new FitnessTesterConfigRequest();
        }
        return request;
    }

    /**
     * 获取
     */
    public void getConfig(Activity activity, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, String.format(getConfigUrl,
                UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

    /**
     * 保存
     */
    public void saveConfig(Activity activity, ClubFitnessTesterConfigRequest body, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        // Serialises with the gson instance exposed by JsonUtils directly rather than through
        // JsonUtils.toJson.
        params.putJsonParams(JsonUtils.gson.toJson(body));
        ServerApiManager.getInstance().sendRequest(activity, String.format(saveConfigUrl,
                UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.POST, params, false, callBack);
    }
}
