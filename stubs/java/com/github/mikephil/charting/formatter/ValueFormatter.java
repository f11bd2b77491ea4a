// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), which no served repository has.
// Turns a value (axis position or entry value) into the text drawn for it. The app subclasses
// it anonymously and overrides getFormattedValue.
package com.github.mikephil.charting.formatter;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class ValueFormatter {

    /** Plain text of the value: at most two decimals, trailing zeros dropped (70.50 -> "70.5"). */
    public String getFormattedValue(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        BigDecimal d = new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        String s = d.toPlainString();
        return "-0".equals(s) ? "0" : s;
    }
}
