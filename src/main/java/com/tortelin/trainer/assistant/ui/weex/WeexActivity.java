/*
 * Hosts one Weex page. getNewInstance passes a script address in the intent bundle, and onCreate
 * reads it, registers NativeModule as nativeModule and renders the script asynchronously. The
 * render listener then swaps the activity's content for the Weex root view. Lifecycle, result and
 * back events are forwarded to the WXSDKInstance. The activity stays subscribed to EventBus from
 * creation to destruction, so a CloseActivityEvent posted by NativeModule.close finishes it.
 */
package com.tortelin.trainer.assistant.ui.weex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.events.CloseActivityEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXException;
import com.taobao.weex.common.WXRenderStrategy;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WeexActivity extends BaseActivity implements IWXRenderListener{
    /**
     * Created in onCreate; the lifecycle methods null-check it before forwarding.
     */
    WXSDKInstance mWXSDKInstance;
    String url;
    /**
     * True between onResume and onPause.
     */
    boolean isVisible;

    /**
     * Remote script addresses suitable as the url argument of getNewInstance.
     */
    public static final String MANAGE = "https://www.app.example/weex/coachPad/manager.js";
    public static final String REGION_MANAGE = "https://www.app.example/weex/coachPad/regionManage.js";
    public static final String REGION_DATA = "https://www.app.example/weex/coachPad/regionData.js";
    
    /**
     * Assumes topActivity is a BaseActivity; otherwise the cast throws a ClassCastException.
     */
    public static void getNewInstance(Activity topActivity, String url) {
        //跳转并传输参数
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        ((BaseActivity) topActivity).showActivity(topActivity, WeexActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        Log.e("USER ACTION", "BACK");
        Map<String, Object> params = new HashMap<>();
        params.put("click", "back");
        // After the default back handling, JavaScript is told of the press through the global
        // event androidback, with click set to back.
        mWXSDKInstance.fireGlobalEventCallback("androidback", params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration pairs with the unregister call in onDestroy; without it the bus would
        // keep a reference to the finished activity.
        EventBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
        }
        mWXSDKInstance = new WXSDKInstance(this);
        //设置渲染视图的监听器
        mWXSDKInstance.registerRenderListener(this);
        // The module is registered before rendering so scripts can call nativeModule. A
        // registration failure is only logged, and rendering still goes ahead.
        try {
            //注册module名称和对应的module
            WXSDKEngine.registerModule("nativeModule", NativeModule.class);
        } catch (WXException e) {
            e.printStackTrace();
        }
        /**
         * 参数 页面名：唯一标识、JS文件请求路径、JS渲染时传递的数据、
         * json初始数据、渲染策略
         */
        mWXSDKInstance.renderByUrl(getPackageName(), url, null, null, WXRenderStrategy.APPEND_ASYNC);
    }
    @Override
    public void setRootView() {
        // This layout is shown only until onViewCreated replaces it with the rendered Weex view.
        setContentView(R.layout.activity_weex);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(CloseActivityEvent event) {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityStop();
        }
    }

    @Override
    public void onViewCreated(WXSDKInstance wxsdkInstance, View view) {
        setContentView(view);
    }

    /**
     * The render, refresh and exception callbacks are left empty, so a render failure gets no
     * visible handling here.
     */
    @Override
    public void onRenderSuccess(WXSDKInstance wxsdkInstance, int i, int i1) {

    }

    @Override
    public void onRefreshSuccess(WXSDKInstance wxsdkInstance, int i, int i1) {

    }

    @Override
    public void onException(WXSDKInstance wxsdkInstance, String s, String s1) {

    }
}
