package com.tortelin.weekviewbar;

/**
 * Told by WeekCalendarView when a day is tapped and when another week page is shown. Months are
 * 0-based, as in Calendar.MONTH.
 */
public interface OnCalendarClickListener {

    void onClickDate(int year, int month, int day);

    void onPageChange(int year, int month, int day);
}
