// Stand-in for SmartTable 2.x (com.bin.david.form), which no served repository has.
// Gives the background colour of a cell; 0 (transparent) draws no background.
package com.bin.david.form.data.format.bg;

public abstract class BaseCellBackgroundFormat<T> {

    public abstract int getBackGroundColor(T t);
}
