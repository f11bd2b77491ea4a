/*
 * A labelled input row: a title, a value field and a unit, where the styled inputType attribute
 * picks how the value is entered. The NUM, TEXT and DOUBLE modes type into the EditText, and each
 * change that passes isValid is reported to the value listener. The blood-pressure, weight, sex,
 * number and number-with-period modes hide the EditText. They show a TextView instead, and tapping
 * that view, the title or the unit opens a wheel picker. When a picker is confirmed it writes its
 * choice into the TextView, and every picker except blood pressure then notifies the listener.
 * Getters read whichever of the two fields is visible, so the mode must be set before init runs.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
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
import com.tortelin.trainer.assistant.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class InputView2 extends FrameLayout {
    /**
     * Inflated from widget_input_2 and added as this layout's only child at the end of init.
     */
    View rootView;
    /**
     * tv holds the value in picker modes and edt holds it in typed modes; only one of them is
     * visible.
     */
    TextView tvTitle, tvUnit, tv;
    EditText edt;
    /**
     * iv shows the up or down arrow for the weight-change direction; ivDelete is shown only when
     * isShowDelete is set.
     */
    ImageView iv,ivDelete;
    RelativeLayout rlItem;
    /**
     * Values of the inputType attribute, compared against inputType in init, isValid and setText.
     */
    private final int NUM = 0;
    private final int TEXT = 1;
    private final int BLOOD_PRESSURE = 2;
    private final int DOUBLE = 3;
    private final int WEIGHT = 4;
    private final int SEX = 5;
    private final int NUM_PICKER = 7;
    private final int NUM_UNIT_PICKER = 8;
    private String title = "", unit = "";
    /**
     * Read once from attributes before init, so changing it later does not rebuild the views or
     * listeners.
     */
    private int inputType = NUM;
    private OptionsPickerView pvBloodPressureOptions;
    private OptionsPickerView pvSexOptions;
    private OptionsPickerView pvWeightOptions;
    private OptionsPickerView pvCycleOptions;
    private OptionsPickerView pvNumOptions;
    /**
     * Row lists shared by the pickers; each is filled only when empty, and the content depends on
     * which picker filled it first.
     */
    private List<String> numList = new ArrayList<>();
    private List<String> numList2 = new ArrayList<>();
    private List<String> separator = new ArrayList<>();
    private List<String> strList = new ArrayList<>();
    private List<String> sexList = new ArrayList<>();
    onValueChangeListener valueChangeListener;
    private Drawable background;
    private int textSize, textColor;
    private boolean showKeyboard = true;
    /**
     * Direction of the weight change: true for the first "增加" row, false for "减少"; it sets the
     * sign in getDecimalVal.
     */
    private boolean isAdd = false;
    private boolean autoFocus = true;
    private boolean checkValid = true;
    private boolean isShowDelete = false;
    onDeleteClickListener deleteClickListener;
    public interface onValueChangeListener {
        void valueChange(String value, String unit);
    }

    /**
     * Neither reads attributes nor calls init, so the child view fields stay null with this
     * constructor.
     */
    public InputView2(@NonNull Context context) {
        super(context);
    }

    public InputView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // obtainStyledAttributes runs before init because init uses the title, unit, mode and
        // styling read here.
        initAttributes(context.obtainStyledAttributes(attrs, R.styleable.InputView, defStyleAttr, 0));
        init();
    }

    /**
     * Counts how often a occurs in string; isValid uses it to count separators, e.g. "120/80" with
     * '/' gives 1.
     */
    private int countChar(String string, char a) {

        int count = 0;
        char[] chars = string.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == a) {
                count++;
            }
        }
        return count;
    }

    private void init() {
        // The cast means the view must be created with an Activity context; attachToRoot is false
        // because addView is called at the end.
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.widget_input_2, this, false);

        tvTitle = rootView.findViewById(R.id.tv_1);
        tvUnit = rootView.findViewById(R.id.tv_2);
        tv = rootView.findViewById(R.id.tv);
        edt = rootView.findViewById(R.id.edt);
        rlItem = rootView.findViewById(R.id.rl_item);
        iv = rootView.findViewById(R.id.iv);
        ivDelete = rootView.findViewById(R.id.iv_delete);

        tvTitle.setText(title);
        tvUnit.setText(unit);
        // With autoFocus off the row container can take focus, so the EditText is not focused
        // automatically.
        if(!autoFocus){
            rlItem.setFocusableInTouchMode(true);
            rlItem.setFocusable(true);
        }
        // A size of 0 means the attribute was absent, and the layout's own sizes are kept.
        if (textSize != 0) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tvUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            edt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        if (background != null) {
            rlItem.setBackground(background);
        }

        edt.addTextChangedListener(textWatcher);
        // The first filter drops single spaces and newlines, and the length filter caps input at 5
        // characters.
        edt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.toString().contentEquals(" ") || source.toString().contentEquals("\n"))
                    return "";
                else
                    return null;
            }
        }, new InputFilter.LengthFilter(5)});

        if (inputType == NUM) {
            edt.setInputType(InputType.TYPE_CLASS_PHONE);
            edt.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            // setFilters replaces the whole array, so NUM mode keeps only this 3-character limit
            // and not the space filter above.
            edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        } else if (inputType == TEXT) {
            edt.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (inputType == BLOOD_PRESSURE) {
            //血压
            edt.setVisibility(GONE);
            tv.setVisibility(VISIBLE);
            // Built once here; the value, unit and title all open the same picker, preset from the
            // current text.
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
            // The key listener allows digits and dots, and isValid rejects misplaced or repeated
            // dots.
            edt.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        } else if (inputType == WEIGHT) {
            //体重
            edt.setVisibility(GONE);
            tv.setVisibility(VISIBLE);
            // The weight picker is not built here; showWeightOptions builds it on first use.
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
            // The unit is cleared because sex has no unit.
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
        } else if (inputType == NUM_PICKER) {
            edt.setVisibility(GONE);
            tv.setVisibility(VISIBLE);
            initNumOption();
            tvUnit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    showNumOptions(view);
                }
            });
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    showNumOptions(view);
                }
            });
            tvTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    showNumOptions(view);
                }
            });
        } else if(inputType == NUM_UNIT_PICKER){
            edt.setVisibility(GONE);
            tv.setVisibility(VISIBLE);
            initCycleOption();
            tvUnit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCycleOptions(view);
                }
            });
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCycleOptions(view);
                }
            });
            tvTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCycleOptions(view);
                }
            });
        }

        // Posting the selection change lets the cursor move to the end after the focus change has
        // finished.
        edt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    edt.post(new Runnable() {
                        public void run() {
                            edt.setSelection(edt.getText().toString().length());
                        }
                    });
                }
            }
        });
        //显示删除按钮
        if(isShowDelete){
            ivDelete.setVisibility(View.VISIBLE);
            // The unit sits to the left of the delete icon when it is shown, otherwise against the
            // parent's right edge.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvUnit.getLayoutParams();
            ivDelete.setId(R.id.iv_delete);
            layoutParams.alignWithParent = false;
            layoutParams.addRule(RelativeLayout.LEFT_OF, ivDelete.getId());
            tvUnit.setLayoutParams(layoutParams);
            ivDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap without a registered listener does nothing.
                    if(deleteClickListener != null)
                        deleteClickListener.click();
                }
            });
        }
        else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvUnit.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tvUnit.setLayoutParams(layoutParams);
        }
        addView(rootView);
    }

    private void initAttributes(TypedArray ta) {
        // getString returns null when an attribute is absent, which leaves the label empty; other
        // values fall back to the field defaults.
        title = ta.getString(R.styleable.InputView_inputTitle);
        unit = ta.getString(R.styleable.InputView_unit);
        inputType = ta.getInt(R.styleable.InputView_inputType, inputType);
        background = ta.getDrawable(R.styleable.InputView_inputBackground);
        textColor = ta.getColor(R.styleable.InputView_inputTextColor, Color.WHITE);
        textSize = ta.getDimensionPixelSize(R.styleable.InputView_inputTextSize, textSize);
        autoFocus = ta.getBoolean(R.styleable.InputView_autoFocus, autoFocus);
        checkValid = ta.getBoolean(R.styleable.InputView_checkValid, checkValid);
        isShowDelete = ta.getBoolean(R.styleable.InputView_isShowDelete, isShowDelete);
        ta.recycle();
    }

    /**
     * The three columns are systolic, a fixed "/" and diastolic, and each uses row index plus one
     * as its value.
     */
    private void initBloodPressureOption() {
        if (numList.size() == 0) {
            for (int i = 1; i <= 200; i++) {
                numList.add(i + "");
            }
            separator.add("/");

        }
        pvBloodPressureOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The + is evaluated left to right, so options1 + 1 is an int sum: indices 119 and
                // 79 give "120/80". Unlike the other pickers, this one does not notify
                // valueChangeListener.
                tv.setText(options1 + 1 + "/" + (options3 + 1));
            }
        }).setLayoutRes(R.layout.widget_pickerview_custom_options_2, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                tvFinish.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData delivers the wheel positions to the select listener above,
                        // and dismiss then closes the picker.
                        pvBloodPressureOptions.returnData();
                        pvBloodPressureOptions.dismiss();
                    }
                });
            }
        }).build();
        pvBloodPressureOptions.setNPicker(numList, separator, numList);
        // Preselects index 104 and index 74, which is 105/75.
        pvBloodPressureOptions.setSelectOptions(104, 0, 74);
    }

    private void initCycleOption() {
        // Built only once, so later calls keep the existing picker and its lists.
        if (pvCycleOptions != null) {
            return;
        }
        if (numList.size() == 0) {
            for (int i = 1; i <= 200; i++) {
                numList.add(i + "");
            }
        }
        if(strList.size() == 0){
            strList.add("周");
            strList.add("月");
        }

        pvCycleOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Row index plus one is the count, and the third column picks the period: indices
                // 2 and 1 give "3" and "月".
                tv.setText(options1 + 1 + "");
                tvUnit.setText(strList.get(options3));
                if(valueChangeListener != null)
                    valueChangeListener.valueChange(tv.getText().toString(), tvUnit.getText().toString());
            }
        }).setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                tvFinish.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvCycleOptions.returnData();
                        pvCycleOptions.dismiss();
                    }
                });
            }
        }).build();
        pvCycleOptions.setNPicker(numList, null, strList);

    }
    /**
     * Rows are 0 to 49, so each row's index is also its value.
     */
    private void initNumOption() {
        if (numList.size() == 0) {
            for (int i = 0; i < 50; i++) {
                numList.add(i + "");
            }
        }

        pvNumOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tv.setText(options1 + "");
                if(valueChangeListener != null)
                    valueChangeListener.valueChange(tv.getText().toString(), "");
            }
        }).setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The shared options layout has a title view, which is cleared for this picker.
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("");
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                tvFinish.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvNumOptions.returnData();
                        pvNumOptions.dismiss();
                    }
                });
            }
        }).build();
        pvNumOptions.setNPicker(numList, null, null);
        // Initially preselects row 1; showNumOptions overrides this each time the picker opens.
        pvNumOptions.setSelectOptions(1);
    }

    private void initSexOption() {
        if (sexList.size() == 0) {
            // The row order of Male then Female is what showSexOptions relies on when it turns the
            // text back into an index.
            sexList.add(SexType.Male.toString());
            sexList.add(SexType.Female.toString());
        }

        pvSexOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tv.setText(sexList.get(options1));
                if(valueChangeListener != null)
                    valueChangeListener.valueChange(tv.getText().toString(), "");
            }
        }).setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("性别");
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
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
        // Preselects the second row, Female, until showSexOptions resets it from the current text.
        pvSexOptions.setSelectOptions(1);
    }

    private void initWeightOption() {
        // Built lazily on the first showWeightOptions call, so the header takes the title and unit
        // as they are at that moment.
        if (pvWeightOptions != null) {
            return;
        }

        // Columns are direction, whole part 0 to 49 and tenths 0 to 9; the direction labels are
        // added only inside this empty-list guard.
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
                isAdd = options1 == 0;
                // A change of 0.0 clears the text rather than showing "0.0", and the arrow icon
                // keeps its previous visibility.
                if (options2 == 0 && options3 == 0) {
                    tv.setText("");
                } else {

                    iv.setVisibility(VISIBLE);
                    if (isAdd) {
                        iv.setImageResource(R.mipmap.ic_up);
                    } else {
                        iv.setImageResource(R.mipmap.ic_down);
                    }

                    // For example rows 0, 2 and 5 give isAdd true, an up arrow and "2.5".
                    tv.setText(options2 + "." + options3);
                }
                if(valueChangeListener != null)
                    valueChangeListener.valueChange(tv.getText().toString(), "");
            }
        }).setLayoutRes(R.layout.widget_pickerview_custom_options_3, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText(title + "(" + unit + ")");
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                tvFinish.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvWeightOptions.returnData();
                        pvWeightOptions.dismiss();
                    }
                });
            }
        }).build();
        pvWeightOptions.setNPicker(strList, numList, numList2);
        // Defaults to the "减少" direction at 0.0.
        pvWeightOptions.setSelectOptions(1, 0, 0);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // isValid(String) checks the current field text, so input that is still incomplete
            // (such as "12.") is not reported until it becomes valid.
            if(isValid(charSequence.toString())) {
                if (valueChangeListener != null)
                    valueChangeListener.valueChange(charSequence.toString(), "");
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private void showCycleOptions(View view) {
        Utils.hiddenSoftInput(view, getContext());
        // With empty text the picker opens on index 5 (a count of 6) and the first period;
        // otherwise "3" with "月" presets indices 2 and 1.
        int x = 5;
        boolean b = false;
        if (!TextUtils.isEmpty(tv.getText().toString())) {
            x = Integer.parseInt(tv.getText().toString()) - 1;
            b = tvUnit.getText().toString().contains("月");
        }
        pvCycleOptions.setSelectOptions(x, 0, b ? 1 : 0);
        pvCycleOptions.show(view);

    }

    private void showNumOptions(View view) {
        Utils.hiddenSoftInput(view, getContext());
        if (TextUtils.isEmpty(tv.getText().toString())) {
            // An empty value opens the picker on 3.
            pvNumOptions.setSelectOptions(3);
        } else {
            // the list starts at 0, so the shown value is its own index
            pvNumOptions.setSelectOptions(Integer.parseInt(tv.getText().toString()));
        }
        pvNumOptions.show(view);
    }

    private void showOptions(View view) {
        Utils.hiddenSoftInput(view, getContext());
        if (!TextUtils.isEmpty(tv.getText().toString())) {
            // Presets the wheels only when the text splits into exactly two parts, e.g. "120/80"
            // gives indices 119 and 79.
            String[] s = tv.getText().toString().split("/");
            if (s.length == 2)
                pvBloodPressureOptions.setSelectOptions(Integer.parseInt(s[0]) - 1, 0, Integer.parseInt(s[1]) - 1);
        }
        pvBloodPressureOptions.show(view);
    }

    private void showSexOptions(View view) {
        Utils.hiddenSoftInput(view, getContext());
        // The value() of the parsed SexType is used directly as the row index, so it must match
        // the Male, Female order of sexList.
        pvSexOptions.setSelectOptions(SexType.toValue(tv.getText().toString()).value());
        pvSexOptions.show(view);
    }

    private void showWeightOptions(View view) {
        // Must run first because the picker used below may not exist yet.
        initWeightOption();
        Utils.hiddenSoftInput(view, getContext());
        if (!TextUtils.isEmpty(tv.getText().toString())) {
            double weight = Double.parseDouble(tv.getText().toString());
            // Splits the shown value into whole part and tenths: 2.5 gives round(25) = 25, so 25 /
            // 10 = 2 and 25 % 10 = 5.
            pvWeightOptions.setSelectOptions(isAdd ? 0 : 1, (int) Math.round(weight * 10) / 10, (int) Math.round(weight * 10) % 10);
        } else {
            pvWeightOptions.setSelectOptions(isAdd ? 0 : 1, 0, 0);
        }
        pvWeightOptions.show(view);
    }

    /**
     * Returns true whenever checkValid is off, and blankValid for empty text. Blood pressure needs
     * exactly one "/" that is neither first nor last. DOUBLE needs at most one "." that is neither
     * first nor last, and a value of at most 999, so "12.5" passes and "1000" fails. All other
     * modes accept any text.
     */
    public boolean isValid(String s, boolean blankValid, boolean biggerThanZero) {

        if (!checkValid) {
            return true;
        }
        if (TextUtils.isEmpty(s)) {
            return blankValid;
        }
        if (inputType == BLOOD_PRESSURE) {

            if (s.substring(0, 1).equals("/") || s.substring(s.length() - 1, s.length()).equals("/")
                    || countChar(s, "/".toCharArray()[0]) != 1) {
                return false;
            }
        } else if (inputType == DOUBLE) {
            if (s.substring(0, 1).equals(".") || s.substring(s.length() - 1, s.length()).equals(".")
                    || countChar(s, ".".toCharArray()[0]) > 1) {
                return false;
            }

            double blood = Double.parseDouble(s);
            // compared is 1, 0 or -1 as the value is above, equal to or below 999.
            int compared = blood > 999.0 ? 1 : blood == 999.0 ? 0 : -1;
            return compared <= 0;
        }
        return true;
    }

    public boolean isValid() {
        // The three overloads below validate whichever field is visible; this one treats a blank
        // value as valid.
        return isValid(tv.getVisibility() == VISIBLE ? tv.getText().toString() : edt.getText().toString(), true, true);
    }

    public boolean isValid(boolean blankValid) {
        return isValid(tv.getVisibility() == VISIBLE ? tv.getText().toString() : edt.getText().toString(), blankValid, true);
    }

    public boolean isValid(String s) {
        // Validates the shown value, accepting a blank one.
        return isValid(tv.getVisibility() == VISIBLE ? tv.getText().toString() : edt.getText().toString(),true, false);
    }

    public void setValueChangeListener(onValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    public String getStrVal() {
        // Returns the picker text in picker modes and the typed text otherwise.
        return tv.getVisibility() == VISIBLE ? tv.getText().toString() : edt.getText().toString();
    }

    public boolean isEmpty(){
        return TextUtils.isEmpty(getStrVal());
    }

    public void click(){
        // In picker modes this opens the picker as if the value had been tapped.
        tv.performClick();
    }

    public void setTitle(String title) {
        // An empty title clears the label but keeps the stored title, which the weight picker
        // header still uses.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText("");
            return;
        }
        this.title = title;
        tvTitle.setText(title);
    }

    public void setUnit(String unit) {
        if (TextUtils.isEmpty(unit)) {
            tvUnit.setText("");
            return;
        }
        this.unit = unit;
        tvUnit.setText(unit);
    }

    public Integer getIntVal() {
        // Reads only the EditText: null when it is empty, and 0 after a toast when parsing fails.
        if (TextUtils.isEmpty(edt.getText().toString())) {
            return null;
        }
        try {
            return Integer.parseInt(edt.getText().toString());
        } catch (Exception e) {
            ViewInject.toastError(e.getMessage());
        }
        return 0;
    }

    /**
     * Same contract as getIntVal, but parsed as a double.
     */
    public Double getDblVal() {
        if (TextUtils.isEmpty(edt.getText().toString())) {
            return null;
        }
        try {
            return Double.parseDouble(edt.getText().toString());
        } catch (Exception e) {
            ViewInject.toastError(e.getMessage());
        }
        return 0d;
    }

    /**
     * Reads the picker text and applies the direction, so "2.5" with isAdd false gives -2.5; null
     * when empty.
     */
    public Double getDecimalVal() {
        if (TextUtils.isEmpty(tv.getText().toString())) {
            return null;
        }
        try {
            return Double.parseDouble(tv.getText().toString()) * ((isAdd ? 1 : -1));
        } catch (Exception e) {
            ViewInject.toastError(e.getMessage());
        }
        return 0d;
    }

    public void setVal(Double v) {
        // A null value clears the text and hides the arrow; otherwise Double.toString is shown, so
        // 3.0 appears as "3.0".
        if (v == null) {
            tv.setText("");
            iv.setVisibility(GONE);
        } else {
            tv.setText(v + "");
            iv.setVisibility(VISIBLE);
        }
    }

    /**
     * Lets the row container take focus so the EditText does not grab it; this matches autoFocus
     * false in init.
     */
    public void noAutoRequestFocus(){
        //上下open防主焦点
        rlItem.setFocusable(true);
        rlItem.setFocusableInTouchMode(true);
    }

    public void clearFocusChangeListener(){
        showKeyboard = false;
    }

    public boolean isAdd(){
        return isAdd;
    }
    /**
     * Only the arrow image changes; its visibility is left as it is.
     */
    public void setAdd(boolean add) {
        isAdd = add;
        if (isAdd) {
            iv.setImageResource(R.mipmap.ic_up);
        } else {
            iv.setImageResource(R.mipmap.ic_down);
        }
    }
    public void setText(String val) {
        // The arrow is shown only in WEIGHT mode with a non-empty value.
        if (tv.getVisibility() == VISIBLE) {
            tv.setText(val);
            if (inputType == WEIGHT && !TextUtils.isEmpty(val)) {
                iv.setVisibility(VISIBLE);
            } else {
                iv.setVisibility(GONE);
            }
        } else {
            edt.setText(val);
        }
    }

    public void setDeleteClickListener(onDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    /**
     * Called when the delete icon is tapped; the view itself removes nothing.
     */
    public interface onDeleteClickListener{
        void click();
    }
}
