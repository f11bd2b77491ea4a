/*
 * Builds the REST paths for a trainee's static posture evaluations, dynamic evaluations, FMS
 * screenings and static-evaluation comparison reports, and for the club's customized evaluation
 * template, then passes each path to ServerApiManager.sendRequest. Each method fills the first
 * placeholder of its template with the current club id, read from UserInfoManager at call time.
 * The add, save and edit calls serialize a domain object to JSON with JsonUtils and send it as the
 * body; reads and deletes pass null params. No method writes a field, so the calls can run in any
 * order through the shared instance from getInstance.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.posture.DynamicEvaluate;
import com.tortelin.trainer.assistant.domain.posture.StaticEvaluate;
import com.tortelin.trainer.assistant.domain.posture.StaticEvaluateDiffRequest;
import com.tortelin.trainer.assistant.domain.posture.custom.CustomizeEvaluate;
import com.tortelin.trainer.assistant.domain.posture.fms.FmsEvaluate;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.PreferUtils;

public class PostureRequest {

	/*-------------------static evaluate ----------------------------*/
	private String addStaticEvaluateUrl = "/api/trainer/postureevaluate/%d/static/%d";
	/**
	 * Same text as addStaticEvaluateUrl. addStaticEvaluate fills the second slot with a trainee id
	 * and POSTs, while getStaticEvaluate fills it with an evaluation id and GETs, so only the HTTP
	 * method tells the two apart.
	 */
	private String getStaticEvaluateUrl = "/api/trainer/postureevaluate/%d/static/%d";
	/**
	 * The template ends with an empty onlyMine query value. The list method appends the stored
	 * preference before formatting, and the last two path slots always receive 0 and 1000.
	 */
	private String getStaticEvaluateListUrl = "/api/trainer/postureevaluate/%d/%d/static/%d/%d?onlyMine=";
	/**
	 * Public, unlike the add, get and list templates above; deleteStaticEvaluate fills it with the
	 * club id and the evaluation id and sends DELETE with no body.
	 */
	public String deleteStaticEvaluateUrl = "/api/trainer/postureevaluate/%d/static/delete/%d";
	/*---------------------------------------------------------------*/
	
	/*-------------------dynamic evaluate ----------------------------*/
	private String addDynamicEvaluateUrl = "/api/trainer/postureevaluate/%d/dynamic/%d";
	/**
	 * Identical to addDynamicEvaluateUrl: POST with a trainee id creates a record, and GET with a
	 * dynamic evaluation id reads one.
	 */
	private String getDynamicEvaluateUrl = "/api/trainer/postureevaluate/%d/dynamic/%d";
	private String getDynamicEvaluateListUrl = "/api/trainer/postureevaluate/%d/%d/dynamic/%d/%d?onlyMine=";
	public String deleteDynamicEvaluateUrl = "/api/trainer/postureevaluate/%d/dynamic/delete/%d";
	/*---------------------------------------------------------------*/
	

	/*-------------------Fms evaluate ----------------------------*/
	private String getFmsEvaluateListUrl = "/api/trainer/postureevaluate/%d/%d/fms/%d/%d?onlyMine=";
	/**
	 * Shared by addFmsEvaluate (POST, trainee id in the second slot) and getFmsEvaluate (GET, FMS
	 * evaluation id in the second slot).
	 */
	private String addOrGetFmsEvaluateUrl = "/api/trainer/postureevaluate/%d/fms/%d";
	public String notifyFmsUrl = "/api/trainer/trainee/%d/%d/fmsRpt/%d";
	public String deleteFmsUrl = "/api/trainer/postureevaluate/%d/fms/delete/%d";
	/*---------------------------------------------------------------*/


	/*-------------------Static Evaluation Diff----------------------------*/
	private String getStaticEvaluateWithPhotoListUrl = "/api/trainer/postureevaluate/%d/%d/static/withPhoto/v2?onlyMine=";
	private String saveStaticEvaluateDiffRptUrl = "/api/trainer/postureevaluate/%d/static/diff/%d";
	private String getStaticEvaluateDiffListUrl = "/api/trainer/postureevaluate/%d/static/diff/%d/list/%d/%d";
	private String getStaticEvaluateDiffQrUrl = "/api/trainer/postureevaluate/%d/static/diff/%d/qr";
	/**
	 * Same text as saveStaticEvaluateDiffRptUrl: the save call POSTs with a trainee id in the
	 * second slot, and the delete call sends DELETE with a comparison report id there.
	 */
	private String deleteStaticEvaluationDiffRptUrl = "/api/trainer/postureevaluate/%d/static/diff/%d";


	/**
	 * Public templates. Each of the three notify templates above this block's last line takes
	 * three numeric arguments, while notifyCustomTestEvaluateUrl takes two.
	 */
	public String notifyStaticEvaluateUrl = "/api/trainer/trainee/%d/%d/staticEvaluateDiff/%d";
	public String notifyStaticEvaluateUrl2 = "/api/trainer/trainee/%d/%d/staticEvaluate/%d";
	public String notifyDynamicEvaluateUrl = "/api/trainer/trainee/%d/%d/dynamicEvaluate/%d";
	public String notifyCustomTestEvaluateUrl = "/api/trainer/trainee/%d/traineeTestRpt/%d";
	/*---------------------------------------------------------------*/
	
	/*---------------------customize evaluate-------------------------*/
	public String editCustomizeEvaluateUrl = "/api/trainer/club/%d/customize/evaluate";
	/*---------------------------------------------------------------*/
	
	public static PostureRequest request;
	
	/**
	 * Creates the shared instance on the first call and returns that same object on later calls;
	 * instances hold only path templates.
	 */
	public static PostureRequest getInstance() {
		if (request == null) {
			request = new PostureRequest();				
		}
		return request;
	}
	
	/**
	 * 添加运动筛查记录
	 * @param activity
	 * @param traineeId
	 * @param dynamicEvaluate
	 * @param callBack
	 */
	public void addDynamicEvaluate(Activity activity, Long traineeId, DynamicEvaluate dynamicEvaluate, HttpCallBack callBack) {
		HttpParams params = new HttpParams();
		// JsonUtils turns the whole DynamicEvaluate into the request body, and nothing goes into
		// the query string.
		params.putJsonParams(JsonUtils.toJson(dynamicEvaluate));
		// With club 5 and trainee 42 this yields /api/trainer/postureevaluate/5/dynamic/42.
		// getDynamicEvaluate builds the same path for evaluation id 42 but sends it as GET.
		String url = String.format(addDynamicEvaluateUrl, 
				UserInfoManager.getInstance().getClubId(), traineeId);
		ServerApiManager.getInstance().sendRequest(activity, url, 
				KJHttp.JSON, KJHttp.POST, params, false, callBack);
	}
	

	/**
	 * 添加体态评估记录
	 * @param activity
	 * @param traineeId
	 * @param staticEvaluate
	 * @param callBack
	 */
	public void addStaticEvaluate(Activity activity, Long traineeId, StaticEvaluate staticEvaluate, HttpCallBack callBack) {
		HttpParams params = new HttpParams();
		params.putJsonParams(JsonUtils.toJson(staticEvaluate));
		// Mirrors addDynamicEvaluate; only the template's static segment differs, so club 5 and
		// trainee 42 give /api/trainer/postureevaluate/5/static/42.
		String url = String.format(addStaticEvaluateUrl, 
				UserInfoManager.getInstance().getClubId(), traineeId);
		ServerApiManager.getInstance().sendRequest(activity, url, 
				KJHttp.JSON, KJHttp.POST, params, false, callBack);
	}
	
	
	/**
	 * 添加FMS筛查记录
	 * @param activity
	 * @param traineeId
	 * @param fmsEvaluate
	 * @param callBack
	 */
	public void addFmsEvaluate(Activity activity, long traineeId, FmsEvaluate fmsEvaluate, HttpCallBack callBack) {
		HttpParams params = new HttpParams();
		params.putJsonParams(JsonUtils.toJson(fmsEvaluate));
		// Uses the shared add-or-get template, so the POST target for trainee 42 is the same path
		// as the GET target for FMS evaluation 42.
		String url = String.format(addOrGetFmsEvaluateUrl, 
				UserInfoManager.getInstance().getClubId(), traineeId);
		ServerApiManager.getInstance().sendRequest(activity, url, 
				KJHttp.JSON, KJHttp.POST, params, false, callBack);
	}

	
	/**
	 * 删除体态评估记录
	 * @param activity
	 * @param staticEvaluateId
	 * @param callBack
	 */
	public void deleteStaticEvaluate(Activity activity, long staticEvaluateId, HttpCallBack callBack) {
		String url = String.format(deleteStaticEvaluateUrl, UserInfoManager.getInstance().getClubId(), staticEvaluateId);
		ServerApiManager.getInstance().sendRequest(activity, 
				url, KJHttp.JSON, KJHttp.DELETE, null, false, callBack);
	}

	
	/**
	 * 删除运动筛查记录
	 * @param activity
	 * @param dynamicEvaluateId
	 * @param callBack
	 */
	public void deleteDynamicEvaluate(Activity activity, long dynamicEvaluateId, HttpCallBack callBack) {
		String url = String.format(deleteDynamicEvaluateUrl, UserInfoManager.getInstance().getClubId(), dynamicEvaluateId);
		ServerApiManager.getInstance().sendRequest(activity,
			url, KJHttp.JSON, KJHttp.DELETE, null, false, callBack);
	}
	
	
	/**
	 * 删除筛查记录
	 * @param activity
	 * @param fmsEvaluateId
	 * @param callBack
	 */
	public void deleteFms(Activity activity, Long fmsEvaluateId, HttpCallBack callBack) {
		// fmsEvaluateId is a boxed Long here, while the other delete methods take a primitive
		// long; %d formats it directly.
		String url = String.format(deleteFmsUrl, UserInfoManager.getInstance().getClubId(), fmsEvaluateId);
		ServerApiManager.getInstance().sendRequest(activity,
			url, KJHttp.JSON, KJHttp.DELETE, null, false, callBack);
	}
	
	
	/**
	 * 获取体态评估列表
	 * @param activity
	 * @param traineeId
	 * @param callBack
	 */
	public void getStaticEvaluateList(Activity activity, long traineeId, HttpCallBack callBack) {
		// The preference is concatenated onto the template before formatting. With club 5, trainee
		// 42 and a stored value of true, the result is
		// /api/trainer/postureevaluate/5/42/static/0/1000?onlyMine=true.
		String url = String.format(getStaticEvaluateListUrl + PreferUtils.getOnlyMineStaticEvaluate(), 
				UserInfoManager.getInstance().getClubId(), traineeId, 0, 1000);
		ServerApiManager.getInstance().sendRequest(activity,
				url, KJHttp.JSON, KJHttp.GET, null, false, callBack);
	}
	
	
	/**
	 * 获取运动筛查信息列表
	 * @param activity
	 * @param traineeId
	 * @param callBack
	 */
	public void getDynamicEvaluateList(Activity activity, long traineeId, HttpCallBack callBack) {
		String url = String.format(getDynamicEvaluateListUrl + PreferUtils.getOnlyMineDynamicEvaluate(), 
				UserInfoManager.getInstance().getClubId(), traineeId, 0, 1000);
		ServerApiManager.getInstance().sendRequest(activity,
				url, KJHttp.JSON, KJHttp.GET, null, false, callBack);
	}
	
	
	/**
	 * 获取FMS筛查信息列表
	 * @param activity
	 * @param traineeId
	 * @param callBack
	 */
	public void getFmsEvaluateList(Activity activity, long traineeId, HttpCallBack callBack) {
		String url = String.format(getFmsEvaluateListUrl + PreferUtils.getOnlyMineFmsEvaluate(), 
			UserInfoManager.getInstance().getClubId(), traineeId, 0, 1000);
		ServerApiManager.getInstance().sendRequest(activity, url, 
				KJHttp.JSON, KJHttp.GET, null, false, callBack);
	}
	
	
	/**
	 * 获取体态评估详情
	 * @param activity
	 * @param staticEvaluateId
	 * @param callBack
	 */
	public void getStaticEvaluate(Activity activity, long staticEvaluateId, HttpCallBack callBack) {
		// The path matches the add template, but the id here is the evaluation's own id, not the
		// trainee's.
		String url = String.format(getStaticEvaluateUrl, 
				UserInfoManager.getInstance().getClubId(), staticEvaluateId);
		ServerApiManager.getInstance().sendRequest(activity,
				url, KJHttp.JSON, KJHttp.GET, null, false, callBack);
	}
	
	
	/**
	 * 获取运动筛查详情
	 * @param activity
	 * @param dynamicEvaluateId
	 * @param callBack
	 */
	public void getDynamicEvaluate(Activity activity, long dynamicEvaluateId, HttpCallBack callBack) {
		String url = String.format(getDynamicEvaluateUrl, 
				UserInfoManager.getInstance().getClubId(), dynamicEvaluateId);
		ServerApiManager.getInstance().sendRequest(activity,
				url, KJHttp.JSON, KJHttp.GET, null, false, callBack);
	}
	
	
	/**
	 * 获取FMS筛查详情
	 * @param activity
	 * @param FmsEvaluateId
	 * @param callBack
	 */
	public void getFmsEvaluate(Activity activity, long FmsEvaluateId, HttpCallBack callBack) {
		// Formats the add-or-get template with the FMS evaluation id; the GET verb is what
		// separates this from addFmsEvaluate.
		String url = String.format(addOrGetFmsEvaluateUrl, 
						UserInfoManager.getInstance().getClubId(), FmsEvaluateId);
		ServerApiManager.getInstance().sendRequest(activity,
				url, KJHttp.JSON, KJHttp.GET, null, false, callBack);
	}

	
	/*-------------------------------For Static Evaluation Diff-----------------------------------------*/
	/**
	 * 获取带图片的所有体态评估记录列表
	 * @param activity
	 * @param traineeId
	 * @param callBack
	 */
	public void getStaticEvaluateWithPhotoList(Activity activity, long traineeId, HttpCallBack callBack) {
		// The with-photo template has only two placeholders. Club 5 and trainee 42 give
		// /api/trainer/postureevaluate/5/42/static/withPhoto/v2?onlyMine= followed by the
		// preference, and String.format ignores the extra 0 and 1000 arguments.
		String url = String.format(getStaticEvaluateWithPhotoListUrl + PreferUtils.getOnlyMineStaticEvaluate(), 
				UserInfoManager.getInstance().getClubId(), traineeId, 0, 1000);
		ServerApiManager.getInstance().sendRequest(activity,
				url, KJHttp.JSON, KJHttp.GET, null, false, callBack);
	}
	
	
	/**
	 * 保存（体态评估）对比报告
	 * @param activity
	 * @param traineeId
	 * @param staticEvaluateDiffRequest
	 * @param callBack
	 */
	public void saveStaticEvaluateDiffRpt(Activity activity, long traineeId,
			StaticEvaluateDiffRequest staticEvaluateDiffRequest, HttpCallBack callBack) {
		HttpParams params = new HttpParams();
		// The comparison request object is serialized whole as the JSON body.
		params.putJsonParams(JsonUtils.toJson(staticEvaluateDiffRequest));
		String url = String.format(saveStaticEvaluateDiffRptUrl, 
				UserInfoManager.getInstance().getClubId(), traineeId);
		ServerApiManager.getInstance().sendRequest(activity, url, 
				KJHttp.JSON, KJHttp.POST, params, false, callBack);
	}
	
	
	/**
	 * 获取（体态评估）对比报告
	 * @param activity
	 * @param traineeId
	 * @param callBack
	 */
	public void getStaticEvaluateDiffList(Activity activity, long traineeId, HttpCallBack callBack) {
		// Unlike the other list calls, no onlyMine preference is appended, so the URL ends at the
		// last path slot, for example /api/trainer/postureevaluate/5/static/diff/42/list/0/1000.
		String url = String.format(getStaticEvaluateDiffListUrl,
				UserInfoManager.getInstance().getClubId(), traineeId, 0, 1000);
		ServerApiManager.getInstance().sendRequest(activity, url, 
				KJHttp.JSON, KJHttp.GET, null, false, callBack);
	}
	
	
	/**
	 * 根据对比报告关联ID，获取对比报告二维码
	 * @param activity
	 * @param staticEvaluateDiffId
	 * @param callBack
	 */
	public void getStaticEvaluateDiffQr(Activity activity, long staticEvaluateDiffId, HttpCallBack callBack) {
		// Looks up the QR data by comparison report id with a GET and no body.
		String url = String.format(getStaticEvaluateDiffQrUrl, UserInfoManager.getInstance().getClubId(), staticEvaluateDiffId);
		ServerApiManager.getInstance().sendRequest(activity,
				url, KJHttp.JSON, KJHttp.GET, null, false, callBack);
	}
	
	/**
	 * 删除（体态评估）对比报告
	 * @param activity
	 * @param diffId
	 * @param callBack
	 */
	public void deleteStaticEvaluationDiffRpt(Activity activity, long diffId, HttpCallBack callBack) {
		// Shares its template with saveStaticEvaluateDiffRpt, so only the DELETE verb and a diff
		// id in place of the trainee id select removal.
		String url = String.format(deleteStaticEvaluationDiffRptUrl,UserInfoManager.getInstance().getClubId(), diffId);
		ServerApiManager.getInstance().sendRequest(activity,
				url, KJHttp.JSON, KJHttp.DELETE, null, false, callBack);
	}

	
	/**
	 * 编辑自定义功能测试模板
	 * @param activity
	 * @param customizeEvaluate
	 * @param callBack
	 */
	public void editCustomizeEvaluate(Activity activity, CustomizeEvaluate customizeEvaluate, HttpCallBack callBack) {
		HttpParams params = new HttpParams();
		params.putJsonParams(JsonUtils.toJson(customizeEvaluate));
		// Only the club id fills this template, so the path carries no trainee or template id; the
		// CustomizeEvaluate is sent as the JSON body.
		String url = String.format(editCustomizeEvaluateUrl, UserInfoManager.getInstance().getClubId());
		ServerApiManager.getInstance().sendRequest(activity, url, 
				KJHttp.JSON, KJHttp.POST, params, false, callBack);
	}
	
	
	/**
	 * 获取自定义功能测试模板
	 * @param activity
	 * @param callBack
	 */
	public void getCustomizeEvaluate(Activity activity, HttpCallBack callBack) {
		// Same path as editCustomizeEvaluate, read with GET and no body.
		String url = String.format(editCustomizeEvaluateUrl, UserInfoManager.getInstance().getClubId());
		ServerApiManager.getInstance().sendRequest(activity,
				url, KJHttp.JSON, KJHttp.GET, null, false, callBack);
	}

	
}
