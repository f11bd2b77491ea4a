/*
 * Wraps the club and trainer-management endpoints: region club lists, club info and theme,
 * trainee-info edit settings, trainer invitations and removal, usable status, admin grant, revoke
 * and transfer, and SaaS-linked info. Each method fills a %d URL template with String.format and
 * sometimes appends a query value. Some also serialize a domain object as a JSON body. The result
 * goes to ServerApiManager's shared instance with the chosen HTTP verb and callback. Some methods
 * take the club id as a parameter, while others read it from UserInfoManager when called and so
 * act on whichever club is current then.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.Club;
import com.tortelin.trainer.assistant.domain.ClubTheme;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfoEditSetting;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

public class ClubRequest {

    /**
     * Public and set lazily; getInstance reuses whatever it holds.
     */
    public static ClubRequest request;

    /**
     * Creates the instance only while the field is null, so later calls share it.
     */
    public static ClubRequest getInstance() {
        if (request == null) {
            request = new ClubRequest();
        }
        return request;
    }

    //******************************俱乐部相关********************************
    /* 获取某个大区所有俱乐部
     */
    private String getClubsUrl = "/api/region/%d/clubs";

    /**
     * 修改俱乐部信息
     */
    private String updateClubInfoUrl = "/api/trainer/club/%d/info";
    //获取俱乐部所有教练
    private String getClubTrainersUrl = "/api/trainer/club/%d/trainers?effective=";
    //邀请教练加入俱乐部
    private String inviteTrainerUrl = "/api/trainer/club/%d/inviteTrainer";
    //请出俱乐部教练
    private String removeTrainerUrl = "/api/trainer/club/%d/trainer/%d";
    //重新发出俱乐部邀请
    private String resendInvitationUrl = "/api/trainer/club/%d/%d/resendInvitation";
    //生成邀请连接
    private String inviteLinkUrl = "/api/trainer/club/%d/%d/inviteLink";
    //更新俱乐部教练可用状态
    private String updateTrainerUsableStatusUrl = "/api/trainer/club/%d/trainer/%d/usableStatus/%d";
    //授予管理员权限
    private String grantAdminUrl = "/api/trainer/club/%d/trainer/%d/grantAdmin";
    //撤销管理员权限
    private String revokeAdminUrl = "/api/trainer/club/%d/trainer/%d/revokeAdmin";
    //获取网点学员信息编辑设置
    private String getClubTraineeInfoEditSettingUrl = "/api/trainer/club/%d/traineeInfoEditSetting";
    //更新网点学员信息编辑设置
    private String updateClubTraineeInfoEditSettingUrl = "/api/trainer/club/%d/traineeInfoEditSetting/%d";
    //转让超级管理员身份给某个教练
    private String transferAdminUrl = "/api/trainer/club/%d/transfer/superAdminTo/%d";
    //获取俱乐部 SaasClubId
    private String getClubSaasIntegratedInfoUrl = "/api/trainer/club/%d/clubSaasIntegratedInfo";
    //获取教练 StaffId
    private String getTrainerSaasIntegratedInfoUrl = "/api/trainer/club/%d/trainerSaasIntegratedInfo";
    //根据邀请id获取邀请链接
    private String getInviteLinkUrl = "/api/trainer/club/%d/inviteJoin/%d";
    //保存编辑俱乐部主题
    private String editClubThemeUrl = "/api/trainer/club/%d/theme?onlyMine=";

    /**
     * Posts the theme to the current club's theme path. The onlyMine query is always written as
     * false here; setType, when given, becomes a second query value.
     */
    public void editClubTheme(Activity activity, ClubTheme theme, Integer setType, HttpCallBack callBack) {
        // For club 5 this gives /api/trainer/club/5/theme?onlyMine=false, the same template
        // getClubTheme reads with its own flag.
        String url = String.format(editClubThemeUrl, UserInfoManager.getInstance().getClubId()) + false;
        // A null setType leaves onlyMine as the only query value; setType 2 makes the URL end in
        // onlyMine=false&setType=2.
        if (setType != null) {
            url = url + "&setType=" + setType;
        }
        HttpParams httpParams = new HttpParams();
        // The whole theme object becomes the JSON request body.
        httpParams.putJsonParams(JsonUtils.toJson(theme));
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, httpParams, false, callBack);
    }

    //获取俱乐部 SaasClubId
    public void getClubSaasIntegratedInfo(Activity activity, HttpCallBack callBack) {
        // Reads the current club's SaaS integration info with a GET that has no body.
        ServerApiManager.getInstance().sendRequest(activity, String.format(getClubSaasIntegratedInfoUrl, UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }


    //获取俱乐部主题
    public void getClubTheme(Activity activity, boolean onlyMine, HttpCallBack callBack) {
        // Shares the theme template with editClubTheme but sends a GET, appending the boolean so
        // the path ends in onlyMine=true or onlyMine=false.
        ServerApiManager.getInstance().sendRequest(activity, String.format(editClubThemeUrl, UserInfoManager.getInstance().getClubId()) + onlyMine, KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

    //获取网点学员信息编辑设置
    public void getClubTraineeInfoEditSetting(Activity activity, HttpCallBack callBack) {
        // Fetches the setting for the club currently held by UserInfoManager;
        // updateClubTraineeInfoEditSetting writes it back using the setting's own id.
        ServerApiManager.getInstance().sendRequest(activity, String.format(getClubTraineeInfoEditSettingUrl, UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }


    /*
    获取某个大区所有俱乐部
     */
    public void getClubs(Activity activity, long districtId, HttpCallBack callBack) {
        // districtId fills the single %d of the region path, so 3 gives /api/region/3/clubs.
        ServerApiManager.getInstance().sendRequest(activity, String.format(getClubsUrl, districtId), KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

    public void getClubTrainers(Activity activity, long clubId, HttpCallBack callBack) {
        // Defaults effective to false, so the URL ends in effective=false.
        getClubTrainers(activity, clubId, false, callBack);
    }

    //获取某个俱乐部得所有教练信息
    public void getClubTrainers(Activity activity, long clubId, boolean effective, HttpCallBack callBack) {
        // The boolean is appended after formatting. For club 8 with effective true, the path is
        // /api/trainer/club/8/trainers?effective=true.
        ServerApiManager.getInstance().sendRequest(activity, String.format(getClubTrainersUrl, clubId) + effective, KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }


    /**
     * Takes an invitation id rather than a trainer id, and reads the club id from UserInfoManager.
     */
    public void getInviteLink(Activity activity, int trainerInvitationId, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, String.format(getInviteLinkUrl, UserInfoManager.getInstance().getClubId(), trainerInvitationId), KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

    /*
    邀请教练加入俱乐部
     */
    public void inviteTrainer(Activity activity, String phone, String name, long clubId, HttpCallBack callBack) {
        // phone and name go into a two-field JSON body, which is posted to the invite path of the
        // club the caller passes.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("name", name);
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.gson.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, String.format(inviteTrainerUrl, clubId), KJHttp.JSON, KJHttp.POST, httpParams, false, callBack);
    }

    /*
    请出俱乐部教练
     */
    public void removeTrainer(Activity activity, long clubId, long trainerId, HttpCallBack callBack) {
        // Sends a DELETE with no body on /club/{clubId}/trainer/{trainerId}; the usable-status and
        // admin calls below build on the same path.
        ServerApiManager.getInstance().sendRequest(activity, String.format(removeTrainerUrl, clubId, trainerId), KJHttp.JSON, KJHttp.DELETE, null, false, callBack);
    }

    /*
    生成邀请连接
     */
    public void inviteLink(Activity activity, long clubId, long trainerId, HttpCallBack callBack) {
        // Generates an invitation link with a GET, using club and trainer ids from the caller
        // rather than from UserInfoManager.
        ServerApiManager.getInstance().sendRequest(activity, String.format(inviteLinkUrl, clubId, trainerId), KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

    /**
     * 重新发出俱乐部邀请
     *
     * @param activity
     * @param clubId
     * @param trainerId
     * @param callBack
     */
    public void resendInvitation(Activity activity, long clubId, long trainerId, HttpCallBack callBack) {
        // Re-sends the invitation as a PUT without a body; both ids come from the caller.
        ServerApiManager.getInstance().sendRequest(activity, String.format(resendInvitationUrl, clubId, trainerId), KJHttp.JSON, KJHttp.PUT, null, false, callBack);
    }

    /**
     * 更新可用状态
     *
     * @param activity
     * @param clubId
     * @param trainerId
     * @param usableStatus
     * @param callBack
     */
    public void updateTrainerUsableStatus(Activity activity, long clubId, long trainerId, int usableStatus, HttpCallBack callBack) {
        // usableStatus fills the third %d, so club 1, trainer 2 and status 0 give a path ending in
        // /club/1/trainer/2/usableStatus/0. The request is a POST with no body.
        ServerApiManager.getInstance().sendRequest(activity, String.format(updateTrainerUsableStatusUrl, clubId, trainerId, usableStatus), KJHttp.JSON, KJHttp.POST, null, false, callBack);

    }

    /**
     * 给某个教练授予管理员权限
     *
     * @param activity
     * @param clubId
     * @param trainerId
     * @param callBack
     */
    public void grantAdmin(Activity activity, long clubId, long trainerId, HttpCallBack callBack) {
        // grantAdmin and revokeAdmin differ only in the last path segment; both are PUTs with no
        // body.
        ServerApiManager.getInstance().sendRequest(activity, String.format(grantAdminUrl, clubId, trainerId), KJHttp.JSON, KJHttp.PUT, null, false, callBack);
    }

    /**
     * 撤销给某个教练管理员权限
     *
     * @param activity
     * @param clubId
     * @param trainerId
     * @param callBack
     */
    public void revokeAdmin(Activity activity, long clubId, long trainerId, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, String.format(revokeAdminUrl, clubId, trainerId), KJHttp.JSON, KJHttp.PUT, null, false, callBack);
    }

    /**
     * 转让管理员身份给某个教练
     *
     * @param activity
     * @param trainerId
     * @param callBack
     */
    public void transferAdmin(Activity activity, Long trainerId, HttpCallBack callBack) {
        // Takes the club id from UserInfoManager and the target trainer from the boxed trainerId;
        // the PUT carries no body.
        ServerApiManager.getInstance().sendRequest(activity, String.format(transferAdminUrl, UserInfoManager.getInstance().getClubId(), trainerId), KJHttp.JSON, KJHttp.PUT, null, false, callBack);
    }


    /**
     * 修改俱乐部信息
     *
     * @param activity
     * @param club
     * @param callBack
     */
    public void updateClubInfo(Activity activity, Club club, HttpCallBack callBack) {
        // The path uses club.getId() rather than the current club, so the Club passed must carry
        // its id. The whole object is also sent as the JSON PUT body.
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(club));
        ServerApiManager.getInstance().sendRequest(activity, String.format(updateClubInfoUrl, club.getId()), KJHttp.JSON, KJHttp.PUT, httpParams, false, callBack);
    }


    /**
     * 更新网点学员信息编辑设置
     *
     * @param activity
     * @param clubTraineeInfoEditSetting
     * @param callBack
     */
    public void updateClubTraineeInfoEditSetting(Activity activity, ClubTraineeInfoEditSetting clubTraineeInfoEditSetting, HttpCallBack callBack) {
        // Serializes the setting with JsonUtils' shared Gson as the PUT body.
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.gson.toJson(clubTraineeInfoEditSetting));
        // The setting's own id fills the second %d, so the object passed must carry an id, such as
        // one built from getClubTraineeInfoEditSetting's result.
        ServerApiManager.getInstance().sendRequest(activity, String.format(updateClubTraineeInfoEditSettingUrl, UserInfoManager.getInstance().getClubId(), clubTraineeInfoEditSetting.getId()), KJHttp.JSON, KJHttp.PUT, httpParams, false, callBack);
    }

    //获取教练 StaffId
    public void getTrainerSaasIntegratedInfo(Activity activity, HttpCallBack callBack) {
        // Fetches the trainer's SaaS-linked info, scoped to the current club.
        ServerApiManager.getInstance().sendRequest(activity, String.format(getTrainerSaasIntegratedInfoUrl, UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }


}
