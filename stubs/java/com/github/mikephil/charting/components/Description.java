// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), which no served repository has.
// The chart's description part; the app only switches it off.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    public Description() {
    }
}
