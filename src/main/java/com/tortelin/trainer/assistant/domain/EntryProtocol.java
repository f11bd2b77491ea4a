/*
 * Carries a protocol's HTML text and its version string through plain accessors; both stay null
 * until set.
 */
package com.tortelin.trainer.assistant.domain;

/**
 * 入驻协议的html文件
 */

public class EntryProtocol {

    private String protocolHtml;
    private String protocolVersion;

    public String getProtocolHtml() {
        return protocolHtml;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolHtml(String protocolHtml) {
        this.protocolHtml = protocolHtml;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }
}
