/*
 * Draws a weight scale of five equal-width segments, bounded in order by minVal, val1, val2, val3,
 * val4 and maxVal, and places an up arrow with a target label and a down arrow with a
 * current-weight label on it. setVal is the only entry point. It stores the bounds, fills the text
 * labels and computes consumeCal. It then maps each weight linearly inside its segment to a pixel
 * offset from the view's left edge. resetBarColor first returns every segment hint to the base
 * colour, then the segment holding each weight is tinted red, orange, yellow, blue or green,
 * together with that marker's arrow and label.
 */
package com.tortelin.trainer.assistant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.floatLib.util.DensityUtil;

public class RangeBarWeightHintView2 extends FrameLayout {

    /**
     * Scale bounds: minVal is the left edge, maxVal the right edge, and val1 to val4 are the inner
     * boundaries. The else-if chains in setVal assume they ascend, so each weight lands in the
     * first segment whose upper bound is not below it.
     */
    private double maxVal;
    private double minVal;
    private double val1;
    private double val2;
    private double val3;
    private double val4;
    /**
     * Current weight, drawn with the down arrow; only a positive value is placed on the scale.
     */
    private double val;
    /**
     * Target weight, 0 when setVal receives null, which leaves the target marker and consumeCal
     * untouched.
     */
    private double targetWeight;

    /**
     * Changes only in a setVal call with a positive target; a later call without a target keeps
     * the earlier value.
     */
    private int consumeCal = 0;

    /**
     * The two end segments are SuperTextView shapes coloured through setStvColor, while the three
     * middle segments are plain TextViews coloured by background.
     */
    SuperTextView tvVal1Hint;
    SuperTextView tvVal5Hint;
    TextView tvVal2Hint;
    TextView tvVal3Hint;
    TextView tvVal4Hint;
    /**
     * Labels under the four inner boundaries, written by setVal as the value followed by "kg".
     */
    TextView tvVal1;
    TextView tvVal2;
    TextView tvVal3;
    TextView tvVal4;
    SuperTextView stvCurrentVal;
    SuperTextView stvTargetVal;

    ImageView ivCurrentArrow;
    ImageView ivTargetArrow;

    View rootView;


    /**
     * Inflates the layout like the two- and three-argument constructors, without styled attributes.
     */
    public RangeBarWeightHintView2(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * Delegates with defStyleAttr 0, so XML-inflated instances go through the styled-attribute
     * path.
     */
    public RangeBarWeightHintView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeBarWeightHintView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The RangeBarView attributes are read and recycled before init runs; initAttributes
        // currently takes nothing from them.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RangeBarView, defStyleAttr, 0);
        initAttributes(typedArray);
        typedArray.recycle();
        init();
    }

    /**
     * Must run after the super constructor, because it looks up every child by id in the inflated
     * layout and setVal dereferences all of them.
     */
    private void init() {
        // The inflater comes from the view's own context. The layout is inflated unattached
        // and then added exactly once below.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.widget_range_bar_for_weight, this, false);
        tvVal1 = rootView.findViewById(R.id.tv_val_1);
        tvVal2 = rootView.findViewById(R.id.tv_val_2);
        tvVal3 = rootView.findViewById(R.id.tv_val_3);
        tvVal4 = rootView.findViewById(R.id.tv_val_4);

        ivCurrentArrow = rootView.findViewById(R.id.iv_current_arrow);
        stvCurrentVal = rootView.findViewById(R.id.stv_current_val);
        ivTargetArrow = rootView.findViewById(R.id.iv_target_arrow);
        stvTargetVal = rootView.findViewById(R.id.stv_target_val);

        tvVal1Hint = rootView.findViewById(R.id.tv_val_1_hint);
        tvVal5Hint = rootView.findViewById(R.id.tv_val_5_hint);
        tvVal2Hint = rootView.findViewById(R.id.tv_val_2_hint);
        tvVal3Hint = rootView.findViewById(R.id.tv_val_3_hint);
        tvVal4Hint = rootView.findViewById(R.id.tv_val_4_hint);

        addView(rootView);
    }

    /**
     * Clears the highlight left by a previous setVal, so after a call only the segments holding
     * the current or target weight stay coloured.
     */
    private void resetBarColor() {
        setStvColor(tvVal1Hint, getResources().getColor(R.color.colorFont19));
        setStvColor(tvVal5Hint, getResources().getColor(R.color.colorFont19));
        tvVal2Hint.setBackgroundColor(getResources().getColor(R.color.colorFont19));
        tvVal3Hint.setBackgroundColor(getResources().getColor(R.color.colorFont19));
        tvVal4Hint.setBackgroundColor(getResources().getColor(R.color.colorFont19));
    }

    private void setArrowDownColor(int color) {
        ivCurrentArrow.setColorFilter(color);
    }

    private void setArrowUpColor(int color) {
        ivTargetArrow.setColorFilter(color);
    }

    /**
     * Normal and pressed colours are set to the same value so the shape does not change on touch;
     * useShape applies the new colours.
     */
    private void setStvColor(SuperTextView stv, int color) {
        stv.setShapeSelectorNormalColor(color);
        stv.setShapeSelectorPressedColor(color);
        stv.useShape();
    }

    public int getConsumeCal() {
        return this.consumeCal;
    }

    /**
     * Positions come from getWidth() and the children's widths at call time, so the result depends
     * on the view having been laid out; with a width of 0 every computed offset is 0 before the
     * half-arrow shift.
     */
    public void setVal(double minVal, double maxVal, double val, String type, double val1, double val2, double val3, double val4, Double targetWeight) {
        this.maxVal = maxVal;
        this.minVal = minVal;
        this.val = val;
        this.val1 = val1;
        this.val2 = val2;
        this.val3 = val3;
        this.val4 = val4;
        this.targetWeight = targetWeight == null ? 0 : targetWeight;

        // Markers are only ever made visible here; nothing in this class hides them again for a
        // zero weight.
        if (this.targetWeight > 0) {
            stvTargetVal.setVisibility(VISIBLE);
            ivTargetArrow.setVisibility(VISIBLE);
        }
        if (val > 0) {
            stvCurrentVal.setVisibility(VISIBLE);
            ivCurrentArrow.setVisibility(VISIBLE);
        }

        // Runs before either marker is placed, so both highlights survive; when both weights fall
        // in the same segment it simply receives the same colour twice.
        resetBarColor();

        if (this.targetWeight > 0) {
            // The product is truncated after multiplying: target 60, current 62.5 gives
            // -2.5 * 7700 = -19250. The result is negative when the target is below the
            // current weight.
            consumeCal = (int)((targetWeight - val) * 7700);
        }

        stvCurrentVal.setCenterString("当前:" + Utils.doubleSubZeroAndDot(val) + "kg");
        stvTargetVal.setCenterString("目标:" + Utils.doubleSubZeroAndDot(targetWeight) + "kg");
        tvVal1.setText(Utils.doubleSubZeroAndDot(val1) + "kg");
        tvVal2.setText(Utils.doubleSubZeroAndDot(val2) + "kg");
        tvVal3.setText(Utils.doubleSubZeroAndDot(val3) + "kg");
        tvVal4.setText(Utils.doubleSubZeroAndDot(val4) + "kg");

        // Every segment gets the same width regardless of how many kilograms it spans, e.g. a 500
        // px view gives 100 px per segment.
        double perWidth = getWidth() / 5.0;
        if (this.targetWeight > 0) {
            // The cast requires the arrow to sit directly inside a ConstraintLayout in
            // widget_range_bar_for_weight.
            ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) ivTargetArrow.getLayoutParams();
            // At or below minVal the arrow is pinned to the left edge, still in the red
            // first-segment colour.
            if (targetWeight <= minVal) {           // 箭头在最左边
                lp.leftMargin = 0;
                setStvColor(tvVal1Hint, getResources().getColor(R.color.colorRed));
                setStvColor(stvTargetVal, getResources().getColor(R.color.colorRed));
                setArrowUpColor(getResources().getColor(R.color.colorRed));
            } else if (targetWeight <= val1){    // 第一段
                // Scaled from minVal up to val1: perWidth 100, minVal 40, val1 50, target 45 gives 50 px.
                lp.leftMargin = (int) (perWidth * (targetWeight - minVal) / (val1 - minVal));
                setStvColor(tvVal1Hint, getResources().getColor(R.color.colorRed));
                setStvColor(stvTargetVal, getResources().getColor(R.color.colorRed));
                setArrowUpColor(getResources().getColor(R.color.colorRed));
            } else if (targetWeight <= val2) {  // 第二段
                // Offset is one full segment plus the fraction through this one: perWidth 100,
                // val1 50, val2 60, target 55 gives 100 + 0.5 * 100 = 150 px.
                lp.leftMargin = (int) (perWidth + (targetWeight - val1) / (val2 - val1) * perWidth);
                tvVal2Hint.setBackgroundColor(getResources().getColor(R.color.colorOrange));
                setStvColor(stvTargetVal, getResources().getColor(R.color.colorOrange));
                setArrowUpColor(getResources().getColor(R.color.colorOrange));
            } else if (targetWeight <= val3) {
                lp.leftMargin = (int) (perWidth * 2 + (targetWeight - val2) / (val3 - val2) * perWidth);
                tvVal3Hint.setBackgroundColor(getResources().getColor(R.color.colorYellow));
                setStvColor(stvTargetVal, getResources().getColor(R.color.colorYellow));
                setArrowUpColor(getResources().getColor(R.color.colorYellow));
            }  else if (targetWeight <= val4) {
                lp.leftMargin = (int) (perWidth * 3 + (targetWeight - val3) / (val4 - val3) * perWidth);
                tvVal4Hint.setBackgroundColor(getResources().getColor(R.color.colorBlue));
                setStvColor(stvTargetVal, getResources().getColor(R.color.colorBlue));
                setArrowUpColor(getResources().getColor(R.color.colorBlue));
            } else if (targetWeight <= maxVal) {
                // Last segment runs from val4 to maxVal; a target equal to maxVal lands exactly at
                // 5 * perWidth, the full width.
                lp.leftMargin = (int) (perWidth * 4 + (targetWeight - val4) / (maxVal - val4) * perWidth);
                setStvColor(tvVal5Hint, getResources().getColor(R.color.colorGreen));
                setStvColor(stvTargetVal, getResources().getColor(R.color.colorGreen));
                setArrowUpColor(getResources().getColor(R.color.colorGreen));
            } else {                               // 箭头在最右边
                // Above maxVal the arrow is first put at the right edge and then pulled in by the
                // check below.
                lp.leftMargin = getWidth();
                setStvColor(tvVal5Hint, getResources().getColor(R.color.colorGreen));
                setStvColor(stvTargetVal, getResources().getColor(R.color.colorGreen));
                setArrowUpColor(getResources().getColor(R.color.colorGreen));
            }

            // An offset at or past the right edge is pulled in by 4 dp, e.g. a 500 px view and a
            // target of maxVal gives 500 minus 4 dp.
            if (lp.leftMargin >= getWidth()){
                lp.leftMargin -= DensityUtil.dip2px(getContext(), 4);
            }

            // Shifts the arrow left by half its own width so its centre sits on the computed
            // point: point 150 and arrow 20 px wide give a margin of 140.
            lp.leftMargin = (int) (lp.leftMargin - ivTargetArrow.getWidth() / 2.0);
            ivTargetArrow.setLayoutParams(lp);
            ivTargetArrow.setImageResource(R.drawable.ic_arrow_up);

            // The label is centred on the arrow's shifted left margin and clamped to the view: it
            // is right-aligned if it would overflow, and placed at 0 if it would start before the
            // left edge. For example, width 500, label 80 and arrow margin 140 give 140 - 40 =
            // 100.
            ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) stvTargetVal.getLayoutParams();
            if (stvTargetVal.getWidth() / 2 + lp.leftMargin > getWidth()){
                lp2.leftMargin = getWidth() - stvTargetVal.getWidth();
            } else if ((stvTargetVal.getWidth() / 2) > lp.leftMargin){
                lp2.leftMargin = 0;
            } else {
                lp2.leftMargin = lp.leftMargin - stvTargetVal.getWidth() / 2;
            }
            stvTargetVal.setLayoutParams(lp2);
        }

        // 设置当前体重箭头:与设置目标体重旗头最大区别在于 改变了箭头色值 旗头位置问题
        if (val > 0) {
            ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) ivCurrentArrow.getLayoutParams();
            if (val <= minVal) {           // 箭头在最左边
                lp.leftMargin = 0;
                setStvColor(tvVal1Hint, getResources().getColor(R.color.colorRed));
                setStvColor(stvCurrentVal, getResources().getColor(R.color.colorRed));
                setArrowDownColor(getResources().getColor(R.color.colorRed));
            } else if (val <= val1){    // 第一段
                lp.leftMargin = (int) (perWidth * (val - minVal) / (val1 - minVal));
                setStvColor(tvVal1Hint, getResources().getColor(R.color.colorRed));
                setStvColor(stvCurrentVal, getResources().getColor(R.color.colorRed));
                setArrowDownColor(getResources().getColor(R.color.colorRed));
            } else if (val <= val2) {  // 第二段
                lp.leftMargin = (int) (perWidth + (val - val1) / (val2 - val1) * perWidth);
                tvVal2Hint.setBackgroundColor(getResources().getColor(R.color.colorOrange));
                setStvColor(stvCurrentVal, getResources().getColor(R.color.colorOrange));
                setArrowDownColor(getResources().getColor(R.color.colorOrange));
            } else if (val <= val3) {
                // Same mapping as the target branch with the fraction grouped differently:
                // perWidth 100, val2 60, val3 70, current 65 gives 200 + 100 * 0.5 = 250.
                lp.leftMargin = (int) (perWidth * 2 + perWidth * ((val - val2) / (val3 - val2)));
                tvVal3Hint.setBackgroundColor(getResources().getColor(R.color.colorYellow));
                setStvColor(stvCurrentVal, getResources().getColor(R.color.colorYellow));
                setArrowDownColor(getResources().getColor(R.color.colorYellow));
            }  else if (val <= val4) {
                lp.leftMargin = (int) (perWidth * 3 + perWidth * ((val - val3) / (val4 - val3)));
                tvVal4Hint.setBackgroundColor(getResources().getColor(R.color.colorBlue));
                setStvColor(stvCurrentVal, getResources().getColor(R.color.colorBlue));
                setArrowDownColor(getResources().getColor(R.color.colorBlue));
            } else if (val <= maxVal) {
                lp.leftMargin = (int) (perWidth * 4 + perWidth * ((val - val4) / (maxVal - val4)));
                setStvColor(tvVal5Hint, getResources().getColor(R.color.colorGreen));
                setStvColor(stvCurrentVal, getResources().getColor(R.color.colorGreen));
                setArrowDownColor(getResources().getColor(R.color.colorGreen));
            } else {                               // 箭头在最右边
                // Unlike the target branch, the 4 dp inset is applied here directly, so the
                // right-edge check below does not fire for this case.
                lp.leftMargin = getWidth() - DensityUtil.dip2px(getContext(), 4);
                setStvColor(tvVal5Hint, getResources().getColor(R.color.colorGreen));
                setStvColor(stvCurrentVal, getResources().getColor(R.color.colorGreen));
                setArrowDownColor(getResources().getColor(R.color.colorGreen));
            }


            if (lp.leftMargin >= getWidth()){
                lp.leftMargin -= DensityUtil.dip2px(getContext(), 4);
            }

            lp.leftMargin = (int) (lp.leftMargin - ivCurrentArrow.getWidth() / 2.0);
            ivCurrentArrow.setLayoutParams(lp);

            ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) stvCurrentVal.getLayoutParams();
            // Same clamping as for the target label, applied to the current-weight label.
            if (stvCurrentVal.getWidth() / 2 + lp.leftMargin > getWidth()){
                lp2.leftMargin = getWidth() - stvCurrentVal.getWidth();
            } else if ((stvCurrentVal.getWidth() / 2) > lp.leftMargin){
                lp2.leftMargin = 0;
            } else {
                lp2.leftMargin = lp.leftMargin - stvCurrentVal.getWidth() / 2;
            }
            stvCurrentVal.setLayoutParams(lp2);

            ivCurrentArrow.setImageResource(R.drawable.ic_arrow_down);
        }
    }

    /**
     * Receives the RangeBarView attributes; it reads nothing and leaves recycling to the
     * constructor.
     */
    private void initAttributes(TypedArray typedArray) {

    }
}
