// Stand-in for CalendarView 3.x (com.haibin.calendarview), which no served repository has.
// A month view: a week-day header (Sunday first) and six rows of day cells for the shown month.
// Today is drawn in the accent colour, the selected day on a filled circle, and days given by
// setSchemeDate get coloured dots under the number (one per '1' of a binary scheme such as
// "0101", else one dot). Tapping a day selects it; swiping sideways or scrollToNext/scrollToPre
// changes the month and reports it to the month listener, which also hears the first month once
// it is set.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws one month itself in a single View, unlike the library's CalendarView, a FrameLayout that
 * pages months through view pagers; so a month change here redraws the same view at once instead
 * of turning a page.
 */
public class CalendarView extends View {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int[] SCHEME_COLORS = {
            Color.rgb(244, 67, 54), Color.rgb(255, 152, 0), Color.rgb(76, 175, 80), Color.rgb(33, 150, 243)};
    private static final int ACCENT = Color.rgb(33, 150, 243);

    private int year;
    private int month;
    private final int todayYear;
    private final int todayMonth;
    private final int todayDay;
    private int selYear;
    private int selMonth;
    private int selDay;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnMonthChangeListener monthChangeListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float downY;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * Layout attributes reach only View here, so none of the library's own calendar attributes
     * (week start, colours, custom month views) are read, and the week always starts on Sunday.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        todayYear = now.get(java.util.Calendar.YEAR);
        todayMonth = now.get(java.util.Calendar.MONTH) + 1;
        todayDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        year = todayYear;
        month = todayMonth;
        selYear = todayYear;
        selMonth = todayMonth;
        selDay = todayDay;
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Sets the listener and tells it the month shown now. */
    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
        if (listener != null) {
            listener.onMonthChange(year, month);
        }
    }

    /** Marks days; the map is keyed by each day's Calendar.toString() (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates != null ? new HashMap<>(schemeDates) : new HashMap<String, Calendar>();
        invalidate();
    }

    /**
     * smoothScroll is ignored and the month jumps at once, whereas the library passes it to its
     * pager to animate the page change; scrollToPre below does the same.
     */
    public void scrollToNext(boolean smoothScroll) {
        moveMonth(1);
    }

    public void scrollToPre(boolean smoothScroll) {
        moveMonth(-1);
    }

    private void moveMonth(int delta) {
        int index = year * 12 + (month - 1) + delta;
        year = index / 12;
        month = index % 12 + 1;
        invalidate();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float headerHeight() {
        return dp(32);
    }

    private float rowHeight() {
        return dp(46);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSize((int) dp(7 * 46), widthMeasureSpec);
        int h = resolveSize((int) (headerHeight() + rowHeight() * 6) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    /** Column (0 = Sunday) of the first day of the shown month. */
    private int firstColumn() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float cellW = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        float top = getPaddingTop();
        textPaint.setTextSize(dp(13));
        textPaint.setColor(Color.GRAY);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], left + cellW * (i + 0.5f), top + headerHeight() / 2f - (fm.ascent + fm.descent) / 2f, textPaint);
        }
        float rowH = rowHeight();
        float gridTop = top + headerHeight();
        int first = firstColumn();
        int days = daysInMonth();
        textPaint.setTextSize(dp(15));
        fm = textPaint.getFontMetrics();
        for (int d = 1; d <= days; d++) {
            int pos = first + d - 1;
            float cx = left + cellW * (pos % 7 + 0.5f);
            float rowTop = gridTop + rowH * (pos / 7);
            float cy = rowTop + rowH * 0.42f;
            boolean selected = year == selYear && month == selMonth && d == selDay;
            boolean today = year == todayYear && month == todayMonth && d == todayDay;
            if (selected) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(ACCENT);
                canvas.drawCircle(cx, cy, Math.min(cellW, rowH) * 0.34f, paint);
            }
            textPaint.setColor(selected ? Color.WHITE : today ? ACCENT : Color.rgb(51, 51, 51));
            canvas.drawText(String.valueOf(d), cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
            Calendar scheme = schemes.get(key(d));
            if (scheme != null && scheme.hasScheme()) {
                drawSchemeDots(canvas, scheme.getScheme(), cx, rowTop + rowH * 0.85f);
            }
        }
    }

    private String key(int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c.toString();
    }

    private void drawSchemeDots(Canvas canvas, String scheme, float cx, float cy) {
        float r = dp(2.5f);
        float gap = dp(7);
        boolean binary = scheme.matches("[01]+");
        int count = 0;
        if (binary) {
            for (int i = 0; i < scheme.length(); i++) {
                if (scheme.charAt(i) == '1') {
                    count++;
                }
            }
        } else {
            count = 1;
        }
        if (count == 0) {
            return;
        }
        float x = cx - gap * (count - 1) / 2f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < scheme.length() && binary; i++) {
            if (scheme.charAt(i) == '1') {
                paint.setColor(SCHEME_COLORS[i % SCHEME_COLORS.length]);
                canvas.drawCircle(x, cy, r, paint);
                x += gap;
            }
        }
        if (!binary) {
            paint.setColor(SCHEME_COLORS[0]);
            canvas.drawCircle(x, cy, r, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > getWidth() / 4f && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    moveMonth(dx < 0 ? 1 : -1);
                } else {
                    selectAt(event.getX(), event.getY());
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void selectAt(float x, float y) {
        float cellW = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        float gridTop = getPaddingTop() + headerHeight();
        if (y < gridTop || cellW <= 0) {
            return;
        }
        int col = (int) ((x - getPaddingLeft()) / cellW);
        int row = (int) ((y - gridTop) / rowHeight());
        if (col < 0 || col > 6 || row < 0 || row > 5) {
            return;
        }
        int day = row * 7 + col - firstColumn() + 1;
        if (day >= 1 && day <= daysInMonth()) {
            selYear = year;
            selMonth = month;
            selDay = day;
            invalidate();
        }
    }
}
