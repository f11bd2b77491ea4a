// Stand-in for SmartTable 2.x (com.bin.david.form), which no served repository has.
// Colour and width of grid lines.
package com.bin.david.form.data.style;

import android.graphics.Color;

public class LineStyle {
    private int color = Color.rgb(223, 223, 223);
    /** Width in px. */
    private float width = 2f;

    public LineStyle() {
    }

    public LineStyle setColor(int color) {
        this.color = color;
        return this;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }
}
