/*
 * Custom FrameLayout that inflates a range-bar layout and fills it in. setDesc stores the segment
 * labels, a detail text and an advice text, and shows up to four labels. The setVal overloads pass
 * a value and one, two or three thresholds to a PercentProgressView2, then write the threshold
 * labels, the title and the formatted value. The getters read back either from that bar (position,
 * color, rectangle) or from the stored strings, so getDesc needs both setDesc and the bar's
 * current position. An arrow icon toggles the advice and detail texts, and hiddenAdvice hides that
 * whole header area.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.utils.Utils;

public class RangeBarViewNew extends FrameLayout {

    /**
     * Segment labels from setDesc, indexed by the bar's position in getDesc. Null until setDesc
     * runs.
     */
    String[] desc;
    String advices;
    String detailDesc;
    View rootView;
    TextView tvVal1;
    TextView tvVal2;

    TextView tvDesc1;
    TextView tvDesc2;
    TextView tvDesc3;
    TextView tvDesc4;
    TextView tvVal3;

    PercentProgressView2 ppvBar;
    TextView tvTitle;
    TextView tvVal;
    TextView tvCurrentPosition;
    TextView tvAdvice;
    ImageView ivArrow;

    /**
     * Calls init(), so the layout is inflated and the view fields are set.
     */
    public RangeBarViewNew(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        // The cast needs an Activity context, or it throws ClassCastException. Inflating with
        // attachToRoot false is why addView below is needed to show the layout.
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.widget_range_bar_new, this, false);
        ppvBar = rootView.findViewById(R.id.ppv);
        tvDesc1 = rootView.findViewById(R.id.tv_desc_1);
        tvDesc2 = rootView.findViewById(R.id.tv_desc_2);
        tvDesc3 = rootView.findViewById(R.id.tv_desc_3);
        tvDesc4 = rootView.findViewById(R.id.tv_desc_4);
        tvVal1 = rootView.findViewById(R.id.tv_val_1);
        tvVal2 = rootView.findViewById(R.id.tv_val_2);
        tvVal3 = rootView.findViewById(R.id.tv_val_3);
        tvVal = rootView.findViewById(R.id.tv_val);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvCurrentPosition = rootView.findViewById(R.id.tv_current_position);
        tvAdvice = rootView.findViewById(R.id.tv_advice);
        ivArrow = rootView.findViewById(R.id.iv_arrow);
        // The toggle state is read only from tvAdvice's visibility, and tvCurrentPosition and the
        // arrow image follow it. A change made to tvCurrentPosition alone does not flip the
        // toggle.
        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tvAdvice.getVisibility() == View.VISIBLE){
                    tvAdvice.setVisibility(View.GONE);
                    tvCurrentPosition.setVisibility(View.GONE);
                    ivArrow.setImageResource(R.mipmap.ic_arrow_grey);
                }else{
                    tvAdvice.setVisibility(View.VISIBLE);
                    tvCurrentPosition.setVisibility(View.VISIBLE);
                    ivArrow.setImageResource(R.mipmap.ic_arrow_grey_2);
                }

            }
        });
        addView(rootView);
    }


    public String getAdvice(){
        return advices;
    }

    /**
     * Delegates to the bar, so the color for a position comes from the bar's own color set,
     * including any set replaced by setVal with low true.
     */
    public int getColor(int position) {
        return ppvBar.getCurrentColor(position);
    }

    /**
     * Needs setDesc to have run first, and the bar's position must be below desc.length, or this
     * throws.
     */
    public String getDesc() {
        return desc[getPosition()];
    }
    public String getDetailDesc(){
        return detailDesc;
    }
    public int getPosition(){
        return ppvBar.getPosition();
    }
    public RectF getRectF(){
        return ppvBar.getRectF();
    }
    public void setRectF(RectF rectF) {
        ppvBar.setRectF(rectF);
    }
    /**
     * Returns the text setVal wrote: the formatted val2 with the unit appended, not the raw
     * number.
     */
    public String getVal(){
        return tvVal.getText().toString();
    }

    /**
     * The arrow becomes INVISIBLE and keeps its space, while the other header views are GONE and
     * take none.
     */
    public void hiddenAdvice(){
        ivArrow.setVisibility(View.INVISIBLE);
        tvCurrentPosition.setVisibility(View.GONE);
        tvAdvice.setVisibility(View.GONE);
        tvVal.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
    }

    /**
     * With fewer than three labels, slots 3 and 4 are hidden. Slots 1 and 2 are never hidden and
     * keep their old text when the array is shorter; for example, two labels show only tvDesc1 and
     * tvDesc2. A null array throws.
     */
    public void setDesc(String[] desc,String detailDesc,String advices){
        this.desc = desc;
        this.advices = advices;
        this.detailDesc = detailDesc;
        if (desc.length >= 1) {
            tvDesc1.setText(desc[0]);
        }
        if (desc.length >= 2) {
            tvDesc2.setText(this.desc[1]);
        }
        if (desc.length >= 3) {
            tvDesc3.setText(this.desc[2]);
            tvDesc3.setVisibility(View.VISIBLE);
        } else {
            tvDesc3.setVisibility(View.GONE);
        }
        if (desc.length >= 4) {
            tvDesc4.setText(this.desc[3]);
            tvDesc4.setVisibility(View.VISIBLE);
        } else {
            tvDesc4.setVisibility(View.GONE);
        }
        // Concatenating with "" turns a null string into the text "null".
        tvCurrentPosition.setText("" + detailDesc);
        tvAdvice.setText(""+advices);
    }

    /**
     * Three-threshold form: all three threshold labels are shown. The header shows val2 with the
     * unit, not val.
     */
    public void setVal(String desc,double val1,double val,double val2,String unit,double threshold1,double threshold2,double threshold3){

        ppvBar.setVal(val1,val,val2,threshold1,threshold2,threshold3);
        tvVal1.setText(Utils.doubleSubZeroAndDot(threshold1));
        tvVal2.setText(Utils.doubleSubZeroAndDot(threshold2));
        tvVal3.setText(Utils.doubleSubZeroAndDot(threshold3));
        tvVal2.setVisibility(View.VISIBLE);
        tvVal3.setVisibility(View.VISIBLE);

        tvTitle.setText(desc);
        tvVal.setText(Utils.doubleSubZeroAndDot(val2)+unit);
        // Read after ppvBar.setVal, so the value text takes the color the bar holds for the newly
        // set value.
        tvVal.setTextColor(ppvBar.getPaintColor());

    }
    /**
     * Two-threshold form: tvVal3 is hidden. When low is true, the bar's colors are replaced with
     * its color2, color3 and color4 sets and their alphas before the values are set.
     */
    public void setVal(String desc,double val1,double val,double val2,String unit,double threshold1,double threshold2,boolean low){
        if(low) {
            ppvBar.setColor(ppvBar.getColor2(), ppvBar.getColor2Alpha(), ppvBar.getColor3(), ppvBar.getColor3Alpha(),
                    ppvBar.getColor4(),ppvBar.getColor4Alpha());
        }
        // Compares the title with one fixed label to pick the bar's setSSmColor scheme. A null
        // title throws here.
        if(desc.equals("骨骼肌")){
            ppvBar.setSSmColor();
        }
        ppvBar.setVal(val1, val, val2, threshold1,threshold2);
        tvVal1.setText(Utils.doubleSubZeroAndDot(threshold1));
        tvVal2.setVisibility(View.VISIBLE);
        tvVal2.setText(Utils.doubleSubZeroAndDot(threshold2));
        tvVal3.setVisibility(View.GONE);
        tvTitle.setText(desc);
        tvVal.setText(Utils.doubleSubZeroAndDot(val2)+unit);
        tvVal.setTextColor(ppvBar.getPaintColor());
    }
    /**
     * Single-threshold form: only tvVal1 is labelled, and the other two threshold labels are
     * hidden.
     */
    public void setVal(String desc,double val1,double val,double val2,String unit,double threshold1){
        ppvBar.setVal(val1, val, val2, threshold1);
        tvTitle.setText(desc);
        tvVal.setText(Utils.doubleSubZeroAndDot(val2)+unit);
        tvVal.setTextColor(ppvBar.getPaintColor());
        tvVal1.setText(Utils.doubleSubZeroAndDot(threshold1));
        tvVal2.setVisibility(View.GONE);
        tvVal3.setVisibility(View.GONE);
    }

    /**
     * Passes defStyleAttr 0 to the three-argument constructor, which runs init.
     */
    public RangeBarViewNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeBarViewNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
