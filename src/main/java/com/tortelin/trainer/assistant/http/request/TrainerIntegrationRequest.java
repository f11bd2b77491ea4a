/*
 * Asks the server to sync the current club's trainers to the saas side with a single GET whose
 * only parameter is the club id from UserInfoManager. The request is reached through a lazily
 * created static instance.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

public class TrainerIntegrationRequest {

    /**
     * Used by the syncClubTrainersUrl initializer, so it must be declared before it.
     */
    private String basePath = "/api/saas/trainer";
    //1 同步教练到saas系统
    private String syncClubTrainersUrl = basePath + "/%d/syncTrainer";


    /**
     * The first call creates the instance; later calls reuse it.
     */
    public static TrainerIntegrationRequest getInstance() {
        if (request == null) {
            request = new TrainerIntegrationRequest();
        }
        return request;
    }

    public static TrainerIntegrationRequest request;

    //1 同步教练到saas系统
    public void syncClubTrainers(Activity activity, HttpCallBack httpCallBack) {
        // For club 3 the path is /api/saas/trainer/3/syncTrainer, sent with no body.
        ServerApiManager.getInstance().sendRequest(activity, String.format(syncClubTrainersUrl, UserInfoManager.getInstance().getClubId()),
                KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

}
