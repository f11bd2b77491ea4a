/*
 * Holds one string value, wxMaQrcode, exposed only through a plain getter and setter.
 */
package com.tortelin.trainer.assistant.domain;

public class AddTrainerQrCode {
    String wxMaQrcode;

    public String getWxMaQrcode() {
        return wxMaQrcode;
    }

    public void setWxMaQrcode(String wxMaQrcode) {
        this.wxMaQrcode = wxMaQrcode;
    }
}
