/*
 * Stand-in for com.bigkoo.pickerview.view.TimePickerView of Android-PickerView 4.1 (not served by
 * the registry): a date/time picker with up to six wheels (year, month, day, hour, minute,
 * second; setType picks which show), limited to the builder's range (setRangDate, default
 * 1900-2100) and minute step. Turning a wheel narrows the wheels after it (days of that month,
 * hours of the range's first and last day, ...) and tells the OnTimeSelectChangeListener;
 * returnData() (confirm) tells the OnTimeSelectListener the date. With the caller's layout, the
 * wheels are its views with ids year, month, day, hour, min and second.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimePickerView extends BasePickerView {

    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};

    private final WheelView[] wheels = new WheelView[6];
    /** Values of the six columns: year, month (1-12), day, hour, minute, second. */
    private final int[] values = new int[6];
    private final List<List<Integer>> columns = new ArrayList<>();
    private final int[] start = new int[6];
    private final int[] end = new int[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions, pickerOptions.context);
        for (int i = 0; i < 6; i++) {
            columns.add(new ArrayList<Integer>());
        }
        initView();
    }

    private void initView() {
        if (mPickerOptions.layoutRes != 0) {
            View custom = inflateCustomLayout();
            boolean any = false;
            for (int i = 0; i < 6; i++) {
                View view = findByName(custom, WHEEL_IDS[i]);
                if (view instanceof WheelView) {
                    wheels[i] = (WheelView) view;
                    any = true;
                }
            }
            if (!any) {
                System.arraycopy(addWheelRow(WHEEL_IDS), 0, wheels, 0, 6);
            }
        } else {
            addTitleBar();
            System.arraycopy(addWheelRow(WHEEL_IDS), 0, wheels, 0, 6);
        }
        String[] labels = {mPickerOptions.labelYear, mPickerOptions.labelMonth, mPickerOptions.labelDay,
                mPickerOptions.labelHours, mPickerOptions.labelMinutes, mPickerOptions.labelSeconds};
        for (int i = 0; i < 6; i++) {
            final int column = i;
            WheelView wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            styleWheel(wheel);
            wheel.setLabel(labels[i]);
            boolean shown = mPickerOptions.type6 == null || mPickerOptions.type6.length <= i || mPickerOptions.type6[i];
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    List<Integer> list = columns.get(column);
                    if (index >= 0 && index < list.size()) {
                        values[column] = list.get(index);
                        rebuildFrom(column + 1);
                        if (mPickerOptions.timeSelectChangeListener != null) {
                            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getDate());
                        }
                    }
                }
            });
        }
        setRange(mPickerOptions.startDate, mPickerOptions.endDate);
        setDate(mPickerOptions.date);
    }

    private void setRange(Calendar startDate, Calendar endDate) {
        Calendar s = startDate;
        if (s == null) {
            s = Calendar.getInstance();
            s.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        Calendar e = endDate;
        if (e == null) {
            e = Calendar.getInstance();
            e.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        if (s.after(e)) {
            Calendar t = s;
            s = e;
            e = t;
        }
        fill(start, s);
        fill(end, e);
    }

    private static void fill(int[] target, Calendar c) {
        target[0] = c.get(Calendar.YEAR);
        target[1] = c.get(Calendar.MONTH) + 1;
        target[2] = c.get(Calendar.DAY_OF_MONTH);
        target[3] = c.get(Calendar.HOUR_OF_DAY);
        target[4] = c.get(Calendar.MINUTE);
        target[5] = c.get(Calendar.SECOND);
    }

    /** Selects the given date (now when null), kept within the range. */
    public void setDate(Calendar date) {
        Calendar c = date == null ? Calendar.getInstance() : date;
        fill(values, c);
        // A date after the range end is moved to the range end here. When both range ends are set,
        // the library instead selects the range start for a missing or out-of-range date while the
        // picker is built.
        if (compare(values, start) < 0) {
            System.arraycopy(start, 0, values, 0, 6);
        } else if (compare(values, end) > 0) {
            System.arraycopy(end, 0, values, 0, 6);
        }
        rebuildFrom(0);
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < 6; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }

    /** Recomputes the choices of the columns from the given one on, keeping values where possible. */
    private void rebuildFrom(int first) {
        for (int column = first; column < 6; column++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int i = 0; i < column; i++) {
                atStart &= values[i] == start[i];
                atEnd &= values[i] == end[i];
            }
            int lo;
            int hi;
            switch (column) {
                case 0:
                    lo = start[0];
                    hi = end[0];
                    break;
                case 1:
                    lo = 1;
                    hi = 12;
                    break;
                case 2:
                    lo = 1;
                    Calendar c = Calendar.getInstance();
                    c.clear();
                    c.set(values[0], values[1] - 1, 1);
                    hi = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                case 3:
                    lo = 0;
                    hi = 23;
                    break;
                default:
                    lo = 0;
                    hi = 59;
                    break;
            }
            if (column > 0 && atStart) {
                lo = Math.max(lo, start[column]);
            }
            if (column > 0 && atEnd) {
                hi = Math.min(hi, end[column]);
            }
            int step = column == 4 ? Math.max(1, mPickerOptions.minInterval) : 1;
            List<Integer> list = columns.get(column);
            list.clear();
            for (int v = lo; v <= hi; v++) {
                if (step == 1 || v % step == 0) {
                    list.add(v);
                }
            }
            if (list.isEmpty()) {
                list.add(lo);
            }
            values[column] = nearest(list, values[column]);
            WheelView wheel = wheels[column];
            if (wheel != null) {
                List<String> texts = new ArrayList<>();
                for (Integer v : list) {
                    texts.add(column == 0 ? String.valueOf(v) : String.format(Locale.ROOT, "%02d", v));
                }
                wheel.setItems(texts);
                wheel.setCurrentItem(list.indexOf(values[column]));
            }
        }
    }

    private static int nearest(List<Integer> list, int value) {
        int best = list.get(0);
        for (Integer v : list) {
            if (Math.abs(v - value) < Math.abs(best - value)) {
                best = v;
            }
        }
        return best;
    }

    /** The date the wheels show. */
    private Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        return c.getTime();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getDate(), clickView);
        }
    }
}
