/*
 * Sends report queries for a trainer or a team: team and personal statistics, body-check,
 * completed-course and training-program lists, course ratings, daily class views, course fees,
 * sales data and deposit lists. The templates hold only the part after the prefix, so each method
 * prepends basePath at call time and fills in the club id and any other slots. Several methods
 * then append an isTrial or teamId value to a template that ends in "=". Search objects or built
 * maps become the JSON body, and hyphens are stripped from date strings before they go into paths
 * or bodies. Responses arrive only through the HttpCallBack passed to
 * ServerApiManager.sendRequest.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;
import android.text.TextUtils;

import com.tortelin.trainer.assistant.domain.RatingSearch;
import com.tortelin.trainer.assistant.domain.patrol.PatrolEventSearch;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

import java.util.HashMap;

public class TeamReportRequest {

    /**
     * Kept apart from the templates: every send builds basePath + formatted template, so none of
     * the templates below is a full path on its own.
     */
    private String basePath = "/api/trainer/team/report";

    private String getTeamDataUrl = "/%d/new";              //团队数据列表
    private String getTrainerReportUrl = "/%d/mine";        //我的数据
    private String getTrainerBodyCheckListUrl = "/%d/bodyCheckList";
    private String getTrainerCompletedCourseListUrl = "/%d/completedCourseList";
    private String getTrainProgramListUrl = "/%d/trainProgramList";
    private String getTrainerCompletedTrialCourseListUrl = "/%d/trial/completedCourseList";

    /**
     * These open "isTrial=" templates expect the caller to append the boolean, giving
     * "...?isTrial=true" or "...?isTrial=false".
     */
    private String getPlanCourseRatingsUrl = "/%d/planCourseRatings/%d/%d?isTrial=";
    private String getPlanCourseRatingsBySortUrl = "/%d/planCourseRatings/%d?isTrial=";
    /**
     * The v1=1 parameter is fixed, and teamId is left open for getReservationDailyView to fill or
     * leave blank.
     */
    private String getReservationDailyViewUrl = "/%d/reservationDailyView/%s?v1=1&teamId=";
    private String getRatingStatisticsUrl = "/%d/ratingStatistics?isTrial=";

    private String getCourseCourseFeeUrl = "/%d/courseFee/%s/%s";
    private String getTrainerCourseCourseFeeUrl = "/%d/courseFee/%d/%s/%s";      //maClubId/courseFee/trainerId/startDate/endDate

    /**
     * Five slots in this order: club id, start date, end date, trainer id as %d and keyword as %s.
     */
    private String getTrainerSalesDataUrl = "/%d/salesdata/%s/%s?trainerId=%d&keyword=%s"; //maClubId/salesdata/startDate/endDate?trainerId={}&keyword={}
    private String getTraineeDepositDataUrl = "/%d/salesdata/pageList/%d";                 //maClubId/salesdata/pageList/pageNo

    public static TeamReportRequest request;

    /**
     * Creates the instance on first use and returns the stored one afterwards.
     */
    public static TeamReportRequest getInstance() {
        if( request == null ) {
            request = new TeamReportRequest();
        }
        return request;
    }

    /**
     * 团队的数据详情
     */
    public void getTeamData(Activity activity, String startDate, String endDate, Long teamId, HttpCallBack httpCallBack) {
        // teamId is added only when non-null, so leaving it out drops the key from the JSON rather
        // than sending a null.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("startDate", startDate);
        paramsMap.put("endDate", endDate);
        if( teamId != null ) {
            paramsMap.put("teamId", teamId);
        }
        HttpParams params = new HttpParams();
        String json = JsonUtils.toJson(paramsMap);
        params.putJsonParams(json);
        ServerApiManager.getInstance().sendRequest(
                activity,
                basePath + String.format(getTeamDataUrl, UserInfoManager.getInstance().getClubId()),
                KJHttp.JSON,
                KJHttp.POST,
                params,
                false,
                httpCallBack
        );
    }

    /**
     * 私人数据
     */
    public void getTrainerReport(Activity activity, PatrolEventSearch search, HttpCallBack httpCallBack) {
        // The whole PatrolEventSearch becomes the JSON body; the body-check and training-program
        // requests follow the same pattern with different paths.
        HttpParams params = new HttpParams();
        String json = JsonUtils.toJson(search);
        params.putJsonParams(json);
        ServerApiManager.getInstance().sendRequest(
                activity,
                basePath + String.format(getTrainerReportUrl, UserInfoManager.getInstance().getClubId()),
                KJHttp.JSON,
                KJHttp.POST,
                params,
                false,
                httpCallBack
        );
    }

    /**
     * 体测
     */
    public void getTrainerBodyCheckList(Activity activity, PatrolEventSearch search, HttpCallBack httpCallBack) {
        HttpParams params = new HttpParams();
        String json = JsonUtils.toJson(search);
        params.putJsonParams(json);
        ServerApiManager.getInstance().sendRequest(
                activity,
                basePath + String.format(getTrainerBodyCheckListUrl, UserInfoManager.getInstance().getClubId()),
                KJHttp.JSON,
                KJHttp.POST,
                params,
                false,
                httpCallBack
        );
    }

    /**
     * 训练项目统计
     */
    public void getTrainProgramList(Activity activity, PatrolEventSearch search, HttpCallBack httpCallBack) {
        HttpParams params = new HttpParams();
        String json = JsonUtils.toJson(search);
        params.putJsonParams(json);
        ServerApiManager.getInstance().sendRequest(
                activity,
                basePath + String.format(getTrainProgramListUrl, UserInfoManager.getInstance().getClubId()),
                KJHttp.JSON,
                KJHttp.POST,
                params,
                false,
                httpCallBack
        );
    }

    /**
     * 完成课列表
     */
    public void getTrainerCompletedCourseList(Activity activity, PatrolEventSearch search, boolean isTrial, HttpCallBack httpCallBack) {
        HttpParams params = new HttpParams();
        String json = JsonUtils.toJson(search);
        params.putJsonParams(json);
        // isTrial picks one of two templates instead of adding a query flag: true uses
        // "/trial/completedCourseList".
        ServerApiManager.getInstance().sendRequest(
                activity,
                basePath + String.format((isTrial ? getTrainerCompletedTrialCourseListUrl : getTrainerCompletedCourseListUrl), UserInfoManager.getInstance().getClubId()),
                KJHttp.JSON,
                KJHttp.POST,
                params,
                false,
                httpCallBack
        );
    }

    /**
     * 课程评分
     */
    public void getPlanCourseRatings(Activity activity, int page, RatingSearch search, boolean isTrial, HttpCallBack httpCallBack) {
        HttpParams params = new HttpParams();
        String json = JsonUtils.toJson(search);
        params.putJsonParams(json);
        // The page size is fixed at 20 and fills the third %d after the club id and page; club 5
        // and page 2 with isTrial false give
        // "/api/trainer/team/report/5/planCourseRatings/2/20?isTrial=false".
        ServerApiManager.getInstance().sendRequest(
                activity,
                basePath + String.format(getPlanCourseRatingsUrl, UserInfoManager.getInstance().getClubId(), page, 20) + isTrial,
                KJHttp.JSON,
                KJHttp.POST,
                params,
                false,
                httpCallBack
        );
    }

    /**
     * 课程评分排序
     */
    public void getPlanCourseRatingsBySort(Activity activity, int sort, RatingSearch search, boolean isTrial, HttpCallBack httpCallBack) {
        HttpParams params = new HttpParams();
        String json = JsonUtils.toJson(search);
        params.putJsonParams(json);
        // The sort value takes the slot that holds the page in getPlanCourseRatings, and no page
        // size is sent.
        ServerApiManager.getInstance().sendRequest(
                activity,
                basePath + String.format(getPlanCourseRatingsBySortUrl, UserInfoManager.getInstance().getClubId(), sort) + isTrial,
                KJHttp.JSON,
                KJHttp.POST,
                params,
                false,
                httpCallBack
        );
    }

    /**
     * 课程评分统计
     */
    public void getRatingStatistics(Activity activity, RatingSearch search, boolean isTrial, HttpCallBack httpCallBack) {
        HttpParams params = new HttpParams();
        String json = JsonUtils.toJson(search);
        params.putJsonParams(json);
        // Only the club id is formatted; isTrial is appended afterwards as "true" or "false".
        ServerApiManager.getInstance().sendRequest(
                activity,
                basePath + String.format(getRatingStatisticsUrl, UserInfoManager.getInstance().getClubId()) + isTrial,
                KJHttp.JSON,
                KJHttp.POST,
                params,
                false,
                httpCallBack
        );
    }

    /**
     * 上课班级展示
     */
    public void getReservationDailyView(Activity activity, String dateStr, Long teamId, HttpCallBack httpCallBack) {
        // teamId becomes text only when present, so null leaves the URL ending in "teamId=" with
        // no value, while 7 gives "teamId=7".
        String realteamId = "";
        if( teamId != null ) {
            realteamId = realteamId + teamId;
        }
        // Hyphens are removed from dateStr before it fills %s, so "YYYY-MM-DD" becomes "YYYYMMDD";
        // dateStr must not be null.
        ServerApiManager.getInstance().sendRequest(
                activity,
                basePath + String.format(getReservationDailyViewUrl, UserInfoManager.getInstance().getClubId(), dateStr.replace("-", "")) + realteamId,
                KJHttp.JSON,
                KJHttp.GET,
                null,
                false,
                httpCallBack
        );
    }

    /**
     * 上课收费（整体）
     */
    public void getCourseCourseFee(Activity activity, String startDate, String endDate, HttpCallBack httpCallBack) {

        // Both dates lose their hyphens the same way before formatting; the request is a GET with
        // no body.
        ServerApiManager.getInstance().sendRequest(
                activity,
                basePath + String.format(getCourseCourseFeeUrl, UserInfoManager.getInstance().getClubId(), startDate.replace("-", ""), endDate.replace("-", "")),
                KJHttp.JSON,
                KJHttp.GET,
                null,
                false,
                httpCallBack
        );
    }

    /**
     * 上课收费（个人）
     */
    public void getTraineeCourseCourseFee(Activity activity, Long trainerId, String startDate, String endDate, HttpCallBack httpCallBack) {

        // The trainer id fills the second %d, between the club id and the two compacted dates.
        ServerApiManager.getInstance().sendRequest(
                activity,
                basePath + String.format(getTrainerCourseCourseFeeUrl, UserInfoManager.getInstance().getClubId(), trainerId, startDate.replace("-", ""), endDate.replace("-", "")),
                KJHttp.JSON,
                KJHttp.GET,
                null,
                false,
                httpCallBack
        );
    }

    /**
     * 销售数据
     */
    public void getTrainerSalesData(Activity activity, Long trainerId, String startDate, String endDate, HttpCallBack httpCallBack) {

        // The keyword is always an empty string, so the path ends in "keyword="; trainerId is
        // passed after the dates to match the template's slot order.
        ServerApiManager.getInstance().sendRequest(
                activity,
                basePath + String.format(getTrainerSalesDataUrl, UserInfoManager.getInstance().getClubId(), startDate.replace("-", ""), endDate.replace("-", ""), trainerId, ""),
                KJHttp.JSON,
                KJHttp.GET,
                null,
                false,
                httpCallBack
        );
    }

    /**
     * 学员包期信息列表
     */
    public void getTraineeDepositData(
            Activity activity,
            int pageNo,
            String startDate,
            String endDate,
            Long trainerId,
            String keyword,
            Long mainAccountId,
            HttpCallBack httpCallBack
    ) {
        // Each filter is added only when set, so the body carries only the keys that apply;
        // endDate is read only inside the startDate check and must be non-null whenever startDate
        // is non-empty.
        HashMap<String, Object> paramsMap = new HashMap<>();
        if( !TextUtils.isEmpty(startDate) ) {
            paramsMap.put("startDate", startDate.replace("-", ""));
            paramsMap.put("endDate", endDate.replace("-", ""));
        }
        // Zero and negative ids are treated the same as null and left out.
        if( trainerId != null && trainerId > 0 ) {
            paramsMap.put("trainerId", trainerId);
        }
        if( !TextUtils.isEmpty(keyword) ) {
            paramsMap.put("keyword", keyword);
        }
        if( mainAccountId != null && mainAccountId > 0 ) {
            // mainAccountId is sent under the key "traineeId".
            paramsMap.put("traineeId", mainAccountId);
        }

        HttpParams params = new HttpParams();
        String json = JsonUtils.toJson(paramsMap);
        params.putJsonParams(json);

        // pageNo goes in the path, and the filters travel in the POST body.
        ServerApiManager.getInstance().sendRequest(
                activity,
                basePath + String.format(getTraineeDepositDataUrl, UserInfoManager.getInstance().getClubId(), pageNo),
                KJHttp.JSON,
                KJHttp.POST,
                params,
                false,
                httpCallBack
        );
    }

}
