/*
 * Binds each course reservation to a row showing the course name, a colored status label, the
 * trainer name, a date and time line, an optional unfinished reason and a divider.
 * TrainingAttendanceAdapter nests it inside expanded weeks through the two-argument constructor.
 */
package com.tortelin.trainer.assistant.adapter.reservation;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.reservation.CourseReserve;
import com.tortelin.trainer.assistant.enums.ReserveStatus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Description：上课记录适配器
 */
public class TrainingReservationAdapter extends BaseQuickAdapter<CourseReserve, BaseViewHolder> {
    /**
     * Set by the two-argument constructor; the one-argument form leaves it false.
     */
    boolean isTrainingAttendance = false;

    public TrainingReservationAdapter(@Nullable List<CourseReserve> data) {
        super(R.layout.reservation_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseReserve item) {
        helper.setText(R.id.tv_course_name, item.getCourseName());
        SuperTextView mStv = helper.getView(R.id.stv_status);
        mStv.setCenterString(item.getStatus());
        // Status ids are matched against ReserveStatus values: finished is yellow, unfinished blue
        // and pending green, and any other id falls back to colorFont2.
        if (item.getStatusId() == ReserveStatus.FINISHED.value()) {
            mStv.setCenterTextColor(mContext.getResources().getColor(R.color.colorYellow));
        } else if (item.getStatusId() == ReserveStatus.UNFINISHED.value()) {
            mStv.setCenterTextColor(mContext.getResources().getColor(R.color.colorBlue));
        } else if (item.getStatusId() == ReserveStatus.PENDING.value()) {
            mStv.setCenterTextColor(mContext.getResources().getColor(R.color.colorGreen));
        } else {
            mStv.setCenterTextColor(mContext.getResources().getColor(R.color.colorFont2));
        }
        helper.setText(R.id.tv_name, item.getTrainerName());
        // The line reads date, then weekday, then a start-end range, with a space between each
        // part.
        helper.setText(R.id.tv_date, item.getDateStr() + " " + item.getWeekDay() + " " + item.getStartTime() + "-" + item.getEndTime());
        ImageView ivComment = helper.getView(R.id.iv_comment);
        TextView tvComment = helper.getView(R.id.tv_comment);

        // The comment icon and text appear only when a reason exists; TextUtils.isEmpty treats
        // null and empty alike and hides them.
        if (TextUtils.isEmpty(item.getUnFinishReason())) {
            ivComment.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
        } else {
            ivComment.setVisibility(View.VISIBLE);
            tvComment.setVisibility(View.VISIBLE);
            tvComment.setText(item.getUnFinishReason());
        }

        // Every row but the last shows its divider: with 3 rows, position 2 equals 3 - 1, so that
        // row hides it.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setVisible(R.id.v_line, false);
        } else {
            helper.setVisible(R.id.v_line, true);
        }
    }

    public TrainingReservationAdapter(@Nullable List<CourseReserve> data, boolean isTrainingAttendance) {
        super(R.layout.reservation_item, data);
        this.isTrainingAttendance = isTrainingAttendance;
    }
}
