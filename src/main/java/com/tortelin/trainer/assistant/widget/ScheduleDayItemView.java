/*
 * Renders one Schedule as a colored block in a day timeline, inflating a layout with name,
 * programme, comment, status badge, substitute tag and a side bar. Calling initUI(Schedule) with
 * null draws a fixed placeholder; a non-null schedule is stored, then the private initUI sets the
 * texts, picks colors by status and course type, and sizes the block from its duration.
 * setHourHeightPx and setRenderDurationMinutes only take effect on the next render. updateUI
 * re-renders the stored schedule, so it needs an earlier initUI call with a non-null schedule.
 * setDrag recolors the current block without touching its texts or size.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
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

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.schedule.Schedule;
import com.tortelin.trainer.assistant.enums.ReserveStatus;
import com.tortelin.trainer.assistant.enums.ScheduleCourseType;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.Utils;

/**
 * @Description: 日视图日程的单项
 */

public class ScheduleDayItemView extends FrameLayout {
    /**
     * Set only when initUI receives a non-null schedule; a placeholder render leaves the previous
     * value in place, and getSchedule returns it.
     */
    Schedule schedule;

    TextView tvName;
    TextView tvComment;
    RelativeLayout rlRoot;
    RelativeLayout rlItem;
    TextView tvTrainProgramme;
    ImageView ivArrow;
    SuperTextView stvStatus;
    TextView tvSubstitute;
    View vLine;
    View rootView;

    /**
     * Pixel height of one hour in the timeline, defaulting to 56dp in init; the block height
     * scales linearly from it.
     */
    private int hourHeightPx;
    /**
     * When non-null, replaces schedule.getDuration() for both the height and the short-or-long
     * layout choice; null falls back to the schedule's own duration.
     */
    private Integer renderDurationMinutes;
    /**
     * tvName's left margin as inflated, kept so that later renders can restore it after a short
     * block with a status badge has changed it to 7dp.
     */
    private int nameLeftMargin;

    public ScheduleDayItemView(@NonNull Context context) {
        super(context);
        init();
    }

    public ScheduleDayItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScheduleDayItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        // The context is cast to Activity, so creating this view from any other kind of Context
        // throws ClassCastException.
        LayoutInflater layoutInflater = ((Activity) getContext()).getLayoutInflater();
        // Inflated with attachToRoot false so the inflated root gets layout params from this
        // FrameLayout but is added only once, by addView at the end of init.
        rootView = layoutInflater.inflate(R.layout.schedule_day_item, this, false);

        tvName = (TextView) rootView.findViewById(R.id.tv_name);
        tvComment = (TextView) rootView.findViewById(R.id.tv_comment);
        rlRoot = (RelativeLayout) rootView.findViewById(R.id.rl_root);
        rlItem = (RelativeLayout) rootView.findViewById(R.id.rl_item);
        vLine = rootView.findViewById(R.id.v_line);
        tvTrainProgramme = (TextView) rootView.findViewById(R.id.tv_train_programme);
        ivArrow = (ImageView) rootView.findViewById(R.id.iv_arrow);
        stvStatus = (SuperTextView) rootView.findViewById(R.id.stv_status);
        tvSubstitute = (TextView) rootView.findViewById(R.id.tv_substitute);

        hourHeightPx = DensityUtils.dip2px(getContext(), 56);
        // Read before any render changes tvName's params, so it captures the layout's own margin.
        nameLeftMargin = ((RelativeLayout.LayoutParams) tvName.getLayoutParams()).leftMargin;
        addView(rootView);
    }

    private void initAttributes(TypedArray attributes) {
        attributes.recycle();
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public void initUI(Schedule schedule) {
        // The placeholder path sets neither the height nor tvSubstitute's visibility, and it
        // leaves the stored schedule unchanged, so those keep whatever the previous render set.
        if (schedule == null) {
            rlItem.setBackgroundColor(getContext().getResources().getColor(R.color.colorBlue));
            vLine.setBackgroundColor(getContext().getResources().getColor(R.color.colorBlue));
            tvName.setText("新建预约");
            tvName.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
            tvTrainProgramme.setVisibility(View.GONE);
            ivArrow.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
            stvStatus.setVisibility(View.GONE);
            return;
        }

        this.schedule = schedule;
        initUI();
    }

    /**
     * Only colors change here; visibility, texts and layout remain, and a later updateUI restores
     * the status or type colors.
     */
    public void setDrag() {
        rlItem.setBackgroundColor(getContext().getResources().getColor(R.color.colorBlue));
        vLine.setBackgroundColor(getContext().getResources().getColor(R.color.colorBlue));

        tvName.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
        tvTrainProgramme.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
        tvComment.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
        Utils.setVectorColor(getContext(), ivArrow, R.drawable.ic_arrow_3, R.color.colorWhite);
    }

    public void setHourHeightPx(int hourHeightPx) {
        this.hourHeightPx = hourHeightPx;
    }
    public void setRenderDurationMinutes(Integer renderDurationMinutes) {
        this.renderDurationMinutes = renderDurationMinutes;
    }

    public void updateUI() {
        initUI();
    }

    private void initUI() {
        // Personal courses show the trainee, group courses the course name, and other types
        // combine trainee and event; with trainee "A" and event "B" the name reads "A B", and an
        // empty side leaves the other alone.
        if (schedule.getType() == ScheduleCourseType.PERSONAL_COURSE.value()) {
            tvName.setText(schedule.getTraineeName());
        } else if (schedule.getType() == ScheduleCourseType.GROUP_COURSE.value()) {
            tvName.setText(schedule.getCourseName());
        } else {
            if (TextUtils.isEmpty(schedule.getTraineeName())) {
                tvName.setText(schedule.getEventName());
            } else if (TextUtils.isEmpty(schedule.getEventName())) {
                tvName.setText(schedule.getTraineeName());
            } else {
                tvName.setText(schedule.getTraineeName() + " " + schedule.getEventName());
            }
        }

        // Visibility depends on the course name even for group courses, whose displayed text is
        // the train plan name instead.
        if (TextUtils.isEmpty(schedule.getCourseName())) {
            tvTrainProgramme.setVisibility(View.GONE);
            ivArrow.setVisibility(View.GONE);
        } else {
            tvTrainProgramme.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.VISIBLE);
            String programme;
            if (schedule.getType() == ScheduleCourseType.GROUP_COURSE.value()) {
                programme = schedule.getTrainPlanName();
            } else {
                programme = schedule.getCourseName();
            }
            // With orderIndex 3 and courseCount 10 the line reads "programme 3/10"; without
            // orderIndex, completeCount 2 and courseCount 10 give the same "3/10" because the next
            // session is completeCount + 1, and a null or zero count shows the bare name.
            if (schedule.getOrderIndex() != null) {
                tvTrainProgramme.setText(programme + " " + schedule.getOrderIndex() + "/" + schedule.getCourseCount());
            } else if (schedule.getCourseCount() == null || schedule.getCourseCount() == 0) {
                tvTrainProgramme.setText(programme);
            } else {
                tvTrainProgramme.setText(programme + " " + (schedule.getCompleteCount() + 1) + "/" + schedule.getCourseCount());
            }
        }

        // Finished and unfinished statuses share one grey palette whatever the course type; only
        // the badge text below tells them apart.
        if (schedule.getStatus() == ReserveStatus.UNFINISHED.value() || schedule.getStatus() == ReserveStatus.FINISHED.value()) {
            rlItem.setBackgroundColor(getContext().getResources().getColor(R.color.colorFont19));
            vLine.setBackgroundColor(getContext().getResources().getColor(R.color.colorFont14));
            tvName.setTextColor(getContext().getResources().getColor(R.color.colorFont15));
            tvTrainProgramme.setTextColor(getContext().getResources().getColor(R.color.colorFont15));
            tvComment.setTextColor(getContext().getResources().getColor(R.color.colorFont15));
            Utils.setVectorColor(getContext(), ivArrow, R.drawable.ic_arrow, R.color.colorFont15);
        } else {
            if (schedule.getType() == ScheduleCourseType.PERSONAL_COURSE.value()) {
                rlItem.setBackgroundColor(getContext().getResources().getColor(R.color.colorBlue3));
                vLine.setBackgroundColor(getContext().getResources().getColor(R.color.colorBlue));
                tvName.setTextColor(getContext().getResources().getColor(R.color.colorBlue7));
                tvComment.setTextColor(getContext().getResources().getColor(R.color.colorBlue7));
                tvTrainProgramme.setTextColor(getContext().getResources().getColor(R.color.colorBlue7));
                Utils.setVectorColor(getContext(), ivArrow, R.drawable.ic_arrow_2, R.color.colorBlue7);
            } else if (schedule.getType() == ScheduleCourseType.GROUP_COURSE.value()) {
                rlItem.setBackgroundColor(getContext().getResources().getColor(R.color.train_color_1_2));
                vLine.setBackgroundColor(getContext().getResources().getColor(R.color.train_color_1));
                tvName.setTextColor(getContext().getResources().getColor(R.color.colorYellow8));
                tvComment.setTextColor(getContext().getResources().getColor(R.color.colorYellow8));
                tvTrainProgramme.setTextColor(getContext().getResources().getColor(R.color.colorYellow8));
                Utils.setVectorColor(getContext(), ivArrow, R.drawable.ic_arrow_2, R.color.colorYellow8);
            } else {
                rlItem.setBackgroundColor(getContext().getResources().getColor(R.color.schedule_color_9_20));
                vLine.setBackgroundColor(getContext().getResources().getColor(R.color.schedule_color_9));
                tvName.setTextColor(getContext().getResources().getColor(R.color.colorGreen6));
                tvComment.setTextColor(getContext().getResources().getColor(R.color.colorGreen6));
                tvTrainProgramme.setVisibility(View.GONE);
                ivArrow.setVisibility(View.GONE);
            }
        }

        // The badge shows a fixed label for the two status values and is hidden for every other
        // status; its visibility also feeds the name margin below.
        if (schedule.getStatus() == ReserveStatus.FINISHED.value()) {
            stvStatus.setVisibility(View.VISIBLE);
            stvStatus.setCenterString("已完成");
        } else if (schedule.getStatus() == ReserveStatus.UNFINISHED.value()) {
            stvStatus.setVisibility(View.VISIBLE);
            stvStatus.setCenterString("已取消");
        } else {
            stvStatus.setVisibility(View.GONE);
        }

        if (schedule.isSubstitute()) {
            tvSubstitute.setVisibility(View.VISIBLE);
        } else {
            tvSubstitute.setVisibility(View.GONE);
        }

        // The comment is shown on every stored-schedule render, which undoes the placeholder path
        // hiding it; type value 9 takes the training remark instead of the general remark.
        tvComment.setVisibility(View.VISIBLE);
        if (schedule.getType() == 9) {
            tvComment.setText(schedule.getTrainingRemark());
        } else {
            tvComment.setText(schedule.getRemark());
        }

        // Worked example: with hourHeightPx 112 and a 30-minute duration, 112 * 30 / 60 = 56, plus
        // 4dp (8px at density 2) gives 64px; the multiply comes before the integer divide so
        // minutes below 60 are not truncated to zero.
        int duration = this.renderDurationMinutes == null ? schedule.getDuration() : this.renderDurationMinutes;
        int height = hourHeightPx * duration / 60 + DensityUtils.dip2px(getContext(), 4);
        LayoutParams flParams = (LayoutParams) rlRoot.getLayoutParams();
        flParams.height = height;
        rlRoot.setLayoutParams(flParams);

        // Blocks under an hour are too short for two rows, so name and comment sit side by side
        // and are centered vertically; longer blocks stack the comment under the name.
        if (duration < 60) {
            RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) tvName.getLayoutParams();
            nameParams.addRule(RelativeLayout.CENTER_VERTICAL);
            if (stvStatus.getVisibility() == View.VISIBLE) {
                // When the badge is visible, the name's margin is set to 7dp; without the badge it
                // returns to the inflated margin.
                nameParams.leftMargin = DensityUtils.dip2px(getContext(), 7);
            } else {
                nameParams.leftMargin = nameLeftMargin;
            }
            tvName.setLayoutParams(nameParams);
            RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) tvComment.getLayoutParams();
            // Passing 0 to addRule clears that rule, so each branch removes the rules the other
            // branch may have set when this view is rendered again with a different duration.
            contentParams.addRule(RelativeLayout.BELOW, 0);
            contentParams.addRule(RelativeLayout.CENTER_VERTICAL);
            if (tvTrainProgramme.getVisibility() == View.VISIBLE) {
                // The comment follows the programme line when it is visible, otherwise it follows
                // the name directly.
                contentParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_train_programme);
            } else {
                contentParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_name);
            }
            tvComment.setLayoutParams(contentParams);
        } else {
            RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) tvName.getLayoutParams();
            nameParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            nameParams.leftMargin = nameLeftMargin;
            tvName.setLayoutParams(nameParams);
            RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) tvComment.getLayoutParams();
            contentParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            contentParams.addRule(RelativeLayout.RIGHT_OF, 0);
            contentParams.addRule(RelativeLayout.BELOW, R.id.tv_name);
            tvComment.setLayoutParams(contentParams);
        }

        // Id -1 marks a schedule whose colors are overridden here: red when isTimeOverlap is true,
        // green otherwise, with white text and arrow; this runs last, so it replaces the status
        // and type colors chosen above.
        if (schedule.getId() == -1) {
            if (schedule.isTimeOverlap()) {
                rlItem.setBackgroundColor(getContext().getResources().getColor(R.color.colorRed));
                vLine.setBackgroundColor(getContext().getResources().getColor(R.color.colorRed));
            } else {
                rlItem.setBackgroundColor(getContext().getResources().getColor(R.color.colorGreen));
                vLine.setBackgroundColor(getContext().getResources().getColor(R.color.colorGreen));
            }

            tvName.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
            tvTrainProgramme.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
            tvComment.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
            Utils.setVectorColor(getContext(), ivArrow, R.drawable.ic_arrow_3, R.color.colorWhite);
        }
    }
}
