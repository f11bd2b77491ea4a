// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), which no served repository has.
// The chart's legend: a row of colour boxes with the data set labels (pie charts: the entry
// labels), drawn under the chart while enabled.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /** Size of a colour box in dp. */
    public static final float FORM_SIZE = 8f;

    public Legend() {
        mTextSize = 11f;
        mYOffset = 3f;
    }
}
