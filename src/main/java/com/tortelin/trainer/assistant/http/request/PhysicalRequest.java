/*
 * Covers a trainee's physical check records: adding, fetching one, deleting and listing. Each path
 * is built from the current club id in UserInfoManager and an id passed by the caller, then sent
 * through ServerApiManager with the caller's callback. The add and list paths are keyed by the
 * trainee id, while fetch and delete take the check's own id. Only the add call sends a JSON body;
 * the others pass null parameters.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.physical.ClubTraineePhysicalCheck;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.PreferUtils;

public class PhysicalRequest {

    private String addPhysicalCheckUrl = "/api/trainer/physicalcheck/%d/%d/add";
    private String getPhysicalCheckUrl = "/api/trainer/physicalcheck/%d/%d";
    private String getPhysicalCheckListUrl = "/api/trainer/physicalcheck/%d/%d/list/%d/%d?onlyMine=";
    public String notifyPhysicalCheckUrl = "/api/trainer/trainee/%d/%d/physicalCheckRpt/%d";
    /**
     * The club id comes before the literal delete segment, and the check id comes after it.
     */
    private String deletePhysicalCheckUrl = "/api/trainer/physicalcheck/%d/delete/%d";

    public static PhysicalRequest request;
    public static PhysicalRequest getInstance(){
        // Created lazily on first use and then reused by every caller.
        if(request == null)request = new PhysicalRequest();
        return request;
    }

    public void addPhysicalCheck(Activity activity, long traineeOrmId, ClubTraineePhysicalCheck physicalCheck, HttpCallBack callBack){
        HttpParams params = new HttpParams();
        // The check is serialized with the gson instance from JsonUtils as the POST body, and the
        // path carries the club and trainee ids.
        params.putJsonParams(JsonUtils.gson.toJson(physicalCheck));
        long clubId = UserInfoManager.getInstance().getClubId();
        String url = String.format(addPhysicalCheckUrl,clubId,traineeOrmId);
        ServerApiManager.getInstance().sendRequest(activity, url,
                KJHttp.JSON, KJHttp.POST, params, false,callBack);
    }

    public void getPhysicalCheck(Activity activity, long physicalCheckOrmId, HttpCallBack callBack){
        HttpParams params = null;
        long clubId = UserInfoManager.getInstance().getClubId();
        String url = String.format(getPhysicalCheckUrl,clubId,physicalCheckOrmId);
        ServerApiManager.getInstance().sendRequest(activity, url,
                KJHttp.JSON, KJHttp.GET, params, false,callBack);
    }

    public void deletePhysicalCheck(Activity activity, long physicalCheckOrmId, HttpCallBack callBack){
        HttpParams params = null;
        long clubId = UserInfoManager.getInstance().getClubId();
        String url = String.format(deletePhysicalCheckUrl,clubId,physicalCheckOrmId);
        // Sends an HTTP DELETE with no body, so the check id in the path alone picks the record
        // within the club.
        ServerApiManager.getInstance().sendRequest(activity, url,
                KJHttp.JSON, KJHttp.DELETE, params, false,callBack);
    }

    public void getPhysicalCheckList(Activity activity, long traineeOrmId, HttpCallBack callBack){
        HttpParams params = null;
        long clubId = UserInfoManager.getInstance().getClubId();
        // As in the one-rep-max list, the onlyMine preference is joined onto the template before
        // formatting, and the window is fixed at offset 0, count 1000. A preference of false
        // yields .../list/0/1000?onlyMine=false.
        String url = String.format(getPhysicalCheckListUrl+PreferUtils.getOnlyMinePhysical(),clubId,traineeOrmId,0,1000);
        ServerApiManager.getInstance().sendRequest(activity, url,
                KJHttp.JSON, KJHttp.GET, params, false,callBack);
    }



}
