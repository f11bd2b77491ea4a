/*
 * Binds each TrainPlanGroup to a read-only row of the training2_action_group_item layout, the same
 * layout the live training list uses, with the swipe menu, emoji picker and timing block switched
 * off. For each field the recorded actual value wins over the planned one, and a missing value
 * shows as "--". Rest time is never taken from the data and always reads "--".
 */
package com.tortelin.trainer.assistant.adapter.train2;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class TrainPlanActionHistoryAdapter2 extends BaseQuickAdapter<TrainPlanGroup, BaseViewHolder> {
    public TrainPlanActionHistoryAdapter2(@Nullable List<TrainPlanGroup> data) {
        super(R.layout.training2_action_group_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainPlanGroup item) {
        SwipeLayout mSwipeLayout = helper.getView(R.id.sl);
        mSwipeLayout.setSwipeEnabled(false);
        //跳过不操作
        helper.setVisible(R.id.taev,false);
        // Count and keep time are chosen together: the row falls back to the plan only when both
        // actual values are null. Inside either branch a null count marks a timed set, so keep
        // time 30 with unit "s" shows "30s", while count 12 shows "12次".
        if (item.getActualCount() == null && item.getActualKeepTime() == null) {
            if (item.getDoCount() == null) {
                helper.setText(R.id.tv_num, item.getDoKeepTime() + item.getDoKeepTimeUnit());
            } else {
                helper.setText(R.id.tv_num, item.getDoCount() + "次");
            }
        } else {
            if (item.getActualCount() == null) {
                helper.setText(R.id.tv_num, item.getActualKeepTime() + item.getActualKeepTimeUnit());
            } else {
                helper.setText(R.id.tv_num, item.getActualCount() + "次");
            }
        }

        // An actual weight is shown even when it is 0. Only the planned weight treats 0 as no
        // weight, and the value passes through Utils.doubleSubZeroAndDot before its unit is
        // appended.
        if (item.getActualWeight() == null) {
            if (item.getDoWeight() == null || item.getDoWeight() == 0) {
                helper.setText(R.id.tv_weight, "--");
            } else {
                helper.setText(R.id.tv_weight, Utils.doubleSubZeroAndDot(item.getDoWeight()) + item.getDoWeightUnit());
            }
        } else {
            helper.setText(R.id.tv_weight, Utils.doubleSubZeroAndDot(item.getActualWeight()) + item.getActualWeightUnit());
        }
        helper.setText(R.id.tv_rest_time, "--");
        // isEmpty catches both null and "", so an empty actual apparatus falls back to the planned
        // one, and an empty plan shows "--".
        if (TextUtils.isEmpty(item.getActualApparatus())) {
            if (TextUtils.isEmpty(item.getDoApparatus())) {
                helper.setText(R.id.tv_apparatus, "--");
            } else {
                helper.setText(R.id.tv_apparatus, item.getDoApparatus());
            }
        } else {
            helper.setText(R.id.tv_apparatus, item.getActualApparatus());
        }
        helper.setVisible(R.id.ll_timing,false);
    }


}
