/*
 * Runs the first stage of a step-based cardiovascular endurance test: a three-minute countdown
 * paired with a beat meter, plus a short demonstration mode, a voice toggle and a skip link.
 * initData builds one TextViewTimer whose callbacks stop the meter. When the countdown ends, the
 * fragment replaces itself with Bpm2Fragment. If the fragment is hidden at that moment, that step
 * is deferred to onSupportVisible through the countDownFinish and isVisible flags. The start and
 * isDemonstration flags decide which taps are honoured: a demonstration blocks the start button,
 * and a running test blocks the demonstration.
 */
package com.tortelin.trainer.assistant.ui.physicalFitness;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseHintFragment;
import com.tortelin.trainer.assistant.base.Constants;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.PhysicalFitnessBpm1Binding;
import com.tortelin.trainer.assistant.domain.physical.ClubTraineePhysicalCheck;
import com.tortelin.trainer.assistant.domain.physical.PhysicalHint;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.widget.TextViewTimer;
import com.tortelin.trainer.assistant.utils.BodyInfoUtils;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.Meter;
import com.tortelin.trainer.assistant.widget.RangeBarView;

public class Bpm1Fragment extends BaseHintFragment {
    private Meter meter;
    private TextView tvStart;
    private TextView tvTime;
    private ImageView ivVoice;
    private TextView tvSkip;
    private RangeBarView rbvBpm;
    private LinearLayout llDemonstration;
    TextViewTimer textViewTimer;
    /**
     * Set when the countdown reaches its end and cleared by the next start; onSupportVisible reads
     * it to do the navigation that was skipped while the page was hidden.
     */
    boolean countDownFinish = false;
    /**
     * Tracks onSupportVisible and onSupportInvisible so the timer's finish callback only navigates
     * while the page is shown.
     */
    boolean isVisible = false;
    private PhysicalFitnessBpm1Binding binding;
    /**
     * True between a start press and a confirmed stop; it turns the start button from starting
     * into asking to end, and makes the demonstration refuse to run.
     */
    private boolean start;
    /**
     * True while the demonstration drives the shared timer and meter without showing time.
     */
    boolean isDemonstration = false;

    /**
     * Packs the check record into the arguments under the key clubTraineePhysicalCheck, the same
     * key the other two stages use.
     */
    public static Bpm1Fragment newInstance(ClubTraineePhysicalCheck clubTraineePhysicalCheck) {
        Bundle args = new Bundle();
        args.putParcelable("clubTraineePhysicalCheck", clubTraineePhysicalCheck);
        Bpm1Fragment fragment = new Bpm1Fragment();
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
                // If the test activity is on the stack, the whole host activity is closed instead
                // of stepping back one fragment.
                Activity activity = KJActivityStack.create().findActivity(PhysicalFitnessTestActivity.class);
                if (activity != null) {
                    _mActivity.finish();
                } else {
                    pop();
                }
            }
        });
        toolbar.getToolbar().setTitle("心肺耐力");
        pageTitle = toolbar.getToolbar().getTitle().toString();
        setMenu();
        url = Constants.PHYSICAL_BPM;
        Utils.setDinCondensedBoldTypeface(_mActivity, tvTime);
        llDemonstration.setVisibility(View.VISIBLE);
        // One timer serves both the real test and the demonstration: 181 000 ms in 1 000 ms ticks,
        // shown in HourFormat; the callbacks below decide which mode ends and how.
        textViewTimer = new TextViewTimer(tvTime, 181 * 1000, 1000, true, TextViewTimer.HourFormat, new CallBack() {
            @Override
            public void finish(String data) {
                super.finish(data);
                if (tvTime == null)
                    return;
                countDownFinish = true;
                meter.stop();
                textViewTimer.cancel();
                isDemonstration = false;
                // When the page is hidden, only countDownFinish is left set, and onSupportVisible
                // performs this replacement later.
                if (isVisible)
                    startWithPop(Bpm2Fragment.newInstance(clubTraineePhysicalCheck));
                tvStart.setBackgroundResource(R.mipmap.ic_blue_circle_4);
            }

            @Override
            public void onTick(int secs) {
                super.onTick(secs);
                // the demonstration only plays the first few seconds of the beat
                if (isDemonstration && secs == 180 - 5) {
                    meter.stop();
                    meter.reset();
                    textViewTimer.cancel();
                    textViewTimer.setTextView(tvTime);
                    isDemonstration = false;
                    tvStart.setBackgroundResource(R.mipmap.ic_blue_circle_4);
                }
            }
        });
        meter.setBeatType(0);

        rbvBpm.hiddenVal();
        // getBpmVals must return at least six values for the trainee's age and sex; entries 4 and
        // 5 are passed first and entries 0 to 3 last, while the reading itself is hidden and given
        // as 0.0.
        double[] bpmVals = BodyInfoUtils.getBpmVals(clubTraineePhysicalCheck.getAge(), clubTraineePhysicalCheck.getSex());
        rbvBpm.setOppositeVal("", bpmVals[4], bpmVals[5], 0.0, "bpm", bpmVals[0], bpmVals[1], bpmVals[2], bpmVals[3]);
    }

    @Override
    public void initHint() {
        super.initHint();
        // Builds the instruction list in two groups, each opened by an entry made with the flag
        // true and followed by plain text entries.
        PhysicalHint physicalHint = new PhysicalHint(true,"注意事项");
        hints.add(physicalHint);
        physicalHint = new PhysicalHint(" 男台阶高度为40cm，女台阶高度是35cm，根据男女身高的不同，台阶还可做适当的调整。");
        hints.add(physicalHint);
        physicalHint = new PhysicalHint("每分钟96拍，4/4拍，3分钟倒计时");
        hints.add(physicalHint);
        physicalHint = new PhysicalHint("客户按照节拍上下台阶，如客户无法完成3分钟既定时长或因身体原因无法跟上节拍，测试即为失败");
        hints.add(physicalHint);
        physicalHint = new PhysicalHint("在测试中反复询问客户身体感受如何，如客户提示身体不能承受，即刻停止，测试即为失败");
        hints.add(physicalHint);
        physicalHint = new PhysicalHint(true,"测试值");
        hints.add(physicalHint);
        physicalHint = new PhysicalHint("3分钟测试后5秒钟内，必须采集到客户心率，计时1分钟，1分钟的心率采集次数记为测试值");
        hints.add(physicalHint);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // View fields are assigned before initData, which dereferences tvTime, meter, rbvBpm and
        // llDemonstration; click listeners are attached only after setup.
        binding = PhysicalFitnessBpm1Binding.inflate(inflater, container, false);
        meter = binding.meter;
        tvTime = binding.tvTime;
        tvStart = binding.tvStart;
        ivVoice = binding.ivVoice;
        tvSkip = binding.tvSkip;
        rbvBpm = binding.rbvBpm;
        llDemonstration = binding.llDemonstration;
        bindView(binding.getRoot());
        initData();
        binding.tvStart.setOnClickListener(this::onViewClicked);
        binding.ivVoice.setOnClickListener(this::onViewClicked);
        binding.tvSkip.setOnClickListener(this::onViewClicked);
        binding.llDemonstration.setOnClickListener(this::onViewClicked);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the meter and cancels the countdown together with the view.
        meter.stop();
        textViewTimer.cancel();
        binding = null;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        isVisible = false;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        isVisible = true;
        if (countDownFinish) {
            // A countdown that finished while the page was hidden leads to the replacement 100 ms
            // after the page becomes visible, rather than inside the visibility callback.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startWithPop(Bpm2Fragment.newInstance(clubTraineePhysicalCheck));
                }
            }, 100);
        }

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                // Start is ignored during a demonstration, because the demonstration uses the same
                // timer and meter.
                if(isDemonstration)
                    return;
                if (!start) {
                    // Rewinds the timer to 0 before starting, so a run after a stop or a
                    // demonstration begins from a reset count.
                    textViewTimer.setCurrentSecs(0);
                    textViewTimer.start();
                    countDownFinish = false;
                    meter.start();
                    tvTime.setText("03:00");
                    start = true;
                    tvStart.setText("完成");
                } else {
                    // A second press does not stop the test at once; it resets only if the
                    // dialog's finish callback runs.
                    UIHelper.create().getHintDialog(_mActivity, "心肺耐力测试", "您正在进行心肺耐力测试，确认结束测试？", new CallBack() {
                        @Override
                        public void finish(String data) {
                            super.finish(data);
                            if (tvTime == null)
                                return;
                            tvTime.setText("03:00");
                            textViewTimer.cancel();
                            meter.stop();
                            meter.reset();
                            start = false;
                            tvStart.setText("启动");
                            tvStart.setBackgroundResource(R.mipmap.ic_blue_circle_4);
                        }
                    });
                }
                break;
            case R.id.iv_voice:
                // The icon is picked from the state before toggling: while speech is on, the muted
                // icon is shown and speech is then switched off.
                if (meter.isSpeak())
                    ImageUtils.loadRes(R.mipmap.ic_voice_quite, ivVoice);
                else
                    ImageUtils.loadRes(R.mipmap.ic_voice, ivVoice);
                meter.setSpeak(!meter.isSpeak());
                break;
            case R.id.tv_skip:
                // Skipping goes straight to manual heart-rate entry and bypasses the preparation
                // countdown in Bpm2Fragment.
                startWithPop(Bpm3Fragment.newInstance(clubTraineePhysicalCheck));
                break;
            case R.id.ll_demonstration:
                // A demonstration can only start while no test runs, and a repeated tap during a
                // demonstration is ignored.
                if (start) {
                    ViewInject.toastError("请先停止测试");
                    return;

                }
                if(isDemonstration)
                    return;
                tvStart.setBackgroundResource(R.mipmap.ic_blue_circle_alpha);
                // Detaching the text view lets the demonstration run the timer and meter without
                // changing the shown time; onTick reattaches it.
                textViewTimer.setTextView(null);
                textViewTimer.setCurrentSecs(0);
                textViewTimer.start();
                meter.start();
                isDemonstration = true;
                break;
        }
    }


}
