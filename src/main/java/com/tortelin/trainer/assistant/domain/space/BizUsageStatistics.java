/*
 * Holds a business type's code, name and used cloud space in bytes.
 */
package com.tortelin.trainer.assistant.domain.space;

/**
 * 云空间按业务的用量
 */
public class BizUsageStatistics {
    private Integer bizType;
    private String name;
    private Long size;//bytes

    public BizUsageStatistics() {
    }
}
