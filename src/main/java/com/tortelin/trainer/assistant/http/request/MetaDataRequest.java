/*
 * Sends the sport calorie-consumption and diet-plan requests for the current club. The sport list,
 * add and delete calls prepend basePath, while the diet-plan save and report calls use their own
 * full paths. Every path takes the club id from UserInfoManager as its first %d, and bodies, when
 * present, are a serialized DietAction or CaloryPlan.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.trainProgramme.diet.CaloryPlan;
import com.tortelin.trainer.assistant.domain.trainProgramme.diet.DietAction;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

public class MetaDataRequest {

    private String basePath="/api/metadata";

    private String getListUrl="/%d/sportCaloryConsumptionList";

    //添加运动
    private String saveSportUrl="/%d/sport";
    //删除运动
    private String deleteSportUrl="/%d/sport/%d";


    /**
     * Already a full path, so it is used without basePath; its placeholders are the club id, then
     * the diet json id.
     */
    private String saveDietPlanUrl="/api/trainer/calory/plan/%d/%d/v2";

    private String sendWxReportUrl="/api/trainer/calory/plan/%d/%d/%d";

    public static MetaDataRequest request;

    public static MetaDataRequest getInstance() {
        if (request == null) {
            request = new MetaDataRequest();
        }
        return request;
    }

    public void sendWxReport(Activity activity,Long dietJsonId,Long key,HttpCallBack callBack) {
        // Three values fill the report path in the order club id, dietJsonId, key, so club 3, diet
        // 10 and key 2 end the path in /plan/3/10/2. No body is sent.
        ServerApiManager.getInstance().sendRequest(activity,  String.format(sendWxReportUrl, UserInfoManager.getInstance().getClubId(),dietJsonId,key), KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

    //保存饮食方案
    public void saveDietPlan(Activity activity,Long dietJsonId, CaloryPlan caloryPlan, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(caloryPlan));
        ServerApiManager.getInstance().sendRequest(activity,  String.format(saveDietPlanUrl, UserInfoManager.getInstance().getClubId(),dietJsonId), KJHttp.JSON, KJHttp.POST, params, false, callBack);
    }

    //删除运动
    public void deleteSport(Activity activity, Long id, HttpCallBack callBack) {
        // The sport id follows the club id in the path, and the DELETE carries no body.
        ServerApiManager.getInstance().sendRequest(activity, basePath+String.format(deleteSportUrl, UserInfoManager.getInstance().getClubId(),id), KJHttp.JSON,KJHttp.DELETE, null, false, callBack);
    }

    //添加运动
    public void saveSport(Activity activity, DietAction dietAction, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(dietAction));
        // The whole DietAction becomes the POST body; only the club id goes in the path.
        ServerApiManager.getInstance().sendRequest(activity, basePath+String.format(saveSportUrl, UserInfoManager.getInstance().getClubId()), KJHttp.JSON,KJHttp.POST, params, false, callBack);
    }

    //查看所有运动
    public void getDietActionList(Activity activity, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath+String.format(getListUrl, UserInfoManager.getInstance().getClubId()), KJHttp.JSON,KJHttp.GET, null, false, callBack);
    }
}
