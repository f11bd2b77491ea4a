/*
 * Shows the adjustment history of a training plan: each entry is titled as a combined change, a
 * course count change or a validity change, shows the matching before/after blocks with old values
 * struck through, and lists operator, reason and time.
 */
package com.tortelin.trainer.assistant.adapter.v2;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.CourseCountLog;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainPlanChangeCourseCountLogAdapterV2 extends BaseQuickAdapter<CourseCountLog, BaseViewHolder> {
    public TrainPlanChangeCourseCountLogAdapterV2(@Nullable List<CourseCountLog> data) {
        super(R.layout.v2_train_plan_adjust_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCountLog item) {
        // Both detail blocks start hidden so each branch shows only what applies; recycled rows
        // would otherwise keep blocks from an earlier entry.
        helper.getView(R.id.ll_count).setVisibility(View.GONE);
        helper.getView(R.id.ll_expiry_date).setVisibility(View.GONE);

        // A non-empty adjusted valid time with a non-zero count is a combined change; a zero count
        // falls to the validity branch even when the valid time is empty.
        if (!TextUtils.isEmpty(item.getAdjustValidTime()) && item.getAdjustCount().intValue() != 0) {
            //复合调整
            helper.setText(R.id.tv_title, "复合调整");
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.colorBlack));
            helper.getView(R.id.ll_count).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_expiry_date).setVisibility(View.VISIBLE);
        }else if (item.getAdjustCount().intValue() != 0) {
            //单节调整
            helper.setText(R.id.tv_title, (item.getAdjustCount() > 0 ? "+" : "") + item.getAdjustCount()+"");
            // Positive counts get a "+" prefix and green, negative ones keep their own minus and
            // turn red, e.g. 3 shows +3 and -2 shows -2.
            if (item.getAdjustCount() > 0) {
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.colorGreen14));
            } else {
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.colorRed));
            }
            helper.getView(R.id.ll_count).setVisibility(View.VISIBLE);
        } else {
            //有效期变更
            helper.setText(R.id.tv_title, "有效期变更");
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.colorBlack));
            helper.getView(R.id.ll_expiry_date).setVisibility(View.VISIBLE);
        }

        // All four value fields are filled whatever the branch, including those inside hidden
        // blocks.
        helper.setText(R.id.tv_new_count, item.getTotalCountAfterAdjust() + "节");
        // Setting the paint flags replaces them outright, leaving strike-through plus
        // anti-aliasing on the old count and old date.
        helper.setText(R.id.tv_old_count, "（" + item.getTotalCountBeforeAdjust() + "节）");
        ((TextView) helper.getView(R.id.tv_old_count)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        helper.setText(R.id.tv_new_date, item.getAfterValidTime());
        helper.setText(R.id.tv_old_date, "（" + item.getBeforeValidTime() + "）");
        ((TextView) helper.getView(R.id.tv_old_date)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        helper.setText(R.id.tv_operator, item.getTrainerName());
        // TextUtils.isEmpty is true for null as well as "", so either shows "--".
        helper.setText(R.id.tv_reason, TextUtils.isEmpty(item.getRemarks()) ? "--" : item.getRemarks());
        helper.setText(R.id.tv_create_time, DateUtils.timestamp2Str(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
    }
}
