/*
 * Holds an API key and secret key as strings with plain getters and setters; the no-argument
 * constructor leaves both null until set.
 */
package com.tortelin.trainer.assistant.domain;

/**
 * 百度人体分析的 AK/SK (encrypted; BodyAnalysisActivity decrypts them).
 */
public class BaiduBodyAnalysisConfig {
    private String apiKey;
    private String secretKey;

    public BaiduBodyAnalysisConfig() {
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }
}
