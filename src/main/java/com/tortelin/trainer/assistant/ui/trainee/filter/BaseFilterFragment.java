/*
 * Base fragment for a drop-down filter panel. It binds the shared views, builds a sort list from
 * sortTimes, animates the content panel open and shut behind a dimming mask, and turns date-range
 * choices into start and end strings. bindView must run before the other methods because they use
 * the bound fields. showFilterView uses pos and the current height of llContent to decide whether
 * a tap opens, switches or closes the panel. The hooks addSortData, reset and selectSortType are
 * empty here.
 */
package com.tortelin.trainer.assistant.ui.trainee.filter;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.trainee.SortTimeAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.domain.trainee.ClubTraineeSearchCondition;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;
import com.tortelin.trainer.assistant.widget.WidgetFilterView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseFilterFragment extends BaseFragment {
    public RecyclerView mRecyclerView;

    public View vMask;

    public LinearLayout llContent;
    public TextView tvSort;
    public LinearLayout llBottom;

    public ImageView ivArrowSort;
    public TextView tvReset;

    public List<String> sortTimes = new ArrayList<>();

    public SortTimeAdapter mAdapter;

    /**
     * Holds the value of the tab whose filter is open. It is set to -1 when a second tap on the
     * same tab closes the panel.
     */
    public int pos = 0;

    public ClubTraineeSearchCondition clubTraineeSearchCondition;

    public int DURATION = 300;

    /**
     * True from a fade-out until hideMask runs. While it is true the mask is still VISIBLE, so
     * isShowMask(true) uses this flag to fade the mask back in.
     */
    private boolean maskHiding = false;

    /**
     * Posted on vMask 200 ms after a fade-out. Any earlier copy is removed before posting, so only
     * the latest hide runs.
     */
    private final Runnable hideMask = new Runnable() {
        @Override
        public void run() {
            maskHiding = false;
            vMask.setVisibility(View.GONE);
        }
    };

    /**
     * Must run before initData, isShowMask, showFilterView and hidden, since they dereference
     * these fields.
     */
    public void bindView(View view) {
        mRecyclerView = view.findViewById(R.id.rv);
        vMask = view.findViewById(R.id.v_mask);
        llContent = view.findViewById(R.id.ll_content);
        tvSort = view.findViewById(R.id.tv_sort);
        llBottom = view.findViewById(R.id.ll_bottom);
        ivArrowSort = view.findViewById(R.id.iv_arrow_sort);
        tvReset = view.findViewById(R.id.tv_reset);
    }

    public void addSortData() {
    }


    /**
     * Fade-in runs only when the mask is GONE or still fading out, so repeated calls don't restart it. Hiding always
     * fades out, then removes the mask after 200 ms.
     */
    public void isShowMask(boolean isShow) {
        if (isShow) {
            if (vMask.getVisibility() == View.GONE || maskHiding) {
                maskHiding = false;
                // Drops a pending hide so that an older runnable cannot set the mask to GONE right
                // after it is shown again.
                vMask.removeCallbacks(hideMask);
                vMask.setVisibility(View.VISIBLE);
                SwitchAnimationUtil switchAnimationUtil = new SwitchAnimationUtil();
                switchAnimationUtil.runAlphaAnimation(vMask, 0);
            }
        } else {
            SwitchAnimationUtil switchAnimationUtil = new SwitchAnimationUtil();
            switchAnimationUtil.runAlphaOutAnimation(vMask, 0);
            maskHiding = true;
            vMask.removeCallbacks(hideMask);
            vMask.postDelayed(hideMask, 200L);
        }
    }

    public void reset() {
    }

    public void initData() {
        // Fills sortTimes before the adapter is built from it.
        addSortData();
        mAdapter = new SortTimeAdapter(sortTimes);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped row in the adapter before the selectSortType hook runs.
                mAdapter.setSelectPos(position);
                selectSortType();
            }
        });
    }

    public void selectSortType() {
    }

    /**
     * Collapses llContent from its current height to 0 and fades the mask. reset runs after 200
     * ms, the same delay used to remove the mask.
     */
    public void hidden() {
        SwitchAnimationUtil switchAnimationUtil = new SwitchAnimationUtil();
        switchAnimationUtil.startExpandAnimator(llContent, llContent.getHeight(), 0);
        isShowMask(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                reset();
            }
        }, 200L);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the panel whenever the fragment pauses.
        hidden();
    }

    /**
     * 获取搜索条件
     */
    public ClubTraineeSearchCondition getClubTraineeSearchCondition() {
        return clubTraineeSearchCondition;
    }

    /**
     * 设置搜索条件
     */
    public void setClubTraineeSearchCondition(ClubTraineeSearchCondition condition) {
        clubTraineeSearchCondition = condition;
    }

    /**
     * Returns true if the panel is open for value afterwards and false if it closed. For example,
     * from a closed panel, tapping value 1 expands it from 0 to height and sets pos to 1. Tapping
     * 2 then calls reset and expands from the current height to the new height. Tapping 2 again
     * sets pos to -1 and collapses it.
     */
    public boolean showFilterView(final View view, final TextView tvResult, ImageView ivArrow, int value, int height) {
        // A zero height is treated as closed.
        if (llContent.getHeight() == 0) {
            pos = value;
            view.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            tvReset.setVisibility(View.VISIBLE);
            tvResult.setTextColor(_mActivity.getResources().getColor(R.color.colorBlue));
            if (ivArrow != null) {
                ivArrow.setImageResource(R.mipmap.ic_arrow_blue_4);
            }
            SwitchAnimationUtil switchAnimationUtil = new SwitchAnimationUtil();
            switchAnimationUtil.startExpandAnimator(llContent, 0, height);
            isShowMask(true);
            return true;
        } else {
            // A different tab while open switches content in place rather than closing and
            // reopening.
            if (pos != value) {
                pos = value;
                reset();
                tvResult.setTextColor(_mActivity.getResources().getColor(R.color.colorBlue));
                if (ivArrow != null) {
                    ivArrow.setImageResource(R.mipmap.ic_arrow_blue_4);
                }
                view.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                tvReset.setVisibility(View.VISIBLE);
                SwitchAnimationUtil switchAnimationUtil = new SwitchAnimationUtil();
                switchAnimationUtil.startExpandAnimator(llContent, llContent.getHeight(), height);
                isShowMask(true);
                return true;
            }
            // Marks the panel closed. The delayed runnable checks this, so if another tab opens
            // within 200 ms its views are not hidden.
            pos = -1;
            tvResult.setTextColor(_mActivity.getResources().getColor(R.color.colorFont2));
            if (ivArrow != null) {
                ivArrow.setImageResource(R.mipmap.ic_arrow_5);
            }
            SwitchAnimationUtil switchAnimationUtil = new SwitchAnimationUtil();
            switchAnimationUtil.startExpandAnimator(llContent, llContent.getHeight(), 0);
            isShowMask(false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (pos != -1) {
                        return;
                    }
                    view.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                }
            }, 200L);
            return false;
        }
    }

    /**
     * Returns start and end. If selectPos equals position, the widget's custom range is used.
     * Otherwise selectPos picks a preset ending today in yyyy-MM-dd: 0 is 7 days back, 1 is 14
     * days back (or 30 when position is 2), and 2 is 30 days back. Any other non-negative
     * selectPos leaves both as empty strings. For example, selectPos 1 with position 2 gives today
     * minus 30 days through today.
     */
    public String[] getConditionVal(WidgetFilterView widgetFilterView, int position) throws Exception {
        String[] result = {"", ""};
        if (widgetFilterView.getSelectPos() >= 0) {
            if (widgetFilterView.getSelectPos() == position) {
                // Either bound missing or end below start shows a toast and throws, so callers
                // must catch and abort.
                if (widgetFilterView.getEndIntVal() == null || widgetFilterView.getStartIntVal() == null || widgetFilterView.getEndIntVal() <widgetFilterView.getStartIntVal()) {
                    ViewInject.toastError("请输入合理的自定义值");
                    throw new Exception();
                }
                result[0] = widgetFilterView.getStart();
                result[1] = widgetFilterView.getEnd();
            } else {
                if (widgetFilterView.getSelectPos() == 0) {
                    result[0] = DateUtils.addDay(DateUtils.getNowTime("yyyy-MM-dd"), -7, "yyyy-MM-dd");
                    result[1] = DateUtils.getNowTime("yyyy-MM-dd");
                } else if (widgetFilterView.getSelectPos() == 1) {
                    result[0] = DateUtils.addDay(DateUtils.getNowTime("yyyy-MM-dd"), position == 2 ? -30 : -14, "yyyy-MM-dd");
                    result[1] = DateUtils.getNowTime("yyyy-MM-dd");
                } else if (widgetFilterView.getSelectPos() == 2) {
                    result[0] = DateUtils.addDay(DateUtils.getNowTime("yyyy-MM-dd"), -30, "yyyy-MM-dd");
                    result[1] = DateUtils.getNowTime("yyyy-MM-dd");
                }
            }
        }else{
            // A negative selectPos means nothing is chosen, signalled by null rather than an empty
            // string.
            result[0] = null;
            result[1] = null;
        }
        return result;
    }

    /**
     * Reloads the saved condition for the given flag and overwrites the field, so the no-argument
     * getter then returns it too.
     */
    public ClubTraineeSearchCondition getClubTraineeSearchCondition(int showPrivte ){
        clubTraineeSearchCondition = PreferUtils.getFilterCondition(showPrivte);
        return clubTraineeSearchCondition;
    }
}
