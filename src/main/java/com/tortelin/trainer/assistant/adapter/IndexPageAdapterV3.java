/*
 * Feeds a ViewPager with fragments chosen by page position, the stored service mode and whether
 * the user may see the manage section. Both flags are read again on every getItem call, so pages
 * created after a mode change follow the new mode. The page count is not derived from the mode. It
 * is the length passed in, and any position without its own case returns a fresh worktop fragment.
 */
package com.tortelin.trainer.assistant.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tortelin.trainer.assistant.enums.ServiceMode;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.index.v3.BackgroundManageFragment;
import com.tortelin.trainer.assistant.ui.index.v3.BackgroundMineFragment;
import com.tortelin.trainer.assistant.ui.index.v3.BackgroundWorktopFragment;
import com.tortelin.trainer.assistant.ui.index.v3.MineFragmentV3;
import com.tortelin.trainer.assistant.ui.index.v3.ServiceWorktopFragment;
import com.tortelin.trainer.assistant.ui.schedule.ScheduleDayListFragment;
import com.tortelin.trainer.assistant.ui.trainee.TraineeList2Fragment;
import com.tortelin.trainer.assistant.utils.PreferUtils;

public class IndexPageAdapterV3 extends FragmentStatePagerAdapter {

    /**
     * Number of pages reported to the pager. The caller sets it, and the mode-specific switches
     * below distinguish at most four positions.
     */
    private int length;
    private Context context;

    public IndexPageAdapterV3(Context context, FragmentManager fragmentManager, int Length) {
        super(fragmentManager);
        this.context = context;
        this.length = Length;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return length;
    }

    @Override
    public Fragment getItem(int position) {
        if (UserInfoManager.getInstance().isShowManage() && PreferUtils.getServiceMode() == ServiceMode.BackgroundMode.value()) {
        }
        // Customer-service mode has four distinct pages: worktop, day schedule, trainee list and
        // mine.
        if (PreferUtils.getServiceMode() == ServiceMode.CustomerService.value()) {
            switch (position) {
                case 0:
                    return ServiceWorktopFragment.newInstance();
                case 1:
                    return ScheduleDayListFragment.newInstance();
                case 2:
                    return TraineeList2Fragment.newInstance();
                case 3:
                    return MineFragmentV3.newInstance();

                default:
                    return ServiceWorktopFragment.newInstance();
            }
        } else {
            // In every other mode, users who may see manage get three pages (worktop, manage,
            // mine) and everyone else gets two (worktop, mine).
            if (UserInfoManager.getInstance().isShowManage()) {
                switch (position) {
                    case 0:
                        return BackgroundWorktopFragment.newInstance();
                    case 1:
                        return BackgroundManageFragment.newInstance();
                    case 2:
                        return BackgroundMineFragment.newInstance();
                    default:
                        return BackgroundWorktopFragment.newInstance();
                }
            } else {
                switch (position) {
                    case 0:
                        return BackgroundWorktopFragment.newInstance();
                    case 1:
                        return BackgroundMineFragment.newInstance();
                    default:
                        return BackgroundWorktopFragment.newInstance();
                }
            }
        }
    }

    public int getLength() {
        return length;
    }

    /**
     * Changes only the field. The pager reads the new count once notifyDataSetChanged is called,
     * as PagerAdapter requires whenever the count changes.
     */
    public void setLength(int length) {
        this.length = length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every page reports an empty title, so any tab strip shows no text.
        return "";
    }

    /**
     * POSITION_NONE makes the pager drop and recreate every fragment on notifyDataSetChanged. This
     * is what lets a mode or length change swap the page set.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
