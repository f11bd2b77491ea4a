// Stand-in for SlideView 1.x (ng.max.slideview), which no served repository has.
// A slide-to-confirm bar with its knob in the middle: dragging the knob to the right end reports
// onSlideComplete, to the left end onSlideLeftComplete; let go before an end, it springs back.
package ng.max.slideview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Draws a red knob at the centre of a rounded grey track; a touch within 1.5 knob radii of the
 * knob drags it, clamped to reach(). On ACTION_UP the knob snaps back to the centre, and a release
 * within 95% of reach on the right or left calls onSlideComplete or onSlideLeftComplete.
 * ACTION_CANCEL only resets the knob.
 */
public class SlideView extends View {

    public interface OnSlideCompleteListener {
        void onSlideComplete(SlideView slideView);

        void onSlideLeftComplete(SlideView slideView);
    }

    private static final int TRACK_COLOR = Color.rgb(224, 224, 224);
    private static final int KNOB_COLOR = Color.rgb(244, 67, 54);

    private OnSlideCompleteListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Knob offset from the centre, in px. */
    private float offset;
    private float downX;
    private boolean dragging;

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        // attrs is only passed to View here, unlike the library, which reads its bar's colours and
        // text from XML attributes.
        super(context, attrs);
    }

    public void setOnSlideCompleteListener(OnSlideCompleteListener listener) {
        this.listener = listener;
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float knobRadius() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - dp(3);
    }

    /** Farthest the knob can go from the centre. */
    private float reach() {
        return Math.max(0f, (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f - knobRadius() - dp(3));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSize((int) dp(260), widthMeasureSpec);
        int h = resolveSize((int) dp(56) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float h = bottom - top;
        RectF track = new RectF(getPaddingLeft(), top, getWidth() - getPaddingRight(), bottom);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(TRACK_COLOR);
        canvas.drawRoundRect(track, h / 2f, h / 2f, paint);
        float cx = track.centerX() + offset;
        paint.setColor(KNOB_COLOR);
        canvas.drawCircle(cx, track.centerY(), knobRadius(), paint);
        // Arrows on the knob point both ways.
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(dp(2));
        float a = knobRadius() / 3f;
        float cy = track.centerY();
        canvas.drawLine(cx - a, cy, cx - a / 2f, cy - a / 2f, paint);
        canvas.drawLine(cx - a, cy, cx - a / 2f, cy + a / 2f, paint);
        canvas.drawLine(cx + a, cy, cx + a / 2f, cy - a / 2f, paint);
        canvas.drawLine(cx + a, cy, cx + a / 2f, cy + a / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float centre = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = Math.abs(event.getX() - (centre + offset)) <= knobRadius() * 1.5f;
                downX = event.getX() - offset;
                if (dragging) {
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    float reach = reach();
                    offset = Math.max(-reach, Math.min(reach, event.getX() - downX));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    float reach = reach();
                    float end = Math.max(-reach, Math.min(reach, event.getX() - downX));
                    offset = 0f;
                    invalidate();
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && reach > 0f && listener != null) {
                        if (end >= reach * 0.95f) {
                            listener.onSlideComplete(this);
                        } else if (end <= -reach * 0.95f) {
                            listener.onSlideLeftComplete(this);
                        }
                    }
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        performClick();
                    }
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
}
