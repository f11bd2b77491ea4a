/*
 * Backs a view pager with four guide pages, each a GuideFragment built from its page index, with
 * every page title left empty.
 */
package com.tortelin.trainer.assistant.adapter.guide;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tortelin.trainer.assistant.ui.guide.GuideFragment;

public class GuidePageAdapter extends FragmentStatePagerAdapter {
    private Context context;

    public GuidePageAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
        notifyDataSetChanged();

    }

    @Override
    public Fragment getItem(int i) {
        return GuideFragment.getNewInstance(i);
    }

    @Override
    public int getCount() {
        // 页面数量
        return 4;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every held fragment as stale, so any data-set change rebuilds all
        // pages instead of reusing them.
        return POSITION_NONE;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
