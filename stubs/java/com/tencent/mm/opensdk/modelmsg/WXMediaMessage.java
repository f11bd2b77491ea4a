// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the served 6.8.x builds lack
// WXLaunchMiniProgram.Req.MINI_PROGRAM_TYPE_RELEASE, which the app uses. WeChat is an outside app and
// service that is not on this host: the API reports it is not installed and sends nothing.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
