/*
 * Lets the user slide through body fat percentages for one sex, showing a matching body image, the
 * value and a hint for its band. The arguments give the starting sex and rate; initData fits the
 * rate into that sex's range, then wires the toolbar, seek bar and sex toggle. setProgress sets
 * the slider's range and position for the current sex, and setUI updates the screen and stores the
 * value for that sex, so switching sex and back restores each slider position. initData is called
 * from onCreateView, after the view fields are bound.
 */
package com.tortelin.trainer.assistant.ui.fatRate;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.FatRateItemBinding;
import com.tortelin.trainer.assistant.enums.SexType;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import info.hoang8f.android.segmented.SegmentedGroup;

public class BodyFatRateFragment extends BaseFragment {


    private FatRateItemBinding binding;

    ImageView iv;
    TextView tvVal;
    TextView tvHint;
    IndicatorSeekBar isb;
    CustomToolBar toolbar;
    RadioButton rbMale;
    RadioButton rbFemale;
    SegmentedGroup segmented;

    /**
     * isMale picks the range and image set; each sex keeps its own last value, starting at its
     * range minimum.
     */
    boolean isMale = true;
    int maleProgress = 8;
    int femaleProgress = 12;
    private int sex = SexType.Male.value();
    private int bodyFatRate;

    public static BodyFatRateFragment newInstance(int sex, int bodyFatRate) {

        Bundle bundle = new Bundle();
        bundle.putInt("sex", sex);
        bundle.putInt("bodyFatRate", bodyFatRate);
        BodyFatRateFragment fragment = new BodyFatRateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds a resource name from sex and value, for example male at 20 gives "ic_male_body_20",
     * and looks it up in the app's package; getIdentifier returns 0 when no such resource exists.
     */
    public int getResId(int progress, String resType) {
        ApplicationInfo applicationInfo = _mActivity.getApplicationInfo();
        return getResources().getIdentifier((isMale?"ic_male_body_":"ic_female_body_") + progress, resType, applicationInfo.packageName);
    }

    public void initData() {
        Bundle bundle = getArguments();
        if(bundle != null){
            this.sex = bundle.getInt("sex");
            this.bodyFatRate = bundle.getInt("bodyFatRate");
        }

        // Any sex value other than the male one is treated as female.
        if(sex == SexType.Male.value()){
            isMale = true;
            // Values above the minimum and up to the maximum are kept. For example, 20 and 35 are
            // kept, but 8 or 40 become 8. The female branch works the same way with 12 and 45.
            if(bodyFatRate > 8 && bodyFatRate <= 35){
                maleProgress = this.bodyFatRate;
            }else{
                maleProgress = 8;
            }
        }else{
            isMale = false;
            if(bodyFatRate > 12 && bodyFatRate <= 45){
                femaleProgress = this.bodyFatRate;
            }else{
                femaleProgress = 12;
            }
        }

        // Back finishes the host activity when it is on the stack, otherwise pops this fragment.
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(KJActivityStack.create().findActivity(BodyFatRateActivity.class) != null){
                    KJActivityStack.create().findActivity(BodyFatRateActivity.class).finish();
                }else{
                    pop();
                }
            }
        });
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle(R.string.bodyFatRate);
        pageTitle = toolbar.getToolbar().getTitle().toString();

        isb.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // The float progress is truncated, so 20.7 shows as 20.
                int progress = (int) seekParams.progressFloat;
                setUI(progress);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });

        // The sex is checked before the listener is attached, so this does not fire it;
        // setProgress is called directly below.
        if(isMale){
            rbMale.setChecked(true);
        }else{
            rbFemale.setChecked(true);
        }

        segmented.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_male) {
                    isMale = true;
                } else {
                    isMale = false;
                }
                // Switching sex reloads that sex's stored value and slider range.
                setProgress();
            }
        });

        setProgress();


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FatRateItemBinding.inflate(inflater, container, false);

        iv = binding.iv;
        tvVal = binding.tvVal;
        tvHint = binding.tvHint;
        isb = binding.isb;
        toolbar = binding.toolbar;
        rbMale = binding.rbMale;
        rbFemale = binding.rbFemale;
        segmented = binding.segmented;

        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Male uses 8 to 35 and female 12 to 45, the same ranges initData uses to fit the starting
     * value.
     */
    public void setProgress(){
        if(isMale){
            int progress = maleProgress;
            isb.setMax(35);
            isb.setMin(8);
            isb.setProgress(progress);
            setUI(progress);
        }else{
            int progress = femaleProgress;
            isb.setMax(45);
            isb.setMin(12);
            isb.setProgress(progress);
            setUI(progress);
        }
    }

    /**
     * Hint bands are checked in order: male below 10, up to 13, up to 17, up to 19, then above;
     * female below 12, up to 15, up to 20, up to 22, then above. For example, male 15 fails the
     * first two tests and matches "up to 17".
     */
    public void setUI(int progress){
        iv.setImageResource(getResId(progress, "mipmap"));
        tvVal.setText(progress+"%");

        if(isMale){
            // Storing the value here is what lets a later sex switch restore it.
            maleProgress = progress;

            if(progress < 10){
                tvHint.setText("当体脂值低于10%时，你的腹肌已经无人可挡");
            }else if(progress <= 13){
                tvHint.setText("当体脂值位于10-13%时，这时候你可以毫不犹豫的秀出你的六块腹肌了");
            }else if(progress <= 17){
                tvHint.setText("当体脂位于13-17%时，若隐若现的腹肌，正是形成完美撕裂腹肌的好时候");
            }else if(progress <= 19){
                tvHint.setText("当体脂值低于19%时，虽然看起来比较平坦，但你的腹肌正在等待时机爆发");
            }else{
                tvHint.setText("体脂值大于20%，你的腹部肌肉很有可能被脂肪组织所覆盖");
            }
        }else{
            femaleProgress = progress;

            if(progress < 12){
                tvHint.setText("当体脂值低于12%时，原来你就是传说中马甲线女神");
            }else if(progress <= 15){
                tvHint.setText("当体脂值位于12-15%时，你的马甲线竟如此完美");
            }else if(progress <= 20){
                tvHint.setText("当体脂值低在15-20%，你的马甲线已经清晰可见了");
            }else if(progress <= 22){
                tvHint.setText("当体脂值低于22%时，若隐若现的马甲线，正准备蓄势待发");
            }else{
                tvHint.setText("体脂值大于23%，你的腹部肌肉很有可能被脂肪组织所覆盖");
            }

        }
    }

}
