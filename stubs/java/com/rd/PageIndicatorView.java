/*
 * Stand-in for com.rd.PageIndicatorView of PageIndicatorView 1.0 (not served by the registry): a
 * row of dots, one per page of a ViewPager, the current page's dot filled. It follows the pager
 * given to setViewPager, or the one the layout names with piv_viewPager.
 */
package com.rd;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Dot count and selection are the state this view keeps. setViewPager takes the pager's current
 * item and asks its adapter for the count. After that, the data observer recounts when the data
 * changes, and onPageSelected moves the filled dot. The observer is registered only on the adapter
 * the pager has at that moment. onPageScrolled does nothing, so the filled dot changes only when a
 * page is selected. onMeasure and onDraw use the same total width: five dots of 4 dp radius with 8
 * dp gaps need 5·8 + 4·8 = 72 dp, drawn centred in the view.
 */
public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float padding;
    private int viewPagerId = View.NO_ID;
    private ViewPager viewPager;
    private int count;
    private int selection;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateCount();
        }
    };

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        padding = 8 * density;
        selectedPaint.setColor(0xFFFFFFFF);
        unselectedPaint.setColor(0x66FFFFFF);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("piv_viewPager".equals(name)) {
                    viewPagerId = attrs.getAttributeResourceValue(i, View.NO_ID);
                } else if ("piv_selectedColor".equals(name)) {
                    selectedPaint.setColor(readColor(context, attrs, i, selectedPaint.getColor()));
                } else if ("piv_unselectedColor".equals(name)) {
                    unselectedPaint.setColor(readColor(context, attrs, i, unselectedPaint.getColor()));
                }
            }
        }
    }

    private static int readColor(Context context, AttributeSet attrs, int index, int fallback) {
        try {
            int res = attrs.getAttributeResourceValue(index, 0);
            if (res != 0) {
                return ContextCompat.getColor(context, res);
            }
            return android.graphics.Color.parseColor(attrs.getAttributeValue(index));
        } catch (RuntimeException unreadable) {
            return fallback;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager == null && viewPagerId != View.NO_ID) {
            ViewParent parent = getParent();
            while (parent instanceof View) {
                View found = ((View) parent).findViewById(viewPagerId);
                if (found instanceof ViewPager) {
                    setViewPager((ViewPager) found);
                    break;
                }
                parent = parent.getParent();
            }
        }
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        if (pager == null) {
            return;
        }
        pager.addOnPageChangeListener(this);
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            try {
                adapter.registerDataSetObserver(observer);
            } catch (IllegalStateException alreadyRegistered) {
                // Observer already known to this adapter.
            }
        }
        selection = pager.getCurrentItem();
        updateCount();
    }

    private void updateCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        count = adapter == null ? 0 : adapter.getCount();
        requestLayout();
        invalidate();
    }

    public void setSelection(int position) {
        selection = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count * radius * 2 + Math.max(0, count - 1) * padding) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = count * radius * 2 + Math.max(0, count - 1) * padding;
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x, y, radius, i == selection ? selectedPaint : unselectedPaint);
            x += radius * 2 + padding;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
