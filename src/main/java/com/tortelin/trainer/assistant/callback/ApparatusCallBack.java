/*
 * No-op hook that subclasses override to receive a chosen apparatus id.
 */
package com.tortelin.trainer.assistant.callback;

public abstract class ApparatusCallBack {
    public void selectApparatus(String apparatusId) {
    }
}
