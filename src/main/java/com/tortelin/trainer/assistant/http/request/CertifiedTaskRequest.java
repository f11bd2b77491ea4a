/*
 * Builds the URLs for the marketing certified-task, opening-poster and click-statistic endpoints,
 * then hands each one with its verb and callback to ServerApiManager's shared instance. One lazily
 * created instance is reached through getInstance. The URL fields are fixed strings; only
 * tasksPrompted and the four-argument clickStatistic add caller or session values to them. Every
 * request here passes null params, so none carries a body.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

public class CertifiedTaskRequest {

    /**
     * Public and filled lazily by getInstance, so any caller can read or replace it.
     */
    public static CertifiedTaskRequest request;

    /**
     * Returns the stored instance, creating it on the first call while the field is still null.
     */
    public static CertifiedTaskRequest getInstance() {
        if (request == null) {
            request = new CertifiedTaskRequest();
        }
        return request;
    }

    //******************************认证任务相关********************************
    private String basePath = "/api/marketing/certified";
    //获取认证任务
    private String getTaskUrl = basePath + "/tasks";
    //任务状态设置为已提示
    private String tasksPromptedUrl = basePath + "/prompted?taskKeys=";
    //获取开业海报
    private String getOpeningPosterUrl = "/api/marketing/app/openingPoster";
    //行为点击统计
    private String clickStatisticUrl = "/api/marketing/statistic/2";
    /**
     * Three %d slots are filled in order by statistic type, sub type and club id. Each must be an
     * integer value, or String.format throws IllegalFormatConversionException.
     */
    private String clickStatisticUrl2 = "/api/marketing/statistic/%d?subType=%d&clubId=%d";


    /**
     * 点击统计,告知互动系统行为
     * @param activity
     * @param callBack
     */
    public void clickStatistic(Activity activity, HttpCallBack callBack){
        // Posts to the fixed type-2 path with no sub type, no club id and no body.
        ServerApiManager.getInstance().sendRequest(activity, clickStatisticUrl, KJHttp.JSON, KJHttp.POST, null, false, callBack);
    }

    /* 获取开业海报
     */
    public void getOpeningPoster(Activity activity, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, getOpeningPosterUrl, KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

    /*
    获取认证任务
     */
    public void getTask(Activity activity, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, getTaskUrl, KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }


    /*
    任务状态设置为已提示
     */
    public void tasksPrompted(Activity activity, String taskKeys, HttpCallBack callBack) {
        // taskKeys is appended as it stands after the trailing '=', so with taskKeys "k1" the path
        // ends in /prompted?taskKeys=k1.
        ServerApiManager.getInstance().sendRequest(activity, tasksPromptedUrl + taskKeys, KJHttp.JSON, KJHttp.PUT, null, false, callBack);
    }

    /**
     * 点击统计,告知互动系统行为
     * @param activity
     * @param statisticType
     * @param subType
     * @param callBack
     */
    public void clickStatistic(Activity activity, int statisticType, int subType, HttpCallBack callBack){
        // The club id is read from UserInfoManager at call time. For type 3, sub type 1 and club 7
        // the path is /api/marketing/statistic/3?subType=1&clubId=7.
        ServerApiManager.getInstance().sendRequest(activity, String.format(clickStatisticUrl2,statisticType, subType,UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.POST, null, false, callBack);
    }
}
