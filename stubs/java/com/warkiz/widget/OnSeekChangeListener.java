// Stand-in for IndicatorSeekBar 2.x (com.warkiz.widget), which no served repository has.
// Hears the progress of an IndicatorSeekBar change and a touch start and end.
package com.warkiz.widget;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
