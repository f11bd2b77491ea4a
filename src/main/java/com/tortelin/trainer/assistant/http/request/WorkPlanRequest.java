/*
 * Builds GET requests for the club salary export and for sales target reports. The club id from
 * UserInfoManager and the caller's ids are filled into path templates with String.format, and null
 * params are passed to ServerApiManager.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

public class WorkPlanRequest {

    /**
     * basePath must stay declared before the two report URL fields below, because their
     * initializers concatenate it and a forward reference there would not compile.
     */
    private String basePath = "/api/workplan";
    /**
     * Unlike the two report paths, this path is absolute and does not start with basePath.
     */
    private String exportUrl = "/api/export/clubSalary/%d/%d";

    //教练销售目标完成情况统计
    private String trainerSalesTargetStatisticUrl = basePath + "/salesTarget/%d/report/%d/%d";

    //销售目标完成情况统计
    private String salesTargetStatisticUrl = basePath + "/salesTarget/%d/report/%d";

    public WorkPlanRequest() {

    }

    public static WorkPlanRequest request;

    public static WorkPlanRequest getInstance() {
        if (request == null) {
            request = new WorkPlanRequest();
        }
        return request;
    }

    /**
     * 导出清单
     */
    public void export(Activity activity, int period, HttpCallBack back) {
        ServerApiManager.getInstance().sendRequest(activity, String.format(exportUrl, UserInfoManager.getInstance().getClubId(), period), KJHttp.JSON, KJHttp.GET, null, false, back);
    }

    /**
     * 销售目标完成情况统计
     */
    public void salesTargetStatistic(Activity activity, int reportId, HttpCallBack back) {
        ServerApiManager.getInstance().sendRequest(activity, String.format(salesTargetStatisticUrl, UserInfoManager.getInstance().getClubId(), reportId), KJHttp.JSON, KJHttp.GET, null, false, back);
    }

    /**
     * 教练销售目标完成情况统计
     */
    public void trainerSalesTargetStatistic(Activity activity, Long trainerId, int reportId, HttpCallBack back) {
        // The three %d slots take the club id, trainerId and reportId in that order, so club 12,
        // trainer 7 and report 3 give /api/workplan/salesTarget/12/report/7/3.
        ServerApiManager.getInstance().sendRequest(activity, String.format(trainerSalesTargetStatisticUrl, UserInfoManager.getInstance().getClubId(), trainerId, reportId), KJHttp.JSON, KJHttp.GET, null, false, back);
    }


}
