/*
 * Event carrying a show flag for a custom keyboard, the View it concerns, and optionally a
 * keyboard type, a unit, two weights and a CustomKeyboardView.OnKeyboardClickListener for key
 * clicks. Three constructors cover the cases: a bare show flag, show plus view plus a re-scroll
 * flag, and the full keyboard setup. Every field a constructor skips keeps its default, and the
 * setters can fill it in afterwards.
 */
package com.tortelin.trainer.assistant.events;

import android.view.View;

import com.tortelin.trainer.assistant.widget.CustomKeyboardView;

public class ShowKeyboardEvent {
    boolean isShow;
    View view;
    int keyboardType;
    String unit;

    /**
     * These are boxed Doubles, so weight and rightWeight stay null unless the full constructor or
     * a setter provides them; unboxing them without a check would throw.
     */
    Double weight;
    Double rightWeight;

    /**
     * Only the three-argument constructor and setReScroll change this; the other constructors
     * leave it false.
     */
    boolean isReScroll = false;

    public boolean isReScroll() {
        return isReScroll;
    }

    public void setReScroll(boolean reScroll) {
        isReScroll = reScroll;
    }

    CustomKeyboardView.OnKeyboardClickListener keyboardClickListener;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public int getKeyboardType() {
        return keyboardType;
    }

    public void setKeyboardType(int keyboardType) {
        this.keyboardType = keyboardType;
    }

    public CustomKeyboardView.OnKeyboardClickListener getKeyboardClickListener() {
        return keyboardClickListener;
    }

    public void setKeyboardClickListener(CustomKeyboardView.OnKeyboardClickListener keyboardClickListener) {
        this.keyboardClickListener = keyboardClickListener;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public Double getRightWeight() {
        return rightWeight;
    }

    public void setRightWeight(Double rightWeight) {
        this.rightWeight = rightWeight;
    }

    public ShowKeyboardEvent(boolean isShow, View view, boolean isReScroll) {
        this.isShow = isShow;
        this.view = view;
        this.isReScroll = isReScroll;
    }

    /**
     * Leaves isReScroll false, the one field this constructor does not take.
     */
    public ShowKeyboardEvent(boolean isShow, View view, int keyboardType, String unit, Double weight, Double rightWeight, CustomKeyboardView.OnKeyboardClickListener keyboardClickListener) {
        this.isShow = isShow;
        this.view = view;
        this.keyboardType = keyboardType;
        this.unit = unit;
        this.weight = weight;
        this.rightWeight = rightWeight;
        this.keyboardClickListener = keyboardClickListener;
    }

    public ShowKeyboardEvent(boolean isShow) {
        this.isShow = isShow;
    }

}
