// Stand-in for RangeSeekBar 2.x/3.x (com.jaygoo.widget), which no served repository has.
// Hears the values of a RangeSeekBar change (by touch or not) and a thumb's touch start and end.
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
