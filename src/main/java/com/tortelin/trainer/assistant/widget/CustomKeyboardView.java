/*
 * A custom keypad view that forwards every key press to a single OnKeyboardClickListener. In
 * two-sided mode it also edits its own left and right value displays, capped at 300. Construction
 * inflates the key layout, wires every key to onClick, loads the three unit labels from
 * preferences, then applies the default number-only layout. setKeyboardType switches between time,
 * weight and number layouts. Each layout has a training variant. The fields mKeyboardType,
 * isBothSide, selectWeightPos, isFirstInput and currentTimeUnit are shared by all handlers. Until
 * setOnKeyboardClickListener has been called, onClick returns immediately, so no key has any
 * effect.
 */
package com.tortelin.trainer.assistant.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.WidgetCustomKeyboardBinding;
import com.tortelin.trainer.assistant.enums.TagType;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.ui.train.TrainingActionCommonCommentActivity;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class CustomKeyboardView extends LinearLayout implements View.OnClickListener {
    
    /**
     * Types 1 to 3 are the base layouts. Types 4 to 6 reuse the same three branches in
     * updateKeyboardType, then swap in the second next and record buttons, show the change-up and
     * change-down keys and hide the unit pickers.
     */
    public static final int TYPE_TIME_UNIT = 1; // 时间单位选择（秒/分）
    public static final int TYPE_WEIGHT = 2;    // 负重选择（kg/lbs/level）
    public static final int TYPE_NUMBER_ONLY = 3; // 纯数字输入

    public static final int TYPE_TRAINING_TIME_UNIT = 4; // 训练时的时间单位
    public static final int TYPE_TRAINING_WEIGHT = 5;    // 训练时的重量
    public static final int TYPE_TRAINING_NUMBER_ONLY = 6; // 纯数字输入, 纯训练时显示的数字键盘
    /**
     * Set only through setTraining and read only by isTraining(); the layout switch itself looks
     * at mKeyboardType, not at this flag.
     */
    boolean isTraining = false;
    
    private WidgetCustomKeyboardBinding binding;
    private OnKeyboardClickListener mListener;
    
    /**
     * Starts as number-only, so the view shown right after construction has no unit or
     * quick-adjust keys.
     */
    private int mKeyboardType = TYPE_NUMBER_ONLY;

    /**
     * When true, the left and right panes are visible and every digit, dot, delete and
     * quick-adjust press is mirrored into the selected pane's text. setKeyboardType clears it, and
     * the record buttons toggle it.
     */
    boolean isBothSide = false;

    /**
     * Recomputed at the start of every onClick, so any value set elsewhere is overwritten before
     * it is passed to the listener.
     */
    boolean isRight;

    /**
     * 0 selects the left pane and 1 the right. It decides which text view the updateWeightDisplay
     * helpers change.
     */
    int selectWeightPos = 0;

    /**
     * When true, the next digit replaces the selected pane's text instead of being appended. Only
     * updateWeightDisplay clears it, and that runs only in two-sided mode.
     */
    boolean isFirstInput = false;

    /**
     * Right-side value kept from the last weight setKeyboardType call. Turning two-sided mode on
     * with the record button writes it back into the right pane.
     */
    Double initRightWeight = 0D;
    
    // 控制逻辑
    private String currentTimeUnit = "秒"; // 默认选中"秒"
    
    /**
     * Callbacks fired by onClick. isBothSide and isRight tell the receiver which pane a press
     * belongs to; both are false or mirror the view's state at the time of the press.
     */
    public interface OnKeyboardClickListener {
        /**
         * replace carries isFirstInput: true means the digit should start a new value rather than
         * extend the old one.
         */
        void onNumberClick(String number, boolean isBothSide, boolean isRight, boolean replace);
        void onDeleteClick(boolean isBothSide, boolean isRight);
        void onDotClick(boolean isBothSide, boolean isRight);
        void onNextSetClick(); // 下一组
        void onTimeUnitClick(String unit); // 时间单位点击
        void onWeightUnitClick(String unit); // 负重单位点击
        void onRecordClick(boolean isBothSide); // 记录按钮点击，切换左右两侧输入
        /**
         * adjustment is the visible button label, such as "+15" or "-5", not a fixed step.
         */
        void onQuickAdjustClick(String adjustment, boolean isBothSide, boolean isRight); // 快速增减
        void onCloseClick(); // 关闭键盘，返回继续修改

        void onChangeUpClick();//切换动作，上一个动作

        void onChangeDownClick();//切换动作，下一个动作
    }

    
    public CustomKeyboardView(Context context) {
        // Each shorter constructor passes null attributes and a zero style on to the
        // three-argument one, so init runs exactly once per instance.
        this(context, null);
    }
    
    public CustomKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public CustomKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    
    private void init(Context context) {
        
        // Attaching to this makes the inflated keys children of this LinearLayout, so the binding
        // fields point at views inside this widget.
        binding = WidgetCustomKeyboardBinding.inflate(LayoutInflater.from(context), this, true);
        
        // Listeners and stored unit labels are set up first; updateKeyboardType then hides or
        // shows keys for the starting type.
        setClickListeners();
        updateKeyboardType();
    }
    
    private void setClickListeners() {
        // 时间单位按钮
        binding.tvSec.setOnClickListener(this);
        // Each key shares this view as its handler; onClick tells them apart by view id, so a key
        // added to the layout needs both a listener here and a branch there.
        binding.tvMin.setOnClickListener(this);
        
        // 负重单位按钮
        binding.btnKg.setOnClickListener(this);
        binding.btnLbs.setOnClickListener(this);
        binding.btnLevel.setOnClickListener(this);
        binding.btnSetUnit.setOnClickListener(this);
        
        // 快速增减按钮
        binding.btnPlus5.setOnClickListener(this);
        binding.btnMinus5.setOnClickListener(this);
        binding.btnPlus10.setOnClickListener(this);
        binding.btnMinus10.setOnClickListener(this);
        
        // 数字键盘
        binding.btn1.setOnClickListener(this);
        binding.btn2.setOnClickListener(this);
        binding.btn3.setOnClickListener(this);
        binding.btn4.setOnClickListener(this);
        binding.btn5.setOnClickListener(this);
        binding.btn6.setOnClickListener(this);
        binding.btn7.setOnClickListener(this);
        binding.btn8.setOnClickListener(this);
        binding.btn9.setOnClickListener(this);
        binding.btn0.setOnClickListener(this);
        binding.btnDot.setOnClickListener(this);
        binding.ivDelete.setOnClickListener(this);
        
        // 功能按钮
        binding.btnRecord.setOnClickListener(this);
        binding.btnRecord2.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.btnNext2.setOnClickListener(this);

        binding.llLeftWeight.setOnClickListener(this);
        binding.llRightWeight.setOnClickListener(this);

        binding.btnChangeDown.setOnClickListener(this);
        binding.btnChangeUp.setOnClickListener(this);

        // Runs during construction, so the unit button labels come from preferences before any
        // keyboard type is applied.
        setWeights();
    }

    
    private void updateKeyboardType() {

        // Each case sets the visibility and enabled state of every key group, so a switch of type
        // never inherits leftovers from the previous type. The training checks inside each case
        // then override part of that base setup.
        switch (mKeyboardType) {
            case TYPE_TIME_UNIT:
            case TYPE_TRAINING_TIME_UNIT:
                binding.tvSec.setVisibility(VISIBLE);
                binding.tvMin.setVisibility(VISIBLE);
                binding.llLeftWeight.setVisibility(View.GONE);
                binding.llRightWeight.setVisibility(View.GONE);
                binding.btnKg.setVisibility(View.GONE);
                binding.btnLbs.setVisibility(View.GONE);
                binding.btnLevel.setVisibility(View.GONE);
                binding.btnSetUnit.setVisibility(View.GONE);
                binding.btnPlus5.setVisibility(View.VISIBLE);
                binding.btnMinus5.setVisibility(View.VISIBLE);
                binding.btnPlus10.setVisibility(View.VISIBLE);
                binding.btnMinus10.setVisibility(View.VISIBLE);
                // The record toggle is disabled and dimmed for time input; only the weight layout
                // enables it.
                binding.btnRecord.setEnabled(false);
                binding.btnRecord.setAlpha(0.5f);
                binding.btnRecord2.setEnabled(false);
                binding.btnRecord2.setAlpha(0.5f);
                binding.btnKg.setEnabled(false);
                binding.btnLbs.setEnabled(false);
                binding.btnLevel.setEnabled(false);
                binding.tvSec.setEnabled(true);
                binding.tvMin.setEnabled(true);

                // Clears any unit highlight; setKeyboardType re-highlights the chosen unit only
                // after calling this method for that reason.
                resetTimeUnitButtonsBackground();

                if (mKeyboardType == TYPE_TRAINING_TIME_UNIT){
                    binding.btnNext.setVisibility(INVISIBLE);
                    binding.btnNext2.setVisibility(VISIBLE);
                    binding.btnRecord.setVisibility(INVISIBLE);
                    binding.btnRecord2.setVisibility(VISIBLE);
                    binding.btnChangeUp.setVisibility(VISIBLE);
                    binding.btnChangeDown.setVisibility(VISIBLE);
                    // The training time layout hides the seconds and minutes pickers, so
                    // currentTimeUnit can change only through setKeyboardType.
                    binding.tvSec.setVisibility(GONE);
                    binding.tvMin.setVisibility(GONE);
                }

                updateQuickAdjustButtons();
                break;
                
            case TYPE_WEIGHT:
            case TYPE_TRAINING_WEIGHT:
                binding.tvSec.setVisibility(View.GONE);
                binding.tvMin.setVisibility(View.GONE);
                // The panes follow isBothSide, which setKeyboardType sets before calling this. For
                // example, a right weight passed in makes both panes visible here.
                binding.llLeftWeight.setVisibility(isBothSide ? View.VISIBLE : View.GONE);
                binding.llRightWeight.setVisibility(isBothSide ? View.VISIBLE : View.GONE);
                binding.btnKg.setVisibility(View.VISIBLE);
                binding.btnLbs.setVisibility(View.VISIBLE);
                binding.btnLevel.setVisibility(View.VISIBLE);
                binding.btnSetUnit.setVisibility(View.VISIBLE);
                binding.btnPlus5.setVisibility(View.VISIBLE);
                binding.btnMinus5.setVisibility(View.VISIBLE);
                binding.btnPlus10.setVisibility(View.VISIBLE);
                binding.btnMinus10.setVisibility(View.VISIBLE);
                binding.btnRecord.setEnabled(true);
                binding.btnRecord.setAlpha(1.0f);
                binding.btnRecord2.setEnabled(true);
                binding.btnRecord2.setAlpha(1.0f);
                binding.btnKg.setEnabled(true);
                binding.btnLbs.setEnabled(true);
                binding.btnLevel.setEnabled(true);
                binding.tvSec.setEnabled(false);
                binding.tvMin.setEnabled(false);
                // Drops the current unit highlight; the weight branch of setKeyboardType restores
                // it right after this call.
                resetWeightButtonsBackground();

                if (mKeyboardType == TYPE_TRAINING_WEIGHT){
                    binding.btnNext.setVisibility(INVISIBLE);
                    binding.btnNext2.setVisibility(VISIBLE);
                    binding.btnRecord.setVisibility(INVISIBLE);
                    binding.btnRecord2.setVisibility(VISIBLE);
                    binding.btnChangeUp.setVisibility(VISIBLE);
                    binding.btnChangeDown.setVisibility(VISIBLE);
                    // In training, the unit buttons and the set-unit button are hidden, so the
                    // unit stays whatever setKeyboardType last chose.
                    binding.btnKg.setVisibility(GONE);
                    binding.btnLbs.setVisibility(GONE);
                    binding.btnLevel.setVisibility(GONE);
                    binding.btnSetUnit.setVisibility(GONE);
                }

                updateQuickAdjustButtons();
                break;
                
            case TYPE_NUMBER_ONLY:
            case TYPE_TRAINING_NUMBER_ONLY:
                binding.tvSec.setVisibility(View.GONE);
                binding.tvMin.setVisibility(View.GONE);
                binding.llLeftWeight.setVisibility(View.GONE);
                binding.llRightWeight.setVisibility(View.GONE);
                binding.btnKg.setVisibility(View.GONE);
                binding.btnLbs.setVisibility(View.GONE);
                binding.btnLevel.setVisibility(View.GONE);
                binding.btnSetUnit.setVisibility(View.GONE);
                // Plain number input has no quick-adjust keys unless it is the training variant
                // below.
                binding.btnPlus5.setVisibility(View.GONE);
                binding.btnMinus5.setVisibility(View.GONE);
                binding.btnPlus10.setVisibility(View.GONE);
                binding.btnMinus10.setVisibility(View.GONE);
                binding.btnRecord.setEnabled(false);
                binding.btnRecord.setAlpha(0.5f);
                binding.btnRecord2.setEnabled(false);
                binding.btnRecord2.setAlpha(0.5f);
                binding.btnKg.setEnabled(false);
                binding.btnLbs.setEnabled(false);
                binding.btnLevel.setEnabled(false);
                binding.tvSec.setEnabled(false);
                binding.tvMin.setEnabled(false);

                if (mKeyboardType == TYPE_TRAINING_NUMBER_ONLY){
                    binding.btnNext.setVisibility(INVISIBLE);
                    binding.btnNext2.setVisibility(VISIBLE);
                    binding.btnRecord.setVisibility(INVISIBLE);
                    binding.btnRecord2.setVisibility(VISIBLE);
                    binding.btnChangeUp.setVisibility(VISIBLE);
                    binding.btnChangeDown.setVisibility(VISIBLE);
                    // Only the training number layout brings the quick-adjust keys back and gives
                    // them labels; the base variant keeps them hidden with their old text.
                    binding.btnPlus5.setVisibility(VISIBLE);
                    binding.btnMinus5.setVisibility(VISIBLE);
                    binding.btnPlus10.setVisibility(VISIBLE);
                    binding.btnMinus10.setVisibility(VISIBLE);
                    updateQuickAdjustButtons();
                }
                break;
        }
    }
    
    private void updateQuickAdjustButtons() {
        // The labels set here are the values sent to the listener and applied to the panes,
        // because onClick reads each button's text. For example, in the number layouts btnPlus10
        // shows "+5".
        switch (mKeyboardType) {
            case TYPE_TIME_UNIT:
            case TYPE_TRAINING_TIME_UNIT:
                // 根据当前时间单位更新增减值
                updateTimeUnitButtons();
                break;
            case TYPE_WEIGHT:
            case TYPE_TRAINING_WEIGHT:
                // 重量单位使用固定值
                binding.btnPlus10.setText("+10");
                binding.btnPlus5.setText("+5");
                binding.btnMinus5.setText("-5");
                binding.btnMinus10.setText("-10");
                break;
            case TYPE_NUMBER_ONLY:
            case TYPE_TRAINING_NUMBER_ONLY:
                // 纯数字使用固定值
                binding.btnPlus10.setText("+5");
                binding.btnPlus5.setText("+2");
                binding.btnMinus5.setText("-2");
                binding.btnMinus10.setText("-5");
                break;
        }
    }
    
    private void updateTimeUnitButtons() {
        String currentUnit = getCurrentTimeUnit();
        // Seconds step by 15 and 30, minutes by 1 and 5. If the unit is neither string, the
        // buttons keep their previous labels.
        if ("秒".equals(currentUnit)) {
            binding.btnPlus10.setText("+30");
            binding.btnPlus5.setText("+15");
            binding.btnMinus5.setText("-15");
            binding.btnMinus10.setText("-30");
        } else if ("分".equals(currentUnit)) {
            binding.btnPlus10.setText("+5");
            binding.btnPlus5.setText("+1");
            binding.btnMinus5.setText("-1");
            binding.btnMinus10.setText("-5");
        }
    }
    
    /**
     * Returns the unit cached by setKeyboardType or by the seconds and minutes buttons, not a
     * value read from the views.
     */
    private String getCurrentTimeUnit() {
        return currentTimeUnit;
    }
    
    /**
     * Both time buttons are reset together, so at most one is highlighted after a caller colours
     * the chosen one blue.
     */
    private void resetTimeUnitButtonsBackground() {
        // 重置时间单位按钮为默认样式
        binding.tvSec.setTextColor(getContext().getResources().getColor(R.color.colorBlack));
        binding.tvMin.setTextColor(getContext().getResources().getColor(R.color.colorBlack));
        binding.tvSec.setBackgroundResource(R.drawable.bg_keyboard_button);
        binding.tvMin.setBackgroundResource(R.drawable.bg_keyboard_button);
    }
    
    /**
     * Resets all three unit buttons together; setWeights later detects the chosen unit by
     * comparing backgrounds against the blue drawable, so only one should carry it.
     */
    private void resetWeightButtonsBackground() {
        // 重置负重单位按钮为默认样式
        binding.btnKg.setTextColor(getContext().getResources().getColor(R.color.colorBlack));
        binding.btnLbs.setTextColor(getContext().getResources().getColor(R.color.colorBlack));
        binding.btnLevel.setTextColor(getContext().getResources().getColor(R.color.colorBlack));
        binding.btnKg.setBackgroundResource(R.drawable.bg_keyboard_button);
        binding.btnLbs.setBackgroundResource(R.drawable.bg_keyboard_button);
        binding.btnLevel.setBackgroundResource(R.drawable.bg_keyboard_button);
    }
    
    @Override
    public void onClick(View v) {

        // With no listener, even pane selection and the record toggle are ignored, because the
        // state changes below sit behind this check.
        if (mListener == null) return;

        int id = v.getId();
        // For example, with both sides shown and the right pane selected (selectWeightPos 1),
        // isRight is true; in single-sided mode it is always false.
        isRight = isBothSide && selectWeightPos == 1; // 判断是否为右侧

        if (id == R.id.btn_0) {
            // The listener is called before the local pane update, so it still sees isFirstInput
            // as it was before updateWeightDisplay clears it.
            mListener.onNumberClick("0", isBothSide, isRight, isFirstInput);
            if (isBothSide) {
                updateWeightDisplay("0");
            }
        } else if (id == R.id.btn_1) {
            mListener.onNumberClick("1", isBothSide, isRight, isFirstInput);
            if (isBothSide) {
                updateWeightDisplay("1");
            }
        } else if (id == R.id.btn_2) {
            mListener.onNumberClick("2", isBothSide, isRight, isFirstInput);
            if (isBothSide) {
                updateWeightDisplay("2");
            }
        } else if (id == R.id.btn_3) {
            mListener.onNumberClick("3", isBothSide, isRight, isFirstInput);
            if (isBothSide) {
                updateWeightDisplay("3");
            }
        } else if (id == R.id.btn_4) {
            mListener.onNumberClick("4", isBothSide, isRight, isFirstInput);
            if (isBothSide) {
                updateWeightDisplay("4");
            }
        } else if (id == R.id.btn_5) {
            mListener.onNumberClick("5", isBothSide, isRight, isFirstInput);
            if (isBothSide) {
                updateWeightDisplay("5");
            }
        } else if (id == R.id.btn_6) {
            mListener.onNumberClick("6", isBothSide, isRight, isFirstInput);
            if (isBothSide) {
                updateWeightDisplay("6");
            }
        } else if (id == R.id.btn_7) {
            mListener.onNumberClick("7", isBothSide, isRight, isFirstInput);
            if (isBothSide) {
                updateWeightDisplay("7");
            }
        } else if (id == R.id.btn_8) {
            mListener.onNumberClick("8", isBothSide, isRight, isFirstInput);
            if (isBothSide) {
                updateWeightDisplay("8");
            }
        } else if (id == R.id.btn_9) {
            mListener.onNumberClick("9", isBothSide, isRight, isFirstInput);
            if (isBothSide) {
                updateWeightDisplay("9");
            }
        } else if (id == R.id.btn_dot) {
            // The pane only gains a dot if it has none; the listener is told about every dot press
            // regardless.
            mListener.onDotClick(isBothSide, isRight);
            if (isBothSide) {
                updateWeightDisplayDot();
            }
        } else if (id == R.id.iv_delete) {
            mListener.onDeleteClick(isBothSide, isRight);
            if (isBothSide) {
                updateWeightDisplayDelete();
            }
        } else if (id == R.id.btn_next || id == R.id.btn_next_2) {
            mListener.onNextSetClick();
        } else if (id == R.id.tv_sec) {
            // 时间单位选择
            resetTimeUnitButtonsBackground();
            binding.tvSec.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
            binding.tvSec.setBackgroundResource(R.drawable.bg_keyboard_button_blue);
            // The unit is cached before the labels are refreshed, since updateTimeUnitButtons
            // reads it back through getCurrentTimeUnit.
            currentTimeUnit = "秒";
            mListener.onTimeUnitClick("秒");
            // 更新快速增减按钮显示
            updateTimeUnitButtons();
        } else if (id == R.id.tv_min) {
            resetTimeUnitButtonsBackground();
            binding.tvMin.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
            binding.tvMin.setBackgroundResource(R.drawable.bg_keyboard_button_blue);
            currentTimeUnit = "分";
            mListener.onTimeUnitClick("分");
            // 更新快速增减按钮显示
            updateTimeUnitButtons();
        } else if (id == R.id.btn_kg) {
            resetWeightButtonsBackground();
            binding.btnKg.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
            binding.btnKg.setBackgroundResource(R.drawable.bg_keyboard_button_blue);

            // Both pane unit labels take the button's current text, so a relabelled button reports
            // its custom name.
            binding.tvLeftWeightUnit.setText(binding.btnKg.getText().toString());
            binding.tvRightWeightUnit.setText(binding.btnKg.getText().toString());

            // The listener receives the label text, not a fixed code, so any label from setWeights
            // or the set-unit screen passes straight through.
            mListener.onWeightUnitClick(binding.btnKg.getText().toString());
        } else if (id == R.id.btn_lbs) {
            resetWeightButtonsBackground();
            binding.btnLbs.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
            binding.btnLbs.setBackgroundResource(R.drawable.bg_keyboard_button_blue);

            binding.tvLeftWeightUnit.setText(binding.btnLbs.getText().toString());
            binding.tvRightWeightUnit.setText(binding.btnLbs.getText().toString());
            mListener.onWeightUnitClick(binding.btnLbs.getText().toString());
        } else if (id == R.id.btn_level) {
            resetWeightButtonsBackground();
            binding.btnLevel.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
            binding.btnLevel.setBackgroundResource(R.drawable.bg_keyboard_button_blue);

            binding.tvLeftWeightUnit.setText(binding.btnLevel.getText().toString());
            binding.tvRightWeightUnit.setText(binding.btnLevel.getText().toString());
            mListener.onWeightUnitClick(binding.btnLevel.getText().toString());
        }  else if (id == R.id.btn_set_unit){
            // The callback is stored in a static field on the comment activity before that screen
            // is opened. Each press of this button replaces the previously stored callback.
            TrainingActionCommonCommentActivity.callBack = new CallBack(){
                @Override
                public void finishList(List<String> commentList) {
                    super.finishList(commentList);

                    // Only a list of exactly three names relabels the buttons, in kg, lbs, level
                    // order. Other sizes are ignored, and neither the highlight nor the pane unit
                    // labels change here.
                    if (commentList.size() == 3){
                        binding.btnKg.setText(commentList.get(0));
                        binding.btnLbs.setText(commentList.get(1));
                        binding.btnLevel.setText(commentList.get(2));
                    }

                }
            };
            // Opens the screen from the activity on top of KJActivityStack, passing the
            // weight-unit tag value.
            TrainingActionCommonCommentActivity.getNewInstance(KJActivityStack.create().topActivity(), TagType.WeightUnit.value());
        }else if (id == R.id.btn_plus_5) {
            // The label is read at click time, so the step depends on the current type and unit.
            // For example, a seconds time layout sends "+15".
            String value = binding.btnPlus5.getText().toString();
            mListener.onQuickAdjustClick(value, isBothSide, isRight);
            if (isBothSide) {
                updateWeightDisplayQuickAdjust(value);
            }
        } else if (id == R.id.btn_minus_5) {
            String value = binding.btnMinus5.getText().toString();
            mListener.onQuickAdjustClick(value, isBothSide, isRight);
            if (isBothSide) {
                updateWeightDisplayQuickAdjust(value);
            }
        } else if (id == R.id.btn_plus_10) {
            String value = binding.btnPlus10.getText().toString();
            mListener.onQuickAdjustClick(value, isBothSide, isRight);
            if (isBothSide) {
                updateWeightDisplayQuickAdjust(value);
            }
        } else if (id == R.id.btn_minus_10) {
            String value = binding.btnMinus10.getText().toString();
            mListener.onQuickAdjustClick(value, isBothSide, isRight);
            if (isBothSide) {
                updateWeightDisplayQuickAdjust(value);
            }
        } else if (id == R.id.btn_record || id == R.id.btn_record_2) {

            // Each press flips two-sided mode. The listener is told the new state only after the
            // panes have been shown or hidden.
            isBothSide = !isBothSide; // 切换状态
            if (isBothSide){
                binding.llLeftWeight.setVisibility(VISIBLE);
                binding.llRightWeight.setVisibility(VISIBLE);

                // Turning two-sided mode on restores the right pane from initRightWeight, while
                // the left pane keeps whatever text it last had.
                binding.tvRightWeight.setText(Utils.doubleSubZeroAndDot2(initRightWeight));

                selectWeightPos = 0;
                // Selecting the left pane with isFirstInput set means the first digit typed
                // replaces the shown value instead of being appended to it.
                isFirstInput = true;
                setSelectStatus(binding.llLeftWeight);
                binding.llRightWeight.setBackgroundResource(R.drawable.bg_keyboard_button);

            }else {
                binding.llLeftWeight.setVisibility(GONE);
                binding.llRightWeight.setVisibility(GONE);
            }

            mListener.onRecordClick(isBothSide);

        }else if (id == R.id.ll_left_weight){
            // Tapping a pane selects it and arms replace-on-next-digit; the other pane goes back
            // to the plain button background.
            isFirstInput = true;
            selectWeightPos = 0;
            setSelectStatus(binding.llLeftWeight);
            binding.llRightWeight.setBackgroundResource(R.drawable.bg_keyboard_button);
        }else if (id == R.id.ll_right_weight){
            isFirstInput = true;
            selectWeightPos = 1;
            setSelectStatus(binding.llRightWeight);
            binding.llLeftWeight.setBackgroundResource(R.drawable.bg_keyboard_button);
        }else if (id == R.id.btn_change_down || id == R.id.btn_change_up){

            if (mListener != null){

                if (id == R.id.btn_change_down){
                    mListener.onChangeDownClick();
                }else if (id == R.id.btn_change_up) {
                    mListener.onChangeUpClick();
                }
            }

        }
    }
    
    /**
     * Builds the new text by replacing or appending the digit, then caps it at MAX_WEIGHT_VALUE.
     * For example, "12" plus "5" gives "125"; pressing "9" after that would give "1259", which
     * shows as the formatted 300.
     */
    private void updateWeightDisplay(String number) {
        if (selectWeightPos == 0) {
            // 左侧选中
            String currentText = binding.tvLeftWeight.getText().toString();
            // A lone "0" is always replaced, so typing "7" after "0" shows "7", not "07".
            if (currentText.equals("0") || isFirstInput) {
                currentText = number;
            } else {
                currentText += number;
            }
            try {
                if (Double.parseDouble(currentText) > MAX_WEIGHT_VALUE) {
                    binding.tvLeftWeight.setText(Utils.doubleSubZeroAndDot2(MAX_WEIGHT_VALUE));
                }else {
                    binding.tvLeftWeight.setText(currentText);
                }
            } catch (NumberFormatException e) {
                binding.tvLeftWeight.setText(currentText);
            }
        } else {
            // 右侧选中
            String currentText = binding.tvRightWeight.getText().toString();
            if (currentText.equals("0") || isFirstInput) {
                currentText = number;
            } else {
                currentText += number;
            }
            try {
                if (Double.parseDouble(currentText) > MAX_WEIGHT_VALUE) {
                    binding.tvRightWeight.setText(Utils.doubleSubZeroAndDot2(MAX_WEIGHT_VALUE));
                }else {
                    binding.tvRightWeight.setText(currentText);
                }
            } catch (NumberFormatException e) {
                binding.tvRightWeight.setText(currentText);
            }
        }
        // Cleared after either pane is updated, so only the first digit after a selection replaces
        // the value.
        isFirstInput = false;
    }

    /**
     * Upper bound used for typed digits, quick adjustments and the initial values passed to
     * setKeyboardType.
     */
    private static final double MAX_WEIGHT_VALUE = 300.0;

    /**
     * Removes the last character of the selected pane. For example, "12.5" becomes "12.", and "5"
     * becomes "", which is then shown as "0" so the pane is never blank.
     */
    private void updateWeightDisplayDelete() {
        if (selectWeightPos == 0) {
            // 左侧选中
            String currentText = binding.tvLeftWeight.getText().toString();
            if (currentText.length() > 0) {
                currentText = currentText.substring(0, currentText.length() - 1);
                binding.tvLeftWeight.setText(currentText);
                if (binding.tvLeftWeight.getText().toString().isEmpty()) {
                    binding.tvLeftWeight.setText("0");
                }
            }
        } else {
            // 右侧选中
            String currentText = binding.tvRightWeight.getText().toString();
            if (currentText.length() > 0) {
                currentText = currentText.substring(0, currentText.length() - 1);
                binding.tvRightWeight.setText(currentText);
                if (binding.tvRightWeight.getText().toString().isEmpty()) {
                    binding.tvRightWeight.setText("0");
                }
            }
        }
    }

    private void updateWeightDisplayDot() {
        if (selectWeightPos == 0) {
            // 左侧选中
            String currentText = binding.tvLeftWeight.getText().toString();
            // Keeps at most one decimal point per pane; a second dot press leaves the text as it
            // is.
            if (!currentText.contains(".")) {
                currentText += ".";
                binding.tvLeftWeight.setText(currentText);
            }
        } else {
            // 右侧选中
            String currentText = binding.tvRightWeight.getText().toString();
            if (!currentText.contains(".")) {
                currentText += ".";
                binding.tvRightWeight.setText(currentText);
            }
        }
    }

    /**
     * Turns a label such as "-30" into -30 by stripping the signs, parsing 30 and negating it
     * because of the leading "-". It then adds that to the selected pane's value and clamps the
     * result to between 0 and 300.
     */
    private void updateWeightDisplayQuickAdjust(String adjustment) {
        try {
            int adjustValue = Integer.parseInt(adjustment.replace("+", "").replace("-", ""));
            if (adjustment.startsWith("-")) {
                adjustValue = -adjustValue;
            }

            if (selectWeightPos == 0) {
                // 左侧选中
                String currentText = binding.tvLeftWeight.getText().toString();
                try {
                    double currentValue = Double.parseDouble(currentText);
                    // For example, 10 with "-15" gives -5, which is clamped to 0; 295 with "+10"
                    // gives 305, which is clamped to 300. A pane showing "12." parses as 12.0.
                    double newValue = currentValue + adjustValue;

                    if (newValue < 0) newValue = 0;

                    if (newValue > MAX_WEIGHT_VALUE) newValue = MAX_WEIGHT_VALUE;

                    binding.tvLeftWeight.setText(Utils.doubleSubZeroAndDot2(newValue));
                } catch (NumberFormatException e) {
                    double newValue = Math.max(0, adjustValue);
                    if (newValue > MAX_WEIGHT_VALUE) newValue = MAX_WEIGHT_VALUE;
                    binding.tvLeftWeight.setText(Utils.doubleSubZeroAndDot2(newValue));
                }
            } else {
                // 右侧选中
                String currentText = binding.tvRightWeight.getText().toString();
                try {
                    double currentValue = Double.parseDouble(currentText);
                    double newValue = currentValue + adjustValue;

                    if (newValue < 0) newValue = 0;

                    if (newValue > MAX_WEIGHT_VALUE) newValue = MAX_WEIGHT_VALUE;

                    binding.tvRightWeight.setText(Utils.doubleSubZeroAndDot2(newValue));
                } catch (NumberFormatException e) {
                    double newValue = Math.max(0, adjustValue);
                    if (newValue > MAX_WEIGHT_VALUE) newValue = MAX_WEIGHT_VALUE;
                    binding.tvRightWeight.setText(Utils.doubleSubZeroAndDot2(newValue));
                }
            }
        } catch (Exception e) {
            // 忽略解析错误
        }
    }

    // 设置键盘类型
    public void setKeyboardType(int type, String unit, Double leftWeight, Double rightWeight) {
        // Two-sided mode is cleared first; only a non-null right weight in a weight type turns it
        // back on.
        mKeyboardType = type;
        isBothSide = false;
        
        if (type == TYPE_WEIGHT || type == TYPE_TRAINING_WEIGHT) {
            // Stored even when null, so a later record toggle restores whatever right value this
            // call was given.
            initRightWeight = rightWeight;
            if (unit == null) unit = "kg";
            // 更新负重单位的选中状态
            resetWeightButtonsBackground();

            if (leftWeight == null){
                leftWeight = 0D;
            }

            // A right weight switches to two-sided entry with the left pane selected. Both values
            // are capped at 300; for example, left 320 and right 40 show as 300 and 40.
            if (rightWeight != null){
                isBothSide = true;
                selectWeightPos = 0;
                isFirstInput = true;
                binding.llLeftWeight.setVisibility(VISIBLE);
                binding.llRightWeight.setVisibility(VISIBLE);
                setSelectStatus(binding.llLeftWeight);
                binding.llRightWeight.setBackgroundResource(R.drawable.bg_keyboard_button);

                double left = Math.min(leftWeight, MAX_WEIGHT_VALUE);
                double right = Math.min(rightWeight, MAX_WEIGHT_VALUE);

                binding.tvLeftWeight.setText(Utils.doubleSubZeroAndDot2(left));
                binding.tvRightWeight.setText(Utils.doubleSubZeroAndDot2(right));
            }else {
                // In single-sided mode both panes get the same capped value, so toggling record
                // later starts the left pane from it.
                double weight = Math.min(leftWeight, MAX_WEIGHT_VALUE);
                binding.tvLeftWeight.setText(Utils.doubleSubZeroAndDot2(weight));
                binding.tvRightWeight.setText(Utils.doubleSubZeroAndDot2(weight));

                binding.llLeftWeight.setVisibility(GONE);
                binding.llRightWeight.setVisibility(GONE);

            }

            // The unit is matched case-insensitively against the current button labels, which may
            // be custom. If no label matches, no button is highlighted.
            String kgText = binding.btnKg.getText().toString().toLowerCase();
            String lbsText = binding.btnLbs.getText().toString().toLowerCase();
            String levelText = binding.btnLevel.getText().toString().toLowerCase();
            String currentUnit = unit.toLowerCase();

            // The panes show the unit exactly as passed in, not the lowercased copy used for
            // matching.
            binding.tvLeftWeightUnit.setText(unit);
            binding.tvRightWeightUnit.setText(unit);

            updateKeyboardType();
            if (kgText.equals(currentUnit)) {
                binding.btnKg.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                binding.btnKg.setBackgroundResource(R.drawable.bg_keyboard_button_blue);
            } else if (lbsText.equals(currentUnit)) {
                binding.btnLbs.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                binding.btnLbs.setBackgroundResource(R.drawable.bg_keyboard_button_blue);
            } else if (levelText.equals(currentUnit)) {
                binding.btnLevel.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                binding.btnLevel.setBackgroundResource(R.drawable.bg_keyboard_button_blue);
            }
        } else if (type == TYPE_TIME_UNIT || type == TYPE_TRAINING_TIME_UNIT) {
            // 时间单位
            if (unit == null) unit = "秒";
            // 更新时间单位的选中状态
            resetTimeUnitButtonsBackground();
            // The cached unit drives the quick-adjust labels that updateKeyboardType sets next, so
            // it must be assigned before that call.
            currentTimeUnit = unit.toLowerCase();
            updateKeyboardType();
            if (currentTimeUnit.equals("秒")) {
                binding.tvSec.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                binding.tvSec.setBackgroundResource(R.drawable.bg_keyboard_button_blue);
            } else if (currentTimeUnit.equals("分")) {
                binding.tvMin.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                binding.tvMin.setBackgroundResource(R.drawable.bg_keyboard_button_blue);
            }
        } else {
            // Visibility is applied after the type-specific state above. For weight and time types
            // it is applied before the unit highlight, because it resets the unit buttons.
            updateKeyboardType();
        }
    }


    
    public boolean isTraining() {
        return isTraining;
    }

    // 设置键盘类型
    public void setKeyboardType(int type) {

        mKeyboardType = type;
        updateKeyboardType();
    }

    /**
     * Reads a comma-separated preference and relabels the three unit buttons only when it has
     * exactly three parts. For example, a two-part or four-part value leaves the labels alone.
     */
    public void setWeights(){

        String weights = PreferUtils.getWeightSelect();
        if (!TextUtils.isEmpty(weights)){

            String[] array = weights.split(",");
            if (array.length == 3){

                binding.btnKg.setText(array[0]);
                binding.btnLbs.setText(array[1]);
                binding.btnLevel.setText(array[2]);

                // The pane unit defaults to the first name, but is replaced by the text of
                // whichever button currently has the blue highlight background.
                String unit = array[0];
                // The highlight is detected by comparing drawable constant states with a freshly
                // loaded blue drawable, so a button counts as selected only if its background came
                // from that same resource.
                if (binding.btnKg.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.bg_keyboard_button_blue).getConstantState())) {
                    unit = binding.btnKg.getText().toString();
                }else if (binding.btnLbs.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.bg_keyboard_button_blue).getConstantState())){
                    unit = binding.btnLbs.getText().toString();
                }else if (binding.btnLevel.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.bg_keyboard_button_blue).getConstantState())){
                    unit = binding.btnLevel.getText().toString();
                }

                binding.tvLeftWeightUnit.setText(unit);
                binding.tvRightWeightUnit.setText(unit);

            }

        }

    }

    /**
     * Only notifies the listener; the view does not hide or reset itself here.
     */
    public void close(){

        if (mListener != null){
            mListener.onCloseClick();
        }

    }

    // 设置点击监听器
    public void setOnKeyboardClickListener(OnKeyboardClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Only true changes visibility. Passing false stores the flag but leaves the training buttons
     * as they are until the next layout switch.
     */
    public void setTraining(boolean training) {

        isTraining = training;

        if (isTraining){

            binding.btnChangeUp.setVisibility(VISIBLE);
            binding.btnChangeDown.setVisibility(VISIBLE);

            binding.btnRecord2.setVisibility(VISIBLE);
            binding.btnRecord.setVisibility(INVISIBLE);

            binding.btnNext.setVisibility(INVISIBLE);
            binding.btnNext2.setVisibility(VISIBLE);
        }
    }

    //设置选中态
    public void setSelectStatus(LinearLayout layout){

        layout.setBackground(new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(getContext(), 6))
                .setSolidColor(getContext().getResources().getColor(R.color.colorBlue23_12))
                .setStrokeColor(getContext().getResources().getColor(R.color.colorBlue23))
                .setStrokeWidth(DensityUtils.dip2px(getContext(), 1))
                .build());

    }
}
