/*
 * Lists schedules as a single-choice list. Each row shows the course name, the formatted start
 * date and time, and any linked plan. A check icon marks the row whose adapter position equals
 * selectPos.
 */
package com.tortelin.trainer.assistant.adapter.train;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.schedule.Schedule;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseConnectScheduleAdapter extends BaseQuickAdapter<Schedule, BaseViewHolder> {
    /**
     * -1 means no row is checked, since no bound row has that adapter position.
     */
    int selectPos=-1;

    public CourseConnectScheduleAdapter(List<Schedule> data) {
        super(R.layout.dialog_course_connect_schedule_item, data);
    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * Redraws every row, so the previously checked row loses its check along with the new one
     * gaining it.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Schedule item) {
        helper.setText(R.id.tv_title, item.getCourseName());
        // The start date and the start time (converted by getStrByInt) are joined with a space.
        // The result is parsed with the pattern "yyyyMMdd HHmm" and reformatted for display.
        helper.setText(R.id.tv_date, DateUtils.timestamp2Str(DateUtils.str2Timestamp(item.getStartDate() + " "+DateUtils.getStrByInt(item.getStartTime()), "yyyyMMdd HHmm"), "yyyy年MM月dd日 HH:mm"));
        // The link label is hidden when there is no plan name. The plan course name is appended
        // after "·" only when it is present.
        if (TextUtils.isEmpty(item.getTrainPlanName())) {
            helper.getView(R.id.tv_bind_course).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_bind_course).setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getPlanCourseName())) {
                helper.setText(R.id.tv_bind_course, "已关联：" + item.getTrainPlanName() + "·" + item.getPlanCourseName());
            } else {
                helper.setText(R.id.tv_bind_course, "已关联：" + item.getTrainPlanName());
            }
        }
        ImageView iv = helper.getView(R.id.iv_check);
        // This compares against the holder's adapter position, so callers must store that same
        // position in selectPos.
        if (selectPos==helper.getAdapterPosition()) {
            iv.setImageResource(R.mipmap.ic_check_true);
        }else{
            iv.setImageResource(R.mipmap.ic_check_false);
        }
    }


}
