/*
 * Renders one labelled row from widget_input_training whose `inputType` attribute picks decimal
 * entry, free text, or a read-only field filled by choosing from `datas` in SelectSingleActivity.
 * All values live in the EditText. The string "--" marks a missing value: `setDisable` writes it,
 * and the getters and `isValid` treat it like empty. `setDisable` turns the row into a summary
 * line, hiding the editor and showing "title：value unit" in the title view, and `setText` keeps
 * that line current afterwards.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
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

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.ui.SelectSingleActivity;
import com.tortelin.trainer.assistant.utils.SpanUtils;

import java.util.ArrayList;
import java.util.List;

public class InputViewForTraining extends FrameLayout {
    View rootView, vBg, vLine;
    TextView tvTitle, tvUnit;
    EditText edt;
    onValueChangeListener valueChangeListener;
    RelativeLayout rlItem;
    ImageView ivArrow;
    /**
     * These values match the integers of the `inputType` attribute: 0 decimal (the default), 1
     * select, 2 text.
     */
    private final int DOUBLE = 0, SELECT = 1, TEXT = 2;
    private String title = "", unit = "";
    private int inputType = DOUBLE, textSize;
    private boolean autoFocus = true, checkValid = true;

    public InputViewForTraining(@NonNull Context context) {
        // This path reads no attributes, so the row has an empty title and unit and decimal input.
        super(context);
        init();
    }

    public InputViewForTraining(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputViewForTraining(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InputViewForTraining, defStyleAttr, 0);
        initAttributes(a);
        init();
    }

    public void noAutoRequestFocus() {
        rlItem.setFocusable(true);
        rlItem.setFocusableInTouchMode(true);
    }

    //计算字符串中特定字符的数量
    private int countChar(String str, char c) {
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
        // The context must be an Activity for this cast to succeed.
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.widget_input_training, this, false);
        tvTitle = rootView.findViewById(R.id.tv_1);
        tvUnit = rootView.findViewById(R.id.tv_2);
        edt = rootView.findViewById(R.id.edt);
        rlItem = rootView.findViewById(R.id.rl_item);
        vBg = rootView.findViewById(R.id.v_bg);
        ivArrow = rootView.findViewById(R.id.iv_arrow);
        vLine = rootView.findViewById(R.id.v_line);
        tvTitle.setText(title);
        tvUnit.setText(unit);
        if (!autoFocus) {
            rlItem.setFocusableInTouchMode(true);
            rlItem.setFocusable(true);
        }

        if (textSize != 0) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tvUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            edt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        edt.addTextChangedListener(textWatcher);
        // Unlike the NUM case of InputView4, no later `setFilters` call replaces these, so every
        // type keeps the whitespace filter and the 5-character limit.
        edt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.toString().contentEquals(" ") || source.toString().contentEquals("\n")) {
                    return "";
                }
                return null;
            }
        }, new InputFilter.LengthFilter(5)});
        if (inputType == DOUBLE) {
            edt.setInputType(InputType.TYPE_CLASS_PHONE);
            edt.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
            edt.setHint(new SpanUtils().append("请输入").create());
        } else if (inputType == TEXT) {
            edt.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (inputType == SELECT) {
            // In select mode the EditText cannot take focus and only displays the choice. The unit
            // text from the attributes is cleared. Taps on the field or on the row open the
            // chooser.
            edt.setFocusable(false);
            edt.setHint(new SpanUtils().append("请选择").create());
            ivArrow.setVisibility(VISIBLE);
            tvUnit.setText("");
            edt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSelect();
                }
            });
            rlItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSelect();
                }
            });
        }
        edt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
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

    private void showSelect() {
        // Passes the options, the current text as the preselection and the title. `callBack` is
        // static, so the instance that opened the chooser last receives the result. An empty
        // result leaves the field unchanged.
        SelectSingleActivity.getNewInstance(KJActivityStack.create().topActivity(), datas, edt.getText().toString(), tvTitle.getText().toString());
        SelectSingleActivity.callBack = new CallBack() {
            @Override
            public void finish(String res) {
                super.finish(res);
                if (TextUtils.isEmpty(res)) {
                    return;
                }
                edt.setText(res);
            }
        };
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
        String s = a.getString(R.styleable.InputViewForTraining_inputTitle);
        // A missing attribute yields null, which is replaced by the existing "" default.
        title = s != null ? s : title;
        s = a.getString(R.styleable.InputViewForTraining_unit);
        unit = s != null ? s : unit;
        inputType = a.getInt(R.styleable.InputViewForTraining_inputType, inputType);
        textSize = a.getDimensionPixelSize(R.styleable.InputViewForTraining_inputTextSize, textSize);
        autoFocus = a.getBoolean(R.styleable.InputViewForTraining_autoFocus, autoFocus);
        checkValid = a.getBoolean(R.styleable.InputViewForTraining_checkValid, checkValid);
        a.recycle();
    }

    public void setValueChangeListener(onValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    public void setText(String content) {
        edt.setText(content);
        // Once `setDisable` has hidden the EditText, the summary is rebuilt: title "W", content
        // "60" and unit "kg" show "W：60kg" with 60 in bold. Empty content leaves the old summary
        // in place.
        if (edt.getVisibility() == GONE && !TextUtils.isEmpty(content)) {
            tvTitle.setText(new SpanUtils().append(title + "：").append(content).setBold().append(unit).create());
        }
    }

    public String getStrVal() {
        return edt.getText().toString();
    }

    public Integer getIntVal() {
        // "--" and empty give null. Any other non-integer text such as "2.5" throws
        // NumberFormatException, as nothing catches it here.
        if (!TextUtils.isEmpty(edt.getText().toString()) && !edt.getText().toString().equals("--")) {
            return Integer.parseInt(edt.getText().toString());
        }
        return null;
    }

    public Double getDblVal() {
        if (!TextUtils.isEmpty(edt.getText().toString()) && !edt.getText().toString().equals("--")) {
            return Double.parseDouble(edt.getText().toString());
        }
        return null;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(getStrVal());
    }

    public boolean isValid() {
        return isValid(true);
    }

    public boolean isValid(boolean checkIsNotEmpty) {
        return isValid(edt.getText().toString(), checkIsNotEmpty, true);
    }

    public boolean isValid(String res) {
        return isValid(edt.getText().toString(), true, false);
    }

    /**
     * Options for select mode. `setSelectDatas` stores the caller's list reference itself.
     */
    public List<String> datas = new ArrayList<>();

    public void setSelectDatas(List<String> datas) {
        this.datas = datas;
    }

    /**
     * The third argument does not affect the result. Checks are skipped when the `checkValid`
     * attribute is false.
     */
    public boolean isValid(String res, boolean checkIsNotEmpty, boolean doubleVasCompareWith999) {
        if (!checkValid) {
            return true;
        }
        String str = res;
        // Empty text and the "--" marker both return the value of `checkIsNotEmpty`.
        if (TextUtils.isEmpty(str) || str.equals("--")) {
            if (checkIsNotEmpty) {
                return true;
            } else {
                return false;
            }
        } else {
            // The literal "无" is accepted for every input type.
            if (str.equals("无")) {
                return true;
            } else {
                // DOUBLE text must parse as a Double: "12" and "1.5" pass, "1.2.3" fails. TEXT and
                // SELECT accept any other non-empty text.
                if (inputType == DOUBLE) {
                    try {
                        Double.valueOf(str);
                    } catch (Exception e) {
                        return false;
                    }
                }

            }
        }
        return true;
    }

    /**
     * Makes the row read-only and turns the title into the summary line. Empty text becomes "--",
     * so `getIntVal` and `getDblVal` then return null. The row click is removed, and the arrow,
     * line, field and unit are hidden.
     */
    public void setDisable() {
        edt.setFocusable(false);
        if (TextUtils.isEmpty(edt.getText().toString())) {
            edt.setText("--");
        }
        rlItem.setOnClickListener(null);
        ivArrow.setVisibility(GONE);
        vLine.setVisibility(GONE);
        edt.setVisibility(GONE);
        tvUnit.setVisibility(GONE);
        if (edt.getText().toString().equals("--") || TextUtils.isEmpty(edt.getText().toString())) {
            // A missing value shows "--" plus the unit in colorFont2. A present value is shown in
            // bold, followed by the unit.
            tvTitle.setText(new SpanUtils().append(title + "：").append("--" + unit).setForegroundColor(getContext().getResources().getColor(R.color.colorFont2)).create());
        } else {
            tvTitle.setText(new SpanUtils().append(title + "：").append(edt.getText().toString()).setBold().append(unit).create());
        }
    }

    public interface onValueChangeListener {
        void valueChange(String val);
    }
}
