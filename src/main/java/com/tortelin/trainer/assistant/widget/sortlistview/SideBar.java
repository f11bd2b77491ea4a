/*
 * Draws LETTERS in equal horizontal slices of the view's height and maps each touch's y position
 * to the same slices. The field choose is shared by both paths. Touch handling sets it, fires the
 * listener and updates the dialog only when the index changes, then invalidates. onDraw highlights
 * the letter at that index. Lifting or cancelling the touch resets choose to -1, hides the dialog
 * and redraws without any highlight.
 */
package com.tortelin.trainer.assistant.widget.sortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter index at the side of a lettered list: A to Z and #, top to bottom. Touching or
 * dragging over it reports the letter under the finger (once per change) and shows that letter in
 * the dialog TextView, which hides again when the finger lifts.
 */
public class SideBar extends View {

    /**
     * The slice index is the array index in both onDraw and dispatchTouchEvent, so reordering or
     * resizing this array changes both the drawing and the touch mapping.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * -1 when no letter is touched.
     */
    private int choose = -1;
    /**
     * One Paint is reused for every letter and reset each time, so the bold typeface of the
     * highlighted letter does not carry over to the next one.
     */
    private final Paint paint = new Paint();
    private TextView mTextDialog;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The view that shows the touched letter, usually a large centred TextView.
     */
    public void setTextView(TextView textDialog) {
        this.mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        if (height == 0) {
            return;
        }
        // Each letter gets an equal slice. For example, a 540 px tall bar gives 540 / 27 = 20 px
        // per letter.
        float singleHeight = (float) height / LETTERS.length;
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.reset();
            paint.setAntiAlias(true);
            // The text size is capped at 12 dp, or 80% of the slice when the slice is smaller, so
            // the letters never overlap.
            paint.setTextSize(Math.min(12 * density, singleHeight * 0.8f));
            if (i == choose) {
                paint.setColor(Color.parseColor("#3399FF"));
                paint.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                paint.setColor(Color.parseColor("#666666"));
            }
            float x = width / 2f - paint.measureText(LETTERS[i]) / 2f;
            // Subtracting half of descent plus ascent, where ascent is negative, moves the
            // baseline so that the glyph's vertical centre sits at the slice centre.
            float y = singleHeight * i + singleHeight / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int height = getHeight();
        // For example, y = 270 on a 540 px bar gives (int) 13.5 = 13, which is "N". A finger just
        // above the view, with y between -20 and 0 here, still truncates to 0 and picks "A".
        int c = height == 0 ? -1 : (int) (event.getY() / height * LETTERS.length);
        // Lifting or cancelling always clears the highlight and hides the dialog, whatever index
        // the last move gave.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
            invalidate();
            return true;
        }
        // An index outside the letters leaves choose and the dialog unchanged, so dragging past
        // either end keeps the last letter.
        if (c != choose && c >= 0 && c < LETTERS.length) {
            choose = c;
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[c]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(LETTERS[c]);
                mTextDialog.setVisibility(View.VISIBLE);
            }
            invalidate();
        }
        // Every event is consumed here without calling super, so the view's own OnTouchListener
        // and onTouchEvent never receive touches.
        return true;
    }
}
