/*
 * Draws a segmented range bar with a title, threshold labels at the segment borders and a value
 * label that is moved along the bar to show where a value falls. The barNum attribute, read once
 * in the constructor, picks a 5-, 3- or 2-segment layout and decides which child views are looked
 * up. setVal and setOppositeVal fill the 5-segment layout for rising and falling scales, and
 * setVal3 and setVal2 fill the 3- and 2-segment layouts. Each setter stores its thresholds, writes
 * the texts, interpolates the label's left margin inside the segment that holds the value, colours
 * the label by segment and starts a margin animation.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.floatLib.util.DensityUtil;

public class RangeBarView extends FrameLayout {
    TextView tvTitle;
    TextView tvRbvVal;
    TextView tvVal1;
    PercentProgressView ppvBar;
    TextView tvDesc1;
    TextView tvDesc2;

    ////////////////////////////    barNum==5    ////////////////////////////

    TextView tvVal2;
    /**
     * These views are looked up only when barNum is 5 (tvVal2 and tvDesc3 also when it is 3) and
     * stay null otherwise, so the setters that write them need a matching layout.
     */
    TextView tvVal3;
    TextView tvVal4;

    TextView tvDesc3;
    TextView tvDesc4;
    TextView tvDesc5;

    View rootView;
    /**
     * Used when the XML sets no barNum attribute.
     */
    private int barNum = 5;

    public RangeBarView(@NonNull Context context) {
        this(context, null);
    }

    public RangeBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read at construction only; every constructor comes through here.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RangeBarView, defStyleAttr, 0);
        initAttributes(typedArray);
        init();
    }

    private void initAttributes(TypedArray typedArray) {
        barNum = typedArray.getInt(R.styleable.RangeBarView_barNum, barNum);
        // Recycling hands the TypedArray back to the framework, so it must not be read after this.
        typedArray.recycle();
    }

    private void init() {
        // Requires an Activity context; any other Context makes this cast throw
        // ClassCastException.
        LayoutInflater layoutInflater = ((Activity) getContext()).getLayoutInflater();
        int barNum = this.barNum;
        // barNum must be 5, 3 or 2: for any other value rootView stays null and the shared lookups
        // below throw NullPointerException.
        if (barNum == 5) {
            // Inflating with this as parent but not attaching gives the XML root FrameLayout
            // layout params; addView at the end then attaches it once.
            rootView = layoutInflater.inflate(R.layout.widget_range_bar, this, false);
            tvVal2 = rootView.findViewById(R.id.tv_val_2);
            tvVal3 = rootView.findViewById(R.id.tv_val_3);
            tvVal4 = rootView.findViewById(R.id.tv_val_4);

            tvDesc3 = rootView.findViewById(R.id.tv_desc_3);
            tvDesc4 = rootView.findViewById(R.id.tv_desc_4);
            tvDesc5 = rootView.findViewById(R.id.tv_desc_5);
        } else if (barNum == 3) {
            rootView = layoutInflater.inflate(R.layout.widget_range_bar_3, this, false);
            tvVal2 = rootView.findViewById(R.id.tv_val_2);
            tvDesc3 = rootView.findViewById(R.id.tv_desc_3);
        } else if (barNum == 2) {
            rootView = layoutInflater.inflate(R.layout.widget_range_bar_2, this, false);
            tvDesc = rootView.findViewById(R.id.tv_desc);
            ivHint = rootView.findViewById(R.id.iv_hint);

        }

        tvTitle = rootView.findViewById(R.id.tv_title);
        tvRbvVal = rootView.findViewById(R.id.tv_rbv_val);
        tvVal1 = rootView.findViewById(R.id.tv_val_1);
        ppvBar = rootView.findViewById(R.id.ppv_bar);
        tvDesc1 = rootView.findViewById(R.id.tv_desc_1);
        tvDesc2 = rootView.findViewById(R.id.tv_desc_2);

        addView(rootView);
    }

    public void hiddenVal() {
        tvRbvVal.setVisibility(GONE);
    }

    public void setDesc(String[] descArr) {

        // Fewer than two entries change nothing, three or four set the first three descriptions,
        // and five or more set all five. Entries past the first two need tvDesc3, found only when
        // barNum is 3 or 5, and entries past four need barNum 5.
        if (descArr.length >= 2) {
            tvDesc1.setText(descArr[0]);
            tvDesc2.setText(descArr[1]);
        }
        if (descArr.length >= 3) {
            tvDesc3.setText(descArr[2]);
        }
        if (descArr.length >= 5) {
            tvDesc4.setText(descArr[3]);
            tvDesc5.setText(descArr[4]);
        }
    }

    private double val;
    private double val1;
    private double val2;
    private double val3;
    private double val4;
    private double minVal;
    private double maxVal;

    public void setVal(String title, double minVal, double maxVal, double val, String unit,
                       double val1, double val2, double val3, double val4) {
        this.maxVal = maxVal;
        this.minVal = minVal;
        this.val = val;
        this.val1 = val1;
        this.val2 = val2;
        this.val3 = val3;
        this.val4 = val4;
        tvTitle.setText(title);
        tvRbvVal.setText(Utils.doubleSubZeroAndDot(val) + unit);
        tvVal1.setText(Utils.doubleSubZeroAndDot(val1));
        tvVal2.setText(Utils.doubleSubZeroAndDot(val2));
        tvVal3.setText(Utils.doubleSubZeroAndDot(val3));
        tvVal4.setText(Utils.doubleSubZeroAndDot(val4));

        RelativeLayout.LayoutParams labelVal = (RelativeLayout.LayoutParams) tvRbvVal.getLayoutParams();
        // getWidth returns 0 until the bar has been laid out, which would put every position at 0,
        // so this is meant to be called after layout.
        double barWidth = ppvBar.getWidth();
        // Five equal segments, where segment i (counting from 0) spans i * realVal to (i + 1) *
        // realVal.
        double realVal = barWidth / 5;
        // Thresholds are expected to rise, minVal < val1 < val2 < val3 < val4 < maxVal, so that
        // each branch maps one interval onto one segment. Example with a 500 px bar (realVal 100),
        // val1 10 and val2 20: val 15 takes the second branch, giving (15 - 10) / (20 - 10) * 100
        // + 100 = 150.
        if (val <= minVal) {
            labelVal.leftMargin = 0;
            tvRbvVal.setBackgroundResource(R.mipmap.ic_pop_red);
        } else if (val <= val1) {
            labelVal.leftMargin = (int) ((val - minVal) / (val1 - minVal) * realVal);
            tvRbvVal.setBackgroundResource(R.mipmap.ic_pop_red);
        } else if (val <= val2) {
            labelVal.leftMargin = (int) ((val - val1) / (val2 - val1) * realVal + realVal);
            tvRbvVal.setBackgroundResource(R.mipmap.ic_pop_orange);
        } else if (val <= val3) {
            labelVal.leftMargin = (int) ((val - val2) / (val3 - val2) * realVal + 2 * realVal);
            tvRbvVal.setBackgroundResource(R.mipmap.ic_pop_yellow);
        } else if (val <= val4) {
            labelVal.leftMargin = (int) ((val - val3) / (val4 - val3) * realVal + 3 * realVal);
            tvRbvVal.setBackgroundResource(R.mipmap.ic_pop_blue);
        } else if (val <= maxVal) {
            labelVal.leftMargin = (int) ((val - val4) / (maxVal - val4) * realVal + 4 * realVal);
            tvRbvVal.setBackgroundResource(R.mipmap.ic_pop_green);
        } else {
            // Values past maxVal pin the label 2dp short of the bar's right end.
            labelVal.leftMargin = (int) (barWidth) - DensityUtil.dip2px(getContext(), 2);
            tvRbvVal.setBackgroundResource(R.mipmap.ic_pop_green);
        }
        // Subtracting half the label width centres the label on the computed point, and the same
        // 30dp, converted to pixels, is added to every position. Example: 150 with an 80 px label
        // becomes 150 - 40 + 30dp.
        labelVal.leftMargin = (int) (labelVal.leftMargin - tvRbvVal.getWidth() / 2.0 + DensityUtil.dip2px(getContext(), 30));
        tvRbvVal.setLayoutParams(labelVal);
        // Passes this view's segment count to the bar.
        ppvBar.setBarNum(barNum);

        //movable animation
        SwitchAnimationUtil switchAnimationUtil = new SwitchAnimationUtil();
        // A new SwitchAnimationUtil is made on each call and given the label, 0 and the final
        // margin computed above.
        switchAnimationUtil.startMarginAnimator(tvRbvVal, 0, labelVal.leftMargin);
    }

    public void setOppositeVal(String title, double minVal, double maxVal, double val, String unit,
                               double val1, double val2, double val3, double val4) {

        this.maxVal = maxVal;
        this.minVal = minVal;
        this.val = val;
        this.val1 = val1;
        this.val2 = val2;
        this.val3 = val3;
        this.val4 = val4;
        tvTitle.setText(title);
        tvRbvVal.setText(Utils.doubleSubZeroAndDot(val) + unit);
        tvVal1.setText(Utils.doubleSubZeroAndDot(val1));
        tvVal2.setText(Utils.doubleSubZeroAndDot(val2));
        tvVal3.setText(Utils.doubleSubZeroAndDot(val3));
        tvVal4.setText(Utils.doubleSubZeroAndDot(val4));

        RelativeLayout.LayoutParams labelVal = (RelativeLayout.LayoutParams) tvRbvVal.getLayoutParams();
        double barWidth = ppvBar.getWidth();
        double realVal = barWidth / 5;
        // Falling scale: minVal is the top value and the thresholds drop toward maxVal, so values
        // at or above minVal sit at the left edge. Example with realVal 100, val1 80 and val2 60:
        // val 70 gives 100 + 100 * (80 - 70) / (80 - 60) = 150.
        if (val >= minVal) {
            labelVal.leftMargin = 0;
            tvRbvVal.setBackgroundResource(R.mipmap.ic_pop_red);
        } else if (val >= val1) {
            labelVal.leftMargin = (int) (realVal * ((minVal - val) / (minVal - val1)));
            tvRbvVal.setBackgroundResource(R.mipmap.ic_pop_red);
        } else if (val >= val2) {
            labelVal.leftMargin = (int) (realVal + realVal * ((val1 - val) / (val1 - val2)));
            tvRbvVal.setBackgroundResource(R.mipmap.ic_pop_orange);
        } else if (val >= val3) {
            labelVal.leftMargin = (int) (2 * realVal + realVal * ((val2 - val) / (val2 - val3)));
            tvRbvVal.setBackgroundResource(R.mipmap.ic_pop_yellow);
        } else if (val >= val4) {
            labelVal.leftMargin = (int) (3 * realVal + realVal * ((val3 - val) / (val3 - val4)));
            tvRbvVal.setBackgroundResource(R.mipmap.ic_pop_blue);
        } else if (val >= maxVal) {
            labelVal.leftMargin = (int) (4 * realVal + realVal * ((val4 - val) / (val4 - maxVal)));
            tvRbvVal.setBackgroundResource(R.mipmap.ic_pop_green);
        } else {
            // Values below maxVal pin the label 2dp short of the bar's right end, as in setVal.
            labelVal.leftMargin = ppvBar.getWidth() - DensityUtil.dip2px(getContext(), 2);
            tvRbvVal.setBackgroundResource(R.mipmap.ic_pop_green);
        }
        labelVal.leftMargin = (int) (labelVal.leftMargin - tvRbvVal.getWidth() / 2.0 + DensityUtil.dip2px(getContext(), 30));
        tvRbvVal.setLayoutParams(labelVal);
        ppvBar.setBarNum(barNum);

        //movable animation
        SwitchAnimationUtil switchAnimationUtil = new SwitchAnimationUtil();
        switchAnimationUtil.startMarginAnimator(tvRbvVal, 0, labelVal.leftMargin);
    }


    ////////////////////////////    barNum==2    ////////////////////////////
    ImageView ivHint;


    TextView tvDesc;

    /**
     * setTvDesc and setHintListener need the barNum 2 layout, the only one where tvDesc and ivHint
     * are looked up, and each also makes its view visible.
     */
    public void setTvDesc(String desc) {
        tvDesc.setText(desc);
        tvDesc.setVisibility(VISIBLE);
    }

    public void setHintListener(OnClickListener clickListener) {
        ivHint.setOnClickListener(clickListener);
        ivHint.setVisibility(VISIBLE);
    }

    /**
     * Two-segment form for barNum 2, where val1 splits the bar into halves. Example with a 400 px
     * bar (realVal 200), minVal 0, val1 50 and maxVal 150: val 100 gives (100 - 50) / (150 - 50) *
     * 200 + 200 = 300.
     */
    public void setVal2(String title, double minVal, double maxVal, double val, String unit,
                        double val1) {
        this.maxVal = maxVal;
        this.minVal = minVal;
        this.val = val;
        this.val1 = val1;

        tvTitle.setText(title);
        tvRbvVal.setText(Utils.doubleSubZeroAndDot(val) + unit);
        tvVal1.setText(Utils.doubleSubZeroAndDot(val1));

        RelativeLayout.LayoutParams labelVal = (RelativeLayout.LayoutParams) tvRbvVal.getLayoutParams();
        double barWidth = ppvBar.getWidth();
        double realVal = barWidth / 2;
        if (val <= minVal) {
            labelVal.leftMargin = 0;
            tvRbvVal.setBackgroundResource(R.mipmap.ic_pop_red);
        } else if (val <= val1) {
            labelVal.leftMargin = (int) ((val - minVal) / (val1 - minVal) * realVal);
            tvRbvVal.setBackgroundResource(R.mipmap.ic_pop_red);
        } else if (val <= maxVal) {
            labelVal.leftMargin = (int) ((val - val1) / (maxVal - val1) * realVal + realVal);
            tvRbvVal.setBackgroundResource(R.mipmap.ic_pop_orange);
        } else {
            // Here overflow places the point at the full bar width, without the 2dp inset the
            // 5-segment setters use.
            labelVal.leftMargin = (int) (barWidth);
            tvRbvVal.setBackgroundResource(R.mipmap.ic_pop_orange);
        }
        labelVal.leftMargin = (int) (labelVal.leftMargin - tvRbvVal.getWidth() / 2.0 + DensityUtil.dip2px(getContext(), 30));
        tvRbvVal.setLayoutParams(labelVal);
        ppvBar.setBarNum(barNum);

        //movable animation
        SwitchAnimationUtil switchAnimationUtil = new SwitchAnimationUtil();
        switchAnimationUtil.startMarginAnimator(tvRbvVal, 0, labelVal.leftMargin);
    }

    /**
     * Three-segment form for barNum 3, with val1 and val2 as borders and the third colour for the
     * last segment and for overflow. Example with a 300 px bar (realVal 100), minVal 0, val1 10,
     * val2 20 and maxVal 40: val 30 gives (30 - 20) / (40 - 20) * 100 + 200 = 250.
     */
    public void setVal3(String title, double minVal, double maxVal, double val, String unit,
                        double val1, double val2) {
        this.maxVal = maxVal;
        this.minVal = minVal;
        this.val = val;
        this.val1 = val1;
        this.val2 = val2;
        tvTitle.setText(title);
        tvRbvVal.setText(Utils.doubleSubZeroAndDot(val) + unit);
        tvVal1.setText(Utils.doubleSubZeroAndDot(val1));
        tvVal2.setText(Utils.doubleSubZeroAndDot(val2));

        RelativeLayout.LayoutParams labelVal = (RelativeLayout.LayoutParams) tvRbvVal.getLayoutParams();
        double barWidth = ppvBar.getWidth();
        double realVal = barWidth / 3;
        if (val <= minVal) {
            labelVal.leftMargin = 0;
            tvRbvVal.setBackgroundResource(R.mipmap.ic_pop_red);
        } else if (val <= val1) {
            labelVal.leftMargin = (int) ((val - minVal) / (val1 - minVal) * realVal);
            tvRbvVal.setBackgroundResource(R.mipmap.ic_pop_red);
        } else if (val <= val2) {
            labelVal.leftMargin = (int) ((val - val1) / (val2 - val1) * realVal + realVal);
            tvRbvVal.setBackgroundResource(R.mipmap.ic_pop_orange);
        } else if (val <= maxVal) {
            labelVal.leftMargin = (int) ((val - val2) / (maxVal - val2) * realVal + 2 * realVal);
            tvRbvVal.setBackgroundResource(R.mipmap.ic_pop_yellow);
        } else {
            labelVal.leftMargin = (int) (barWidth);
            tvRbvVal.setBackgroundResource(R.mipmap.ic_pop_yellow);
        }
        // Same centring on the label's half width and the same 30dp shift as in setVal.
        labelVal.leftMargin = (int) (labelVal.leftMargin - tvRbvVal.getWidth() / 2.0 + DensityUtil.dip2px(getContext(), 30));
        tvRbvVal.setLayoutParams(labelVal);
        ppvBar.setBarNum(barNum);

        //movable animation
        SwitchAnimationUtil switchAnimationUtil = new SwitchAnimationUtil();
        switchAnimationUtil.startMarginAnimator(tvRbvVal, 0, labelVal.leftMargin);
    }


}
