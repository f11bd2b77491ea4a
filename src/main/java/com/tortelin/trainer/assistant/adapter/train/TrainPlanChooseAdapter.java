/*
 * A single-choice list of training plans. Each row shows the plan name with its completed/total
 * course count and its validity date. The row at selectPos gets a check icon and blue text.
 * setSelectPos rebinds all rows, so the previously chosen row goes back to its normal colors.
 */
package com.tortelin.trainer.assistant.adapter.train;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.TrainPlan;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainPlanChooseAdapter extends BaseQuickAdapter<TrainPlan, BaseViewHolder> {
    public TrainPlanChooseAdapter(List<TrainPlan> items) {
        super(R.layout.dialog_choose_train_plan_item,items);
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    /**
     * The default of -1 matches no adapter position, so nothing is selected at first.
     */
    int selectPos = -1;

    @Override
    protected void convert(BaseViewHolder holder, TrainPlan item) {
        holder.setText(R.id.tv_name, item.getName() + " · " + item.getCompleteCount()+"/"+item.getCourseCount());
        if (!TextUtils.isEmpty(item.getValidTime())) {
            // A result of 1 from the comparison is treated as expired. The date is then built as a
            // span with the "（已过期）" suffix and the red color.
            if (DateUtils.compareDateWithNow(item.getValidTime(), "yyyy-MM-dd") == 1) {
                SpannableStringBuilder spannableStringBuilder = new SpanUtils().append(item.getValidTime()).append("（已过期）").setForegroundColor(mContext.getResources().getColor(R.color.colorRed)).create();
                holder.setText(R.id.tv_date, spannableStringBuilder);
            } else {
                holder.setText(R.id.tv_date, item.getValidTime());
            }
        } else {
            // An empty or null validity time is passed through unchanged, with no expiry check.
            holder.setText(R.id.tv_date, item.getValidTime());
        }
        // Both branches set the icon and the text colors, so a recycled row never keeps a stale
        // selection look.
        if (selectPos == holder.getAdapterPosition()) {
            holder.setVisible(R.id.iv_check_status, true);
            holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorBlue));
            holder.setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.colorBlue));
        } else {
            holder.setVisible(R.id.iv_check_status, false);
            holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorFont1));
            holder.setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.colorFont2));
        }
    }
}
