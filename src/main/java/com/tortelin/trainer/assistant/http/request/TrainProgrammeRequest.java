/*
 * Sends the training-programme and course-quotation requests through ServerApiManager. Most
 * methods append a formatted relative template to basePath, filling the first slot with the club
 * id from UserInfoManager and the next with the id passed in; getOrderStatus alone skips both
 * basePath and the club id. Reads use GET with no body, deletions use DELETE with no body, and
 * writes POST a JSON body built from either a domain object or a small HashMap. Several methods
 * share one template and differ only in HTTP method, so editing a template changes every call that
 * uses it.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgrammeAdd;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TrainProgrammeQuotatio;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TraineeQuotationQuery;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.PreferUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 训练方案
 */
public class TrainProgrammeRequest {

    /**
     * Shared instance, created lazily by getInstance and null until then.
     */
    public static TrainProgrammeRequest request;

    public static TrainProgrammeRequest getInstance() {
        if (request == null) {
            request = new TrainProgrammeRequest();
        }
        return request;
    }

    /**
     * Joined in front of each relative template below, so those templates begin with a slash and
     * must not repeat this prefix.
     */
    private String basePath = "/api/trainer/trainProgramme";

    private String getTraineeRecordsUrl = "/%d/traineeRecords/%d";

    /**
     * Ends at onlyMine= because getTrainProgrammeList appends the stored preference value to this
     * pattern before formatting.
     */
    private String getTrainProgrammeListUrl = "/%d/list/%d?onlyMine=";

    private String getTrainProgrammeUrl = "/%d/%d";

    /**
     * Same pattern as getTrainProgrammeUrl and deleteProgrammeUrl, so only the HTTP method tells
     * the three calls apart; here the second slot holds a trainee id rather than a programme id.
     */
    private String addTrainProgrammeUrl = "/%d/%d";

    /**
     * Complete path with its own prefix and three slots; it is public and, unlike the other
     * templates, is not meant to be joined to basePath.
     */
    public String notifyUrl = "/api/trainer/trainee/%d/%d/trainProgramRpt/%d";

    private String batchGenerateTrainPlanUrl = "/%d/%d/batchGenerateTrainPlan";

    /**
     * The third slot takes the course quotation id passed to batchGenerateTrainPlan2.
     */
    private String batchGenerateTrainPlanUrl2 = "/%d/%d/batchGenerateTrainPlan/%d";

    private String deleteProgrammeUrl = "/%d/%d";

    private String courseQuotationUrl = "/%d/trainee/%d/courseQuotation";

    private String getCourseQuotationUrl = "/%d/courseQuotation/%d";

    /**
     * Has a single slot, for the order id, and is used without basePath.
     */
    private String getOrderStatusUrl = "/pay/notify/lcpay/order/%d";

    private String getCourseQuotationListUrl = "/%d/courseQuotation/list";

    private String unbindTrainPlanUrl = "/%d/courseQuotation/unbindTrainPlan";

    /**
     * 获取会员训练数据
     *
     * @param activity
     * @param traineeId 会员id
     * @param callBack
     */
    public void getTraineeRecords(Activity activity, long traineeId, HttpCallBack callBack) {
        // GET with no body. Example: club 5 and trainee 9 give
        // /api/trainer/trainProgramme/5/traineeRecords/9.
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(getTraineeRecordsUrl, UserInfoManager.getInstance().getClubId(), traineeId), KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

    /**
     * 获取训练方案列表
     *
     * @param activity
     * @param traineeId
     * @param callBack
     */
    public void getTrainProgrammeList(Activity activity, long traineeId, HttpCallBack callBack) {
        // The preference value is concatenated into the format pattern, so it lands after
        // onlyMine=. With club 5, trainee 9 and a preference of true, the path is
        // /api/trainer/trainProgramme/5/list/9?onlyMine=true. Because the value becomes part of
        // the pattern, a % inside it would be read as a format specifier.
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(getTrainProgrammeListUrl+ PreferUtils.getOnlyMineProgramme(), UserInfoManager.getInstance().getClubId(),traineeId), KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

    /**
     * 获取训练方案
     *
     * @param activity
     * @param id
     * @param callBack
     */
    public void getTrainProgramme(Activity activity, long id, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(getTrainProgrammeUrl, UserInfoManager.getInstance().getClubId(), id), KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

    /**
     * 添加训练方案
     *
     * @param activity
     * @param traineeId
     * @param trainProgrammeAdd
     * @param callBack
     */
    public void addTrainProgramme(Activity activity, long traineeId, TrainProgrammeAdd trainProgrammeAdd, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        // The TrainProgrammeAdd object is the whole body, and the trainee id goes only in the
        // path.
        params.putJsonParams(JsonUtils.toJson(trainProgrammeAdd));
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(addTrainProgrammeUrl, UserInfoManager.getInstance().getClubId(), traineeId), KJHttp.JSON, KJHttp.POST, params, false, callBack);
    }

    /**
     * 批量生成训练计划
     *
     * @param activity
     * @param id
     * @param courseIds
     * @param callBack
     */
    public void batchGenerateTrainPlan(Activity activity, long id, List<Long> courseIds, HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        // courseIds is wrapped under one key, so the body is an object rather than a bare list.
        map.put("courseIds", courseIds);
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.gson.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(batchGenerateTrainPlanUrl, UserInfoManager.getInstance().getClubId(), id), KJHttp.JSON, KJHttp.POST, params, false, callBack);
    }

    /**
     * 批量生成训练计划
     *
     * @param activity
     * @param id
     * @param courseIds
     * @param callBack
     */
    public void batchGenerateTrainPlan2(Activity activity, Long id, Long trainProgrammeId, Long courseQuotationId, List<Long> courseIds, HttpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseIds", courseIds);
        // trainProgrammeId travels in the body, while id and courseQuotationId fill the path.
        // These are Long objects, so a null id or quotation id formats as the literal text null in
        // the path, and a null trainProgrammeId is put into the map as null.
        map.put("trainProgrammeId", trainProgrammeId);

        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.gson.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(batchGenerateTrainPlanUrl2, UserInfoManager.getInstance().getClubId(), id, courseQuotationId), KJHttp.JSON, KJHttp.POST, params, false, callBack);
    }

    /**
     * 删除训练方案
     *
     * @param activity
     * @param id
     * @param callBack
     */
    public void deleteProgramme(Activity activity, long id, HttpCallBack callBack) {
        // DELETE on the same path that getTrainProgramme reads.
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(deleteProgrammeUrl, UserInfoManager.getInstance().getClubId(), id), KJHttp.JSON, KJHttp.DELETE, null, false, callBack);
    }

    /**
     * 获取行课报价
     *
     * @param activity
     * @param traineeId
     * @param callBack
     */
    public void getIndependentCourseQuotation(Activity activity, long traineeId, HttpCallBack callBack) {
        // Shares courseQuotationUrl with saveCourseQuotation; this GET fills the trainee slot with
        // traineeId.
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(courseQuotationUrl, UserInfoManager.getInstance().getClubId(), traineeId), KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

    /**
     * 保存行课报价
     *
     * @param activity
     * @param trainProgramId
     * @param trainProgrammeQuotatio
     * @param callBack
     */
    public void saveCourseQuotation(Activity activity, long trainProgramId, TrainProgrammeQuotatio trainProgrammeQuotatio, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(trainProgrammeQuotatio));
        // POST to the same template as getIndependentCourseQuotation, with trainProgramId placed
        // in the trainee slot of the path.
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(courseQuotationUrl, UserInfoManager.getInstance().getClubId(), trainProgramId), KJHttp.JSON, KJHttp.POST, params, false, callBack);
    }

    /**
     * 获取行课报价详情
     *
     * @param activity
     * @param trainProgramId
     * @param callBack
     */
    public void getCourseQuotation(Activity activity, long trainProgramId, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(getCourseQuotationUrl, UserInfoManager.getInstance().getClubId(), trainProgramId), KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

    /**
     * 删除行课报价
     *
     * @param activity
     * @param trainProgramId
     * @param callBack
     */
    public void deleteCourseQuotation(Activity activity, long trainProgramId, HttpCallBack callBack) {
        // Same path as getCourseQuotation, sent as DELETE with no body.
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(getCourseQuotationUrl, UserInfoManager.getInstance().getClubId(), trainProgramId), KJHttp.JSON, KJHttp.DELETE, null, false, callBack);
    }

    /**
     * 获取订单状态
     *
     * @param activity
     * @param id
     * @param callBack
     */
    public void getOrderStatus(Activity activity, long id, HttpCallBack callBack) {
        // Formats only the order id into the path, with no club id and no basePath prefix.
        ServerApiManager.getInstance().sendRequest(activity, String.format(getOrderStatusUrl, id), 1, 0, null, false, callBack);
    }

    /**
     * 行课报价列表
     *
     * @param activity
     * @param traineeQuotationQuery
     * @param callBack
     */
    public void getCourseQuotationList(Activity activity, TraineeQuotationQuery traineeQuotationQuery, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        // The query object is the whole POST body; the path carries only the club id.
        params.putJsonParams(JsonUtils.toJson(traineeQuotationQuery));
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(getCourseQuotationListUrl, UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.POST, params, false, callBack);
    }

    /**
     * 从行课报价中删除训练计划
     *
     * @param activity
     * @param planIds
     * @param callBack
     */
    public void unbindTrainPlan(Activity activity, List<Long> planIds, HttpCallBack callBack) {

        HashMap<String, Object> hashMap = new HashMap<>();
        // The path holds only the club id, so the plan ids sent under trainPlanIds are the only
        // identifiers in the request.
        hashMap.put("trainPlanIds", planIds);

        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(hashMap));
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(unbindTrainPlanUrl, UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.POST, params, false, callBack);
    }

}
