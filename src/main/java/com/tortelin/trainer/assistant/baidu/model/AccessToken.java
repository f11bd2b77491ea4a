package com.tortelin.trainer.assistant.baidu.model;

/**
 * An access token of the Baidu AI open platform (oauth/2.0/token answer).
 */
public class AccessToken {
    private String accessToken;
    /**
     * Seconds the token stays valid.
     */
    private long expiresIn;

    public AccessToken() {
    }

    public AccessToken(String accessToken, long expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }
}
