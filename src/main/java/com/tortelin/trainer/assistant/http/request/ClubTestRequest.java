/*
 * Calls the club body-test endpoints: listing tests, querying test project details, and adding,
 * listing, reading and deleting test records. Every path is basePath followed by a relative
 * template whose first %d is the current club id from UserInfoManager. Calls therefore target
 * whichever club is set there at that moment. Only addRecord sends a body, the JSON form of a
 * ClubTestAdd; getRecordList appends its onlyMine flag after formatting.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.test.ClubTestAdd;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

/**
 * 俱乐部测试管理
 */
public class ClubTestRequest {

    /**
     * Public and set lazily by getInstance.
     */
    public static ClubTestRequest request;

    /**
     * Returns the one instance, creating it while the field is null.
     */
    public static ClubTestRequest getInstance() {
        if (request == null) {
            request = new ClubTestRequest();
        }
        return request;
    }

    /**
     * Prefix for every template below. Each template starts with '/', so joining them gives paths
     * such as /api/club/test/4/list.
     */
    private String basePath = "/api/club/test";


    //获取测试列表接口
    private String getListUrl = "/%d/list";


    //查询体测项目明细
    private String getTestProjectsUrl = "/%d/project/%d/%d";

    //添加体测记录
    private String addRecordUrl = "/%d/record/add/%d";

    //获取体测记录列表, onlyMine 是否是当前教练的记录
    private String getRecordListUrl = "/%d/record/list/%d/%d?onlyMine=";

    //查询体测记录明细
    private String getDetailUrl = "/%d/record/%d";

    /**
     * Same club and record slots as the detail path, with a /delete segment added; delete sends it
     * as an HTTP DELETE.
     */
    private String deleteUrl = "/%d/record/%d/delete";


    /**
     * 添加体测记录
     *
     * @param activity
     * @param callBack
     */
    public void addRecord(Activity activity, Long statusId, ClubTestAdd clubTestAdd, HttpCallBack callBack) {
        // statusId fills the second %d of the add path. For club 4 and status 9, the POST goes to
        // /api/club/test/4/record/add/9 with the record as its body.
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(clubTestAdd));
        ServerApiManager.getInstance().sendRequest(activity, basePath
                + String.format(addRecordUrl, UserInfoManager.getInstance().getClubId(), statusId), KJHttp.JSON, KJHttp.POST, params, false, callBack);
    }

    /**
     * 删除体测记录
     *
     * @param activity
     * @param callBack
     */
    public void delete(Activity activity, Long recordId, HttpCallBack callBack) {
        // Uses the same record id as getDetail, but with /delete appended and the DELETE verb.
        ServerApiManager.getInstance().sendRequest(activity, basePath
                + String.format(deleteUrl, UserInfoManager.getInstance().getClubId(), recordId), KJHttp.JSON, KJHttp.DELETE, null, false, callBack);
    }


    /**
     * 获取体测记录明细
     *
     * @param activity
     * @param callBack
     */
    public void getDetail(Activity activity, Long recordId, HttpCallBack callBack) {
        // Reads one record with a GET on /club/record under basePath.
        ServerApiManager.getInstance().sendRequest(activity, basePath
                + String.format(getDetailUrl, UserInfoManager.getInstance().getClubId(), recordId), KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }


    /**
     * 获取体测列表
     *
     * @param activity
     * @param callBack
     */
    public void getList(Activity activity, HttpCallBack callBack) {
        // Only the club id is needed; the list comes back through the callback.
        ServerApiManager.getInstance().sendRequest(activity, basePath
                + String.format(getListUrl, UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

    /**
     * 获取记录列表
     */
    public void getRecordList(Activity activity, Long typeId, Long templateId, boolean onlyMine, HttpCallBack callBack) {
        // For club 4, type 2, template 6 and onlyMine true, the URL is
        // /api/club/test/4/record/list/2/6?onlyMine=true.
        ServerApiManager.getInstance().sendRequest(activity, basePath
                + String.format(getRecordListUrl, UserInfoManager.getInstance().getClubId(), typeId, templateId) + onlyMine, KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

    /**
     * 根据类型获取测试项目列表
     *
     * @param activity
     * @param callBack
     */
    public void getTestProjects(Activity activity, Long categoryId, Long itemId, HttpCallBack callBack) {
        // categoryId and itemId fill the last two slots of /%d/project/%d/%d, after the current
        // club id.
        ServerApiManager.getInstance().sendRequest(activity, basePath
                + String.format(getTestProjectsUrl, UserInfoManager.getInstance().getClubId(), categoryId, itemId), KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }


}
