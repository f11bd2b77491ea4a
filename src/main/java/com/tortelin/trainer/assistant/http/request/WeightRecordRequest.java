/*
 * Builds REST paths under /api/weight for setting a member's target weight, reading today's weight
 * and listing weight records. Each path is filled with String.format, using the club id from
 * UserInfoManager and the member id, before the call goes to ServerApiManager. The target is set
 * with PUT and the two reads use GET, all with null params.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

public class WeightRecordRequest {
    private String basePath = "/api/weight";
    /**
     * The weight is concatenated after weight= as a double rather than formatted in, so 65.5
     * becomes weight=65.5 and 60 becomes weight=60.0.
     */
    private String setTargetUrl = "/target/%d/%d?weight=";
    private String getCurrentWeightUrl = "/current/%d/%d";
    private String getWeightListUrl = "/record/%d/%d/%s/%s?typeStr=2,3";

    public WeightRecordRequest() {

    }

    public static WeightRecordRequest request;

    public static WeightRecordRequest getInstance() {
        if (request == null) {
            request = new WeightRecordRequest();
        }
        return request;
    }


    /**
     * 设置目标体重
     */
    public void setTarget(Activity activity, Long memberId, double weight, HttpCallBack back) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(setTargetUrl, UserInfoManager.getInstance().getClubId(), memberId) + weight, KJHttp.JSON, KJHttp.PUT, null, false, back);
    }

    /**
     * 获取当日体重信息
     */
    public void getCurrentWeight(Activity activity, long memberId, HttpCallBack back) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(getCurrentWeightUrl, UserInfoManager.getInstance().getClubId(), memberId), KJHttp.JSON, KJHttp.GET, null, false, back);
    }

    /**
     * 获取体重记录列表
     */
    public void getWeightList(Activity activity, long memberId, String startDate, String endDate, HttpCallBack back) {
        // startDate and endDate must be non-null because replace is called on them. Hyphens are
        // stripped, so a year-month-day value reaches the path as digits only, and the typeStr
        // query stays fixed.
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(getWeightListUrl, UserInfoManager.getInstance().getClubId(), memberId, startDate.replace("-", ""), endDate.replace("-", "")), KJHttp.JSON, KJHttp.GET, null, false, back);
    }


}
