/*
 * A compound widget that shows a client's weight, sleep time, appetite, vitality and remarks, and
 * lets each numeric metric switch between a read-only label and an EditText. setData writes a
 * TrainingClientStatusData into the inputs and choice labels, getClientStatusData reads them back,
 * and refreshReadonlyValue rebuilds the read-only labels from that same read, so the inputs hold
 * the values. The flags editable, weightEditing and sleepEditing drive applyMetricFieldState,
 * which picks what each metric row shows, and each path that changes a flag calls it. Appetite and
 * vitality come from a bottom-sheet list, and touches are reported through
 * OnInputInteractionListener.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseBottomSheetDialog;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.utils.KeyboardUtils;
import com.tortelin.trainer.assistant.utils.Utils;

import java.util.List;

public class TrainingResultClientStatusView extends LinearLayout {

    /**
     * Receives the view the user touched on a choice row, a metric row or an EditText; the anchor
     * may be null.
     */
    public interface OnInputInteractionListener {
        void onInputInteraction(@Nullable View anchorView);
    }

    private TextView tvCompareStatus;
    private LinearLayout llCompareStatus;
    private EditText etWeight;
    private EditText etSleep;
    private TextView tvWeightValue;
    private TextView tvSleepValue;
    private TextView tvWeightUnit;
    private TextView tvSleepUnit;
    private TextView tvAppetiteValue;
    private TextView tvVitalityValue;
    private ImageView ivAppetiteArrow;
    private ImageView ivVitalityArrow;
    private RelativeLayout rlWeightField;
    private RelativeLayout rlSleepField;
    private TextView tvRemarksValue;
    private View viewWeightDivider;
    private View viewSleepDivider;
    private FragmentManager fragmentManager;
    private OnInputInteractionListener onInputInteractionListener;
    /**
     * Set only by setData; nothing in this widget edits it, and getClientStatusData returns it
     * unchanged.
     */
    private String currentRemarks = "";
    /**
     * When false, choice dialogs and metric edit mode are blocked, the choice arrows are hidden
     * and empty choices read "--" instead of the placeholder.
     */
    private boolean editable = true;
    /**
     * True while that metric shows its EditText instead of its label; applyMetricFieldState
     * ignores it when editable is false.
     */
    private boolean weightEditing = false;
    private boolean sleepEditing = false;

    public TrainingResultClientStatusView(Context context) {
        this(context, null);
    }

    public TrainingResultClientStatusView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrainingResultClientStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // Inflated with attachToRoot false so every listener is bound before addView makes the
        // layout the single child of this view.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.widget_training_result_client_status_v2, this, false);

        tvCompareStatus = root.findViewById(R.id.tv_compare_status);
        llCompareStatus = root.findViewById(R.id.ll_compare_status);
        etWeight = root.findViewById(R.id.et_weight);
        etSleep = root.findViewById(R.id.et_sleep);
        tvWeightValue = root.findViewById(R.id.tv_weight_value);
        tvSleepValue = root.findViewById(R.id.tv_sleep_value);
        tvWeightUnit = root.findViewById(R.id.tv_weight_unit);
        tvSleepUnit = root.findViewById(R.id.tv_sleep_unit);
        tvAppetiteValue = root.findViewById(R.id.tv_appetite_value);
        tvVitalityValue = root.findViewById(R.id.tv_vitality_value);
        ivAppetiteArrow = root.findViewById(R.id.iv_appetite_arrow);
        ivVitalityArrow = root.findViewById(R.id.iv_vitality_arrow);
        rlWeightField = root.findViewById(R.id.rl_weight_field);
        rlSleepField = root.findViewById(R.id.rl_sleep_field);
        tvRemarksValue = root.findViewById(R.id.tv_remarks_value);
        viewWeightDivider = root.findViewById(R.id.view_weight_indicator);
        viewSleepDivider = root.findViewById(R.id.view_sleep_divider);

        root.findViewById(R.id.rl_appetite_action).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!editable) {
                    return;
                }
                // Ends any metric edit before the dialog opens: the keyboard hides, focus leaves
                // the EditText and the labels refresh.
                clearEditingState();
                notifyInputInteraction(v);
                showOptionDialog("胃口指数", tvAppetiteValue, v);
            }
        });
        root.findViewById(R.id.rl_vitality_action).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!editable) {
                    return;
                }
                clearEditingState();
                notifyInputInteraction(v);
                showOptionDialog("活力指数", tvVitalityValue, v);
            }
        });
        // The row container and the read-only label of each metric both enter edit mode on click.
        bindEditTextInteraction(etWeight, rlWeightField, tvWeightValue);
        bindEditTextInteraction(etSleep, rlSleepField, tvSleepValue);

        addView(root);
        // Both editing flags are false here, so this first call of applyMetricFieldState starts
        // both metrics as labels and writes the placeholders.
        setEditable(true);
    }

    public void setCompareStatusClickListener(@Nullable OnClickListener listener) {
        llCompareStatus.setOnClickListener(listener);
    }

    public void setFragmentManager(@Nullable FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setOnInputInteractionListener(@Nullable OnInputInteractionListener listener) {
        this.onInputInteractionListener = listener;
    }

    /**
     * Null clears every input; either way the editing flags reset so loaded data appears in
     * read-only form.
     */
    public void setData(@Nullable TrainingClientStatusData data) {
        if (data == null) {
            etWeight.setText("");
            etSleep.setText("");
            tvAppetiteValue.setText("请选择");
            tvVitalityValue.setText("请选择");
            currentRemarks = "";
        } else {
            etWeight.setText(formatEditValue(data.getWeight()));
            etSleep.setText(formatEditValue(data.getSleepTime()));
            tvAppetiteValue.setText(TextUtils.isEmpty(data.getAppetite()) ? "请选择" : data.getAppetite());
            tvVitalityValue.setText(TextUtils.isEmpty(data.getVitality()) ? "请选择" : data.getVitality());
            currentRemarks = data.getRemarksOrEmpty();
        }
        weightEditing = false;
        sleepEditing = false;
        updateSelectTextStyle(tvAppetiteValue);
        updateSelectTextStyle(tvVitalityValue);
        // Must follow the setText calls above, because refreshReadonlyValue reads the inputs back
        // through getClientStatusData.
        refreshReadonlyValue();
        applyMetricFieldState();
    }

    @NonNull
    public TrainingClientStatusData getClientStatusData() {
        TrainingClientStatusData data = new TrainingClientStatusData();
        data.setWeight(parseNumber(etWeight.getText().toString().trim()));
        data.setSleepTime(parseNumber(etSleep.getText().toString().trim()));
        data.setAppetite(normalizeSelectValue(tvAppetiteValue.getText()));
        data.setVitality(normalizeSelectValue(tvVitalityValue.getText()));
        data.setRemarks(currentRemarks);
        return data;
    }

    /**
     * Empty text counts as valid; only non-empty text that Double.parseDouble rejects, such as
     * "7..2", is invalid.
     */
    public boolean isWeightValid() {
        return isValidNumber(etWeight.getText().toString());
    }

    public boolean isSleepValid() {
        return isValidNumber(etSleep.getText().toString());
    }

    /**
     * Turning editing off ends any metric edit without hiding the keyboard, and the label refresh
     * swaps empty choices between the placeholder and "--".
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        if (!editable) {
            clearEditingState(false);
        }
        refreshReadonlyValue();
        etWeight.setFocusable(editable);
        etWeight.setFocusableInTouchMode(editable);
        etSleep.setFocusable(editable);
        etSleep.setFocusableInTouchMode(editable);
        ivAppetiteArrow.setVisibility(editable ? VISIBLE : GONE);
        ivVitalityArrow.setVisibility(editable ? VISIBLE : GONE);
        applyMetricFieldState();
    }

    public void clearEditingState() {
        clearEditingState(true);
    }

    /**
     * The keyboard is hidden only through the EditText that holds focus.
     */
    public void clearEditingState(boolean hideKeyboard) {
        if (hideKeyboard) {
            if (etWeight.hasFocus()) {
                KeyboardUtils.hideSoftInput(etWeight);
            }
            if (etSleep.hasFocus()) {
                KeyboardUtils.hideSoftInput(etSleep);
            }
        }
        etWeight.clearFocus();
        etSleep.clearFocus();
        weightEditing = false;
        sleepEditing = false;
        // Parks focus on this layout after clearFocus so it does not settle back into one of the
        // EditTexts.
        setFocusableInTouchMode(true);
        requestFocus();
        refreshReadonlyValue();
        applyMetricFieldState();
    }

    /**
     * Re-syncs labels and visibility without touching the editing flags.
     */
    public void refreshReadonlyState() {
        refreshReadonlyValue();
        applyMetricFieldState();
    }

    private void bindEditTextInteraction(EditText editText, @Nullable RelativeLayout container, @Nullable TextView readonlyValueView) {
        if (container != null) {
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterMetricEditMode(editText, v);
                }
            });
        }
        if (readonlyValueView != null) {
            readonlyValueView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterMetricEditMode(editText, v);
                }
            });
        }
        // Keeps the flags in step with real focus: gaining focus by any route enters editing, and
        // losing it leaves editing and rewrites the label from the new text.
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setMetricEditing(editText, true);
                    notifyInputInteraction(v);
                    selectAllText(editText);
                } else {
                    setMetricEditing(editText, false);
                    refreshReadonlyValue();
                }
            }
        });
        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyInputInteraction(v);
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // True only for an Enter key-down event.
                boolean actionDone = event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN;
                // Finishes on the Done action or an Enter key-down; anything else returns false so
                // default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (actionId == EditorInfo.IME_NULL && actionDone)
                        || actionDone) {
                    clearEditingState();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Clears the other metric's flag first so at most one metric shows its input; an EditText
     * other than the two metrics is ignored.
     */
    private void enterMetricEditMode(@NonNull EditText targetEditText, @Nullable View anchorView) {
        if (!editable) {
            return;
        }
        if (targetEditText == etWeight) {
            setMetricEditing(etSleep, false);
            setMetricEditing(etWeight, true);
        } else if (targetEditText == etSleep) {
            setMetricEditing(etWeight, false);
            setMetricEditing(targetEditText, true);
        } else {
            return;
        }
        notifyInputInteraction(anchorView);
        // requestFocus also fires the focus listener, which sets the same flag and notifies the
        // listener again.
        targetEditText.requestFocus();
        // Posted so the keyboard request runs after the focus change has been handled.
        targetEditText.post(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(targetEditText);
            }
        });
        selectAllText(targetEditText);
    }

    private void setMetricEditing(@NonNull EditText editText, boolean editing) {
        if (editText == etWeight) {
            weightEditing = editing;
        } else if (editText == etSleep) {
            sleepEditing = editing;
        }
        applyMetricFieldState();
    }

    /**
     * Skips empty text; the selection is posted so it runs after the current touch and focus
     * handling finishes.
     */
    private void selectAllText(EditText editText) {
        if (editText.getText() == null || editText.getText().length() == 0) {
            return;
        }
        editText.post(new Runnable() {
            @Override
            public void run() {
                editText.selectAll();
            }
        });
    }

    /**
     * Example: editable with weightEditing true shows etWeight, the kg unit, the divider and the
     * focused background, while sleep shows only its label; editable false forces both rows to
     * labels whatever the flags hold.
     */
    private void applyMetricFieldState() {
        boolean showWeightInput = editable && weightEditing;
        boolean showSleepInput = editable && sleepEditing;

        etWeight.setVisibility(showWeightInput ? VISIBLE : GONE);
        tvWeightValue.setVisibility(showWeightInput ? GONE : VISIBLE);
        tvWeightUnit.setVisibility(showWeightInput ? VISIBLE : GONE);
        viewWeightDivider.setVisibility(showWeightInput ? VISIBLE : GONE);
        updateMetricFieldStyle(rlWeightField, showWeightInput);

        etSleep.setVisibility(showSleepInput ? VISIBLE : GONE);
        tvSleepValue.setVisibility(showSleepInput ? GONE : VISIBLE);
        tvSleepUnit.setVisibility(showSleepInput ? VISIBLE : GONE);
        viewSleepDivider.setVisibility(showSleepInput ? VISIBLE : GONE);
        updateMetricFieldStyle(rlSleepField, showSleepInput);

        // The remarks line is shown only when there is remark text.
        tvRemarksValue.setVisibility(TextUtils.isEmpty(currentRemarks) ? GONE : VISIBLE);
    }

    private void updateMetricFieldStyle(@Nullable RelativeLayout container, boolean showFocusedStyle) {
        if (container == null) {
            return;
        }
        if (showFocusedStyle) {
            container.setBackgroundResource(R.drawable.bg_training_client_status_input_focused);
        } else {
            container.setBackground(null);
        }
    }

    /**
     * Reading through getClientStatusData turns placeholders into null, which is then rewritten as
     * the placeholder when editable or "--" when not; an empty sleep input shows "-- h".
     */
    private void refreshReadonlyValue() {
        TrainingClientStatusData data = getClientStatusData();
        tvWeightValue.setText(formatReadonlyValue(data.getWeight(), "kg"));
        tvSleepValue.setText(formatReadonlyValue(data.getSleepTime(), "h"));
        tvAppetiteValue.setText(TextUtils.isEmpty(data.getAppetite())
                ? (editable ? "请选择" : "--")
                : data.getAppetite());
        tvVitalityValue.setText(TextUtils.isEmpty(data.getVitality())
                ? (editable ? "请选择" : "--")
                : data.getVitality());
        // Empty remarks get empty text here, and applyMetricFieldState hides the line.
        if (TextUtils.isEmpty(data.getRemarksOrEmpty())) {
            tvRemarksValue.setText("");
            tvRemarksValue.setTextColor(getResources().getColor(R.color.colorFont20));
        } else {
            tvRemarksValue.setText(data.getRemarksOrEmpty());
            tvRemarksValue.setTextColor(getResources().getColor(R.color.colorFont1));
        }
        updateSelectTextStyle(tvAppetiteValue);
        updateSelectTextStyle(tvVitalityValue);
    }

    private String formatEditValue(@Nullable Double value) {
        if (value == null) {
            return "";
        }
        return Utils.doubleSubZeroAndDot2(value);
    }

    private String formatReadonlyValue(@Nullable Double value, @NonNull String unit) {
        if (value == null) {
            return "-- " + unit;
        }
        return Utils.doubleSubZeroAndDot2(value) + " " + unit;
    }

    /**
     * Any parse failure maps to null, so bad text and empty text look the same in
     * getClientStatusData; isValidNumber is how callers tell them apart.
     */
    @Nullable
    private Double parseNumber(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        try {
            return Double.parseDouble(raw.trim());
        } catch (Exception e) {
            return null;
        }
    }

    private boolean isValidNumber(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return true;
        }
        try {
            Double.parseDouble(raw.trim());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Does nothing unless an Activity is found in the context chain.
     */
    private void showOptionDialog(String title, final TextView targetView, final View anchorView) {
        final Activity activity = resolveActivity();
        if (activity == null) {
            return;
        }
        final List<String> values = BaseBottomSheetDialog.getTrainingClientStatusOptions();
        BaseBottomSheetDialog.getDialogList(activity, title, values, new CallBack() {
            @Override
            public void finish(int position) {
                // Positions outside 0 to size minus one leave the label unchanged and send no
                // notification.
                if (position >= 0 && position < values.size()) {
                    String selectedValue = values.get(position);
                    targetView.setText(selectedValue);
                    updateSelectTextStyle(targetView);
                    notifyInputInteraction(anchorView);
                }
            }
        });
    }

    /**
     * Empty, placeholder and "--" text gets the muted colour; a chosen value gets the primary font
     * colour.
     */
    private void updateSelectTextStyle(TextView textView) {
        boolean placeholderOrEmpty = TextUtils.isEmpty(textView.getText())
                || "请选择".contentEquals(textView.getText())
                || "--".contentEquals(textView.getText());
        textView.setTextColor(getResources().getColor(placeholderOrEmpty ? R.color.colorFont20 : R.color.colorFont1));
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found; returns null if the chain ends
     * without one.
     */
    private Activity resolveActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Inverse of the labels written in refreshReadonlyValue: the placeholder, "--" and blank text
     * all map to null.
     */
    private String normalizeSelectValue(CharSequence value) {
        if (value == null) {
            return null;
        }
        String text = value.toString().trim();
        if (TextUtils.isEmpty(text) || "请选择".equals(text) || "--".equals(text)) {
            return null;
        }
        return text;
    }

    private void notifyInputInteraction(@Nullable View anchorView) {
        if (onInputInteractionListener != null) {
            onInputInteractionListener.onInputInteraction(anchorView);
        }
    }
}
