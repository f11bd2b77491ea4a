/*
 * Bundles five Long record ids, one for each test kind named by the fields, into one mutable
 * object; the constructor takes all five at once, and each id has a plain getter and setter.
 */
package com.tortelin.trainer.assistant.events.comprehensives;

/**
 * 综合训练测试全部完成事件
 */

public class ComprehensiveCompleteEvent {

    /**
     * These fields have package access, so code in the same package can read or write them
     * directly without the setters.
     */
    Long bodyCheckId;
    Long staticId;
    Long dynamicId;
    Long fmsId;
    Long physicalId;

    /**
     * Arguments run body check, static, dynamic, fms, physical; none is checked for null.
     */
    public ComprehensiveCompleteEvent(Long bodyCheckId, Long staticId, Long dynamicId, Long fmsId, Long physicalId) {
        this.bodyCheckId = bodyCheckId;
        this.staticId = staticId;
        this.dynamicId = dynamicId;
        this.fmsId = fmsId;
        this.physicalId = physicalId;
    }

    public Long getBodyCheckId() {
        return bodyCheckId;
    }

    public Long getDynamicId() {
        return dynamicId;
    }

    public Long getFmsId() {
        return fmsId;
    }

    public Long getPhysicalId() {
        return physicalId;
    }

    public Long getStaticId() {
        return staticId;
    }

    public void setBodyCheckId(Long bodyCheckId) {
        this.bodyCheckId = bodyCheckId;
    }

    public void setDynamicId(Long dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setFmsId(Long fmsId) {
        this.fmsId = fmsId;
    }

    public void setPhysicalId(Long physicalId) {
        this.physicalId = physicalId;
    }

    public void setStaticId(Long staticId) {
        this.staticId = staticId;
    }
}
