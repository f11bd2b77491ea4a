/*
 * Wraps the trainer patrol endpoints: each method formats a path under basePath with the current
 * club id from UserInfoManager and sends it through ServerApiManager as JSON with the caller's
 * callback. The phone lookup, the save, the team report and the event search send their input as a
 * JSON body over POST. The single-event read and the face token read are GETs with null
 * parameters. getInstance lazily creates one shared object, which holds only fixed templates.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.patrol.ClubPatrolEventDetail;
import com.tortelin.trainer.assistant.domain.patrol.PatrolEventSearch;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

import java.util.HashMap;

public class PatrolRequest {

    private String basePath = "/api/trainer/patrol";
    private String getTraineeInfoUrl = "/%d/loadTraineeInfo";
    private String savePatrolServiceUrl = "/%d";
    /**
     * The first placeholder is the club id and the second is the patrol id.
     */
    private String getPatrolServiceUrl="/%d/%d";
    private String getPatrolServiceTeamReportUrl = "/%d/teamReport";
    private String getTrainerPatrolServiceListUrl = "/%d/patrolEvents";
    private String getFaceApiTokenUrl = "/%d/faceApiToken";

    public static PatrolRequest request;

    public static PatrolRequest getInstance(){
        if(request == null)request = new PatrolRequest();
        return request;
    }

    public void getTraineeInfo(Activity activity, String phone, HttpCallBack callBack){
        long clubId = UserInfoManager.getInstance().getClubId();
        String url = String.format(getTraineeInfoUrl,clubId);
        // The phone number goes in the POST body as a one-entry JSON object keyed "phone", not in
        // the path.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("phone", phone);
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, basePath+url,
                KJHttp.JSON, KJHttp.POST, params, false,callBack);
    }

    public void savePatrolService(Activity activity, ClubPatrolEventDetail eventDetail, HttpCallBack callBack){
        long clubId = UserInfoManager.getInstance().getClubId();
        String url = String.format(savePatrolServiceUrl,clubId);
        HttpParams params = new HttpParams();
        // The event detail is serialized whole as the body, and the path holds only the club id.
        params.putJsonParams(JsonUtils.toJson(eventDetail));
        ServerApiManager.getInstance().sendRequest(activity, basePath+url,
                KJHttp.JSON, KJHttp.POST, params, false,callBack);
    }

    public void getPatrolService(Activity activity, long patrolId, HttpCallBack callBack){
        long clubId = UserInfoManager.getInstance().getClubId();
        String url = String.format(getPatrolServiceUrl,clubId, patrolId);
        ServerApiManager.getInstance().sendRequest(activity, basePath+url,
                KJHttp.JSON, KJHttp.GET, null, false,callBack);
    }

        /**
         * Both date strings are sent exactly as given, in a JSON body under the keys startDate and
         * endDate. Unlike PeriodicServiceRequest, no separators are stripped here.
         */
        public void getPatrolServiceTeamReport(Activity activity, String startDate, String endDate, HttpCallBack callBack){
        long clubId = UserInfoManager.getInstance().getClubId();
        String url = String.format(getPatrolServiceTeamReportUrl,clubId);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        HttpParams params = new HttpParams();
        // This serializes with the gson instance from JsonUtils directly, where getTraineeInfo and
        // savePatrolService go through JsonUtils.toJson.
        params.putJsonParams(JsonUtils.gson.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, basePath+url,
                KJHttp.JSON, KJHttp.POST, params, false,callBack);
    }

    public void getTrainerPatrolServiceList(Activity activity, PatrolEventSearch search, HttpCallBack callBack){
        long clubId = UserInfoManager.getInstance().getClubId();
        String url = String.format(getTrainerPatrolServiceListUrl,clubId);
        HttpParams params = new HttpParams();
        // The whole search object becomes the POST body, so the server reads every filter from
        // there, and the path carries only the club id.
        params.putJsonParams(JsonUtils.gson.toJson(search));
        ServerApiManager.getInstance().sendRequest(activity, basePath+url,
                KJHttp.JSON, KJHttp.POST, params, false,callBack);
    }

    public void getFaceApiToken(Activity activity, HttpCallBack callBack){
        long clubId = UserInfoManager.getInstance().getClubId();
        // No parameters are sent, so the club id in the path is the only thing that identifies the
        // request.
        String url = String.format(getFaceApiTokenUrl,clubId);
        ServerApiManager.getInstance().sendRequest(activity, basePath + url,
                KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }


}
