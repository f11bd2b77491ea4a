/*
 * Builds and sends the AI-assisted training-plan requests. Each public method formats a path
 * template with the current club id from UserInfoManager and, in most cases, one more id. It
 * serialises its inputs to a JSON body where there is one and hands everything to
 * ServerApiManager.sendRequest as a JSON POST, along with the caller's Activity and HttpCallBack.
 * Apart from the lazily created shared instance and the fixed path templates, nothing is kept
 * between calls, so the methods can be called in any order; results come back only through the
 * callback.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.periodic_service.PeriodicReport;
import com.tortelin.trainer.assistant.domain.train.v2.AiCreateCourse;
import com.tortelin.trainer.assistant.domain.train.v2.AiSuggestion;
import com.tortelin.trainer.assistant.domain.train.v2.TrainPlanBatchCourseArrangementResult;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

import java.util.HashMap;
import java.util.List;

/**
 * Description:训练第二套版本
 */
public class TrainPlanRequestV2 {

    /**
     * Holds the shared instance; it stays null until the first getInstance call.
     */
    public static TrainPlanRequestV2 request;

    /**
     * Returns the object held in request, creating it first when the field is null, so later calls
     * reuse the same instance and its path templates.
     */
    public static TrainPlanRequestV2 getInstance() {
        if (request == null) {
            request = new TrainPlanRequestV2();
        }
        return request;
    }

    /**
     * This template has one slot, for the club id; every other template below has a second slot
     * for the id the method names. %d accepts only integral values, so String.format throws
     * IllegalFormatConversionException if anything else is passed.
     */
    private String compositedActionExistsUrl = "/api/trainer/trainPlan/%d/compositedActionExists";

    private String aiSummaryUrl = "/api/ai/%d/trainPlanCourse/%d/summary";

    private String aiTextPolishingUrl = "/api/ai/%d/textPolishing/%d";

    private String aiArrangementUrl = "/api/ai/%d/plan/%d/arrangement";

    private String aiRearrangementUrl = "/api/ai/%d/plan/%d/rearrangement";

    private String aiBatchArrangementUrl = "/api/ai/%d/trainPlan/%d/arrangements";

    private String suggestionUrl = "/api/ai/%d/plan/%d/courseTheme/suggestion";

    private String byDescriptionUrl = "/api/ai/%d/trainPlan/%d/arrangements/byDescription";

    private String aiPreRemarksUrl = "/api/ai/%d/trainPlanCourse/%d/preRemarks";

    /**
     * The second slot takes the trainee id, not a plan or course id.
     */
    private String stageTrainSummaryUrl = "/api/ai/%d/%d/stageTrainSummary";

    /**
     * 检测合成动作是否存在
     *
     * @param activity
     * @param compositedActionIds
     * @param callBack
     */
    public void compositedActionExists(Activity activity, List<Long> compositedActionIds, HttpCallBack callBack) {
        // The id list itself, not a wrapping object, is serialised as the body, and the club id is
        // the only value in the path.
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(compositedActionIds));
        ServerApiManager.getInstance().sendRequest(activity, String.format(compositedActionExistsUrl, UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.POST, params, false, callBack);
    }

    /**
     * AI总结
     *
     * @param activity
     * @param courseId
     * @param callBack
     */
    public void aiSummary(Activity activity, long courseId, HttpCallBack callBack) {
        // Sends a POST with no body, so the course is identified by the path alone. Example: club
        // 5 and course 42 give /api/ai/5/trainPlanCourse/42/summary.
        ServerApiManager.getInstance().sendRequest(activity, String.format(aiSummaryUrl, UserInfoManager.getInstance().getClubId(), courseId), KJHttp.JSON, KJHttp.POST, null, false, callBack);
    }

    /**
     * ai文本修饰
     *
     * @param activity
     * @param courseId
     * @param rawText
     * @param callBack
     */
    public void aiTextPolishing(Activity activity, int courseId, String rawText, String traineeName, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        // Both values go into one map, so the body is a single object with rawText and traineeName
        // keys. A HashMap does not keep insertion order, so the key order in the JSON is not
        // fixed.
        HashMap<String, Object> map = new HashMap<>();
        map.put("rawText", rawText);
        map.put("traineeName", traineeName);
        params.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, String.format(aiTextPolishingUrl, UserInfoManager.getInstance().getClubId(), courseId), KJHttp.JSON, KJHttp.POST, params, false, callBack);
    }

    /**
     * ai智编
     *
     * @param activity
     * @param trainPlanId
     * @param callBack
     */
    public void aiArrangement(Activity activity, long trainPlanId, AiSuggestion aiSuggestion, boolean customized, String inputCourseType, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        // The three values are sent together: the AiSuggestion object is nested as-is under
        // suggestion, and inputCourseType travels under the key value.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("customized", customized);
        hashMap.put("value", inputCourseType);
        hashMap.put("suggestion", aiSuggestion);
        params.putJsonParams(JsonUtils.toJson(hashMap));
        ServerApiManager.getInstance().sendRequest(activity, String.format(aiArrangementUrl, UserInfoManager.getInstance().getClubId(), trainPlanId), KJHttp.JSON, KJHttp.POST, params, false, callBack);
    }

    /**
     * ai重新编排
     *
     * @param activity
     * @param trainPlanId
     * @param callBack
     */
    public void aiRearrangement(Activity activity, long trainPlanId, int sessionIdToUpdate, String courseType, String feedback, TrainPlanBatchCourseArrangementResult arrangement, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        HashMap<String, Object> hashMap = new HashMap<>();
        // sessionIdToUpdate is autoboxed to Integer here. The previous arrangement result is
        // nested whole under arrangement, beside the feedback text and course type.
        hashMap.put("sessionIdToUpdate", sessionIdToUpdate);
        hashMap.put("courseType", courseType);
        hashMap.put("feedback", feedback);
        hashMap.put("arrangement", arrangement);
        params.putJsonParams(JsonUtils.toJson(hashMap));
        ServerApiManager.getInstance().sendRequest(activity, String.format(aiRearrangementUrl, UserInfoManager.getInstance().getClubId(), trainPlanId), KJHttp.JSON, KJHttp.POST, params, false, callBack);
    }

    /**
     * ai批量编排
     *
     * @param activity
     * @param trainPlanId
     * @param courseList
     * @param callBack
     */
    public void aiBatchArrangement(Activity activity, long trainPlanId, AiCreateCourse courseList, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        // The AiCreateCourse object is serialised directly as the whole body, with no wrapping
        // key.
        params.putJsonParams(JsonUtils.toJson(courseList));
        ServerApiManager.getInstance().sendRequest(activity, String.format(aiBatchArrangementUrl, UserInfoManager.getInstance().getClubId(), trainPlanId), KJHttp.JSON, KJHttp.POST, params, false, callBack);
    }

    /**
     * 课程主题推荐
     *
     * @param activity
     * @param trainPlanId
     * @param callBack
     */
    public void suggestion(Activity activity, long trainPlanId, String planName, String specialClass, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        HashMap<String, Object> hashMap = new HashMap<>();
        // planName is sent under theme and specialClass under note. Both are Strings, so callers
        // must pass them in this order.
        hashMap.put("theme", planName);
        hashMap.put("note", specialClass);
        params.putJsonParams(JsonUtils.toJson(hashMap));
        ServerApiManager.getInstance().sendRequest(activity, String.format(suggestionUrl, UserInfoManager.getInstance().getClubId(), trainPlanId), KJHttp.JSON, KJHttp.POST, params, false, callBack);
    }

    /**
     * 按描述生成每日计划
     *
     * @param activity
     * @param trainPlanId
     * @param description
     * @param callBack
     */
    public void byDescription(Activity activity, long trainPlanId, String description, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        HashMap<String, Object> hashMap = new HashMap<>();
        // The free-text description is wrapped in a one-key object rather than sent as a bare
        // string.
        hashMap.put("description", description);
        params.putJsonParams(JsonUtils.toJson(hashMap));
        ServerApiManager.getInstance().sendRequest(activity, String.format(byDescriptionUrl, UserInfoManager.getInstance().getClubId(), trainPlanId), KJHttp.JSON, KJHttp.POST, params, false, callBack);
    }

    /**
     * ai备注生成
     *
     * @param activity
     * @param trainPlanId
     * @param coachNotes
     * @param callBack
     */
    public void aiPreRemarks(Activity activity, long trainPlanId, String coachNotes, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        HashMap<String, Object> map = new HashMap<>();
        // The trainPlanId argument fills the trainPlanCourse slot of the path, and the coach's
        // notes travel in a one-key object under coachNotes.
        map.put("coachNotes", coachNotes);
        params.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, String.format(aiPreRemarksUrl, UserInfoManager.getInstance().getClubId(), trainPlanId), KJHttp.JSON, KJHttp.POST, params, false, callBack);
    }

    /**
     * ai阶段性总结
     *
     * @param activity
     * @param traineeId
     * @param periodicReport
     * @param callBack
     */
    public void stageTrainSummary(Activity activity, long traineeId, PeriodicReport periodicReport, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        // The PeriodicReport is serialised directly as the body, while the trainee id goes only in
        // the path.
        params.putJsonParams(JsonUtils.toJson(periodicReport));
        ServerApiManager.getInstance().sendRequest(activity, String.format(stageTrainSummaryUrl, UserInfoManager.getInstance().getClubId(), traineeId), KJHttp.JSON, KJHttp.POST, params, false, callBack);
    }
}
