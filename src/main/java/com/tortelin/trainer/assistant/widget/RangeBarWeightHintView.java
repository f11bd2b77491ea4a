/*
 * Custom FrameLayout that places two markers, target weight and current weight, above a
 * five-segment PercentProgressView and labels the four inner bounds in kg. setVal stores the range
 * minVal, val1 to val4 and maxVal plus the current value. It maps each weight into one of five
 * equal-width segments by linear interpolation within that segment's bounds, so the segments look
 * equal on screen even when their value spans differ. It also computes consumeCal from the target
 * gap, which getConsumeCal reads afterwards. Marker positions depend on the bar's measured width,
 * so they are only right once layout has run.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.floatLib.util.DensityUtil;

/**
 * 4视图样式
 */
public class RangeBarWeightHintView extends FrameLayout {

    View rootView;
    TextView tvVal;
    TextView tvVal3;
    TextView tvVal4;
    TextView tvVal1;
    PercentProgressView ppvBar;
    ImageView ivTarget;
    ImageView ivCurrentWeight;
    LinearLayout llVal;

    private double minVal;
    private double maxVal;
    private double val;
    private double val1;
    private double val2;
    private double val3;
    private double val4;
    private double targetWeight;

    /**
     * Written only by setVal when the target is above 0; otherwise it keeps its previous value,
     * starting at 0.
     */
    private int consumeCal = 0;

    public int getConsumeCal() {
        return consumeCal;
    }



    TextView tvVal2;

    private void init() {
        // Needs an Activity context for the cast. The view is inflated unattached and then added
        // by addView.
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.widget_range_bar_4, this, false);
        tvVal2 = rootView.findViewById(R.id.tv_val_2);
        tvVal3 = rootView.findViewById(R.id.tv_val_3);
        tvVal4 = rootView.findViewById(R.id.tv_val_4);
        tvVal = rootView.findViewById(R.id.tv_val);
        tvVal1 = rootView.findViewById(R.id.tv_val_1);

        ppvBar = rootView.findViewById(R.id.ppv_bar);
        ivTarget = rootView.findViewById(R.id.iv_target);
        ivCurrentWeight = rootView.findViewById(R.id.iv_current_weight);
        llVal = rootView.findViewById(R.id.ll_val);
        addView(rootView);
    }

    /**
     * The bounds must be in ascending order, minVal ≤ val1 ≤ … ≤ val4 ≤ maxVal, with each pair
     * distinct, because each segment divides by its own span.
     */
    public void setVal(double minVal, double maxVal, double val, String unit, double val1, double val2, double val3, double val4, Double targetWeight) {

        this.maxVal = maxVal;
        this.minVal = minVal;
        this.val = val;
        this.val1 = val1;
        this.val2 = val2;
        this.val3 = val3;
        this.val4 = val4;
        this.targetWeight = targetWeight==null?0:targetWeight;
        // A missing target weight counts as 0
        if (targetWeight == null) {
            targetWeight = 0.0;
        }
        if(targetWeight>0) {
            // The difference is scaled first and the product is then truncated toward zero.
            // Example: target 60, val 62.5 → -2.5 → -19250. The result is negative
            // when the target is below the current weight.
            consumeCal = (int) ((targetWeight - val) * 7700);
            // The target marker is made visible only here and is never hidden by this method.
            ivTarget.setVisibility(VISIBLE);
        }
        llVal.setVisibility(View.VISIBLE);
        ivCurrentWeight.setVisibility(View.VISIBLE);


        tvVal1.setText(Utils.doubleSubZeroAndDot(val1) + "kg");
        tvVal2.setText(Utils.doubleSubZeroAndDot(val2) + "kg");
        tvVal3.setText(Utils.doubleSubZeroAndDot(val3) + "kg");
        tvVal4.setText(Utils.doubleSubZeroAndDot(val4) + "kg");

        /* 目标体重 */
        RelativeLayout.LayoutParams tlp = (RelativeLayout.LayoutParams) ivTarget.getLayoutParams();
        // Each of the five segments gets one fifth of the bar width; a 500 px bar gives width1
        // 100. Before layout, getWidth() is 0 and every margin collapses to the fixed offset.
        double width1 = ppvBar.getWidth() / 5d;
        // The first bound that reaches the weight picks the segment. A weight at or below minVal
        // sits at 0, and one above maxVal is pinned at the full bar width.
        if (targetWeight <= minVal) {
            tlp.leftMargin = 0;
        } else if (targetWeight <= val1) {
            // Example: minVal 40, val1 50, target 45, width1 100 gives (5 × 100) / 10 = 50 px.
            tlp.leftMargin = (int) ((targetWeight - minVal) * width1 / (val1 - minVal));
        } else if (targetWeight <= val2) {
            tlp.leftMargin = (int) (width1 + width1 * ((targetWeight - val1) / (val2 - val1)));
        }else if (targetWeight <= val3) {
            tlp.leftMargin = (int) (width1 * 2 + (targetWeight - val2) / (val3 - val2) * width1);
        }
        else if (targetWeight <= val4) {
            tlp.leftMargin = (int) (width1 * 3 + (targetWeight - val3) / (val4 - val3) * width1);
        }else if (targetWeight <= maxVal) {
            tlp.leftMargin = (int) (width1 * 4 + (targetWeight - val4) / (maxVal - val4) * width1);
        }  else {
            tlp.leftMargin = ppvBar.getWidth();
        }

        // Subtracts half the marker's width so its centre sits on the point, then adds the pixels
        // DensityUtil.dip2px returns for 30. The marker width is also 0 before layout.
        tlp.leftMargin =  (int) (tlp.leftMargin-ivTarget.getWidth()/2d + DensityUtil.dip2px(getContext(),30));
        ivTarget.setLayoutParams(tlp);

        /* 当前体重 */
        ppvBar.setBarNum(5);
        // The mapping repeats the target-weight chain for the current weight, so a change to the
        // segment math must be made in both chains.
        RelativeLayout.LayoutParams tlp1 = (RelativeLayout.LayoutParams) ivCurrentWeight.getLayoutParams();
        if (val <= minVal) {
            tlp1.leftMargin = 0;
        } else if (val <= val1) {
            tlp1.leftMargin = (int) (width1 * (val - minVal) / (val1 - minVal));
        } else if (val <= val2) {
            // Example: val1 50, val2 60, val 55, width1 100 gives 100 + 100 × 0.5 = 150 px.
            tlp1.leftMargin = (int) (width1 + width1 * ((val - val1) / (val2 - val1)));
        }else if (val <= val3) {
            tlp1.leftMargin = (int) (width1 * 2 + (val - val2) / (val3 - val2) * width1);
        }
        else if (val <= val4) {
            tlp1.leftMargin = (int) (width1 * 3 + (val - val3) / (val4 - val3) * width1);
        }else if (val <= maxVal) {
            tlp1.leftMargin = (int) (width1 * 4 + (val - val4) / (maxVal - val4) * width1);
        } else {
            tlp1.leftMargin = ppvBar.getWidth();
        }

        tlp1.leftMargin =  (int) (tlp1.leftMargin-ivCurrentWeight.getWidth()/2d + DensityUtil.dip2px(getContext(),30));
        ivCurrentWeight.setLayoutParams(tlp1);


    }


    public RangeBarWeightHintView(@NonNull Context context) {
        super(context);
        init();
    }


    private void initAttributes(TypedArray typedArray) {
    }

    public RangeBarWeightHintView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the RangeBarView styleable attributes and recycles the TypedArray before inflating the
     * layout.
     */
    public RangeBarWeightHintView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RangeBarView, defStyleAttr, 0);
        initAttributes(typedArray);
        typedArray.recycle();
        init();
    }
}
