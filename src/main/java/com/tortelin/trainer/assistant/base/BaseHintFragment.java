/*
 * Base fragment for physical-check hint screens with two collapsible panels, a hint list and an
 * assessment comparison table, each opened from its own toolbar action view. bindView must run
 * first. initData then reads the ClubTraineePhysicalCheck argument, fills hints through initHint
 * and attaches the adapter; after the first layout it records both panels' natural heights and
 * collapses them to zero. setMenu wires the toggles so that opening one panel collapses the other,
 * and the underlined table link opens url in a web page.
 */
package com.tortelin.trainer.assistant.base;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.physical.PhysicalHintAdapter;
import com.tortelin.trainer.assistant.domain.physical.ClubTraineePhysicalCheck;
import com.tortelin.trainer.assistant.domain.physical.PhysicalHint;
import com.tortelin.trainer.assistant.ui.WebViewActivity;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

public class BaseHintFragment extends BaseFragment {

    public CustomToolBar toolbar;
    public RecyclerView rvList;
    /**
     * Filled by the initHint hook before the adapter is built, and the adapter receives this same
     * list.
     */
    public List<PhysicalHint> hints = new ArrayList<>();
    public PhysicalHintAdapter adapter;
    public SwitchAnimationUtil switchAnimationUtil;
    /**
     * list显示高度
     */
    public int rvListHeight = 0;
    /**
     * 评估对照表高度
     */
    public int vStandardHeight = 0;
    public ClubTraineePhysicalCheck clubTraineePhysicalCheck;
    TextView tvStandardView;
    LinearLayout llStandard;
    /**
     * Read when the table link is tapped, so it must be assigned before then.
     */
    public String url;

    public void bindView(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        rvList = view.findViewById(R.id.rv_list);
        llStandard = view.findViewById(R.id.ll_standard);
        tvStandardView = view.findViewById(R.id.tv_standard_view);
    }

    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            clubTraineePhysicalCheck = (ClubTraineePhysicalCheck) bundle.getParcelable("clubTraineePhysicalCheck");
        }
        rvList.setVisibility(View.VISIBLE);
        llStandard.setVisibility(View.VISIBLE);
        // Runs after this method returns and layout completes, so switchAnimationUtil is already
        // set; both heights are captured before either panel is collapsed.
        rvList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //测量完毕后拿到原高度
                rvList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //拿到原高度
                rvListHeight = rvList.getHeight();
                //数据行起始高度为 0
                switchAnimationUtil.startExpandAnimator(rvList, 0, 0);

                vStandardHeight = llStandard.getHeight();
                switchAnimationUtil.startExpandAnimator(llStandard, 0, 0);
            }
        });
        switchAnimationUtil = new SwitchAnimationUtil(_mActivity);
        initHint();
        adapter = new PhysicalHintAdapter(hints);
        rvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvList.setAdapter(adapter);
        // setFlags replaces all paint flags with the underline flag alone, which is why
        // anti-aliasing is turned back on right after.
        tvStandardView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvStandardView.getPaint().setAntiAlias(true);
    }

    public void initHint() {
    }

    public void setMenu() {
        this.toolbar.setMenu(R.menu.physical_fitness_hint_menu, null);
        // The menu items must carry action views, because clicks are taken from those views rather
        // than from a menu listener passed to setMenu.
        this.toolbar.getToolbar().getMenu().findItem(R.id.introduce).getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A height of 0 means the table is collapsed; opening it animates to the height
                // recorded at first layout and shrinks the list from its current height.
                if (llStandard.getHeight() == 0) {
                    //展开对照表，收起列表
                    switchAnimationUtil.startExpandAnimator(llStandard, 0, vStandardHeight);
                    switchAnimationUtil.startExpandAnimator(rvList, rvList.getHeight(), 0);
                } else {
                    //收起对照表
                    switchAnimationUtil.startExpandAnimator(llStandard, llStandard.getHeight(), 0);
                }
            }
        });
        this.toolbar.getToolbar().getMenu().findItem(R.id.hint).getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mirrors the table toggle: collapses start from the current height and expansions
                // use the heights recorded at first layout, so these buttons keep at most one
                // panel open.
                if (rvList.getHeight() == 0) {
                    //展开列表，收起对照表
                    switchAnimationUtil.startExpandAnimator(rvList, 0, rvListHeight);
                    switchAnimationUtil.startExpandAnimator(llStandard, llStandard.getHeight(), 0);
                } else {
                    //收起列表
                    switchAnimationUtil.startExpandAnimator(rvList, rvList.getHeight(), 0);
                }
            }
        });
        tvStandardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the comparison table in the web view with its fixed title and the url
                // field.
                WebViewActivity.getNewInstance(_mActivity, "评估对照表", url, "", 0L);
            }
        });
    }
}
