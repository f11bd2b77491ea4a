/*
 * Part of the stand-in for hongyang's FlowLayout 1.x (com.zhy.view.flowlayout, not served by the
 * registry): the checkable frame TagFlowLayout puts around each tag view, so a tag drawn with a
 * state_checked selector (duplicateParentState) shows whether it is selected.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class TagView extends FrameLayout implements Checkable {

    private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};

    private boolean isChecked;

    public TagView(Context context) {
        super(context);
    }

    public View getTagView() {
        return getChildAt(0);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        int[] states = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(states, CHECK_STATE);
        }
        return states;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.isChecked != checked) {
            this.isChecked = checked;
            refreshDrawableState();
            View tag = getTagView();
            if (tag != null) {
                tag.setSelected(checked);
                if (tag instanceof Checkable) {
                    ((Checkable) tag).setChecked(checked);
                }
            }
        }
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked);
    }
}
