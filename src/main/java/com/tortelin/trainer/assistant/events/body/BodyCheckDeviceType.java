/*
 * Non-instantiable holder of distinct int codes, 1 through 7, naming body-check device kinds.
 */
package com.tortelin.trainer.assistant.events.body;

public final class BodyCheckDeviceType {
    private BodyCheckDeviceType() {
    }

    public static final int INBODY = 1;
    public static final int YJ = 2;
    public static final int WS = 3;
    public static final int HD = 4;
    public static final int LW = 5;

    public static final int ZK = 6;
    public static final int WS2 = 7;
}
