package com.tortelin.trainer.assistant.frame.http;

import android.text.TextUtils;

import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.KJLoger;

/**
 * 网络请求回调。KJHttp 在主线程依次调用 onSuccess 或 onFailure，最后调用 onFinish。
 * 子类覆盖需要的方法；基类的 onFailure 把错误信息提示给用户（ServerApiManager 以 isToast 决定它自己是否提示）。
 */
public abstract class HttpCallBack {

    /**
     * 请求成功
     *
     * @param t 返回的字符串
     */
    public void onSuccess(String t) {
    }

    /**
     * 请求失败
     *
     * @param errorNo 错误码：HTTP 状态码，连接或读写失败为 -1，服务端业务错误为 1000
     * @param strMsg  错误信息
     */
    public void onFailure(int errorNo, String strMsg) {
        KJLoger.debug("HttpCallBack", "onFailure " + errorNo + " " + strMsg);
        if (!TextUtils.isEmpty(strMsg)) {
            ViewInject.toastError(strMsg);
        }
    }

    /**
     * 请求结束（成功或失败之后都会调用）
     */
    public void onFinish() {
    }
}
