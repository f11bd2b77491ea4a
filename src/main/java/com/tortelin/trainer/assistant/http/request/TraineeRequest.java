/*
 * Wraps the club trainee endpoints: trainee records, lists, activity and follow-up logs, trainer
 * assignments, merges, and syncing to the saas side. Each method formats a full
 * /api/trainer/trainee template, fills most placeholders with the club id from UserInfoManager,
 * and passes the result to ServerApiManager.sendRequest with a JSON body built from a map or
 * domain object where the call needs one. Some templates end in an open query parameter such as
 * onlyMine=, and the value is appended after formatting. addClubTraineeInfo chooses between create
 * and update, and updateClubTraineeInfo sets TraineeDetailActivity.isRefresh before sending. The
 * class is used through the lazily created static instance.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;
import android.text.TextUtils;

import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.trainee.ClubTraineeSearchCondition;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.trainee.TraineeDetailActivity;
import com.tortelin.trainer.assistant.utils.PreferUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The club segment of most templates comes from UserInfoManager. deleteClubTraineeInfo,
 * getClubTraineeInfo, getTraineeQr and updateClubTraineeInfo instead take it from their arguments
 * or from the ClubTraineeInfo object.
 */
public class TraineeRequest {


    /**
     * 添加学员信息
     */
    private String addClubTraineeInfoUrl = "/api/trainer/trainee/%d/add";

    /**
     * 编辑跟新删除学员
     */
    private String clubTraineeInfoUrl = "/api/trainer/trainee/%d/%d";

    /**
     * 获取会员列表
     */
    public String traineeListUrl = "/api/trainer/trainee/%d/list";
    //7 得到学员列表
    public String traineeList2Url = "/api/trainer/trainee/%d/list2/%d?onlyMine=";
    //8 获取动态
    private String getTraineeActivityLogUrl = "/api/trainer/trainee/%d/traineeActivityLog/%d/%d?onlyMine=";
    //12 更新体重
    private String updateTraineeWeightUrl = "/api/trainer/trainee/%d/setWeight/%d";
    //13得到二维码
    private String traineeQrcodeUrl = "/api/trainer/trainee/%d/%d/qr";
    //15 发送诊断报告
    public String sendDiffReportUrl = "/api/trainer/trainee/%d/%d/diff/%d/%d";
    /**
     * 19 获该会所下的某个私教所带的有效学员列表
     */
    private String trainerTraineeListUrl = "/api/trainer/trainee/%d/list/%d";
    //20 合并学员
    private String mergeTraineeUrl = "/api/trainer/trainee/%d/%d/mergeTo/%d";
    //22 转移到另一家会所的学员列表
    private String transferClubTraineeListUrl = "/api/trainer/trainee/%d/%d/transferTo/%d";
    //17 发送训练总结
    public String sendTrainCourseTrainingSummaryUrl = "/api/trainer/trainee/%d/%d/trainPlanCourse/%d/trainingSummary";
    //28 检查学员是否可被私教编辑
    private String checkCanEditUrl = "/api/trainer/trainee/%d/checkCanEdit/%d/%d";
    //24 获取学员可服务的私教
    private String getAvailableTrainersUrl = "/api/trainer/trainee/%d/%d/availableTrainers";
    //26 保存私教与学员的服务关系
    private String saveServiceTrainersUrl = "/api/trainer/trainee/%d/%d/serviceTrainers";
    //添加学员资源
    private String addTraineeResourceUrl = "/api/trainer/trainee/%d/teamTrainee";
    //31 批量维护团队关系
    private String batchRelationUrl = "/api/trainer/trainee/%d/batchRelation";
    //1 获取会员所有的跟进记录
    private String followRecordListUrl = "/api/trainer/trainee/%d/followRecordList/%d/%d/20?onlyMine=";
    //2 添加跟进记录
    private String addFollowRecordUrl = "/api/trainer/trainee/%d/%d/addFollowRecord";
    //3 修改跟进记录
    private String editFollowRecordUrl = "/api/trainer/trainee/%d/editFollowRecord/%d";
    //4 删除跟进记录
    private String deleteFollowRecordUrl = "/api/trainer/trainee/%d/deleteFollowRecord/%d";
    //29 删除会员
    private String removeByAdminUrl = "/api/trainer/trainee/%d/%d/removeByAdmin";
    //5 分享运动报告
    private String comprehensiveRptUrl = "/api/trainer/trainee/%d/%d/comprehensiveRpt/%d";
    //6 合并学员
    private String mergeToUrl = "/api/trainer/trainee/%d/mergeTo/%s?sourceTraineeIds=";
    //34根据saasId获取学员信息（用于左侧弹出框显示）
    private String getTraineeInfoBySaasIdUrl = "/api/trainer/trainee/%d/saas/%d";
    //28 根据私教合并学员
    private String getTraineeListUrl = "/api/trainer/trainee/%d/list/%d/%d?onlyMine=false";
    //12 手机号获取会员
    private String getTraineeByPhoneUrl = "/api/trainer/trainee/%d/byPhone/%s";
    //同步会员到saas系统
    private String syncTrainee = "/api/trainer/trainee/%d/%d/syncToSaas";


    /**
     * Creates the instance on the first call and returns the same one on every later call.
     */
    public static TraineeRequest getInstance() {
        if (request == null) {
            request = new TraineeRequest();
        }
        return request;
    }

    /**
     * Holds the instance that getInstance returns.
     */
    public static TraineeRequest request;


    public void addClubTraineeInfo(Activity activity, ClubTraineeInfo clubTraineeInfo, boolean isQuickAdd, HttpCallBack httpCallBack) {
        // An existing record (id not null and at least 1) that is not a quick add is sent to
        // updateClubTraineeInfo as a PUT. A null, zero or negative id, or any quick add, falls
        // through to the POST below, so a quick add posts even when the id is set.
        if (clubTraineeInfo.getId() != null && clubTraineeInfo.getId() >= 1 && !isQuickAdd) {
            updateClubTraineeInfo(activity, clubTraineeInfo, httpCallBack);
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.gson.toJson(clubTraineeInfo));
        // The ?version=1 suffix is added to the template before formatting and contains no
        // placeholder, so for club 3 the quick-add path is /api/trainer/trainee/3/add?version=1.
        ServerApiManager.getInstance().sendRequest(activity,
                String.format(addClubTraineeInfoUrl + (isQuickAdd ? "?version=1" : ""), UserInfoManager.getInstance().getClubId()),
                KJHttp.JSON, KJHttp.POST, httpParams, false, httpCallBack);
    }

    /**
     * The first argument fills the club segment directly, and the DELETE carries no body.
     */
    public void deleteClubTraineeInfo(Activity activity, long clubTraineeId, long id, HttpCallBack httpCallBack) {
        ServerApiManager.getInstance().sendRequest(activity,
                String.format(clubTraineeInfoUrl, clubTraineeId, id),
                KJHttp.JSON, KJHttp.DELETE, null, false, httpCallBack);
    }

    /**
     * 获取学员信息（ClubTraineeInfo），路径与更新、删除相同
     */
    public void getClubTraineeInfo(Activity activity, long clubId, Long id, HttpCallBack httpCallBack) {
        // GET on the same clubId/id path that updateClubTraineeInfo uses for PUT and
        // deleteClubTraineeInfo uses for DELETE.
        ServerApiManager.getInstance().sendRequest(activity,
                String.format(clubTraineeInfoUrl, clubId, id),
                KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    /**
     * 1 获取本地所有添加的学员
     *
     * @param activity
     * @param shouldShowDialog
     * @param httpCallBack
     */
    public void getTraineeList(Activity activity, boolean shouldShowDialog, HttpCallBack httpCallBack) {
        // Passes true as the sixth argument to sendRequest; most other calls in this class pass
        // false.
        ServerApiManager.getInstance().sendRequest(activity, String.format(traineeListUrl, UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.GET, null, true, httpCallBack);
    }

    /**
     * 7 获取学员列表
     *
     * @param activity
     * @param page
     * @param httpCallBack
     */
    public void getTraineeList2(Activity activity, int page, ClubTraineeSearchCondition clubTraineeSearchCondition, boolean onlyMine, Long trainerId, HttpCallBack httpCallBack) {
        // The search condition becomes the JSON body only when present; otherwise an empty
        // HttpParams is still posted.
        HttpParams httpParams = new HttpParams();
        if (clubTraineeSearchCondition != null) {
            httpParams.putJsonParams(JsonUtils.toJson(clubTraineeSearchCondition));
        }
        String url;
        // The boolean is appended as text after onlyMine=, so for club 3, page 2 and onlyMine true
        // the path is /api/trainer/trainee/3/list2/2?onlyMine=true.
        url = String.format(traineeList2Url, UserInfoManager.getInstance().getClubId(), page) + onlyMine;
        // A trainer filter adds a second query parameter, for example ?onlyMine=true&trainerId=7.
        // It is omitted when trainerId is null.
        if (trainerId != null) {
            url += "&trainerId=" + trainerId;
        }

        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, httpParams, false, httpCallBack);
    }


    /**
     * 8 获取会员的动态
     *
     * @param activity
     * @param traineeId
     * @param page
     * @param httpCallBack
     */
    public void getTraineeActivityLog(Activity activity, Long traineeId, int page, HttpCallBack httpCallBack) {
        // The stored preference value is concatenated onto the template before formatting, so it
        // fills the trailing onlyMine parameter; for club 3, trainee 15 and page 1 the path ends
        // /3/traineeActivityLog/15/1?onlyMine= followed by that value.
        ServerApiManager.getInstance().sendRequest(activity, String.format(getTraineeActivityLogUrl + PreferUtils.getOnlyMineActivityLog(), UserInfoManager.getInstance().getClubId(), traineeId, page), KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    /**
     * 11 更新会员的生日、体重
     *
     * @param activity
     * @param traineeId
     * @param birthday
     * @param weight
     * @param httpCallBack
     */
    public void updateTraineeWeight(Activity activity, Long traineeId, String birthday, double weight, HttpCallBack httpCallBack) {
        // Only a non-empty birthday and a weight other than 0 are added. If neither is given, the
        // PUT body is an empty JSON object, and a weight of exactly 0 can never be sent.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(birthday)) {
            map.put("birthdayStr", birthday);
        }
        if (weight != 0) {
            map.put("weight", weight);
        }
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.gson.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, String.format(updateTraineeWeightUrl, UserInfoManager.getInstance().getClubId(), traineeId), KJHttp.JSON, KJHttp.PUT, httpParams, false, httpCallBack);
    }

    /**
     * 更新学员信息
     */
    public void updateClubTraineeInfo(Activity activity, ClubTraineeInfo clubTraineeInfo, HttpCallBack httpCallBack) {
        // The static refresh flag is set before the request is sent, so it is set whether or not
        // the update succeeds.
        TraineeDetailActivity.isRefresh = true;
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.gson.toJson(clubTraineeInfo));
        // Club and record ids come from the object being saved rather than from UserInfoManager.
        ServerApiManager.getInstance().sendRequest(activity, String.format(clubTraineeInfoUrl, clubTraineeInfo.getClubId(), clubTraineeInfo.getId()), KJHttp.JSON, KJHttp.PUT, httpParams, false, httpCallBack);
    }

    /**
     * 13 得到二维码
     *
     * @param activity
     * @param clubId
     * @param traineeId
     * @param httpCallBack
     */
    public void getTraineeQr(Activity activity, long clubId, long traineeId, HttpCallBack httpCallBack) {
        // Both ids come from the caller, giving paths such as /api/trainer/trainee/3/15/qr.
        ServerApiManager.getInstance().sendRequest(activity, String.format(traineeQrcodeUrl, clubId, traineeId), KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    /**
     * 15 发送诊断报告
     *
     * @param activity
     * @param sendUrl
     * @param httpCallBack
     */
    public void getSendDiffReport(Activity activity, String sendUrl, HttpCallBack httpCallBack) {
        // The caller supplies the complete path, which is sent unchanged with GET.
        ServerApiManager.getInstance().sendRequest(activity, sendUrl, KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    /**
     * 19 获该会所下的某个私教所带的有效学员列表
     *
     * @param activity
     * @param trainerId
     * @param httpCallBack
     */
    public void getTrainerTraineeList(Activity activity, Long trainerId, HttpCallBack httpCallBack) {
        // Like getTraineeList, this call passes true as the sixth argument to sendRequest.
        ServerApiManager.getInstance().sendRequest(activity, String.format(trainerTraineeListUrl, UserInfoManager.getInstance().getClubId(), trainerId), KJHttp.JSON, KJHttp.GET, null, true, httpCallBack);
    }

    /**
     * 22 转移到另一家会所的学员列表
     *
     * @param activity
     * @param fromTrainerId
     * @param toTrainerId
     * @param ids
     * @param httpCallBack
     */
    public void transferClubTraineeList(Activity activity, Long fromTrainerId, Long toTrainerId, List<Long> ids, HttpCallBack httpCallBack) {
        // The body is {"traineeIds": [...]}, and the source and target trainer ids follow the club
        // id in the path: /club/from/transferTo/to.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("traineeIds", ids);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.gson.toJson(hashMap));
        ServerApiManager.getInstance().sendRequest(activity, String.format(transferClubTraineeListUrl, UserInfoManager.getInstance().getClubId(), fromTrainerId, toTrainerId), KJHttp.JSON, KJHttp.POST, httpParams, false, httpCallBack);
    }


    /**
     * 17 发送训练总结
     *
     * @param activity
     * @param clubTraineeId
     * @param sampleId
     * @param httpCallBack
     */
    public void sendTrainCourseTrainingSummary(Activity activity, long clubTraineeId, long sampleId, HttpCallBack httpCallBack) {
        // GET with club, trainee and sample ids filling the path in that order.
        ServerApiManager.getInstance().sendRequest(activity, String.format(sendTrainCourseTrainingSummaryUrl, UserInfoManager.getInstance().getClubId(), clubTraineeId, sampleId), KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    /**
     * 28 检测会员是否可由私教编辑
     *
     * @param activity
     * @param clubId
     * @param id
     * @param httpCallBack
     */
    public void checkCanEdit(Activity activity, int clubId, long id, HttpCallBack httpCallBack) {
        // The path carries three numbers: the current club id first, then the clubId argument,
        // then id.
        ServerApiManager.getInstance().sendRequest(activity, String.format(checkCanEditUrl, UserInfoManager.getInstance().getClubId(), clubId, id), KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    /**
     * 24 获取学员可服务的私教（用于学员资源添加页面的“分配私教”）
     *
     * @param activity
     * @param clubId
     * @param id
     * @param httpCallBack
     */
    public void getAvailableTrainers(Activity activity, Long clubId, Long id, HttpCallBack httpCallBack) {
        // A null clubId is replaced with -1, so the path reads /3/-1/availableTrainers for club 3.
        // The id argument is not placed in the request.
        if (clubId == null) {
            clubId = -1L;
        }
        ServerApiManager.getInstance().sendRequest(activity, String.format(getAvailableTrainersUrl, UserInfoManager.getInstance().getClubId(), clubId), KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    /**
     * 26 保存私教与学员的服务关系
     *
     * @param activity
     * @param clubId
     * @param ids
     * @param httpCallBack
     */
    public void saveServiceTrainers(Activity activity, Long clubId, List<Long> ids, HttpCallBack httpCallBack) {
        // The body key is trainerIds, and the clubId argument fills the second path segment after
        // the current club id.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("trainerIds", ids);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(hashMap));
        ServerApiManager.getInstance().sendRequest(activity, String.format(saveServiceTrainersUrl, UserInfoManager.getInstance().getClubId(), clubId), KJHttp.JSON, KJHttp.POST, httpParams, false, httpCallBack);
    }

    /**
     * 31 批量维护团队关系
     *
     * @param activity
     * @param httpCallBack
     */
    public void batchRelation(Activity activity, HttpCallBack httpCallBack) {
        // POST with no body; the club id is the only input.
        ServerApiManager.getInstance().sendRequest(activity, String.format(batchRelationUrl, UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.POST, null, false, httpCallBack);
    }

    /**
     * 添加学员
     *
     * @param activity
     * @param clubTraineeInfo
     * @param httpCallBack
     */
    public void addTraineeResource(Activity activity, ClubTraineeInfo clubTraineeInfo, HttpCallBack httpCallBack) {
        // The whole ClubTraineeInfo is serialized as the body and posted to the teamTrainee path
        // of the current club.
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(clubTraineeInfo));
        ServerApiManager.getInstance().sendRequest(activity, String.format(addTraineeResourceUrl, UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.POST, httpParams, false, httpCallBack);
    }

    /**
     * 1 获取会员所有的跟进记录
     *
     * @param activity
     * @param traineeId
     * @param page
     * @param httpCallBack
     */
    public void getFollowRecordList(Activity activity, Long traineeId, int page, HttpCallBack httpCallBack) {
        // Page size is fixed at 20 in the template, and the onlyMine value comes from the same
        // preference as getTraineeActivityLog; for trainee 15 and page 1 the path ends
        // /followRecordList/15/1/20?onlyMine= followed by that value.
        ServerApiManager.getInstance().sendRequest(activity, String.format(followRecordListUrl + PreferUtils.getOnlyMineActivityLog(), UserInfoManager.getInstance().getClubId(), traineeId, page), KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    /**
     * 2 添加跟进记录
     *
     * @param activity
     * @param traineeId
     * @param description
     * @param httpCallBack
     */
    public void addFollowRecord(Activity activity, Long traineeId, String description, HttpCallBack httpCallBack) {
        // Creates a record under a trainee: POST with body {"description": ...} and the trainee id
        // in the path.
        Map<String, Object> map = new HashMap<>();
        map.put("description", description);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, String.format(addFollowRecordUrl, UserInfoManager.getInstance().getClubId(), traineeId), KJHttp.JSON, KJHttp.POST, httpParams, false, httpCallBack);
    }

    /**
     * 3 修改跟进记录
     *
     * @param activity
     * @param followRecordId
     * @param description
     * @param httpCallBack
     */
    public void editFollowRecord(Activity activity, Long followRecordId, String description, HttpCallBack httpCallBack) {
        // Edits an existing record: PUT with the follow record id in the path, not the trainee id,
        // and the same description-only body.
        Map<String, Object> map = new HashMap<>();
        map.put("description", description);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, String.format(editFollowRecordUrl, UserInfoManager.getInstance().getClubId(), followRecordId), KJHttp.JSON, KJHttp.PUT, httpParams, false, httpCallBack);
    }

    /**
     * 4 删除跟进记录
     *
     * @param activity
     * @param followRecordId
     * @param httpCallBack
     */
    public void deleteFollowRecord(Activity activity, Long followRecordId, HttpCallBack httpCallBack) {
        // DELETE with no body, addressed by the follow record id.
        ServerApiManager.getInstance().sendRequest(activity, String.format(deleteFollowRecordUrl, UserInfoManager.getInstance().getClubId(), followRecordId), KJHttp.JSON, KJHttp.DELETE, null, false, httpCallBack);
    }

    /**
     * 29 删除会员
     *
     * @param activity
     * @param traineeId
     * @param httpCallBack
     */
    public void removeByAdmin(Activity activity, Long traineeId, HttpCallBack httpCallBack) {
        // DELETE with no body, addressed by the trainee id under the removeByAdmin path.
        ServerApiManager.getInstance().sendRequest(activity, String.format(removeByAdminUrl, UserInfoManager.getInstance().getClubId(), traineeId), KJHttp.JSON, KJHttp.DELETE, null, false, httpCallBack);
    }

    /**
     * 5 分享运动报告
     *
     */
    public void comprehensiveRpt(Activity activity, Long clubId, Long id, HttpCallBack httpCallBack) {
        // GET with the current club id, then the clubId argument, then id.
        ServerApiManager.getInstance().sendRequest(activity, String.format(comprehensiveRptUrl, UserInfoManager.getInstance().getClubId(), clubId, id), KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }


    /**
     * 6 合并学员
     */
    public void mergeTo(Activity activity, String id, String ids, HttpCallBack httpCallBack) {
        // id fills the %s segment and ids is appended unchanged after sourceTraineeIds=, so the
        // caller must pass the list already in query form. For example, id "5" with ids "6,7"
        // gives /3/mergeTo/5?sourceTraineeIds=6,7.
        ServerApiManager.getInstance().sendRequest(activity, String.format(mergeToUrl, UserInfoManager.getInstance().getClubId(), id) + ids, KJHttp.JSON, KJHttp.POST, null, false, httpCallBack);
    }

    //34根据saasId获取学员信息（用于左侧弹出框显示）
    public void getTraineeInfoBySaasId(Activity activity, long saasId, int appType, HttpCallBack httpCallBack) {
        // appType is added as a query parameter after formatting, for example
        // /3/saas/99?appType=1.
        ServerApiManager.getInstance().sendRequest(activity, String.format(getTraineeInfoBySaasIdUrl, UserInfoManager.getInstance().getClubId(), saasId) + "?appType=" + appType,
                KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }


    //28 根据私教合并学员
    public void getTraineeList(Activity activity, int page, String name, long trainerId, HttpCallBack httpCallBack) {
        // keyword is always put in the body, while trainerId is added only when it is greater than
        // 0. The page size of 20 and onlyMine=false are fixed in the path.
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", name);
        if (trainerId > 0) {
            map.put("trainerId", trainerId);
        }
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, String.format(getTraineeListUrl, UserInfoManager.getInstance().getClubId(), page, 20),
                KJHttp.JSON, KJHttp.POST, httpParams, false, httpCallBack);
    }

    //12 手机号获取会员
    public void getTraineeByPhone(Activity activity, String phone, HttpCallBack httpCallBack) {
        // The phone string fills the %s segment exactly as given, with no encoding.
        ServerApiManager.getInstance().sendRequest(activity, String.format(getTraineeByPhoneUrl, UserInfoManager.getInstance().getClubId(), phone), KJHttp.JSON, KJHttp.GET,
                null, false, httpCallBack);
    }

    //同步会员到saas系统
    public void syncTrainee(Activity activity, long id, HttpCallBack httpCallBack) {
        // POST with no body; the trainee id selects the record to sync.
        ServerApiManager.getInstance().sendRequest(activity, String.format(syncTrainee, UserInfoManager.getInstance().getClubId(), id), KJHttp.JSON, KJHttp.POST,
                null, false, httpCallBack);
    }


}
