package com.tortelin.trainer.assistant.domain.posture.bodyAttr;

/**
 * One detected person of the Baidu body_attr result.
 */
public class PersonInfoBean {
    private AttributesBean attributes;

    public PersonInfoBean() {
    }

    public AttributesBean getAttributes() {
        return attributes;
    }
}
