/*
 * Wraps the diet record endpoints: listing a trainee's meal records from a given currentId,
 * fetching one record's detail and commenting on a record. It also manages a typed list of
 * reusable comment phrases, which can be listed, added or edited, deleted and reordered. Every
 * call joins basePath with a path template, fills ids with String.format or appends a query value,
 * and sometimes serialises a map to a JSON body. Everything then goes to ServerApiManager with the
 * caller's callback. Only the record list and detail calls read the club id from UserInfoManager
 * at call time.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 饮食记录
 */
public class DietClockInRequest {
    public static DietClockInRequest request;

    private String basePath = "/api/dietRecord";

    // c 查询当前教练下某个会员的饮食记录
    private String getTraineeDietRecordUrl = "/%d/%d/list?currentId=";

    // c 查询一条用餐记录的详情
    private String detailUrl = "/%d/detail/%d";

    // c 新增评论
    private String addDietCommentUrl = "/comment/%d/add";

    // c 常用语列表
    private String getCommentRecordListUrl = "/commentRecord/list?type=";

    // c 新增常用语
    private String addCommentRecordUrl = "/commentRecord/add";

    // c 删除常用语
    private String deleteCommentRecordUrl = "/commentRecord/delete/%d";

    // c常用语排序
    private String moveCommentRecordUrl = "/commentRecord/%d/moveTo/%d?type=";

    public static DietClockInRequest getInstance() {
        if (request == null) {
            request = new DietClockInRequest();
        }
        return request;
    }

    /**
     * c 新增评论
     */
    public void addDietComment(Activity activity, Integer emoji, String comment, Long dietRecordId, HttpCallBack callBack) {
        // Only emoji and comment go into the body; the record id travels in the path via
        // addDietCommentUrl.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("emoji", emoji);
        requestMap.put("comment", comment);
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(requestMap));

        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(addDietCommentUrl, dietRecordId), KJHttp.JSON, KJHttp.POST, params, false, callBack);
    }

    /**
     * c 删除常用语
     */
    public void deleteCommonRecord(Activity activity, Long commonRecordId, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(deleteCommentRecordUrl, commonRecordId), KJHttp.JSON, KJHttp.DELETE, null, false, callBack);
    }

    /**
     * c 常用语列表
     */
    public void getCommentRecordList(Activity activity, int type, HttpCallBack callBack) {
        // type is appended directly after "type=", e.g. type 2 gives
        // "/api/dietRecord/commentRecord/list?type=2".
        ServerApiManager.getInstance().sendRequest(activity, basePath + getCommentRecordListUrl + type, KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

    /**
     * c 查询一条用餐记录的详情
     */
    public void getDetail(Activity activity, Long id, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(detailUrl,
                UserInfoManager.getInstance().getClubId(), id), KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

    /**
     * c 查询当前教练下某个会员的饮食记录
     */
    public void getTraineeDietRecord(Activity activity, Long traineeId, Long currentId, HttpCallBack callBack) {
        // currentId is concatenated after "currentId=" rather than formatted, so a null value is
        // sent as the text "null".
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(getTraineeDietRecordUrl,
                UserInfoManager.getInstance().getClubId(), traineeId) + currentId, KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

    /**
     * c 常用语排序
     */
    public void moveCommentRecord(Activity activity, Long fromId, Long toId, int type, HttpCallBack callBack) {
        // fromId and toId fill the two path slots and type goes into the query; the POST carries
        // no body.
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(moveCommentRecordUrl,
                fromId, toId) + type, KJHttp.JSON, KJHttp.POST, null, false, callBack);
    }

    /**
     * c 新增/修改常用语
     */
    public void addDietComment(Activity activity, Long id, String content, int type, HttpCallBack callBack) {
        // This overload shares its name with the record-comment call above but posts to the phrase
        // endpoint. id is put only when non-null, so the same endpoint receives both the form
        // without id and the form with id that the Javadoc's add/edit note describes.
        Map<String, Object> requestMap = new HashMap<>();
        if (id != null) {
            requestMap.put("id", id);
        }
        requestMap.put("comment", content);
        requestMap.put("type", type);
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(requestMap));

        ServerApiManager.getInstance().sendRequest(activity, basePath + addCommentRecordUrl, KJHttp.JSON, KJHttp.POST, params, false, callBack);
    }
}
