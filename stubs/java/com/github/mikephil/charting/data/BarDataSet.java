// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), which no served repository has.
// Entries of one bar series; stacked entries take the colours in turn, one per stack part.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private String[] mStackLabels = new String[0];

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    /**
     * A null array is stored as an empty one here; the library keeps null as given.
     */
    public void setStackLabels(String[] labels) {
        mStackLabels = labels != null ? labels : new String[0];
    }

    @Override
    public String[] getStackLabels() {
        return mStackLabels;
    }

    @Override
    protected float lowestY(BarEntry e) {
        float[] vals = e.getYVals();
        if (vals == null) {
            return e.getY();
        }
        float neg = 0f;
        for (float v : vals) {
            if (v < 0) {
                neg += v;
            }
        }
        return neg;
    }

    @Override
    protected float highestY(BarEntry e) {
        float[] vals = e.getYVals();
        if (vals == null) {
            return e.getY();
        }
        float pos = 0f;
        for (float v : vals) {
            if (v > 0) {
                pos += v;
            }
        }
        return pos;
    }
}
