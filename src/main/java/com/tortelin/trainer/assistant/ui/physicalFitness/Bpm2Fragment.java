/*
 * Shows a six-second heart-rate preparation countdown between the step test and the one-minute
 * reading. It reuses the Bpm3 layout binding and hides the value, start, hint and counting views,
 * so only the title and the timer are shown. The countdown starts as soon as initData runs from
 * onCreateView. When it finishes, it replaces this fragment with Bpm3Fragment and hands on the
 * same check record.
 */
package com.tortelin.trainer.assistant.ui.physicalFitness;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.PhysicalFitnessBpm3Binding;
import com.tortelin.trainer.assistant.domain.physical.ClubTraineePhysicalCheck;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.widget.TextViewTimer;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public class Bpm2Fragment extends BaseFragment {
    private CustomToolBar toolbar;
    private TextView tvTime;
    private TextView tvTitle;
    private TextView tvHint;
    private TextView tvVal;
    private TextView tvStart;
    private TextView tvCounting;

    /**
     * Read back from the arguments in initData; it stays null when there are no arguments and is
     * then passed on as null.
     */
    ClubTraineePhysicalCheck clubTraineePhysicalCheck;

    TextViewTimer textViewTimer;
    private PhysicalFitnessBpm3Binding binding;

    public static Bpm2Fragment newInstance(ClubTraineePhysicalCheck clubTraineePhysicalCheck) {
        Bundle args = new Bundle();
        args.putParcelable("clubTraineePhysicalCheck", clubTraineePhysicalCheck);
        Bpm2Fragment fragment = new Bpm2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The view fields from onCreateView must be assigned first, since this method writes to all of
     * them.
     */
    public void initData() {
        Bundle args = getArguments();
        if (args != null) {
            clubTraineePhysicalCheck = args.getParcelable("clubTraineePhysicalCheck");
        }
        tvTitle.setText("心率采集准备");
        tvVal.setVisibility(View.GONE);
        tvStart.setVisibility(View.GONE);
        tvHint.setVisibility(View.GONE);
        tvCounting.setVisibility(View.GONE);
        toolbar.setBlackTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole host activity when the test activity is on the stack;
                // otherwise it pops only this fragment.
                Activity activity = KJActivityStack.create().findActivity(PhysicalFitnessTestActivity.class);
                if (activity != null) {
                    _mActivity.finish();
                } else {
                    pop();
                }
            }
        });
        toolbar.getToolbar().setTitle(_mActivity.getString(R.string.cardiovascular_endurance_bpm));
        pageTitle = toolbar.getToolbar().getTitle().toString();
        Utils.setDinCondensedBoldTypeface(_mActivity, tvTime);



        // Runs 6 000 ms at 1 000 ms ticks in the SINGLE format; there is no onTick override, only
        // the finish step that moves on to the reading.
        textViewTimer = new TextViewTimer(tvTime, 6 * 1000, 1000, true, TextViewTimer.SINGLE, new CallBack() {
            @Override
            public void finish(String data) {
                super.finish(data);
                startWithPop(Bpm3Fragment.newInstance(clubTraineePhysicalCheck));
            }
        });
        textViewTimer.start();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PhysicalFitnessBpm3Binding.inflate(inflater, container, false);
        tvTime = binding.tvTime;
        toolbar = binding.toolbar;
        tvTitle = binding.tvTitle;
        tvHint = binding.tvHint;
        tvVal = binding.tvPhysicalVal;
        tvStart = binding.tvStart;
        tvCounting = binding.tvCounting;
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the countdown together with the view, so it does not keep running after the view
        // is destroyed.
        textViewTimer.cancel();
        binding = null;
    }
}
