/*
 * Runs a one-minute push-up test. A start button toggles a countdown, each tap on a counting
 * button adds one to the trainee's muscle-strength count, and a wheel picker lets the value be
 * chosen directly instead. The count lives on the inherited clubTraineePhysicalCheck record, and
 * the picker, the counter and the start reset all write to it. Confirming needs a non-null count:
 * it posts a PhysicalCheckUpdateEvent carrying the record, then finishes the host activity when
 * PhysicalFitnessTestActivity is on the stack and pops this fragment otherwise. A range bar shows
 * reference values looked up from the trainee's age and sex.
 */
package com.tortelin.trainer.assistant.ui.physicalFitness;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseHintFragment;
import com.tortelin.trainer.assistant.base.Constants;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.PhysicalFitnessBpm3Binding;
import com.tortelin.trainer.assistant.domain.physical.ClubTraineePhysicalCheck;
import com.tortelin.trainer.assistant.domain.physical.PhysicalHint;
import com.tortelin.trainer.assistant.events.physical.PhysicalCheckUpdateEvent;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.widget.TextViewTimer;
import com.tortelin.trainer.assistant.utils.BodyInfoUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.RangeBarView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MuscleStrengthFragment extends BaseHintFragment {
    private PhysicalFitnessBpm3Binding binding;
    private TextView tvConfirm;
    private TextView tvTime;
    private TextView tvStart;
    private TextView tvVal;
    private TextView tvTitle;
    private RangeBarView rbvPower;
    private TextView tvCounting;

    TextViewTimer textViewTimer;

    /**
     * True while a test is running, and only then does tv_counting add to the count; each tap on
     * tv_start flips it.
     */
    private boolean start;

    /**
     * Stores the record in the arguments bundle under the "clubTraineePhysicalCheck" key.
     */
    public static MuscleStrengthFragment newInstance(ClubTraineePhysicalCheck clubTraineePhysicalCheck) {
        Bundle args = new Bundle();
        args.putParcelable("clubTraineePhysicalCheck", clubTraineePhysicalCheck);
        MuscleStrengthFragment fragment = new MuscleStrengthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText("1分钟俯卧撑");
        tvVal.setHint("个");
        tvTime.setText("01:00");
        toolbar.setBlackTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back leaves by the same rule as confirming but posts no
                // PhysicalCheckUpdateEvent; only tv_confirm posts one.
                if (KJActivityStack.create().findActivity(PhysicalFitnessTestActivity.class) != null) {
                    _mActivity.finish();

                } else {
                    pop();
                }
            }
        });
        toolbar.getToolbar().setTitle(_mActivity.getString(R.string.muscle_strength));
        pageTitle = toolbar.getToolbar().getTitle().toString();
        setMenu();

        url = Constants.PHYSICAL_MUSCLE_STRENGTH;

        Utils.setDinCondensedBoldTypeface(_mActivity, tvTime);

        // Counts a 61-second span in one-second ticks. Its finish callback does nothing, so when
        // time runs out start stays true, and taps on tv_counting keep counting until tv_start is
        // tapped.
        textViewTimer = new TextViewTimer(tvTime, 61000,
                1000, true, TextViewTimer.HourFormat,
                new CallBack() {
                    @Override
                    public void finish(String val) {
                        super.finish(val);


                    }
                }
        );

        initCountOptions();

        // powerVals is read at indexes 0 to 5: entries 4 and 5 go in as the bar's second and third
        // arguments and entries 0 to 3 as its last four. The shown value is 0 and the unit is "次".
        double[] powerVals = BodyInfoUtils.getPowerVals(clubTraineePhysicalCheck.getAge(), clubTraineePhysicalCheck.getSex());
        rbvPower.hiddenVal();
        rbvPower.setVal("", powerVals[4], powerVals[5], 0, "次", powerVals[0], powerVals[1], powerVals[2], powerVals[3]);

    }

    @Override
    public void initHint() {
        super.initHint();

        PhysicalHint physicalHint = new PhysicalHint(true, "注意事项");
        this.hints.add(physicalHint);

        physicalHint = new PhysicalHint("男士标准俯卧撑，女士跪姿俯卧撑");
        this.hints.add(physicalHint);

        physicalHint = new PhysicalHint("下落至大臂与小臂成90度，躯干保持正直，收紧下巴");
        this.hints.add(physicalHint);

        physicalHint = new PhysicalHint("撑起至手肘微曲，身体保持正直，下落撑起记为一次有效");
        this.hints.add(physicalHint);

        physicalHint = new PhysicalHint(true, "测试值");
        this.hints.add(physicalHint);

        physicalHint = new PhysicalHint("1分钟内所有有效次数累计记为测试值");
        this.hints.add(physicalHint);
    }

    /**
     * Picker rows hold "1" to "300". Row i holds the count i + 1, so adding one to a picked index
     * gives the count.
     */
    private List<String> numList = new ArrayList<>();

    /**
     * 选项选取器
     */
    private OptionsPickerView pvCountOptions;

    private void initCountOptions() {
        // Filled only when empty, so building the picker again for a recreated view does not
        // append a second run of 300 rows.
        if (numList.size() == 0) {
            for (int i = 0; i < 300; i++) {
                numList.add(i+ 1 + "");
            }
        }
        OptionsPickerBuilder pvOptionsBuilder = new OptionsPickerBuilder(KJActivityStack.create().topActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Example: choosing row 24 ("25") stores 25 and shows "25个", and confirm is
                // revealed because a value now exists.
                clubTraineePhysicalCheck.setMuscleStrength(options1 + 1);
                tvVal.setText((options1 + 1) + "个");
                tvConfirm.setVisibility(View.VISIBLE);
            }
        })
                .setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvTitle = v.findViewById(R.id.tv_title);
                        tvTitle.setText(R.string.test_val);
                        TextView tvFinish = v.findViewById(R.id.tv_finish);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData reports the current wheel position to onOptionsSelect
                                // above, which stores the count; dismiss then closes the picker.
                                pvCountOptions.returnData();
                                pvCountOptions.dismiss();
                            }
                        });
                    }
                });

        pvCountOptions = pvOptionsBuilder.build();

        pvCountOptions.setNPicker(numList, null, null);
        // With no count yet the wheel opens on row 19, which shows 20; otherwise it opens on the
        // row of the stored count.
        pvCountOptions.setSelectOptions(clubTraineePhysicalCheck.getMuscleStrength() == null ? 19 : clubTraineePhysicalCheck.getMuscleStrength() - 1);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PhysicalFitnessBpm3Binding.inflate(inflater, container, false);
        tvConfirm = binding.tvConfirm;
        tvTime = binding.tvTime;
        tvStart = binding.tvStart;
        tvVal = binding.tvPhysicalVal;
        tvTitle = binding.tvTitle;
        rbvPower = binding.rbvPower;
        tvCounting = binding.tvCounting;
        // The field assignments and bindView come before initData because initData uses these
        // views.
        bindView(binding.getRoot());
        initData();

        binding.tvPhysicalVal.setOnClickListener(this::onViewClicked);
        binding.tvStart.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        binding.tvCounting.setOnClickListener(this::onViewClicked);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stops the countdown so it no longer ticks against tvTime after the view is released.
        textViewTimer.cancel();

        binding = null;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The count is null only before any start, pick or count. After a start it is at
                // least 0, so a run with zero taps can still be confirmed.
                if (clubTraineePhysicalCheck.getMuscleStrength() == null) {
                    ViewInject.toastError("请选择俯卧撑个数");
                    return;
                }
                EventBus.getDefault().post(new PhysicalCheckUpdateEvent(clubTraineePhysicalCheck));
                if (KJActivityStack.create().findActivity(PhysicalFitnessTestActivity.class) != null) {
                    _mActivity.finish();

                } else {
                    pop();
                }
                break;
            case R.id.tv_start:
                if (start) {
                    // Stopping keeps the counted value and shows confirm so the value can be
                    // submitted.
                    start = false;
                    textViewTimer.cancel();
                    tvConfirm.setVisibility(View.VISIBLE);
                    tvStart.setText("启动");
                    tvStart.setBackgroundResource(R.mipmap.ic_blue_circle_4);
                    tvCounting.setBackgroundResource(R.mipmap.ic_green_circle_2);
                } else {
                    start = true;
                    tvTime.setText("01:00");
                    // Resets the timer to zero elapsed seconds, so each run gets the full minute
                    // even after an earlier stop.
                    textViewTimer.setCurrentSecs(0);
                    textViewTimer.start();
                    tvConfirm.setVisibility(View.GONE);
                    tvStart.setText("完成");
                    // Starting zeroes the count and discards any earlier or picked value; this
                    // also keeps the tv_counting increment from reading a null count.
                    clubTraineePhysicalCheck.setMuscleStrength(0);
                    tvVal.setText("");
                    tvCounting.setBackgroundResource(R.mipmap.ic_green_circle_3);
                }

                break;
            case R.id.tv_counting:
                // Ignores taps when no run is active.
                if (!start) return;
                clubTraineePhysicalCheck.setMuscleStrength(clubTraineePhysicalCheck.getMuscleStrength() + 1);
                tvVal.setText(clubTraineePhysicalCheck.getMuscleStrength() + "个");
                break;
            case R.id.tv_physical_val:
                // Uses the same index rule as initCountOptions: null opens at 20, otherwise at
                // count − 1, and a count of 0 opens at the first row.
                pvCountOptions.setSelectOptions(clubTraineePhysicalCheck.getMuscleStrength() == null ? 19 : Math.max(0, clubTraineePhysicalCheck.getMuscleStrength() - 1));
                pvCountOptions.show();
                break;
        }
    }
}
