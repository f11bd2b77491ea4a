/*
 * Sends the training-plan template requests: listing, reading, creating, editing, sorting and
 * deleting templates and their plan courses, saving an existing plan as a template, and asking for
 * AI remarks. Each method formats a template with the club id from UserInfoManager and any ids
 * passed in, joins it to basePath (except the AI remarks call), builds an optional JSON body and
 * hands everything to ServerApiManager.sendRequest. Path templates are shared across HTTP methods,
 * so one path serves GET, PUT and DELETE for the same record. The short saveAsTemplate overload
 * derives its extra fields and delegates to the full one, so both reach the same endpoint.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseAdd;
import com.tortelin.trainer.assistant.domain.trainTemplate.TrainPlanTemplate;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

import java.util.HashMap;
import java.util.List;

/**
 * Keeps no state beyond its fixed path templates; each result comes back through the HttpCallBack
 * passed to that method.
 */
public class TrainTemplateRequest {

    /**
     * Shared instance returned by getInstance; it stays null until the first call.
     */
    public static TrainTemplateRequest request;

    public static TrainTemplateRequest getInstance() {
        if (request == null) {
            request = new TrainTemplateRequest();
        }
        return request;
    }

    private String basePath = "/api/trainer/trainPlan/template";

    /**
     * The three list templates differ only in their suffix (list, list2 and open/list), and each
     * has the club id as its only slot.
     */
    private String getListUrl = "/%d/list";

    private String getShareListUrl = "/%d/list2";

    private String getOpenListUrl = "/%d/open/list";

    private String addTemplateUrl = "/%d";

    /**
     * Used for GET, PUT and DELETE of a single template, with the club id and then the template
     * id.
     */
    private String editTemplateUrl = "/%d/%d";

    /**
     * Three slots, in order: club id, train plan id, course id.
     */
    private String addTrainPlanCourseUrl = "/%d/addPlanCourse/%d/%d";

    /**
     * Shared by the get, update and delete calls for a single plan course.
     */
    private String editTrainPlanCourseUrl = "/%d/planCourse/%d";

    private String saveAsTemplateUrl = "/%d/trainPlan/%d/saveAsTempalte";

    /**
     * Its one slot receives the club id.
     */
    private String sortTemplateUrl = "/sortValues/%d";

    /**
     * Absolute path that is used as it stands, not joined to basePath.
     */
    private String aiTemplateRemarksUrl = "/api/ai/%d/template/remarks";

    public void aiTemplateRemarks(Activity activity, List<Long> trainPlanCourseIds, String templateName, HttpCallBack callBack) {

        HashMap<String, Object> hashMap = new HashMap<>();
        // Both values go into one object body, with templateName beside the list of course ids.
        hashMap.put("trainPlanCourseIds", trainPlanCourseIds);
        hashMap.put("templateName", templateName);

        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(hashMap));
        ServerApiManager.getInstance().sendRequest(activity, String.format(aiTemplateRemarksUrl, UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.POST, params, false, callBack);
    }

    public void getList(Activity activity, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(getListUrl, UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

    public void getShareList(Activity activity, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(getShareListUrl, UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

    public void getOpenList(Activity activity, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(getOpenListUrl, UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

    public void addTemplate(Activity activity, HttpCallBack callBack) {
        // POST with no body, so only the club id in the path is sent.
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(addTemplateUrl, UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.POST, null, false, callBack);
    }

    public void getTemplate(Activity activity, long id, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(editTemplateUrl, UserInfoManager.getInstance().getClubId(), id), KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

    public void updateTemplate(Activity activity, TrainPlanTemplate trainPlanTemplate, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        HashMap<String, Object> hashMap = new HashMap<>();

        // Only these eight fields are copied into the body, so any other fields of
        // TrainPlanTemplate are not sent. The template id is read separately for the path.
        hashMap.put("name", trainPlanTemplate.getName());
        hashMap.put("visible2Team", trainPlanTemplate.getVisible2Team());
        hashMap.put("introduce", trainPlanTemplate.getIntroduce());
        hashMap.put("courseId", trainPlanTemplate.getCourseId());
        hashMap.put("sharedState", trainPlanTemplate.getSharedState());
        hashMap.put("open", trainPlanTemplate.getOpen());
        hashMap.put("coverUrl", trainPlanTemplate.getCoverUrl());
        hashMap.put("sort", trainPlanTemplate.getSort());

        params.putJsonParams(JsonUtils.gson.toJson(hashMap));
        // PUT to the same path that getTemplate reads and deleteTemplate removes.
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(editTemplateUrl, UserInfoManager.getInstance().getClubId(), trainPlanTemplate.getId()), KJHttp.JSON, KJHttp.PUT, params, false, callBack);
    }

    public void deleteTemplate(Activity activity, long id, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(editTemplateUrl, UserInfoManager.getInstance().getClubId(), id), KJHttp.JSON, KJHttp.DELETE, null, false, callBack);
    }

    public void sortTemplate(Activity activity, List<Long> ids, boolean isPersonal, HttpCallBack callBack) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The ids are sent under sortTemplateIds in the order given, with isPersonal alongside;
        // the path carries only the club id.
        hashMap.put("sortTemplateIds", ids);
        hashMap.put("isPersonal", isPersonal);
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(hashMap));
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(sortTemplateUrl, UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.POST, params, false, callBack);
    }

    /**
     * 获取训练项目
     *
     * @param activity
     * @param id
     * @param callBack
     */
    public void getTrainPlanCourse(Activity activity, long id, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(editTrainPlanCourseUrl, UserInfoManager.getInstance().getClubId(), id), KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

    /**
     * 添加训练项目
     *
     * @param activity
     * @param trainPlanId
     * @param courseId
     * @param trainPlanCourseAdd
     * @param callBack
     */
    public void addTrainPlanCourse(Activity activity, long trainPlanId, long courseId, TrainPlanCourseAdd trainPlanCourseAdd, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.gson.toJson(trainPlanCourseAdd));
        // The body is the plan-course object, and trainPlanId and courseId both go in the path.
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(addTrainPlanCourseUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, courseId), KJHttp.JSON, KJHttp.POST, params, false, callBack);
    }

    /**
     * 修改训练项目
     *
     * @param activity
     * @param id
     * @param trainPlanCourseAdd
     * @param callBack
     */
    public void updateTrainPlanCourse(Activity activity, long id, TrainPlanCourseAdd trainPlanCourseAdd, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.gson.toJson(trainPlanCourseAdd));
        // PUT on the same path that getTrainPlanCourse reads and deleteTrainPlanCourse removes.
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(editTrainPlanCourseUrl, UserInfoManager.getInstance().getClubId(), id), KJHttp.JSON, KJHttp.PUT, params, false, callBack);
    }

    /**
     * 删除训练项目
     *
     * @param activity
     * @param id
     * @param callBack
     */
    public void deleteTrainPlanCourse(Activity activity, long id, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(editTrainPlanCourseUrl, UserInfoManager.getInstance().getClubId(), id), KJHttp.JSON, KJHttp.DELETE, null, false, callBack);
    }

    /**
     * 保存为模板
     *
     * @param activity
     * @param sharedState
     * @param trainPlanId
     * @param name
     * @param introduce
     * @param trainPlanCourseIds
     * @param callBack
     */
    public void saveAsTemplate(Activity activity, Integer sharedState, long trainPlanId, String name, String introduce, List<Long> trainPlanCourseIds, HttpCallBack callBack) {
        // visible2Team is true only for a positive sharedState: null gives false, 0 gives false
        // and 2 gives true. open and sort are sent as 0, and coverUrl as null.
        saveAsTemplate(activity, sharedState, sharedState != null && sharedState > 0, trainPlanId, name, introduce, trainPlanCourseIds, 0, null, 0, callBack);
    }

    /**
     * 保存为模板
     *
     * @param activity
     * @param sharedState
     * @param visible2Team
     * @param trainPlanId
     * @param name
     * @param introduce
     * @param trainPlanCourseIds
     * @param open
     * @param coverUrl
     * @param sort
     * @param callBack
     */
    public void saveAsTemplate(Activity activity, Integer sharedState, Boolean visible2Team, long trainPlanId, String name, String introduce, List<Long> trainPlanCourseIds, Integer open, String coverUrl, Integer sort, HttpCallBack callBack) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Every argument is put into the map even when it is null, and the train plan id goes only
        // in the path.
        hashMap.put("sharedState", sharedState);
        hashMap.put("visible2Team", visible2Team);
        hashMap.put("name", name);
        hashMap.put("introduce", introduce);
        hashMap.put("trainPlanCourseIds", trainPlanCourseIds);
        hashMap.put("open", open);
        hashMap.put("coverUrl", coverUrl);
        hashMap.put("sort", sort);

        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.gson.toJson(hashMap));
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(saveAsTemplateUrl, UserInfoManager.getInstance().getClubId(), trainPlanId), KJHttp.JSON, KJHttp.POST, params, false, callBack);
    }
}
