package com.tortelin.trainer.assistant.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.WidgetInput3Binding;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;

import java.util.Calendar;
import java.util.Locale;

/**
 * A titled number input with a unit (layout widget_input_3), for the trainee's base data: age,
 * height, weight, target weight … Attributes come from R.styleable.InputView, as for InputView4.
 * <p>
 * An age input can also carry a birthday: once setBirthday has been called, tapping the icon
 * picks the birthday from a calendar and fills in the age. Typing an age that no longer matches
 * the birthday drops the birthday.
 */
public class InputView3 extends FrameLayout {

    /**
     * inputType values of the layout attribute; others give a plain EditText.
     */
    private final int NUM = 0, TEXT = 1, DOUBLE = 3;

    private WidgetInput3Binding binding;
    private onValueChangeListener valueChangeListener;
    private String title = "", unit = "";
    private int inputType = NUM, textSize;
    private Drawable leftImage;
    private boolean autoFocus = true, checkValid = true;
    private String birthday;
    private boolean birthdayEnabled = false;

    public InputView3(@NonNull Context context) {
        super(context);
        init();
    }

    public InputView3(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputView3(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InputView, defStyleAttr, 0);
        initAttributes(a);
        init();
    }

    /**
     * Indices are positions within R.styleable.InputView, the same as InputView4 reads.
     */
    private void initAttributes(TypedArray a) {
        title = a.getString(R.styleable.InputView_inputTitle);
        unit = a.getString(R.styleable.InputView_unit);
        inputType = a.getInt(R.styleable.InputView_inputType, inputType);
        textSize = a.getDimensionPixelSize(R.styleable.InputView_inputTextSize, textSize);
        autoFocus = a.getBoolean(R.styleable.InputView_autoFocus, autoFocus);
        checkValid = a.getBoolean(R.styleable.InputView_checkValid, checkValid);
        leftImage = a.getDrawable(R.styleable.InputView_leftImage);
        a.recycle();
    }

    private void init() {
        binding = WidgetInput3Binding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.tv1.setText(title);
        binding.tv2.setText(unit);
        binding.tv.setVisibility(GONE);
        if (!autoFocus) {
            binding.rlItem.setFocusableInTouchMode(true);
            binding.rlItem.setFocusable(true);
        }
        if (textSize != 0) {
            binding.tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            binding.tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            binding.edt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (leftImage != null) {
            binding.iv.setImageDrawable(leftImage);
        }
        binding.edt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.toString().contentEquals(" ") || source.toString().contentEquals("\n")) {
                    return "";
                }
                return null;
            }
        }, new InputFilter.LengthFilter(5)});
        if (inputType == NUM) {
            binding.edt.setInputType(InputType.TYPE_CLASS_PHONE);
            binding.edt.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            binding.edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        } else if (inputType == TEXT) {
            binding.edt.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (inputType == DOUBLE) {
            binding.edt.setInputType(InputType.TYPE_CLASS_PHONE);
            binding.edt.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        }
        binding.edt.addTextChangedListener(textWatcher);
        binding.iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (birthdayEnabled) {
                    showBirthdayPicker();
                }
            }
        });
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A typed age that differs from the birthday's age means the birthday is stale.
            if (birthday != null && !String.valueOf(ageOf(birthday)).equals(s.toString())) {
                birthday = null;
            }
            if (isValid(s.toString(), true) && valueChangeListener != null) {
                valueChangeListener.valueChange(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void showBirthdayPicker() {
        Calendar calendar = Calendar.getInstance();
        int[] date = parseDate(birthday);
        if (date != null) {
            calendar.set(date[0], date[1] - 1, date[2]);
        } else {
            Integer age = getIntVal2();
            calendar.add(Calendar.YEAR, -(age == null ? 30 : age));
        }
        DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String picked = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                if (ageOf(picked) < 0) {
                    ViewInject.toastError("不允许大于当前时间");
                    return;
                }
                setText(String.valueOf(ageOf(picked)));
                birthday = picked;
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /**
     * yyyy-MM-dd as {year, month, day}; null when it cannot be read.
     */
    private static int[] parseDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        String[] parts = date.trim().split("-");
        if (parts.length < 3) {
            return null;
        }
        try {
            String day = parts[2].length() > 2 ? parts[2].substring(0, 2) : parts[2];
            return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(day.trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Full years from the date to today; -1 when the date cannot be read or is in the future.
     */
    private static int ageOf(String date) {
        int[] d = parseDate(date);
        if (d == null) {
            return -1;
        }
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - d[0];
        int month = now.get(Calendar.MONTH) + 1;
        if (month < d[1] || (month == d[1] && now.get(Calendar.DAY_OF_MONTH) < d[2])) {
            age--;
        }
        return age;
    }

    public void setValueChangeListener(onValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    public void setTitleColor(int color) {
        binding.tv1.setTextColor(color);
    }

    /** Callers pass value + "", so a missing value arrives as "null" and shows as empty. */
    public void setText(String content) {
        binding.edt.setText("null".equals(content) ? "" : content);
    }

    public String getStrVal() {
        return binding.edt.getText().toString();
    }

    /**
     * Empty text gives null. Unparsable text shows an error toast and gives 0.
     */
    public Double getDblVal() {
        if (TextUtils.isEmpty(getStrVal())) {
            return null;
        }
        try {
            return Double.parseDouble(getStrVal());
        } catch (Exception e) {
            ViewInject.toastError(e.getMessage());
            return Double.valueOf("0");
        }
    }

    /**
     * The whole number entered, or null when the text is empty or not a whole number.
     */
    public Integer getIntVal2() {
        if (TextUtils.isEmpty(getStrVal())) {
            return null;
        }
        try {
            return Integer.parseInt(getStrVal().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * yyyy-MM-dd, or null when no birthday is known. Setting one also lets the icon pick it.
     */
    public void setBirthday(String birthday) {
        this.birthday = TextUtils.isEmpty(birthday) ? null : birthday;
        this.birthdayEnabled = true;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * checkIsNotEmpty true makes empty text valid, false invalid.
     */
    public boolean isValid(boolean checkIsNotEmpty) {
        return isValid(getStrVal(), checkIsNotEmpty);
    }

    /**
     * Non-empty text must be a number up to 999 for NUM and DOUBLE inputs (at most one '.', not
     * first or last). A false checkValid attribute makes every input valid.
     */
    private boolean isValid(String str, boolean checkIsNotEmpty) {
        if (!checkValid) {
            return true;
        }
        if (TextUtils.isEmpty(str)) {
            return checkIsNotEmpty;
        }
        if (inputType == NUM || inputType == DOUBLE) {
            if (str.startsWith(".") || str.endsWith(".")) {
                return false;
            }
            try {
                return Double.parseDouble(str) <= 999;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return true;
    }

    public interface onValueChangeListener {
        void valueChange(String val);
    }
}
