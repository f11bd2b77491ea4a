/*
 * Fetches a trainer's invitation QR code, invitation summary and invitation list. All three are
 * body-less GET calls built by appending a suffix to one base path and passed to ServerApiManager,
 * with results returned through the HttpCallBack.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.http.ServerApiManager;

public class InviteRequest {
    private String basePath="/api/marketing/trainer";
    //邀请
    private String getInviteRecordsUrl="/invited";
    //邀请列表
    private String getInviteRecordsListUrl="/invited/list";
    //邀请二维码
    private String getInviteQrUrl="/inviteQr";
    public static InviteRequest request;

    /**
     * Creates the shared instance on first use and returns that same object afterward; its path
     * fields are never reassigned in this class.
     */
    public static InviteRequest getInstance() {
        if (request == null) {
            request = new InviteRequest();
        }
        return request;
    }

    //邀请二维码
    public void getInviteQr(Activity activity,HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath+getInviteQrUrl, KJHttp.JSON,KJHttp.GET, null, false, callBack);
    }


    //邀请
    public void getInviteRecords(Activity activity,HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath+getInviteRecordsUrl, KJHttp.JSON,KJHttp.GET, null, false, callBack);
    }

    //邀请列表
    public void getInviteRecordsList(Activity activity,HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath+getInviteRecordsListUrl, KJHttp.JSON,KJHttp.GET, null, false, callBack);
    }

}
