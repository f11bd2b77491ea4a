/*
 * Sends the trainer personal-setting calls for the current club through ServerApiManager: a GET
 * that reads the settings, a POST that writes a whole TrainerPersonalSetting as JSON, and a POST
 * that turns a trainer's reservation switch on or off. Each URL template has one %d, which is
 * filled with UserInfoManager's club id at call time, so the club must be known before any call.
 * Results come back only through the HttpCallBack that is passed in.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.TrainerPersonalSetting;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

import java.util.HashMap;

/**
 * @Desc: 私教个人设置
 */
public class TrainerPersonalSettingRequest {

    /**
     * Shared instance, created on the first getInstance call and returned by every later call.
     */
    public static TrainerPersonalSettingRequest request;

    public static TrainerPersonalSettingRequest getInstance() {
        if (request == null) {
            request = new TrainerPersonalSettingRequest();
        }
        return request;
    }

    private String basePath = "/api/trainer/personal";

    private String bulkReadUrl = basePath + "/setting/%d/detail";
    private String updateUrl = basePath + "/setting/%d/update";
    /**
     * This path is not built from basePath; for example, club id 7 gives
     * /api/trainer/7/switchReserveStatus.
     */
    private String switchReserveStatusUrl = "/api/trainer/%d/switchReserveStatus";

    /**
     * GET with null params, so no body is sent; club 7 reads
     * /api/trainer/personal/setting/7/detail.
     */
    public void bulkRead(Activity activity, HttpCallBack httpCallBack) {
        ServerApiManager.getInstance().sendRequest(activity, String.format(bulkReadUrl,
                UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    /**
     * The path holds only the club id, while tsId and openReserve travel in the JSON body.
     */
    public void switchReserveStatus(Activity activity, Long tsId, Boolean openReserve, HttpCallBack httpCallBack) {
        HttpParams params = new HttpParams();
        HashMap<String, Object> map = new HashMap<>();
        map.put("tsId", tsId);
        map.put("openReserve", openReserve);
        params.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, String.format(switchReserveStatusUrl,
                UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.POST, params, false, httpCallBack);
    }

    /**
     * The whole setting object is serialized as the POST body, and the path carries only the club
     * id.
     */
    public void update(Activity activity, TrainerPersonalSetting trainerPersonalSetting, HttpCallBack httpCallBack) {
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(trainerPersonalSetting));
        ServerApiManager.getInstance().sendRequest(activity, String.format(updateUrl,
                UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.POST, params, false, httpCallBack);
    }
}
