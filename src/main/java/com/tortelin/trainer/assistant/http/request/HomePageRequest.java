/*
 * Builds the trainer home-page and profile requests. Each method picks a relative path and may
 * fill a %d with an id or with the current club id from UserInfoManager. It may also serialize a
 * body with JsonUtils into HttpParams. It then hands everything to ServerApiManager.sendRequest
 * with the caller's Activity and HttpCallBack, so results arrive only through that callback and no
 * method returns data. One shared object, created by getInstance on first use, holds the paths as
 * instance fields.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;
import android.text.TextUtils;

import com.tortelin.trainer.assistant.domain.homepage.HomePageData;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePageRequest {

    /**
     * The includeMore flag is already part of this path, so getHomePageDataInfo sends it on every
     * call without building a query.
     */
    private String getHomePageDataInfoUrl = "/api/trainer/wxTrainerAppHomePageDataInfo?includeMore=true";
    private String setTagUrl="/api/trainer/professtionalTags";
    private String setSpecialitiesUrl="/api/trainer/specialities";
    private String setPhotoCollectionsUrl="/api/trainer/photoCollections";
    private String setIntroduceUrl="/api/trainer/introduce";
    private String addHonorUrl="/api/trainer/honor";
    /**
     * Shared by updateHonor (PUT) and deleteHonor (DELETE), where the method alone selects the
     * action. The %d takes the honor id, so id 42 gives a path ending in /honor/42.
     */
    private String updateHonorUrl="/api/trainer/honor/%d";
    //添加工作经历
    private String updateWorkExperienceUrl="/api/trainer/workExperience";
    //删除工作经历
    private String deleteWorkExperienceUrl="/api/trainer/workExperience/%d";

    private String saveTrainerExtraInfoUrl="/api/trainer/trainerExtraInfo";

    /**
     * This path and wxTrainerMiniAppQrUrl are filled with the club id read from UserInfoManager
     * when the call is made, not with an argument.
     */
    private String freeTrainerRegisterApplyListUrl="/api/trainer/%d/freeTrainerRegisterApplyList";

    private String wxTrainerMiniAppQrUrl="/api/trainer/%d/wxTrainerMiniAppQr";

    public static HomePageRequest request;

    public static HomePageRequest getInstance() {
        if (request == null) {
            request = new HomePageRequest();
        }
        return request;
    }

    public void freeTrainerRegisterApplyList(Activity activity, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, String.format(freeTrainerRegisterApplyListUrl,UserInfoManager.getInstance().getClubId()), KJHttp.JSON,KJHttp.GET, null, false, callBack);
    }




    //创建小程序码
    public void wxTrainerMiniAppQr(Activity activity, String pagePath, String scene, HttpCallBack callBack) {

        HttpParams params = new HttpParams();

        // The POST body is a JSON object holding exactly the pagePath and scene keys, serialized
        // by JsonUtils and attached as JSON params.
        Map<String, Object> map = new HashMap<>();
        map.put("pagePath", pagePath);
        map.put("scene", scene);
        params.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, String.format(wxTrainerMiniAppQrUrl,UserInfoManager.getInstance().getClubId()), KJHttp.JSON,KJHttp.POST, params, false, callBack);
    }


    public void saveTrainerExtraInfo(Activity activity, HomePageData trainerExtraInfoDto, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        // The whole HomePageData object is serialized as the PUT body, so whatever JsonUtils
        // writes from it reaches the server as is.
        params.putJsonParams(JsonUtils.toJson(trainerExtraInfoDto));
        ServerApiManager.getInstance().sendRequest(activity, saveTrainerExtraInfoUrl, KJHttp.JSON,KJHttp.PUT, params, false, callBack);
    }


    public void deleteWorkExperience(Activity activity, Long id, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, String.format(deleteWorkExperienceUrl,id), KJHttp.JSON,KJHttp.POST, null, false, callBack);
    }



    public void updateWorkExperience(Activity activity,Long id, String orgName, String position, String attendTime, String resignationTime, List<String> certificates, HttpCallBack callBack) {


        HttpParams params = new HttpParams();

        Map<String, Object> map = new HashMap<>();
        map.put("orgName", orgName);
        // Unlike the honor calls, the work-experience id travels in the JSON body while the path
        // stays fixed.
        map.put("id", id);
        map.put("position", position);
        // TextUtils.isEmpty is true for both null and an empty string, so a missing date leaves
        // its key out of the body entirely. Otherwise every hyphen is removed, turning a dashed
        // date into one run of digits.
        if (!TextUtils.isEmpty(attendTime)) {
            map.put("attendTime", attendTime.replace("-", ""));
        }
        if (!TextUtils.isEmpty(resignationTime)) {
            map.put("resignationTime", resignationTime.replace("-", ""));
        }
        map.put("certificates", certificates);
        params.putJsonParams(JsonUtils.toJson(map));

        ServerApiManager.getInstance().sendRequest(activity, updateWorkExperienceUrl, KJHttp.JSON,KJHttp.PUT, params, false, callBack);
    }


    public void updateHonor(Activity activity,Long id, String date, String name,List<String> certs, HttpCallBack callBack) {


        HttpParams params = new HttpParams();

        Map<String, Object> map = new HashMap<>();
        map.put("date", date);
        map.put("name",name);
        map.put("certs",certs);
        params.putJsonParams(JsonUtils.toJson(map));

        // The honor id goes into the path, and date, name and certs go in the body. The date is
        // sent as given, without the hyphen stripping done for work experience.
        ServerApiManager.getInstance().sendRequest(activity, String.format(updateHonorUrl, id), KJHttp.JSON,KJHttp.PUT, params, false, callBack);
    }



    public void deleteHonor(Activity activity, Long id, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, String.format(updateHonorUrl, id), KJHttp.JSON,KJHttp.DELETE, null, false, callBack);
    }



    public void addHonor(Activity activity,String date, String name,List<String> certs, HttpCallBack callBack) {


        HttpParams params = new HttpParams();

        Map<String, Object> map = new HashMap<>();
        map.put("date", date);
        map.put("name",name);
        map.put("certs",certs);
        params.putJsonParams(JsonUtils.toJson(map));

        ServerApiManager.getInstance().sendRequest(activity, addHonorUrl, KJHttp.JSON,KJHttp.POST, params, false, callBack);
    }




    public void setIntroduce(Activity activity, String introduce, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        Map<String, Object> map = new HashMap<>();
        map.put("introduce", introduce);
        params.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, setIntroduceUrl, KJHttp.JSON,KJHttp.POST, params, false, callBack);
    }


    public void setPhotoCollections(Activity activity, List<String> photoCollections, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        Map<String, Object> map = new HashMap<>();
        // The list is wrapped under a single data key rather than sent as a bare JSON array;
        // setTag uses the same shape.
        map.put("data", photoCollections);
        params.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, setPhotoCollectionsUrl, KJHttp.JSON,KJHttp.POST, params, false, callBack);
    }

    public void setTag(Activity activity, List<String> tags,String type, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        Map<String, Object> map = new HashMap<>();
        map.put("data", tags);
        params.putJsonParams(JsonUtils.toJson(map));
        // Routing depends only on the type label. If it contains 课程, the tags go to the
        // specialities path, and otherwise to the professional tags path; the body is identical in
        // both cases.
        ServerApiManager.getInstance().sendRequest(activity, type.contains("课程") ? setSpecialitiesUrl : setTagUrl, KJHttp.JSON, KJHttp.POST, params, false, callBack);
    }

    public void getHomePageDataInfo(Activity activity, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, getHomePageDataInfoUrl, KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

}
