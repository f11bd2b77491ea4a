/*
 * Bundles a centre id with three string settings for the Baidu face recognition service. All four
 * are set together by the constructor and then read or changed through plain accessors.
 */
package com.tortelin.trainer.assistant.domain;

public class BaiduFaceAdd {
    /**
     * This field is package-private, unlike the three strings, so classes in this package can read
     * and write it without the accessors.
     */
    Long centerId;
    private String baiduFaceAppID;                      //百度人脸识别应用ID
    private String baiduFaceAppKey;                     //百度人脸识别Key
    private String baiduFaceSecretKey;                  //百度人脸识别密钥

    /**
     * Stores the arguments as given, with no null or empty checks. The three strings share a type,
     * so passing them in the wrong order still compiles.
     */
    public BaiduFaceAdd(Long centerId, String baiduFaceAppID, String baiduFaceAppKey, String baiduFaceSecretKey) {
        this.centerId = centerId;
        this.baiduFaceAppID = baiduFaceAppID;
        this.baiduFaceAppKey = baiduFaceAppKey;
        this.baiduFaceSecretKey = baiduFaceSecretKey;
    }

    public String getBaiduFaceAppID() {
        return baiduFaceAppID;
    }

    public String getBaiduFaceAppKey() {
        return baiduFaceAppKey;
    }

    public String getBaiduFaceSecretKey() {
        return baiduFaceSecretKey;
    }

    public Long getCenterId() {
        return centerId;
    }

    public void setBaiduFaceAppID(String baiduFaceAppID) {
        this.baiduFaceAppID = baiduFaceAppID;
    }

    public void setBaiduFaceAppKey(String baiduFaceAppKey) {
        this.baiduFaceAppKey = baiduFaceAppKey;
    }

    public void setBaiduFaceSecretKey(String baiduFaceSecretKey) {
        this.baiduFaceSecretKey = baiduFaceSecretKey;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }
}
