/*
 * Fills the left-column label for one trainer with the name and a "completed/total" count. An
 * entry with an empty name returns before touching any view, so padded blank rows keep the
 * inflated layout's defaults.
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

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.schedule.TrainerScheduleDayView;

public class TeamScheduleTrainerItemView extends FrameLayout {

    View rootView;
    TextView tvName, tvCourseCount;

    public TeamScheduleTrainerItemView(@NonNull Context context) {
        super(context);
        init();
    }

    public TeamScheduleTrainerItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamScheduleTrainerItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Requires an Activity context for inflation, as in the sibling views.
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.schedule_team_trainer_item, this, false);

        tvName = rootView.findViewById(R.id.tv_trainer_name);
        tvCourseCount = rootView.findViewById(R.id.tv_course_count);

        addView(rootView);
    }

    public void initUI(TrainerScheduleDayView trainerScheduleDayView) {
        if (TextUtils.isEmpty(trainerScheduleDayView.getTrainerName())) {
            return;
        }

        tvName.setText(trainerScheduleDayView.getTrainerName());

        // Joined as completed, a slash, then total: 3 completed of 8 shows "3/8".
        tvCourseCount.setText(trainerScheduleDayView.getCompleted() + "/" + trainerScheduleDayView.getTotal());
    }

}
