/*
 * A simulator screen where a seek bar from 1 to 33 picks a body stage and the screen shows the
 * matching body image, a training duration and a hint. setRootView binds the views, and initWidget
 * wires the toolbar, the seek listener and the bar range. Each seek event truncates the bar
 * position to an int and passes it to setUI, which loads the image by resource name and picks the
 * text band. The weight, weightUnit and weightHint fields hold the text of the last band chosen,
 * and setUI overwrites all three on every call.
 */
package com.tortelin.trainer.assistant.ui.fatRate;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.MuscleSimulatorBinding;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public class BodyMuscleRateActivity extends BaseActivity {

    ImageView iv;
    IndicatorSeekBar isb;
    CustomToolBar toolbar;
    TextView tvWeight;
    TextView tvHint;
    TextView tvHint2;
    SuperTextView stvTrain;

    private MuscleSimulatorBinding binding;

    String weight;
    String weightUnit;
    String weightHint;

    /**
     * Builds a resource name from the number and looks it up by name in this app's package, so
     * stage 12 with type "mipmap" resolves "ic_body_muscle_12". getIdentifier returns 0 when no
     * such resource exists.
     */
    public int getResId(int number, String type) {
        ApplicationInfo appInfo = aty.getApplicationInfo();
        return this.getResources().getIdentifier("ic_body_muscle_" + number, type, appInfo.packageName);
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle(R.string.muscle_simulator);
        // pageTitle is copied from the title just set, so it holds the resolved string rather than
        // the resource id.
        pageTitle = toolbar.getToolbar().getTitle().toString();
        isb.setOnSeekChangeListener(new OnSeekChangeListener() {

            @Override
            public void onSeeking(SeekParams seekParams) {
                // The float progress is truncated, not rounded, so 12.7 selects stage 12.
                int weight = (int) seekParams.progressFloat;
                setUI(weight);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });
        // The 1–33 range matches the bands in setUI: 32 and 33 both fall into its final else
        // branch.
        isb.setMax(33);
        isb.setMin(1);
        isb.setProgress(1);
        // The footnote is built from three spans so that only the body fat figure is drawn in the
        // highlight colour.
        tvHint2.setText(new SpanUtils()
                .append("注：当前所展示的人物模型处于")
                .setForegroundColor(getResources().getColor(R.color.colorFont2))
                .append("体脂率8-10%")
                .setForegroundColor(getResources().getColor(R.color.colorBlue))
                .append("的状态，仅供参考。")
                .setForegroundColor(getResources().getColor(R.color.colorFont2))
                .create());
    }

    @Override
    public void setRootView() {
        // initWidget and setUI read these fields, so they must be assigned before either runs.
        binding = MuscleSimulatorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        iv = binding.iv;
        isb = binding.isb;
        toolbar = binding.toolbar;
        tvWeight = binding.tvWeight;
        tvHint = binding.tvHint;
        tvHint2 = binding.tvHint2;
        stvTrain = binding.stvTrain;
    }

    /**
     * The int parameter shadows the weight field, so this.weight is the display text and weight is
     * the stage number. Stages 1–7 show a plain state with no unit. Stages 8–12, 13–18, 19–21,
     * 22–26, 27–28 and 29–31 show 30, 90, 180, 270, 360 and 450 days. Stage 32 and above shows a
     * title with no unit. For example, stage 20 fails the tests for 8 and 13 and 19, then passes
     * weight < 22, so it shows "180".
     */
    public void setUI(int weight) {
        iv.setImageResource(getResId(weight, "mipmap"));
        // The unit and the button visibility are reset on every call because only the two end
        // bands clear them. Without the reset, moving from stage 32 back to 10 would keep the
        // button hidden and the unit empty.
        weightUnit = "天";
        stvTrain.setVisibility(View.VISIBLE);
        if (weight < 8) {
            this.weight = "正常状态";
            weightUnit = "";
            weightHint = "此刻的你很瘦，精力有限";
            stvTrain.setVisibility(View.GONE);
        } else if (weight < 13) {
            this.weight = "30";
            weightHint = "一个月，现在的你力量和精力增加了许多，体型的变化相对较少";
        } else if (weight < 19) {
            this.weight = "90";
            weightHint = "三个月，坚持训练的你可以明显感觉到自己肌肉上的变化，强壮了许多";
        } else if (weight < 22) {
            this.weight = "180";
            weightHint = "六个月，你可以清晰地看到自己体型的变化，精力充沛，充满自信";
        } else if (weight < 27) {
            this.weight = "270";
            weightHint = "九个月，训练到这阶段，此刻的你应该属于穿衣显瘦，脱衣有肉的身材了";
        } else if (weight < 29) {
            this.weight = "360";
            weightHint = "十二个月，\"自律、自信\"是你的代名词，到了这阶段对任何人来说都好像是重生";
        } else if (weight < 32) {
            this.weight = "450";
            weightHint = "十五个月 在这个阶段，你的体重增加会非常缓慢，因为这可能是你身体的极限了";
        } else {
            this.weight = "健美先生";
            weightUnit = "";
            weightHint = "此刻的你己经超越了这个世界上99.99%的人了，也会发现健身已经成为了你的一种生活方式";
            stvTrain.setVisibility(View.GONE);
        }
        // An empty unit marks the two end bands, which show their text alone at 40. The day bands
        // show a larger number at 54 followed by the unit at 30.
        if (TextUtils.isEmpty(weightUnit)) {
            tvWeight.setText(new SpanUtils().append(this.weight).setFontSize(40, true).create());
        } else {
            tvWeight.setText(new SpanUtils()
                    .append(this.weight)
                    .setFontSize(54, true)
                    .append(weightUnit)
                    .setFontSize(30, true)
                    .create());
        }
        tvHint.setText(weightHint);
    }
}
