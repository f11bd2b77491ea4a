/*
 * Wraps the points-mall and marketing endpoints: gift list and detail, points redemption, the
 * user's points, exchange history, coupons and invite settings. Each method prefixes basePath to a
 * suffix, fills any %d with the item id, and sends through ServerApiManager. Only pointsRedeem
 * carries a request body.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.marketing.TConsigneeInfo;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;

public class MarketingRequest {

    private String basePath="/api/marketing";
    //商品列表url
    private String goodsListUrl="/pointsMall/list";
    //商品详情url
    private String goodsDetailUrl = "/pointsMall/%d";
    //积分兑换url
    private String pointsRedeemUrl = "/pointsExchange/%d";

    /**
     * These three suffixes are public while the rest are private. They still need basePath in
     * front, which the getters in this class add.
     */
    public String couponUrl="/mine/coupon";

    public String minePointsUrl="/mine/points";

    public String minePointsExchangeUrl="/mine/pointsExchange";

    private String inviteSettingUrl="/invite/setting";






    public static MarketingRequest request;

    /**
     * Creates the instance on first use and returns it thereafter; the public static field can
     * also be read or replaced directly.
     */
    public static MarketingRequest getInstance() {
        if (request == null) {
            request = new MarketingRequest();
        }
        return request;
    }

    //查看我的邀请设置
    public void inviteSetting(Activity activity, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + inviteSettingUrl, KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

    //积分兑换
    public void pointsRedeem(Activity activity,TConsigneeInfo consigneeInfo, Long id, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        // The consignee details form the whole POST body while the goods id goes in the path, so
        // id 15 yields pointsExchange/15 under basePath.
        params.putJsonParams(JsonUtils.toJson(consigneeInfo));
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(pointsRedeemUrl,id), KJHttp.JSON,KJHttp.POST, params, false, callBack);
    }


    //兑换记录
    public void getMinePointsExchange(Activity activity, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + minePointsExchangeUrl, KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }


    //获取我的积分
    public void getMinePoints(Activity activity, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + minePointsUrl, KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }


    //礼品列表
    public void getGoodsList(Activity activity,HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + goodsListUrl, KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

    //礼品详情
    public void getGoodDetail(Activity activity, Long id, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(goodsDetailUrl, id), KJHttp.JSON,KJHttp.GET, null, false, callBack);
    }

    //查看优惠卷
    public void getCoupon(Activity activity,HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, basePath+couponUrl, KJHttp.JSON,KJHttp.GET, null, false, callBack);
    }
}
