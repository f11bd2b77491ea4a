/*
 * Builds request paths for a club's trainee samples and hands each one to
 * ServerApiManager.sendRequest, which receives the path, JSON format, HTTP method, optional body,
 * a false flag and the caller's callback. Every path is basePath plus a short template whose first
 * placeholder is the current club id from UserInfoManager, followed by sample, trainee or type ids
 * from the caller. Several templates share the same shape, so some reads and deletes reach the
 * same path and differ only in HTTP method. Callers reach the methods through the shared instance
 * from getInstance, which is created on first use.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.traineeCase.TraineeComparePosterSample;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TraineeCaseRequest {
    public TraineeCaseRequest() {
    }

    /**
     * Shared instance; getInstance creates it on first use and returns it from then on.
     */
    public static TraineeCaseRequest request;
    /**
     * Prefixed to every template in this class; the templates themselves start at the club
     * segment.
     */
    private String basePath = "/api/trainer/trainee/sample";
    //1 得到列表的url
    private String getTrainerSampleListUrl = "/%d/list/%d/%d";
    //2 移除正面转身临床对比样本
    private String removeReportDiffSampleUrl = "/%d/%d";
    //3 将客户临床对比样本设置为转身、正面
    private String reportDiffSampleUrl = "/%d/%d/%d";
    //4 保存临床对比海报
    private String saveComparePosterSampleUrl = "/%d/comparePoster";
    //5 得到对比的海报
    private String getComparePosterSampleUrl = "/%d/%d";
    //6 设置主图
    private String setMainPictureUrl = "/%d/setMainPicture/%d";

    /**
     * The first call creates the instance; later calls return the same object.
     */
    public static TraineeCaseRequest getInstance() {
        if (request == null) {
            request = new TraineeCaseRequest();
        }
        return request;
    }

    /**
     * 5 删除海报
     *
     * @param activity
     * @param sampleId
     * @param httpCallBack
     */
    public void deletePosterSample(Activity activity, long sampleId, HttpCallBack httpCallBack) {
        // Uses the same template as getComparePosterSample, sending DELETE instead of GET; for
        // club 3 and sample 42 the path is /api/trainer/trainee/sample/3/42.
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(getComparePosterSampleUrl, UserInfoManager.getInstance().getClubId(),sampleId), KJHttp.JSON, KJHttp.DELETE, null, false, httpCallBack);
    }

    /**
     * 5 得到对比的海报
     *
     * @param activity
     * @param sampleId
     * @param httpCallBack
     */
    public void getComparePosterSample(Activity activity, long sampleId, HttpCallBack httpCallBack) {
        // GET with no body; the path is built from the club id and the sample id only.
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(getComparePosterSampleUrl, UserInfoManager.getInstance().getClubId(),sampleId), KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    /**
     * 3 得到已经设置的正面或转身的临床对比影像
     *
     * @param activity
     * @param sampleId
     * @param httpCallBack
     */

    public void getReportDiffSample(Activity activity, long sampleId, HttpCallBack httpCallBack) {
        // Uses the two-segment remove template with GET, so for club 3 and sample 42 it produces
        // /api/trainer/trainee/sample/3/42, the same string as the poster calls above.
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(removeReportDiffSampleUrl, UserInfoManager.getInstance().getClubId(),sampleId), KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    /**
     * 1 得到样本列表
     *
     * @param activity
     * @param sampleType
     * @param httpCallBack
     */
    public void getTrainerSampleList(Activity activity, int sampleType, HttpCallBack httpCallBack) {
        // sampleType fills the first number after list and the third segment is always 10000; for
        // club 3 and type 1 the path is /api/trainer/trainee/sample/3/list/1/10000.
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(getTrainerSampleListUrl, UserInfoManager.getInstance().getClubId(),sampleType, 10000), KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    /**
     * 2 移除临床对比影像
     *
     * @param activity
     * @param sampleId
     * @param httpCallBack
     */
    public void removeReportDiffSample(Activity activity, long sampleId, HttpCallBack httpCallBack) {
        // DELETE on the same path that getReportDiffSample(activity, sampleId, callback) reads
        // with GET.
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(removeReportDiffSampleUrl, UserInfoManager.getInstance().getClubId(),sampleId), KJHttp.JSON, KJHttp.DELETE, null, false, httpCallBack);
    }

    /**
     * 4 保存临床对比海报
     *
     * @param activity
     * @param sample
     * @param httpCallBack
     */
    public void saveComparePosterSample(Activity activity, TraineeComparePosterSample sample, HttpCallBack httpCallBack) {
        // The whole sample object is serialized to JSON as the POST body, and only the club id
        // goes into the path.
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(sample));
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(saveComparePosterSampleUrl, UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.POST, httpParams, false, httpCallBack);
    }


    /**
     * 3 临床对比影像
     *
     * @param activity
     * @param tagList
     * @param traineeId
     * @param sampleId
     * @param httpCallBack
     */
    public void saveReportDiffSample(Activity activity, List<String> tagList, long traineeId, long sampleId, int sharedState, HttpCallBack httpCallBack) {
        // The body carries exactly two keys, tags and sharedState, serialized with the shared Gson
        // instance.
        Map<String, Object> map = new HashMap<>();
        map.put("tags", tagList);
        map.put("sharedState", sharedState);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.gson.toJson(map));
        // The path has three segments: club, trainee and sample. For club 3, trainee 15 and sample
        // 42 it is /api/trainer/trainee/sample/3/15/42.
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(reportDiffSampleUrl, UserInfoManager.getInstance().getClubId(),traineeId,sampleId), KJHttp.JSON, KJHttp.POST, httpParams, false, httpCallBack);
    }

    /**
     * 5 设置主图
     *
     * @param activity
     * @param matchType
     * @param picture
     * @param httpCallBack
     */
    public void setMainPicture(Activity activity, long matchType, String picture, HttpCallBack httpCallBack) {
        // The body holds only the picture string, and matchType becomes the segment after
        // setMainPicture, for example /3/setMainPicture/2.
        Map<String, Object> map = new HashMap<>();
        map.put("picture", picture);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.gson.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(setMainPictureUrl, UserInfoManager.getInstance().getClubId(),matchType), KJHttp.JSON, KJHttp.POST, httpParams, false, httpCallBack);
    }

    //3 得到临床对比样本

    public void getReportDiffSample(Activity activity, long traineeId, long sampleId, HttpCallBack httpCallBack) {
        // Overload that adds traineeId and reads with GET from the three-segment path that
        // saveReportDiffSample posts to.
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(reportDiffSampleUrl,UserInfoManager.getInstance().getClubId(), traineeId, sampleId), KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }
}
