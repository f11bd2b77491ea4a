/*
 * Builds and sends the SaaS import and sync calls for members, courses and trainers, each scoped
 * to the current club. Every public method fills one of the path templates with the club id from
 * UserInfoManager. Some methods also serialize a JSON body, and each hands the result to
 * ServerApiManager.sendRequest, so the reply reaches the caller only through the supplied
 * HttpCallBack. Callers use the shared instance from getInstance, which creates it on first use
 * and returns that same object afterwards.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.trainee.SaasTraineeLight;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaasTraineeRequest {

    /**
     * Declared above the URL fields because their initializers concatenate it, and Java rejects a
     * forward reference to a field inside an instance field initializer.
     */
    private String basePath = "/api/saas/trainee";

    public static SaasTraineeRequest request;

    /**
     * Creates the instance on the first call and stores it in the public static field; every later
     * call returns that stored object.
     */
    public static SaasTraineeRequest getInstance() {
        if( request == null ) {
            request = new SaasTraineeRequest();
        }
        return request;
    }

    /**
     * The first %d is the club id and the second is the member type, so club 12 with type 3 gives
     * "/api/saas/trainee/12/3/members".
     */
    private String getMembersUrl = basePath + "/%d/%d/members";
    private String importMemberUrl = basePath + "/%d/imports";

    /**
     * The course and trainer templates below do not build on basePath; each holds a single %d for
     * the club id.
     */
    private String getCourseListUrl = "/api/saas/course/%d/list";
    private String saveCourseUrl = "/api/saas/course/%d/save";
    private String synchroCourseTypeUrl = "/api/saas/course/%d/synchroCourseType";

    private String getTrainerListUrl = "/api/saas/trainer/%d/list";
    private String saveTrainerUrl = "/api/saas/trainer/%d/save";
    private String syncClubTrainersUrl = "/api/saas/course/%d/syncTrainer";

    /**
     * 获取指定类型的会员
     */
    public void getMembers(Activity activity, int type, HttpCallBack httpCallBack) {
        // %d needs an integral argument, so the club id from UserInfoManager must be an integer
        // type or String.format throws before anything is sent.
        ServerApiManager.getInstance().sendRequest(
                activity,
                String.format(getMembersUrl, UserInfoManager.getInstance().getClubId(), type),
                KJHttp.JSON,
                KJHttp.GET,
                null,
                false,
                httpCallBack
        );
    }

    /**
     * 导入会员
     */
    public void importMember(Activity activity, List<SaasTraineeLight> traineeLightList, HttpCallBack httpCallBack) {
        // The list is wrapped under the "data" key, so the body is a JSON object whose "data"
        // field holds the serialized trainees rather than a bare array.
        HttpParams params = new HttpParams();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("data", traineeLightList);
        String json = JsonUtils.toJson(paramsMap);
        params.putJsonParams(json);
        ServerApiManager.getInstance().sendRequest(
                activity,
                String.format(importMemberUrl, UserInfoManager.getInstance().getClubId()),
                KJHttp.JSON,
                KJHttp.POST,
                params,
                false,
                httpCallBack
        );
    }


    /**
     * 获取课程列表
     */
    public void getCourseList(Activity activity, HttpCallBack httpCallBack) {
        ServerApiManager.getInstance().sendRequest(
                activity,
                String.format(getCourseListUrl, UserInfoManager.getInstance().getClubId()),
                KJHttp.JSON,
                KJHttp.GET,
                null,
                false,
                httpCallBack
        );
    }

    /**
     * 导入课程
     */
    public void saveCourse(Activity activity, List<Long> courseIds, HttpCallBack httpCallBack) {
        HttpParams params = new HttpParams();
        Map<String, Object> paramsMap = new HashMap<>();
        // The selected ids go under "saasIds", the same key saveTrainer uses, so both imports
        // share one body shape.
        paramsMap.put("saasIds", courseIds);
        String json = JsonUtils.toJson(paramsMap);
        params.putJsonParams(json);
        ServerApiManager.getInstance().sendRequest(
                activity,
                String.format(saveCourseUrl, UserInfoManager.getInstance().getClubId()),
                KJHttp.JSON,
                KJHttp.POST,
                params,
                false,
                httpCallBack
        );
    }

    /**
     * 同步课程类型
     */
    public void synchroCourseType(Activity activity, HttpCallBack httpCallBack) {
        // Sent as GET with no body; the club id in the path is the only input.
        ServerApiManager.getInstance().sendRequest(
                activity,
                String.format(synchroCourseTypeUrl, UserInfoManager.getInstance().getClubId()),
                KJHttp.JSON,
                KJHttp.GET,
                null,
                false,
                httpCallBack
        );
    }

    /**
     * 获取教练列表
     */
    public void getTrainerList(Activity activity, HttpCallBack httpCallBack) {
        ServerApiManager.getInstance().sendRequest(
                activity,
                String.format(getTrainerListUrl, UserInfoManager.getInstance().getClubId()),
                KJHttp.JSON,
                KJHttp.GET,
                null,
                false,
                httpCallBack
        );
    }

    /**
     * 导入教练
     */
    public void saveTrainer(Activity activity, List<Long> trainerIds, HttpCallBack httpCallBack) {
        HttpParams params = new HttpParams();
        Map<String, Object> paramsMap = new HashMap<>();
        // Same "saasIds" wrapper as saveCourse; only the target path differs.
        paramsMap.put("saasIds", trainerIds);
        String json = JsonUtils.toJson(paramsMap);
        params.putJsonParams(json);
        ServerApiManager.getInstance().sendRequest(
                activity,
                String.format(saveTrainerUrl, UserInfoManager.getInstance().getClubId()),
                KJHttp.JSON,
                KJHttp.POST,
                params,
                false,
                httpCallBack
        );
    }

    /**
     * 同步教练
     */
    public void syncClubTrainers(Activity activity, HttpCallBack httpCallBack) {
        // Its template sits under the "/api/saas/course" prefix even though it syncs trainers, so
        // changing the course prefix would move this call as well.
        ServerApiManager.getInstance().sendRequest(
                activity,
                String.format(syncClubTrainersUrl, UserInfoManager.getInstance().getClubId()),
                KJHttp.JSON,
                KJHttp.GET,
                null,
                false,
                httpCallBack
        );
    }

}
