/*
 * Shows a poster screen whose skip label counts down once a second over three seconds. The timer
 * is created and started in initData and cancelled in onDestroy. Taps on the skip label and the
 * detail view go to onViewClicked.
 */
package com.tortelin.trainer.assistant.ui;

import android.os.CountDownTimer;
import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.OpeningPosterBinding;
import com.tortelin.trainer.assistant.frame.BaseActivity;

public class OpeningPosterActivity extends BaseActivity {
    private OpeningPosterBinding binding;

    private CountDownTimer countDownTimer;

    @Override
    public void setRootView() {
        binding = OpeningPosterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        super.initData();

        // 3000 ms in total with 1000 ms ticks. l is the remaining time in milliseconds, so l /
        // 1000 fills the seconds in skip_fomat; for example, 2999 ms shows 2.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {
                binding.tvSkip.setText(String.format(getResources().getString(R.string.skip_fomat), l / 1000));
            }

            @Override
            public void onFinish() {

            }
        };

        countDownTimer.start();
    }

    @Override
    public void initWidget() {
        super.initWidget();

        binding.tvSkip.setOnClickListener(view -> onViewClicked(view));

        binding.vDetail.setOnClickListener(view -> onViewClicked(view));
    }

    private void onViewClicked(View view) {
        view.getId();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to the binding after the activity is
        // destroyed.
        countDownTimer.cancel();
    }
}
