/*
 * Sends app requests through KJHttp to Constants.Host plus a relative url, turns the server's JSON
 * envelope into callbacks, and can keep a per-user response cache in ACache. The shorter overloads
 * chain into the full one: the seven-argument form encodes spaces and sets finishOnCache false,
 * and the eight-argument form sets isToast true. With needLoad, a cached body goes to onSuccess
 * before the network call; unless finishOnCache stops there, a later network success calls
 * onSuccess again. A status-0 success is unwrapped to its data field and cached. Other statuses
 * become failures: 406 opens a team-expiry dialog and 403 forces logout.
 */
package com.tortelin.trainer.assistant.http;

import android.app.Activity;
import android.text.TextUtils;

import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.Constants;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.StringUtils;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.QrCodeActivity;
import com.tortelin.trainer.assistant.ui.team.TeamChangeClubActivity;
import com.tortelin.trainer.assistant.utils.ACache;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管理服务器请求, 根据请求提示进行显示
 */

public class ServerApiManager {

    /**
     * The last team-expiry dialog, kept so a 406 arriving while it is still showing does not open
     * a second one.
     */
    CustomDialog customDialog;


    /**
     * Holder idiom: the single instance is built when the holder class is first loaded, on the
     * first getInstance call.
     */
    private static class ClassHolder{
        private static final ServerApiManager INSTANCE=new ServerApiManager();
    }

    public static ServerApiManager getInstance(){
        return ClassHolder.INSTANCE;
    }

    public boolean isWebUrl(String response){
        if (response==null){
            return false;
        }
        // Case-sensitive prefix test for an HTML page in place of JSON; null counts as not HTML.
        if (response.startsWith("<!DOCTYPE html")||response.startsWith("<html")){
           return true;
        }
       return false;
    }

    public void sendRequest(Activity activity, String url, int contentType,
                            int httpMethod, HttpParams httpParams, boolean needLoad, final HttpCallBack httpCallBack) {
        // Only this overload replaces spaces with %20; callers of the longer overloads must pass
        // an already encoded url.
        url=url.replace(" ","%20");
        sendRequest(activity,url,contentType,httpMethod,httpParams,needLoad,false,httpCallBack);
    }

    private ServerApiManager() {
    }

    /**
     * @param activity
     * @param url
     * @param contentType
     * @param httpMethod
     * @param httpParams
     * @param needLoad
     * @param finishOnCache false 在缓存之后继续请求
     * @param httpCallBack
     */
    public void sendRequest(Activity activity, String url, int contentType,
                            int httpMethod, HttpParams httpParams, boolean needLoad,boolean finishOnCache, final HttpCallBack httpCallBack) {

        sendRequest(activity, url, contentType, httpMethod, httpParams,needLoad,finishOnCache,true,httpCallBack);

    }

    public void sendRequest(final Activity activity, final String url, int contentType,
                            int httpMethod, HttpParams httpParams, final boolean needLoad, final boolean finishOnCache, final boolean isToast, final HttpCallBack httpCallBack) {

        // Sets a process-wide system property, so it affects every later HTTP connection in the
        // app, not only this request.
        System.setProperty("http.keepAlive", "false");
        // An empty HttpParams lets the body and the request builder use it without null checks.
        if(httpParams==null){
            httpParams=new HttpParams();
        }
        // The cache key is the url, then the request body if any, then the trainer id.
        final String body = httpParams.getJsonParams() == null ? "" : httpParams.getJsonParams();
        if (needLoad) {
            String cacheString = "";
            // Cache reads need a logged-in user, because the key ends with that user's trainer id.
            if (UserInfoManager.getInstance().getUserInfo() != null){
                //返回缓存的可用数据
                cacheString = ACache.get(AppContext.mCtx).getAsString(url + body + UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
                // Empty cache entries and cached HTML pages are ignored, and the request goes on
                // to the network.
                if (!StringUtils.isEmpty(cacheString)&&!isWebUrl(cacheString)) {
                    // Delivered synchronously, before the network request is built.
                    httpCallBack.onSuccess(cacheString);
                    // With finishOnCache the call ends here with onFinish and no network request
                    // is made.
                    if (finishOnCache) {
                        httpCallBack.onFinish();
                        return;
                    }
                }
            }
        }
        new KJHttp.Builder()
                .url(Constants.Host + url)
                .contentType(contentType)
                .httpMethod(httpMethod)
                .params(httpParams)
                .callback(new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        // The base class's failure handling runs only when isToast is set; the
                        // caller's callback gets the failure either way.
                        if (isToast) {
                            super.onFailure(errorNo, strMsg);
                        }
                        if (httpCallBack != null) {
                            httpCallBack.onFailure(errorNo, strMsg);
                            // An "auth error" message also logs the user out, but only when a
                            // caller callback was supplied.
                            if ("auth error".equals(strMsg)){
                                Utils.logout();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (httpCallBack != null) {
                            httpCallBack.onFinish();
                            setEmptyCallBack(httpCallBack);
                        }
                    }

                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        if (httpCallBack == null)
                            return;
                        // An empty body is reported as failure code 1000 with an empty message and
                        // is not cached.
                        if (TextUtils.isEmpty(data)) {
                            httpCallBack.onFailure(1000, "");
                            return;
                        }
                        String substring = data.substring(0, 1);
                        // A top-level JSON array skips the status check, goes to the caller as is,
                        // and then reaches the cache write.
                        if (substring.equals("[")) {
                            httpCallBack.onSuccess(data);
                        } else {
                            try {
                                try {
                                    JSONObject object = new JSONObject(data);
                                    // optInt returns 0 when status is missing, so an object
                                    // without a status field counts as success; e.g. {"data":[1]}
                                    // delivers "[1]".
                                    if (object.optInt("status") == 0) {
                                        if (isWebUrl(data)){
                                            httpCallBack.onFailure(1000,"数据错误，请检查网络");
                                            return;
                                        }
                                        if (object.has("data")) {
                                            // getString returns the field as text, so a nested
                                            // object or array is passed on as its JSON string.
                                            data = object.getString("data");
                                            httpCallBack.onSuccess(data);
                                        } else {
                                            httpCallBack.onSuccess(data);
                                        }
                                    } else {
                                        // 406 opens the team-expiry dialog on the top activity.
                                        // Its change-club action opens TeamChangeClubActivity, and
                                        // its renew action opens QrCodeActivity with the renew
                                        // link. The caller still receives onFailure below.
                                        if (object.optInt("status") == 406&&(customDialog==null||!customDialog.isShowing())){
                                            customDialog=UIHelper.create().getTeamExpiredDialog(KJActivityStack.create().topActivity(), object.optString("message"), null, new CallBack() {
                                                @Override
                                                public void changeClub() {
                                                    super.changeClub();
                                                    ((BaseActivity)KJActivityStack.create().topActivity()).showActivity(activity,TeamChangeClubActivity.class);
                                                }
                                                @Override
                                                public void renew() {
                                                    super.renew();
                                                    QrCodeActivity.getNewInstance(KJActivityStack.create().topActivity(), "",QrCodeActivity.RENEW_LINK);
                                                }
                                            });
                                        }
                                        // For 403 the user sees a toast and is logged out; unlike
                                        // the other error statuses, the caller's onFailure is not
                                        // called.
                                        if (object.optInt("status") == 403) {
                                            ViewInject.toastError("您的账号已在其他地方登录，如非您本人操作请及时修改密码");
                                            Utils.logout();
                                        } else {
                                            httpCallBack.onFailure(1000, object.optString("message"));
                                        }
                                        // Non-zero statuses return before the cache write, so
                                        // error responses are never cached.
                                        return;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // An unparsable body gets the network-error text when it is an
                                    // HTML page, otherwise the parser's message.
                                    httpCallBack.onFailure(1000, isWebUrl(data) ? "数据错误，请检查网络" : e.getMessage());
                                    return;
                                }
                            } finally {

                            }

                        }
                        // Caches whatever data holds now on success: the unwrapped field on status
                        // 0, the raw body otherwise. Writes happen only while logged in with a
                        // token.
                        if (needLoad) {
                            // The key is built the same way as the read above, so a later needLoad
                            // request with the same url, body and trainer finds this entry.
                            if (UserInfoManager.getInstance().getUserInfo() != null &&!isWebUrl(data)&& !TextUtils.isEmpty(PreferUtils.getToken(AppContext.mCtx))) {
                                ACache.get(AppContext.mCtx).put(url + body + UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), data);
                            }
                        }
                    }
                }).request();

    }

    private void setEmptyCallBack(HttpCallBack httpCallBack) {
    }
}
