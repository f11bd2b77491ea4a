/*
 * Shows a client's training status (weight, sleep, appetite, vitality and remarks) as one vertical
 * form that switches between editable inputs and read-only text. The edit widgets and picker
 * labels hold the only copy of the values. getClientStatusData reads them back, and
 * refreshReadonlyValue rebuilds the read-only labels from that snapshot, so every setter writes
 * the edit widget first and then refreshes. Appetite and vitality are chosen from a bottom-sheet
 * list, and their placeholder texts are turned into null when the data is read back. Focus
 * changes, taps and list choices are forwarded to an optional OnInputInteractionListener.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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
import com.tortelin.trainer.assistant.utils.Utils;

import java.util.List;

public class TrainingClientStatusView extends LinearLayout {

    private TextView tvCompareStatus;
    private LinearLayout llCompareStatus;
    private EditText etWeight;
    private EditText etSleep;
    private TextView tvWeightValue;
    private TextView tvSleepValue;
    private TextView tvAppetiteValue;
    private TextView tvVitalityValue;
    private ImageView ivAppetiteArrow;
    private ImageView ivVitalityArrow;
    private RelativeLayout rlWeightField;
    private RelativeLayout rlSleepField;
    private EditText etRemarks;
    private TextView tvRemarksValue;

    /**
     * Read by the picker tap handlers, which ignore taps when false, and by refreshReadonlyValue,
     * which uses it to pick the empty-choice text; change it only through setEditable so the
     * visibility and focus settings follow.
     */
    private boolean editable = true;
    private OnInputInteractionListener onInputInteractionListener;
    private FragmentManager fragmentManager;

    public TrainingClientStatusView(Context context) {
        this(context, null);
    }

    public TrainingClientStatusView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrainingClientStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without attaching, so the fields can be looked up on the returned view before
        // it is added at the end of init.
        View view = inflater.inflate(R.layout.widget_training_client_status, this, false);

        tvCompareStatus = view.findViewById(R.id.tv_compare_status);
        llCompareStatus = view.findViewById(R.id.ll_compare_status);
        etWeight = view.findViewById(R.id.et_weight);
        etSleep = view.findViewById(R.id.et_sleep);
        tvWeightValue = view.findViewById(R.id.tv_weight_value);
        tvSleepValue = view.findViewById(R.id.tv_sleep_value);
        tvAppetiteValue = view.findViewById(R.id.tv_appetite_value);
        tvVitalityValue = view.findViewById(R.id.tv_vitality_value);
        ivAppetiteArrow = view.findViewById(R.id.iv_appetite_arrow);
        ivVitalityArrow = view.findViewById(R.id.iv_vitality_arrow);
        rlWeightField = view.findViewById(R.id.rl_weight_field);
        rlSleepField = view.findViewById(R.id.rl_sleep_field);
        etRemarks = view.findViewById(R.id.et_remarks);
        tvRemarksValue = view.findViewById(R.id.tv_remarks_value);

        // 绑定选择字段点击事件
        View rlAppetiteAction = view.findViewById(R.id.rl_appetite_action);
        rlAppetiteAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picker rows are blocked here in read-only mode. Text fields are blocked instead
                // by setEditable turning off their focusability.
                if (!TrainingClientStatusView.this.editable) {
                    return;
                }
                // The listener is told before the dialog opens, so it hears about the tap even if
                // no option is then chosen.
                TrainingClientStatusView.this.notifyInputInteraction(v);
                TrainingClientStatusView.this.showOptionDialog("胃口指数", TrainingClientStatusView.this.tvAppetiteValue, v);
            }
        });

        View rlVitalityAction = view.findViewById(R.id.rl_vitality_action);
        rlVitalityAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TrainingClientStatusView.this.editable) {
                    return;
                }
                TrainingClientStatusView.this.notifyInputInteraction(v);
                TrainingClientStatusView.this.showOptionDialog("活力指数",
                        TrainingClientStatusView.this.tvVitalityValue, v);
            }
        });

        // 绑定输入框点击事件
        bindEditTextInteraction(etWeight, rlWeightField);
        bindEditTextInteraction(etSleep, rlSleepField);
        bindEditTextInteraction(etRemarks);
        // Colors the picker labels once at startup. No listener is registered, so later text
        // changes are recolored only by explicit updateSelectTextStyle calls.
        attachSelectTextStyleWatcher(tvAppetiteValue, true);
        attachSelectTextStyleWatcher(tvVitalityValue, true);

        addView(view);
        // Runs after every field is bound, because it touches all of them and fills the read-only
        // labels from the current inputs.
        setEditable(true);
    }

    /**
     * 绑定输入框点击事件
     */
    private void bindEditTextInteraction(EditText editText) {
        bindEditTextInteraction(editText, null);
    }

    /**
     * Gaining focus highlights the container, if there is one, notifies the listener and selects
     * the existing text. Losing focus only restores the default background. Taps also notify,
     * because tapping a field that already has focus fires no focus change.
     */
    private void bindEditTextInteraction(final EditText editText, @Nullable final RelativeLayout inputContainer) {
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                TrainingClientStatusView.this.updateMetricFieldStyle(inputContainer, hasFocus);

                if (hasFocus) {
                    TrainingClientStatusView.this.notifyInputInteraction(v);
                    TrainingClientStatusView.this.selectAllText(editText);
                }
            }
        });

        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TrainingClientStatusView.this.notifyInputInteraction(v);
            }
        });
    }

    /**
     * 显示选项弹窗
     */
    private void showOptionDialog(String title, final TextView targetView, final View clickView) {
        // The list dialog needs an Activity. If the view's context chain holds none, the tap is
        // dropped without feedback.
        Activity activity = resolveActivity();
        if (activity == null) {
            return;
        }
        final List<String> options = BaseBottomSheetDialog.getTrainingClientStatusOptions();
        BaseBottomSheetDialog.getDialogList(activity, title, options, new CallBack() {
            @Override
            public void finish(int position) {
                // A position outside the option list, such as a negative one, leaves the current
                // label and its color untouched.
                if (position >= 0 && position < options.size()) {
                    String value = options.get(position);
                    targetView.setText(value);
                    // Recolors right away, because no text watcher restyles the label when its
                    // text changes.
                    TrainingClientStatusView.this.updateSelectTextStyle(targetView, true);
                    TrainingClientStatusView.this.notifyInputInteraction(clickView);
                }
            }
        });
    }

    /**
     * 解析Activity上下文
     */
    private Activity resolveActivity() {
        Context context = getContext();
        // Unwraps nested ContextWrappers, such as a theme wrapper around the Activity, until it
        // finds an Activity. A base context that is not a wrapper ends the loop and null is
        // returned.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void attachSelectTextStyleWatcher(final TextView textView, final boolean useEditableStyle) {
        updateSelectTextStyle(textView, useEditableStyle);
    }

    private void updateSelectTextStyle(TextView textView, boolean useEditableStyle) {
        // Both placeholder strings and empty text get the placeholder color. useEditableStyle is
        // not read, so editable and read-only modes use the same colors.
        boolean isPlaceholder = TextUtils.isEmpty(textView.getText())
                || "请选择".contentEquals(textView.getText())
                || "--".contentEquals(textView.getText());
        textView.setTextColor(getResources().getColor(isPlaceholder ? R.color.colorFont14 : R.color.colorFont1));
    }

    /**
     * 选中输入框全部内容
     */
    private void selectAllText(final EditText editText) {
        // An empty field has nothing to select, so no work is posted.
        if (editText.getText() == null || editText.getText().length() == 0) {
            return;
        }
        // Deferred to a later pass of the UI message queue, so the selection is applied after the
        // current focus callback has finished.
        editText.post(new Runnable() {
            @Override
            public void run() {
                editText.selectAll();
            }
        });
    }

    /**
     * Empty text counts as valid, so a field left blank passes. For example, " 72.5 " is valid
     * after trimming, while "72,5" makes parseDouble throw and returns false.
     */
    private boolean isValidNumber(String value) {
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        try {
            Double.parseDouble(value.trim());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Nullable
    private Double parseNumber(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Turns a picker label back into a data value. Blank text and either placeholder become null,
     * so a placeholder is never saved as a real choice.
     */
    private String normalizeSelectValue(CharSequence text) {
        if (text == null) {
            return null;
        }
        String value = text.toString().trim();
        if (TextUtils.isEmpty(value) || "请选择".equals(value) || "--".equals(value)) {
            return null;
        }
        return value;
    }

    /**
     * Null clears the edit field instead of showing a number.
     */
    private String formatEditValue(@Nullable Double number) {
        if (number == null) {
            return "";
        }
        return Utils.doubleSubZeroAndDot2(number);
    }

    /**
     * Null gives "-- kg" or "-- h". Otherwise the Utils-formatted number is followed by a space
     * and the unit.
     */
    private String formatReadonlyValue(@Nullable Double value, @NonNull String unit) {
        if (value == null) {
            return "-- " + unit;
        }
        return Utils.doubleSubZeroAndDot2(value) + " " + unit;
    }

    private void refreshReadonlyValue() {
        // Reads back from the edit widgets rather than from a stored model, so they must already
        // hold the current values before this runs.
        TrainingClientStatusData data = getClientStatusData();
        tvWeightValue.setText(formatReadonlyValue(data.getWeight(), "kg"));
        tvSleepValue.setText(formatReadonlyValue(data.getSleepTime(), "h"));
        // An unset choice shows the edit placeholder or "--", depending on the mode.
        // normalizeSelectValue treats both as empty, so switching modes swaps one for the other
        // without either reaching the data.
        tvAppetiteValue.setText(TextUtils.isEmpty(data.getAppetite()) ? (editable ? "请选择" : "--") : data.getAppetite());
        tvVitalityValue.setText(TextUtils.isEmpty(data.getVitality()) ? (editable ? "请选择" : "--") : data.getVitality());
        if (TextUtils.isEmpty(data.getRemarksOrEmpty())) {
            tvRemarksValue.setText("暂无补充信息");
            tvRemarksValue.setTextColor(getResources().getColor(R.color.colorFont14));
        } else {
            tvRemarksValue.setText(data.getRemarksOrEmpty());
            tvRemarksValue.setTextColor(getResources().getColor(R.color.colorFont1));
        }
        // Recolors after the picker texts above have been rewritten.
        updateSelectTextStyle(tvAppetiteValue, editable);
        updateSelectTextStyle(tvVitalityValue, editable);
    }

    private void updateMetricFieldStyle(@Nullable RelativeLayout fieldContainer, boolean focused) {
        if (fieldContainer == null) {
            return;
        }
        fieldContainer.setBackgroundResource(focused
                ? R.drawable.bg_training_client_status_input_focused
                : R.drawable.bg_training_client_status_input_default);
    }

    private void notifyInputInteraction(@Nullable View view) {
        if (onInputInteractionListener != null) {
            onInputInteractionListener.onInputInteraction(view);
        }
    }

    /**
     * 设置是否可编辑
     */
    public void setEditable(boolean editable) {
        // Assigned before refreshReadonlyValue so the empty-choice text chosen there matches the
        // new mode.
        this.editable = editable;
        refreshReadonlyValue();
        etWeight.setVisibility(editable ? VISIBLE : GONE);
        etSleep.setVisibility(editable ? VISIBLE : GONE);
        etRemarks.setVisibility(editable ? VISIBLE : GONE);
        tvWeightValue.setVisibility(editable ? GONE : VISIBLE);
        tvSleepValue.setVisibility(editable ? GONE : VISIBLE);
        tvRemarksValue.setVisibility(editable ? GONE : VISIBLE);
        // Non-focusable fields in read-only mode cannot take focus, so their focus listener cannot
        // notify the listener or change the background.
        etWeight.setFocusable(editable);
        etWeight.setFocusableInTouchMode(editable);
        etSleep.setFocusable(editable);
        etSleep.setFocusableInTouchMode(editable);
        etRemarks.setFocusable(editable);
        etRemarks.setFocusableInTouchMode(editable);

        // 切换编辑态时隐藏或显示选择箭头
        ivAppetiteArrow.setVisibility(editable ? VISIBLE : GONE);
        ivVitalityArrow.setVisibility(editable ? VISIBLE : GONE);
        // A field that still has focus when switching to read-only goes back to the default
        // background.
        updateMetricFieldStyle(rlWeightField, editable && etWeight.hasFocus());
        updateMetricFieldStyle(rlSleepField, editable && etSleep.hasFocus());
    }

    /**
     * 设置状态对比点击事件
     */
    public void setCompareStatusClickListener(@Nullable OnClickListener listener) {
        llCompareStatus.setOnClickListener(listener);
    }

    /**
     * 设置交互监听
     */
    public void setOnInputInteractionListener(@Nullable OnInputInteractionListener listener) {
        this.onInputInteractionListener = listener;
    }

    /**
     * 设置FragmentManager
     */
    public void setFragmentManager(@Nullable FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * 设置训练状态数据
     */
    public void setData(@Nullable TrainingClientStatusData data) {
        // A null argument resets every input to blank or placeholder, the same state as a newly
        // built view, and then shows the matching read-only text.
        if (data == null) {
            etWeight.setText("");
            etSleep.setText("");
            tvAppetiteValue.setText("请选择");
            tvVitalityValue.setText("请选择");
            etRemarks.setText("");
            updateSelectTextStyle(tvAppetiteValue, true);
            updateSelectTextStyle(tvVitalityValue, true);
            refreshReadonlyValue();
            return;
        }
        // Edit widgets are filled first because the refreshReadonlyValue call at the end reads its
        // values back from them.
        etWeight.setText(formatEditValue(data.getWeight()));
        etSleep.setText(formatEditValue(data.getSleepTime()));
        tvAppetiteValue.setText(TextUtils.isEmpty(data.getAppetite()) ? "请选择" : data.getAppetite());
        tvVitalityValue.setText(TextUtils.isEmpty(data.getVitality()) ? "请选择" : data.getVitality());
        etRemarks.setText(data.getRemarksOrEmpty());
        updateSelectTextStyle(tvAppetiteValue, true);
        updateSelectTextStyle(tvVitalityValue, true);
        refreshReadonlyValue();
    }

    /**
     * 获取状态数据
     */
    public TrainingClientStatusData getClientStatusData() {
        // Each call builds a new snapshot from the widgets, so changing the returned object does
        // not change the view.
        TrainingClientStatusData data = new TrainingClientStatusData();
        data.setWeight(parseNumber(etWeight.getText().toString().trim()));
        data.setSleepTime(parseNumber(etSleep.getText().toString().trim()));
        data.setAppetite(normalizeSelectValue(tvAppetiteValue.getText()));
        data.setVitality(normalizeSelectValue(tvVitalityValue.getText()));
        // Remarks are trimmed, and text that is only whitespace comes back as an empty string
        // rather than null.
        data.setRemarks(etRemarks.getText() == null ? "" : etRemarks.getText().toString().trim());
        return data;
    }

    /**
     * 当前体重输入框是否合法
     */
    public boolean isWeightValid() {
        // getClientStatusData turns unparseable text into null, so this is the only way to tell
        // invalid text from an empty field.
        return isValidNumber(etWeight.getText().toString());
    }

    /**
     * 当前睡眠输入框是否合法
     */
    public boolean isSleepValid() {
        return isValidNumber(etSleep.getText().toString());
    }

    /**
     * 刷新只读态展示
     */
    public void refreshReadonlyState() {
        // Also re-applies the focus backgrounds, which refreshReadonlyValue alone leaves
        // untouched.
        refreshReadonlyValue();
        updateMetricFieldStyle(rlWeightField, editable && etWeight.hasFocus());
        updateMetricFieldStyle(rlSleepField, editable && etSleep.hasFocus());
    }

    /**
     * 设置体重
     */
    public void setWeight(@Nullable Double weight) {
        // Writes the edit field, then refreshes so the read-only label shows the same value.
        etWeight.setText(formatEditValue(weight));
        refreshReadonlyValue();
    }

    /**
     * 设置睡眠时间
     */
    public void setSleepTime(@Nullable Double sleepTime) {
        etSleep.setText(formatEditValue(sleepTime));
        refreshReadonlyValue();
    }

    /**
     * 设置食欲指数
     */
    public void setAppetite(@Nullable String appetite) {
        // Null or empty gives the edit placeholder. In read-only mode, the refresh below then
        // replaces it with "--".
        tvAppetiteValue.setText(TextUtils.isEmpty(appetite) ? "请选择" : appetite);
        updateSelectTextStyle(tvAppetiteValue, true);
        refreshReadonlyValue();
    }

    /**
     * 设置活力指数
     */
    public void setVitality(@Nullable String vitality) {
        tvVitalityValue.setText(TextUtils.isEmpty(vitality) ? "请选择" : vitality);
        updateSelectTextStyle(tvVitalityValue, true);
        refreshReadonlyValue();
    }

    /**
     * 设置备注
     */
    public void setRemarks(@Nullable String remarks) {
        // Null becomes empty text, which the read-only label shows as the no-remarks message.
        etRemarks.setText(remarks == null ? "" : remarks);
        refreshReadonlyValue();
    }

    /**
     * Receives the field or picker row that was touched, focused or given a new choice.
     */
    public interface OnInputInteractionListener {
        void onInputInteraction(@Nullable View view);
    }
}
