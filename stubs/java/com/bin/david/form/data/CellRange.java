// Stand-in for SmartTable 2.x (com.bin.david.form), which no served repository has.
// A block of body cells drawn as one merged cell (rows and columns inclusive); it shows the text
// of its first cell.
package com.bin.david.form.data;

public class CellRange {
    private final int firstRow;
    private final int lastRow;
    private final int firstCol;
    private final int lastCol;

    public CellRange(int firstRow, int lastRow, int firstCol, int lastCol) {
        this.firstRow = firstRow;
        this.lastRow = lastRow;
        this.firstCol = firstCol;
        this.lastCol = lastCol;
    }

    public int getFirstRow() {
        return firstRow;
    }

    public int getLastRow() {
        return lastRow;
    }

    public int getFirstCol() {
        return firstCol;
    }

    public int getLastCol() {
        return lastCol;
    }
}
