/*
 * Builds the club-scoped one-rep-max endpoints under basePath and hands each one to
 * ServerApiManager, which sends the call and reports back through the caller's HttpCallBack. Each
 * method reads the club id from UserInfoManager at call time, so that id, and not any earlier one,
 * goes into the path.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.orm.TraineeOneRepMax;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.PreferUtils;

public class OneRepMaxRequest {
    private String basePath = "/api/trainer/onerepmax";
    private String addOneRepMaxUrl = "/%d/%d/add";
    /**
     * The placeholders are club id, trainee id, start offset and count. getList appends the
     * onlyMine value after the '=' before formatting.
     */
    private String getListUrl = "/%d/%d/list/%d/%d?onlyMine=";

    public static OneRepMaxRequest request;
    public static OneRepMaxRequest getInstance(){
        // Created lazily on first use and then shared by every caller. The object holds only fixed
        // path templates, so no state carries between calls.
        if(request == null)request = new OneRepMaxRequest();
        return request;
    }

    public void getList(Activity activity, long traineeOrmId, HttpCallBack callBack){
        HttpParams params = null;
        long clubId = UserInfoManager.getInstance().getClubId();
        // The preference value is joined onto the template before String.format runs, and the
        // window is fixed at offset 0, count 1000. For example, club 7, trainee 42 and a
        // preference of true give /7/42/list/0/1000?onlyMine=true.
        String url = String.format(getListUrl+PreferUtils.getOnlyMineOrm(),clubId,traineeOrmId,0,1000);
        ServerApiManager.getInstance().sendRequest(activity, basePath+url,
                KJHttp.JSON, KJHttp.GET, params, false,callBack);
    }

    public void addOneRepMax(Activity activity, Long traineeId, TraineeOneRepMax oneRepMax, HttpCallBack callBack){
        HttpParams params = new HttpParams();
        // The whole record is serialized to JSON as the POST body, while the path carries only the
        // club and trainee ids.
        params.putJsonParams(JsonUtils.toJson(oneRepMax));
        long clubId = UserInfoManager.getInstance().getClubId();
        String url = String.format(addOneRepMaxUrl,clubId,traineeId);
        ServerApiManager.getInstance().sendRequest(activity, basePath+url,
                KJHttp.JSON, KJHttp.POST, params, false,callBack);
    }

}
