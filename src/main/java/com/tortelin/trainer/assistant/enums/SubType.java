/*
 * Share and save targets with codes 1 to 3; toString gives the label, value() the code, and
 * nothing here decodes a code back.
 */
package com.tortelin.trainer.assistant.enums;

public enum SubType {
    /**
     * 微信
     */
    WECHAT(1, "微信"),
    /**
     * 朋友圈
     */
    TIMELINE(2, "分享朋友圈"),
    /**
     * 保存
     */
    SAVE(3, "本地保存图片");

    private int value;
    private String desc;

    private SubType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    @Override
    public String toString() {
        return desc;
    }

    public int value() {
        return this.value;
    }

}
