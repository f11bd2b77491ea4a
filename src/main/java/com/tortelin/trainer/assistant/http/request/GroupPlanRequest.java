/*
 * Drives group training plan calls: listing the trainees on a plan, adding trainees before or
 * during execution, removing one, and starting plan courses. Every template already includes
 * basePath and is filled with the club id from UserInfoManager plus the given ids, then sent to
 * ServerApiManager. Lists are wrapped in a single-key map before JSON serialisation, so the body
 * is an object rather than a bare array.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.train.StartCourse;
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

/**
 * 成员计划
 */
public class GroupPlanRequest {
    public static GroupPlanRequest request;

    private String basePath = "/api/group/trainPlan";

    // c 会员列表
    private String traineePlanListUrl = basePath + "/%d/trainee/list/%d";

    // c 执行计划
    private String startGroupTrainPlanCourseUrl = basePath + "/%d/planCourse/start/%d";

    // c 执行中添加参与人
    private String addTraineeInExecutingUrl = basePath + "/%d/trainee/add/executing/%d";

    // c 执行前添加参与人
    private String addTraineeUrl = basePath + "/%d/trainee/add/%d";

    // c 参与人删除
    private String deleteTraineeUrl = basePath + "/%d/trainee/delete/%d/%d";

    public static GroupPlanRequest getInstance() {
        if (request == null) {
            request = new GroupPlanRequest();
        }
        return request;
    }

    /**
     * c 参与人删除
     */
    public void deleteTrainee(Activity activity, Long id, Long traineeId, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, String.format(deleteTraineeUrl,
                UserInfoManager.getInstance().getClubId(), id, traineeId), KJHttp.JSON, KJHttp.DELETE, null, false, callBack);
    }

    /**
     * c 主教练安排参与人
     */
    public void addTrainee(Activity activity, Long id, List<TraineeTrainPlan> trainees, boolean isExecuting, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        Map<String, Object> map = new HashMap<>();
        // The body is {"trainees": [...]}. isExecuting picks the executing or pre-start add path,
        // and both are sent as PUT with the same body.
        map.put("trainees", trainees);
        params.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, String.format(
                isExecuting ? addTraineeInExecutingUrl : addTraineeUrl, UserInfoManager.getInstance().getClubId(), id),
                KJHttp.JSON, KJHttp.PUT, params, false, callBack);
    }

    /**
     * c 主教练-安排参与人; 会员
     */
    public void getTraineeList(Activity activity, Long id, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, String.format(traineePlanListUrl,
                UserInfoManager.getInstance().getClubId(), id), KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }


    /**
     * c 执行计划
     */
    public void startGroupTrainPlanCourse(Activity activity, Long id, List<StartCourse> planCourseStarts, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        Map<String, Object> map = new HashMap<>();
        // The courses to start are sent as {"planCourseStarts": [...]} via PUT to the plan's start
        // path.
        map.put("planCourseStarts", planCourseStarts);
        params.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, String.format(startGroupTrainPlanCourseUrl,
                UserInfoManager.getInstance().getClubId(), id), KJHttp.JSON, KJHttp.PUT, params, false, callBack);
    }
}
