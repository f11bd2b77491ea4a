/*
 * Process-wide holder for the signed-in user, the selected club and that club's trainee-info edit
 * setting, each kept in memory and mirrored in preferences. The club getters reread the stored
 * club id on every call. When no id is stored they pick a default: the first club with capacity
 * above one, else the first club. When data is missing they fall back to placeholders with an
 * error toast. The edit setting comes from memory, then from its cached JSON, and otherwise from
 * the server, and cached copies that belong to another club are dropped.
 */
package com.tortelin.trainer.assistant.manager;

import android.text.TextUtils;

import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.domain.Club;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfoEditSetting;
import com.tortelin.trainer.assistant.domain.UserInfo;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ClubRequest;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.Utils;

public class UserInfoManager {

    public UserInfo userInfo;
    public ClubTraineeInfo clubTraineeInfo;
    /**
     * Last resolved club id. getClub and getClubId overwrite it from preferences on each call, so
     * preferences hold the real selection.
     */
    public long clubId = 0;

    private String clubName;

    public ClubTraineeInfoEditSetting clubTraineeInfoEditSetting;

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and class initialisation
     * guarantees a single instance across threads.
     */
    private static class ClassHolder {
        private static final UserInfoManager INSTANCE = new UserInfoManager();
    }

    public static UserInfoManager getInstance() {
        return ClassHolder.INSTANCE;
    }

    /**
     * True only when both sides are known and differ. A setting for club 7 with current club 9 is
     * outdated. A current id of 0, or a setting without a club id, counts as still valid.
     */
    static boolean isSettingOutdatedForClub(ClubTraineeInfoEditSetting setting, long clubId) {
        return setting != null
                && setting.getClubId() != null
                && clubId > 0
                && !setting.getClubId().equals(clubId);
    }

    /**
     * Clears both the in-memory copy and the persisted JSON, so getSetting cannot revive the old
     * setting from preferences.
     */
    public void clearSettingCache() {
        clubTraineeInfoEditSetting = null;
        PreferUtils.setSetting("");
    }

    public void setSetting(ClubTraineeInfoEditSetting clubTraineeInfoEditSetting) {
        this.clubTraineeInfoEditSetting = clubTraineeInfoEditSetting;
        PreferUtils.setSetting(JsonUtils.toJson(clubTraineeInfoEditSetting));
    }

    public int getCapacity() {
        return getClub().getCapacity();
    }

    public Club getClub() {
        //查询默认选择的clubId
        clubId = PreferUtils.getClubId(AppContext.mCtx);
        Club result = null;
        if (getUserInfo() != null && getUserInfo().getClubs() != null && getUserInfo().getClubs().size() > 0) {
            if (clubId == 0) {
                //默认选两人俱乐部
                for (Club club : getUserInfo().getClubs()) {
                    if (club.getCapacity() > 1) {
                        result = club;
                        clubId = club.getId();
                        PreferUtils.setClubId(AppContext.mCtx, clubId);
                        break;
                    }
                }
                // No club has capacity above one, so the first club is used. Unlike getClubId,
                // this choice is not written to preferences, so the search repeats on the next
                // call.
                if (clubId == 0) {
                    clubId = getUserInfo().getClubs().get(0).getId();
                    result = getUserInfo().getClubs().get(0);
                }
            } else {
                for (Club club : getUserInfo().getClubs()) {
                    if (club.getId().equals(clubId)) {
                        result = club;
                        break;
                    }
                }
            }
        }
        // Either the stored id matches none of the user's clubs or the user has no clubs. An empty
        // Club is returned so callers such as getCapacity and getClubName still get an object.
        if (result == null) {
            ViewInject.toastError("获取俱乐部信息错误，请重新登录");
            result = new Club();
        }
        return result;
    }

    public long getClubId() {
        //查询默认选择的clubId
        clubId = PreferUtils.getClubId(AppContext.mCtx);
        if (clubId == 0 && getUserInfo() != null && getUserInfo().getClubs() != null && getUserInfo().getClubs().size() > 0) {
            //默认选两人俱乐部
            for (Club club : getUserInfo().getClubs()) {
                if (club.getCapacity() > 1) {
                    clubId = club.getId();
                    PreferUtils.setClubId(AppContext.mCtx, clubId);
                    break;
                }
            }
            if (clubId == 0) {
                clubId = getUserInfo().getClubs().get(0).getId();
                PreferUtils.setClubId(AppContext.mCtx, clubId);
            }
        }
        // Still no club: the stored club id and token are cleared and the app restarts, forcing a
        // new login. The 0 is still returned to the caller.
        if (clubId == 0) {
            ViewInject.toastError("获取俱乐部信息错误，请重新登录");
            PreferUtils.setClubId(AppContext.mCtx, 0L);
            PreferUtils.setToken(AppContext.mCtx, "");
            Utils.restart();
        }
        return clubId;
    }

    /**
     * Stores the new id first, then drops the previous club's setting and starts an asynchronous
     * fetch for the new one.
     */
    public void switchClub(long id) {
        PreferUtils.setClubId(AppContext.mCtx, id);
        clearSettingCache();
        getSettingInfo();
    }

    public Long getSassId() {
        return getClub().getSaasClubId();
    }

    public String getClubName() {
        return TextUtils.isEmpty(getClub().getName()) ? "未命名" : getClub().getName();
    }

    public ClubTraineeInfo getClubTraineeInfo() {
        return clubTraineeInfo;
    }

    public ClubTraineeInfoEditSetting getSetting() {
        // Resolving the current club first may restart the app when no club exists. Otherwise its
        // id is used to reject settings from another club.
        long clubId = getClubId();
        if (isSettingOutdatedForClub(clubTraineeInfoEditSetting, clubId)) {
            clearSettingCache();
        }

        if (clubTraineeInfoEditSetting == null && !TextUtils.isEmpty(PreferUtils.getSetting())) {
            ClubTraineeInfoEditSetting cached = JsonUtils.object(PreferUtils.getSetting(), ClubTraineeInfoEditSetting.class);
            if (isSettingOutdatedForClub(cached, clubId)) {
                PreferUtils.setSetting("");
            } else {
                clubTraineeInfoEditSetting = cached;
            }
        }

        // Nothing usable is cached, so an empty setting is returned now and the real one is
        // fetched in the background. onSuccess later replaces the field, but callers already
        // holding this reference keep the empty object.
        if (clubTraineeInfoEditSetting == null) {
            clubTraineeInfoEditSetting = new ClubTraineeInfoEditSetting();
            getSettingInfo();
        }
        return clubTraineeInfoEditSetting;
    }

    public void getSettingInfo() {
        ClubRequest.getInstance().getClubTraineeInfoEditSetting(KJActivityStack.create().topActivity(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // Replaces the in-memory setting and persists its JSON through setSetting.
                clubTraineeInfoEditSetting = JsonUtils.object(json, ClubTraineeInfoEditSetting.class);
                setSetting(clubTraineeInfoEditSetting);
            }
        });
    }

    public UserInfo getUserInfo() {
        // Parsed from the stored JSON once. Later calls reuse the cached object until setUserInfo
        // replaces it.
        if (userInfo == null) {
            userInfo = JsonUtils.object(PreferUtils.getUserInfo(AppContext.mCtx), UserInfo.class);
        }
        UserInfo result = userInfo;
        if (result == null) {
            ViewInject.toastError("数据错误，请重新登录");
            // the placeholder is not cached so the next call reloads from preferences
            result = new UserInfo();
        }
        return result;
    }

    public boolean isRegisterPersonTeam() {
        // Returns on the first club with capacity exactly 1, and false when no club has that
        // capacity.
        for (Club club : getUserInfo().getClubs()) {
            if (club.getCapacity() == 1) {
                return true;
            }
        }
        return false;
    }

    public boolean isShowManage() {
        if (getClub().isAdmin()) {
            return true;
        } else {
            return false;
        }

    }

    public boolean isShowMineManageMenu() {
        if (getClub().isAdmin() && getCapacity() == 1) {
            return true;
        } else {
            return false;
        }

    }

    public boolean isV2() {
        return PreferUtils.getIsNewVersion();
    }

    public void setClubTraineeInfo(ClubTraineeInfo clubTraineeInfo) {
        this.clubTraineeInfo = clubTraineeInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        // Only the in-memory field is reset. The selection stored in preferences is kept and
        // reread by the next getClub or getClubId call.
        clubId = 0;
    }

    private UserInfoManager() {
    }

    /**
     * Returns an empty string when the id is null or matches none of the user's clubs.
     */
    public String getClubName(Long saasClubId) {
        if (saasClubId != null) {
            Club result = null;
            for (Club club : getUserInfo().getClubs()) {
                if (club.getSaasClubId().equals(saasClubId)) {
                    result = club;
                    break;
                }
            }
            if (result != null) {
                return result.getName();
            }
        }
        return "";
    }

    /**
     * Maps a saasClubId to the app's club id, returning 0 when no club matches.
     */
    public Long getClubId(Long saasClubId) {
        Long result = 0L;
        for (Club club : getUserInfo().getClubs()) {
            if (club.getSaasClubId().equals(saasClubId)) {
                result = club.getId();
                break;
            }
        }
        return result;
    }
}
