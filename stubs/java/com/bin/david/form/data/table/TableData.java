// Stand-in for SmartTable 2.x (com.bin.david.form), which no served repository has.
// What a table shows: its name, the row objects, the columns, merged cell blocks and the
// format of the row-number strip.
package com.bin.david.form.data.table;

import com.bin.david.form.data.CellRange;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.sequence.ISequenceFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TableData<T> {
    private final String tableName;
    private final List<T> t;
    private final List<Column<?>> columns;
    private List<CellRange> userCellRange = new ArrayList<>();
    private ISequenceFormat ySequenceFormat;

    public TableData(String tableName, List<T> t, Column<?>... columns) {
        this.tableName = tableName;
        this.t = t != null ? t : new ArrayList<T>();
        this.columns = new ArrayList<>(Arrays.asList(columns));
    }

    public String getTableName() {
        return tableName;
    }

    public List<T> getT() {
        return t;
    }

    public List<Column<?>> getColumns() {
        return columns;
    }

    public void setUserCellRange(List<CellRange> userCellRange) {
        this.userCellRange = userCellRange != null ? userCellRange : new ArrayList<CellRange>();
    }

    public List<CellRange> getUserCellRange() {
        return userCellRange;
    }

    public void setYSequenceFormat(ISequenceFormat ySequenceFormat) {
        this.ySequenceFormat = ySequenceFormat;
    }

    public ISequenceFormat getYSequenceFormat() {
        return ySequenceFormat;
    }
}
