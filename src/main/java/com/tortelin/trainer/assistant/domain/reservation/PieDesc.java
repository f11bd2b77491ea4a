package com.tortelin.trainer.assistant.domain.reservation;

/**
 * A legend row of a reservation pie chart.
 */
public class PieDesc {
    private int color;//R.color id
    private String title;
    private int val;

    public PieDesc() {
    }

    public PieDesc(int color, String title, int val) {
        this.color = color;
        this.title = title;
        this.val = val;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getVal() {
        return val;
    }

    public void setVal(int val) {
        this.val = val;
    }
}
