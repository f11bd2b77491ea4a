/*
 * A five-segment selector where each segment shows a value, a unit and a title under a sliding
 * highlight bar. Tapping a segment moves the bar and reports its index (0 to 4) to the
 * SelectPosListener. Calling setSelectPos directly moves the bar without notifying anyone.
 * onSizeChanged makes the bar one fifth of the view's width, and setSelectPos animates the bar's
 * left margin to that width times the index, turning the chosen segment's texts white when the
 * animation ends.
 */
package com.tortelin.trainer.assistant.widget;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;

public class SegmentChartView extends FrameLayout {

    View rootView;
    TextView tvVal1;
    TextView tvVal2;
    TextView tvVal3;
    TextView tvVal4;
    TextView tvVal5;
    TextView tvUnit1;
    TextView tvUnit2;
    TextView tvUnit3;
    TextView tvUnit4;
    TextView tvUnit5;
    TextView tvTitle1;
    TextView tvTitle2;
    TextView tvTitle3;
    TextView tvTitle4;
    TextView tvTitle5;

    LinearLayout ll1;
    LinearLayout ll2;
    LinearLayout ll3;
    ConstraintLayout cl4;
    ConstraintLayout cl5;
    LinearLayout llSelect;

    /**
     * Receives the index of a tapped segment, from 0 for the first to 4 for the last.
     */
    public interface SelectPosListener {
        void selectPos(int pos);
    }

    /**
     * May stay null; the click handlers check for null before calling it.
     */
    SelectPosListener selectPosListener;

    public SegmentChartView(@NonNull Context context) {
        super(context);
        init();
    }

    public SegmentChartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The context must be an Activity, or this cast throws ClassCastException.
        LayoutInflater inflater = ((Activity) getContext()).getLayoutInflater();
        rootView = inflater.inflate(R.layout.widget_segment_chart, this, false);
        ll1 = rootView.findViewById(R.id.ll_1);
        ll2 = rootView.findViewById(R.id.ll_2);
        ll3 = rootView.findViewById(R.id.ll_3);
        cl4 = rootView.findViewById(R.id.cl_4);
        cl5 = rootView.findViewById(R.id.cl_5);
        tvVal1 = rootView.findViewById(R.id.tv_val_1);
        tvVal2 = rootView.findViewById(R.id.tv_val_2);
        tvVal3 = rootView.findViewById(R.id.tv_val_3);
        tvVal4 = rootView.findViewById(R.id.tv_val_4);
        tvVal5 = rootView.findViewById(R.id.tv_val_5);

        tvUnit1 = rootView.findViewById(R.id.tv_unit_1);
        tvUnit2 = rootView.findViewById(R.id.tv_unit_2);
        tvUnit3 = rootView.findViewById(R.id.tv_unit_3);
        tvUnit4 = rootView.findViewById(R.id.tv_unit_4);
        tvUnit5 = rootView.findViewById(R.id.tv_unit_5);

        tvTitle1 = rootView.findViewById(R.id.tv_title_1);
        tvTitle2 = rootView.findViewById(R.id.tv_title_2);
        tvTitle3 = rootView.findViewById(R.id.tv_title_3);
        tvTitle4 = rootView.findViewById(R.id.tv_title_4);
        tvTitle5 = rootView.findViewById(R.id.tv_title_5);

        llSelect = rootView.findViewById(R.id.ll_select);

        // Each click handler first starts the bar animation and then notifies the listener right
        // away, so the listener runs before the colours change at the end of the animation.
        ll1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectPos(0);
                if (selectPosListener != null) {
                    selectPosListener.selectPos(0);
                }
            }
        });
        ll2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectPos(1);
                if (selectPosListener != null) {
                    selectPosListener.selectPos(1);
                }
            }
        });
        ll3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectPos(2);
                if (selectPosListener != null) {
                    selectPosListener.selectPos(2);
                }
            }
        });
        cl4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectPos(3);
                if (selectPosListener != null) {
                    selectPosListener.selectPos(3);
                }
            }
        });
        cl5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectPos(4);
                if (selectPosListener != null) {
                    selectPosListener.selectPos(4);
                }
            }
        });

        // Sets the initial text of all fifteen labels before the tree is attached.
        setVal(1, "11", "111", 2, "22", "222", 3, "33", "333", 3, "33", "333", 3, "33", "333");

        addView(rootView);
    }

    /**
     * Sets every segment back to colorFont1 so that only the newly selected segment ends up
     * highlighted.
     */
    private void resetTextColor() {
        setTextColor(tvVal1, tvUnit1, tvTitle1, R.color.colorFont1);
        setTextColor(tvVal2, tvUnit2, tvTitle2, R.color.colorFont1);
        setTextColor(tvVal3, tvUnit3, tvTitle3, R.color.colorFont1);
        setTextColor(tvVal4, tvUnit4, tvTitle4, R.color.colorFont1);
        setTextColor(tvVal5, tvUnit5, tvTitle5, R.color.colorFont1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cast needs llSelect to sit inside a RelativeLayout. Making the bar w / 5 wide lines
        // it up with one of five equal segments, for example 216 px on a 1080 px view.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llSelect.getLayoutParams();
        layoutParams.width = w / 5;
        llSelect.setLayoutParams(layoutParams);
    }

    public void setSelectPos(final int pos) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llSelect .getLayoutParams();
        SwitchAnimationUtil switchAnimationUtil = new SwitchAnimationUtil();
        // The target margin is the bar's current width times pos: with a 216 px bar, pos 2 slides
        // it to a 432 px left margin. The move starts from the current leftMargin, so it animates
        // from the previous selection.
        switchAnimationUtil.startMarginAnimator(llSelect, layoutParams.leftMargin, llSelect.getWidth() * pos, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Colours change only when the animation ends, so a cancelled or unfinished
                // animation leaves the old highlight in place.
                resetTextColor();
                if (pos == 0) {
                    setTextColor(tvVal1, tvUnit1, tvTitle1, R.color.colorWhite);
                } else if (pos == 1) {
                    setTextColor(tvVal2, tvUnit2, tvTitle2, R.color.colorWhite);
                } else if (pos == 2) {
                    setTextColor(tvVal3, tvUnit3, tvTitle3, R.color.colorWhite);
                } else if (pos == 3) {
                    setTextColor(tvVal4, tvUnit4, tvTitle4, R.color.colorWhite);
                } else {
                    setTextColor(tvVal5, tvUnit5, tvTitle5, R.color.colorWhite);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public void setSelectPosListener(SelectPosListener listener) {
        this.selectPosListener = listener;
    }

    /**
     * color is a colour resource ID, resolved once for each of the three text views.
     */
    public void setTextColor(TextView tvVal, TextView tvUnit, TextView tvTitle, int color) {
        tvVal.setTextColor(getContext().getResources().getColor(color));
        tvUnit.setTextColor(getContext().getResources().getColor(color));
        tvTitle.setTextColor(getContext().getResources().getColor(color));

    }

    /**
     * Changes only the five value texts; units and titles keep their current text.
     */
    public void setVal(int val1, int val2, int val3, int val4, int val5) {
        tvVal1.setText(val1 + "");
        tvVal2.setText(val2 + "");
        tvVal3.setText(val3 + "");
        tvVal4.setText(val4 + "");
        tvVal5.setText(val5 + "");
    }

    /**
     * Sets every label at once, taking three arguments per segment in order: value, unit and
     * title.
     */
    public void setVal(int v1, String u1, String t1, int v2, String u2, String t2, int v3, String u3, String t3, int v4, String u4, String t4,
                       int v5, String u5, String t5) {
        tvVal1.setText(v1 + "");
        tvVal2.setText(v2 + "");

        tvVal3.setText(v3 + "");
        tvVal4.setText(v4 + "");
        tvVal5.setText(v5 + "");

        tvUnit1.setText(u1);
        tvUnit2.setText(u2);
        tvUnit3.setText(u3);
        tvUnit4.setText(u4);
        tvUnit5.setText(u5);

        tvTitle1.setText(t1);
        tvTitle2.setText(t2);
        tvTitle3.setText(t3);
        tvTitle4.setText(t4);
        tvTitle5.setText(t5);
    }

}
