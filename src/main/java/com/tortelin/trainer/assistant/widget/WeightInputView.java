/*
 * A weight or count entry panel with two numeric fields and three text buttons that act as a
 * single-choice unit selector. A unit button click or setVal first clears every highlight with
 * reset, then highlights one button and stores its text in unit. The confirm button and the
 * keyboard's done action both run returnVal. It validates the input, then reports either two
 * doubles with the lowercased unit or, once setVal(int) has switched to count mode, a truncated
 * integer. The isShowUnit flag set by that call decides which listener method receives the result.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.utils.KeyboardUtils;
import com.tortelin.trainer.assistant.utils.Utils;

public class WeightInputView extends FrameLayout {
    View rootView;

    /**
     * Unit buttons; the text each one shows is what gets stored in unit when it is chosen.
     */
    TextView tv1, tv2, tv3;

    public EditText getEditText() {
        return edt;
    }

    /**
     * edt holds the main weight or the count; edt2 takes part in validation only after setVal has
     * made it visible.
     */
    EditText edt, edt2;
    SelectUnitListener selectUnitListener;
    TextView tvConfirm;
    /**
     * Text of the chosen button or the unit passed to setVal; stays null until one of them sets
     * it.
     */
    String unit;
    /**
     * True until setVal(int) switches to count mode, and nothing sets it back; returnVal reads it
     * to pick intVal or selectUnit.
     */
    boolean isShowUnit = true;
    /**
     * Row holding the unit buttons, hidden in count mode.
     */
    LinearLayout llWeightItem;

    public WeightInputView(@NonNull Context context) {
        super(context);
        init();
    }

    public WeightInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeightInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Counts occurrences of Char in a linear scan; isValidData uses it to catch more than one
     * decimal point.
     */
    private int countChar(String content, char Char) {
        int count = 0;
        char[] chars = content.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == Char) {
                count++;
            }
        }
        return count;
    }

    /**
     * Needs an Activity context for the cast that reaches its layout inflater; any other Context
     * throws ClassCastException.
     */
    private void init() {
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.widget_input_weight, this, false);
        tv1 = rootView.findViewById(R.id.tv_val_1);
        tv2 = rootView.findViewById(R.id.tv_val_2);
        tv3 = rootView.findViewById(R.id.tv_val_3);

        edt = rootView.findViewById(R.id.edt);
        edt2 = rootView.findViewById(R.id.edt_2);
        tvConfirm = rootView.findViewById(R.id.tv_confirm);
        llWeightItem = rootView.findViewById(R.id.ll_weight_item);

        // Each button follows the same order: reset all three, then store its own text and
        // highlight itself, so at most one button looks selected.
        tv1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
                unit = tv1.getText().toString();
                tv1.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                tv1.setBackgroundResource(R.drawable.selectable_blue_btn);
            }
        });
        tv2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
                unit = tv2.getText().toString();
                tv2.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                tv2.setBackgroundResource(R.drawable.selectable_blue_btn);
            }
        });
        tv3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
                unit = tv3.getText().toString();
                tv3.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                tv3.setBackgroundResource(R.drawable.selectable_blue_btn);
            }
        });

        setEdt(edt);
        setEdt(edt2);

        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                returnVal();
            }
        });

        // Asks for the keyboard on edt 100 ms later, through the current thread's looper, instead
        // of during init.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(edt);
            }
        }, 100);

        addView(rootView);
    }

    /**
     * Precondition: str is non-empty, because substring(0, 1) throws on an empty string, so
     * returnVal checks for emptiness first. Rejects a leading point, a trailing point, or more
     * than one point: '12.5' passes, while '.5', '5.' and '1.2.3' fail. Other characters are not
     * checked here.
     */
    private boolean isValidData(String str) {
        if (str.substring(0, 1).equals("."))
            return false;

        if (str.substring(str.length() - 1, str.length()).equals("."))
            return false;

        if (countChar(str, ".".charAt(0)) > 1)
            return false;

        return true;
    }

    /**
     * Puts all three buttons back into the unselected color and background; callers highlight one
     * afterwards.
     */
    private void reset() {
        tv1.setTextColor(getContext().getResources().getColor(R.color.colorFont1));
        tv2.setTextColor(getContext().getResources().getColor(R.color.colorFont1));
        tv3.setTextColor(getContext().getResources().getColor(R.color.colorFont1));

        tv1.setBackgroundResource(R.drawable.selector_white);
        tv2.setBackgroundResource(R.drawable.selector_white);
        tv3.setBackgroundResource(R.drawable.selector_white);
    }

    private void returnVal() {
        String mu = edt.getText().toString();
        String mu2 = edt2.getText().toString();
        // The first field is always checked; on failure an error toast appears, the keyboard stays
        // open and nothing is reported.
        if (TextUtils.isEmpty(mu) || !isValidData(mu)) {
            ViewInject.toastError("请输入正确的数值");
            return;
        }

        if (edt2.getVisibility() == VISIBLE) {
            if (TextUtils.isEmpty(mu2) || !isValidData(mu2)) {
                ViewInject.toastError("请输入正确的数值");
                return;
            }
        }

        KeyboardUtils.hideSoftInput(edt);
        if (edt2.getVisibility() == VISIBLE) {
            KeyboardUtils.hideSoftInput(edt2);
        }
        if (selectUnitListener != null) {
            // Unit mode reports a hidden, empty second field as 0.0 and lowercases the unit, so
            // 'KG' becomes 'kg'. Count mode drops the fraction, so '12.7' reports 12, and it
            // passes neither the second field nor the unit.
            if (isShowUnit) {
                selectUnitListener.selectUnit(Double.parseDouble(mu), TextUtils.isEmpty(mu2) ? 0.0 : Double.parseDouble(mu2), unit.toLowerCase());
            } else {
                selectUnitListener.intVal((int) Double.parseDouble(mu));
            }
        }
    }

    /**
     * Shared setup for both fields, called once per field from init.
     */
    private void setEdt(EditText edt) {
        // Drop typed spaces and line breaks, limit input to 5 characters
        edt.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // Only a source that is exactly one space or one newline is dropped by
                        // returning an empty string; returning null keeps the input as typed.
                        if (source.toString().contentEquals(" ") || source.toString().contentEquals("\n"))
                            return "";
                        else
                            return null;
                    }
                },
                new InputFilter.LengthFilter(5)
        });

        edt.setImeActionLabel("完成", EditorInfo.IME_ACTION_DONE);
        edt.setImeOptions(EditorInfo.IME_ACTION_DONE);
        edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done takes the same path as the confirm button and consumes the event; other
                // actions return false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    returnVal();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Hides the three unit buttons but leaves their row visible.
     */
    public void hiddenAll() {
        tv1.setVisibility(GONE);
        tv2.setVisibility(GONE);
        tv3.setVisibility(GONE);
    }

    /**
     * Hides only the third unit button; the first two stay selectable.
     */
    public void hiddenLevel() {
        tv3.setVisibility(GONE);
    }

    public void setSelectUnitListener(SelectUnitListener selectUnitListener) {
        this.selectUnitListener = selectUnitListener;
    }

    /**
     * A null weight is shown as 0, and an empty unit falls back to 'kg'.
     */
    public void setVal(Double mu, Double mu2, boolean needLevel, String selectedUnit) {
        if (mu == null) {
            mu = 0.0;
        }
        if (TextUtils.isEmpty(selectedUnit)) {
            selectedUnit = "kg";
        }
        // The unit is stored as given even when no button matches it, and that stored value is
        // what returnVal later reports.
        this.unit = selectedUnit;
        reset();
        // Case-insensitive comparison checked from tv1 to tv3, where the first match wins; with no
        // match every button stays unselected after reset.
        if (selectedUnit.toLowerCase().equals(tv1.getText().toString().toLowerCase())) {
            tv1.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
            tv1.setBackgroundResource(R.drawable.selectable_blue_btn);
        } else if (selectedUnit.toLowerCase().equals(tv2.getText().toString().toLowerCase())) {
            tv2.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
            tv2.setBackgroundResource(R.drawable.selectable_blue_btn);
        } else if (selectedUnit.toLowerCase().equals(tv3.getText().toString().toLowerCase())) {
            tv3.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
            tv3.setBackgroundResource(R.drawable.selectable_blue_btn);
        }


        // Showing the second field makes returnVal require it; a null mu2 leaves that field's text
        // as it was.
        if (needLevel) {
            edt2.setVisibility(VISIBLE);
            if (mu2 != null) {
                edt2.setText(Utils.doubleSubZeroAndDot(mu2));
                edt2.setSelection(edt2.getText().toString().length());
                edt2.selectAll();
            }
            edt.setHint("请输入左侧重量");
        }
        edt.setText(Utils.doubleSubZeroAndDot(mu));
        edt.setSelection(edt.getText().toString().length());
        // selectAll after moving the cursor leaves the whole value selected, so the first
        // keystroke replaces it.
        edt.selectAll();
    }

    /**
     * Switches the view to count mode for the rest of its life and hides the unit row.
     */
    public void setVal(int count) {
        isShowUnit = false;
        llWeightItem.setVisibility(GONE);
        String content = "";
        // A count of -1 leaves the field empty; any other value is shown as plain digits with the
        // cursor at the end and no selection.
        if (count != -1) {
            content = count + "";
        }

        edt.setText(content);
        edt.setSelection(edt.getText().toString().length());
    }

    /**
     * Callback contract; which method fires depends on isShowUnit.
     */
    public interface SelectUnitListener {
        void selectUnit(double mu, double mu2, String unit);

        void intVal(int mu);
    }
}
