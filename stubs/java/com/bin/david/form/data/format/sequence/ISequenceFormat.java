// Stand-in for SmartTable 2.x (com.bin.david.form), which no served repository has.
// Names and draws the cells of a row/column number strip: format gives the text for a number
// (sizes the strip), draw paints the cell of that number into its rectangle.
package com.bin.david.form.data.format.sequence;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.bin.david.form.core.TableConfig;

public interface ISequenceFormat {

    String format(Integer position);

    void draw(Canvas canvas, int position, Rect rect, TableConfig config);
}
