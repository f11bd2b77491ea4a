/*
 * Sends create, update, delete and list calls for a club's diet plans, always scoped by the club
 * id read from UserInfoManager at call time. addPlan chooses between creating and updating by
 * whether the plan already has an id. editPlan and deletePlan share one club-and-id path template
 * and differ only in HTTP method, PUT versus DELETE. Plan bodies are serialised whole to JSON.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.trainProgramme.diet.ClubDietPlan;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

/**
 * 饮食计划
 */
public class DietPlanRequest {
    public static DietPlanRequest request;

    private String basePath = "/api/trainer/dietplan";

    // c 添加饮食计划
    private String addPlanUrl = "/%d/add";

    // c 修改饮食计划/ 删除饮食计划
    private String updateOrDeletePlanUrl = "/%d/%d";

    // c 饮食计划列表
    private String getPlanListUrl = "/%d/list";


    public static DietPlanRequest getInstance() {
        if (request == null) {
            request = new DietPlanRequest();
        }
        return request;
    }

    /**
     * c 添加/修改饮食计划
     *
     * @param clubDietPlan 新增没有id 修改id不为null
     */
    public void addPlan(Activity activity, ClubDietPlan clubDietPlan, HttpCallBack callBack) {
        // A null id means a new plan, which is POSTed to the club's add path. Any non-null id is
        // routed to editPlan, so callers can use addPlan for both cases. clubDietPlan itself must
        // not be null or getId throws.
        if (clubDietPlan.getId() == null) {
            HttpParams params = new HttpParams();
            params.putJsonParams(JsonUtils.toJson(clubDietPlan));
            ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(addPlanUrl,
                    UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.POST, params, false, callBack);
        } else {
            editPlan(activity, clubDietPlan, callBack);
        }
    }

    /**
     * c 删除饮食计划
     */
    public void deletePlan(Activity activity, Long id, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(updateOrDeletePlanUrl,
                UserInfoManager.getInstance().getClubId(), id), KJHttp.JSON, KJHttp.DELETE, null, false, callBack);
    }

    /**
     * c 修改饮食计划
     */
    public void editPlan(Activity activity, ClubDietPlan clubDietPlan, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(clubDietPlan));
        // The plan is sent both as the JSON body and by its id in the path.
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(updateOrDeletePlanUrl,
                UserInfoManager.getInstance().getClubId(), clubDietPlan.getId()), KJHttp.JSON, KJHttp.PUT, params, false, callBack);
    }

    /**
     * c 饮食计划列表
     */
    public void getPlanList(Activity activity, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(getPlanListUrl,
                UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }
}
