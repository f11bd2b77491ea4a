/*
 * Builds the endpoints for trainee and trainer periodic reports. Each path starts with /api/report
 * and the current club id, and each call goes through the ServerApiManager overload that takes
 * three boolean flags, all false here. Date arguments lose their '-' and '.' characters, so
 * yyyy-MM-dd or yyyy.MM.dd reaches the server as yyyyMMdd. Only addPeriodicReport sends a body;
 * the other calls are GETs with null parameters.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

import java.util.HashMap;

public class PeriodicServiceRequest {
    /**
     * onlyMine is fixed to false in this template, while the trainee list takes its flag from the
     * caller.
     */
    private String getTrainerPeriodicReportUrl = "/api/report/%d/trainerPeriodic/%s/%s?onlyMine=false";
    /**
     * Offset 0 and count 200 are built into the template, and the onlyMine value is added after
     * formatting.
     */
    private String getTraineePeriodicUrl = "/api/report/%d/traineePeriodic/%d/list/0/200?onlyMine=";
    private String getPeriodicReportUrl = "/api/report/%d/traineePeriodic/%d";
    private String getRangePeriodicReportUrl = "/api/report/%d/traineePeriodic/%d/%s/%s";

    public static PeriodicServiceRequest request;

    public static PeriodicServiceRequest getInstance(){
        if(request == null)request = new PeriodicServiceRequest();
        return request;
    }

    public void addPeriodicReport(Activity activity, Long clubTraineeOrmId, String startDate, String endDate, String summary, HttpCallBack callBack){
        HttpParams params = new HttpParams();
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("summary", summary);
        params.putJsonParams(JsonUtils.toJson(map));
        // Posts to the same range path that getRangePeriodicReport reads with GET. The summary is
        // the only field in the JSON body.
        ServerApiManager.getInstance().sendRequest(activity, String.format(getRangePeriodicReportUrl,UserInfoManager.getInstance().getClubId(),clubTraineeOrmId,startDate.replace("-","").replace(".",""),endDate.replace("-","").replace(".","")),
                KJHttp.JSON, KJHttp.POST, params, false,false,false,callBack);
    }

    public void getRangePeriodicReport(Activity activity, Long traineeOrmId, String startDate, String endDate,  HttpCallBack callBack){
        // Here endDate is stripped after formatting, so the replacements run over the whole
        // formatted path. The template itself has neither '-' nor '.', so for ordinary ids the
        // result matches the path addPeriodicReport builds.
        ServerApiManager.getInstance().sendRequest(activity, String.format(getRangePeriodicReportUrl,UserInfoManager.getInstance().getClubId(),traineeOrmId,startDate.replace("-","").replace(".",""),endDate).replace("-","").replace(".",""),
                KJHttp.JSON, KJHttp.GET, null, false,false,false,callBack);
    }

    public void getPeriodicReport(Activity activity, Long traineeOrmId,  HttpCallBack callBack){
        ServerApiManager.getInstance().sendRequest(activity, String.format(getPeriodicReportUrl,UserInfoManager.getInstance().getClubId(),traineeOrmId),
                KJHttp.JSON, KJHttp.GET, null, false,false,false,callBack);
    }


    public void getTrainerPeriodicReport(Activity activity, String startDate, String endDate,  HttpCallBack callBack){
        // Only the two cleaned dates and the club id vary, so the report covers the whole club for
        // that range.
        ServerApiManager.getInstance().sendRequest(activity, String.format(getTrainerPeriodicReportUrl,UserInfoManager.getInstance().getClubId(),startDate.replace("-","").replace(".",""),endDate.replace("-","").replace(".","")),
                KJHttp.JSON, KJHttp.GET, null, false,false,false,callBack);
    }

    public void getTraineePeriodic(Activity activity, Long traineeOrmId, boolean onlyMine,  HttpCallBack callBack){
        // The boolean is joined on after String.format, which ends the path in ?onlyMine=true or
        // ?onlyMine=false.
        ServerApiManager.getInstance().sendRequest(activity, String.format(getTraineePeriodicUrl,UserInfoManager.getInstance().getClubId(),traineeOrmId)+onlyMine,
                KJHttp.JSON, KJHttp.GET, null, false, false, false, callBack);
    }
}
