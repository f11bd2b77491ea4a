/*
 * Offers one restart action that launches face recognition again. It posts FaceRecognizeEvent so
 * the host can resize the container, then 370 ms later pushes FaceRecognizeFragment. It makes
 * neither the permission check nor the token setup that the hint fragment performs.
 */
package com.tortelin.trainer.assistant.ui.patrol;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.PatrolTraineeEmptyBinding;
import com.tortelin.trainer.assistant.events.patrol.FaceRecognizeEvent;

import org.greenrobot.eventbus.EventBus;

public class PatrolTraineeEmptyInfoFragment extends BaseFragment {


    private PatrolTraineeEmptyBinding binding;
    LinearLayout llRestart;


    private void bindClickListeners() {
        binding.llRestart.setOnClickListener(view -> onViewClicked());
    }

    public static PatrolTraineeEmptyInfoFragment newInstance() {
        return new PatrolTraineeEmptyInfoFragment();
    }

    public void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = PatrolTraineeEmptyBinding.inflate(inflater, container, false);
        llRestart = binding.llRestart;
        initData();
        bindClickListeners();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void goToFaceRecognize() {
        // EventBus runs POSTING-mode subscribers inside post(), so the activity's handler runs
        // before the delayed transition is scheduled.
        EventBus.getDefault().post(new FaceRecognizeEvent());
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                start(FaceRecognizeFragment.newInstance());
            }
        }, 370);
    }

    public void onViewClicked() {
        goToFaceRecognize();
    }
}
