/*
 * Shape kinds with fixed integer codes 0 to 2 exposed by value(); no method decodes a code back.
 */
package com.tortelin.trainer.assistant.enums;

public enum ShapeType {
    /**
     * 正圆
     */
    Circle(0),
    /**
     * 矩形
     */
    Rect(1),
    /**
     * 椭圆
     */
    Oval(2);
    private int value;

    private ShapeType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

}
