/*
 * Hosts the points screens as a ViewPager kept in step with a bottom navigation bar.
 * getNewInstance starts the activity with a page index in the extras. setRootView inflates the
 * layout and stores the pager, and initWidget wires the bar. initData builds the page adapter,
 * adds a page listener and jumps to the requested page. Tapping a bar item moves the pager, and
 * each page change checks the matching item, gives it the pressed icon and sets the toolbar title.
 * The menuItem field remembers the last checked item between those calls.
 */
package com.tortelin.trainer.assistant.ui.score;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.MineScoreAdapter;
import com.tortelin.trainer.assistant.databinding.ScoreIndexBinding;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.utils.BottomNavigationViewHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class ScoreActivity extends BaseActivity {
    private ScoreIndexBinding binding;
    /**
     * The page to open first, which stays 0 unless the launching extras carry "pos".
     */
    int pos = 0;
    public static void getNewInstance(Activity aty, int pos) {
        Bundle bundle = new Bundle();
        // Read back in initData under the same key, where 0 is the score page and 1 the record
        // page, matching the navigation listener.
        bundle.putInt("pos", pos);
        ((BaseActivity) aty).showActivity(aty, ScoreActivity.class, bundle);
    }


    MineScoreAdapter mPageAdapter;
    public ViewPager mViewPager;
    private MenuItem menuItem;

    /**
     * Puts both items back to their normal icons, so that after the switch below only the selected
     * item shows a pressed icon.
     */
    private void resetToDefaultIcon() {
        binding.bnv.getMenu().findItem(R.id.navigation_score).setIcon(R.mipmap.ic_mine_score_normal);
        binding.bnv.getMenu().findItem(R.id.navigation_record).setIcon(R.mipmap.ic_score_record_normal);
    }


    @Override
    public void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            pos = extras.getInt("pos");
        }

        binding.toolbar.setBlackTheme();
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.toolbar.getToolbar().setTitle("我的积分");
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();

        mPageAdapter = new MineScoreAdapter(aty, getSupportFragmentManager());
        // mViewPager is assigned in setRootView, which therefore has to have run before this.
        mViewPager.setAdapter(mPageAdapter);
        // Keeps up to five pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments while the adapter has that few pages.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (menuItem != null) {
                    menuItem.setChecked(false);
                    menuItem = null;
                }
                // A BottomNavigationView starts with item 0 checked, so that item is cleared here
                // explicitly; menuItem is still null on the first call.
                binding.bnv.getMenu().getItem(0).setChecked(false);
                // The page position doubles as the menu index, so the pager pages and menu items
                // must be in the same order.
                menuItem = binding.bnv.getMenu().getItem(position);
                menuItem.setChecked(true);
                resetToDefaultIcon();
                switch (menuItem.getItemId()) {
                    case R.id.navigation_score:
                        binding.toolbar.getToolbar().setTitle("我的积分");
                        menuItem.setIcon(R.mipmap.ic_mine_score_pressed);
                        break;
                    case R.id.navigation_record:
                        binding.toolbar.getToolbar().setTitle("兑换记录");
                        menuItem.setIcon(R.mipmap.ic_score_record_pressed);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called last, after the listener is attached, so that a non-zero pos goes through
        // onPageSelected and updates the bar and the title.
        mViewPager.setCurrentItem(pos);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        BottomNavigationViewHelper.disableShiftMode(binding.bnv);
        // A null tint list lets the mipmap icons show in their own colors, so the normal and
        // pressed images appear exactly as drawn.
        binding.bnv.setItemIconTintList(null);
        binding.bnv.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Returning true marks the item as selected, and the resulting page change runs
            // onPageSelected, which sets the icon and the title.
            switch (item.getItemId()) {
                case R.id.navigation_score:
                    mViewPager.setCurrentItem(0);
                    return true;
                case R.id.navigation_record:
                    mViewPager.setCurrentItem(1);
                    return true;
            }
            // Any other id is refused and not shown as selected.
            return false;
        }
    };

    @Override
    public void setRootView() {
        binding = ScoreIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initData uses this field, so setRootView has to run before it.
        mViewPager = binding.vp;
    }
}
