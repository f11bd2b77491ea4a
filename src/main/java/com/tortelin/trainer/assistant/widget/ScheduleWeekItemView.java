/*
 * Renders one schedule entry as a coloured block in a week grid. initUI stores the schedule and
 * two colour resource IDs, then updateUI sets the name or detail text, applies the colours, shows
 * a corner status badge for finished or unfinished entries, shows the substitute label, and sizes
 * the block from its duration. setHourHeightPx and setRenderDurationMinutes only change fields
 * that updateUI reads, so they take effect at the next updateUI call. setDrag recolours an already
 * rendered block in blue and white.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.schedule.Schedule;
import com.tortelin.trainer.assistant.enums.ReserveStatus;
import com.tortelin.trainer.assistant.enums.ScheduleCourseType;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;

public class ScheduleWeekItemView extends FrameLayout {

    View rootView;

    TextView tvName;
    TextView tvDetail;
    RelativeLayout rlItem;
    View vLine;
    RelativeLayout rlRoot;
    ImageView ivStatus;
    ImageView ivStatusBg;

    Schedule schedule;
    /**
     * lineColor and bgColor hold colour resource IDs, not colour ints; every use passes them
     * through getResources().getColor().
     */
    int lineColor;
    int bgColor;
    TextView tvSubstitute;

    /**
     * When null, updateUI falls back to the schedule's own duration.
     */
    private Integer renderDurationMinutes;
    /**
     * Pixel height of one hour of the grid, used by updateUI to size the block; starts as 56 dp
     * converted by DensityUtils.
     */
    private int hourHeightPx;

    public ScheduleWeekItemView(@NonNull Context context) {
        super(context);
        init();
    }

    public ScheduleWeekItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScheduleWeekItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The context must be an Activity, or this cast throws ClassCastException.
        LayoutInflater inflater = ((Activity) getContext()).getLayoutInflater();
        // The layout is inflated without attaching so it can be added explicitly with addView at
        // the end of init.
        rootView = inflater.inflate(R.layout.schedule_week_view_item, this, false);
        tvName = rootView.findViewById(R.id.tv_name);
        tvDetail = rootView.findViewById(R.id.tv_detail);
        rlItem = rootView.findViewById(R.id.rl_item);
        vLine = rootView.findViewById(R.id.v_line);
        rlRoot = rootView.findViewById(R.id.rl_root);
        ivStatus = rootView.findViewById(R.id.iv_status);
        ivStatusBg = rootView.findViewById(R.id.iv_status_bg);
        tvSubstitute = rootView.findViewById(R.id.tv_substitute);
        hourHeightPx = DensityUtils.dip2px(getContext(), 56);
        addView(rootView);
    }

    private void initAttributes(TypedArray a) {
        a.recycle();
    }

    public Schedule getSchedule() {
        return schedule;
    }

    /**
     * A null schedule leaves the schedule field unchanged, so getSchedule still returns whatever
     * was set before (null if nothing was).
     */
    public void initUI(Schedule schedule, int lineColor, int bgColor) {
        if (schedule != null) {
            this.schedule = schedule;
            this.lineColor = lineColor;
            this.bgColor = bgColor;
            updateUI();
        } else {
            // With no schedule, the block shows a fixed label in white 14sp text on a blue
            // background.
            tvName.setText("新建预约");
            rlItem.setBackgroundColor(getContext().getResources().getColor(R.color.colorBlue));
            vLine.setBackgroundColor(getContext().getResources().getColor(R.color.colorBlue));
            tvName.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
            tvName.setTextSize(14);
        }
    }

    public void setDrag() {
        rlItem.setBackgroundColor(getContext().getResources().getColor(R.color.colorBlue));
        vLine.setBackgroundColor(getContext().getResources().getColor(R.color.colorBlue));
        tvName.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
        // Rebuilding from getText().toString() keeps only the plain characters, so any earlier
        // bold or coloured spans are replaced by plain white text.
        tvDetail.setText(new SpanUtils()
                .append(tvDetail.getText().toString())
                .setForegroundColor(getContext().getResources().getColor(R.color.colorWhite))
                .create());
    }

    public void setHourHeightPx(int hourHeightPx) {
        this.hourHeightPx = hourHeightPx;
    }

    public void setRenderDurationMinutes(Integer renderDurationMinutes) {
        this.renderDurationMinutes = renderDurationMinutes;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    /**
     * Requires a non-null schedule, set through initUI or setSchedule; the title goes to tvName,
     * or to tvDetail when more than one line of information is shown.
     */
    public void updateUI() {
        if (schedule.getType() == ScheduleCourseType.PERSONAL_COURSE.value()) {
            tvName.setText(schedule.getTraineeName());
        } else if (schedule.getType() == ScheduleCourseType.GROUP_COURSE.value()) {
            tvName.setText(schedule.getCourseName());
        } else {
            if (TextUtils.isEmpty(schedule.getTraineeName())) {
                tvName.setText(schedule.getEventName());
            } else {
                tvDetail.setVisibility(View.VISIBLE);
                tvName.setVisibility(View.GONE);
                tvDetail.setText(schedule.getTraineeName() + "\n" + schedule.getEventName());
            }
        }
        // OTHER entries always use schedule_color_9 for the line and its 20% shade for the
        // background, whatever initUI was given.
        if (schedule.getType() == ScheduleCourseType.OTHER.value()) {
            lineColor = R.color.schedule_color_9;
            bgColor = R.color.schedule_color_9_20;
        }
        rlItem.setBackgroundColor(getContext().getResources().getColor(bgColor));
        vLine.setBackgroundColor(getContext().getResources().getColor(lineColor));
        tvName.setTextColor(getContext().getResources().getColor(R.color.colorFont15));

        // Group courses keep only the course name in tvName; other entries with a course name
        // switch to tvDetail, coloured with lineColor and with the trainee part in bold.
        if (!TextUtils.isEmpty(schedule.getCourseName()) && schedule.getType() != ScheduleCourseType.GROUP_COURSE.value()) {
            tvDetail.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.GONE);
            // An explicit order index wins, for example a short name plus "3/10" and then the
            // course name.
            if (schedule.getOrderIndex() != null) {
                tvDetail.setText(new SpanUtils()
                        .append(schedule.getShortTraineeName() + " " + schedule.getOrderIndex() + "/" + schedule.getCourseCount()).setBold()
                        .setForegroundColor(getContext().getResources().getColor(lineColor))
                        .append(" " + schedule.getCourseName())
                        .setForegroundColor(getContext().getResources().getColor(lineColor))
                        .create());
            } else if (schedule.getCourseCount() != null && schedule.getCourseCount() != 0) {
                tvDetail.setText(new SpanUtils()
                        .append(schedule.getShortTraineeName() + " " + (schedule.getCompleteCount() + 1) + "/" + schedule.getCourseCount()).setBold()
                        .setForegroundColor(getContext().getResources().getColor(lineColor))
                        .append(" " + schedule.getCourseName())
                        .setForegroundColor(getContext().getResources().getColor(lineColor))
                        .create());
            } else {
                tvDetail.setText(new SpanUtils()
                        .append(schedule.getShortTraineeName()).setBold()
                        .setForegroundColor(getContext().getResources().getColor(lineColor))
                        .append("\n" + schedule.getCourseName())
                        .setForegroundColor(getContext().getResources().getColor(lineColor))
                        .create());
            }
        }

        if (schedule.getStatus() == ReserveStatus.FINISHED.value()) {
            ivStatus.setVisibility(View.VISIBLE);
            ivStatusBg.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.ic_check_white_2);
            VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(getResources(), R.drawable.shape_top_right_triangle_1, null);
            vectorDrawableCompat.clearColorFilter();
            // mutate gives this drawable its own state, so the tint does not spread to other
            // drawables created from the same resource.
            vectorDrawableCompat.mutate().setColorFilter(getResources().getColor(lineColor), PorterDuff.Mode.SRC_IN);
            ivStatusBg.setImageDrawable(vectorDrawableCompat);
        } else if (schedule.getStatus() == ReserveStatus.UNFINISHED.value()) {
            ivStatus.setVisibility(View.VISIBLE);
            ivStatusBg.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.ic_delete_white_3);
            VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(getResources(), R.drawable.shape_top_right_triangle_1, null);
            vectorDrawableCompat.clearColorFilter();
            vectorDrawableCompat.mutate().setColorFilter(getResources().getColor(lineColor), PorterDuff.Mode.SRC_IN);
            ivStatusBg.setImageDrawable(vectorDrawableCompat);
        } else {
            ivStatus.setVisibility(View.GONE);
            ivStatusBg.setVisibility(View.GONE);
        }

        if (schedule.isSubstitute()) {
            tvSubstitute.setVisibility(View.VISIBLE);
        } else {
            tvSubstitute.setVisibility(View.GONE);
        }
        // Multiplying before dividing keeps precision: at 168 px per hour, 90 minutes give
        // 168*90/60 = 252 px, plus 4 dp of extra height.
        int dur = renderDurationMinutes == null ? schedule.getDuration() : renderDurationMinutes;
        final int height = hourHeightPx * dur / 60 + DensityUtils.dip2px(getContext(), 4);
        // The cast needs rlRoot's layout params to be FrameLayout params.
        FrameLayout.LayoutParams layoutParams = (LayoutParams) rlRoot.getLayoutParams();
        layoutParams.height = height;
        rlRoot.setLayoutParams(layoutParams);

        // This runs last because it overrides the colours set above: an id of -1 turns red when
        // isTimeOverlap is true and green otherwise. The detail text is redrawn in white with its
        // spans dropped, as in setDrag.
        if (schedule.getId() == -1) {
            if (schedule.isTimeOverlap()) {
                rlItem.setBackgroundColor(getContext().getResources().getColor(R.color.colorRed));
                vLine.setBackgroundColor(getContext().getResources().getColor(R.color.colorRed));
            } else {
                rlItem.setBackgroundColor(getContext().getResources().getColor(R.color.colorGreen));
                vLine.setBackgroundColor(getContext().getResources().getColor(R.color.colorGreen));
            }
            tvName.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
            tvDetail.setText(new SpanUtils()
                    .append(tvDetail.getText().toString())
                    .setForegroundColor(getContext().getResources().getColor(R.color.colorWhite))
                    .create());
        }
    }
}
