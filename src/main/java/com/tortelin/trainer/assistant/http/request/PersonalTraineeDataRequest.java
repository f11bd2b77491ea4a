/*
 * Requests monthly team report data for the current club from three report paths: member data,
 * course-type data and course data. Each is sent as a GET without parameters through
 * ServerApiManager. The month string goes into the path unchanged, and only the member-data call
 * can narrow its result by trainer id.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

public class PersonalTraineeDataRequest {
    private String getListUrl = "/api/trainer/team/report/%d/memberdata/%s";
    private String getListByCourseUrl = "/api/trainer/team/report/%d/courseTypeData/%s";
    private String getListByTrainerUrl = "/api/trainer/team/report/%d/coursedata/%s";

    public static PersonalTraineeDataRequest request;

    public static PersonalTraineeDataRequest getInstance(){
        if(request == null)request = new PersonalTraineeDataRequest();
        return request;
    }

    public void getList(Activity activity, String month, Long trainerId, HttpCallBack callBack){
        long clubId = UserInfoManager.getInstance().getClubId();
        String url = getListUrl;
        // The query is added before String.format runs, and it holds no '%', so formatting still
        // fills only the club id and month. For example, club 3, month M and trainer 9 give
        // /api/trainer/team/report/3/memberdata/M?trainerId=9. A null trainerId leaves the query
        // off.
        if(trainerId != null)url+="?trainerId="+trainerId;
        url = String.format(url,clubId,month);
        ServerApiManager.getInstance().sendRequest(activity, url,
                KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

    public void getListByCourse(Activity activity, String month, HttpCallBack callBack){
        long clubId = UserInfoManager.getInstance().getClubId();
        // The course-type report takes only the club and the month, with no trainer filter.
        String url = String.format(getListByCourseUrl,clubId,month);
        ServerApiManager.getInstance().sendRequest(activity, url,
                KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

    public void getListByTrainer(Activity activity, String month, HttpCallBack callBack){
        long clubId = UserInfoManager.getInstance().getClubId();
        String url = String.format(getListByTrainerUrl,clubId,month);
        ServerApiManager.getInstance().sendRequest(activity, url,
                KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

}
