/*
 * Bundles the display values for one heart-rate state: two background color ints, a text color
 * int, a description and a status percentage. The fields are public, so callers can bypass the
 * getters and setters.
 */
package com.tortelin.trainer.assistant.domain.train.v2;

public class HeartRateStatusInfo {
    /**
     * Color values are stored as ints; nothing here checks or converts them.
     */
    public int bgColor1;
    public int bgColor2;
    public int textColor;
    public String desc;
    /**
     * A plain double with no range check; it defaults to 0.0 after the no-argument constructor.
     */
    public double statusPercent;

    public HeartRateStatusInfo() {
    }

    public int getBgColor1() {
        return bgColor1;
    }

    public int getBgColor2() {
        return bgColor2;
    }

    public String getDesc() {
        return desc;
    }

    public double getStatusPercent() {
        return statusPercent;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setBgColor1(int bgColor1) {
        this.bgColor1 = bgColor1;
    }

    public void setBgColor2(int bgColor2) {
        this.bgColor2 = bgColor2;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setStatusPercent(double statusPercent) {
        this.statusPercent = statusPercent;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * Fills every field at once, in contrast with the empty constructor, which leaves colors 0 and
     * desc null.
     */
    public HeartRateStatusInfo(int bgColor1, int bgColor2, int textColor, String desc, double statusPercent) {
        this.bgColor1 = bgColor1;
        this.bgColor2 = bgColor2;
        this.textColor = textColor;
        this.desc = desc;
        this.statusPercent = statusPercent;
    }
}
