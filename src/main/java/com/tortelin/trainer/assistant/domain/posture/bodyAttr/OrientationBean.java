package com.tortelin.trainer.assistant.domain.posture.bodyAttr;

/**
 * 人体朝向 (Baidu body_attr result).
 */
public class OrientationBean {
    private String name;//朝向: 正面, 背面, 左侧面, 右侧面
    private double score;

    public OrientationBean() {
    }

    public String getName() {
        return name;
    }
}
