/*
 * Renders a single schedule block. initUI picks its colours from the status first and then, for
 * other statuses, from the course type. It builds a one- or two-line label with SpanUtils and
 * shows a substitute tag when needed. It then sizes the block in proportion to the duration:
 * vertically when small is true, horizontally otherwise. getSchedule returns the last bound
 * schedule, which TeamScheduleDayView's click handler uses to choose the detail screen.
 */
package com.tortelin.trainer.assistant.widget.teamSchedule;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.schedule.ScheduleLight2;
import com.tortelin.trainer.assistant.enums.ReserveStatus;
import com.tortelin.trainer.assistant.enums.ScheduleCourseType;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;

public class TeamScheduleItemView extends FrameLayout {

    View rootView;
    TextView tvName, tvScheduleName, tvSubstitute;
    View vLine;
    ConstraintLayout clCourseRoot;
    SuperTextView stvStatus;

    /**
     * Set only by initUI; null until the first non-null schedule is bound.
     */
    ScheduleLight2 schedule;

    public TeamScheduleItemView(@NonNull Context context) {
        super(context);
        init();
    }

    public TeamScheduleItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamScheduleItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Requires an Activity context, as in the other team schedule views.
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.schedule_team_course_item, this, false);

        tvName = rootView.findViewById(R.id.tv_trainee_name);
        vLine = rootView.findViewById(R.id.v_course_line);
        clCourseRoot = rootView.findViewById(R.id.cl_course_root);
        stvStatus = rootView.findViewById(R.id.stv_status);
        tvScheduleName = rootView.findViewById(R.id.tv_schedule_name);
        tvSubstitute = rootView.findViewById(R.id.tv_substitute);

        addView(rootView);
    }

    public ScheduleLight2 getSchedule() {
        return schedule;
    }

    /**
     * A null schedule returns immediately, leaving every view and the stored schedule unchanged.
     */
    public void initUI(ScheduleLight2 schedule, boolean small) {
        if (schedule == null) {
            return;
        }
        this.schedule = schedule;

        tvName.setText(schedule.getTraineeName());
        // Default line colour; every status and type branch below overwrites it.
        vLine.setBackgroundColor(getContext().getResources().getColor(R.color.colorBlue));

        stvStatus.setVisibility(VISIBLE);

        // lineColor paints the trainee or event text. fontColor paints only the course-name line
        // appended for non-OTHER types, so the 0 assigned for OTHER is never applied.
        int lineColor;
        int fontColor;
        // Finished and unfinished schedules share the same text, line and background colours; only
        // the status badge fill differs.
        if (schedule.getStatus() == ReserveStatus.FINISHED.value()) {
            lineColor = getContext().getResources().getColor(R.color.colorFont15);
            fontColor = getContext().getResources().getColor(R.color.colorFont2);
            stvStatus.setShapeSelectorNormalColor(getContext().getResources().getColor(R.color.schedule_color_9));
            stvStatus.useShape();

            vLine.setBackgroundColor(getContext().getResources().getColor(R.color.colorFont26));
            clCourseRoot.setBackgroundColor(getContext().getResources().getColor(R.color.colorFont14_20));
        } else if (schedule.getStatus() == ReserveStatus.UNFINISHED.value()) {
            lineColor = getContext().getResources().getColor(R.color.colorFont15);
            fontColor = getContext().getResources().getColor(R.color.colorFont2);
            stvStatus.setShapeSelectorNormalColor(getContext().getResources().getColor(R.color.schedule_color_5));
            stvStatus.useShape();

            vLine.setBackgroundColor(getContext().getResources().getColor(R.color.colorFont26));
            clCourseRoot.setBackgroundColor(getContext().getResources().getColor(R.color.colorFont14_20));
        } else {
            // For other statuses the badge gets a 1-unit blue outline instead of a fill. Colours
            // then follow the course type.
            stvStatus.setShapeStrokeWidth(1);
            stvStatus.setShapeStrokeColor(getContext().getResources().getColor(R.color.colorBlue));
            stvStatus.useShape();

            if (schedule.getType() == ScheduleCourseType.OTHER.value()) { // 其他
                lineColor = getContext().getResources().getColor(R.color.colorGreen6);
                fontColor = 0;
                vLine.setBackgroundColor(getContext().getResources().getColor(R.color.schedule_color_9));
                clCourseRoot.setBackgroundColor(getContext().getResources().getColor(R.color.schedule_color_9_20));
            } else if (schedule.getType() == ScheduleCourseType.GROUP_COURSE.value()) { // 团课
                lineColor = getContext().getResources().getColor(R.color.colorYellow8);
                fontColor = getContext().getResources().getColor(R.color.colorYellow8);

                vLine.setBackgroundColor(getContext().getResources().getColor(R.color.train_color_1));
                clCourseRoot.setBackgroundColor(getContext().getResources().getColor(R.color.train_color_1_2));
            } else { // 私教课
                lineColor = getContext().getResources().getColor(R.color.colorBlue7);
                fontColor = getContext().getResources().getColor(R.color.colorBlue7);

                vLine.setBackgroundColor(getContext().getResources().getColor(R.color.colorBlue));
                clCourseRoot.setBackgroundColor(getContext().getResources().getColor(R.color.colorBlueAlpha2));
            }
        }

        // OTHER entries with no trainee name show the event name alone in tvScheduleName. With a
        // trainee name, tvName shows "name event" instead.
        if (schedule.getType() == ScheduleCourseType.OTHER.value()) {
            if (TextUtils.isEmpty(schedule.getTraineeName())) {
                tvScheduleName.setVisibility(VISIBLE);
                tvName.setVisibility(GONE);
                tvScheduleName.setText(new SpanUtils()
                        .append(schedule.getEventName())
                        .setForegroundColor(lineColor)
                        .create());
            } else {
                tvScheduleName.setVisibility(GONE);
                tvName.setVisibility(VISIBLE);
                tvName.setText(new SpanUtils()
                        .append(schedule.getTraineeName() + " " + schedule.getEventName())
                        .setForegroundColor(lineColor)
                        .create());
            }
        } else {
            // With a course name, the first line is the short trainee name plus progress.
            if (!TextUtils.isEmpty(schedule.getCourseName())) {
                SpanUtils spanUtils;
                // Progress uses orderIndex when present ("3/10"). Otherwise, when courseCount is
                // nonzero, it uses completeCount + 1 (completeCount 4 of 10 shows "5/10"). Failing
                // both, the short name appears alone.
                if (schedule.getOrderIndex() != null) {
                    spanUtils = new SpanUtils()
                            .append(schedule.getShortTraineeName() + " " + schedule.getOrderIndex() + "/" + schedule.getCourseCount())
                            .setForegroundColor(lineColor);
                } else if (schedule.getCourseCount() != null && schedule.getCourseCount() != 0) {
                    spanUtils = new SpanUtils()
                            .append(schedule.getShortTraineeName() + " " + (schedule.getCompleteCount() + 1) + "/" + schedule.getCourseCount())
                            .setForegroundColor(lineColor);
                } else {
                    spanUtils = new SpanUtils()
                            .append(schedule.getShortTraineeName())
                            .setForegroundColor(lineColor);
                }

                // With a full trainee name, the course name is appended on a second line in
                // fontColor and tvName is used. Without one, only the first line appears in
                // tvScheduleName.
                if (!TextUtils.isEmpty(schedule.getTraineeName())) {
                    tvScheduleName.setVisibility(GONE);
                    tvName.setVisibility(VISIBLE);
                    tvName.setText(spanUtils
                            .append("\n" + schedule.getCourseName())
                            .setForegroundColor(fontColor)
                            .create());
                } else {
                    tvScheduleName.setVisibility(VISIBLE);
                    tvName.setVisibility(GONE);
                    tvScheduleName.setText(spanUtils
                            .create());
                }
            } else {
                // No course name: the full trainee name alone, in lineColor.
                tvScheduleName.setVisibility(VISIBLE);
                tvName.setVisibility(GONE);
                tvScheduleName.setText(new SpanUtils()
                        .append(schedule.getTraineeName())
                        .setForegroundColor(lineColor)
                        .create());
            }
        }
        // The substitute tag appears when either the flag is set or a substitute trainer id
        // exists.
        if (schedule.getSubstitute() || schedule.getSubstituteTrainerId() != null) {
            tvSubstitute.setVisibility(VISIBLE);
        } else {
            tvSubstitute.setVisibility(GONE);
        }

        if (small) {
            // Vertical mode scales 45dp per hour and multiplies before dividing, so truncation
            // happens once at the end. If 45dp is 90px, a 90-minute schedule gives 90*90/60 =
            // 135px tall and a fixed 100dp wide.
            int height = schedule.getDuration() * DensityUtils.dip2px(getContext(), 45) / 60;
            // The cast requires clCourseRoot's parent in the layout to be a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) clCourseRoot.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = DensityUtils.dip2px(getContext(), 100);
            clCourseRoot.setLayoutParams(layoutParams);
        } else {
            // Horizontal mode always scales 121dp per hour: a 60-minute schedule is exactly 121dp
            // wide.
            int width = schedule.getDuration() * DensityUtils.dip2px(getContext(), 121) / 60;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) clCourseRoot.getLayoutParams();
            layoutParams.width = width;
            clCourseRoot.setLayoutParams(layoutParams);
        }
    }
}
