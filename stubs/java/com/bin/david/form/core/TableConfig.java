// Stand-in for SmartTable 2.x (com.bin.david.form), which no served repository has.
// What parts of a table are shown (table title, column titles, the column-letter and row-number
// strips), the grid line styles and the body-cell background format. Setters chain.
package com.bin.david.form.core;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.style.LineStyle;

public class TableConfig {
    private boolean showTableTitle = true;
    private boolean showColumnTitle = true;
    private boolean showXSequence = true;
    private boolean showYSequence = true;
    private LineStyle contentGridStyle = new LineStyle();
    private LineStyle sequenceGridStyle = new LineStyle();
    private LineStyle columnTitleGridStyle = new LineStyle();
    private BaseCellBackgroundFormat<CellInfo> contentCellBackgroundFormat;
    /** Space between cell text and grid, in px. */
    int padding = 20;

    private final SmartTable<?> table;

    TableConfig(SmartTable<?> table) {
        this.table = table;
    }

    /** A changed setting lays the table out again. */
    private TableConfig changed() {
        // Every setter here relays out and redraws the table at once. The library's config holds
        // no table reference, so its setters only store the value.
        table.requestLayout();
        table.invalidate();
        return this;
    }

    public TableConfig setShowTableTitle(boolean show) {
        showTableTitle = show;
        return changed();
    }

    public boolean isShowTableTitle() {
        return showTableTitle;
    }

    public TableConfig setShowColumnTitle(boolean show) {
        showColumnTitle = show;
        return changed();
    }

    public boolean isShowColumnTitle() {
        return showColumnTitle;
    }

    public TableConfig setShowXSequence(boolean show) {
        showXSequence = show;
        return changed();
    }

    public boolean isShowXSequence() {
        return showXSequence;
    }

    public TableConfig setShowYSequence(boolean show) {
        showYSequence = show;
        return changed();
    }

    public boolean isShowYSequence() {
        return showYSequence;
    }

    public TableConfig setContentGridStyle(LineStyle style) {
        contentGridStyle = style;
        return changed();
    }

    public LineStyle getContentGridStyle() {
        return contentGridStyle;
    }

    public TableConfig setSequenceGridStyle(LineStyle style) {
        sequenceGridStyle = style;
        return changed();
    }

    public LineStyle getSequenceGridStyle() {
        return sequenceGridStyle;
    }

    public TableConfig setColumnTitleGridStyle(LineStyle style) {
        columnTitleGridStyle = style;
        return changed();
    }

    public LineStyle getColumnTitleGridStyle() {
        return columnTitleGridStyle;
    }

    public TableConfig setContentCellBackgroundFormat(BaseCellBackgroundFormat<CellInfo> format) {
        contentCellBackgroundFormat = format;
        return changed();
    }

    public BaseCellBackgroundFormat<CellInfo> getContentCellBackgroundFormat() {
        return contentCellBackgroundFormat;
    }
}
