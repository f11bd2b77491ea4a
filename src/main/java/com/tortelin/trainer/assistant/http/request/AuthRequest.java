/*
 * Sends the account and start-up requests through ServerApiManager. None of them reads
 * UserInfoManager, so they do not depend on a club id being set. Request bodies are small maps
 * turned into JSON with JsonUtils.gson, and results come back only through the HttpCallBack.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.baidu.utils.Util;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 认证请求处理
 *
 */
public class AuthRequest {

    public static AuthRequest request;
    public static AuthRequest getInstance() {
        if (request == null) {
            request = new AuthRequest();
        }
        return request;
    }

    private String loginUrl = "/api/auth/trainer/login";
    private String loginByCodeUrl = "/api/auth/trainer/loginBySmsCode";
    /**
     * The template ends in a query key with no value; requestSmsCode appends the boolean, so the
     * final path ends in resister=true or resister=false.
     */
    private String requestSmsCodeUrl = "/api/auth/requestSmsCode?resister=";
    private String resetPasswordUrl = "/api/auth/trainer/resetPassword";
    private String visitorLoginUrl = "/api/auth/visitorLogin";
    /**
     * This path is public and has no placeholder; getAppUpdateInfo sends it as is.
     */
    public String updateUrl = "/api/app/update/info/1";

    public void visitorLogin(Activity activity, HttpCallBack back) {
        // A POST with no body, unlike the other login methods, which send phone-based JSON.
        ServerApiManager.getInstance().sendRequest(activity, visitorLoginUrl, KJHttp.JSON, KJHttp.POST, null, false, back);
    }

    /**
     * Sends phone, new password and code together in one JSON body; nothing is checked for null or
     * empty before the request goes out.
     */
    public void resetPassword(Activity activity,String phone,String newPsw,String code,HttpCallBack back){
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("phone",phone);
        params.put("password",newPsw);
        params.put("code",code);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.gson.toJson(params));
        ServerApiManager.getInstance().sendRequest(activity, resetPasswordUrl, KJHttp.JSON, KJHttp.POST, httpParams, false, back);
    }

    public void requestSmsCode(Activity activity,String phone,boolean resister,HttpCallBack back){
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("phone",phone);
        // timeStamp comes from a constant, so the sign is the md5 of the phone, an underscore and
        // the same number every time. The same phone therefore always yields the same sign, and
        // timeStamp itself is not put in the body.
        long timeStamp = 1649814258L * 1000;
        params.put("sign",Util.md5(phone + "_" + timeStamp));
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.gson.toJson(params));
        // String concatenation turns the boolean into the text true or false at the end of the
        // query.
        ServerApiManager.getInstance().sendRequest(activity, requestSmsCodeUrl + resister, KJHttp.JSON, KJHttp.POST, httpParams, false, back);
    }

    public void login(Activity activity, String phone, String password, HttpCallBack back) {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("phone",phone);
        params.put("password",password);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.gson.toJson(params));
        ServerApiManager.getInstance().sendRequest(activity, loginUrl, KJHttp.JSON, KJHttp.POST, httpParams, false, back);
    }

    public void loginByCode(Activity activity, String phone, String code, HttpCallBack back) {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("phone",phone);
        params.put("code",code);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.gson.toJson(params));
        ServerApiManager.getInstance().sendRequest(activity, loginByCodeUrl, KJHttp.JSON, KJHttp.POST, httpParams, false, back);
    }

    public void getAppUpdateInfo(Activity activity, HttpCallBack back) {
        // Uses the overload with three false flags, where the other requests here pass a single
        // false.
        ServerApiManager.getInstance().sendRequest(activity, updateUrl, KJHttp.JSON, KJHttp.GET, null, false,false,false, back);
    }

}
