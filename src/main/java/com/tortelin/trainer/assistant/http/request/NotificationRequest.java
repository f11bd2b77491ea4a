/*
 * Reads and manages the current club's notifications: paged listing, unread count, single and
 * mark-all reads, and delete. Every path is basePath plus a suffix whose first %d is the club id.
 * readAll and getList add the same fixed types filter to the query when type is not -1.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NotificationRequest {
    private String basePath="/api/notification/";
    //首页列表
    private String getListUrl="/%d/list/%d/%d";
    private String  bulkReadUrl="/%d/bulkRead";
    private String readUrl="/%d/%d/read";
    private String bulkDeleteUrl="/%d/bulkDelete";

    private String readAllUrl="/%d/readAll";
    private String getUnreadCountUrl="/%d/allUnReadCount";

    public static NotificationRequest request;

    public static NotificationRequest getInstance() {
        if (request == null) {
            request = new NotificationRequest();
        }
        return request;
    }

    //删除通知
    public void deleteNotification(Activity activity, Long id,HttpCallBack callBack) {
        // A single id is wrapped in a one-item list so the bulk delete endpoint can take it,
        // giving a body of the form {"ids":[id]}.
        List<Long> ids=new ArrayList<>();
        ids.add(id);

        HashMap<String, Object> map = new HashMap<>();
        map.put("ids", ids);

        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, basePath+String.format(bulkDeleteUrl, UserInfoManager.getInstance().getClubId()), KJHttp.JSON,KJHttp.POST, params, false, callBack);

    }

    public void getUnreadCount(Activity activity, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(getUnreadCountUrl, UserInfoManager.getInstance().getClubId()), KJHttp.JSON,KJHttp.GET, null, false, callBack);
    }

    //读取单条信息
    public void read(Activity activity, long id, HttpCallBack callBack) {
        // Marks one notification by placing its id after the club id and sending a PUT with no
        // body.
        ServerApiManager.getInstance().sendRequest(activity, basePath+String.format(readUrl, UserInfoManager.getInstance().getClubId(),id), KJHttp.JSON,KJHttp.PUT, null, false, callBack);

    }

    //全部标为已读
    public void readAll(Activity activity,int type, HttpCallBack callBack) {

        String url = basePath + String.format(readAllUrl, UserInfoManager.getInstance().getClubId());

        // Only -1 versus any other value matters here: -1 sends no query, and anything else
        // appends the same three types values.
        if (type != -1) {
            url += "?types=3&types=11&types=12";
        }
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON,KJHttp.PUT, null, false, callBack);

    }

    //首页列表
    public void getList(Activity activity,int page, Integer type, HttpCallBack callBack) {
        // The page size is fixed at 20 as the third placeholder, so page 2 in club 5 formats the
        // suffix to /5/list/2/20.
        String url = basePath + String.format(getListUrl, UserInfoManager.getInstance().getClubId(), page, 20);
        // Same filter rule as readAll: -1 means no types query.
        if (type != -1) {
            url += "?types=3&types=11&types=12";
        }

        ServerApiManager.getInstance().sendRequest(activity,url, KJHttp.JSON,KJHttp.GET, null, false, callBack);
    }
}
