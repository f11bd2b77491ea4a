/*
 * A weight entry panel made of one or two numeric fields and a single-row grid of unit choices
 * supplied by WeightAdapter. Both fields get the same input setup. The confirm button and the
 * keyboard's done action both run one validation step, then hand both numbers and the selected
 * unit to a SelectUnitListener. setVal fills the fields and preselects a unit. The settings icon
 * opens a separate screen whose returned list replaces the unit choices.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.WeightAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.enums.TagType;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.ui.train.TrainingActionCommonCommentActivity;
import com.tortelin.trainer.assistant.utils.KeyboardUtils;
import com.tortelin.trainer.assistant.utils.Utils;

import java.util.List;

public class WeightInputCustomView extends FrameLayout {
    /**
     * Layout inflated without attaching; it becomes this frame's only child at the end of init.
     */
    View rootView;

    public EditText getEditText() {
        return edt;
    }

    /**
     * edt holds the main weight; edt2 takes part in validation only after setVal has made it
     * visible.
     */
    EditText edt, edt2;
    SelectUnitListener selectUnitListener;
    ImageView iv_setting;
    TextView tvConfirm;
    RecyclerView rv;
    WeightAdapter adapter;
    GridLayoutManager gridLayoutManager;

    public WeightInputCustomView(@NonNull Context context) {
        super(context);
        init();
    }

    public WeightInputCustomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeightInputCustomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.widget_input_weight_custom, this, false);
        rv = rootView.findViewById(R.id.rv);
        iv_setting = rootView.findViewById(R.id.iv_setting);
        edt = rootView.findViewById(R.id.edt);
        edt2 = rootView.findViewById(R.id.edt_2);
        tvConfirm = rootView.findViewById(R.id.tv_confirm);

        adapter = new WeightAdapter(null);
        adapter.setWeights();
        // The span count equals the number of units, so every unit sits in one row; the settings
        // callback keeps the two in step when the data is replaced.
        gridLayoutManager = new GridLayoutManager(getContext(), adapter.getData().size());
        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(adapter);
        setEdt(edt);
        setEdt(edt2);

        iv_setting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(edt);
                // The static callback is assigned before the activity is launched so that it is
                // already in place when the list comes back; it resizes the grid to the new count
                // and then swaps in the returned units.
                TrainingActionCommonCommentActivity.callBack = new CallBack() {
                    @Override
                    public void finishList(List<String> strings) {
                        super.finishList(strings);
                        gridLayoutManager.setSpanCount(strings.size());
                        adapter.setNewData(strings);
                    }
                };
                TrainingActionCommonCommentActivity.getNewInstance(KJActivityStack.create().topActivity(), TagType.WeightUnit.value());
            }
        });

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
        // A hidden second field with no text is reported as 0.0; the unit is the adapter entry at
        // the selected position.
        if (selectUnitListener != null) {
            selectUnitListener.selectUnit(Double.parseDouble(mu), TextUtils.isEmpty(mu2) ? 0.0 : Double.parseDouble(mu2), adapter.getData().get(adapter.getSelectPosition()));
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

    public void setSelectUnitListener(SelectUnitListener selectUnitListener) {
        this.selectUnitListener = selectUnitListener;
    }

    /**
     * A null weight is shown as 0, and an empty unit falls back to 'KG'.
     */
    public void setVal(Double mu, Double mu2, boolean needLevel, String selectedUnit) {
        if (mu == null) {
            mu = 0.0;
        }
        if (TextUtils.isEmpty(selectedUnit)) {
            selectedUnit = "KG";
        }

        // Case-insensitive match, so 'kg' selects 'KG'; if no unit matches, the previous selection
        // stays.
        for (String str : adapter.getData()) {
            if (str.equalsIgnoreCase(selectedUnit)) {
                adapter.setSelectPosition(adapter.getData().indexOf(str));
                break;
            }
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
     * Callback contract; this view reports only through selectUnit.
     */
    public interface SelectUnitListener {
        void intVal(int mu);

        void selectUnit(double mu, double mu2, String unit);
    }
}
