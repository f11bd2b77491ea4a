package com.tortelin.trainer.assistant.domain;

/**
 * OSS access key pair of the club setting.
 */
public class OssAKConfig {
    private String accessKey;
    private String accessKeySecret;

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
}
