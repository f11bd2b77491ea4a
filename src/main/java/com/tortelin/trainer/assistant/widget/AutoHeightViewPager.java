package com.tortelin.trainer.assistant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 功能简述：自适应高度的ViewPager
 */
public class AutoHeightViewPager extends ViewPager
{
    public AutoHeightViewPager(Context context,
                               AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * EXACTLY uses the spec size. Otherwise the child's measured height is used (0 without a
     * child), capped by AT_MOST. For example, a 400 px child under AT_MOST 300 gives 300.
     */
    private int measureHeight(int measureSpec, View view) {

        int result = 0;

        int specMode = MeasureSpec.getMode(measureSpec);

        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {

            result = specSize;

        } else {

            if (view != null) {

                result = view.getMeasuredHeight();

            }

            if (specMode == MeasureSpec.AT_MOST) {

                result = Math.min(result, specSize);

            }

        }

        return result;

    }
    public void measeureView(View view)

    {

        int w = MeasureSpec.makeMeasureSpec(0,

                MeasureSpec.UNSPECIFIED);

        int h = MeasureSpec.makeMeasureSpec(0,

                MeasureSpec.UNSPECIFIED);

        view.measure(w, h);

        view.getMeasuredWidth();

        view.getMeasuredHeight();

    }
    @Override

    protected void onMeasure(int widthMeasureSpec,

                             int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The current page sets the height. Child order does not follow page order, so a page
        // already laid out is found by where the pager placed it (page index × page width, with
        // pages placed from item 0); before its first layout, the first new child is taken, as the
        // pager adds the current page first.
        View childView = null;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int page = Math.round((child.getLeft() - getPaddingLeft()) / (float) (child.getWidth() + getPageMargin()));
            if (child.getWidth() > 0 ? page == getCurrentItem() : childView == null) {
                childView = child;
            }
        }
        if (childView == null) {
            // Pages placed from a restored item other than 0: the child at the current index.
            childView = getChildAt(getCurrentItem());
        }

        if (childView != null) {
            //手动测量当前页子View的实际宽高

            childView.measure(widthMeasureSpec, heightMeasureSpec);

        }

        int height = measureHeight(heightMeasureSpec, childView);

        // The width from super.onMeasure is kept; only the height is replaced.
        setMeasuredDimension(getMeasuredWidth(), height);

    }
}
