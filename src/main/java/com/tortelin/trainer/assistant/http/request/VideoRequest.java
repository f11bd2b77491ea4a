/*
 * Asks the server for a signed URL for a club action video by POSTing to a path that holds the
 * current club id, with the result delivered to the given callback.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

public class VideoRequest {

    public static VideoRequest request;

    /**
     * Shared instance, created on the first getInstance call and reused after that.
     */
    public static VideoRequest getInstance() {
        if (request == null) {
            request = new VideoRequest();
        }

        return request;
    }

    private String generateActionVideoSignedUrl= "/api/trainer/club/%d/action/signedUrl";

    public void generateActionVideoSigned(Activity activity, String videoNameStr, HttpCallBack mHttpCallBack){
        HttpParams params = new HttpParams();

        // videoNameStr is used as the body exactly as given, with no serialization here, so the
        // caller must pass the JSON text itself.
        params.putJsonParams(videoNameStr);

        ServerApiManager.getInstance().sendRequest(activity, String.format(generateActionVideoSignedUrl,
                UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.POST,
                params,false,mHttpCallBack);

    }

}
