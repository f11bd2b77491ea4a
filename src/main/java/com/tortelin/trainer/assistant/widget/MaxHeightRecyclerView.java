/*
 * Caps a RecyclerView's height. A maxHeight dimension is read from XML attributes at construction,
 * and each measure pass replaces the height constraint with an at-most limit of that size, so the
 * list grows with its content until it reaches the cap.
 */
package com.tortelin.trainer.assistant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;

public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * Stays 0 when the view is built from code alone. A value of 0 or below (wrap_content and
     * match_parent read as negative) turns the cap off.
     */
    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);

        // index 0: the max height attribute
        mMaxHeight = array.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, mMaxHeight);

        array.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int newHeightSpec = mMaxHeight > 0
            ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
            : heightSpec;
        // With a cap set, the parent's own height limit is not consulted. For example, with a 300
        // px cap a few short rows measure shorter, while many rows stop at 300 px and scroll.
        super.onMeasure(widthSpec, newHeightSpec);
    }
}
