/*
 * Serves a caller-supplied list of fragments as ViewPager pages, with optional tab titles matched
 * by index. getItemPosition always reports POSITION_NONE, so each notifyDataSetChanged makes the
 * pager drop its pages and call getItem again. setFragments relies on this after it removes the
 * old fragments from the FragmentManager.
 */
package com.tortelin.trainer.assistant.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class MyFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private FragmentManager fm;
    private String[] mTabTitles;

    public MyFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fm = fm;
        this.fragments = fragments;
    }

    public MyFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] mTabTitles) {
        super(fm);
        this.fm = fm;
        this.fragments = fragments;
        this.mTabTitles = mTabTitles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone is what lets a swapped list appear; otherwise the pager
        // would keep the pages it already built.
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (mTabTitles != null && mTabTitles.length > position) {
            return mTabTitles[position];
        }
        return super.getPageTitle(position);
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        if (this.fragments != null){
            FragmentTransaction ft = fm.beginTransaction();
            for(Fragment f:this.fragments){
                ft.remove(f);
            }
            ft.commit();
            // Runs the removal at once, so the pager cannot find an old fragment by its saved tag
            // and reattach it when it rebuilds the pages.
            fm.executePendingTransactions();
        }
        this.fragments = fragments;
        notifyDataSetChanged();
    }
}
