// Stand-in for SmartTable 2.x (com.bin.david.form), which no served repository has.
// The cell a format is asked about: its row and column in the table body, and its text.
package com.bin.david.form.data;

public class CellInfo {
    public int row;
    public int col;
    public String value;
    public Object data;

    public CellInfo(int row, int col, String value, Object data) {
        this.row = row;
        this.col = col;
        this.value = value;
        this.data = data;
    }
}
