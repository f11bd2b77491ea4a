/*
 * Issues the trainer account calls: registration, joining a club, reading and updating the trainer
 * profile, fetching QR codes, reading the entry protocol and real-name authentication. Each method
 * builds a path and, where needed, a JSON body from a map or a domain object. It then hands both
 * to ServerApiManager.sendRequest with the caller's Activity and HttpCallBack, so responses are
 * handled only in that callback. Paths that carry ids read them from UserInfoManager at call time,
 * so the club, and for the QR calls the trainer record, must already be loaded.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.Trainer;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

import java.util.HashMap;

public class TrainerRequest {

    /**
     * Shared instance, created on the first getInstance call and reused after that.
     */
    public static TrainerRequest request;

    public static TrainerRequest getInstance() {
        if (request == null) {
            request = new TrainerRequest();
        }

        return request;
    }

    private String registerUrl = "/api/trainer/register/v2";
    private String registerClubUrl = "/api/trainer/register/club";
    private String updateUrl = "/api/trainer/update";
    /**
     * Unlike the other templates, this one is public, and it has no placeholder to fill.
     */
    public String trainerInfoUrl = "/api/trainer/me";
    /**
     * The first %d is the club id and the second is the trainer id; addTraineeQrUrl is filled in
     * the same order.
     */
    private String getTrainerBindQrUrl = "/api/trainer/%d/%d/qr";

    private String addTraineeQrUrl = "/api/trainer/%d/%d/followTrainerQr";

    private String addTrainingTraineeQrUrl = "/api/training/cfs/trainer/trainerPageQrcode";
    private String homePageDataInfoUrl = "/api/trainer/%d/homePageDataInfo";
    /**
     * The four %d placeholders are filled in order with clubId, centerId, recruitmentId and
     * trainerSettleType.
     */
    private String trainerRealNameAuthenticationUrl = "/api/trainer/trainerRealNameAuthentication?clubId=%d&&centerId=%d&&recruitmentId=%d&&trainerSettleType=%d";
    private String getEntryProtocolUrl = "/api/training/cfs/trainer/getEntryProtocol";

    /**
     * 专属二维码
     *
     * @param activity
     * @param httpCallBack
     */
    public void getAddTraineeQrUrl(Activity activity, HttpCallBack httpCallBack) {
        // Free-trainer clubs get a POST to a fixed training path with no body and no ids. Other
        // clubs get a GET with the club id and trainer id in the path, so club 7 and trainer 42
        // give /api/trainer/7/42/followTrainerQr.
        if (UserInfoManager.getInstance().getClub().getFreeTrainer()) {
            ServerApiManager.getInstance().sendRequest(activity, addTrainingTraineeQrUrl,
                    KJHttp.JSON, KJHttp.POST, null, false, httpCallBack);
        } else {
            ServerApiManager.getInstance().sendRequest(activity, String.format(addTraineeQrUrl,
                    UserInfoManager.getInstance().getClubId(), UserInfoManager.getInstance().getUserInfo().getTrainer().getId()),
                    KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
        }
    }

    /**
     * 获取协议内容
     *
     * @param activity
     * @param httpCallBack
     */
    public void getEntryProtocol(Activity activity, HttpCallBack httpCallBack) {
        // POST with no body and no ids in the path.
        ServerApiManager.getInstance().sendRequest(activity, getEntryProtocolUrl,
                KJHttp.JSON, KJHttp.POST, null, false, httpCallBack);
    }

    /**
     * 获取教练绑定二维码
     *
     * @param activity
     * @param httpCallBack
     */
    public void getTrainerBindQr(Activity activity, HttpCallBack httpCallBack) {
        // Needs getUserInfo().getTrainer() to be set, because its id is read here to fill the
        // path.
        ServerApiManager.getInstance().sendRequest(activity, String.format(getTrainerBindQrUrl,
                UserInfoManager.getInstance().getClubId(), UserInfoManager.getInstance().getUserInfo().getTrainer().getId()),
                KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    /**
     * Desc: 同步教练信息
     *
     * @param activity
     * @param httpCallBack
     * @return void
     */
    public void getTrainerInfo(Activity activity, HttpCallBack httpCallBack) {
        // GET on a fixed path with no ids, using the public trainerInfoUrl.
        ServerApiManager.getInstance().sendRequest(activity, trainerInfoUrl,
                KJHttp.JSON, KJHttp.GET, null, false, httpCallBack);
    }

    /**
     * Desc: 健身助手注册
     *
     * @param activity
     * @param phone
     * @param password
     * @param verifyCode
     * @param invitationCode
     * @param httpCallBack
     * @return void
     */
    public void register(Activity activity, String phone, String password, String verifyCode, String invitationCode, HttpCallBack httpCallBack) {
        // The verification code is sent under the key code, not verifyCode. The map is serialized
        // with JsonUtils.gson directly, not with JsonUtils.toJson.
        HashMap map = new HashMap<String, Object>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("code", verifyCode);
        map.put("invitationCode", invitationCode);

        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.gson.toJson(map));

        ServerApiManager.getInstance().sendRequest(activity, registerUrl,
                KJHttp.JSON, KJHttp.POST, params, false, httpCallBack);
    }

    public void registerClub(Activity activity, String invitationCode, boolean isTeam, HttpCallBack httpCallBack) {
        HashMap map = new HashMap<String, Object>();
        map.put("invitationCode", invitationCode);
        // The primitive isTeam is boxed into a Boolean when it is put into the map.
        map.put("isTeam", isTeam);

        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.gson.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, registerClubUrl, KJHttp.JSON, KJHttp.POST, params, false, httpCallBack);
    }

    /**
     * 实名认证
     *
     * @param activity
     * @param idNumber
     * @param realName
     * @param idFrontUrl
     * @param idBackUrl
     * @param empProtocolVersion
     * @param httpCallBack
     */
    public void trainerRealNameAuth(Activity activity, String idNumber, String realName, String idFrontUrl, String idBackUrl, String empProtocolVersion, HttpCallBack httpCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        // These fixed values, -1 for the three ids and 2 for the settle type, are sent twice: once
        // in the JSON body and again in the query string.
        map.put("clubId", -1);
        map.put("centerId", -1);
        map.put("recruitmentId", -1);
        map.put("trainerSettleType", 2);
        map.put("idNumber", idNumber);
        map.put("realName", realName);
        map.put("idFrontUrl", idFrontUrl);
        map.put("idBackUrl", idBackUrl);
        // The caller's empProtocolVersion is sent under the key protocolVersion.
        map.put("protocolVersion", empProtocolVersion);

        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(map));

        // This yields
        // /api/trainer/trainerRealNameAuthentication?clubId=-1&&centerId=-1&&recruitmentId=-1&&trainerSettleType=2.
        ServerApiManager.getInstance().sendRequest(activity, String.format(trainerRealNameAuthenticationUrl,
                -1, -1, -1, 2), KJHttp.JSON, KJHttp.POST, params, false, httpCallBack);
    }

    /**
     * Desc: 教练修改自己信息
     *
     * @param activity
     * @param trainer
     * @param httpCallBack
     * @return void
     */
    public void update(Activity activity, Trainer trainer, HttpCallBack httpCallBack) {
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.gson.toJson(trainer));
        // Sends the whole Trainer object as a PUT body to a path with no ids, so nothing in the
        // path says which trainer is changed.
        ServerApiManager.getInstance().sendRequest(activity, updateUrl, KJHttp.JSON, KJHttp.PUT, params, false, httpCallBack);
    }

}
