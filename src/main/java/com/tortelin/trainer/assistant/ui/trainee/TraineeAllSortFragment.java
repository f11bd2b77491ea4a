/*
 * Trainee-list sort selector built on BaseFilterFragment: a sort label expands a drop-down of
 * three sort options over a mask. The current choice lives in the filter condition stored in
 * preference slot 0; it is restored into the label on creation and written back on selection.
 * Choosing an option saves it, collapses the panel and posts RefreshTraineeListEvent so the list
 * reloads.
 */
package com.tortelin.trainer.assistant.ui.trainee;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.TraineeListAllBinding;
import com.tortelin.trainer.assistant.events.trainee.RefreshTraineeListEvent;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.ui.trainee.filter.BaseFilterFragment;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;

import org.greenrobot.eventbus.EventBus;

public class TraineeAllSortFragment extends BaseFilterFragment {
    ImageView ivArrowSort;

    private TraineeListAllBinding binding;

    public static TraineeAllSortFragment newInstance() {
        return new TraineeAllSortFragment();
    }

    /**
     * Option order matters because selectSortType stores the chosen position as sortType, so the
     * first entry is type 0 and the third is type 2.
     */
    @Override
    public void addSortData() {
        sortTimes.add("默认排序");
        sortTimes.add("添加时间由近到远");
        sortTimes.add("体测时间由近到远");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = TraineeListAllBinding.inflate(inflater,container,false);
        ivArrowSort = binding.ivArrowSort;
        bindView(binding.getRoot());
        binding.llSort.setOnClickListener(this::onViewClicked);
        binding.vMask.setOnClickListener(this::onViewClicked);
        // Slot 0 is the same slot selectSortType writes, so the last choice survives recreating
        // the fragment.
        clubTraineeSearchCondition = PreferUtils.getFilterCondition(0);
        initData();
        // An empty saved label leaves the label text as set by the layout.
        if(!TextUtils.isEmpty(clubTraineeSearchCondition.getSortStr()))
        {
            tvSort.setText(clubTraineeSearchCondition.getSortStr());
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sort:
                // A zero-height panel means closed, so the panel opens to 180dp, preselects the
                // saved sort type and highlights the label and arrow; any other height closes it
                // through hidden().
                if (llContent.getHeight() == 0) {
                    mAdapter.setSelectPos(clubTraineeSearchCondition.getSortType());
                    tvSort.setTextColor(_mActivity.getResources().getColor(R.color.colorBlue));
                    ivArrowSort.setImageResource(R.mipmap.ic_arrow_blue_4);
                    new SwitchAnimationUtil().startExpandAnimator(llContent, 0, DensityUtils.dip2px(_mActivity, 180));
                    isShowMask(true);
                } else {
                    hidden();
                }
                break;
            case R.id.v_mask:
                // Tapping the mask collapses an open panel and restores the label style only after
                // DURATION, once the collapse animation has had time to run.
                if (llContent.getHeight() > 0) {
                    SwitchAnimationUtil animationUtil = new SwitchAnimationUtil();
                    animationUtil.startExpandAnimator(llContent, llContent.getHeight(), 0);
                    isShowMask(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            reset();
                        }
                    }, DURATION);
                }
                break;
        }
    }

    @Override
    public void reset() {
        // Exceptions are ignored here; this runs from a delayed Handler post that can fire after
        // the view is gone.
        try {
            tvSort.setTextColor(_mActivity.getResources().getColor(R.color.colorFont2));
            ivArrowSort.setImageResource(R.mipmap.ic_arrow_5);

        } catch (Exception e) {

        }
    }

    @Override
    public void selectSortType() {
        // Picking the third option, for example, stores sortType 2 and its label, persists both to
        // slot 0, closes the panel and tells the list to reload.
        clubTraineeSearchCondition.setSortType(mAdapter.getSelectPos());
        tvSort.setText(mAdapter.getItem(mAdapter.getSelectPos()));
        clubTraineeSearchCondition.setSortStr(mAdapter.getItem(mAdapter.getSelectPos()));
        PreferUtils.setTraineeFilterCondition(clubTraineeSearchCondition,0);
        hidden();
        EventBus.getDefault().post(new RefreshTraineeListEvent());
    }

}
