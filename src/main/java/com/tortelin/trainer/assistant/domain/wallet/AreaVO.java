/*
 * Holds one district's code and name, with no accessors.
 */
package com.tortelin.trainer.assistant.domain.wallet;

/**
 * 数据字典，区域信息VO
 */
public class AreaVO {
    private String areaCode;//区code
    private String areaName;//区名称

    public AreaVO() {
    }
}
