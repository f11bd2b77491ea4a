/*
 * Wraps team endpoints for a club: listing all teams or the caller's own, saving or deleting a
 * team, and managing its trainers. Trainer calls query by auth type, add several, remove one or
 * change leader status. Every call formats a relative template with the club id from
 * UserInfoManager and an optional id, then prefixes basePath. Some calls also append a query value
 * after a trailing "=" before handing off to ServerApiManager. Only saveTeam sends a JSON body;
 * the rest carry their data in the path or query.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.group.TeamLight;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

import java.util.List;

/**
 * 带团
 */
public class GroupRequest {
    public static GroupRequest request;

    private String basePath = "/api/trainer/team";

    // c 获取本俱乐部的团列表
    private String getListUrl = "/%d/list";

    // c 获取我参与的团
    private String mineTeamListUrl = "/%d/mine";

    // c 保存带团信息
    private String saveTeamUrl = "/%d/save";

    // c 删除带团信息
    private String deleteUrl = "/%d/delete/%d";

    // c 团教练查询
    private String teamTrainersUrl = "/%d/trainers/%d?authType=";

    // c 教练身份变更
    private String leaderTrainerUrl = "/%d/leader/%d?leader=";

    // c 团删除教练
    private String deleteTrainerUrl = "/%d/deleteTrainer/%d";

    // c 团教练添加
    private String addTrainerUrl = "/%d/addTrainer/%d?trainerIds=";


    /**
     * Creates the shared instance on first call and returns the same one afterwards.
     */
    public static GroupRequest getInstance() {
        if (request == null) {
            request = new GroupRequest();
        }
        return request;
    }

    /**
     * c 团教练添加
     *
     * @param trainerIds 以逗号隔开
     */
    public void addTrainer(Activity activity, Long teamId, List<Long> trainerIds, HttpCallBack callBack) {
        // Joins ids with commas and no trailing separator, e.g. [3, 7, 9] gives "3,7,9". An empty
        // list yields an empty value after "trainerIds=", and the ids travel in the query with a
        // null body.
        StringBuilder idStr = new StringBuilder();
        for (int i = 0; i < trainerIds.size(); i++) {
            idStr.append(trainerIds.get(i));
            if (i + 1 < trainerIds.size()) {
                idStr.append(",");
            }
        }
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(addTrainerUrl,
                UserInfoManager.getInstance().getClubId(), teamId) + idStr.toString(), KJHttp.JSON, KJHttp.POST, null, false, callBack);
    }

    /**
     * c 删除带团信息
     */
    public void delete(Activity activity, Long id, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(deleteUrl,
                UserInfoManager.getInstance().getClubId(), id), KJHttp.JSON, KJHttp.DELETE, null, false, callBack);
    }

    /**
     * c 团删除教练
     */
    public void deleteTrainer(Activity activity, Long trainerId, HttpCallBack callBack) {
        // Only the club id and trainerId are formatted, so the path carries no team id.
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(deleteTrainerUrl,
                UserInfoManager.getInstance().getClubId(), trainerId), KJHttp.JSON, KJHttp.DELETE, null, false, callBack);
    }

    /**
     * c 获取本俱乐部的团列表
     */
    public void getList(Activity activity, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(getListUrl,
                UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

    /**
     * c 教练身份变更
     */
    public void leaderTrainer(Activity activity, long trainerId, boolean isLeader, HttpCallBack callBack) {
        // isLeader is appended as the text "true" or "false" after "leader=".
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(leaderTrainerUrl,
                UserInfoManager.getInstance().getClubId(), trainerId) + isLeader, KJHttp.JSON, KJHttp.PUT, null, false, callBack);
    }

    /**
     * c 获取我参与的团
     */
    public void mineTeam(Activity activity, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(mineTeamListUrl,
                UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

    /**
     * c 保存带团信息
     */
    public void saveTeam(Activity activity, TeamLight teamLight, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(teamLight));
        // The whole TeamLight is serialised as the body and POSTed to the club's save path.
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(saveTeamUrl,
                UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.POST, params, false, callBack);
    }

    /**
     * c 团教练查询
     */
    public void teamTrainers(Activity activity, Long id, int authType, HttpCallBack callBack) {
        // authType is appended as a decimal number after "authType=", e.g. 1 gives "?authType=1".
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(teamTrainersUrl,
                UserInfoManager.getInstance().getClubId(), id) + authType, KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }
}
