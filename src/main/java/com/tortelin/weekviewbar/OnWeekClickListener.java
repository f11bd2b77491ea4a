package com.tortelin.weekviewbar;

/**
 * Told by a WeekView2 page when one of its days is selected. Months are 0-based.
 */
public interface OnWeekClickListener {

    void onClickDate(int year, int month, int day);
}
