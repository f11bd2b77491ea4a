/*
 * Requests trainee lists for allocation to trainers: unallotted and allotted pages, batch
 * allocation, and keyword search. Each path begins with basePath and the current club id from
 * UserInfoManager and is sent through ServerApiManager.sendRequest. The list calls use a fixed
 * page size of 20, and trailing query values are appended after String.format. The class is used
 * through a lazily created static instance.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;
import android.net.Uri;

import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TraineeResourceRequest {

    /**
     * Read by the field initializers below when the object is built, so it must stay declared
     * above them.
     */
    private String basePath = "/api/trainer/trainee";

    //1 得到未分配的学员列表
    private String getUnAllotTraineeUrl = basePath + "/%d/unAllot/%d/%d?searchType=%d";

    //2 分配的学员列表
    private String getAllottedTraineeUrl = basePath + "/%d/allotted/%d/%d?searchType=%d&&trainerId=";

    //3 批量分配学员
    private String batchAllotUrl = basePath + "/%d/batchAllot/%d";

    //4 搜索学员
    private String searchTraineeUrl = basePath + "/%d/searchTrainee?keyword=";

    /**
     * The first call creates the instance; later calls return it.
     */
    public static TraineeResourceRequest getInstance() {
        if (request == null) {
            request = new TraineeResourceRequest();
        }
        return request;
    }

    /**
     * Instance returned by getInstance.
     */
    public static TraineeResourceRequest request;

    /**
     * 2 得到已经分配的学员列表
     *
     * @param activity
     * @param page
     * @param selectedTrainerId
     * @param searchType
     * @param httpCallBack
     */
    public void getAllottedTrainee(Activity activity, int page, long selectedTrainerId, int searchType, HttpCallBack httpCallBack) {
        // The trainer id is appended after the formatted string, filling the trailing trainerId=.
        // For club 3, page 1, searchType 2 and trainer 7 the path is
        // /api/trainer/trainee/3/allotted/1/20?searchType=2&&trainerId=7.
        ServerApiManager.getInstance().sendRequest(activity, String.format(getAllottedTraineeUrl, UserInfoManager.getInstance().getClubId(),page, 20,searchType) + selectedTrainerId, KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    public void getUnAllotTrainee(Activity activity, int page,int searchType , HttpCallBack httpCallBack) {
        // Same paging as getAllottedTrainee (page, then a fixed 20, then searchType), with no
        // trainer parameter.
        ServerApiManager.getInstance().sendRequest(activity, String.format(getUnAllotTraineeUrl, UserInfoManager.getInstance().getClubId(),page, 20,searchType), KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    /**
     * 3 批量分配学员
     */
    public void allotTrainees(Activity activity, Long trainerId, List<Long> ids, HttpCallBack httpCallBack) {
        // Body {"traineeIds": [...]} is posted to the batchAllot path of the target trainer.
        Map<String, Object> map = new HashMap<>();
        map.put("traineeIds", ids);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, String.format(batchAllotUrl, UserInfoManager.getInstance().getClubId(),trainerId), KJHttp.JSON, KJHttp.POST, httpParams, false, httpCallBack);
    }

    /**
     * 4 搜索学员
     *
     *
     */
    public void searchTrainee(Activity activity, String name,  HttpCallBack httpCallBack) {
        // name is percent-encoded and appended after "keyword=".
        ServerApiManager.getInstance().sendRequest(activity, String.format(searchTraineeUrl, UserInfoManager.getInstance().getClubId()) + Uri.encode(name), KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }


}
