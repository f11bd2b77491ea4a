/*
 * Builds and sends the trainer-side action requests. Each method formats a path template,
 * sometimes turns a body into JSON through HttpParams.putJsonParams, and passes both to the
 * ServerApiManager singleton with an HTTP verb and the caller's HttpCallBack. Most templates take
 * the current club id from UserInfoManager as their first %d, so that state must be set before
 * these calls are made. No method reads a response; results reach the caller only through the
 * callback. Callers get the object from getInstance, which creates one shared instance on first
 * use and keeps it in a public static field.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;
import android.text.TextUtils;

import com.tortelin.trainer.assistant.domain.action.ActionClassification;
import com.tortelin.trainer.assistant.domain.action.ActionCombination;
import com.tortelin.trainer.assistant.domain.action.ActionDetail;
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
 * 动作请求处理
 *
 */
public class ActionRequest {

    /**
     * Holds the shared instance that getInstance creates on its first call; it is public, so other
     * code can also read or replace it directly.
     */
    public static ActionRequest request;

    public static ActionRequest getInstance() {
        if (request == null) {
            request = new ActionRequest();
        }
        return request;
    }

    /**
     * String.format fills each %d in the methods below. An argument that is not an integral type
     * throws IllegalFormatConversionException, a missing one throws
     * MissingFormatArgumentException, and a null Long prints as the text null, so a null actionId
     * gives .../action/null.
     */
    private String newActionIdUrl = "/api/trainer/club/%d/action/newId";
    /**
     * This template is public, unlike its neighbours, so other code can read or change the path
     * that getActionList formats.
     */
    public String getActionListUrl = "/api/trainer/club/%d/actions/v3";
    /**
     * getActionDetail and deleteActionDetail both use this path, while updateActionDetail uses the
     * v3 variant below.
     */
    private String actionDetailUrl = "/api/trainer/club/%d/action/%d";
    private String actionDetailUrl2 = "/api/trainer/club/%d/action/%d/v3";
    private String trainerActionTagUrl = "/api/trainer/club/%d/action/%d/trainerTags";
    private String updateTagUrl = "/api/trainer/club/%d/action/tag/update";
    private String getActionPhotoUrl = "/api/trainer/club/%d/action/%d/photo";
    private String saveCombinationActionUrl = "/api/trainer/club/%d/action/combinationAction";
    /**
     * getCombinationAction and deleteCombinationAction share this path; only the verb tells the
     * two requests apart.
     */
    private String editCombinationActionUrl = "/api/trainer/club/%d/action/combinationAction/%d";
    private String bulkSaveActionClassificationItemsUrl = "/api/trainer/club/%d/action/classificationItem";
    private String deleteClassificationItemUrl = "/api/trainer/club/%d/action/classificationItem/%d";
    private String getActionClassificationListUrl = "/api/trainer/club/%d/action/actionClassification/%d/list";
    private String deleteActionClassificationUrl = "/api/trainer/club/%d/action/actionClassification/%d";
    private String saveActionClassificationUrl = "/api/trainer/club/%d/action/actionClassification";
    private String actionClassificationSearchUrl = "/api/trainer/club/%d/action/actionClassification/search";
    private String revokeActionCustomizedParamsUrl = "/api/trainer/club/%d/revokeActionCustomizedParams/%d";
    /**
     * This template has one %d and no club id, unlike most here; getShareQrCode fills it with the
     * action id alone.
     */
    private String getShareQrCodeUrl = "/api/trainer/club/qrCode/%d";
    /**
     * The template has no placeholders, so hiddenSourceId sends it without formatting.
     */
    private String hiddenSourceIdUrl = "/api/trainer/club/hiddenSourceIds";

    public void hiddenSourceId(Activity activity, List<Integer> sourceIds, HttpCallBack back) {
        // The list is wrapped under the key sourceIds, so the body is a JSON object holding an
        // array rather than a bare array.
        Map<String, Object> param = new HashMap<>();
        param.put("sourceIds", sourceIds);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(param));
        ServerApiManager.getInstance().sendRequest(activity, hiddenSourceIdUrl, KJHttp.JSON, KJHttp.POST, httpParams, false, back);
    }

    public void getShareQrCode(Activity activity, Long actionId, HttpCallBack back) {
        String url = String.format(getShareQrCodeUrl, actionId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, back);
    }

    public void revokeActionCustomizedParams(Activity activity, Long actionId, HttpCallBack back) {
        String url = String.format(revokeActionCustomizedParamsUrl, UserInfoManager.getInstance().getClubId(), actionId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.DELETE, null, false, back);
    }

    /**
     * The keyword goes in a JSON POST body rather than in the query string, so the code does not
     * encode it into the URL.
     */
    public void actionClassificationSearch(Activity activity,String keyword,HttpCallBack back){
        Map<String,Object> params = new HashMap<>();
        params.put("keyword",keyword);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(params));
        String url = String.format(actionClassificationSearchUrl,UserInfoManager.getInstance().getClubId());
        ServerApiManager.getInstance().sendRequest(activity,url,KJHttp.JSON,KJHttp.POST,httpParams,false,back);
    }

    /**
     * No id appears in this URL, so anything that identifies the classification has to travel in
     * its JSON body.
     */
    public void saveActionClassification(Activity activity, ActionClassification classification, HttpCallBack back){
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(classification));
        String url = String.format(saveActionClassificationUrl, UserInfoManager.getInstance().getClubId());
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, httpParams, false, back);
    }

    public void deleteActionClassification(Activity activity,Long actionId,HttpCallBack back){
        // The second argument fills the id after actionClassification/ in the path, whatever its
        // parameter name says.
        String url = String.format(deleteActionClassificationUrl, UserInfoManager.getInstance().getClubId(),actionId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.DELETE, null, false, back);
    }

    public void getActionClassificationList(Activity activity,Long actionId,HttpCallBack back){
        // The id given here fills the actionClassification/{id}/list segment, so the list returned
        // belongs to that id.
        String url = String.format(getActionClassificationListUrl, UserInfoManager.getInstance().getClubId(),actionId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, back);
    }

    public void deleteClassificationItem(Activity activity,Long classificationId,HttpCallBack back){
        // Targets classificationItem/{id}; bulkSaveActionClassificationItems posts to the same
        // base path without the id.
        String url = String.format(deleteClassificationItemUrl, UserInfoManager.getInstance().getClubId(), classificationId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.DELETE, null, false, back);
    }

    /**
     * Links several actions to one classification in a single POST. The body carries
     * classificationId and actionIds, and nothing checks the list first, so an empty list still
     * sends a request.
     */
    public void bulkSaveActionClassificationItems(Activity activity,long classificationId,List<Long> actionIds,HttpCallBack back){
        Map<String,Object> params = new HashMap<>();
        params.put("classificationId",classificationId);
        params.put("actionIds",actionIds);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(params));
        String url = String.format(bulkSaveActionClassificationItemsUrl, UserInfoManager.getInstance().getClubId());
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, httpParams, false, back);
    }
    public void saveCombinationAction(Activity activity,ActionCombination combination,HttpCallBack back){
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(combination));
        // Posts to the collection path; the get and delete methods below add the action id to that
        // same base.
        String url = String.format(saveCombinationActionUrl, UserInfoManager.getInstance().getClubId());
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, httpParams, false, back);
    }

    public void getCombinationAction(Activity activity,Long actionId,HttpCallBack back){
        String url = String.format(editCombinationActionUrl, UserInfoManager.getInstance().getClubId(),actionId);
        ServerApiManager.getInstance().sendRequest(activity,url,KJHttp.JSON,KJHttp.GET,null,false,back);
    }

    public void deleteCombinationAction(Activity activity,Long actionId,HttpCallBack back){
        String url = String.format(editCombinationActionUrl, UserInfoManager.getInstance().getClubId(),actionId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.DELETE, null, false, back);
    }

    public void getActionPhoto(Activity activity,Long actionId,HttpCallBack back){
        String url = String.format(getActionPhotoUrl, UserInfoManager.getInstance().getClubId(), actionId);
        ServerApiManager.getInstance().sendRequest(activity,url,KJHttp.JSON,KJHttp.GET,null,false,back);
    }

    /**
     * When newTagName is null or empty, TextUtils.isEmpty causes the key to be left out. For
     * example, ("legs", "") posts only tagName.
     */
    public void updateTag(Activity activity,String tagName,String newTagName,HttpCallBack back){
        Map<String,Object> params = new HashMap<>();
        params.put("tagName",tagName);
        if (!TextUtils.isEmpty(newTagName)) {
            params.put("newTagName", newTagName);
        }
        HttpParams httpParams = new HttpParams();
        // Serializes with the JsonUtils.gson instance directly, unlike the JsonUtils.toJson calls
        // elsewhere in this class.
        httpParams.putJsonParams(JsonUtils.gson.toJson(params));
        String url = String.format(updateTagUrl, UserInfoManager.getInstance().getClubId());
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, httpParams, false, back);
    }

    public void trainerActionTag(Activity activity,Long actionId,List<String> tags,HttpCallBack back){
        HttpParams httpParams = new HttpParams();
        // The tags list itself is the body, so the server receives a bare JSON array rather than
        // an object.
        httpParams.putJsonParams(JsonUtils.toJson(tags));
        String url = String.format(trainerActionTagUrl, UserInfoManager.getInstance().getClubId(), actionId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, httpParams, false, back);
    }

    public void updateActionDetail(Activity activity,ActionDetail actionDetail, HttpCallBack back) {
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(actionDetail));
        // The action id is read from the detail object, so it must be set before this call. This
        // is the only PUT here, and it uses the v3 path, while get and delete use the plain one.
        String url = String.format(actionDetailUrl2, UserInfoManager.getInstance().getClubId(), actionDetail.getId());
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.PUT, httpParams, false, back);
    }

    /**
     * Asks the server for an id with a GET; nothing here stores it, so the caller must keep the
     * value delivered to its callback.
     */
    public void getNewActionId(Activity activity,HttpCallBack back){
        String url = String.format(newActionIdUrl, UserInfoManager.getInstance().getClubId());
        ServerApiManager.getInstance().sendRequest(activity,url,KJHttp.JSON,KJHttp.GET,null,false,back);
    }

    public void getActionList(Activity activity, boolean tipDialog, HttpCallBack back) {
        String url = String.format(getActionListUrl, UserInfoManager.getInstance().getClubId());
       // This is the only call in this class that uses the longer sendRequest overload: it passes
       // true where the others pass false, then forwards tipDialog as a further flag.
       ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, true,tipDialog, back);
    }

    public void getActionDetail(Activity activity, Long actionId, HttpCallBack back) {
        String url = String.format(actionDetailUrl, UserInfoManager.getInstance().getClubId(),actionId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, back);
    }

    public void deleteActionDetail(Activity activity, Long actionId, HttpCallBack back) {
        // Uses the same URL as getActionDetail; the DELETE verb is the only difference.
        String url = String.format(actionDetailUrl, UserInfoManager.getInstance().getClubId(),actionId);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.DELETE, null, false, back);
    }

}
