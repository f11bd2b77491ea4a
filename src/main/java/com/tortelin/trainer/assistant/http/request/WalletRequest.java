/*
 * Sends the trainer wallet calls to the server: balance, account flow, withdrawal check, apply and
 * records, identity and lc authentication, changing the bank card after an SMS check, region and
 * branch lookups, OCR of ID card and bank card images, and contract usage. Each method takes the
 * calling Activity and an HttpCallBack. It either passes null params or packs its arguments into a
 * HashMap, which JsonUtils turns into the JSON body of an HttpParams. Every call then goes through
 * the ServerApiManager singleton with KJHttp.JSON, KJHttp.POST and false. The only state is the
 * fixed path fields, and nothing here enforces an order between calls.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;
import android.text.TextUtils;

import com.tortelin.trainer.assistant.domain.wallet.BankInfoDTO;
import com.tortelin.trainer.assistant.domain.wallet.DocumentInfoDTO;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;

import java.util.HashMap;
import java.util.Map;

public class WalletRequest {
    /**
     * Relative endpoint paths, handed unchanged to sendRequest as its url argument; this class
     * never formats them or combines them with other values.
     */
    private String getWalletBaseInfoUrl="/api/training/cfs/trainer/wallet/getWalletBaseInfo";
    private String getWalletDetailUrl="/api/training/cfs/trainer/wallet/getWalletDetail";
    private String walletExtractCheckUrl="/api/training/cfs/trainer/wallet/walletExtractCheck";
    private String walletAuthUrl="/api/training/cfs/trainer/wallet/walletAuth";
    private String getLcAuthUrlUrl="/api/training/cfs/trainer/wallet/getLcAuthUrl";
    private String getLcAuthStatusUrl="/api/training/cfs/trainer/wallet/getLcAuthStatus";
    private String getChangeBankPhoneUrl="/api/training/cfs/trainer/wallet/getChangeBankPhone";
    private String sendChangeBankMessageUrl="/api/training/cfs/trainer/wallet/sendChangeBankMessage";
    private String changeBankMessageCheckUrl="/api/training/cfs/trainer/wallet/changeBankMessageCheck";
    private String walletChangeBankUrl="/api/training/cfs/trainer/wallet/walletChangeBank";
    private String getWalletExtractInfoUrl="/api/training/cfs/trainer/wallet/getWalletExtractInfo";
    private String walletExtractUrl="/api/training/cfs/trainer/wallet/walletExtract";
    private String getWalletExtractRecordUrl="/api/training/cfs/trainer/wallet/getWalletExtractRecord";
    private String getAllAreaInfoUrl="/api/training/brand/areaInfo/getAllAreaInfo";
    private String getLcBankBranchListUrl="/api/training/orders/lcBank/getLcBankBranchList";
    private String recognizeIdCardByUrl="/api/training/cfs/ocr/recognizeIdCardByUrl";
    private String recognizeBankByUrl="/api/training/cfs/ocr/recognizeBankByUrl";
    private String getContractUseInfoUrl="/api/training/cfs/contract/getContractUseInfo";

    public WalletRequest  () {
    }

    public static WalletRequest request;
    /**
     * Creates the instance on the first call and returns the same one afterwards. The constructor
     * is also public, so separate instances can exist, and they behave the same because the only
     * state is the constant paths.
     */
    public static WalletRequest getInstance() {
        if (request == null) {
            request = new WalletRequest();
        }
        return request;
    }

    /**
     * 获取钱包余额
     */
    public void getWalletBaseInfo(Activity activity, HttpCallBack back) {
        // No caller input is needed, so params is null; the other no-argument calls below follow
        // the same pattern.
        ServerApiManager.getInstance().sendRequest(activity, getWalletBaseInfoUrl, KJHttp.JSON, KJHttp.POST,null, false, back);
    }

    /**
     * 账户流水
     */
    public void getWalletDetail(Activity activity, String queryMonth, Integer flowType, String currTradeId, boolean asc, HttpCallBack back) {
        HttpParams params = new HttpParams();
        Map<String, Object> map = new HashMap<>();
        // TextUtils.isEmpty is true for both null and an empty string, so in either case
        // queryMonth is left out of the body rather than sent blank.
        if(!TextUtils.isEmpty(queryMonth)){//查询月份
            map.put("queryMonth", queryMonth);
        }
        // A null flowType is omitted, while any non-null value, zero included, is sent.
        if(flowType!=null){
            map.put("flowType", flowType);
        }
        // Unlike queryMonth, this checks only for null, so an empty string is still sent as
        // currTradeId.
        if(null != currTradeId ){//为第一次查询传null,否则带上上次加载的最后一个id
            map.put("currTradeId", currTradeId);
        }
        // upQuery is always present because asc is a primitive. For example, queryMonth empty,
        // flowType null, currTradeId null and asc false give a body holding only upQuery set to
        // false.
        map.put("upQuery", asc);
        params.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, getWalletDetailUrl, KJHttp.JSON, KJHttp.POST, params, false, back);
    }

    /**
     * 提现前检查
     */
    public void walletExtractCheck(Activity activity,  HttpCallBack back) {
        ServerApiManager.getInstance().sendRequest(activity, walletExtractCheckUrl, KJHttp.JSON, KJHttp.POST, null,false, back);
    }

    /**
     * 身份认证
     */
    public void walletAuth(Activity activity, DocumentInfoDTO documentInfoDTO, BankInfoDTO bankInfoDTO, HttpCallBack back) {
        HttpParams params = new HttpParams();
        Map<String, Object> map = new HashMap<>();
        // Both DTOs go into the map as objects, so JsonUtils serializes them as nested values
        // under these two keys; a null DTO is put in as is, with no check here.
        map.put("documentInfoDTO",documentInfoDTO);
        map.put("bankInfoDTO",bankInfoDTO);
        params.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, walletAuthUrl, KJHttp.JSON, KJHttp.POST, params, false, back);
    }

    /**
     *获取lc认证地址
     */
    public void getLcAuthUrl(Activity activity, HttpCallBack back) {
        ServerApiManager.getInstance().sendRequest(activity, getLcAuthUrlUrl, KJHttp.JSON, KJHttp.POST, null, false, back);
    }

    /**
     * 获取lc认证状态
     */
    public void getLcAuthStatus(Activity activity, HttpCallBack back) {
        ServerApiManager.getInstance().sendRequest(activity, getLcAuthStatusUrl, KJHttp.JSON, KJHttp.POST, null, false, back);
    }

    /**
     * 获取更换银行卡时银行预留手机号
     */
    public void getChangeBankPhone(Activity activity,  HttpCallBack back) {
        ServerApiManager.getInstance().sendRequest(activity, getChangeBankPhoneUrl, KJHttp.JSON, KJHttp.POST, null, false, back);
    }

    /**
     * 发送更换银行卡短信
     */
    public void sendChangeBankMessage(Activity activity,  HttpCallBack back) {
        ServerApiManager.getInstance().sendRequest(activity, sendChangeBankMessageUrl, KJHttp.JSON, KJHttp.POST, null, false, back);
    }

    /**
     * 更换银行卡短信验证
     */
    public void changeBankMessageCheck(Activity activity,String message,  HttpCallBack back) {
        HttpParams params = new HttpParams();
        Map<String, Object> map = new HashMap<>();
        // The SMS code is put in exactly as given, with no null or empty check in this method.
        map.put("message",message);
        params.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, changeBankMessageCheckUrl, KJHttp.JSON, KJHttp.POST, params,false, back);
    }

    /**
     *更换银行卡
     */
    public void walletChangeBank(Activity activity, String branchCode, String bankNo, String bankPhone,HttpCallBack back) {
        HttpParams params = new HttpParams();
        Map<String, Object> map = new HashMap<>();
        // All three keys are always put, even when a value is null or empty, unlike the optional
        // keys in getLcBankBranchList.
        map.put("branchCode", branchCode);
        map.put("bankNo", bankNo);
        map.put("bankPhone", bankPhone);
        params.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, walletChangeBankUrl, KJHttp.JSON, KJHttp.POST, params, false, back);
    }

    /**
     *获取提现信息
     */
    public void getWalletExtractInfo(Activity activity, HttpCallBack back) {
        ServerApiManager.getInstance().sendRequest(activity, getWalletExtractInfoUrl, KJHttp.JSON, KJHttp.POST, null,false, back);
    }

    /**
     *申请提现
     */
    public void walletExtract(Activity activity, Long walletBankId, Number extractAmount, HttpCallBack back) {
        HttpParams params = new HttpParams();
        Map<String, Object> map = new HashMap<>();
        // extractAmount is typed Number, so an Integer, Double or BigDecimal can be passed, and
        // JsonUtils decides how it is written in the body.
        map.put("walletBankId", walletBankId);
        map.put("extractAmount", extractAmount);
        params.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, walletExtractUrl, KJHttp.JSON, KJHttp.POST, params, false, back);
    }

    /**
     *获取提现记录
     */
    public void getWalletExtractRecord(Activity activity, Long walletExtractId, HttpCallBack back) {
        HttpParams params = new HttpParams();
        Map<String, Object> map = new HashMap<>();
        map.put("walletExtractId", walletExtractId);
        params.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, getWalletExtractRecordUrl, KJHttp.JSON, KJHttp.POST, params, false, back);
    }

    /**
     *获取所有区域信息
     */
    public void getAllAreaInfo(Activity activity,  HttpCallBack back) {
        ServerApiManager.getInstance().sendRequest(activity, getAllAreaInfoUrl, KJHttp.JSON, KJHttp.POST, null, false, back);
    }

    /**
     *获取lc支行列表
     */
    public void getLcBankBranchList(Activity activity, String cityCode, String branchName, String currBranchCode,  HttpCallBack back) {
        HttpParams params = new HttpParams();
        Map<String, Object> map = new HashMap<>();
        // cityCode is always put, while branchName and currBranchCode below are dropped when null
        // or empty, so a call with only a city code sends a one-key body.
        map.put("cityCode", cityCode);
        if(!TextUtils.isEmpty(branchName)){
            map.put("branchName", branchName);
        }
        if(!TextUtils.isEmpty(currBranchCode)){
            map.put("currBranchCode", currBranchCode);
        }
        params.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, getLcBankBranchListUrl, KJHttp.JSON, KJHttp.POST, params,false,back);
    }

    /**
     *身份证识别
     */
    public void recognizeIdCardByUrl(Activity activity, String idCardImageUrl, boolean front,  HttpCallBack back) {
        HttpParams params = new HttpParams();
        Map<String, Object> map = new HashMap<>();
        map.put("idCardImageUrl", idCardImageUrl);
        // front is a primitive boolean, so it is always sent, whether true or false.
        map.put("front", front);
        params.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, recognizeIdCardByUrl, KJHttp.JSON, KJHttp.POST, params, false, back);
    }

    /**
     *银行卡识别
     */
    public void recognizeBankByUrl(Activity activity, String bankImageUrl, HttpCallBack back) {
        HttpParams params = new HttpParams();
        Map<String, Object> map = new HashMap<>();
        map.put("bankImageUrl", bankImageUrl);
        params.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, recognizeBankByUrl, KJHttp.JSON, KJHttp.POST, params, false, back);
    }

    /**
     *查询合同使用情况
     */
    public void getContractUseInfo(Activity activity, Long contractId, String contractNo, HttpCallBack back) {
        HttpParams params = new HttpParams();
        Map<String, Object> map = new HashMap<>();
        // Both keys are always put, even when contractId or contractNo is null.
        map.put("contractId", contractId);
        map.put("contractNo", contractNo);
        params.putJsonParams(JsonUtils.toJson(map));
        ServerApiManager.getInstance().sendRequest(activity, getContractUseInfoUrl, KJHttp.JSON, KJHttp.POST, params, false, back);
    }

}
