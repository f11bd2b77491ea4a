/*
 * Holds one OrientationBean behind a plain getter and setter; the field is package-private and
 * starts as null.
 */
package com.tortelin.trainer.assistant.domain.posture.bodyAttr;

/**
 * 人体属性
 */
public class AttributesBean {

    OrientationBean orientation;

    public OrientationBean getOrientation() {
        return orientation;
    }

    public void setOrientation(OrientationBean orientation) {
        this.orientation = orientation;
    }
}
