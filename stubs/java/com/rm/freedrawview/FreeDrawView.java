// Stand-in for FreeDrawView 1.1.x (com.rm.freedrawview), which no served repository has.
// A drawing surface: each touch from down to up draws one stroke with the current paint colour
// and width. undoLast moves the last stroke to the redo list, redoLast brings it back, a new
// stroke empties the redo list, clearDrawAndHistory removes all strokes and both lists. The
// listener hears the undo and redo counts whenever they change.
package com.rm.freedrawview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

/**
 * A stroke lives in one of three places: current while a finger is down, strokes once the finger
 * lifts, and undone after undoLast. onDraw paints strokes in order and then current on top. lineTo
 * smooths the line by curving to the midpoint between the previous point and the new one, so the
 * path stays half a segment short until ACTION_UP adds a straight line to the last point. A touch
 * that never moves is still kept and is drawn as a filled dot of the stroke width. ACTION_CANCEL
 * drops the stroke without changing either list or reporting counts.
 */
public class FreeDrawView extends View {

    /** One stroke with the paint it was drawn with. */
    private static final class Stroke {
        final Path path = new Path();
        final Paint paint;
        float lastX;
        float lastY;
        boolean moved;

        Stroke(int color, float width) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(color);
            paint.setStrokeWidth(width);
        }
    }

    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> undone = new ArrayList<>();
    private Stroke current;
    private int paintColor = Color.BLACK;
    private float paintWidthPx;
    private PathRedoUndoCountChangeListener countListener;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FreeDrawView(Context context) {
        this(context, null);
    }

    public FreeDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintWidthPx = dpToPx(4f);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /** Colour of the next strokes. */
    public void setPaintColor(int color) {
        paintColor = color;
    }

    /** Width of the next strokes, in dp. */
    public void setPaintWidthDp(float dp) {
        paintWidthPx = dpToPx(dp);
    }

    public void setPathRedoUndoCountChangeListener(PathRedoUndoCountChangeListener listener) {
        countListener = listener;
    }

    public void undoLast() {
        if (strokes.isEmpty()) {
            return;
        }
        undone.add(strokes.remove(strokes.size() - 1));
        invalidate();
        notifyCounts();
    }

    public void redoLast() {
        if (undone.isEmpty()) {
            return;
        }
        strokes.add(undone.remove(undone.size() - 1));
        invalidate();
        notifyCounts();
    }

    public void clearDrawAndHistory() {
        strokes.clear();
        undone.clear();
        current = null;
        invalidate();
        notifyCounts();
    }

    private void notifyCounts() {
        if (countListener != null) {
            countListener.onUndoCountChanged(strokes.size());
            countListener.onRedoCountChanged(undone.size());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Stroke s : strokes) {
            drawStroke(canvas, s);
        }
        if (current != null) {
            drawStroke(canvas, current);
        }
    }

    private void drawStroke(Canvas canvas, Stroke s) {
        if (s.moved) {
            canvas.drawPath(s.path, s.paint);
        } else {
            // A tap leaves a dot.
            dotPaint.setColor(s.paint.getColor());
            canvas.drawCircle(s.lastX, s.lastY, s.paint.getStrokeWidth() / 2f, dotPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                current = new Stroke(paintColor, paintWidthPx);
                current.path.moveTo(x, y);
                current.lastX = x;
                current.lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    for (int h = 0; h < event.getHistorySize(); h++) {
                        lineTo(current, event.getHistoricalX(h), event.getHistoricalY(h));
                    }
                    lineTo(current, x, y);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    lineTo(current, x, y);
                    if (current.moved) {
                        current.path.lineTo(current.lastX, current.lastY);
                    }
                    strokes.add(current);
                    current = null;
                    undone.clear();
                    invalidate();
                    notifyCounts();
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                current = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private static void lineTo(Stroke s, float x, float y) {
        if (x == s.lastX && y == s.lastY) {
            return;
        }
        s.path.quadTo(s.lastX, s.lastY, (s.lastX + x) / 2f, (s.lastY + y) / 2f);
        s.lastX = x;
        s.lastY = y;
        s.moved = true;
    }
}
