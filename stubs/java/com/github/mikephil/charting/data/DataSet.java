// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), which no served repository has.
// Base of all data sets: the entries, the label, the colours and the value-text settings.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mValues;
    protected String mLabel;
    protected List<Integer> mColors = new ArrayList<>();
    protected boolean mDrawValues = true;
    protected int mValueTextColor = Color.BLACK;
    protected float mValueTextSize = 10f;
    protected ValueFormatter mValueFormatter;
    protected Typeface mValueTypeface;
    protected boolean mHighlightEnabled = true;
    protected boolean mDrawIcons = true;

    protected float mXMin, mXMax, mYMin, mYMax;

    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
    };

    public DataSet(List<T> values, String label) {
        mValues = values != null ? values : new ArrayList<T>();
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
        calcMinMax();
    }

    /** Replaces the entries (the list is kept, not copied). */
    public void setValues(List<T> values) {
        mValues = values != null ? values : new ArrayList<T>();
        calcMinMax();
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    /** Adds an entry at the end. */
    public void addEntry(T e) {
        if (e == null) {
            return;
        }
        mValues.add(e);
        calcMinMax();
    }

    /** Removes the entry at the index; false if there is none. */
    public boolean removeEntry(int index) {
        // An index out of range gives false here; the library looks the entry up first and throws.
        if (index < 0 || index >= mValues.size()) {
            return false;
        }
        mValues.remove(index);
        calcMinMax();
        return true;
    }

    @Override
    public void calcMinMax() {
        // The library returns early on an empty list and keeps the old extent; this stub resets
        // it.
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (T e : mValues) {
            if (e == null) {
                continue;
            }
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
            mYMin = Math.min(mYMin, lowestY(e));
            mYMax = Math.max(mYMax, highestY(e));
        }
    }

    /** Lowest value an entry reaches (a stacked bar may hold negative parts). */
    protected float lowestY(T e) {
        return e.getY();
    }

    protected float highestY(T e) {
        return e.getY();
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    /** One colour for everything this set draws. */
    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    /** Colours used in turn (colour values, not resource ids). */
    public void setColors(int... colors) {
        mColors = new ArrayList<>();
        if (colors != null) {
            for (int c : colors) {
                mColors.add(c);
            }
        }
    }

    public void setColors(List<Integer> colors) {
        mColors = colors != null ? colors : new ArrayList<Integer>();
    }

    @Override
    public int getColor() {
        return mColors.isEmpty() ? Color.BLACK : mColors.get(0);
    }

    @Override
    public int getColor(int index) {
        // Here an empty list gives black and a negative index its absolute value; the library
        // throws on both.
        return mColors.isEmpty() ? Color.BLACK : mColors.get(Math.abs(index) % mColors.size());
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public int getValueTextColor() {
        return mValueTextColor;
    }

    @Override
    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }

    @Override
    public void setValueTextSize(float size) {
        // Kept in dp; the library converts it to pixels, which its getter returns.
        mValueTextSize = size;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return mValueFormatter != null ? mValueFormatter : DEFAULT_FORMATTER;
    }

    @Override
    public void setValueFormatter(ValueFormatter formatter) {
        // Null is stored, bringing back the default; the library ignores null and keeps the set
        // formatter.
        mValueFormatter = formatter;
    }

    @Override
    public Typeface getValueTypeface() {
        return mValueTypeface;
    }

    @Override
    public void setValueTypeface(Typeface typeface) {
        mValueTypeface = typeface;
    }

    @Override
    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    @Override
    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }
}
