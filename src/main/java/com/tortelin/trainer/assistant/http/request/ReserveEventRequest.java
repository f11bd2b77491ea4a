/*
 * Manages the club's reserve-event catalogue through ServerApiManager. The calls list events by
 * type, save one event through query parameters, delete an event, move one event onto another,
 * reset a type, and save several names at once. Paths are formatted with the club id from
 * UserInfoManager, and boolean flags are appended after formatting as the literal text true or
 * false. Only batchSave sends a body, which is JSON built from a map.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;
import android.net.Uri;

import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReserveEventRequest {

	/**
	 * type is a placeholder, but onlyMine is left empty so the list methods can append the boolean
	 * as text.
	 */
	private String listReserveEventUrl = "/api/trainer/club/reserveEvent/%d?type=%d&onlyMine=";
	/**
	 * eventName and unit are %s slots that receive Uri-encoded text; buildSaveReserveEventUrl
	 * appends eventId, onlyMine and iconUrl afterwards.
	 */
	private String saveReserveEventUrl = "/api/trainer/club/reserveEvent/%d/save?eventName=%s&type=%d&unit=%s";
	private String deleteReserveEventUrl = "/api/trainer/club/reserveEvent/%d/%d";
	private String moveReserveEventUrl = "/api/trainer/club/reserveEvent/%d/%d/moveTo/%d";
	private String resetEventUrl = "/api/trainer/club/reserveEvent/%d/reset?type=%d";
	
	private String batchSaveUrl = "/api/trainer/club/reserveEvent/%d/batchSave";
	
	public static ReserveEventRequest request;
	
	public static ReserveEventRequest getInstance(){
		if (request == null) {
			request = new ReserveEventRequest();
		}
		return request;
	}
	
	/**
	 * Club 5, type 2 and onlyMine true give /api/trainer/club/reserveEvent/5?type=2&onlyMine=true,
	 * because string concatenation writes the boolean as true or false.
	 */
	public void listReserveEvent(Activity activity, int type, boolean onlyMine, HttpCallBack callBack) {
		String url = String.format(listReserveEventUrl, 
				UserInfoManager.getInstance().getClubId(), type) + onlyMine;
		ServerApiManager.getInstance().sendRequest(activity,
				url, KJHttp.JSON, KJHttp.GET, null, false, callBack);
	}
	
	/**
	 * Package-private and without side effects: it only returns the save URL. Uri.encode escapes
	 * the name, unit and icon URL so that spaces, ampersands or non-ASCII text stay inside their
	 * query values.
	 */
	String buildSaveReserveEventUrl(Long clubId, String eventName, String exerciseUnit, 
			Long eventId, int eventType, boolean onlyMine, String iconUrl) {
		String url = String.format(saveReserveEventUrl, clubId,
				Uri.encode(eventName), eventType, Uri.encode(exerciseUnit));
		// eventId is optional. Without it, the name Squat, type 1 and unit kg give
		// .../5/save?eventName=Squat&type=1&unit=kg&onlyMine=false&iconUrl= followed by the
		// encoded icon.
		if (eventId != null)
			url += "&eventId=" + eventId;
		url += "&onlyMine=" + onlyMine;
		url += "&iconUrl=" + Uri.encode(iconUrl);	
		return url;
	}
	
	public void saveReserveEvent(Activity activity, String eventName, String exerciseUnit, 
			Long eventId, int eventType, boolean onlyMine,String iconUrl, HttpCallBack callBack) {
		String url = buildSaveReserveEventUrl(UserInfoManager.getInstance().getClubId(), 
				eventName, exerciseUnit, eventId, eventType, onlyMine, iconUrl);
		ServerApiManager.getInstance().sendRequest(activity, url, 
				KJHttp.JSON, KJHttp.PUT, null, false, callBack);
	}
	
	
	public void deleteReserveEvent(Activity activity, Long eventId, int eventType, HttpCallBack callBack) {
		// The template has two placeholders, so only the club id and eventId reach the path;
		// String.format ignores eventType.
		String url = String.format(deleteReserveEventUrl, 
				UserInfoManager.getInstance().getClubId(), eventId, eventType);
		ServerApiManager.getInstance().sendRequest(activity,
				url, KJHttp.JSON, KJHttp.DELETE, null, false, callBack);
	}
	
	
	/**
	 * The path carries the source event id and then the target event id after the club id; the
	 * POST has no body.
	 */
	public void moveReserveEvent(Activity activity, Long fromEventId, Long toEventId, HttpCallBack back) {
		String url = String.format(moveReserveEventUrl, 
				UserInfoManager.getInstance().getClubId(), fromEventId, toEventId);
		ServerApiManager.getInstance().sendRequest(activity, url, 
				KJHttp.JSON, KJHttp.POST, null, false, back);
	}


	/**
	 * Builds the same URL as the three-argument overload; the difference is that showLoadingDialog
	 * goes in the flag position that the other calls fill with false.
	 */
	public void listReserveEvent(Activity activity, int type, boolean onlyMine, boolean showLoadingDialog, HttpCallBack callBack) {
		String url = String.format(listReserveEventUrl, 
				UserInfoManager.getInstance().getClubId(), type) + onlyMine;
		ServerApiManager.getInstance().sendRequest(activity,
				url, KJHttp.JSON, KJHttp.GET, null, showLoadingDialog, callBack);	
	}


	public void resetReserveEvent(Activity activity, int type, HttpCallBack back) {
		String url = String.format(resetEventUrl, 
				UserInfoManager.getInstance().getClubId(), type);	
		ServerApiManager.getInstance().sendRequest(activity, url, 
				KJHttp.JSON, KJHttp.POST, null, false, back);
	}
	
	/**
	 * Appends onlyMine after formatting, with the onlyCoach argument supplying the flag; club 5,
	 * type 2 and true give .../5/reset?type=2&onlyMine=true.
	 */
	public void resetReserveEvent(Activity activity, int type, boolean onlyCoach, HttpCallBack back) {
		String url = String.format(resetEventUrl, 
				UserInfoManager.getInstance().getClubId(), type) + "&onlyMine=" + onlyCoach;	
		ServerApiManager.getInstance().sendRequest(activity, url, 
				KJHttp.JSON, KJHttp.POST, null, false, back);
	}


	public void batchSave(Activity activity, int eventType, List<String> eventNames, HttpCallBack back) {
		// eventNames and type become fields of the JSON body, for example
		// {"eventNames":["Squat"],"type":1}; a HashMap does not fix the key order.
		Map<String, Object> eventsMap = new HashMap<>();
		eventsMap.put("eventNames", eventNames);
		eventsMap.put("type", eventType);
		
		HttpParams params = new HttpParams();
		params.putJsonParams(JsonUtils.toJson(eventsMap));
		
		String url = String.format(batchSaveUrl, UserInfoManager.getInstance().getClubId());	
		ServerApiManager.getInstance().sendRequest(activity, url, 
				KJHttp.JSON, KJHttp.POST, params, false, back);
	}

	
}
