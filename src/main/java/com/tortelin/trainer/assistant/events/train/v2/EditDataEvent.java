/*
 * Carries everything a receiver needs to open an input for one list cell: the anchor View, the
 * current text value, three int positions, an int keyboard type code, a unit string and two Double
 * weights. A single constructor sets all nine fields. Every field also has a setter, so one
 * instance can be updated and reused.
 */
package com.tortelin.trainer.assistant.events.train.v2;

import android.view.View;

/**
 * 点击 列表中的输入框， 弹出 软键盘，或者 功能键盘时的 事件
 */
public class EditDataEvent {
    /**
     * Holds a live reference to the Android View, so the view stays reachable for as long as this
     * event is held.
     */
    View anchorView;
    String value;
    /**
     * The zero initializers on the three positions never survive construction, because the only
     * constructor overwrites all of them.
     */
    int selectPos = 0;
    int parentPos = 0;
    int childPos = 0;
    /**
     * A raw int code with no constants or validation here; sender and receiver must agree on its
     * values.
     */
    int keyboardType;
    String unit;
    /**
     * Boxed Double, unlike the int fields, so weight and rightWeight may be null; unboxing a null
     * one into a double throws NullPointerException.
     */
    Double weight;
    Double rightWeight;

    public EditDataEvent(View anchorView, String value, int selectPos,
                         int parentPos, int childPos, int keyboardType,
                         String unit,
                         Double weight,
                         Double rightWeight) {
        this.anchorView = anchorView;
        this.value = value;
        this.selectPos = selectPos;
        this.parentPos = parentPos;
        this.childPos = childPos;
        this.keyboardType = keyboardType;
        this.unit = unit;
        this.weight = weight;
        this.rightWeight = rightWeight;
    }

    public View getAnchorView() {
        return anchorView;
    }

    public int getChildPos() {
        return childPos;
    }

    public int getKeyboardType() {
        return keyboardType;
    }

    public int getParentPos() {
        return parentPos;
    }

    public Double getRightWeight() {
        return rightWeight;
    }

    public int getSelectPos() {
        return selectPos;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    public Double getWeight() {
        return weight;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setChildPos(int childPos) {
        this.childPos = childPos;
    }

    public void setKeyboardType(int keyboardType) {
        this.keyboardType = keyboardType;
    }

    public void setParentPos(int parentPos) {
        this.parentPos = parentPos;
    }

    public void setRightWeight(Double rightWeight) {
        this.rightWeight = rightWeight;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }
}
