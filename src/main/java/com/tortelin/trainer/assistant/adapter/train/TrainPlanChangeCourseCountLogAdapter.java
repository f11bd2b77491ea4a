/*
 * Each log row describes one change to a plan. If the item has a validity time, the row shows that
 * new time with a "有效期调整" label. Otherwise it shows the signed change in course count and the new
 * total. Every row also shows any remarks, the trainer's name, and the creation timestamp
 * formatted as "yyyy-MM-dd HH:mm".
 */
package com.tortelin.trainer.assistant.adapter.train;

import android.text.TextUtils;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.CourseCountLog;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainPlanChangeCourseCountLogAdapter extends BaseQuickAdapter<CourseCountLog, BaseViewHolder> {
    public TrainPlanChangeCourseCountLogAdapter(List<CourseCountLog> data) {
        super(R.layout.train_plan_change_course_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCountLog item) {
        TextView tvTotalCount = helper.getView(R.id.tv_total_count);
        tvTotalCount.setText("");
        if (!TextUtils.isEmpty(item.getAdjustValidTime())) {
            //调整有效期
            helper.setText(R.id.tv_count, item.getAdjustValidTime());
            helper.setText(R.id.tv_total_count, "有效期调整");
        } else {
            //调整课时数
            helper.setText(R.id.tv_count, (item.getAdjustCount() > 0 ? "+" : "") + (item.getAdjustCount() + ""));
            helper.setText(R.id.tv_total_count, "总课时设置为" + item.getTotalCountAfterAdjust() + "节");
        }
        // Remarks are appended to whatever text the branch above put in this view, so they must
        // come after it and start on a new line.
        if (!TextUtils.isEmpty(item.getRemarks())) {
            tvTotalCount.append("\n备注：" + item.getRemarks());
        }
        helper.setText(R.id.tv_trainer, "教练：" + item.getTrainerName());
        helper.setText(R.id.tv_date, DateUtils.timestamp2Str(item.getCreateTime(),"yyyy-MM-dd HH:mm"));
    }
}
