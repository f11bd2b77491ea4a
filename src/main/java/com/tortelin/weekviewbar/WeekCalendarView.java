/*
 * Presents a pager of week pages backed by WeekAdapter, with the middle page treated as the week
 * of today. Date taps from a page arrive through onClickDate and are passed to the registered
 * OnCalendarClickListener, and selecting a page reports and re-selects that page's chosen date.
 * Navigation methods move to a page and then select a date on its WeekView2, retrying every 50 ms
 * while the adapter has not yet created that page's view.
 */
package com.tortelin.weekviewbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.viewpager.widget.ViewPager;

import java.util.Calendar;

public class WeekCalendarView extends ViewPager implements OnWeekClickListener {

    private WeekAdapter mWeekAdapter;

    private OnCalendarClickListener mOnCalendarClickListener;

    public WeekCalendarView(Context context) {
        // Delegates with a null attribute set, so the adapter is built from default style values.
        this(context,null);
    }

    private void initAttrs(Context context, AttributeSet attributeSet){
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.WeekCalendarView);
        initWeekAdapter(context,typedArray);
    }

    private void initWeekAdapter(Context context,TypedArray typedArray) {
        // The pager passes itself as the week click listener, which routes page taps into
        // onClickDate.
        mWeekAdapter = new WeekAdapter(context, typedArray, this);
        setAdapter(mWeekAdapter);
        // Starts on the middle page, e.g. page 5 of 10 weeks, leaving as many weeks behind as
        // ahead.
        setCurrentItem(mWeekAdapter.getWeekCount()/2,false);

    }

    public WeekCalendarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Attributes and the adapter are set up before the page listener is added, so the initial
        // setCurrentItem does not fire onPageSelected; the listener field is already set because
        // field initializers run before this constructor body.
        initAttrs(context,attributeSet);
        addOnPageChangeListener(mOnPageChangeListener);
    }

    @Override
    public void onClickDate(int year, int month, int day) {
        if (null != mOnCalendarClickListener){
            mOnCalendarClickListener.onClickDate(year,month,day);
        }
    }

    public WeekAdapter getWeekAdapter(){
        return mWeekAdapter;
    }

    public SparseArray<WeekView2> getWeekViews() {
        return mWeekAdapter.getViews();
    }

    public void scrollBefore() {
        // ViewPager clamps the target to the adapter's range, so this does nothing on the first
        // page, as scrollNext does on the last.
        setCurrentItem(getCurrentItem() - 1, true);
    }

    public void scrollNext(){
        setCurrentItem(getCurrentItem() + 1, true);
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(final int position) {
            // The listener receives the page's previously selected date, then clickThisWeek
            // applies that same date so the page shows it as chosen.
            WeekView2 weekView2 = mWeekAdapter.getViews().get(position);
            if (weekView2 != null) {
                if (mOnCalendarClickListener != null) {
                    mOnCalendarClickListener.onPageChange(weekView2.getSelectYear(), weekView2.getSelectMonth(), weekView2.getSelectDay());
                }
                weekView2.clickThisWeek(weekView2.getSelectYear(), weekView2.getSelectMonth(), weekView2.getSelectDay());
            } else {
                // page view not created yet, retry shortly
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onPageSelected(position);
                    }
                }, 50);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public void geToAppointDay(final int year, final int month, final int day, final int x) {

        // x is a week offset from the middle page; the target index must be at least 0 and below
        // 220, otherwise the call is ignored.
        if (x + mWeekAdapter.getWeekCount() / 2 < 0 || x + mWeekAdapter.getWeekCount() / 2 >= 220) {
            return;
        }

        setCurrentItem(mWeekAdapter.getWeekCount() / 2 + x, true);

        // setCurrentItem can return before the target page's view is created, so a missing entry
        // in the adapter's SparseArray triggers a retry of the whole call after 50 ms.
        WeekView2 weekView2 = mWeekAdapter.getViews().get(getCurrentItem());

        if (weekView2 != null) {

            weekView2.clickThisWeek(year, month, day);

        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    geToAppointDay(year, month, day,x);
                }
            }, 50);
        }
    }

    public void geToToday() {

        setCurrentItem(mWeekAdapter.getWeekCount() / 2, true);
        Calendar calendar = Calendar.getInstance();
        WeekView2 weekView2 = mWeekAdapter.getViews().get(getCurrentItem());

        if (weekView2 != null) {

            // Calendar.MONTH is zero-based, so January is passed as 0.
            weekView2.clickThisWeek(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    geToToday();
                }
            }, 50);
        }
    }

    public void setOnCalendarClickListener(final OnCalendarClickListener onCalendarClickListener){
        mOnCalendarClickListener = onCalendarClickListener;
    }

    public WeekView2 getCurrentWeekView() {
        // Returns null when the adapter has not yet created the view for the current page.
        return getWeekViews().get(getCurrentItem());
    }

}
