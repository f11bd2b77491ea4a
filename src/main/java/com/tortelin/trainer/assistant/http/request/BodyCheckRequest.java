/*
 * Builds requests for trainee body checks, device reports, device bindings, posters and the club's
 * fitness-tester config. Each method formats a template, mostly with the current club id from
 * UserInfoManager first, builds a JSON body for some calls, and passes everything to
 * ServerApiManager with the caller's callback. Report lookups put a report-number string in a %s
 * slot, while records use numeric ids in %d slots. The body-check list also appends a stored
 * onlyMine setting from PreferUtils.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.body.ClubFitnessTesterConfigRequest;
import com.tortelin.trainer.assistant.domain.body.TraineeBodyCheck;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.PreferUtils;

import java.util.HashMap;
import java.util.Map;

public class BodyCheckRequest {
	public static BodyCheckRequest request;

	public static BodyCheckRequest getInstance() {
		if (request == null) {
			request = new BodyCheckRequest();
		}
		return request;
	}

	private String addBodyCheckUrl = "/api/trainer/bodycheck/%d/%d/add";
	private String getBodyCheckUrl = "/api/trainer/bodycheck/%d/v2/%d";
	/**
	 * The template ends in onlyMine= so getBodyCheckList can append the stored preference; its
	 * four %d slots take the club, trainee, page and size.
	 */
	private String getBodyCheckListUrl = "/api/trainer/bodycheck/%d/%d/list/%d/%d?onlyMine=";
	/**
	 * This template is public, so other code can format it itself; it takes three numeric values.
	 */
	public String getSendReportUrl = "/api/trainer/trainee/%d/%d/bodyCheckRpt/%d";
	private String deleteBodyCheckUrl = "/api/trainer/bodycheck/%d/%d/delete";
	/**
	 * The only template here without the club id; its single slot takes the trainee id.
	 */
	private String inbodyRawDataUrl = "/api/inbody/%d/rawdata";
	private String getYouJiuReportUrl = "/api/edi/yjHealth/%d/report/%s";
	private String getLwReportUrl = "/api/edi/lwHealth/%d/report/%s";
	private String getVs3DReportUrl = "/api/edi/wsHealth/%d/report/%s";
	private String getWs2ReportUrl = "/api/edi/ws2Health/%d/report/%s";
	private String getHdReportUrl = "/api/edi/hdHealth/%d/report/%s";
	private String bindWs2HealthUrl = "/api/edi/ws2Health/%d/trainee/%d/bind";
	private String bindHdHealthUrl = "/api/edi/hdHealth/%d/trainee/%d/bind";
	/**
	 * This is the same path as the save template below; the GET and POST verbs decide between
	 * reading and writing the config.
	 */
	private String getFitnessTesterConfigUrl = "/api/edi/%d/config";
	private String saveFitnessTesterConfigUrl = "/api/edi/%d/config";
	private String getPosterUrl = "/api/trainer/bodycheck/%d/poster/%d/%d";
	/**
	 * Unlike the other report templates, this one takes a numeric report id (%d), and the path
	 * ends in pdf.
	 */
	private String getWsPdfUrl = "/api/edi/wsHealth/%d/report/%d/pdf";

	/**
	 * 获取Ws 身体检测报告PDF
	 * @param activity
	 * @param reportId 体态报告Id
	 * @param back
	 */
	public void getWsPdf(Activity activity,long reportId,HttpCallBack back){
		String wsPdf = String.format(getWsPdfUrl,UserInfoManager.getInstance().getClubId(),reportId);
		ServerApiManager.getInstance().sendRequest(activity,wsPdf,KJHttp.JSON,KJHttp.GET,null,false,back);
	}

	/**
	 * 获取体检海报
	 * @param activity
	 * @param traineeId
	 * @param bodyCheckId
	 * @param back
	 */
	public void getPoster(Activity activity,long traineeId,long bodyCheckId,HttpCallBack back){
		// The club, trainee and body-check ids fill the three slots in that order.
		String traineeBodyCheckList = String.format(getPosterUrl
			,UserInfoManager.getInstance().getClubId()
			,traineeId,bodyCheckId
		);
		ServerApiManager.getInstance().sendRequest(activity,traineeBodyCheckList,KJHttp.JSON, KJHttp.GET, null, false,back);
	}

	/**
	 * Reads a single check through the v2 path, which needs only the club id and the check id,
	 * with no trainee id.
	 */
	public void getBodyCheck(Activity activity,long bodyCheckId,HttpCallBack back){
		String bodyCheck = String.format(getBodyCheckUrl
				,UserInfoManager.getInstance().getClubId()
				,bodyCheckId
		);
		ServerApiManager.getInstance().sendRequest(activity,bodyCheck, KJHttp.JSON, KJHttp.GET, null, false, back);
	}


	public void getFitnessTesterConfig(Activity activity,HttpCallBack back){
		String configUrl = String.format(getFitnessTesterConfigUrl,UserInfoManager.getInstance().getClubId());
		ServerApiManager.getInstance().sendRequest(activity,configUrl, KJHttp.JSON, KJHttp.GET, null, false, back);
	}

	public void getWs2Report(Activity activity,String reportNo,HttpCallBack back){
		String reportUrl = String.format(getWs2ReportUrl,UserInfoManager.getInstance().getClubId(),reportNo);
		ServerApiManager.getInstance().sendRequest(activity,reportUrl, KJHttp.JSON, KJHttp.GET, null, false, back);
	}
	
	/**
	 * Returns nothing; it formats the Lw report path with the report number and sends a GET, like
	 * the other report methods.
	 */
	public void getLwReportUrl(Activity activity,String reportNo,HttpCallBack back){
		String reportUrl = String.format(getLwReportUrl,UserInfoManager.getInstance().getClubId(),reportNo);
		ServerApiManager.getInstance().sendRequest(activity,reportUrl, KJHttp.JSON, KJHttp.GET, null, false, back);
	}

	public void getHdReport(Activity activity,String reportNo,HttpCallBack back){
		String reportUrl = String.format(getHdReportUrl,UserInfoManager.getInstance().getClubId(),reportNo);
		ServerApiManager.getInstance().sendRequest(activity,reportUrl, KJHttp.JSON, KJHttp.GET, null, false, back);
	}

	/**
	 * 绑定Hd健康数据
	 * @param activity
	 * @param traineeId
	 * @param url
	 * @param birthday
	 * @param back
	 */
	public void bindHdHealth(Activity activity, long traineeId, String url, String birthday,double height, HttpCallBack back) {
		HttpParams httpParams = new HttpParams();
		// The body carries url, birthday and height as one JSON object. height is a primitive
		// double, so it is always present, while how a null url or birthday is written is left to
		// JsonUtils.gson.
		Map<String,Object> requestData = new HashMap<>();
		requestData.put("url",url);
		requestData.put("birthday",birthday);
		requestData.put("height",height);
		httpParams.putJsonParams(JsonUtils.gson.toJson(requestData));
		String bindUrl = String.format(bindHdHealthUrl,UserInfoManager.getInstance().getClubId(),traineeId);
		ServerApiManager.getInstance().sendRequest(activity,bindUrl, KJHttp.JSON, KJHttp.POST, httpParams, false, back);
	}
	
	/**
	 * Sends the same body with the same verb as bindHdHealth; only the ws2Health path differs.
	 */
	public void bindWs2Health(Activity activity, long traineeId, String url, String birthday,double height, HttpCallBack back) {
		HttpParams httpParams = new HttpParams();
		Map<String,Object> requestData = new HashMap<>();
		requestData.put("url",url);
		requestData.put("birthday",birthday);
		requestData.put("height",height);
		httpParams.putJsonParams(JsonUtils.gson.toJson(requestData));
		String bindUrl = String.format(bindWs2HealthUrl,UserInfoManager.getInstance().getClubId(),traineeId);
		ServerApiManager.getInstance().sendRequest(activity,bindUrl, KJHttp.JSON, KJHttp.POST, httpParams, false, back);
	}

	/**
	 * 获取游玖数据
	 * @param activity
	 * @param reportNo
	 * @param back
	 */
	public void getYouJiuReport(Activity activity,String reportNo,boolean isYouJiu,HttpCallBack back){
		// isYouJiu picks between two templates that have the same club and report-number slots, so
		// one format call serves both; false selects the wsHealth path.
		String reportUrl = isYouJiu ?
				getYouJiuReportUrl : getVs3DReportUrl;
		reportUrl = String.format(reportUrl,UserInfoManager.getInstance().getClubId(),reportNo);
		ServerApiManager.getInstance().sendRequest(activity,reportUrl, KJHttp.JSON, KJHttp.GET, null, false, back);
	}

	public void getInbodyRawData(Activity activity,long traineeId ,HttpCallBack back){
		String reportRawDataUrl = String.format(inbodyRawDataUrl,traineeId);
		ServerApiManager.getInstance().sendRequest(activity,reportRawDataUrl,KJHttp.JSON,KJHttp.GET,null,false,back);
	}

	public void getBodyCheckList(Activity activity, Long traineeId, HttpCallBack back) {
		// Asks for page 0 with size 1000 in a single request rather than paging through results.
		int page = 0;
		int size = 1000;
		// The preference's text is appended before formatting, so any % inside it would be read as
		// a format specifier. The rest of the template is filled as club, trainee, page, size.
		String traineeBodyCheckList = String.format(getBodyCheckListUrl + PreferUtils.getOnlyMineBodyCheck()
			,UserInfoManager.getInstance().getClubId()
			,traineeId,
			page,
			size
		);
		ServerApiManager.getInstance().sendRequest(activity,traineeBodyCheckList,KJHttp.JSON, KJHttp.GET, null, false,back);
	}

	public void saveFitnessTesterConfig(Activity activity, ClubFitnessTesterConfigRequest fitnessTesterConfig, HttpCallBack back) {
		HttpParams httpParams = new HttpParams();
		// The serialized config goes to the same path that getFitnessTesterConfig reads.
		httpParams.putJsonParams(JsonUtils.gson.toJson(fitnessTesterConfig));
		String saveUrl = String.format(saveFitnessTesterConfigUrl,UserInfoManager.getInstance().getClubId());
		ServerApiManager.getInstance().sendRequest(activity,saveUrl, KJHttp.JSON, KJHttp.POST, httpParams, false, back);
	}

	public void addBodyCheck(Activity activity, Long traineeId, TraineeBodyCheck request, HttpCallBack back) {
		HttpParams httpParams = new HttpParams();
		// The check is passed through TraineeBodyCheck.parse before serialization, so the body is
		// whatever parse returns, not the object passed in.
		httpParams.putJsonParams(JsonUtils.gson.toJson(TraineeBodyCheck.parse(request)));
		String addUrl = String.format(addBodyCheckUrl,UserInfoManager.getInstance().getClubId(),traineeId);
		ServerApiManager.getInstance().sendRequest(activity,addUrl, KJHttp.JSON, KJHttp.POST, httpParams, false, back);
	}

	public void deleteBodyCheck(Activity activity, long bodyCheckId, HttpCallBack back) {
		// Deletion needs only the club id and the check id; it uses the DELETE verb and sends no
		// body.
		String url = String.format(deleteBodyCheckUrl,UserInfoManager.getInstance().getClubId(),bodyCheckId);
		ServerApiManager.getInstance().sendRequest(activity,url,KJHttp.JSON, KJHttp.DELETE, null, false, back);
	}

}
