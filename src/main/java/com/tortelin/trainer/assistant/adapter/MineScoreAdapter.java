/*
 * Supplies the two pages of the points screen to a ViewPager: the score page at position 0 and the
 * redeem list at position 1.
 */
package com.tortelin.trainer.assistant.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tortelin.trainer.assistant.ui.score.MineScoreFragment;
import com.tortelin.trainer.assistant.ui.score.PointsRedeemListFragment;

public class MineScoreAdapter extends FragmentStatePagerAdapter {
    private Context context;

    public MineScoreAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Each call creates a new fragment instance.
        switch (position) {
            case 0:
                fragment = MineScoreFragment.newInstance();
                break;
            case 1:
                fragment = PointsRedeemListFragment.newInstance();
                break;
            // Any position beyond 1 also yields the redeem list, though getCount keeps the pager
            // to positions 0 and 1.
            default:
                fragment = PointsRedeemListFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every tab gets empty title text from here.
        return "";
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every existing page as removed on
        // notifyDataSetChanged, so pages are destroyed and rebuilt through getItem.
        return FragmentStatePagerAdapter.POSITION_NONE;
    }
}
