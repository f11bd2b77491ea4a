/*
 * Requests the monitoring settings and the job, trainer and trainee statistics through
 * ServerApiManager. Each URL takes the club id from UserInfoManager as its first value. The
 * statistics paths also take a start and an end date, with dots and dashes stripped out, so
 * yyyy.MM.dd and yyyy-MM-dd both become yyyyMMdd.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.unusual.BizMonitorConfig;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

/**
 * 教练/学员/任务
 *
 */
public class BizMonitorRequest {

	public static BizMonitorRequest request;

	public static BizMonitorRequest getInstance() {
		if (request == null) {
			request = new BizMonitorRequest();
		}
		return request;
	}

	private String getMonitorSettingUrl = "/api/monitor/setting/%d/detail";
	private String updateMonitorSettingUrl = "/api/monitor/setting/%d/update";
	/**
	 * The template ends in bizType= so jobStatistics can append the type after formatting.
	 */
	private String jobStatisticsUrl = "/api/monitor/job/statistics/%d/%s/%s?bizType=";
	private String trainerStatisticsUrl = "/api/monitor/trainer/statistics/%d/%s/%s";
	private String traineeStatisticsUrl = "/api/monitor/trainee/statistics/%d/%s/%s";

	public void getMonitorSetting(Activity activity, HttpCallBack back) {
		String getMonitorSetting = String .format(getMonitorSettingUrl, UserInfoManager.getInstance().getClubId());
		ServerApiManager.getInstance().sendRequest(activity, getMonitorSetting, KJHttp.JSON, KJHttp.GET, null, false, back);
	}

	public void jobStatistics(Activity activity, String startDate, String endDate, Integer bizType, HttpCallBack back) {
		// bizTypeStr stays empty when bizType is null, so the URL ends in a bare bizType=; a type
		// of 2 gives bizType=2.
		String bizTypeStr = "";
		if (bizType != null) {
			bizTypeStr = bizTypeStr + bizType;
		}
		// Stripping dots and dashes fills the two %s slots. A null startDate or endDate throws
		// NullPointerException here, before any request is sent.
		String jobStatistics = String.format(jobStatisticsUrl, UserInfoManager.getInstance().getClubId(), startDate.replace(".", "").replace("-", ""), endDate.replace(".", "").replace("-", ""));
		jobStatistics += bizTypeStr;
		ServerApiManager.getInstance().sendRequest(activity, jobStatistics, KJHttp.JSON, KJHttp.GET, null, false, back);
	}

	public void traineeStatistics(Activity activity, String startDate, String endDate, Long trainerId, HttpCallBack back) {
		String traineeStatistics = String.format(traineeStatisticsUrl, UserInfoManager.getInstance().getClubId(), startDate.replace(".", "").replace("-", ""), endDate.replace(".", "").replace("-", ""));
		// trainerId is concatenated as is, so a null Long sends trainerId=null in the query.
		traineeStatistics += ("?trainerId=" + trainerId);
		ServerApiManager.getInstance().sendRequest(activity, traineeStatistics, KJHttp.JSON, KJHttp.GET, null, false, back);
	}

	public void trainerStatistics(Activity activity, String startDate, String endDate, HttpCallBack back) {
		String trainerStatistics = String.format(trainerStatisticsUrl, UserInfoManager.getInstance().getClubId(), startDate.replace(".", "").replace("-", ""), endDate.replace(".", "").replace("-", ""));
		ServerApiManager.getInstance().sendRequest(activity, trainerStatistics, KJHttp.JSON, KJHttp.GET, null, false, back);
	}

	/**
	 * Inside this method the parameter named request hides the static field of the same name. The
	 * config object is serialized whole as the POST body.
	 */
	public void updateMonitorSetting(Activity activity, BizMonitorConfig request, HttpCallBack back) {
		HttpParams httpParams = new HttpParams();
		httpParams.putJsonParams(JsonUtils.toJson(request));
		String updateMonitorSetting = String.format(updateMonitorSettingUrl, UserInfoManager.getInstance().getClubId());
		ServerApiManager.getInstance().sendRequest(activity, updateMonitorSetting, KJHttp.JSON, KJHttp.POST, httpParams, false, back);
	}

}
