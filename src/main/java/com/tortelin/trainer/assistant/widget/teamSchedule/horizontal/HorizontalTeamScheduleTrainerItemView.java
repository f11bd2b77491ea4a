/*
 * Shows one trainer's header cell: a single text line with the trainer name followed by completed
 * and total counts, filled by initUI from a TrainerScheduleDayView.
 */
package com.tortelin.trainer.assistant.widget.teamSchedule.horizontal;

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

public class HorizontalTeamScheduleTrainerItemView extends FrameLayout {

    public HorizontalTeamScheduleTrainerItemView(@NonNull Context context) {
        super(context);
        init();
    }

    public HorizontalTeamScheduleTrainerItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalTeamScheduleTrainerItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    View rootView;
    TextView tvName;

    private void init() {
        // Like the day column, it casts its context to Activity for the inflater, so it needs an
        // Activity context.
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.horizontal_team_schedule_item, this, false);

        tvName = rootView.findViewById(R.id.tv_name);

        addView(rootView);
    }



    public void initUI(TrainerScheduleDayView trainerScheduleDayView){
        // With an empty or null name the method returns early and the text keeps whatever the
        // layout set; otherwise it reads name, a space, then completed/total, such as "name 3/5".
        if (TextUtils.isEmpty(trainerScheduleDayView.getTrainerName())) return;
        tvName.setText(trainerScheduleDayView.getTrainerName() + " " + trainerScheduleDayView.getCompleted() + "/" + trainerScheduleDayView.getTotal());
    }

}
