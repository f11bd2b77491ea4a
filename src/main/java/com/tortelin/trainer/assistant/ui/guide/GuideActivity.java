/*
 * Runs the full-screen guide: it hides the system bottom UI, fills a ViewPager with
 * GuidePageAdapter pages, and keeps a page indicator in sync so that it is hidden only while the
 * page at index 3 is selected.
 */
package com.tortelin.trainer.assistant.ui.guide;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.assistant.adapter.guide.GuidePageAdapter;
import com.tortelin.trainer.assistant.databinding.GuideIndexBinding;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.utils.Utils;
import com.rd.PageIndicatorView;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity {

    ViewPager mViewPager;
    PageIndicatorView pageIndicatorView;
    GuidePageAdapter mPageAdapter;

    @Override
    public void initData() {
        super.initData();
        Utils.hideBottomUIMenuFullScreen(getWindow());
        mPageAdapter = new GuidePageAdapter(aty, getSupportFragmentManager());
        mViewPager.setAdapter(mPageAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // the last guide page hides the indicator
                if (position == 3) {
                    pageIndicatorView.setVisibility(View.GONE);
                } else {
                    // Every other index, including moving back from index 3, shows the indicator
                    // again.
                    pageIndicatorView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    private GuideIndexBinding binding;

    @Override
    public void setRootView() {
        // The pager and indicator fields are taken from the binding here and are used by initData,
        // so this must run before it.
        binding = GuideIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mViewPager = binding.vp;
        pageIndicatorView = binding.pageIndicatorView;
    }
}
