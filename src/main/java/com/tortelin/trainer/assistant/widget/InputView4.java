/*
 * Builds one labelled input row from the inflated widget_input_4 layout (title, unit, optional
 * left icon), whose `inputType` attribute picks the editor. NUM, TEXT and DOUBLE use the EditText,
 * while BLOOD_PRESSURE hides it and fills a TextView from a two-wheel picker as
 * "systolic/diastolic". Attributes are read first, then `init` wires views, filters and listeners.
 * Each text change is checked by the same `isValid` rules that callers use before reading values
 * through the typed getters. The getters read whichever of `tv` or `edt` is showing.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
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
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class InputView4 extends FrameLayout {
    View rootView;
    TextView tvTitle, tvUnit, tv;
    EditText edt;
    ImageView iv;
    onValueChangeListener valueChangeListener;
    RelativeLayout rlItem;
    /**
     * These values match the integers read from the `inputType` attribute: 0 number, 1 free text,
     * 2 blood pressure, 3 decimal. NUM is the default when the attribute is absent.
     */
    private final int NUM = 0, TEXT = 1, BLOOD_PRESSURE = 2, DOUBLE = 3;
    private String title = "", unit = "";
    private int inputType = NUM, textSize;
    /**
     * For blood pressure, `numList` holds "1" to "200" and backs both outer picker wheels, and
     * `separator` holds the single "/" shown between them.
     */
    private List<String> numList = new ArrayList<>(), numList2 = new ArrayList<>(), separator = new ArrayList<>();
    private OptionsPickerView pvBloodPressureOptions;//血压
    private Drawable leftImage;
    private boolean isAdd = true;//是否为正(只针对有想减逻辑的类型)
    private boolean autoFocus = true, checkValid = true;
    private boolean small = false;

    public InputView4(@NonNull Context context) {
        this(context, null);
    }

    public InputView4(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes must be read before `init`, because `init` applies title, unit, size, focus,
     * icon and type.
     */
    public InputView4(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InputView, defStyleAttr, 0);
        initAttributes(a);
        init();
    }

    /**
     * Makes the row container focusable, so it can hold focus instead of the EditText. This does
     * the same as setting `autoFocus` to false.
     */
    public void noAutoRequestFocus() {
        rlItem.setFocusable(true);
        rlItem.setFocusableInTouchMode(true);
    }

    //计算字符串中特定字符的数量
    private int countChar(String str, char c) {
        // Example: "120/80" with '/' gives 1. `isValid` uses this count to reject a second
        // separator.
        int count = 0;
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == c) {
                count++;
            }
        }
        return count;
    }

    private void init() {
        // Requires an Activity context, or the cast throws. The layout is inflated unattached and
        // only added to this view by `addView` at the end of `init`.
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.widget_input_4, this, false);
        tvTitle = rootView.findViewById(R.id.tv_1);
        tvUnit = rootView.findViewById(R.id.tv_2);
        tv = rootView.findViewById(R.id.tv);
        edt = rootView.findViewById(R.id.edt);
        rlItem = rootView.findViewById(R.id.rl_item);
        iv = rootView.findViewById(R.id.iv);
        tvTitle.setText(title);
        tvUnit.setText(unit);
        if (!autoFocus) {
            rlItem.setFocusableInTouchMode(true);
            rlItem.setFocusable(true);
        }

        // A size of 0 means the attribute was not set, so the layout's own sizes are kept. Any
        // other value is applied in pixels to all four text views.
        if (textSize != 0) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tvUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            edt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (leftImage != null) {
            iv.setImageDrawable(leftImage);
        }

        // Compact mode shrinks the icon to 20dp square and pulls the title 5dp from it.
        if (small) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv.getLayoutParams();
            layoutParams.width = DensityUtils.dip2px(getContext(), 20);
            layoutParams.height = DensityUtils.dip2px(getContext(), 20);
            iv.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
            layoutParams1.leftMargin = DensityUtils.dip2px(getContext(), 5);
            tvTitle.setLayoutParams(layoutParams1);
        }

        edt.addTextChangedListener(textWatcher);
        // The first filter drops input that is exactly one space or one newline. Longer pasted
        // text containing spaces still passes. Input is capped at 5 characters.
        edt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.toString().contentEquals(" ") || source.toString().contentEquals("\n")) {
                    return "";
                }
                return null;
            }
        }, new InputFilter.LengthFilter(5)});
        if (inputType == NUM) {
            edt.setInputType(InputType.TYPE_CLASS_PHONE);
            edt.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            // `setFilters` replaces the whole array. NUM therefore keeps only a 3-character limit,
            // with no whitespace filter, so with digits only the largest entry is 999.
            edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        } else if (inputType == TEXT) {
            edt.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (inputType == BLOOD_PRESSURE) {
            // Blood pressure is never typed. Its text lives in `tv` and changes only through the
            // picker, which opens from the value, the unit and the title.
            edt.setVisibility(GONE);
            tv.setVisibility(VISIBLE);
            initBloodPressureOption();
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showOptions(v);
                }
            });
            tvUnit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showOptions(v);
                }
            });
            tvTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showOptions(v);
                }
            });
        } else if (inputType == DOUBLE) {
            // DOUBLE keeps the whitespace filter and the 5-character limit set above, so "999.5"
            // just fits.
            edt.setInputType(InputType.TYPE_CLASS_PHONE);
            edt.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        }
        edt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The cursor move is posted so that it runs after the focus change has been
                    // handled, which leaves the caret at the end of the existing text.
                    edt.post(new Runnable() {
                        @Override
                        public void run() {
                            edt.setSelection(edt.getText().toString().length());
                        }
                    });
                }
            }
        });
        addView(rootView);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            //输入弹框数字变化回调
            if (isValid(s.toString())) {
                if (valueChangeListener != null) {
                    valueChangeListener.valueChange(s.toString());
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private void initAttributes(TypedArray a) {
        title = a.getString(R.styleable.InputView_inputTitle);
        unit = a.getString(R.styleable.InputView_unit);
        inputType = a.getInt(R.styleable.InputView_inputType, inputType);
        textSize = a.getDimensionPixelSize(R.styleable.InputView_inputTextSize, textSize);
        autoFocus = a.getBoolean(R.styleable.InputView_autoFocus, autoFocus);
        checkValid = a.getBoolean(R.styleable.InputView_checkValid, checkValid);
        small = a.getBoolean(R.styleable.InputView_small, small);
        leftImage = a.getDrawable(R.styleable.InputView_leftImage);
        a.recycle();
    }

    private void initBloodPressureOption() {
        // The guard fills the wheel data only once, even if the picker is rebuilt.
        if (numList.size() == 0) {
            for (int i = 0; i < 200; i++) {
                numList.add(i + 1 + "");
            }
            separator.add("/");
        }
        pvBloodPressureOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Wheel positions are zero-based, so options1=119 and options3=79 give "120/80".
                // The middle separator wheel is ignored.
                tv.setText(options1 + 1 + "/" + (options3 + 1));
            }
        }).setLayoutRes(R.layout.widget_pickerview_custom_options_2, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                tv_finish.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // `returnData` hands the current wheel positions to the select listener
                        // above, which writes `tv`. The picker is dismissed after that.
                        pvBloodPressureOptions.returnData();
                        pvBloodPressureOptions.dismiss();
                    }
                });
            }
        }).build();
        pvBloodPressureOptions.setNPicker(numList, separator, numList);
        // Indices 104 and 74 preselect 105/75 when no value is shown yet.
        pvBloodPressureOptions.setSelectOptions(104, 0, 74);
    }

    private void showOptions(View view) {
        Utils.hiddenSoftInput(view, getContext());
        if (!TextUtils.isEmpty(tv.getText().toString())) {
            // This reverses the mapping in the select listener: "120/80" reopens the wheels at 119
            // and 79. Text without exactly one "/" keeps the previous positions.
            String[] split = tv.getText().toString().split("/");
            if (split.length == 2) {
                pvBloodPressureOptions.setSelectOptions(Integer.valueOf(split[0]) - 1, 0, Integer.valueOf(split[1]) - 1);
            }
        }
        pvBloodPressureOptions.show(view);
    }

    public void setValueChangeListener(onValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    public String getStrVal() {
        // `tv` is visible only for BLOOD_PRESSURE, so all other types return the EditText content.
        if (tv.getVisibility() == VISIBLE) {
            return tv.getText().toString();
        } else {
            return edt.getText().toString();
        }
    }

    public Integer getIntVal() {
        // Empty gives null. Text that is not an integer, such as "2.5" in DOUBLE mode, shows the
        // parse error as a toast and gives 0.
        if (TextUtils.isEmpty(edt.getText().toString())) {
            return null;
        }
        try {
            return Integer.parseInt(edt.getText().toString());
        } catch (Exception e) {
            ViewInject.toastError(e.getMessage());
            return 0;
        }
    }

    public Double getDblVal() {
        // Empty gives null. An unparsable entry such as "1.2.3" shows a toast and gives 0.0.
        if (TextUtils.isEmpty(edt.getText().toString())) {
            return null;
        }
        try {
            return Double.parseDouble(edt.getText().toString());
        } catch (Exception e) {
            ViewInject.toastError(e.getMessage());
            return Double.valueOf("0");
        }
    }

    /**
     * Reads tv, not the EditText. The sign comes from isAdd, which this view never changes, so it
     * stays true: "2.5" gives 2.5, and a value set with setVal reads back unchanged.
     */
    public Double getDecimalVal() {
        if (TextUtils.isEmpty(tv.getText().toString())) {
            return null;
        }
        return Double.parseDouble(tv.getText().toString()) * (isAdd ? 1 : -1);
    }

    public boolean isAdd() {
        return isAdd;
    }

    /**
     * Writes to whichever field the current type shows, the same choice `getStrVal` makes.
     */
    public void setText(String content) {
        if (tv.getVisibility() == VISIBLE) {
            tv.setText(content);
        } else {
            edt.setText(content);
        }
    }

    /**
     * Always writes `tv`, whatever the type. A Double prints with its decimal part, so 2.0 shows
     * "2.0". The icon is shown only while a value is set.
     */
    public void setVal(Double val) {
        if (val == null) {
            tv.setText("");
            iv.setVisibility(GONE);
        } else {
            tv.setText(val + "");
            iv.setVisibility(VISIBLE);
        }
    }

    /**
     * The EditText counterpart of `setVal`: 3.5 becomes "3.5", and null clears the field.
     */
    public void setVal2(Double val) {
        if (val == null) {
            edt.setText("");
        } else {
            edt.setText(val + "");
        }
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(getStrVal());
    }

    /**
     * Uses `checkIsNotEmpty` = true, so an empty field counts as valid.
     */
    public boolean isValid() {
        return isValid(true);
    }

    public boolean isValid(boolean checkIsNotEmpty) {
        String str = "";
        if (tv.getVisibility() == VISIBLE) {
            str = tv.getText().toString();
        } else {
            str = edt.getText().toString();
        }
        return isValid(str, checkIsNotEmpty, true);
    }

    public boolean isValid(String res) {
        String str = "";
        if (tv.getVisibility() == VISIBLE) {
            str = tv.getText().toString();
        } else {
            str = edt.getText().toString();
        }
        return isValid(str, true, false);
    }

    /**
     * Checks are skipped entirely when the `checkValid` attribute is false. Otherwise the result
     * depends on emptiness and the input type.
     */
    public boolean isValid(String res, boolean checkIsNotEmpty, boolean doubleVasCompareWith999) {
        if (!checkValid) {
            return true;
        }
        String str = res;
        // For empty text the result is simply the value of `checkIsNotEmpty`.
        if (TextUtils.isEmpty(str)) {
            if (checkIsNotEmpty) {
                return true;
            } else {
                return false;
            }
        } else {
            if (inputType == BLOOD_PRESSURE) {
                // Needs exactly one "/" with text on both sides: "120/80" passes, while "/80",
                // "120/" and "1/2/3" fail.
                if (!str.substring(0, 1).equals("/") && !str.substring(str.length() - 1, str.length()).equals("/")) {
                    return countChar(str, "/".charAt(0)) == 1;
                }
                return false;
            } else if (inputType == DOUBLE) {
                // The dot may not start or end the text and may appear at most once. The parsed
                // value must not exceed 999, whatever the third argument: "999" passes; ".5",
                // "5.", "1.2.3" and "1000" fail.
                if (!str.substring(0, 1).equals(".") && !str.substring(str.length() - 1, str.length()).equals(".")) {
                    if (countChar(str, ".".charAt(0)) <= 1) {
                        try {
                            if (Double.parseDouble(str) > 999) {
                                return false;
                            }
                            return true;
                        } catch (Exception e) {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                // NUM and TEXT accept any non-empty text.
                return true;
            }
        }
    }

    /**
     * Receives the raw text each time an edit passes validation.
     */
    public interface onValueChangeListener {
        void valueChange(String val);
    }
}
