/*
 * Holds one activity multiplier with its display text and a selection flag, as a mutable bean that
 * is either built empty and filled through setters or built all at once through the three-argument
 * constructor.
 */
package com.tortelin.trainer.assistant.domain.trainProgramme.diet;

public class ActivityCoefficient {

    float val; //系数
    String hint; //提示
    /**
     * Starts false when the no-argument constructor is used, until setSelected changes it.
     */
    boolean isSelected;

    public ActivityCoefficient() {
    }

    public String getHint() {
        return hint;
    }

    public float getVal() {
        return val;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setVal(float val) {
        this.val = val;
    }

    public ActivityCoefficient(float val, String hint, boolean isSelected) {
        this.val = val;
        this.hint = hint;
        this.isSelected = isSelected;
    }
}
