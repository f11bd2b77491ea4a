/*
 * Holds one displayable body reading: a value with its unit, a title, an optional description and
 * an int color. All are kept exactly as given, with no checks or conversion, and the setters let a
 * holder change any field afterwards.
 */
package com.tortelin.trainer.assistant.domain.body;

public class BodyBaseInfo {

    String unit;
    String val;
    String desc;
    String title;
    int color;

    public int getColor() {
        return color;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit() {
        return unit;
    }

    public String getVal() {
        return val;
    }

    public BodyBaseInfo(String unit, String val, String desc, String title,int color) {
        this.unit = unit;
        this.val = val;
        this.desc = desc;
        this.title = title;
        this.color=color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setVal(String val) {
        this.val = val;
    }

    /**
     * Leaves desc null and color at 0, so code using an object built this way must not assume a
     * description is present.
     */
    public BodyBaseInfo(String unit, String val, String title) {
        this.unit = unit;
        this.val = val;
        this.title = title;
    }
}
