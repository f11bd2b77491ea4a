package com.tortelin.trainer.assistant.baidu.model;

/**
 * An access token of the Baidu AI open platform (oauth/2.0/token answer).
 */
public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
