/*
 * Groups a report id, a url and a token string. All three are supplied together to the
 * constructor, and each can be replaced afterwards through its setter.
 */
package com.tortelin.trainer.assistant.events.body;

public class ShowInbodyEvent {
    /**
     * This is a boxed Long, so it may be null when the caller passes null.
     */
    private Long rptId;
    private String url;

    String token;

    public ShowInbodyEvent(Long rptId, String url, String token) {
        this.rptId = rptId;
        this.url = url;
        this.token = token;
    }



    public Long getRptId() {
        return rptId;
    }

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }

    public void setRptId(Long rptId) {
        this.rptId = rptId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
