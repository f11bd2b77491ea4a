/*
 * Holds the data for one tile: an image id and a title id as ints, a unit string, and a count with
 * an optional total. The two counts are boxed Integers, so null can stand for a value that is
 * absent, apart from 0.
 */
package com.tortelin.trainer.assistant.domain.index;

public class WorktopItemBean {

    private int imgResId;
    private int titleResId;
    private String unit;
    private Integer num;
    /**
     * Null whenever the four-argument constructor was used, so readers of getTotal must handle
     * null.
     */
    private Integer total;

    public WorktopItemBean(int imgResId, int titleResId, String unit, Integer num, Integer total) {
        this.imgResId = imgResId;
        this.titleResId = titleResId;
        this.unit = unit;
        this.num = num;
        this.total = total;
    }

    public int getImgResId() {
        return imgResId;
    }

    public Integer getNum() {
        return num;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public Integer getTotal() {
        return total;
    }

    public String getUnit() {
        return unit;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Leaves total null, for a tile that shows a count with no total.
     */
    public WorktopItemBean(int imgResId, int titleResId, String unit, Integer num) {
        this.imgResId = imgResId;
        this.titleResId = titleResId;
        this.unit = unit;
        this.num = num;
    }
}
