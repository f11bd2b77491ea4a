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

    public Integer getBizType() {
        return bizType;
    }

    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }
}
