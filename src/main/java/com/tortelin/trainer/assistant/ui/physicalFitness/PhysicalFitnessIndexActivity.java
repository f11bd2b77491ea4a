/*
 * Hosts the physical fitness screens for one trainee and decides which fragment fills the
 * container. It reads the trainee and either a check id or a preloaded list of checks from the
 * launching intent, then shows the trainee's photo and name in a header view. A non-zero check id
 * opens the result screen directly. A non-empty list, or a TraineeDetailActivity still on the
 * activity stack, opens the history list; otherwise the assessment flow starts. EventBus
 * registration and sound playback set up in initData are undone in onDestroy, and header show/hide
 * events arrive in between.
 */
package com.tortelin.trainer.assistant.ui.physicalFitness;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.PhysicalIndexBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.physical.ClubTraineePhysicalCheck;
import com.tortelin.trainer.assistant.events.ShowOrHiddenTraineeInfoEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.ui.bodyCheck.BodyCheckBaseInfoFragment;
import com.tortelin.trainer.assistant.ui.trainee.TraineeDetailActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeListActivity;
import com.tortelin.trainer.assistant.utils.SoundPlayUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.TraineeInfoView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PhysicalFitnessIndexActivity extends BaseActivity {
    private FrameLayout flContainer;
    private TraineeInfoView tiv;
    public ClubTraineeInfo clubTraineeInfo;
    private long checkId;
    List<ClubTraineePhysicalCheck> physicalChecks;
    private PhysicalIndexBinding binding;

    /**
     * Launches with a preloaded list of checks; the cast requires the list to be an ArrayList and
     * the caller to be a BaseActivity, otherwise a ClassCastException is thrown.
     */
    public static void getNewInstance(Activity context, ClubTraineeInfo clubTraineeInfo, List<ClubTraineePhysicalCheck> traineePhysicalChecks) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putParcelableArrayList("physicalChecks", (ArrayList<? extends Parcelable>) traineePhysicalChecks);
        ((BaseActivity) context).showActivity(context, PhysicalFitnessIndexActivity.class, bundle);
    }

    /**
     * Launches straight to one check's result; a checkId of 0 is later treated as "no check" and
     * falls through to the list or the assessment flow.
     */
    public static void getNewInstance(Activity context, ClubTraineeInfo clubTraineeInfo, long checkId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putLong("checkId", checkId);
        ((BaseActivity) context).showActivity(context, PhysicalFitnessIndexActivity.class, bundle);
    }

    /**
     * A trainee without a birthday is sent to the basic info fragment (with NO_AGE) before the
     * assessment can begin.
     */
    public void goToPhysicalChooseType() {
        if (clubTraineeInfo.getBirthday() == null) {//如果学员缺少生日的生日，则跳到补充基础信息页面
            loadRootFragment(R.id.fl_container, BodyCheckBaseInfoFragment.newInstance(clubTraineeInfo, BodyCheckBaseInfoFragment.NO_AGE, false, true, 0));
        } else {
            loadRootFragment(R.id.fl_container, PhysicalChooseTypeFragment.newInstance());
        }
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        SoundPlayUtils.init(aty);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            // The extras must carry a trainee, since its photo and name are read here without a
            // null check.
            tiv.initUI(clubTraineeInfo.getPhoto(), clubTraineeInfo.getName());
            tiv.setTraineeDetailClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TraineeDetailActivity.getNewInstance(aty, clubTraineeInfo);
                }
            });//去到学员页面
            tiv.setChangeTraineeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TraineeListActivity.getNewInstance(PhysicalFitnessIndexActivity.this.aty, TraineeListActivity.PHYSICAL);
                }
            });

            // A missing checkId defaults to 0, which selects the list or flow branch below.
            checkId = bundle.getLong("checkId", 0);
            physicalChecks = bundle.getParcelableArrayList("physicalChecks");
        }
        // The order matters: a specific check wins over a list, and the list wins over starting a
        // new assessment.
        if (checkId != 0) {
            loadRootFragment(R.id.fl_container, PhysicalFitnessResultFragment.newInstance(checkId, false, true));
        } else if ((physicalChecks != null && physicalChecks.size() > 0) || KJActivityStack.create().findActivity(TraineeDetailActivity.class) != null) {
            loadRootFragment(R.id.fl_container, PhysicalFitnessListFragment.newInstance());
        } else {//跳到体适能流程
            goToPhysicalChooseType();
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        SoundPlayUtils.setEmpty();
    }

    @Subscribe
    public void onEvent(ShowOrHiddenTraineeInfoEvent event) {
        if (event.isShow()) {
            tiv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the header's space, so the container does not shift
            // when it is hidden.
            tiv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // System bars are hidden again each time the window regains focus, for example after a
            // dialog closes.
            Utils.hideBottomUIMenu(getWindow(), Utils.isFullScreen());
        }
    }

    /**
     * Binds tiv and flContainer; initData uses tiv, so this must run first.
     */
    @Override
    public void setRootView() {
        binding = PhysicalIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        flContainer = binding.flContainer;
        tiv = binding.tiv;
    }
}
