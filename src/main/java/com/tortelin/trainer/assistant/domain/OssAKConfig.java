package com.tortelin.trainer.assistant.domain;

/**
 * OSS access key pair of the club setting, and the endpoint the server names for it (empty: the
 * app's own Constants.OSS_ENDPOINT).
 */
public class OssAKConfig {
    private String accessKey;
    private String accessKeySecret;
    private String endpoint;

    public OssAKConfig() {
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
