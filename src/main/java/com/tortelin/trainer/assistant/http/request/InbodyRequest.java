/*
 * Sends InBody data and report requests. Both methods join the fixed base path with a suffix and
 * pass the result to ServerApiManager, with the outcome delivered to the caller's HttpCallBack.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.inbody.add.InbodyDataAdd;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;

public class InbodyRequest {
    private String basePath="/api/inbody";
    private String addInbodyDataUrl="/add";
    private String getDetailUrl = "/%d";
    public static InbodyRequest request;

    public static InbodyRequest getInstance() {
        if (request == null) {
            request = new InbodyRequest();
        }
        return request;
    }

    //添加数据
    public void addInbodyData(Activity activity, InbodyDataAdd dataAdd, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        // The whole InbodyDataAdd object becomes the POST body; the path carries no id.
        params.putJsonParams(JsonUtils.toJson(dataAdd));
        ServerApiManager.getInstance().sendRequest(activity, basePath + addInbodyDataUrl, KJHttp.JSON, KJHttp.POST, params, false, callBack);
    }



    //查看报告
    public void getReportDetail(Activity activity,Long id, String token, HttpCallBack callBack) {
        // The id fills the %d suffix and the token is appended as the query value, so id 7 and
        // token abc give basePath followed by /7?token=abc.
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(getDetailUrl, id) + "?token=" + token, KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }
}
