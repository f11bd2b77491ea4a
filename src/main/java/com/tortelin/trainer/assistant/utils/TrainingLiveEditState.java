/*
 * Tracks the one cell being edited, given by parent row, child row (or -1) and field (weight or
 * count), plus the text typed so far. Renderers ask getDisplayValue for a cell and get that text
 * instead of the stored value. startEditing sets the target and text, updateDisplayValue changes
 * only the text, and clear returns to no edit.
 */
package com.tortelin.trainer.assistant.utils;

public class TrainingLiveEditState {

    public static final int FIELD_WEIGHT = 0;
    public static final int FIELD_COUNT = 1;
    public static final int NO_CHILD_POSITION = -1;
    public static final int NO_FIELD = -1;

    private int parentPosition = -1;
    private int childPosition = NO_CHILD_POSITION;
    private int field = NO_FIELD;
    private String displayValue;

    public void clear() {
        parentPosition = -1;
        childPosition = NO_CHILD_POSITION;
        field = NO_FIELD;
        displayValue = null;
    }

    public int getChildPosition() {
        return childPosition;
    }

    /**
     * Example: after startEditing(2, -1, FIELD_COUNT, "12"), this returns "12" for (2, -1,
     * FIELD_COUNT) and the fallback for (2, -1, FIELD_WEIGHT); a null text also gives the
     * fallback.
     */
    public String getDisplayValue(int parentPosition, int childPosition, int field, String fallbackValue) {
        if (isEditing(parentPosition, childPosition, field) && displayValue != null) {
            return displayValue;
        }
        return fallbackValue;
    }

    public int getField() {
        return field;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    /**
     * The child position is not checked, so an edit on a parent row with child -1 counts as
     * active.
     */
    public boolean hasActiveEdit() {
        return field != NO_FIELD && parentPosition >= 0;
    }

    public boolean isEditing(int parentPosition, int childPosition, int field) {
        return this.parentPosition == parentPosition
                && this.childPosition == childPosition
                && this.field == field;
    }

    public void startEditing(int parentPosition, int childPosition, int field, String displayValue) {
        this.parentPosition = parentPosition;
        this.childPosition = childPosition;
        this.field = field;
        this.displayValue = displayValue;
    }

    public void updateDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public String getDisplayValue() {
        return displayValue;
    }
}
