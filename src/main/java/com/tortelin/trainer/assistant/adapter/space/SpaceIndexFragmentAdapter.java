/*
 * Feeds a two-page pager for one trainee's cloud space. Position 1 is the file list and any other
 * position is the index page, and both are created for the trainee id given at construction.
 */
package com.tortelin.trainer.assistant.adapter.space;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tortelin.trainer.assistant.ui.space.SpaceFileFragment;
import com.tortelin.trainer.assistant.ui.space.SpaceIndexFragment;

public class SpaceIndexFragmentAdapter extends FragmentStatePagerAdapter {
    private Context context;
    long traineeId;

    public SpaceIndexFragmentAdapter(Context context, FragmentManager fm, long traineeId) {
        super(fm);
        this.context = context;
        this.traineeId = traineeId;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 1) {
            // 文件列表
            return SpaceFileFragment.newInstance(traineeId);
        } else {
            // 索引
            return SpaceIndexFragment.newInstance(traineeId);
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    //这个方法用来显示tab上的名字
    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    /**
     * Returning POSITION_NONE makes the pager drop and recreate its pages whenever
     * notifyDataSetChanged is called, instead of keeping the existing fragments.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
