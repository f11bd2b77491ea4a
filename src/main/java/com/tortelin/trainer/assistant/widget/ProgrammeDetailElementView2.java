/*
 * Shows a training-template element as weekly frequency, course count, cycle and remarks, plus
 * changes in weight, body fat and muscle, each given as a size and an up or down arrow. init()
 * inflates widget_programme_detail_element_2 and binds every view; initData then fills them from a
 * single TrainProgrammeElement. The three measures share one rule: a null or zero value shows "--"
 * and no arrow.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.trainProgramme.TrainProgrammeDetailTargetAdapter;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgrammeElement;

@Deprecated
public class ProgrammeDetailElementView2 extends FrameLayout {

    View rootView;
    RecyclerView rvList;
    TrainProgrammeDetailTargetAdapter mAdapter;

    TextView tvWeight;
    TextView tvBodyFatRate;
    TextView tvMuscleBass;

    ImageView ivWeightStatus;
    ImageView ivFatRateStatus;
    ImageView ivMuscleStatus;

    TextView tvFrequency; // 每周的次数
    TextView tvCycle; // 周期
    TextView tvCourseCount; // 课程次数
    TextView tvComment; // 备注

    private void init() {

        // The context must be an Activity, otherwise this cast throws ClassCastException.
        LayoutInflater layoutInflater = ((Activity) getContext()).getLayoutInflater();
        rootView = layoutInflater.inflate(R.layout.widget_programme_detail_element_2, this, false);

        tvFrequency = rootView.findViewById(R.id.tv_frequency);
        tvCycle = rootView.findViewById(R.id.tv_cycle);
        tvCourseCount = rootView.findViewById(R.id.tv_course_count);
        tvComment = rootView.findViewById(R.id.tv_comment);

        tvWeight = rootView.findViewById(R.id.tv_weight);
        tvBodyFatRate = rootView.findViewById(R.id.tv_body_fat_rate);
        tvMuscleBass = rootView.findViewById(R.id.tv_muscle_bass);

        ivWeightStatus = rootView.findViewById(R.id.iv_weight_status);
        ivFatRateStatus = rootView.findViewById(R.id.iv_fat_rate_status);
        ivMuscleStatus = rootView.findViewById(R.id.iv_muscle_status);

        rvList = rootView.findViewById(R.id.rv_list);
        addView(rootView);
    }

    private void initList(TrainProgrammeElement bean) {
    }
    public void initData(TrainProgrammeElement element) {

        // A null element leaves all views as they were.
        if(element==null) return;

        initList(element);

        tvFrequency.setText(element.getFrequency()+"次/周");
        tvCourseCount.setText(element.getCourseCount()+"次");
        tvCycle.setText(element.getCycle()+element.getCycleUnit());

        tvComment.setText("备注："+element.getRemarks());

        // The sign picks the arrow and the absolute value is printed: a weight of -2.5 is shown as
        // 2.5 followed by "kg" with the down arrow, and a positive value gets the up arrow.
        if(element.getWeight()!=null&&Math.abs(element.getWeight())>0 ){
            tvWeight.setText(Math.abs(element.getWeight())+"kg");
            if(element.getWeight()>0){
                ivWeightStatus.setImageResource(R.mipmap.ic_up);
            }else {
                ivWeightStatus.setImageResource(R.mipmap.ic_down);
            }
        }else {
            // No branch sets an arrow back to VISIBLE, so once hidden it stays hidden if the view
            // is filled again with a nonzero value.
            ivWeightStatus.setVisibility(GONE);
            tvWeight.setText("--");
        }

        if(element.getBodyFat()!=null&&Math.abs(element.getBodyFat())>0 ){
            // Body fat follows the weight rule but is printed with "%" instead of "kg".
            tvBodyFatRate.setText(Math.abs(element.getBodyFat())+"%");
            if(element.getBodyFat()>0){
                ivFatRateStatus.setImageResource(R.mipmap.ic_up);
            }else {
                ivFatRateStatus.setImageResource(R.mipmap.ic_down);
            }
        }else {
            ivFatRateStatus.setVisibility(GONE);
            tvBodyFatRate.setText("--");
        }


        if(element.getMuscle()!=null&&Math.abs(element.getMuscle())>0 ){
            // Muscle follows the weight rule, with the same "kg" unit.
            tvMuscleBass.setText(Math.abs(element.getMuscle())+"kg");
            if(element.getMuscle()>0){
                ivMuscleStatus.setImageResource(R.mipmap.ic_up);
            }else {
                ivMuscleStatus.setImageResource(R.mipmap.ic_down);
            }
        }else {
            ivMuscleStatus.setVisibility(GONE);
            tvMuscleBass.setText("--");
        }

    }

    public ProgrammeDetailElementView2(@NonNull Context context) {
        super(context);
        init();
    }

    public ProgrammeDetailElementView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * No custom attributes are read; each constructor goes straight to init().
     */
    public ProgrammeDetailElementView2(Context context, @Nullable AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
