/*
 * Plain mutable holder of a description string, an int id and a finished flag, with no behaviour
 * beyond getters and setters; resId is 0 and isFinish false until set.
 */
package com.tortelin.trainer.assistant.domain.physical;

public class PhysicalType{
    private String desc;
    private int resId;
    private boolean isFinish;

    public String getDesc() {
        return desc;
    }

    public int getResId() {
        return resId;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
