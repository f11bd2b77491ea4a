/*
 * Records a trainee's muscle-endurance repetition count on a shared ClubTraineePhysicalCheck. The
 * count can come from a picker of 1 to 300 or be counted live while a Meter runs. onCreateView
 * caches the views, calls bindView and initData, and routes the value label, start, confirm and
 * voice controls to onViewClicked. Pressing start resets the count to 0 and runs the meter, and
 * each even, non-zero status it reports adds one repetition. Pressing it again stops and resets
 * the meter and shows confirm. Confirm requires a non-null count, posts a
 * PhysicalCheckUpdateEvent, and leaves the same way as the flexibility screen.
 */
package com.tortelin.trainer.assistant.ui.physicalFitness;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.tortelin.trainer.assistant.databinding.PhysicalFitnessMuscleEnduranceBinding;
import com.tortelin.trainer.assistant.domain.physical.ClubTraineePhysicalCheck;
import com.tortelin.trainer.assistant.domain.physical.PhysicalHint;
import com.tortelin.trainer.assistant.events.physical.PhysicalCheckUpdateEvent;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.utils.BodyInfoUtils;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.widget.Meter;
import com.tortelin.trainer.assistant.widget.RangeBarView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MuscleEnduranceFragment extends BaseHintFragment {

    private PhysicalFitnessMuscleEnduranceBinding binding;

    private TextView tvConfirm, tvStart;

    private OptionsPickerView pvCountOptions;
    /**
     * Holds the picker labels "1" to "300"; a picker index i stands for a count of i + 1.
     */
    private List<String> numList = new ArrayList();
    private TextView tvVal;
    private Meter meter;
    private RangeBarView rbvEndurance;
    /**
     * True while a live count is running; tv_start flips it.
     */
    private boolean start;
    private ImageView ivVoice;


    /**
     * Builds the count picker against the top activity from KJActivityStack and preselects the
     * current count.
     */
    private void initCountOptions() {
        // The size check fills the list only once, so calling initData again does not append a
        // second run of labels.
        if (numList.size() == 0) {
            for (int i = 0; i < 300; i++) {
                numList.add((i + 1) + "");
            }
        }

        pvCountOptions = new OptionsPickerBuilder(KJActivityStack.create().topActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Index 0 maps to 1, so picking "25" (index 24) stores 25 and shows confirm.
                clubTraineePhysicalCheck.setMuscularEndurance(options1 + 1);
                tvVal.setText((options1 + 1) + "个");
                tvConfirm.setVisibility(View.VISIBLE);
            }
        }).setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                tvTitle.setText(R.string.test_val);

                TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the current wheel position to onOptionsSelect before
                        // the dialog closes.
                        pvCountOptions.returnData();
                        pvCountOptions.dismiss();
                    }
                });

            }
        }).build();
        pvCountOptions.setNPicker(numList, null, null);
        // With no count yet, index 10 preselects "11"; otherwise count - 1 lands on the stored
        // count.
        pvCountOptions.setSelectOptions(clubTraineePhysicalCheck.getMuscularEndurance() == null ? 10 : clubTraineePhysicalCheck.getMuscularEndurance() - 1);
    }

    public MuscleEnduranceFragment() {
        // Required empty public constructor
    }

    public static MuscleEnduranceFragment newInstance(ClubTraineePhysicalCheck clubTraineePhysicalCheck) {
        Bundle args = new Bundle();
        args.putParcelable("clubTraineePhysicalCheck", clubTraineePhysicalCheck);
        MuscleEnduranceFragment fragment = new MuscleEnduranceFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void initData() {
        super.initData();

        toolbar.setBlackTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (KJActivityStack.create().findActivity(PhysicalFitnessTestActivity.class) != null) {
                    _mActivity.finish();
                } else {
                    pop();
                }
            }
        });
        toolbar.getToolbar().setTitle(_mActivity.getString(R.string.muscle_endurance));
        pageTitle = toolbar.getToolbar().getTitle().toString();

        meter.setBeatType(1);
        meter.setCallBack(new CallBack() {
            @Override
            public void finish(int status) {
                super.finish(status);
                // Status 0 and odd statuses are ignored, so statuses 1, 2, 3, 4 add two
                // repetitions, one each for 2 and 4.
                if (status == 0) {
                    return;
                }
                if (status % 2 != 0) {
                    return;
                }
                // This increment relies on tv_start having set the count to 0 before meter.start.
                clubTraineePhysicalCheck.setMuscularEndurance(clubTraineePhysicalCheck.getMuscularEndurance() + 1);
                tvVal.setText(clubTraineePhysicalCheck.getMuscularEndurance() + "个");
            }
        });
        setMenu();
        url = Constants.PHYSICAL_MUSCLE_ENDURANCE;

        // The picker is built here, after the view fields are assigned, and it reads the stored
        // count for its first selection.
        initCountOptions();
        // Unlike the flexibility lookup, only sex is passed here; the array uses the same index
        // layout for setVal.
        double[] enduranceVals = BodyInfoUtils.getEnduranceVals(clubTraineePhysicalCheck.getSex());
        rbvEndurance.hiddenVal();
        rbvEndurance.setVal("", enduranceVals[4], enduranceVals[5], 0, "次", enduranceVals[0], enduranceVals[1], enduranceVals[2], enduranceVals[3]);
    }

    @Override
    public void initHint() {
        super.initHint();

        PhysicalHint physicalHint = new PhysicalHint(true, "注意事项");
        hints.add(physicalHint);
        physicalHint = new PhysicalHint("每分钟40拍，2/2拍");
        hints.add(physicalHint);

        physicalHint = new PhysicalHint("肩胛骨触碰地板，起落记为一次有效");
        hints.add(physicalHint);
        physicalHint = new PhysicalHint(true, "测试值");
        hints.add(physicalHint);
        physicalHint = new PhysicalHint("如不能跟着节奏，或者客户提示身体无法承受，测试立即停，已经完成的有效次数记为测试值");
        hints.add(physicalHint);
        physicalHint = new PhysicalHint("如果能够持续完成标准动作，直到完成21次有效次数，测试立即停止");
        hints.add(physicalHint);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PhysicalFitnessMuscleEnduranceBinding.inflate(inflater, container, false);
        tvConfirm = binding.tvConfirm;
        tvStart = binding.tvStart;
        tvVal = binding.tvPhysicalVal;
        meter = binding.meter;
        ivVoice = binding.ivVoice;
        rbvEndurance = binding.rbvEndurance;
        bindView(binding.getRoot());
        initData();

        binding.tvPhysicalVal.setOnClickListener(this::onViewClicked);
        binding.tvStart.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        binding.ivVoice.setOnClickListener(this::onViewClicked);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The meter is stopped through its cached field before the binding is dropped.
        meter.stop();
        binding = null;
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_physical_val: {
                Integer count = clubTraineePhysicalCheck.getMuscularEndurance();
                // A count of 0, which is left after starting and stopping with no beats, would
                // give index -1, so counts below 1 also fall back to index 10.
                pvCountOptions.setSelectOptions(count == null || count < 1 ? 10 : count - 1);
                pvCountOptions.show();
                break;
            }
            case R.id.iv_hint: {
                // A height of 0 means the hint list is collapsed, so it expands from 0 to
                // rvListHeight; otherwise it collapses back to 0.
                if (rvList.getHeight() == 0) {
                    switchAnimationUtil.startExpandAnimator(rvList, 0, rvListHeight);
                } else {
                    switchAnimationUtil.startExpandAnimator(rvList, rvListHeight, 0);
                }
                break;
            }
            case R.id.tv_start: {

                // Stopping also resets the meter, so the next start begins fresh; the count
                // reached so far stays in the check and confirm reappears.
                if (start) {
                    meter.stop();
                    meter.reset();
                    start = false;
                    tvConfirm.setVisibility(View.VISIBLE);
                    tvStart.setText("启动");
                    tvStart.setBackgroundResource(R.mipmap.ic_blue_circle_4);
                } else {
                    start = true;
                    tvConfirm.setVisibility(View.GONE);
                    tvStart.setText("完成");
                    // Clearing the count and label before meter.start makes every run count from
                    // zero, and hiding confirm keeps a partial count from being posted mid-run.
                    clubTraineePhysicalCheck.setMuscularEndurance(0);
                    tvVal.setText("");
                    meter.start();
                }

                break;
            }
            case R.id.tv_confirm: {
                // The count is null only if it was never picked or counted, since starting always
                // sets it to 0.
                if (clubTraineePhysicalCheck.getMuscularEndurance() == null) {
                    ViewInject.toastError("请输入个数");
                    return;
                }
                EventBus.getDefault().post(new PhysicalCheckUpdateEvent(clubTraineePhysicalCheck));
                if (KJActivityStack.create().findActivity(PhysicalFitnessTestActivity.class) != null) {
                    _mActivity.finish();
                } else {
                    pop();
                }
                break;
            }
            case R.id.iv_voice: {
                // The icon shows the state after the toggle: while speaking, the quiet icon is
                // loaded and speaking is then switched off.
                if (meter.isSpeak()) {
                    ImageUtils.loadRes(R.mipmap.ic_voice_quite, ivVoice);
                } else {
                    ImageUtils.loadRes(R.mipmap.ic_voice, ivVoice);
                }
                meter.setSpeak(!meter.isSpeak());
                break;
            }
            default:
                break;
        }
    }
}
