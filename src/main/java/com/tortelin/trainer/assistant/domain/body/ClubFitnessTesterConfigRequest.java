/*
 * Carries the same seven boolean flags as ClubFitnessTesterConfig (zk, ws, ws2, yj, lw, hd and
 * inbody) with matching is-getters and setters. Every flag starts false until set. No code here
 * copies values between the two types, so each one is filled on its own, and the class does not
 * implement Parcelable.
 */
package com.tortelin.trainer.assistant.domain.body;

public class ClubFitnessTesterConfigRequest {
    private boolean zk;
    private boolean ws;
    private boolean ws2;
    private boolean yj;
    private boolean lw;
    private boolean hd;
    private boolean inbody;

    public boolean isHd() {
        return hd;
    }

    public boolean isInbody() {
        return inbody;
    }

    public boolean isLw() {
        return lw;
    }

    public boolean isWs() {
        return ws;
    }

    public boolean isWs2() {
        return ws2;
    }

    public boolean isYj() {
        return yj;
    }

    public boolean isZk() {
        return zk;
    }

    public void setHd(boolean hd) {
        this.hd = hd;
    }

    public void setInbody(boolean inbody) {
        this.inbody = inbody;
    }

    public void setLw(boolean lw) {
        this.lw = lw;
    }

    public void setWs(boolean ws) {
        this.ws = ws;
    }

    public void setWs2(boolean ws2) {
        this.ws2 = ws2;
    }

    public void setYj(boolean yj) {
        this.yj = yj;
    }

    public void setZk(boolean zk) {
        this.zk = zk;
    }
}
