package com.tortelin.trainer.assistant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text block that shows at most a few lines until it is expanded. expandText() is the inner
 * TextView; its line count is the full text's, so callers can tell whether there is more to show.
 */
public class ExpandTextView extends LinearLayout {

    private final TextView textView;
    private int maxLine = 3;
    private boolean isExpand = false;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        textView = new TextView(context);
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        applyLines();
    }

    public TextView expandText() {
        return textView;
    }

    /**
     * The number of lines shown while shrunk.
     */
    public void setTextMaxLine(int maxLine) {
        this.maxLine = maxLine;
        applyLines();
    }

    /**
     * Size in sp.
     */
    public void setTextSize(int size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void expand() {
        isExpand = true;
        applyLines();
    }

    public void shrink() {
        isExpand = false;
        applyLines();
    }

    private void applyLines() {
        // The text keeps all its lines in the layout; only the shown height is limited, so the
        // line count stays the full one.
        if (isExpand) {
            textView.setMaxLines(Integer.MAX_VALUE);
        } else {
            textView.setMaxLines(maxLine);
        }
    }
}
