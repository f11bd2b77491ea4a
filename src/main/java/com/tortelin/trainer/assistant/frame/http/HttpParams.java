package com.tortelin.trainer.assistant.frame.http;

/**
 * 请求参数。请求体是一段 JSON 文本，由 putJsonParams 设置；KJHttp 把它作为请求体发送。
 */
public class HttpParams {

    private String jsonParams;

    /**
     * 设置 JSON 请求体，后一次调用覆盖前一次。
     */
    public void putJsonParams(String json) {
        this.jsonParams = json;
    }

    public String getJsonParams() {
        return jsonParams;
    }
}
