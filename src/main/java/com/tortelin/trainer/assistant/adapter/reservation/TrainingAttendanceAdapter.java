/*
 * Renders one section per week of course reservations: a date-range title, four status counts, an
 * empty marker and, when the week is expanded, a nested list of that week's reservations.
 * Expansion is stored on each WeekCourseReserve, so it survives rebinds. Tapping a section header
 * flips that flag and redraws the whole list, which rebuilds the nested list for every expanded
 * week. Tapping a nested reservation opens its schedule detail from the top activity on
 * KJActivityStack.
 */
package com.tortelin.trainer.assistant.adapter.reservation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.reservation.CourseReserve;
import com.tortelin.trainer.assistant.domain.reservation.WeekCourseReserve;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.ui.schedule.ScheduleDetailActivity;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainingAttendanceAdapter extends BaseQuickAdapter<WeekCourseReserve, BaseViewHolder> {
    /**
     * True only until the first convert call, which clears it whatever week it binds, so the
     * current week opens by itself only if it is the first row bound.
     */
    boolean isFirstLoad = true;

    public TrainingAttendanceAdapter(@Nullable List<WeekCourseReserve> data) {
        super(R.layout.reservation_attendance_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekCourseReserve item) {
        //每周标题
        String beginStr = DateUtils.str2Str("" + item.getStartDate(), "yyyyMMdd", "MM月dd日");
        // Both dates are read in their string form as yyyyMMdd and reformatted to the MM月dd日
        // pattern for the title.
        String endStr = DateUtils.str2Str("" + item.getEndDate(), "yyyyMMdd", "MM月dd日");
        // The current week is the one whose start-date string equals this week's first day in the
        // same yyyyMMdd pattern; it also gets the 本周 prefix.
        if (("" + item.getStartDate()).equals(DateUtils.getWeekFirstDay("yyyyMMdd"))) {
            helper.setText(R.id.tv_title, "本周 " + beginStr + "-" + endStr);
            if (isFirstLoad) {
                // The flag is written to the item itself, so later rebinds keep this week open
                // until the user collapses it.
                item.setExpand(true);
            }
        } else {
            helper.setText(R.id.tv_title, beginStr + "-" + endStr);
        }

        isFirstLoad = false;

        // Each of the four count blocks below follows one rule: a zero count hides both icon and
        // text; otherwise the label draws in colorFont2 and the number in colorFont15, so 3
        // finished shows 已完成 3.
        ImageView ivFinished = helper.getView(R.id.iv_finished);
        TextView tvFinished = helper.getView(R.id.tv_finished);
        ImageView ivPending = helper.getView(R.id.iv_pending);
        TextView tvPending = helper.getView(R.id.tv_pending);
        ImageView ivPendingHandle = helper.getView(R.id.iv_pending_handle);
        TextView tvPendingHandle = helper.getView(R.id.tv_pending_handle);
        ImageView ivUnfinished = helper.getView(R.id.iv_unfinished);
        TextView tvUnfinished = helper.getView(R.id.tv_unfinished);
        ImageView ivEmpty = helper.getView(R.id.iv_empty);
        TextView tvEmpty = helper.getView(R.id.tv_empty);

        //已完成
        if (item.getFinishedCount() == 0) {
            ivFinished.setVisibility(View.GONE);
            tvFinished.setVisibility(View.GONE);
        } else {
            ivFinished.setVisibility(View.VISIBLE);
            tvFinished.setVisibility(View.VISIBLE);
            tvFinished.setText(new SpanUtils()
                    .append("已完成 ").setForegroundColor(mContext.getResources().getColor(R.color.colorFont2))
                    .append(item.getFinishedCount() + "").setForegroundColor(mContext.getResources().getColor(R.color.colorFont15))
                    .create());
        }
        //待完成
        if (item.getPendingCount() == 0) {
            ivPending.setVisibility(View.GONE);
            tvPending.setVisibility(View.GONE);
        } else {
            ivPending.setVisibility(View.VISIBLE);
            tvPending.setVisibility(View.VISIBLE);
            tvPending.setText(new SpanUtils()
                    .append("待完成 ").setForegroundColor(mContext.getResources().getColor(R.color.colorFont2))
                    .append(item.getPendingCount() + "").setForegroundColor(mContext.getResources().getColor(R.color.colorFont15))
                    .create());
        }
        //已取消
        if (item.getUnFinishedCount() == 0) {
            ivUnfinished.setVisibility(View.GONE);
            tvUnfinished.setVisibility(View.GONE);
        } else {
            ivUnfinished.setVisibility(View.VISIBLE);
            tvUnfinished.setVisibility(View.VISIBLE);
            tvUnfinished.setText(new SpanUtils()
                    .append("已取消 ").setForegroundColor(mContext.getResources().getColor(R.color.colorFont2))
                    .append(item.getUnFinishedCount() + "").setForegroundColor(mContext.getResources().getColor(R.color.colorFont15))
                    .create());
        }
        //待处理
        if (item.getPendingHandleCount() == 0) {
            ivPendingHandle.setVisibility(View.GONE);
            tvPendingHandle.setVisibility(View.GONE);
        } else {
            ivPendingHandle.setVisibility(View.VISIBLE);
            tvPendingHandle.setVisibility(View.VISIBLE);
            tvPendingHandle.setText(new SpanUtils()
                    .append("待处理 ").setForegroundColor(mContext.getResources().getColor(R.color.colorFont2))
                    .append(item.getPendingHandleCount() + "").setForegroundColor(mContext.getResources().getColor(R.color.colorFont15))
                    .create());
        }
        //空
        if ((item.getFinishedCount() + item.getPendingCount() + item.getUnFinishedCount() + item.getPendingHandleCount()) == 0) {
            // Reached only when all four counts sum to zero; a single nonzero count, such as
            // 0+1+0+0, hides the marker.
            tvEmpty.setVisibility(View.VISIBLE);
            ivEmpty.setVisibility(View.VISIBLE);

        } else {
            tvEmpty.setVisibility(View.GONE);
            ivEmpty.setVisibility(View.GONE);
        }

        final RecyclerView mRV = helper.getView(R.id.rv);

        if (item.isExpand()) {
            //展开
            mRV.setVisibility(View.VISIBLE);

            // A fresh nested adapter and LinearLayoutManager are set on each bind of an expanded
            // week, with the attendance flag set, so a recycled row shows only the instances of
            // the item now bound.
            TrainingReservationAdapter mAdapter = new TrainingReservationAdapter(item.getInstances(), true);
            mRV.setLayoutManager(new LinearLayoutManager(mContext));
            mRV.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes the nested adapter, so it picks one of this week's
                    // instances, not one of the outer weeks.
                    CourseReserve mCourseReserve = mAdapter.getItem(position);
                    ScheduleDetailActivity.getNewInstance(KJActivityStack.create().topActivity(), mCourseReserve.getId(), null);
                }
            });
        } else {
            //收起
            mRV.setVisibility(View.GONE);
        }

        // The listener is set again on each bind, so it captures the item now bound to this
        // recycled row. notifyDataSetChanged then redraws every week, not just this one.
        helper.getView(R.id.rl_section).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setExpand(!item.isExpand());
                notifyDataSetChanged();
            }
        });

    }
}
