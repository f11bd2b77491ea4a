/*
 * Builds and sends the trainer app's training-plan HTTP calls. Each request method fills a
 * relative URL template, usually with the current club id from UserInfoManager in the first slot,
 * and may serialize a body to JSON through JsonUtils into HttpParams. It then ends in
 * ServerApiManager.sendRequest, directly or through another method here, passing the HTTP verb and
 * handing the response to the caller's HttpCallBack. One lazily created instance is shared through
 * getInstance, and the methods keep no per-request state. Some requests also read preferences
 * (only-mine filters, heart-rate algorithm) or the in-memory TrainingCourseManager state while
 * they build the call.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;
import android.text.TextUtils;

import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.domain.action.ActionDetail;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplateStage;
import com.tortelin.trainer.assistant.domain.train.CompleteTrainPlanCourse;
import com.tortelin.trainer.assistant.domain.train.CompositedActionSubAction;
import com.tortelin.trainer.assistant.domain.train.CourseCompare;
import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;
import com.tortelin.trainer.assistant.domain.train.GroupTraineeLight;
import com.tortelin.trainer.assistant.domain.train.LoopAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanActionAdd;
import com.tortelin.trainer.assistant.domain.train.TrainPlanActionEdit;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAdjust;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseAdd;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCoursePauseLog;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.domain.train.TrainPlanTrainerRequest;
import com.tortelin.trainer.assistant.domain.train.v2.TrainPlanCoursePhotos;
import com.tortelin.trainer.assistant.domain.trainee.ClubTraineeSearchCondition;
import com.tortelin.trainer.assistant.enums.CourseType;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.TrainingCourseManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.PreferUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stateless wrapper: every field except the static instance is a URL template, and each method
 * rebuilds its URL and body from its arguments on every call, so calls do not affect one another.
 */
public class TrainPlanRequest {
    /**
     * Three numeric slots, filled in order with club id, train plan id and plan course id.
     */
    private String cancelTrainingUrl = "/api/trainer/trainPlan/%d/%d/planCourse/%d/cancel";

    /**
     * Sent as a PUT with no body, so the cancel is identified only by the two ids in the path.
     */
    public void cancelTraining(Activity activity, Long trainPlanId, Long planCourseId, HttpCallBack httpCallBack) {
        String url = String.format(cancelTrainingUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, planCourseId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.PUT, null, false, httpCallBack);
    }

    /**
     * Holds the shared instance; getInstance sets it on first use and returns it afterwards.
     */
    public static TrainPlanRequest request;

    /**
     * Creates the instance only when the static field is still null, so later callers get the same
     * object.
     */
    public static TrainPlanRequest getInstance() {
        if (request == null) {
            request = new TrainPlanRequest();
        }

        return request;

    }


    /**
     * 添加训练计划
     */
    private String addTrainPlanUrl = "/api/trainer/trainPlan/%d/%d/add/%d";

    /**
     * Creates a plan for a course. Required fields always go into the JSON body, even when null;
     * quoteId (sent as quotationId), price and validTime are added only when present.
     */
    public void addTrainPlan(Activity activity, Long trainPlanId, Long courseId, String name, int count, String remarks
            , Double price, String validTime, List<Long> trainerIds, int sharedState, int effectiveWay, Long quoteId, HttpCallBack httpCallBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("count", count);
        params.put("remarks", remarks);
        params.put("trainerIds", trainerIds);
        params.put("courseId", courseId);
        params.put("sharedState", sharedState);
        params.put("effectiveWay", effectiveWay);
        // The server key is quotationId, not the parameter's name, so renaming either side breaks
        // the mapping.
        if (quoteId != null) {
            params.put("quotationId", quoteId);
        }
        if (price != null) {
            params.put("price", price);
        }
        // TextUtils.isEmpty treats both null and "" as absent, so an empty validTime is left out
        // rather than sent blank.
        if (!TextUtils.isEmpty(validTime)) {
            params.put("validTime", validTime);
        }
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(params));
        // The body is already built here, so swapping in -1 changes only the path. Formatting a
        // null Long with %d would put the text null into the URL instead of a number.
        if (trainPlanId == null) {
            trainPlanId = -1L;
        }
        // Example: club 5, no plan id, course 9 gives /api/trainer/trainPlan/5/-1/add/9.
        String url = String.format(addTrainPlanUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, courseId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, httpParams, false, httpCallBack);
    }

    private String groupAddTrainPlanUrl = "/api/group/trainPlan/%d/add";

    /**
     * 获取训练计划中一周训练列表
     */
    private String getTrainPlanListUrl = "/api/trainer/trainPlan/%d/list/%d?onlyMine=";

    /**
     * Builds a GET whose query string always carries the only-mine preference, and optionally a
     * course-type filter and a planTrainer flag.
     */
    public void getTrainPlanList(Activity activity, Long traineeId, boolean isAll, HttpCallBack httpCallBack) {
        if (traineeId == null) {
            traineeId = -1L;
        }
        // The preference value is appended to the template before formatting, so the template ends
        // with onlyMine=true or onlyMine=false ahead of the extra parameters.
        String onlyMineTrainPlan = String.valueOf(PreferUtils.getOnlyMineTrainPlan());
        // Example: club 5, trainee 7, preference true, isAll set and a V2 user gives
        // /api/trainer/trainPlan/5/list/7?onlyMine=true&courseType=<SELF_TRAINING
        // value>&planTrainer=true.
        String url = String.format(getTrainPlanListUrl + onlyMineTrainPlan, UserInfoManager.getInstance().getClubId(), traineeId);
        if (isAll) {
            url += ("&courseType=" + (CourseType.SELF_TRAINING.val()));
        }
        // The planTrainer flag is added only for accounts that UserInfoManager reports as V2;
        // other accounts send no planTrainer parameter.
        if (UserInfoManager.getInstance().isV2()) {
            url += ("&planTrainer=" + (true));
        }
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    /**
     * 获取训练计划中一周训练详情
     */
    private String getTrainPlanCourseListUrl = "/api/trainer/trainPlan/%d/%d/planCourseList/%d/v2";

    /**
     * A null plan id becomes -1 so the path stays numeric; id fills the last slot of the v2
     * plan-course list path.
     */
    public void getTrainPlanCourseList(Activity activity, Long trainPlanId, long id, HttpCallBack httpCallBack) {
        if (trainPlanId == null) {
            trainPlanId = -1L;
        }
        String url = String.format(getTrainPlanCourseListUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, id);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    /**
     * 添加一周训练计划中的一次训练计划
     */
    private String addTrainPlanCourseUrl = "/api/trainer/trainPlan/%d/%d/addPlanCourse/%d";
    private String addTrainPlanCoursesUrl = "/api/trainer/trainPlan/%d/%d/addPlanCourses/%d";

    /**
     * Acts as add-or-update. A non-null, non-zero planId means the course already exists, so the
     * same body is PUT to updateTrainPlanCourse; otherwise it is POSTed to the add URL keyed by
     * courseId.
     */
    public void addTrainPlanCourse(Activity activity, Long trainPlanId, Long courseId, TrainPlanCourseAdd trainPlanCourseAdd, Long planId, HttpCallBack httpCallBack) {
        // Both null and 0 count as no existing course. The null check must come first, because
        // comparing a null Long with 0 would unbox it and throw.
        if (planId != null && planId != 0) {
            updateTrainPlanCourse(activity, trainPlanId, planId, trainPlanCourseAdd, httpCallBack);
        } else {
            HttpParams httpParams = new HttpParams();
            httpParams.putJsonParams(JsonUtils.toJson(trainPlanCourseAdd));
            String url = String.format(addTrainPlanCourseUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, courseId);
            ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, httpParams, false, httpCallBack);

        }

    }

    /**
     * 添加暂停日志
     */
    private String addTrainPlanCoursePauseLogUrl = "/api/trainer/trainPlan/%d/%d/planCourse/%d/pauseLog";

    /**
     * POSTs the whole pause-log object as the body; the plan and plan course ids go only in the
     * path.
     */
    public void addTrainPlanCoursePauseLog(Activity activity, Long trainPlanId, Long planId, TrainPlanCoursePauseLog
            trainPlanCoursePauseLog, HttpCallBack httpCallBack) {
        String url = String.format(addTrainPlanCoursePauseLogUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, planId);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(trainPlanCoursePauseLog));
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, httpParams, false, httpCallBack);
    }


    /**
     * Unlike addTrainPlanCourse, the list is wrapped under the key trainPlanCourses rather than
     * sent as a bare JSON array.
     */
    public void addTrainPlanCourses(Activity activity, Long trainPlanId, Long courseId, List<TrainPlanCourseAdd> trainPlanCourses, HttpCallBack httpCallBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("trainPlanCourses", trainPlanCourses);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(params));
        String url = String.format(addTrainPlanCoursesUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, courseId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, httpParams, false, httpCallBack);
    }

    /**
     * 获取上一次训练的分组
     */
    private String getLastTimeGroupsUrl = "/api/trainer/trainPlan/%d/%d/lastTimeGroups/%d";

    /**
     * The second path slot takes the club trainee id, not a plan id.
     */
    public void getLastTimeGroups(Activity activity, long clubTraineeId, long planCourseId, HttpCallBack httpCallBack) {
        String url = String.format(getLastTimeGroupsUrl, UserInfoManager.getInstance().getClubId(), clubTraineeId, planCourseId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    /**
     * 完成一次训练
     */
    private String completeTrainPlanCourseUrl = "/api/trainer/trainPlan/%d/%d/completeTrainPlanCourse/%d?includeUnFinishedActionGroup=";
    private String completeGroupTrainPlanCourseUrl = "/api/group/trainPlan/%d/planCourse/complete/%d?includeUnFinishedActionGroup=";

    /**
     * Completes a course in two ways. A group course (no plan id, or -1) builds one completion
     * record per selected trainee from live heart-rate data. A personal course PUTs the given
     * completion object as it is.
     */
    public void completeTrainPlanCourse(Activity activity, Long trainPlanId, long id,
                                        CompleteTrainPlanCourse completeTrainPlanCourse, List<GroupTraineeLight> selectTrainees, HttpCallBack httpCallBack) {
        String url;
        HttpParams httpParams = new HttpParams();
        // The null check comes first, so -1 is compared only on a non-null Long. In the personal
        // branch selectTrainees is never read.
        if (trainPlanId == null || trainPlanId == -1) {
            // 团课：为每位选中的学员生成完课数据
            Map<String, Object> params = new HashMap<>();
            List<CompleteTrainPlanCourse> trainPlanCourses = new ArrayList<>();
            // selectTrainees must be non-null in the group branch. Null entries are skipped, so
            // the list sent can be shorter than the selection.
            for (int i = 0; i < selectTrainees.size(); i++) {
                if (selectTrainees.get(i) != null) {
                    CompleteTrainPlanCourse trainPlanCourse = new CompleteTrainPlanCourse();
                    trainPlanCourse.setTraineeId(selectTrainees.get(i).getTraineeId());
                    trainPlanCourse.setHiit(selectTrainees.get(i).getCal());
                    // The recorded heart-rate series comes from TrainingCourseManager, looked up
                    // by this plan course id and the trainee id, not from the GroupTraineeLight
                    // entry.
                    trainPlanCourse.setActualHeartRate(TrainingCourseManager.getInstance().getTrainingTrainee(id, selectTrainees.get(i).getTraineeId()).getHeartRates());
                    trainPlanCourse.setAveHeartRate(selectTrainees.get(i).getAverageHeartRate());
                    trainPlanCourse.setArderStatus(selectTrainees.get(i).getArderStatus());
                    trainPlanCourse.setHiitStatus(selectTrainees.get(i).getHiitStatus());
                    trainPlanCourse.setLactateStatus(selectTrainees.get(i).getLactateStatus());
                    trainPlanCourse.setPromoteStatus(selectTrainees.get(i).getPromoteStatus());
                    trainPlanCourse.setLimitStatus(selectTrainees.get(i).getLimitStatus());
                    trainPlanCourse.setWarmStatus(selectTrainees.get(i).getWarmStatus());
                    trainPlanCourse.setMaxHeartRate(selectTrainees.get(i).getMaxHeartRate());
                    trainPlanCourse.setMinHeartRate(selectTrainees.get(i).getMinHeartRate());
                    // DateUtils.getAge returns the age as text, which is parsed and subtracted
                    // from 220. For example, a trainee aged 30 gets 190. Text that is not a number
                    // makes parseInt throw NumberFormatException, and the request is then never
                    // sent.
                    trainPlanCourse.setMaxAgeHeartRate(220 - Integer.parseInt(DateUtils.getAge(selectTrainees.get(i).getBirthday())));
                    trainPlanCourses.add(trainPlanCourse);
                }
            }
            // In the group branch only the actual cost time is taken from completeTrainPlanCourse;
            // its other fields are not sent.
            params.put("acutalCostTime", completeTrainPlanCourse.getAcutalCostTime());
            params.put("completeTrainPlanCourses", trainPlanCourses);
            httpParams.putJsonParams(JsonUtils.toJson(params));
            // The group URL has just two slots, club id and plan course id, because there is no
            // plan id in this case.
            url = String.format(completeGroupTrainPlanCourseUrl, UserInfoManager.getInstance().getClubId(), id);
        } else {
            url = String.format(completeTrainPlanCourseUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, id);
            httpParams.putJsonParams(JsonUtils.toJson(completeTrainPlanCourse));
        }
        // Both templates end with includeUnFinishedActionGroup=, and appending true fills it. For
        // example, club 5 and course 42 in the group branch gives
        // /api/group/trainPlan/5/planCourse/complete/42?includeUnFinishedActionGroup=true.
        ServerApiManager.getInstance().sendRequest(activity, url + true, KJHttp.JSON, KJHttp.PUT, httpParams, false, httpCallBack);
    }

    /**
     * 快速完成训练
     */
    private String quicklyCompleteTrainPlanCourseUrl = "/api/trainer/trainPlan/%d/%d/completeTrainPlanCourse/%d/quickly";

    /**
     * 快速完成训练
     */
    public void quicklyCompleteTrainPlanCourse(Activity activity, Long trainPlanId, Long planCourseId, HttpCallBack httpCallBack) {
        // Marks the course done in one PUT; the body holds only a planIds key with a fixed value.
        String url = String.format(quicklyCompleteTrainPlanCourseUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, planCourseId);
        Map<String, Object> params = new HashMap<>();
        params.put("planIds", "");
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(params));
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.PUT, httpParams, false, httpCallBack);
    }

    /**
     * 批量完成分组
     */
    private String completeBatchTrainPlanGroupUrl = "/api/trainer/trainPlan/%d/%d/completePlanGroup/batch";

    /**
     * The group list is serialized as a bare JSON array; the path names only the club and the
     * plan.
     */
    public void completeBatchTrainPlanGroup(Activity activity, Long trainPlanId, List<TrainPlanGroup> planGroups, HttpCallBack httpCallBack) {
        String url = String.format(completeBatchTrainPlanGroupUrl, UserInfoManager.getInstance().getClubId(), trainPlanId);

        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(planGroups));
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.PUT, httpParams, false, httpCallBack);
    }

    /**
     * 完成一个批量动作（组）
     */
    private String completeBatchPlanActionsUrl = "/api/trainer/trainPlan/%d/%d/completePlanActions/batch";

    /**
     * Completes every action in the given stages at once; the body holds the event id under
     * situation and a flat list of action ids.
     */
    public void completeBatchPlanActions(Activity activity, Long trainPlanId, List<CourseTemplateStage> courseTemplateStages
            , CourseReserveEvent courseReserveEvent, HttpCallBack httpCallBack) {
        String url = String.format(completeBatchPlanActionsUrl, UserInfoManager.getInstance().getClubId(), trainPlanId);

        Map<String, Object> params = new HashMap<>();
        // courseReserveEvent must be non-null, because its id is read right away.
        params.put("situation", courseReserveEvent.getId());
        List<Long> ids = new ArrayList<>();
        // The nested loops flatten stages in order. For example, stages holding actions [1,2] and
        // [3] send courseActionIds [1,2,3].
        for (CourseTemplateStage templateStage : courseTemplateStages) {
            for (TrainPlanAction trainPlanAction : templateStage.getTrainPlanActions()) {
                ids.add(trainPlanAction.getId());
            }
        }
        params.put("courseActionIds", ids);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(params));
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.PUT, httpParams, false, httpCallBack);
    }

    /**
     * 完成一个组
     */
    private String completeTrainPlanGroupUrl = "/api/trainer/trainPlan/%d/%d/completePlanGroup/%d?onlyCurrentGroup=";

    /**
     * Shorthand that completes the group with onlyCurrentGroup set to false.
     */
    public void completeTrainPlanGroup(Activity activity, Long trainPlanId, TrainPlanGroup trainPlanGroup, HttpCallBack httpCallBack) {
        completeTrainPlanGroup(activity, trainPlanId, trainPlanGroup, false, httpCallBack);
    }

    /**
     * The group id in the path comes from trainPlanGroup itself, so the object must carry its
     * server id before this call.
     */
    public void completeTrainPlanGroup(Activity activity, Long trainPlanId, TrainPlanGroup trainPlanGroup, boolean onlyCurrentGroup, HttpCallBack httpCallBack) {
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(trainPlanGroup));
        String url = String.format(completeTrainPlanGroupUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, trainPlanGroup.getId());
        // Appending the boolean fills the open onlyCurrentGroup= parameter, for example
        // ...completePlanGroup/12?onlyCurrentGroup=false.
        ServerApiManager.getInstance().sendRequest(activity, url + onlyCurrentGroup, KJHttp.JSON, KJHttp.PUT, httpParams, false, httpCallBack);
    }

    /**
     * 拷贝训练课程
     */
    private String copyPlanCourseUrl = "/api/trainer/trainPlan/%d/%d/copyPlanCourse/%d/%d/";

    /**
     * The three ids fill the path in argument order after the club id: clickCurPlanId, planId,
     * then updateCurPlanId. No body is sent.
     */
    public void copyPlanCourse(Activity activity, long clickCurPlanId, long planId, long updateCurPlanId, HttpCallBack httpCallBack) {
        String url = String.format(copyPlanCourseUrl, UserInfoManager.getInstance().getClubId(), clickCurPlanId, planId, updateCurPlanId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, null, false, httpCallBack);
    }


    /**
     * 删除训练动作
     */
    private String deletePlanActionUrl = "/api/trainer/trainPlan/%d/%d/deletePlanAction/%d";

    /**
     * DELETE with no body; the action is named only by the last path slot.
     */
    public void deletePlanAction(Activity activity, long trainPlanId, long planId, HttpCallBack httpCallBack) {
        String url = String.format(deletePlanActionUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, planId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.DELETE, null, false, httpCallBack);
    }

    /**
     * 删除训练分组
     */
    private String deletePlanGroupUrl = "/api/trainer/trainPlan/%d/%d/deletePlanGroup/%d";

    /**
     * Same shape as deletePlanAction, but aimed at the plan-group endpoint.
     */
    public void deletePlanGroup(Activity activity, long trainPlanId, long planId, HttpCallBack httpCallBack) {
        String url = String.format(deletePlanGroupUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, planId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.DELETE, null, false, httpCallBack);
    }

    /**
     * 删除训练计划
     */
    private String deleteTrainPlanUrl = "/api/trainer/trainPlan/%d/%d/deleteTrainPlan/%d";
    private String groupDeleteTrainPlanUrl = "/api/group/trainPlan/%d/delete/%d";

    /**
     * A null train plan id becomes -1, so the path still formats as three numbers.
     */
    public void deleteTrainPlan(Activity activity, Long trainPlanId, long planId, HttpCallBack httpCallBack) {
        if (trainPlanId == null) {
            trainPlanId = -1L;
        }
        String url = String.format(deleteTrainPlanUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, planId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.DELETE, null, false, httpCallBack);
    }

    /**
     * 删除计划课程
     */
    private String deleteTrainPlanCourseUrl = "/api/trainer/trainPlan/%d/%d/deleteTrainPlanCourse/%d";

    /**
     * Takes primitive ids, so the caller must supply real values; there is no -1 fallback here.
     */
    public void deleteTrainPlanCourse(Activity activity, long trainPlanId, long planId, HttpCallBack httpCallBack) {
        String url = String.format(deleteTrainPlanCourseUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, planId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.DELETE, null, false, httpCallBack);
    }

    /**
     * 计划课程排序
     */
    private String sortTrainPlanCoursesUrl = "/api/trainer/trainPlan/%d/%d/%d/sort";

    /**
     * The server receives planCourseIds as an ordered JSON array, so list order sets the new
     * course order. A null train plan id becomes -1 in the path.
     */
    public void sortTrainPlanCourses(Activity activity, Long trainPlanId, Long planId, List<Long> planCourseIds, HttpCallBack httpCallBack) {
        if (trainPlanId == null) {
            trainPlanId = -1L;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("planCourseIds", planCourseIds);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(params));
        String url = String.format(sortTrainPlanCoursesUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, planId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.PUT, httpParams, false, httpCallBack);
    }

    private String deleteTrialCourseListUrl = "/api/trainer/trainPlan/%d/%d/trialCourse/%d";

    /**
     * 删除体验课程记录
     */
    public void deleteTrialCourse(Activity activity, long trainPlanId, long trainCourseId, HttpCallBack httpCallBack) {
        // DELETE with no body; the trial course is named by the last path slot.
        String url = String.format(deleteTrialCourseListUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, trainCourseId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.DELETE, null, false, httpCallBack);
    }


    /**
     * 编辑训练动作
     */
    private String editPlanActionUrl = "/api/trainer/trainPlan/%d/%d/editPlanAction/%d";

    /**
     * PUTs the whole edit object; plan and action ids travel only in the path.
     */
    public void editPlanAction(Activity activity, Long trainPlanId, Long planActionId, TrainPlanActionEdit trainPlanActionEdit, HttpCallBack httpCallBack) {
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(trainPlanActionEdit));
        String url = String.format(editPlanActionUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, planActionId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.PUT, httpParams, false, httpCallBack);
    }

    /**
     * 编辑训练动作（两侧）
     */
    private String editPlanActionV2Url = "/api/trainer/trainPlan/%d/editPlanActionV2/%d";

    /**
     * Overload that sends only the onBothSides flag to the V2 endpoint, whose path has no train
     * plan id.
     */
    public void editPlanAction(Activity activity, boolean onBothSides, Long planActionId, HttpCallBack httpCallBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("onBothSides", onBothSides);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(params));
        String url = String.format(editPlanActionV2Url, UserInfoManager.getInstance().getClubId(), planActionId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.PUT, httpParams, false, httpCallBack);
    }


    /**
     * 编辑训练计划动作备注
     */
    private String planActionRemarksUrl = "/api/trainer/trainPlan/%d/%d/planActionRemarks/%d";

    /**
     * Both keys are always sent, so a null remarks or resourceUrls reaches the server as JSON
     * null, not as a missing key.
     */
    public void planActionRemarks(Activity activity, long trainPlanId, long planActionId, String remarks, List<String> resourceUrls, HttpCallBack httpCallBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("remarks", remarks);
        params.put("resourceUrls", resourceUrls);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(params));
        String url = String.format(planActionRemarksUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, planActionId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.PUT, httpParams, false, httpCallBack);
    }

    /**
     * 用户签名
     */
    private String traineeSignUrl = "/api/trainer/trainPlan/%d/%d/traineeSign/%d";

    /**
     * Signature data: signImg, level and comment are always sent, while the other fields are added
     * only when given. helpSleep goes out under the key appetite and helpVitality under vitality.
     */
    public void traineeSign(Activity activity, Long trainPlanId, Long planId, int level, String signImg
            , Double weight, Double sleepTime, String helpSleep, String helpVitality, String comment, HttpCallBack httpCallBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("signImg", signImg);
        params.put("level", level);
        if (weight != null)
            params.put("weight", weight);
        if (sleepTime != null)
            params.put("sleepTime", sleepTime);
        if (!TextUtils.isEmpty(helpSleep))
            params.put("appetite", helpSleep);
        if (!TextUtils.isEmpty(helpVitality))
            params.put("vitality", helpVitality);
        params.put("comment", comment);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(params));
        String url = String.format(traineeSignUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, planId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.PUT, httpParams, false, httpCallBack);
    }

    /**
     * 提交教练服务总结
     */
    private String trainerSummaryUrl = "/api/trainer/trainPlan/%d/%d/trainerSummary/%d";

    /**
     * The summary text is the only body field; the ids are in the path.
     */
    public void trainerSummary(Activity activity, Long trainPlanId, Long planId, String summary, HttpCallBack httpCallBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("summary", summary);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(params));
        String url = String.format(trainerSummaryUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, planId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.PUT, httpParams, false, httpCallBack);
    }

    /**
     * 获取训练记录
     */
    private String trainRecordUrl = "/api/trainer/trainPlan/%d/%d/trainRecord?startDate=%s&&endDate=%s&&onlyMine=";

    /**
     * The only-mine preference is concatenated onto the template before formatting, and the two %s
     * slots take the date strings unchanged. A null plan id becomes -1.
     */
    public void trainRecord(Activity activity, Long trainPlanId, String startDate, String endDate, HttpCallBack httpCallBack) {
        if (trainPlanId == null) {
            trainPlanId = -1L;
        }
        String url = String.format(trainRecordUrl + PreferUtils.getOnlyMineTrainHistory(), UserInfoManager.getInstance().getClubId(), trainPlanId, startDate, endDate);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    /**
     * 开始训练
     */
    private String trainCourseStartUrl = "/api/trainer/trainPlan/%d/%d/planCourse/%d/start";

    /**
     * Starts a course. The body mixes the caller's wellness inputs with the heart-rate calculation
     * type stored in preferences, using the same optional-field and key-renaming rules as
     * traineeSign.
     */
    public void startCourse(Activity activity, Long trainPlanId, Long planId, int traineeMood, Double weight, Double sleepTime, String helpSleep, String helpVitality, String remarks, CourseCompare courseCompare, HttpCallBack httpCallBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("traineeMood", traineeMood);
        //心率计算方式
        params.put("heartRateCalculationType", PreferUtils.getHeartAlgorithm());
        if (weight != null)
            params.put("weight", weight);
        if (sleepTime != null)
            params.put("sleepTime", sleepTime);
        if (!TextUtils.isEmpty(helpSleep))
            params.put("appetite", helpSleep);
        if (!TextUtils.isEmpty(helpVitality))
            params.put("vitality", helpVitality);
        params.put("remarks", remarks);
        // The caller's CourseCompare object is changed in place so it points at this plan course
        // before it is serialized; a null compare is still sent as JSON null.
        if (courseCompare != null)
            courseCompare.setTrainCourseId(planId);
        params.put("courseCompare", courseCompare);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(params));
        String url = String.format(trainCourseStartUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, planId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.PUT, httpParams, false, httpCallBack);
    }

    private String updateCourseCompareUrl = "/api/trainer/trainPlan/%d/%d/planCourse/%d/updateCourseCompare";

    /**
     * POSTs the compare object as the whole body. Unlike startCourse, it does not set
     * trainCourseId here.
     */
    public void updateCourseCompare(Activity activity, Long trainPlanId, Long planId, CourseCompare courseCompare, HttpCallBack httpCallBack) {
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(courseCompare));
        String url = String.format(updateCourseCompareUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, planId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, httpParams, false, httpCallBack);
    }

    /**
     * 获取计划信息
     */
    private String getTrainPlanUrl = "/api/trainer/trainPlan/%d/%d/getTrainPlan/%d";
    private String groupGetTrainPlanUrl = "/api/group/trainPlan/%d/detail/%d";

    /**
     * A null plan id becomes -1 so the three-slot path stays numeric.
     */
    public void getTrainPlan(Activity activity, Long trainPlanId, long planId, HttpCallBack httpCallBack) {
        if (trainPlanId == null) {
            trainPlanId = -1L;
        }
        String url = String.format(getTrainPlanUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, planId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    /**
     * 获取一次训练计划
     */
    private String getTrainPlanCourseUrl = "/api/trainer/trainPlan/%d/%d/planCourse/%d?includeUnFinished=";

    public void getTrainPlanCourse(Activity activity, Long trainPlanId, long planId, boolean isIncludeUnFinishedAction, HttpCallBack httpCallBack) {
        // Here a plan id of 0 is also mapped to -1, so 0 and null reach the server the same way.
        if (trainPlanId == null || trainPlanId == 0) {
            trainPlanId = -1L;
        }
        String url = String.format(getTrainPlanCourseUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, planId);
        // The boolean fills includeUnFinished=, for example
        // ...planCourse/8?includeUnFinished=true.
        ServerApiManager.getInstance().sendRequest(activity, url + isIncludeUnFinishedAction, KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    /**
     * 添加一次训练动作
     */
    private String addPlanActionsUrl = "/api/trainer/trainPlan/%d/%d/addPlanActions/%d";

    /**
     * Turns each TrainPlanAction into a TrainPlanActionAdd and PUTs the list. Numbers are given
     * one after another starting at accountIndex.
     */
    public void addPlanActions(Activity activity, Long trainPlanId, Long planId, List<TrainPlanAction> trainPlanActions, int accountIndex, HttpCallBack httpCallBack) {
        List<TrainPlanActionAdd> sengActions = new ArrayList<>();
        for (TrainPlanAction action : trainPlanActions) {
            TrainPlanActionAdd add = new TrainPlanActionAdd();
            add.setNumber(accountIndex);
            add.setActionName(action.getName());
            add.setActionId(action.getActionId());
            add.setStage(action.getStage());
            // Only the first plan group's sub-actions are copied, so every action must have at
            // least one plan group, or List.get(0) throws.
            add.setSubActions(action.getPlanGroup().get(0).getSubActions());
            add.setGroupCount(action.getGroupCount());
            add.setDoCount(action.getDoCount());
            add.setDoKeepTime(action.getDoKeepTime());
            add.setDoKeepTimeUnit(action.getDoKeepTimeUnit());
            add.setDoRestTime(action.getDoRestTime());
            add.setDoWeight(action.getDoWeight());
            add.setDoWeightUnit(action.getDoWeightUnit());
            add.setApparatus(action.getApparatus());
            sengActions.add(add);
            // accountIndex is a local copy, so the caller's value is not moved on. For example, a
            // start of 3 with three actions numbers them 3, 4 and 5.
            accountIndex++;

        }
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(sengActions));
        String url = String.format(addPlanActionsUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, planId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.PUT, httpParams, false, httpCallBack);
    }

    /**
     * 添加一个分组
     */
    private String addPlanGroupUrl = "/api/trainer/trainPlan/%d/%d/addPlanGroup/%d";

    /**
     * PUTs one group whose number, stage and sub-action list come straight from the arguments.
     */
    public void addPlanGroup(Activity activity, Long trainPlanId, Long planId, int accountIndex, int stage, List<CompositedActionSubAction> subActions, HttpCallBack httpCallBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("number", accountIndex);
        params.put("stage", stage);
        params.put("subActions", subActions);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(params));
        String url = String.format(addPlanGroupUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, planId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.PUT, httpParams, false, httpCallBack);
    }

    private String groupGetTrainPlanListUrl = "/api/group/trainPlan/%d/list";


    /**
     * 获取所有训练计划列表
     */
    private String getAllTrainPlanListUrl = "/api/trainer/trainee/%d/planList/%d/%d";

    /**
     * A null search condition is replaced with an empty one, so the POST always carries a JSON
     * object.
     */
    public void getAllTrainPlanList(Activity activity, ClubTraineeSearchCondition clubTraineeSearchCondition, int page, HttpCallBack httpCallBack) {
        if (clubTraineeSearchCondition == null) {
            clubTraineeSearchCondition = new ClubTraineeSearchCondition();
        }
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(clubTraineeSearchCondition));
        // Page size is fixed at 20 in the path. For example, club 5 page 2 gives
        // /api/trainer/trainee/5/planList/2/20.
        String url = String.format(getAllTrainPlanListUrl, UserInfoManager.getInstance().getClubId(), page, 20);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, httpParams, false, httpCallBack);
    }

    /**
     * 批量分配计划
     */
    private String batchAllotPlanUrl = "/api/trainer/trainee/%d/batchAllotPlan";

    /**
     * Reassigns the listed plans to one trainer; the path holds only the club id.
     */
    public void batchAllotPlan(Activity activity, Long trainerId, List<Long> planIds, HttpCallBack httpCallBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("planIds", planIds);
        params.put("targetTrainerId", trainerId);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(params));
        String url = String.format(batchAllotPlanUrl, UserInfoManager.getInstance().getClubId());
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, httpParams, false, httpCallBack);
    }

    /**
     * 编辑训练计划
     */
    private String updateTrainPlanUrl = "/api/trainer/trainPlan/%d/%d/updateTrainPlan/%d";
    private String groupUpdateTrainPlanUrl = "/api/group/trainPlan/%d/update/%d";

    /**
     * Edits a plan. name, remarks and trainProgrammeId are always sent, even when null. Every
     * other field, including the nested adjust and trainer-request objects, is added only when
     * non-null, or for validTime only when non-empty.
     */
    public void updateTrainPlan(Activity activity, Long trainPlanId, Long planId, Long trainProgrammeId, String name, Integer count, String remarks
            , Double price, String validTime, Integer sharedState, Long quoteId, TrainPlanAdjust planAdjust, TrainPlanTrainerRequest planTrainerRequest, HttpCallBack httpCallBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        if (count != null) {
            params.put("count", count);
        }
        params.put("remarks", remarks);
        if (price != null) {
            params.put("price", price);
        }
        if (!TextUtils.isEmpty(validTime)) {
            params.put("validTime", validTime);
        }
        if (sharedState != null) {
            params.put("sharedState", sharedState);
        }
        if (quoteId != null) {
            params.put("quotationId", quoteId);
        }
        if (planAdjust != null) {
            params.put("planAdjust", planAdjust);
        }
        if (planTrainerRequest != null) {
            params.put("planTrainerRequest", planTrainerRequest);
        }
        params.put("trainProgrammeId", trainProgrammeId);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(params));
        // The substitution happens after the body is serialized, so it affects only the URL.
        if (trainPlanId == null) {
            trainPlanId = -1L;
        }
        String url = String.format(updateTrainPlanUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, planId);

        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.PUT, httpParams, false, httpCallBack);
    }


    /**
     * 编辑某一次训练计划
     */
    private String updateTrainPlanCourseUrl = "/api/trainer/trainPlan/%d/%d/planCourse/%d";

    /**
     * Also reached from addTrainPlanCourse when a plan course id is already known; the whole
     * course object is PUT.
     */
    public void updateTrainPlanCourse(Activity activity, Long trainPlanId, Long planCourseId, TrainPlanCourseAdd planCourseAdd, HttpCallBack httpCallBack) {
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(planCourseAdd));
        String url = String.format(updateTrainPlanCourseUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, planCourseId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.PUT, httpParams, false, httpCallBack);
    }

    /**
     * 获取模板信息
     */
    private String getPlanCourseStagesUrl = "/api/trainer/trainPlan/%d/%d/%d/courseStages?courseId=";

    public void getPlanCourseStages(Activity activity, ClubTraineeInfo clubTraineeInfo, long trainPlanId, Long courseId, HttpCallBack httpCallBack) {
        // A null course id becomes -1 before the URL is built, so the query never ends in the text
        // null.
        courseId = courseId == null ? -1 : courseId;
        // With no trainee info the user slot is -1.
        Long userId = clubTraineeInfo == null ? -1 : clubTraineeInfo.getId();
        String url = String.format(getPlanCourseStagesUrl, UserInfoManager.getInstance().getClubId(), userId, trainPlanId);
        // The course id is appended after formatting. For example, club 5, no trainee, plan 3 and
        // no course gives /api/trainer/trainPlan/5/-1/3/courseStages?courseId=-1.
        ServerApiManager.getInstance().sendRequest(activity, url + courseId, KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    private String isBindReservationUrl = "/api/trainer/trainPlan/%d/planCourse/%d/isBindReservation";

    /**
     * GET that asks whether the plan course is tied to a reservation; only the club and course ids
     * are sent.
     */
    public void isBindReservation(Activity activity, long planCourseId, HttpCallBack httpCallBack) {
        String url = String.format(isBindReservationUrl, UserInfoManager.getInstance().getClubId(), planCourseId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    private String getPosterUrl = "/api/wxApp/plancourse/summary/%d";

    /**
     * Unlike most calls here, the poster path has no club id; only the plan course id is formatted
     * in.
     */
    public void getPoster(Activity activity, long planCourseId, HttpCallBack httpCallBack) {
        String url = String.format(getPosterUrl, planCourseId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    private String getScanConfirmQrUrl = "/api/trainer/trainPlan/%d/%d/scanConfirmQr/%d";

    /**
     * 生成完课二维码
     */
    public void getScanConfirmQr(Activity activity, Long planId,
                                 Long planCourseId, int
                                         traineeStatus, Double weight, Double sleepTime, String appetite,
                                 String vitality, String comment, HttpCallBack httpCallBack) {
        // A null plan id becomes -1. The body follows the traineeSign pattern, with level,
        // optional wellness fields and an always-present comment, and the POST asks the server for
        // the completion QR code.
        if (planId == null) {
            planId = -1L;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("level", traineeStatus);
        if (weight != null) {
            params.put("weight", weight);
        }
        if (sleepTime != null) {
            params.put("sleepTime", sleepTime);
        }
        if (!TextUtils.isEmpty(appetite)) {
            params.put("appetite", appetite);
        }
        if (!TextUtils.isEmpty(vitality)) {
            params.put("vitality", vitality);
        }
        params.put("comment", comment);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(params));
        String url = String.format(getScanConfirmQrUrl, UserInfoManager.getInstance().getClubId(), planId, planCourseId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, httpParams, false, httpCallBack);
    }


    private String getScanConfirmStatusUrl = "/api/trainer/trainPlan/scanConfirmStatus/%d";

    /**
     * Status check for the QR flow. The path holds only the plan course id and no club id.
     */
    public void getScanConfirmStatus(Activity activity, long planCourseId, HttpCallBack httpCallBack) {
        String url = String.format(getScanConfirmStatusUrl, planCourseId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    /**
     * 获取历史动作
     */
    private String getTrainPlanHistoryActionUrl = "/api/trainer/trainPlan/%d/%d/actionHistory/%d";

    /**
     * The second slot is the trainee id and the third the plan course id.
     */
    public void getTrainPlanHistoryAction(Activity activity, long traineeId, long planCourseId, HttpCallBack httpCallBack) {
        String url = String.format(getTrainPlanHistoryActionUrl, UserInfoManager.getInstance().getClubId(), traineeId, planCourseId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    private String addCourseImgUrl = "/api/trainer/trainPlan/%d/%d/addCourseImg/%d";

    /**
     * 添加课程图片
     */
    public void addCourseImg(Activity activity, Long trainPlanId, Long trainCourseId, List<CourseImgAdd> courseImgAddList, HttpCallBack httpCallBack) {
        // The image list is PUT as a bare JSON array.
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(courseImgAddList));
        String url = String.format(addCourseImgUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, trainCourseId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.PUT, httpParams, false, httpCallBack);
    }


    private String importTrainPlanCourseFromTemplateUrl = "/api/trainer/trainPlan/%d/%d/trainPlan/%d/import/%d";

    /**
     * Imports a template course into a plan course with a body-less POST; the ids fill the path in
     * argument order.
     */
    public void importTrainPlanCourseFromTemplate(Activity activity, Long trainPlanId, Long trainPlanCourseId, Long trainProgrammeCourseId, HttpCallBack httpCallBack) {
        String url = String.format(importTrainPlanCourseFromTemplateUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, trainPlanCourseId, trainProgrammeCourseId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, null, false, httpCallBack);
    }

    /**
     * 导入选中模版课程
     */
    private String importTrainPlanCourseFromSelectedTemplateCourseUrl = "/api/trainer/trainPlan/%d/%d/trainPlan/%d/import/%d/templateCourses";

    /**
     * Same path pattern as the full import, plus a templateCourses suffix; only the ids in
     * planCourseIds are imported.
     */
    public void importTrainPlanCourseFromSelectedTemplateCourse(Activity activity, Long trainPlanId, Long trainPlanCourseId, Long trainProgrammeCourseId, List<Long> planCourseIds, HttpCallBack httpCallBack) {
        String url = String.format(importTrainPlanCourseFromSelectedTemplateCourseUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, trainPlanCourseId, trainProgrammeCourseId);
        Map<String, Object> params = new HashMap<>();
        params.put("planCourseIds", planCourseIds);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(params));
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, httpParams, false, httpCallBack);
    }

    /**
     * 体验课程模版导入（导入选中模板课程）
     */
    private String importTrialTrainPlanCourseFromSelectedTemplateCourseUrl = "/api/trainer/trainPlan/%d/%d/trainPlan/%d/importTrial/%d/templateCourses";

    /**
     * Trial version of the selected import. It also sends courseId in the body, which the
     * non-trial call does not.
     */
    public void importTrialTrainPlanCourseFromSelectedTemplateCourseUrl(Activity activity, Long trainPlanId, Long trainPlanCourseId, Long trainProgrammeCourseId, Long courseId, List<Long> planCourseIds, HttpCallBack httpCallBack) {
        String url = String.format(importTrialTrainPlanCourseFromSelectedTemplateCourseUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, trainPlanCourseId, trainProgrammeCourseId);
        Map<String, Object> params = new HashMap<>();
        params.put("planCourseIds", planCourseIds);
        params.put("courseId", courseId);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(params));
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, httpParams, false, httpCallBack);
    }

    /**
     * 获取允许设置体验的课程
     */
    private String getTrialCourseListUrl = "/api/trainer/trainPlan/%d/trialCourseList/%d";

    /**
     * GET listing courses that can be set as trial for the given plan.
     */
    public void getTrialCourseList(Activity activity, long planId, HttpCallBack httpCallBack) {
        String url = String.format(getTrialCourseListUrl, UserInfoManager.getInstance().getClubId(), planId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    private String deleteTrainingPhotosUrl = "/api/trainer/trainPlan/%d/trainPlanCourse/photos/update";

    /**
     * 删除训练照片
     */
    public void deleteTrainingPhotos(Activity activity, List<TrainPlanCoursePhotos> photosList, HttpCallBack httpCallBack) {
        // The photo list is PUT as a bare JSON array to an update endpoint, so the server gets the
        // photo state in full rather than a list of ids to remove.
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(photosList));
        String url = String.format(deleteTrainingPhotosUrl, UserInfoManager.getInstance().getClubId());
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.PUT, httpParams, false, httpCallBack);
    }

    private String getHistoryTrainingPhotosUrl = "/api/trainer/trainPlan/%d/trainPlanCourse/photo/list/%d/%d/20?onlyMine=";

    /**
     * 获取历史训练照片
     */
    public void getHistoryTrainingPhotos(Activity activity, long trainPlanId,int pageNo, boolean onlyMineTrainPhoto, HttpCallBack httpCallBack) {
        // Page size 20 is part of the template, and the only-mine flag is appended after
        // formatting, for example .../photo/list/3/1/20?onlyMine=true.
        String url = String.format(getHistoryTrainingPhotosUrl, UserInfoManager.getInstance().getClubId(), trainPlanId,pageNo);
        ServerApiManager.getInstance().sendRequest(activity, url+onlyMineTrainPhoto, KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    private String updateTrainPlanCourseActionOrderUrl = "/api/trainer/trainPlan/%d/planCourse/%d/%d/actionOrder";

    /**
     * 调整训练中动作顺序
     */
    public void updateTrainPlanCourseActionOrder(Activity activity, Long clubId, int planCourseId, List<Long> actionOrders,
                                                 HttpCallBack httpCallBack) {
        // The clubId parameter fills the second slot, after the club id from UserInfoManager; the
        // new order travels as a bare JSON array of ids.
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(actionOrders));
        String url = String.format(updateTrainPlanCourseActionOrderUrl, UserInfoManager.getInstance().getClubId(), clubId, planCourseId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.PUT, httpParams, false, httpCallBack);
    }


    private String replacePlanActionUrl = "/api/trainer/trainPlan/%d/%d/replacePlanAction/%d";

    public void replacePlanAction(Activity activity, Long trainPlanId, Long planActionId, int stage, ActionDetail actionDetail, int accountIndex, HttpCallBack httpCallBack) {
        // Replaces an action, with a body that changes shape depending on whether the new action
        // has a server id.
        String url = String.format(replacePlanActionUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, planActionId);
        Map<String, Object> params = new HashMap<>();
        params.put("number", accountIndex);
        params.put("stage", stage);
        params.put("actionId", actionDetail.getId());
        // Sub-actions are converted from the detail's sub-detail list in the form the server
        // expects.
        params.put("subActions", CompositedActionSubAction.fromActionSubDetails(actionDetail.getActionSubDetails()));
        // With no server id the action is custom, so its name, group count and either a count or a
        // time per group are sent too.
        if (actionDetail.getId() == null) {
            params.put("actionName", actionDetail.getName());
            params.put("groupCount", actionDetail.getGroups());
            // A per-group count takes priority and is sent with the fixed count unit; only without
            // it are the keep time and its unit sent.
            if (actionDetail.getNumberPerGroup() != null) {
                params.put("doCount", actionDetail.getNumberPerGroup());
                params.put("doCountUnit", "次");
            } else {
                params.put("doKeepTime", actionDetail.getTimePerGroup());
                params.put("doKeepTimeUnit", actionDetail.getTimeUnitPerGroup());
            }
        }
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(params));
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, httpParams, false, httpCallBack);

    }


    private String loopActionUrl = "/api/trainer/trainPlan/%d/planCourse/%d/loopAction";

    /**
     * 设置分组组合
     *
     * @param isAdd        是否增加
     */
    public void setLoopAction(Activity activity, Long planCourseId, List<LoopAction> loopActions, boolean isAdd, HttpCallBack httpCallBack) {
        // Posts the loop-action list with isAdd, which tells the server whether these loops are
        // being added.
        String url = String.format(loopActionUrl, UserInfoManager.getInstance().getClubId(), planCourseId);
        Map<String, Object> params = new HashMap<>();
        params.put("loopActions", loopActions);
        params.put("isAdd", isAdd);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(params));
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, httpParams, false, httpCallBack);

    }

    private String recommendActionsUrl = "/api/trainer/trainPlan/%d/%d/%d/%d/recommendActions";

    /**
     * muscleGroup fills the last numeric slot of the GET path.
     */
    public void recommendActions(Activity activity, Long trainPlanId, Long planCourseId, int muscleGroup, HttpCallBack httpCallBack) {
        String url = String.format(recommendActionsUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, planCourseId, muscleGroup);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }


    /**
     * 设置课程分享状态
     */
    private String updateTrainPlanShareStatusUrl = "/api/trainer/trainPlan/%d/trainPlan/%d/shareStatus/%d";

    /**
     * The new shared state goes in the path, so the PUT has no body.
     */
    public void updateTrainPlanShareStatus(Activity activity, Long trainPlanId, int sharedState, HttpCallBack httpCallBack) {
        String url = String.format(updateTrainPlanShareStatusUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, sharedState);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.PUT, null, false, httpCallBack);
    }

    /**
     * 设置分组完成
     */
    private String updatePlanGroupSituationUrl = "/api/trainer/trainPlan/%d/%d/updatePlanGroupSituation/%d/%d";

    /**
     * The count fills the last path slot; no body is sent.
     */
    public void updatePlanGroupSituation(Activity activity, long trainPlanId, long trainCourseId, int count, HttpCallBack httpCallBack) {
        String url = String.format(updatePlanGroupSituationUrl, UserInfoManager.getInstance().getClubId(), trainPlanId, trainCourseId, count);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.PUT, null, false, httpCallBack);
    }

    /**
     * 调整计划次数
     */
    private String adjustPlanCourseCountUrl = "/api/trainer/trainPlan/%d/trainPlan/%d/adjustCount";
    private String groupAdjustCountUrl = "/api/group/trainPlan/%d/adjustCount/%d";

    /**
     * Sends either a new valid time or a count change, never both. A non-empty adjustValidTime
     * wins, and then count and remarks are left out.
     */
    public void adjustPlanCourseCount(Activity activity, Long planId, String adjustValidTime, int count, String remarks, boolean isGroup, HttpCallBack httpCallBack) {
        String url;
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(adjustValidTime)) {
            params.put("adjustValidTime", adjustValidTime);
        } else {
            params.put("adjustCount", count);
            params.put("remarks", remarks);
        }
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(params));
        // isGroup picks between the group and personal endpoints; both take the club id and
        // planId.
        if (isGroup) {
            url = String.format(groupAdjustCountUrl, UserInfoManager.getInstance().getClubId(), planId);
        } else {
            url = String.format(adjustPlanCourseCountUrl, UserInfoManager.getInstance().getClubId(), planId);
        }
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, httpParams, false, httpCallBack);
    }

    /**
     * 获取调整记录
     */
    private String adjustPlanCourseCountLogsUrl = "/api/trainer/trainPlan/%d/trainPlan/%d/countAdjustLogs";
    private String groupAdjustPlanCourseCountLogsUrl = "/api/group/trainPlan/%d/adjustCountLogs/%d";

    /**
     * Chooses the group or personal log endpoint by isGroup; the group template has only the club
     * and plan slots.
     */
    public void adjustPlanCourseCountLogs(Activity activity, long planId, long clubTraineeId, boolean isGroup, HttpCallBack httpCallBack) {
        String url;
        if (isGroup) {
            url = String.format(groupAdjustPlanCourseCountLogsUrl, UserInfoManager.getInstance().getClubId(), planId);
        } else {
            url = String.format(adjustPlanCourseCountLogsUrl, UserInfoManager.getInstance().getClubId(), planId, clubTraineeId);
        }

        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }


    private String updateHeartAlgorithmUrl = "/api/trainer/trainPlan/%d/%d/planCourse/%d/heartRateCalculationType/%d";

    /**
     * 调整兴奋度计算方式
     */
    public void updateHeartAlgorithm(Activity activity, long trainCourseId, long planCourseId, int type, HttpCallBack httpCallBack) {
        // The algorithm type fills the last slot of the PUT path; no body is sent.
        String url = String.format(updateHeartAlgorithmUrl, UserInfoManager.getInstance().getClubId(), trainCourseId, planCourseId, type);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.PUT, null, false, httpCallBack);
    }


    private String lastMaxWeightCountAndPrUrl = "/api/trainer/trainPlan/%d/%d/action/lastMaxWeightCountAndPr";

    /**
     * 查询课程动作的PR信息
     */
    public void lastMaxWeightCountAndPr(Activity activity, List<Long> actionIds, Long clubTraineeId, HttpCallBack httpCallBack) {
        // The trainee id goes in the path and the action ids in the POST body.
        String url = String.format(lastMaxWeightCountAndPrUrl, UserInfoManager.getInstance().getClubId(), clubTraineeId);
        Map<String, Object> params = new HashMap<>();
        params.put("actionIds", actionIds);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(params));
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, httpParams, false, httpCallBack);
    }


    private String lastWeightInfoUrl = "/api/trainer/trainPlan/%d/%d/action/lastWeightInfo";

    /**
     * 获取上一次该会员训练动作中的重量信息
     */
    public void lastWeightInfo(Activity activity, List<Long> actionIds, Long clubTraineeId, HttpCallBack httpCallBack) {
        // Same request shape as lastMaxWeightCountAndPr, sent to a different endpoint.
        String url = String.format(lastWeightInfoUrl, UserInfoManager.getInstance().getClubId(), clubTraineeId);
        Map<String, Object> params = new HashMap<>();
        params.put("actionIds", actionIds);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(params));
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, httpParams, false, httpCallBack);
    }


    private String setActionRestTimeUrl = "/api/trainer/trainPlan/%d/%d";

    /**
     * 设置动作休息时间
     */
    public void setActionRestTime(Activity activity, Long trainPlanCourseId, int restValue, HttpCallBack httpCallBack) {
        // The path is just the club id and the course id; the rest value is the only body field.
        String url = String.format(setActionRestTimeUrl, UserInfoManager.getInstance().getClubId(), trainPlanCourseId);

        Map<String, Object> params = new HashMap<>();
        params.put("restValue", restValue);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(params));
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.PUT, httpParams, false, httpCallBack);
    }


    private String traineeActionHistoryUrl = "/api/trainer/trainPlan/%d/%d/traineeActionHistory";

    /**
     * 获取会员最新的训练动作
     */
    public void traineeActionHistory(Activity activity, Long clubTraineeId, HttpCallBack httpCallBack) {
        // A null trainee id becomes -1 so the path stays numeric.
        if (clubTraineeId == null) {
            clubTraineeId = -1L;
        }
        String url = String.format(traineeActionHistoryUrl, UserInfoManager.getInstance().getClubId(), clubTraineeId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    private String saveTrainPlanTrainersUrl = "/api/trainer/trainPlan/%d/trainPlan/%d/trainers";

    /**
     * POSTs the trainer id list for one plan to its trainers endpoint.
     */
    public void saveTrainPlanCourses(Activity activity, Long trainPlanId, List<Long> trainerIds, HttpCallBack httpCallBack) {
        String url = String.format(saveTrainPlanTrainersUrl, UserInfoManager.getInstance().getClubId(), trainPlanId);

        Map<String, Object> params = new HashMap<>();
        params.put("trainerIds", trainerIds);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(params));
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, httpParams, false, httpCallBack);
    }

    private String getTrainingPosterUrl = "/api/trainer/trainee/trainingPoster/%d";

    public void getTrainingPoster(Activity activity, long traineeId, HttpCallBack httpCallBack) {
        // Like getPoster, this path has no club id; only the trainee id is formatted in.
        String url = String.format(getTrainingPosterUrl, traineeId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }
}
