/*
 * Shows a collapsible list of hint rows for an FmsItem passed in the fragment arguments, with a
 * toolbar menu item that expands or collapses the list. bindView must run first to find the
 * toolbar and the list. initData then reads the arguments, fills hints through the initHint hook
 * and attaches the adapter; after the first layout it records the list's natural height and
 * collapses the list to zero. The setMenu toggle animates between zero and that recorded height,
 * so it only works once the first layout has run.
 */
package com.tortelin.trainer.assistant.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.physical.PhysicalHintAdapter;
import com.tortelin.trainer.assistant.domain.physical.PhysicalHint;
import com.tortelin.trainer.assistant.domain.posture.fms.FmsItem;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * fms 动作说明
 */
public class BaseFmsHintFragment extends BaseFragment {

    public CustomToolBar toolbar;
    public RecyclerView rvList;
    /**
     * Filled by initHint before the adapter is built, and the adapter is handed this same list.
     */
    public List<PhysicalHint> hints = new ArrayList<>();
    public PhysicalHintAdapter adapter;
    public SwitchAnimationUtil switchAnimationUtil;
    /**
     * list显示高度
     */
    public int rvListHeight = 0;
    public FmsItem fmsItem;
    public int position;

    public void bindView(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        rvList = view.findViewById(R.id.rv_list);
    }

    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            fmsItem = bundle.getParcelable("fmsItem");
            // getInt yields 0 when the key is absent, so a missing position reads as the first
            // one.
            position = bundle.getInt("position");
        }
        rvList.setVisibility(View.VISIBLE);
        // The listener runs after this method returns and layout completes, by which point
        // switchAnimationUtil below has been assigned; it removes itself so the natural height is
        // captured only once.
        rvList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //测量完毕后拿到原高度
                rvList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //拿到原高度
                rvListHeight = rvList.getHeight();
                //数据行起始高度为 0
                switchAnimationUtil.startExpandAnimator(rvList, 0, 0);
            }
        });
        switchAnimationUtil = new SwitchAnimationUtil(_mActivity);
        initHint();
        adapter = new PhysicalHintAdapter(hints);
        rvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvList.setAdapter(adapter);
    }

    public void initHint() {
    }

    public void setMenu() {
        this.toolbar.setMenu(R.menu.hint_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // A height of 0 means the list is collapsed; returning false leaves the click
                // unconsumed.
                if (rvList.getHeight() == 0) {
                    //展开
                    switchAnimationUtil.startExpandAnimator(rvList, 0, rvListHeight);
                } else {
                    //收起
                    switchAnimationUtil.startExpandAnimator(rvList, rvListHeight, 0);
                }
                return false;
            }
        });
    }
}
