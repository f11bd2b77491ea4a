/*
 * Calls the trainer comprehensive-assessment endpoints to add, list, read and delete assessments.
 * Every template begins with basePath and takes the current club id from UserInfoManager as its
 * first %d, followed by a trainee or record id. add sends the Comprehensive as a JSON POST body,
 * and the other calls send no body. A single instance is created lazily through getInstance.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.comprehensive.Comprehensive;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

public class ComprehensiveRequest {

    /**
     * Public and filled lazily by getInstance.
     */
    public static ComprehensiveRequest request;

    /**
     * Creates the shared instance while the field is still null.
     */
    public static ComprehensiveRequest getInstance() {
        if (request == null) {
            request = new ComprehensiveRequest();
        }
        return request;
    }
    //******************************综合评估相关********************************

    private String basePath = "/api/trainer/comprehensive";

    /* 添加评估
     */
    private String addUrl = basePath + "/%d/%d/add";

    /*
    获取评估列表
     */
    private String getListUrl = basePath + "/%d/%d/list/%d/%d?type=%d&onlyMine=";

    /*
    删除综合评估
     */
    private String deleteUrl = basePath + "/%d/delete/%d";

    /*
    查询评估明细
     */
    private String detailUrl = basePath + "/%d/%d";

    /*
    添加评估
     */
    public void add(Activity activity, Comprehensive comprehensive, Long traineeId, HttpCallBack callBack) {
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(comprehensive));
        // Posts to basePath/{club}/{trainee}/add; club 3 and trainee 15 give
        // /api/trainer/comprehensive/3/15/add.
        ServerApiManager.getInstance().sendRequest(activity, String.format(addUrl, UserInfoManager.getInstance().getClubId(), traineeId),KJHttp.JSON, KJHttp.POST, httpParams, false, callBack);
    }


    /*
    删除综合评估
     */
    public void delete(Activity activity, Long recordId, HttpCallBack callBack) {
        // The record id follows a delete segment here, unlike getDetail's /{club}/{record} shape.
        ServerApiManager.getInstance().sendRequest(activity, String.format(deleteUrl, UserInfoManager.getInstance().getClubId(), recordId),KJHttp.JSON, KJHttp.DELETE, null, false, callBack);
    }


    /*
    查询综合评估明细
     */
    public void getDetail(Activity activity, Long recordId, HttpCallBack callBack) {
        // Reads one assessment with a GET on basePath/{club}/{record}.
        ServerApiManager.getInstance().sendRequest(activity, String.format(detailUrl, UserInfoManager.getInstance().getClubId(), recordId),KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }
    //获取综合评估列表
    public void getList(Activity activity,Long traineeId, int typeParam,boolean onlyMine,HttpCallBack callBack) {
        // The third and fourth slots are fixed at 0 and 1000. For club 3, trainee 15, type 2 and
        // onlyMine false, the URL ends in /3/15/list/0/1000?type=2&onlyMine=false.
        ServerApiManager.getInstance().sendRequest(activity, String.format(getListUrl,UserInfoManager.getInstance().getClubId(),traineeId, 0, 1000, typeParam) + onlyMine,KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }
}
