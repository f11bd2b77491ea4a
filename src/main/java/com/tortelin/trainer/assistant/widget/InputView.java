/*
 * Wraps a title, a unit label and either a typed field or a tap-to-pick text in one styled row,
 * and reports the entered value to a single listener. The constructor reads the XML attributes
 * into fields first, then init inflates the row and uses inputType to choose numeric or text
 * typing, or a wheel picker for blood pressure, weight change or sex. Typed edits pass through the
 * TextWatcher and isValid before reaching the listener, while picker choices write tv and notify
 * the listener directly. isValid also recolours the row border, and the value getters read
 * whichever of tv or edt is in use.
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
import com.tortelin.trainer.assistant.enums.SexType;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.utils.KeyboardUtils;
import com.tortelin.trainer.assistant.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装的 item
 */
public class InputView extends FrameLayout {

    /**
     * Inflated from widget_input in init with this view as the parent for layout params, but
     * attached only by the addView call at the end of init.
     */
    View rootView;

    TextView tvTitle;
    TextView tvUnit;
    /**
     * tv shows picker results in the picker modes and edt takes typed input in the others.
     * getStrVal, setText and isValid choose between them by whether tv is visible.
     */
    TextView tv;
    EditText edt;

    /**
     * These values match the integers of the inputType attribute read in initAttributes, so the
     * XML value 2 selects the blood pressure picker.
     */
    private final int NUM = 0, TEXT = 1, BLOOD_PRESSURE = 2, DOUBLE = 3, WEIGHT = 4, SEX = 5;

    /**
     * TypedArray.getString returns null when the attribute is absent, so these can be null after
     * initAttributes despite the empty initial values.
     */
    private String title = "", unit = "";



    /**
     * Each picker is built only by the init branch for its mode, so the other two stay null for
     * this instance.
     */
    private OptionsPickerView pvSexOptions, pvBloodPressureOptions, pvWeightOptions;
    private int inputType = NUM;// 0为 number，1为 text  默认为0

    /**
     * Blood pressure fills this with 1 to 200 and weight fills it with 0 to 49; init runs only one
     * branch per instance, so the list holds just one of these.
     */
    private List<String> numList = new ArrayList<>();
    /**
     * Tenths wheel for weight, holding 0 to 9.
     */
    private List<String> numList2 = new ArrayList<>();
    /**
     * Holds the single "/" shown as the middle blood pressure wheel.
     */
    private List<String> separator = new ArrayList<>();
    /**
     * First weight wheel; index 0 (增加, increase) sets isAdd true and index 1 (减少, decrease) sets
     * it false.
     */
    private List<String> strList = new ArrayList<>();
    private List<String> sexList = new ArrayList<>();

    private Drawable background;
    //文字颜色,默认白色
    private int textColor;
    //文字大小,默认为0
    private int textSize;
    /**
     * Cleared by clearFocusChangeListener; it only stops the keyboard from opening on focus, and
     * the rest of the focus handling still runs.
     */
    private boolean showKeyboard = true;
    /**
     * Sign of the weight change. The weight picker and setAdd write it, and showWeightOptions and
     * getDecimalVal read it.
     */
    private boolean isAdd = false;
    RelativeLayout rlItem;
    ImageView iv;


    //默认自动弹出输入法
    private boolean autoFocus = true;
    //默认检查数据合法性
    private boolean checkValid = true;


    /**
     * Counts every occurrence of ch with a linear scan; isValid uses it to require exactly one "/"
     * or at most one ".".
     */
    private int countChar(String str, char ch) {
        char[] chars = str.toCharArray();
        int count = 0;
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == ch) {
                count++;
            }
        }
        return count;
    }


    /**
     * Only the superclass constructor runs here; neither initAttributes nor init is called, so the
     * child views and pickers stay unset.
     */
    public InputView(@NonNull Context context) {
        super(context);
    }

    public InputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes must be read before init, because init reads title, unit, inputType, colours
        // and flags from the fields filled here.
        initAttributes(context.obtainStyledAttributes(attrs, com.tortelin.trainer.assistant.R.styleable.InputView,
                defStyleAttr, 0));
        init();
    }

    private void init() {

        // The context must be an Activity, since its layout inflater is used; any other context
        // makes this cast throw ClassCastException.
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(com.tortelin.trainer.assistant.R.layout.widget_input,
                this, false);
        tvTitle = rootView.findViewById(com.tortelin.trainer.assistant.R.id.tv_1);
        tvUnit = rootView.findViewById(com.tortelin.trainer.assistant.R.id.tv_2);
        tv = rootView.findViewById(com.tortelin.trainer.assistant.R.id.tv);
        edt = rootView.findViewById(com.tortelin.trainer.assistant.R.id.edt);
        rlItem = rootView.findViewById(com.tortelin.trainer.assistant.R.id.rl_item);
        iv = rootView.findViewById(com.tortelin.trainer.assistant.R.id.iv);

        tvTitle.setText(title);
        tvUnit.setText(unit);
        // With autoFocus false the container itself becomes focusable, the same step
        // noAutoRequestFocus takes later.
        if (!autoFocus) {
            //关闭自动弹出输入法
            rlItem.setFocusableInTouchMode(true);
            rlItem.setFocusable(true);
        }
        // Zero means no inputTextSize attribute was given; the value comes from
        // getDimensionPixelSize, hence the pixel unit.
        if (textSize != 0) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tvUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            edt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (background != null) {
            rlItem.setBackground(background);
        }
        // Applied even without an attribute, in which case it is -1, the opaque white colour int.
        // The same -1 test picks the border drawables below.
        tvTitle.setTextColor(textColor);
        tvUnit.setTextColor(textColor);
        edt.setTextColor(textColor);
        tv.setTextColor(textColor);

        edt.addTextChangedListener(textWatcher);
        // The first filter drops an insertion whose whole text is a single space or newline by
        // returning "", and returning null keeps the input. A pasted string containing spaces
        // still passes, and the length filter caps input at 5 characters.
        edt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1,
                                       Spanned spanned, int i2, int i3) {
                if (charSequence.toString().contentEquals(" ") || charSequence.toString().contentEquals("\n"))
                    return "";
                else
                    return null;
            }
        }, new InputFilter.LengthFilter(5)});
        // setFilters replaces the whole array, so in this mode the space filter and the
        // 5-character cap are dropped and only a 3-character cap remains, for example "120".
        if (inputType == NUM) {
            edt.setInputType(InputType.TYPE_CLASS_PHONE);
            edt.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        } else if (inputType == TEXT) {
            edt.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (inputType == BLOOD_PRESSURE) {
            edt.setVisibility(GONE);
            tv.setVisibility(VISIBLE);
            initBloodPressureOption();
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    showOptions(view);
                }
            });
            tvUnit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    showOptions(view);
                }
            });
            tvTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    showOptions(view);
                }
            });

        } else if (inputType == DOUBLE) {
            edt.setInputType(InputType.TYPE_CLASS_PHONE);
            edt.setKeyListener(DigitsKeyListener.getInstance("0123456789."));


        } else if (inputType == WEIGHT) {
            edt.setVisibility(GONE);
            tv.setVisibility(VISIBLE);
            initWeightOption();
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    showWeightOptions(view);
                }
            });
            tvUnit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    showWeightOptions(view);
                }
            });
            tvTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    showWeightOptions(view);
                }
            });

        } else if (inputType == SEX) {
            edt.setVisibility(GONE);
            tv.setVisibility(VISIBLE);
            tvUnit.setText("");
            initSexOption();
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSexOptions(view);
                }
            });
            tvTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSexOptions(view);
                }
            });

        }

        // On focus, opens the keyboard (unless disabled), moves the caret to the end and paints
        // the green border. On blur it paints the white or grey border, and checkValid false
        // leaves the border alone in both cases.
        edt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                if (hasFocus) {
                    if (showKeyboard) {
                        KeyboardUtils.showSoftInput((EditText) view);
                    }
                    // Posted so the caret move runs after the current focus handling finishes,
                    // leaving the cursor after the existing text.
                    edt.post(new Runnable() {
                        @Override
                        public void run() {
                            edt.setSelection(edt.getText().toString().length());
                        }
                    });
                    if (checkValid) {
                        rlItem.setBackgroundResource(textColor == -1 ? com.tortelin.trainer.assistant.R.drawable.shape_green_border_50
                                : com.tortelin.trainer.assistant.R.drawable.shape_green_border_50_2);
                    }
                } else {
                    if (checkValid) {
                        rlItem.setBackgroundResource(textColor == -1 ? com.tortelin.trainer.assistant.R.drawable.shape_white_border_50
                                : com.tortelin.trainer.assistant.R.drawable.shape_grey_border_50_2);
                    }
                }
            }
        });

        addView(rootView);
    }

    /**
     * Forwards typed text to the listener only when it passes validation. Edits that are invalid
     * mid-typing, such as "12." in DOUBLE mode, are not reported.
     */
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // isValid(String) ignores its argument and re-reads the view text, with focus true and
            // showError false. Clearing the field therefore counts as valid and sends "" to the
            // listener, and an invalid value gets a green border rather than a red one.
            if (isValid(charSequence.toString())) {
                if (valueChangeListener != null) {
                    valueChangeListener.valueChange(charSequence.toString());
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Receives the string as displayed, for example "120/80", "3.5" or a sex label, and not a
     * parsed number.
     */
    public interface onValueChangeListener {
        void valueChange(String value);
    }

    onValueChangeListener valueChangeListener;

    public void setValueChangeListener(onValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    private void initAttributes(TypedArray typedArray) {
        title = typedArray.getString(R.styleable.InputView_inputTitle);
        unit = typedArray.getString(R.styleable.InputView_unit);
        // Falls back to the field's initial NUM when the attribute is missing.
        inputType = typedArray.getInt(R.styleable.InputView_inputType, inputType);
        background = typedArray.getDrawable(R.styleable.InputView_inputBackground);
        textColor = typedArray.getColor(R.styleable.InputView_inputTextColor, -1);
        textSize = typedArray.getDimensionPixelSize(R.styleable.InputView_inputTextSize, textSize);
        autoFocus = typedArray.getBoolean(R.styleable.InputView_autoFocus, true);
        checkValid = typedArray.getBoolean(R.styleable.InputView_checkValid, true);
        // Recycled only after every read, since a recycled TypedArray must not be used again.
        typedArray.recycle();
    }


    /**
     * 初始化血压选项
     */
    private void initBloodPressureOption() {
        // The size check keeps a repeated call on this instance from appending the 200 entries
        // twice.
        if (numList.size() == 0) {
            for (int i = 0; i < 200; i++) {
                numList.add((i + 1) + "");
            }
            separator.add("/");


        }


        pvBloodPressureOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Wheel indices are zero-based and the list starts at 1, so indices 119 and 79
                // produce "120/80". The middle index is the separator and is ignored.
                tv.setText((options1 + 1) + "/" + (options3 + 1));
                if (valueChangeListener != null) {
                    valueChangeListener.valueChange(tv.getText().toString());
                }
            }

        })

                .setLayoutRes(R.layout.widget_pickerview_custom_options_2, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // returnData passes the current wheel positions to the select listener
                        // above, then dismiss closes the picker.
                        TextView tvFinish = v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvBloodPressureOptions.returnData();
                                pvBloodPressureOptions.dismiss();

                            }
                        });
                    }
                }).build();
        // Three independent wheels of systolic, "/" and diastolic, with the number list reused on
        // both sides.
        pvBloodPressureOptions.setNPicker(numList, separator, numList);
        // Index 104 and 74 preselect 105/75 for a value that has not been chosen yet.
        pvBloodPressureOptions.setSelectOptions(104, 0, 74);

    }

    /**
     * 初始化性别选项
     */
    private void initSexOption() {
        // The labels are the SexType toString results, and showSexOptions maps the displayed label
        // back through SexType.toValue.
        if (sexList.size() == 0) {
            sexList.add(SexType.Male.toString());
            sexList.add(SexType.Female.toString());
        }


        pvSexOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tv.setText(sexList.get(options1));
                if (valueChangeListener != null) {
                    valueChangeListener.valueChange(tv.getText().toString());
                }
            }

        })
                .setLayoutRes(com.tortelin.trainer.assistant.R.layout.widget_pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // This local tvTitle is the picker layout's title view and shadows the
                        // row's tvTitle field.
                        TextView tvTitle = v.findViewById(com.tortelin.trainer.assistant.R.id.tv_title);
                        tvTitle.setText("性别");
                        TextView tvFinish = v.findViewById(com.tortelin.trainer.assistant.R.id.tv_finish);
                        tvFinish.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvSexOptions.returnData();
                                pvSexOptions.dismiss();

                            }
                        });
                    }
                }).build();
        pvSexOptions.setNPicker(sexList, null, null);
        // Preselects the second entry, Female, until showSexOptions resets it from the current
        // text.
        pvSexOptions.setSelectOptions(1);

    }

    /**
     * 初始化体重选项
     */
    private void initWeightOption() {
        if (numList.size() == 0) {
            for (int i = 0; i < 50; i++) {
                numList.add(i + "");
            }
            for (int i = 0; i < 10; i++) {
                numList2.add(i + "");
            }
            strList.add("增加");
            strList.add("减少");
        }

        pvWeightOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Sets the sign even when the amount is zero, so the next picker opening keeps the
                // chosen direction.
                isAdd = (options1 == 0);
                // A 0.0 change clears the text and hides the arrow, so the listener receives ""
                // and getDecimalVal returns null.
                if (options2 == 0 && options3 == 0) {
                    tv.setText("");
                    iv.setVisibility(GONE);
                } else {
                    iv.setVisibility(VISIBLE);
                    if (isAdd) {
                        iv.setImageResource(R.mipmap.ic_up);
                    } else {
                        iv.setImageResource(R.mipmap.ic_down);
                    }
                    // The whole part comes from wheel 2 and the tenth from wheel 3, so indices 3
                    // and 5 show "3.5" with an up or down arrow.
                    tv.setText(options2 + "." + options3);
                }
                if (valueChangeListener != null) {
                    valueChangeListener.valueChange(tv.getText().toString());
                }
            }

        })
                .setLayoutRes(R.layout.widget_pickerview_custom_options_3, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvTitle = v.findViewById(R.id.tv_title);
                        // With either attribute missing, the null field is concatenated as the
                        // text "null".
                        tvTitle.setText(title + "(" + unit + ")");
                        TextView tvFinish = v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvWeightOptions.returnData();
                                pvWeightOptions.dismiss();

                            }
                        });

                    }
                }).build();
        // Three wheels of direction, whole units 0 to 49 and tenths 0 to 9, which cover changes up
        // to 49.9.
        pvWeightOptions.setNPicker(strList, numList, numList2);
        // Defaults to decrease 0.0.
        pvWeightOptions.setSelectOptions(1, 0, 0);
    }

    /**
     * Hides the keyboard, restores the wheels from the current "a/b" text and shows the picker
     * anchored to the tapped view.
     */
    private void showOptions(View view) {
        Utils.hiddenSoftInput(view, getContext());
        if (!TextUtils.isEmpty(tv.getText().toString())) {
            String[] temp = tv.getText().toString().split("/");
            // Only a text with exactly two parts is restored; "120/80" selects indices 119, 0 and
            // 79. Otherwise the previous wheel positions stay.
            if (temp.length == 2) {
                pvBloodPressureOptions.setSelectOptions(Integer.parseInt(temp[0]) - 1,
                        0, Integer.parseInt(temp[1]) - 1);

            }
        }
        pvBloodPressureOptions.show(view);
    }

    private void showSexOptions(View view) {
        Utils.hiddenSoftInput(view, getContext());
        // The value from SexType is used directly as the wheel index into sexList.
        pvSexOptions.setSelectOptions(SexType.toValue(tv.getText().toString()).value());
        pvSexOptions.show(view);
    }

    private void showWeightOptions(View view) {
        Utils.hiddenSoftInput(view, getContext());
        if (!TextUtils.isEmpty(tv.getText().toString())) {
            // The text is restored to the wheels: for "3.5", whole is 3 and the tenth is
            // round((3.5 - 3) * 10) = 5. Rounding absorbs floating error, such as 0.29999 becoming
            // 3.
            double val = Double.parseDouble(tv.getText().toString());

            // The direction wheel comes from isAdd, index 0 for increase and 1 for decrease.
            pvWeightOptions.setSelectOptions(!isAdd ? 1 : 0,
                    (int) (val), (int) Math.round((val - (int) (val)) * (10)));
        } else {
            pvWeightOptions.setSelectOptions(!isAdd ? 1 : 0,
                    0, 0);
        }
        pvWeightOptions.show(view);
    }

    /**
     * Only turns off keyboard opening; the focus listener itself stays registered.
     */
    public void clearFocusChangeListener() {
        showKeyboard = false;
    }

    /**
     * Reads edt only, so it is for the typed modes. Empty gives null, and a parse failure shows a
     * toast and returns 0.0.
     */
    public Double getDblVal() {
        if (TextUtils.isEmpty(edt.getText().toString()))
            return null;
        try {
            return Double.parseDouble(edt.getText().toString());
        } catch (Exception e) {
            ViewInject.toastError(e.getMessage());
            return 0.0;
        }
    }

    /**
     * Reads the weight text from tv and applies the sign from isAdd, so "3.5" with decrease gives
     * -3.5. Empty gives null, and a parse failure gives 0.0 after a toast.
     */
    public Double getDecimalVal() {
        if (TextUtils.isEmpty(tv.getText().toString()))
            return null;
        try {
            return Double.parseDouble(tv.getText().toString()) * (isAdd ? 1 : -1);
        } catch (Exception e) {
            ViewInject.toastError(e.getMessage());
            return 0.0;
        }
    }

    /**
     * Reads edt only. Empty gives null, and text that is not an integer, such as "1.5", shows a
     * toast and returns 0.
     */
    public Integer getIntVal() {
        if (TextUtils.isEmpty(edt.getText().toString()))
            return null;
        try {
            return Integer.parseInt(edt.getText().toString());

        } catch (Exception e) {
            ViewInject.toastError(e.getMessage());
            return 0;
        }
    }

    /**
     * Uses tv when it is visible, which the picker modes ensure, and otherwise the typed text.
     */
    public String getStrVal() {
        return tv.getVisibility() == VISIBLE ? tv.getText().toString() : edt.getText().toString();
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(getStrVal());
    }

    /**
     * Validates with focus true and showError false, so empty text passes and a bad value gets a
     * green border instead of a red one. The argument is never read.
     */
    public boolean isValid(String str) {
        return isValid(tv.getVisibility() == VISIBLE ?
                tv.getText().toString() : edt.getText().toString(), true, false);
    }

    //是否不让它自动获取焦点
    public void noAutoRequestFocus() {
        // Lets the container hold focus so the edit field need not take it, the same step init
        // takes when autoFocus is false.
        rlItem.setFocusable(true);
        rlItem.setFocusableInTouchMode(true);
    }

    /**
     * Updates the sign and the arrow image but not the arrow's visibility; setText or the picker
     * decides whether it shows.
     */
    public void setAdd(boolean add) {
        isAdd = add;
        if (isAdd) {
            iv.setImageResource(R.mipmap.ic_up);
        } else {
            iv.setImageResource(R.mipmap.ic_down);
        }
    }

    /**
     * For tv the weight arrow is shown only for non-empty text and hidden in all other cases. Text
     * set on edt goes through the TextWatcher, so the listener is notified if the text is valid.
     */
    public void setText(String str) {
        if (tv.getVisibility() == VISIBLE) {
            tv.setText(str);
            if (inputType == WEIGHT && !TextUtils.isEmpty(str)) {
                iv.setVisibility(VISIBLE);
            } else {
                iv.setVisibility(GONE);
            }
        } else {
            edt.setText(str);
        }
    }

    /**
     * Full check as used before saving: empty passes and failures paint the red border.
     */
    public boolean isValid() {
        return isValid(tv.getVisibility() == VISIBLE ?
                tv.getText().toString() : edt.getText().toString(), true, true);
    }

    /**
     * With focus false, empty content fails, so a required field can be enforced.
     */
    public boolean isValid(boolean focus) {
        return isValid(tv.getVisibility() == VISIBLE ?
                tv.getText().toString() : edt.getText().toString(), focus, true);
    }

    /**
     * Returns validity and also sets the row border: red for a failure when showError is set,
     * green while edt has focus, and white or grey otherwise. The textColor -1 test picks the
     * variant each time, and checkValid false skips all of this and returns true.
     */
    public boolean isValid(String content, boolean focus, boolean showError) {
        if (!checkValid)
            return true;

        // Empty content resets the border to the unfocused style, whatever the mode.
        if (TextUtils.isEmpty(content)) {
            rlItem.setBackgroundResource(textColor == -1 ? com.tortelin.trainer.assistant.R.drawable.shape_white_border_50
                    : R.drawable.shape_grey_border_50_2);
            // empty content counts as valid exactly when focus is passed as true
            return focus;
        }

        // Requires exactly one "/" that is neither first nor last, so "120/80" passes while "/80",
        // "120/" and "1/2/3" fail. Picker output always has this form.
        if (inputType == BLOOD_PRESSURE) {
            if (content.substring(0, 1).equals("/") || content.substring(content.length() - 1, content.length()).equals("/")
                    || countChar(content, "/".charAt(0)) != 1) {
                if (showError) {
                    rlItem.setBackgroundResource(textColor == -1 ? com.tortelin.trainer.assistant.R.drawable.shape_red_border_50
                            : com.tortelin.trainer.assistant.R.drawable.shape_red_border_50_2);
                } else {
                    rlItem.setBackgroundResource(textColor == -1 ? com.tortelin.trainer.assistant.R.drawable.shape_green_border_50
                            : com.tortelin.trainer.assistant.R.drawable.shape_green_border_50_2);
                }
                return false;
            } else {
                // tv is used in this mode and edt is hidden, so edt is normally unfocused here and
                // the white or grey border is set.
                if (edt.isFocused()) {
                    rlItem.setBackgroundResource(textColor == -1 ? com.tortelin.trainer.assistant.R.drawable.shape_green_border_50
                            : com.tortelin.trainer.assistant.R.drawable.shape_green_border_50_2);
                } else {
                    rlItem.setBackgroundResource(textColor == -1 ? com.tortelin.trainer.assistant.R.drawable.shape_white_border_50
                            : R.drawable.shape_grey_border_50_2);
                }
            }
        } else if (inputType == DOUBLE) {
            // Rejects a leading or trailing dot and more than one dot, so ".5", "5." and "1.2.3"
            // fail before parsing.
            if (content.substring(0, 1).equals(".")
                    || content.substring(content.length() - 1, content.length()).equals(".")
                    || countChar(content, ".".charAt(0)) > 1) {
                if (showError) {
                    rlItem.setBackgroundResource(textColor == -1 ? com.tortelin.trainer.assistant.R.drawable.shape_red_border_50
                            : com.tortelin.trainer.assistant.R.drawable.shape_red_border_50_2);
                } else {
                    rlItem.setBackgroundResource(textColor == -1 ? com.tortelin.trainer.assistant.R.drawable.shape_green_border_50
                            : com.tortelin.trainer.assistant.R.drawable.shape_green_border_50_2);
                }
                return false;
            } else {
                // Passes values up to 999 inclusive; "999.5" and "1000" fail with the same red or
                // green handling as a malformed value.
                if (Double.parseDouble(content) > 999) {
                    if (showError) {
                        rlItem.setBackgroundResource(textColor == -1 ? com.tortelin.trainer.assistant.R.drawable.shape_red_border_50
                                : com.tortelin.trainer.assistant.R.drawable.shape_red_border_50_2);
                    } else {
                        rlItem.setBackgroundResource(textColor == -1 ? com.tortelin.trainer.assistant.R.drawable.shape_green_border_50
                                : com.tortelin.trainer.assistant.R.drawable.shape_green_border_50_2);
                    }
                    return false;
                } else {
                    if (edt.isFocused()) {
                        rlItem.setBackgroundResource(textColor == -1 ? com.tortelin.trainer.assistant.R.drawable.shape_green_border_50
                                : com.tortelin.trainer.assistant.R.drawable.shape_green_border_50_2);
                    } else {
                        rlItem.setBackgroundResource(textColor == -1 ? com.tortelin.trainer.assistant.R.drawable.shape_white_border_50
                                : R.drawable.shape_grey_border_50_2);
                    }
                }
            }
        } else {
            // NUM, TEXT, WEIGHT and SEX get no content check, only the border for their focus
            // state.
            if (edt.isFocused()) {
                rlItem.setBackgroundResource(textColor == -1 ? com.tortelin.trainer.assistant.R.drawable.shape_green_border_50
                        : com.tortelin.trainer.assistant.R.drawable.shape_green_border_50_2);
            } else {
                rlItem.setBackgroundResource(textColor == -1 ? com.tortelin.trainer.assistant.R.drawable.shape_white_border_50
                        : R.drawable.shape_grey_border_50_2);
            }
        }
        return true;
    }
}
