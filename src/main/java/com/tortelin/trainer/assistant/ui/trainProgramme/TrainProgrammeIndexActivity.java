/*
 * Entry point for a trainee's training programmes. The list overload of getNewInstance picks
 * between this screen and TrainProgrammeAddActivity. The id overload passes a programme id, and
 * initData then forwards straight to TrainProgrammeCourseActivity and finishes. Without an id,
 * initData fills the trainee header and loads TrainProgrammeListFragment into fl_container.
 */
package com.tortelin.trainer.assistant.ui.trainProgramme;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.PhysicalIndexBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgramme;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.ui.trainProgramme.course.TrainProgrammeCourseActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeDetailActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeListActivity;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.TraineeInfoView;

import java.util.ArrayList;
import java.util.List;

public class TrainProgrammeIndexActivity extends BaseActivity {

    private PhysicalIndexBinding binding;
    private FrameLayout flContainer;
    private TraineeInfoView tiv;

    public ClubTraineeInfo clubTraineeInfo;
    private long trainProgrammeId;

    /**
     * Because && binds tighter than ||, this screen opens when the list is non-empty or when a
     * TraineeDetailActivity is on the stack; otherwise the add screen opens. The cast requires
     * trainProgrammes to be an ArrayList or null; any other List type throws ClassCastException.
     */
    public static void getNewInstance(Activity context, ClubTraineeInfo clubTraineeInfo, List<TrainProgramme> trainProgrammes) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        if(trainProgrammes != null && trainProgrammes.size() != 0
                || KJActivityStack.create().findActivity(TraineeDetailActivity.class) != null) {
            bundle.putParcelableArrayList("trainProgrammes", (ArrayList<? extends Parcelable>) trainProgrammes);
            ((BaseActivity) context).showActivity(context, TrainProgrammeIndexActivity.class, bundle);
        } else {
            ((BaseActivity) context).showActivity(context, TrainProgrammeAddActivity.class, bundle);
        }

    }

    public static void getNewInstance(Activity context, ClubTraineeInfo clubTraineeInfo, Long trainProgrammeId) {
        // A null id shows an error toast and starts nothing.
        if(trainProgrammeId == null) {
            ViewInject.toastError("数据错误");
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
            bundle.putLong("trainProgrammeId", trainProgrammeId);
            ((BaseActivity) context).showActivity(context, TrainProgrammeIndexActivity.class, bundle);
        }
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            // A missing id defaults to 0, which selects the list branch below.
            trainProgrammeId = bundle.getLong("trainProgrammeId", 0);
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            // clubTraineeInfo must be present, because its photo and name are read right away.
            tiv.initUI(clubTraineeInfo.getPhoto(), clubTraineeInfo.getName());
            tiv.setTraineeDetailClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TraineeDetailActivity.getNewInstance(aty, clubTraineeInfo);
                }
            });
            tiv.setChangeTraineeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TraineeListActivity
                            .getNewInstance(aty, TraineeListActivity.TRAINING_PROGRAMME);
                }
            });
        }
        // A positive id skips the list: the course screen opens and this activity finishes, so it
        // never stays on the back stack.
        if(trainProgrammeId > 0) {
            TrainProgrammeCourseActivity.getNewInstance(aty, trainProgrammeId, clubTraineeInfo);
            finish();
        } else {
            loadRootFragment(R.id.fl_container, TrainProgrammeListFragment.newInstance());
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Each time the window regains focus, the bottom UI is hidden again, using the full-screen
        // flag from Utils.isFullScreen.
        if (hasFocus)
            Utils.hideBottomUIMenu(getWindow(), Utils.isFullScreen());
    }

    @Override
    public void setRootView() {
        // flContainer and tiv must be assigned here, before initData uses tiv.
        binding = PhysicalIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        flContainer = binding.flContainer;
        tiv = binding.tiv;
    }
}
