/*
 * Describes one slice of a pie chart: a colour, a title, an integer value, an optional second
 * value as a double and an optional unit.
 */
package com.tortelin.trainer.assistant.domain.unusual;

public class UnusualPieDesc {

    /**
     * With this constructor, unit stays null and val2 stays 0.0; use the four-argument form when
     * the label needs a unit.
     */
    public UnusualPieDesc(int color, String title, int val) {
        this.color = color;
        this.title = title;
        this.val = val;
    }

    public UnusualPieDesc(int color, String title, int val, String unit) {
        this.color = color;
        this.title = title;
        this.val = val;
        this.unit = unit;
    }

    /**
     * This constructor differs from the one above only in the third parameter's type. A double
     * argument such as 12.5 selects this one and fills val2, while an int such as 12 selects the
     * int version.
     */
    public UnusualPieDesc(int color, String title, double val2, String unit) {
        this.color = color;
        this.title = title;
        this.val = val;
        this.val2 = val2;
        this.unit = unit;
    }

    int color;           // 色块

    String title;        // 描述

    String unit;             // 单位

    int val;          // 数值

    double val2;          // 数值2

    public int getColor() {
        return color;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit() {
        return unit;
    }

    public int getVal() {
        return val;
    }

    public double getVal2() {
        return val2;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setVal(int val) {
        this.val = val;
    }

    public void setVal2(double val2) {
        this.val2 = val2;
    }
}
