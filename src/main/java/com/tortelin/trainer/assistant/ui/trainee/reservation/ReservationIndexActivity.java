/*
 * Opens a two-page screen for one trainee: a pager whose first page is TrainingScheduleFragment
 * and whose second is AttendanceStatisticsFragment, switched by a segmented radio group.
 * getNewInstance puts the trainee in the start bundle under "clubTraineeInfo", where the
 * attendance page reads it from the activity intent. The back icon finishes the activity.
 */
package com.tortelin.trainer.assistant.ui.trainee.reservation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.ReservationIndexBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.frame.BaseActivity;

/**
 *预约主界面只是为了方便切换排课与出勤统计两个fragment的主界面
 *而无其他作用
 */
public class ReservationIndexActivity extends BaseActivity {


    /**
     * The caller must be a BaseActivity, because it is cast to one in order to start this screen
     * with the bundle.
     */
    public static void getNewInstance(Activity activity, ClubTraineeInfo clubTraineeInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        ((BaseActivity) activity).showActivity(activity, ReservationIndexActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        binding = ReservationIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initWidget() {
        super.initWidget();

        binding.vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Position 0 builds the schedule page and every other position builds the
                // attendance page. getCount limits the positions to 0 and 1.
                if (position == 0)
                    return TrainingScheduleFragment.getNewInstance();
                else return AttendanceStatisticsFragment.getNewInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });

        binding.segmented.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Any checked id other than the schedule button selects page 1, with smooth
                // scrolling.
                if (checkedId == R.id.rb_training_schedule) {
                    binding.vp.setCurrentItem(0, true);
                } else {
                    binding.vp.setCurrentItem(1, true);
                }
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
    }

    private ReservationIndexBinding binding;

    public void onViewClicked() {
        finish();
    }

}
