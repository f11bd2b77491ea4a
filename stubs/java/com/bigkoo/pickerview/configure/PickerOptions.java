/*
 * Stand-in for com.bigkoo.pickerview.configure.PickerOptions of Android-PickerView 4.1 (not served
 * by the registry): the settings a TimePickerBuilder or OptionsPickerBuilder collects for the
 * picker it builds.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public final int type;
    public Context context;

    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;

    public int layoutRes;
    public CustomListener customListener;
    public ViewGroup decorView;

    // time picker
    public boolean[] type6 = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int minInterval = 1;
    public String labelYear = "年", labelMonth = "月", labelDay = "日";
    public String labelHours = "时", labelMinutes = "分", labelSeconds = "秒";

    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public String textContentTitle = "";

    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int textColorTitle = 0xFF000000;
    public int bgColorWheel = 0xFFFFFFFF;
    public int bgColorTitle = 0xFFF5F5F5;
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    public int textSizeContent = 18;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public int itemsVisibleCount = 5;

    public boolean cancelable = true;

    public PickerOptions(int buildType) {
        this.type = buildType;
    }
}
