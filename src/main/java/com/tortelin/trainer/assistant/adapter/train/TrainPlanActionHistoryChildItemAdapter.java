/*
 * Shows one set of a past exercise per row: its reps or hold time, its weight (left and right when
 * both are given), its rest time in seconds and its apparatus, with "--" where a value is missing.
 */
package com.tortelin.trainer.assistant.adapter.train;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.ActionHistoryGroup;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainPlanActionHistoryChildItemAdapter extends BaseQuickAdapter<ActionHistoryGroup, BaseViewHolder> {
    public TrainPlanActionHistoryChildItemAdapter(@Nullable List<ActionHistoryGroup> data) {
        super(R.layout.train_action_history_child_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionHistoryGroup item) {
        // A rep count takes priority. Only when it is null does the row show the hold time
        // followed by its unit.
        if (item.getDoCount() != null) {
            helper.setText(R.id.tv_count, item.getDoCount() + "次");
        } else {
            helper.setText(R.id.tv_count, item.getDoKeepTime() + item.getDoKeepTimeUnit());
        }

        if (item.getDoWeight() == null) {
            helper.setText(R.id.tv_weight, "--");
        } else {
            // With a right-side weight present, the row shows "left/right" and then the unit once.
            // Otherwise it shows one weight and its unit.
            if (item.getDoRightWeight() != null) {
                helper.setText(R.id.tv_weight, Utils.doubleSubZeroAndDot(item.getDoWeight()) + "/"+Utils.doubleSubZeroAndDot(item.getDoRightWeight()) + item.getDoWeightUnit());
            } else {
                helper.setText(R.id.tv_weight, Utils.doubleSubZeroAndDot(item.getDoWeight()) + item.getDoWeightUnit());
            }

        }

        if (item.getDoRestTime() == null) {
            helper.setText(R.id.tv_rest_time, "--");
        } else {
            helper.setText(R.id.tv_rest_time, item.getDoRestTime() + "秒");
        }
        // For V2 users the apparatus column is always blank, even when a value exists. Other users
        // see "--" when the apparatus is null.
        if(UserInfoManager.getInstance().isV2()){
            // V2 用户不显示器械
            helper.setText(R.id.tv_apparatus, "");
        }else {
            if (item.getDoApparatus() == null) {
                helper.setText(R.id.tv_apparatus, "--");
            } else {
                helper.setText(R.id.tv_apparatus, item.getDoApparatus() + "");
            }
        }

    }
}
