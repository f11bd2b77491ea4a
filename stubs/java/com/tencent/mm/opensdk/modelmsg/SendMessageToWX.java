// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the served 6.8.x builds lack
// WXLaunchMiniProgram.Req.MINI_PROGRAM_TYPE_RELEASE, which the app uses. WeChat is an outside app and
// service that is not on this host: the API reports it is not installed and sends nothing.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class SendMessageToWX {
    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;
        public WXMediaMessage message;
        public int scene;
    }
}
