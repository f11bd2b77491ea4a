/*
 * Builds and sends GET requests for a trainee's course calendar and training attendance over a
 * range given by two day strings. Each method strips dashes from both strings and parses them as
 * ints. It fills the club id, trainee id and the two numbers into a format template and prefixes
 * basePath. It then appends the stored "only mine" preference and hands the path to
 * ServerApiManager with the caller's callback.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.PreferUtils;

/**
 * 课程预约
 */
public class CourseReservationRequest {
    /**
     * Holds the shared instance; getInstance creates it on first use and returns the same one
     * afterwards.
     */
    public static CourseReservationRequest request;

    private String basePath = "/api/trainer/reservationRpt";

    // c 课程表
    private String getTrainingCalendarUrl = "/%d/%d/trainingCalendar/%d/%d?onlyMine=";

    // c 训练统计
    private String getTrainingAttendanceUrl = "/%d/%d/trainingAttendance/%d/%d?onlyMine=";

    public static CourseReservationRequest getInstance() {
        if (request == null) {
            request = new CourseReservationRequest();
        }
        return request;
    }

    /**
     * c 训练统计
     */
    public void getTrainingAttendance(Activity activity, Long traineeId, String startTime, String endTime, HttpCallBack callBack) {
        // Dashes are removed so the value parses as a plain integer, for example "12-34" becomes
        // 1234. Any other non-digit character makes Integer.parseInt throw NumberFormatException
        // before a request is sent.
        startTime = startTime.replace("-", "");
        endTime = endTime.replace("-", "");
        int start = Integer.parseInt(startTime);
        int end = Integer.parseInt(endTime);
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(getTrainingAttendanceUrl, UserInfoManager.getInstance().getClubId(),
                traineeId, start, end) + PreferUtils.getOnlyMineTrainingAttendance(), KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

    /**
     * c 课程表
     */
    public void getTrainingCalendar(Activity activity, Long traineeId, String startTime, String endTime, HttpCallBack callBack) {
        startTime = startTime.replace("-", "");
        endTime = endTime.replace("-", "");
        int start = Integer.parseInt(startTime);
        int end = Integer.parseInt(endTime);
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(getTrainingCalendarUrl, UserInfoManager.getInstance().getClubId(),
                traineeId, start, end) + PreferUtils.getOnlyMineTrainingSchedule(), KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }
}
