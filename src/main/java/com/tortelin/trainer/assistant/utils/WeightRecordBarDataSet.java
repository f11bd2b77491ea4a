/*
 * Bar data set that colours each bar from the weight record at the same index: type 2 takes the
 * first configured colour and any other type the second. The record list should line up index for
 * index with the bar entries.
 */
package com.tortelin.trainer.assistant.utils;

import com.tortelin.trainer.assistant.domain.weight.WeightRecord;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class WeightRecordBarDataSet extends BarDataSet {
    List<WeightRecord> weightRecords;

    public WeightRecordBarDataSet(List<BarEntry> yVals, String label, List<WeightRecord> weightRecords) {
        super(yVals, label);
        this.weightRecords = weightRecords;
    }

    @Override
    public int getColor(int index) {
        // Any failure in the lookup, such as an index past the end of the list or a null list,
        // falls back to the second colour.
        try {
            WeightRecord weightRecord = weightRecords.get(index);
            return weightRecord.getType() == 2 ? mColors.get(0) : mColors.get(1);
        } catch (Exception e) {
            return mColors.get(1);
        }
    }

    public List<WeightRecord> getWeightRecords() {
        return weightRecords;
    }

    public void setWeightRecords(List<WeightRecord> weightRecords) {
        this.weightRecords = weightRecords;
    }
}
