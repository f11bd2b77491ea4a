package com.tortelin.weekviewbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

/**
 * The week pages of WeekCalendarView. There are WEEK_COUNT pages and the middle one is the current
 * week (Monday to Sunday); page p starts (p - WEEK_COUNT / 2) weeks after this Monday. Pages are
 * created as the pager asks for them and kept in getViews() by position while they exist.
 */
public class WeekAdapter extends PagerAdapter {

    private static final int WEEK_COUNT = 220;

    private final SparseArray<WeekView2> mViews = new SparseArray<>();
    private final Context mContext;
    private final TypedArray mArray;
    private final WeekCalendarView mWeekCalendarView;
    /**
     * Monday 00:00 of the week that holds today.
     */
    private final DateTime mStartDate;

    public WeekAdapter(Context context, TypedArray array, WeekCalendarView weekCalendarView) {
        mContext = context;
        mArray = array;
        mWeekCalendarView = weekCalendarView;
        mStartDate = new DateTime().withTimeAtStartOfDay().withDayOfWeek(DateTimeConstants.MONDAY);
    }

    @Override
    public int getCount() {
        return WEEK_COUNT;
    }

    public int getWeekCount() {
        return WEEK_COUNT;
    }

    public SparseArray<WeekView2> getViews() {
        return mViews;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        WeekView2 weekView = mViews.get(position);
        if (weekView == null) {
            weekView = new WeekView2(mContext, mArray, mStartDate.plusWeeks(position - WEEK_COUNT / 2));
            weekView.setOnWeekClickListener(mWeekCalendarView);
            mViews.put(position, weekView);
        }
        if (weekView.getParent() == null) {
            container.addView(weekView);
        }
        return weekView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        mViews.remove(position);
    }
}
