/*
 * Sends heart rate record calls: listing a trainee's records filtered by the stored "only mine"
 * preference, fetching one record, adding a record for a trainee and deleting one. Each template
 * already includes basePath and takes the club id from UserInfoManager as its first slot, with the
 * trainee or record id as the second.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.heartRate.HeartRateRecord;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.PreferUtils;

/**
 * 心率
 */
public class HeartRateRequest {
    public static HeartRateRequest request;

    private String basePath = "/api/heartRate";

    // c 获取一条心率详情
    private String getDetailUrl = basePath + "/%d/%d";

    // c 获取心率记录列表
    private String getListUrl = basePath + "/%d/%d/list?onlyMine=";

    // c 新增心率记录
    private String addUrl = basePath + "/%d/%d/add";

    // c 删除心率记录
    private String deleteUrl = basePath + "/%d/delete/%d";

    public static HeartRateRequest getInstance() {
        if (request == null) {
            request = new HeartRateRequest();
        }
        return request;
    }

    /**
     * c 新增心率记录
     */
    public void add(Activity activity, Long traineeId, HeartRateRecord record, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        // The record is the JSON body, while the trainee it belongs to is named only in the path.
        params.putJsonParams(JsonUtils.toJson(record));
        ServerApiManager.getInstance().sendRequest(activity, String.format(addUrl,
                UserInfoManager.getInstance().getClubId(), traineeId), KJHttp.JSON, KJHttp.POST, params, false, callBack);
    }

    /**
     * c 删除心率记录
     */
    public void delete(Activity activity, Long id, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, String.format(deleteUrl,
                UserInfoManager.getInstance().getClubId(), id), KJHttp.JSON, KJHttp.DELETE, null, false, callBack);
    }

    /**
     * c 获取一条心率详情
     */
    public void getDetail(Activity activity, Long id, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, String.format(getDetailUrl,
                UserInfoManager.getInstance().getClubId(), id), KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }


    /**
     * c 获取一个会员的心率记录列表
     */
    public void getList(Activity activity, Long traineeId, HttpCallBack callBack) {
        // The preference value from PreferUtils is concatenated after "onlyMine=", so the list
        // reflects the setting at the moment of the call.
        ServerApiManager.getInstance().sendRequest(activity, String.format(getListUrl,
                UserInfoManager.getInstance().getClubId(), traineeId) + PreferUtils.getOnlyMineHeartRate(), KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }
}
