// Stand-in for SmartTable 2.x (com.bin.david.form), which no served repository has.
// A View that draws a TableData as a plain grid: optional table title, column-letter strip,
// column titles and row-number strip (as the TableConfig says), then one row per row object with
// each column's value; merged cell blocks are drawn as one cell, body cells get the background
// the config's format gives. Columns widen to fill the view's width.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.CellRange;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.format.sequence.ISequenceFormat;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.table.TableData;

import java.util.List;

public class SmartTable<T> extends View {
    private final TableConfig config = new TableConfig(this);
    private TableData<T> tableData;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // Layout worked out by measureTable().
    private String[][] cells = new String[0][0];
    private int[] colWidths = new int[0];
    private int[] rowHeights = new int[0];
    private int seqWidth;
    private int titleHeight;
    private int xSeqHeight;
    private int columnTitleHeight;

    public SmartTable(Context context) {
        super(context);
        init();
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SmartTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
        textPaint.setColor(Color.rgb(51, 51, 51));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public TableConfig getConfig() {
        return config;
    }

    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        requestLayout();
        invalidate();
    }

    private int textHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    private int textWidth(String s) {
        return TextUtils.isEmpty(s) ? 0 : (int) Math.ceil(textPaint.measureText(s));
    }

    private static String letters(int index) {
        StringBuilder sb = new StringBuilder();
        int n = index + 1;
        while (n > 0) {
            int rem = (n - 1) % 26;
            sb.insert(0, (char) ('A' + rem));
            n = (n - 1) / 26;
        }
        return sb.toString();
    }

    private String sequenceText(int position) {
        ISequenceFormat format = tableData.getYSequenceFormat();
        if (format != null) {
            String s = format.format(position);
            return s == null ? "" : s;
        }
        return String.valueOf(position);
    }

    /** The merged block that covers a body cell, or null. */
    private CellRange rangeAt(int row, int col) {
        for (CellRange r : tableData.getUserCellRange()) {
            if (row >= r.getFirstRow() && row <= r.getLastRow() && col >= r.getFirstCol() && col <= r.getLastCol()) {
                return r;
            }
        }
        return null;
    }

    private void measureTable() {
        if (tableData == null) {
            cells = new String[0][0];
            colWidths = new int[0];
            rowHeights = new int[0];
            seqWidth = titleHeight = xSeqHeight = columnTitleHeight = 0;
            return;
        }
        int pad = config.padding;
        int lineHeight = textHeight() + pad * 2;
        List<Column<?>> columns = tableData.getColumns();
        List<T> rows = tableData.getT();
        cells = new String[rows.size()][columns.size()];
        colWidths = new int[columns.size()];
        rowHeights = new int[rows.size()];
        int minHeight = 0;
        for (int c = 0; c < columns.size(); c++) {
            Column<?> column = columns.get(c);
            minHeight = Math.max(minHeight, column.getMinHeight());
            int w = config.isShowColumnTitle() ? textWidth(column.getColumnName()) : 0;
            for (int r = 0; r < rows.size(); r++) {
                cells[r][c] = column.format(rows.get(r));
                CellRange range = rangeAt(r, c);
                boolean spans = range != null && range.getLastCol() > range.getFirstCol();
                if (!spans) {
                    w = Math.max(w, textWidth(cells[r][c]));
                }
            }
            colWidths[c] = w + pad * 2;
        }
        for (int r = 0; r < rows.size(); r++) {
            rowHeights[r] = Math.max(lineHeight, minHeight);
        }
        seqWidth = 0;
        if (config.isShowYSequence()) {
            for (int r = 0; r < rows.size(); r++) {
                seqWidth = Math.max(seqWidth, textWidth(sequenceText(r + 1)));
            }
            seqWidth += pad * 2;
        }
        titleHeight = config.isShowTableTitle() && !TextUtils.isEmpty(tableData.getTableName()) ? lineHeight : 0;
        xSeqHeight = config.isShowXSequence() ? lineHeight : 0;
        columnTitleHeight = config.isShowColumnTitle() ? lineHeight : 0;
    }

    private int contentWidth() {
        int w = seqWidth;
        for (int cw : colWidths) {
            w += cw;
        }
        return w;
    }

    private int contentHeight() {
        int h = titleHeight + xSeqHeight + columnTitleHeight;
        for (int rh : rowHeights) {
            h += rh;
        }
        return h;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureTable();
        int w = contentWidth() + getPaddingLeft() + getPaddingRight();
        int h = contentHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    /**
     * The table is drawn once at full size from the top-left padding, and there is no touch
     * handling, unlike the library, whose table can be scrolled and zoomed by touch.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        measureTable();
        if (tableData == null || colWidths.length == 0) {
            return;
        }
        // Spread spare width over the columns.
        int[] widths = colWidths.clone();
        // Spare width is spread over the columns in this stub, so the columns fill the view. The
        // library keeps the measured column widths unless a minimum table width is set in its
        // config.
        int spare = getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth();
        if (spare > 0) {
            for (int c = 0; c < widths.length; c++) {
                widths[c] += spare / widths.length + (c < spare % widths.length ? 1 : 0);
            }
        }
        int[] colLeft = new int[widths.length + 1];
        colLeft[0] = getPaddingLeft() + seqWidth;
        for (int c = 0; c < widths.length; c++) {
            colLeft[c + 1] = colLeft[c] + widths[c];
        }
        int right = colLeft[widths.length];
        int y = getPaddingTop();

        if (titleHeight > 0) {
            drawText(canvas, tableData.getTableName(), new Rect(getPaddingLeft(), y, right, y + titleHeight));
            y += titleHeight;
        }
        if (xSeqHeight > 0) {
            for (int c = 0; c < widths.length; c++) {
                Rect rect = new Rect(colLeft[c], y, colLeft[c + 1], y + xSeqHeight);
                // The column-letter strip always shows letters here. The library draws this strip
                // through the table data's x-sequence format.
                drawText(canvas, letters(c), rect);
                drawGrid(canvas, rect, config.getSequenceGridStyle());
            }
            y += xSeqHeight;
        }
        if (columnTitleHeight > 0) {
            List<Column<?>> columns = tableData.getColumns();
            for (int c = 0; c < widths.length; c++) {
                Rect rect = new Rect(colLeft[c], y, colLeft[c + 1], y + columnTitleHeight);
                drawText(canvas, columns.get(c).getColumnName(), rect);
                drawGrid(canvas, rect, config.getColumnTitleGridStyle());
            }
            y += columnTitleHeight;
        }
        int[] rowTop = new int[rowHeights.length + 1];
        rowTop[0] = y;
        for (int r = 0; r < rowHeights.length; r++) {
            rowTop[r + 1] = rowTop[r] + rowHeights[r];
        }
        BaseCellBackgroundFormat<CellInfo> bg = config.getContentCellBackgroundFormat();
        int lastRow = rowHeights.length - 1;
        int lastCol = widths.length - 1;
        for (int r = 0; r < rowHeights.length; r++) {
            if (seqWidth > 0) {
                Rect rect = new Rect(getPaddingLeft(), rowTop[r], getPaddingLeft() + seqWidth, rowTop[r + 1]);
                ISequenceFormat format = tableData.getYSequenceFormat();
                if (format != null) {
                    format.draw(canvas, r + 1, rect, config);
                } else {
                    drawText(canvas, sequenceText(r + 1), rect);
                }
                drawGrid(canvas, rect, config.getSequenceGridStyle());
            }
            for (int c = 0; c < widths.length; c++) {
                CellRange range = rangeAt(r, c);
                Rect rect;
                if (range != null) {
                    int fr = Math.max(0, Math.min(range.getFirstRow(), lastRow));
                    int fc = Math.max(0, Math.min(range.getFirstCol(), lastCol));
                    if (r != fr || c != fc) {
                        continue;
                    }
                    int lr = Math.max(fr, Math.min(range.getLastRow(), lastRow));
                    int lc = Math.max(fc, Math.min(range.getLastCol(), lastCol));
                    rect = new Rect(colLeft[fc], rowTop[fr], colLeft[lc + 1], rowTop[lr + 1]);
                } else {
                    rect = new Rect(colLeft[c], rowTop[r], colLeft[c + 1], rowTop[r + 1]);
                }
                if (bg != null) {
                    int color = bg.getBackGroundColor(new CellInfo(r, c, cells[r][c], tableData.getT().get(r)));
                    if (color != 0) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(color);
                        canvas.drawRect(rect, paint);
                    }
                }
                drawText(canvas, cells[r][c], rect);
                drawGrid(canvas, rect, config.getContentGridStyle());
            }
        }
    }

    private void drawText(Canvas canvas, String text, Rect rect) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, rect.exactCenterX(), rect.exactCenterY() - (fm.ascent + fm.descent) / 2f, textPaint);
    }

    private void drawGrid(Canvas canvas, Rect rect, LineStyle style) {
        if (style == null) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(style.getColor());
        paint.setStrokeWidth(style.getWidth());
        canvas.drawRect(rect, paint);
    }
}
