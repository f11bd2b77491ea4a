/*
 * Wraps the trainer scheduling endpoints: creating, updating and moving schedule entries, changing
 * reservation state (cancel, complete, not completed, reject, accept), managing group-course
 * trainees, setting substitute trainers and writing off reservations by QR code. Most methods fill
 * a path template whose first slot is the current club id from UserInfoManager. Some then add
 * query flags by plain string concatenation, and body-carrying calls serialize a map or input
 * object through JsonUtils into HttpParams. Everything goes to ServerApiManager.sendRequest, and
 * results come back only through the HttpCallBack. One lazily created instance is shared through
 * getInstance.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.schedule.ScheduleInput;
import com.tortelin.trainer.assistant.domain.train.TraineeTrainPlan;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScheduleRequest {

    /**
     * Every template below except the QR write-off one starts with this prefix, which is why it is
     * declared first.
     */
    private String basePath = "/api/trainer/schedule";
    private String getTraineeCoursesUrl = basePath + "/%d/%d/courses";
    /**
     * The only slot is the club id; the overlap flag is appended after formatting, not through the
     * template.
     */
    private String addScheduleUrl = basePath + "/%d/add";
    /**
     * The second %d is the id of the schedule being updated.
     */
    private String updateScheduleUrl = basePath + "/%d/update/%d";
    /**
     * Unlike its neighbours, the date slots are %s, so start and end dates go into the path
     * exactly as the caller formats them.
     */
    public String getScheduleListUrl = basePath + "/%d/getList/%s/%s";
    private String getTrainPlansUrl = basePath + "/%d/getTrainPlans/%d/%d";   //traineeId,trainPlanId
    /**
     * Ends with an open "cancelAll=" so cancelReserve can append the boolean; club 5, reservation
     * 9 and true give "/api/trainer/schedule/5/cancelReserve/9?cancelAll=true".
     */
    private String cancelReserveUrl = basePath + "/%d/cancelReserve/%d?cancelAll=";
    private String completeReserveUrl = basePath + "/%d/completeReserve/%d";
    private String unCompleteReserveUrl = basePath + "/%d/unCompleteReserve/%d";
    private String getScheduleDetailUrl = basePath + "/%d/schedule/%d";
    private String changeTrainPlanUrl = basePath + "/%d/changeTrainPlan/%d";
    private String updateScheduleStartDateUrl = basePath + "/%d/updateStartDate/%d";
    private String getScheduleDetailBySaasReservationIdUrl = basePath + "/%d/loadSaasReservation/%d";
    /**
     * Takes the club id, then the SaaS course id, then the course instance id, in that order.
     */
    private String getScheduleDetailBySaasCourseInstanceIdUrl = basePath + "/%d/saasDetail/%d/%d";
    /**
     * This template and the two member-reservation templates after it have no club segment and
     * take only the reservation id.
     */
    private String getMemberReservationDetailUrl = basePath + "/memberReservation/%d";
    private String rejectReservationUrl = basePath + "/memberReservation/unApprove/%d";             //会员拒绝预约
    private String acceptReservationUrl = basePath + "/memberReservation/approve/%d";               //会员接受预约
    private String getGroupPlanCourseAllTraineeUrl = basePath + "/%d/trainee/list/%d";     //全部会员
    /**
     * Three slots: club id, schedule id, then the trainee to remove.
     */
    private String deleteTraineeUrl = basePath + "/%d/trainee/delete/%d/%d";
    private String addTraineeUrl = basePath + "/%d/trainee/add/%d";
    private String substituteTrainerUrl = basePath + "/%d/substitute/%d";          //代课教练
    private String cancelSubstituteTrainerUrl = basePath + "/%d/substitute/%d/cancel";  //取消代课教练
    /**
     * An absolute path outside basePath with no placeholders; it is sent as is.
     */
    private String reservationWriteOffQrcodeUrl = "/api/training/cfs/reservation/reservationWriteOffQrcode";

    public static ScheduleRequest request;

    /**
     * The first call stores a new instance in the public field; later calls return that same
     * object.
     */
    public static ScheduleRequest getInstance() {
        if( request == null ) {
            request = new ScheduleRequest();
        }
        return request;
    }


    public void getTraineeCourses(Activity activity, Long traineeId, HttpCallBack httpCallBack) {
        // Two %d slots, club id then trainee id; a null traineeId is rendered by String.format as
        // the text "null" instead of throwing.
        ServerApiManager.getInstance().sendRequest(
                activity,
                String.format(getTraineeCoursesUrl, UserInfoManager.getInstance().getClubId(), traineeId),
                KJHttp.JSON,
                KJHttp.GET,
                null,
                false,
                httpCallBack
        );
    }


    /**
     * 增加一条日程记录
     *
     *
     * @param scheduleInput
     * @param httpCallBack
     */
    public void addSchedule(
            Activity activity,
            ScheduleInput scheduleInput,
            boolean isCheckTimeOverlap,
            HttpCallBack httpCallBack
    ) {
        // The whole ScheduleInput becomes the JSON body, while the overlap flag travels separately
        // as a query parameter, "?isCheckTimeOverlap=true" or "=false".
        HttpParams params = new HttpParams();
        String json = JsonUtils.toJson(scheduleInput);
        params.putJsonParams(json);
        ServerApiManager.getInstance().sendRequest(
                activity,
                String.format(addScheduleUrl, UserInfoManager.getInstance().getClubId()) + "?isCheckTimeOverlap=" + isCheckTimeOverlap,
                KJHttp.JSON,
                KJHttp.POST,
                params,
                false,
                httpCallBack
        );
    }


    /**
     * 更新一条日程记录
     *
     * @param scheduleId
     * @param scheduleInput
     * @param isCheckTimeOverlap
     * @param httpCallBack
     */
    public void updateSchedule(
            Activity activity,
            Long scheduleId,
            ScheduleInput scheduleInput,
            boolean isCheckTimeOverlap,
            HttpCallBack httpCallBack) {
        // Same body and overlap flag as addSchedule, but the schedule id fills the second path
        // slot and the verb is PUT instead of POST.
        HttpParams params = new HttpParams();
        String json = JsonUtils.toJson(scheduleInput);
        params.putJsonParams(json);
        ServerApiManager.getInstance().sendRequest(
                activity,
                String.format(updateScheduleUrl, UserInfoManager.getInstance().getClubId(), scheduleId) + "?isCheckTimeOverlap=" + isCheckTimeOverlap,
                KJHttp.JSON,
                KJHttp.PUT,
                params,
                false,
                httpCallBack
        );
    }

    /**
     * 获取某段时间内日程列表
     *
     * @param startDate
     * @param endDate
     * @param httpCallBack
     */
    public void getScheduleList(
            Activity activity,
            String startDate,
            String endDate,
            HttpCallBack httpCallBack
    ) {
        // GET with no body; the date range is carried entirely in the path.
        ServerApiManager.getInstance().sendRequest(
                activity,
                String.format(getScheduleListUrl, UserInfoManager.getInstance().getClubId(), startDate, endDate),
                KJHttp.JSON,
                KJHttp.GET,
                null,
                false,
                httpCallBack
        );
    }

    /**
     * 获取学员的训练计划
     *
     * @param traineeId
     * @param trainPlanId
     * @param httpCallBack
     */
    public void getTrainPlans(
            Activity activity,
            Long traineeId,
            Long trainPlanId,
            HttpCallBack httpCallBack
    ) {
        // The club id fills the first %d, then traineeId and trainPlanId.
        ServerApiManager.getInstance().sendRequest(
                activity,
                String.format(getTrainPlansUrl, UserInfoManager.getInstance().getClubId(), traineeId, trainPlanId),
                KJHttp.JSON,
                KJHttp.GET,
                null,
                false,
                httpCallBack
        );
    }

    /**
     * 取消预约课程
     *
     * @param reservationId
     * @param httpCallBack
     */
    public void cancelReserve(
            Activity activity,
            Long reservationId,
            boolean cancelAll,
            HttpCallBack httpCallBack
    ) {
        // The boolean is concatenated onto the template's trailing "cancelAll=", so it appears as
        // "true" or "false"; the request is a DELETE with no body.
        ServerApiManager.getInstance().sendRequest(
                activity,
                String.format(cancelReserveUrl, UserInfoManager.getInstance().getClubId(), reservationId) + cancelAll,
                KJHttp.JSON,
                KJHttp.DELETE,
                null,
                false,
                httpCallBack
        );
    }

    /**
     * 标记已上课
     *
     * @param reservationId
     * @param httpCallBack
     */
    public void completeReserve(
            Activity activity,
            Long reservationId,
            HttpCallBack httpCallBack
    ) {
        // PUT with no body; the reservation id in the path is the only input.
        ServerApiManager.getInstance().sendRequest(
                activity,
                String.format(completeReserveUrl, UserInfoManager.getInstance().getClubId(), reservationId),
                KJHttp.JSON,
                KJHttp.PUT,
                null,
                false,
                httpCallBack
        );
    }

    /**
     * 标记未上课
     *
     * @param reservationId
     * @param httpCallBack
     */
    public void unCompleteReserve(
            Activity activity,
            Long reservationId,
            String reason,
            HttpCallBack httpCallBack
    ) {
        // Unlike completeReserve, this PUT carries a JSON body with the reason under "reason".
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("reason", reason);
        HttpParams params = new HttpParams();
        String json = JsonUtils.toJson(paramsMap);
        params.putJsonParams(json);
        ServerApiManager.getInstance().sendRequest(
                activity,
                String.format(unCompleteReserveUrl, UserInfoManager.getInstance().getClubId(), reservationId),
                KJHttp.JSON,
                KJHttp.PUT,
                params,
                false,
                httpCallBack
        );
    }

    /**
     * 获取课程详情
     *
     * @param scheduleId
     * @param httpCallBack
     */
    public void getScheduleDetail(
            Activity activity,
            Long scheduleId,
            HttpCallBack httpCallBack
    ) {
        // Looks up by the internal schedule id; the next two methods fetch the same kind of detail
        // by SaaS identifiers instead.
        ServerApiManager.getInstance().sendRequest(
                activity,
                String.format(getScheduleDetailUrl, UserInfoManager.getInstance().getClubId(), scheduleId),
                KJHttp.JSON,
                KJHttp.GET,
                null,
                false,
                httpCallBack
        );
    }

    /**
     * 获取课程详情
     *
     * @param saasCourseId
     * @param httpCallBack
     */
    public void getScheduleDetailBySaasCourseInstanceId(
            Activity activity,
            Long saasCourseId,
            Long saasCourseInstanceId,
            HttpCallBack httpCallBack
    ) {
        // Both SaaS ids fill the path after the club id, course id first.
        ServerApiManager.getInstance().sendRequest(
                activity,
                String.format(getScheduleDetailBySaasCourseInstanceIdUrl, UserInfoManager.getInstance().getClubId(), saasCourseId, saasCourseInstanceId),
                KJHttp.JSON,
                KJHttp.GET,
                null,
                false,
                httpCallBack
        );
    }

    /**
     * 获取课程详情
     *
     * @param saasReservationId
     * @param httpCallBack
     */
    public void getScheduleDetailBySaasReservationId(
            Activity activity,
            Long saasReservationId,
            HttpCallBack httpCallBack
    ) {
        // One SaaS reservation id follows the club id; GET with no body.
        ServerApiManager.getInstance().sendRequest(
                activity,
                String.format(getScheduleDetailBySaasReservationIdUrl, UserInfoManager.getInstance().getClubId(), saasReservationId),
                KJHttp.JSON,
                KJHttp.GET,
                null,
                false,
                httpCallBack
        );
    }

    /**
     * 获取会员预约详情
     *
     * @param reservationId
     * @param httpCallBack
     */
    public void getMemberReservationDetail(
            Activity activity,
            Long reservationId,
            HttpCallBack httpCallBack
    ) {
        // No club id is formatted here, matching the template's single placeholder.
        ServerApiManager.getInstance().sendRequest(
                activity,
                String.format(getMemberReservationDetailUrl, reservationId),
                KJHttp.JSON,
                KJHttp.GET,
                null,
                false,
                httpCallBack
        );
    }

    /**
     * 会员拒绝预约
     *
     * @param reservationId
     * @param reason
     * @param httpCallBack
     */
    public void rejectReservation(
            Activity activity,
            Long reservationId,
            String reason,
            HttpCallBack httpCallBack
    ) {
        // The reason is sent in the body as in unCompleteReserve, but the path has no club
        // segment.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("reason", reason);
        HttpParams params = new HttpParams();
        String json = JsonUtils.toJson(paramsMap);
        params.putJsonParams(json);
        ServerApiManager.getInstance().sendRequest(
                activity,
                String.format(rejectReservationUrl, reservationId),
                KJHttp.JSON,
                KJHttp.PUT,
                params,
                false,
                httpCallBack
        );
    }

    /**
     * 会员接受预约
     *
     * @param reservationId
     * @param httpCallBack
     */
    public void acceptReservation(
            Activity activity,
            Long reservationId,
            HttpCallBack httpCallBack
    ) {
        // PUT with no body; only the reservation id is sent, and there is no club segment.
        ServerApiManager.getInstance().sendRequest(
                activity,
                String.format(acceptReservationUrl, reservationId),
                KJHttp.JSON,
                KJHttp.PUT,
                null,
                false,
                httpCallBack
        );
    }

    /**
     * 获取团课的所有学员
     *
     * @param scheduleId
     */
    public void getGroupPlanCourseAllTrainee(
            Activity activity,
            Long scheduleId,
            HttpCallBack httpCallBack
    ) {
        // GET of the trainee list for one schedule, with the club id first in the path.
        ServerApiManager.getInstance().sendRequest(
                activity,
                String.format(getGroupPlanCourseAllTraineeUrl, UserInfoManager.getInstance().getClubId(), scheduleId),
                KJHttp.JSON,
                KJHttp.GET,
                null,
                false,
                httpCallBack
        );
    }

    /**
     * 团课删除会员
     *
     * @param scheduleId
     */
    public void deleteTrainee(
            Activity activity,
            Long scheduleId,
            Long traineeId,
            HttpCallBack httpCallBack
    ) {
        // DELETE whose path carries club id, schedule id and trainee id in that order; there is no
        // body.
        ServerApiManager.getInstance().sendRequest(
                activity,
                String.format(deleteTraineeUrl, UserInfoManager.getInstance().getClubId(), scheduleId, traineeId),
                KJHttp.JSON,
                KJHttp.DELETE,
                null,
                false,
                httpCallBack
        );
    }

    /**
     * 切换团课训练日程关联的训练计划 和计划课程类型
     *
     * @param scheduleId
     */
    public void changeTrainPlan(
            Activity activity,
            Long scheduleId,
            Long trainPlanId,
            Long trainPlanCourseId,
            HttpCallBack httpCallBack
    ) {
        // Both ids go in the body under "trainPlanId" and "trainPlanCourseId", while the schedule
        // id stays in the path.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("trainPlanId", trainPlanId);
        paramsMap.put("trainPlanCourseId", trainPlanCourseId);
        HttpParams params = new HttpParams();
        String json = JsonUtils.toJson(paramsMap);
        params.putJsonParams(json);
        ServerApiManager.getInstance().sendRequest(
                activity,
                String.format(changeTrainPlanUrl, UserInfoManager.getInstance().getClubId(), scheduleId),
                KJHttp.JSON,
                KJHttp.POST,
                params,
                false,
                httpCallBack
        );
    }


    /**
     * @param scheduleId
     * @param startTime
     * @param httpCallBack
     */
    public void updateScheduleStartDate(
            Activity activity,
            Long scheduleId,
            String startTime,
            boolean sync,
            boolean isCheckTimeOverlap,
            HttpCallBack httpCallBack
    ) {
        // The three query parameters are concatenated in a fixed order after the formatted path,
        // and startTime is inserted exactly as passed in; there is no body.
        ServerApiManager.getInstance().sendRequest(
                activity,
                String.format(updateScheduleStartDateUrl, UserInfoManager.getInstance().getClubId(), scheduleId) +
                        "?sync=" + sync + "&startTime=" + startTime + "&isCheckTimeOverlap=" + isCheckTimeOverlap,
                KJHttp.JSON,
                KJHttp.PUT,
                null,
                false,
                httpCallBack
        );
    }

    /**
     * 添加学员
     */
    public void addTrainee(
            Activity activity,
            Long scheduleId,
            List<TraineeTrainPlan> traineeList,
            HttpCallBack httpCallBack
    ) {
        // The trainee list is wrapped under "trainees" and sent with PUT rather than POST.
        HttpParams params = new HttpParams();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("trainees", traineeList);
        String json = JsonUtils.toJson(paramsMap);
        params.putJsonParams(json);
        ServerApiManager.getInstance().sendRequest(
                activity,
                String.format(addTraineeUrl, UserInfoManager.getInstance().getClubId(), scheduleId),
                KJHttp.JSON,
                KJHttp.PUT,
                params,
                false,
                httpCallBack
        );
    }


    /**
     * 设置代课教练
     */
    public void substituteTrainer(
            Activity activity,
            Long scheduleId,
            String remark,
            Long substituteTrainerId,
            int type,
            HttpCallBack httpCallBack
    ) {
        // Remark, substitute trainer id and the int type are sent together in one JSON object,
        // while the schedule id stays in the path.
        HttpParams params = new HttpParams();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("remark", remark);
        paramsMap.put("substituteTrainerId", substituteTrainerId);
        paramsMap.put("type", type);
        String json = JsonUtils.toJson(paramsMap);
        params.putJsonParams(json);
        ServerApiManager.getInstance().sendRequest(
                activity,
                String.format(substituteTrainerUrl, UserInfoManager.getInstance().getClubId(), scheduleId),
                KJHttp.JSON,
                KJHttp.POST,
                params,
                false,
                httpCallBack
        );
    }

    /**
     * 取消设置代课教练
     *
     * @param scheduleId
     */
    public void cancelSubstituteTrainer(
            Activity activity,
            Long scheduleId,
            HttpCallBack httpCallBack
    ) {
        // PUT to the "/cancel" variant of the substitute path, with no body.
        ServerApiManager.getInstance().sendRequest(
                activity,
                String.format(cancelSubstituteTrainerUrl, UserInfoManager.getInstance().getClubId(), scheduleId),
                KJHttp.JSON,
                KJHttp.PUT,
                null,
                false,
                httpCallBack
        );
    }


    /**
     * 核销课程
     *
     * @param qrcode
     */
    public void reservationWriteOffQrcode(
            Activity activity,
            String qrcode,
            HttpCallBack httpCallBack
    ) {
        // The scanned QR text is sent under the key "reservationId", and the request goes to the
        // fixed absolute path without any club id.
        HttpParams params = new HttpParams();
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("reservationId", qrcode);
        String json = JsonUtils.toJson(paramsMap);
        params.putJsonParams(json);
        ServerApiManager.getInstance().sendRequest(
                activity,
                reservationWriteOffQrcodeUrl,
                KJHttp.JSON,
                KJHttp.POST,
                params,
                false,
                httpCallBack
        );
    }

}
