// Stand-in for IndicatorSeekBar 2.x (com.warkiz.widget), which no served repository has.
// What a seek report carries: the bar, its progress (rounded and exact) and whether a touch
// moved it.
package com.warkiz.widget;

public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
