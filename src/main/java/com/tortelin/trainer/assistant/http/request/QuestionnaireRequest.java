/*
 * Builds club questionnaire paths and sends them through ServerApiManager. The calls list and read
 * a trainee's submitted questionnaires, fetch the club's question sets, call the share endpoint,
 * and submit or edit answers. Each path starts from the club id held by UserInfoManager.
 * submitQuestionnaire and getQuestionsUrl2 choose their endpoint from the input: an existing
 * submission id switches to the edit path, and a question-set id of -1 falls back to the older
 * club-wide getQuestions call.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.questionnaire.SubmitQuestionnaire;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.PreferUtils;

public class QuestionnaireRequest {

	/*---------------------questionnaire-------------------------*/
	private String getQuestionsUrl = "/api/trainer/club/questionnaire/%d/questions";
	/**
	 * Takes the club id and the trainee id; submitQuestionnaire uses it only while the submission
	 * has no id.
	 */
	private String submitQuestionnaireUrl = "/api/trainer/club/questionnaire/%d/%d/add";
	private String getQuestionnaireListUrl = "/api/trainer/club/questionnaire/%d/%d/list/%d/%d?onlyMine=";
	private String getQuestionnaireDetailUrl = "/api/trainer/club/questionnaire/%d/%d";
	/**
	 * Has three slots: the club id, a middle value that deleteQuestionnaire always fills with -1,
	 * and the questionnaire id.
	 */
	private String deleteQuestionnaireUrl = "/api/trainer/club/questionnaire/%d/%d/remove/%d";
	
	/*---------------------custom questionnaire-------------------------*/
	private String getClubQuestionsHomeUrl = "/api/trainer/club/questionnaire/base/%d/list";
	/**
	 * Reads one question set by id, with oldVersion=true fixed in the query.
	 */
	private String getQuestionsUrl2 = "/api/trainer/club/questionnaire/base/%d/%d?oldVersion=true";
	private String getEditQuestionsUrl = "/api/trainer/club/questionnaire/base/%d/%d/v2";
	/**
	 * The trainee id is not a placeholder; shareQuestions appends it after formatting so it can
	 * put -1 in place of a missing trainee.
	 */
	private String shareQuestionsUrl = "/api/trainer/club/questionnaire/%d/share/%d?traineeId=";
	/**
	 * Takes the club id, the trainee id and then the existing submission id; submitQuestionnaire
	 * uses it for edits instead of submitQuestionnaireUrl.
	 */
	private String saveEditQuestionsUrl = "/api/trainer/club/questionnaire/%d/%d/edit/%d";
	/*---------------------------------------------------------------*/
	
	public static QuestionnaireRequest request;
	
	/**
	 * Lazily creates one shared instance and returns that same object on every later call.
	 */
	public static QuestionnaireRequest getInstance() {
		if (request == null) {
			request = new QuestionnaireRequest();				
		}
		return request;
	}
	
	
	/**
	 * 删除问卷
	 * @param activity
	 * @param id
	 * @param callBack
	 */
	public void deleteQuestionnaire(Activity activity, Long id, HttpCallBack callBack){
		// Formats the club id, -1 and the questionnaire id; club 5 and id 9 give
		// /api/trainer/club/questionnaire/5/-1/remove/9.
		String url = String.format(deleteQuestionnaireUrl,
						UserInfoManager.getInstance().getClubId(), -1L, id);
		ServerApiManager.getInstance().sendRequest(activity, 
				url, KJHttp.JSON, KJHttp.DELETE, null, false, callBack);
	}


	/**
	 * 获取俱乐部问卷主页（包含俱乐部自建与教练自建问卷列表）
	 * @param activity
	 * @param callBack
	 */
	public void getClubQuestionsHome(Activity activity, HttpCallBack callBack) {
		String url = String.format(getClubQuestionsHomeUrl, UserInfoManager.getInstance().getClubId());
		ServerApiManager.getInstance().sendRequest(activity,
				url, KJHttp.JSON, KJHttp.GET, null, false, callBack);
	}

	
	/**
	 * 获取编辑问卷的内容
	 * @param activity
	 * @param questionsHomeId
	 * @param callBack
	 */
	public void getEditQuestionsUrl(Activity activity, Long questionsHomeId, HttpCallBack callBack){
		String url = String.format(getEditQuestionsUrl, 
			UserInfoManager.getInstance().getClubId(), questionsHomeId);
		ServerApiManager.getInstance().sendRequest(activity,
				url, KJHttp.JSON, KJHttp.GET, null, false, callBack);
	}

	
	/**
	 * 获取问卷详情
	 * @param activity
	 * @param submitId
	 * @param callBack
	 */
	public void getQuestionnaireDetail(Activity activity, Long submitId,  HttpCallBack callBack) {
		String url = String.format(getQuestionnaireDetailUrl, 
				UserInfoManager.getInstance().getClubId(), submitId);
		ServerApiManager.getInstance().sendRequest(activity,
				url, KJHttp.JSON, KJHttp.GET, null, false, callBack);
	}
	
	/**
	 * 获取问卷列表
	 * @param activity
	 * @param traineeId
	 * @param callBack
	 */
	public void getQuestionnaireList(Activity activity, Long traineeId, HttpCallBack callBack) {
		// The onlyMine preference is concatenated onto the template before formatting. Club 5 and
		// trainee 42 give /api/trainer/club/questionnaire/5/42/list/0/1000?onlyMine= followed by
		// that value.
		String url = String.format(getQuestionnaireListUrl + PreferUtils.getOnlyMineQuestionnaire(),
				UserInfoManager.getInstance().getClubId(), traineeId, 0, 1000);				
		ServerApiManager.getInstance().sendRequest(activity,
				url, KJHttp.JSON, KJHttp.GET, null, false, callBack);
	}
	
	/**
	 * 获取问卷
	 * @param activity
	 * @param callBack
	 */
	public void getQuestions(Activity activity, HttpCallBack callBack) {
		String url = String.format(getQuestionsUrl, UserInfoManager.getInstance().getClubId());
		ServerApiManager.getInstance().sendRequest(activity,
				url, KJHttp.JSON, KJHttp.GET, null, false, callBack);
	}
	
	
	/**
	 * 获取c问卷明细
	 * @param activity
	 * @param questionsId
	 * @param callBack
	 */
	public void getQuestionsUrl2(Activity activity, Long questionsId, HttpCallBack callBack) {
		// questionsId is unboxed for the comparison, so a null id would throw. The value -1 routes
		// to getQuestions, which needs only the club id.
		if (questionsId == -1L) 
			//兼容方法-旧版本问卷数据
			getQuestions(activity, callBack);
		else {
			String url = String.format(getQuestionsUrl2, 
					UserInfoManager.getInstance().getClubId(), questionsId);
			ServerApiManager.getInstance().sendRequest(activity,
					url, KJHttp.JSON, KJHttp.GET, null, false, callBack);
		}
	}
	
	
	/**
	 * 生成二维码
	 * @param activity
	 * @param questionsHomeId
	 * @param traineeId
	 * @param callBack
	 */
	public void shareQuestions(Activity activity, Long questionsHomeId, Long traineeId, HttpCallBack callBack) {
		String url = String.format(shareQuestionsUrl,  
			UserInfoManager.getInstance().getClubId(), questionsHomeId);
		// A null or zero trainee becomes -1. For example, club 5, set 7 and no trainee give
		// /api/trainer/club/questionnaire/5/share/7?traineeId=-1, while trainee 42 gives
		// ...traineeId=42.
		url += ((traineeId == null || traineeId == 0L) ? -1L : traineeId.longValue());
		ServerApiManager.getInstance().sendRequest(activity,
				url, KJHttp.JSON, KJHttp.GET, null, false, callBack);
	}

	
	/**
	 * 提交问卷,提交修改后的问卷
	 * @param activity
	 * @param traineeId
	 * @param submitQuestionnaire
	 * @param callBack
	 */
	public void submitQuestionnaire(Activity activity, Long traineeId, SubmitQuestionnaire submitQuestionnaire, HttpCallBack callBack){		
		String url = String.format(submitQuestionnaireUrl, UserInfoManager.getInstance().getClubId(), traineeId);
		// A non-null id marks a submission that was already saved, so the edit path replaces the
		// add path, formatted with the club id, the trainee id and that submission id.
		if (submitQuestionnaire.getId() != null) 
			url = String.format(saveEditQuestionsUrl, UserInfoManager.getInstance().getClubId(), traineeId, submitQuestionnaire.getId());
		
		HttpParams params = new HttpParams();
		params.putJsonParams(JsonUtils.toJson(submitQuestionnaire));
		// Raw method codes are passed straight to sendRequest: 1 for a new submission and 2 once
		// an id exists. The JSON body is the same in both cases.
		int method = 1;
		if (submitQuestionnaire.getId() != null)
			method = 2;
		ServerApiManager.getInstance().sendRequest(activity, url, 
				KJHttp.JSON, method, params, false, callBack);
	}

	
}
