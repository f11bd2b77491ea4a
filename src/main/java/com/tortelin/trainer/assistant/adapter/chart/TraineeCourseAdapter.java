/*
 * Binds a ranked list in which each row is a trainee, a course or a trainer, chosen per item by
 * which id is set. Each row shows its total, remaining and monthly completed counts. The first
 * three positions get coloured rank badges and later rows show a plain number. Course rows show a
 * relation type where the other rows show a phone number, masked when it is long enough, and only
 * trainee rows expose the detail overlay.
 */
package com.tortelin.trainer.assistant.adapter.chart;

import android.text.TextUtils;
import android.view.View;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.traineeCourseChart.TraineeCompleteCourse;
import com.tortelin.trainer.assistant.enums.CourseRelationType;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraineeCourseAdapter extends BaseQuickAdapter<TraineeCompleteCourse, BaseViewHolder> {

    boolean isTeamChart ;

    public TraineeCourseAdapter(List<TraineeCompleteCourse> data, boolean isTeamChart) {
        super(R.layout.chart_trainee_course_item, data);
        this.isTeamChart = isTeamChart;

    }

    private int sortType = 0;

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, TraineeCompleteCourse traineeCompleteCompleteCourse) {

        SuperTextView stv = baseViewHolder.getView(R.id.stv_num);
        // The rank is the position plus 1, so positions 0, 1 and 2 show 1 to 3 with their own
        // badge colours. From position 3 on, the badge is made INVISIBLE, which keeps its space,
        // and tv_num shows the number instead.
        stv.setCenterString((baseViewHolder.getAdapterPosition() + 1) + "");
        stv.setVisibility(View.VISIBLE);
        baseViewHolder.setVisible(R.id.tv_num, false);
        if (baseViewHolder.getAdapterPosition() == 0) {
            stv.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorFont27));
            stv.setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorFont27));
            stv.setCenterTextColor(mContext.getResources().getColor(R.color.colorWhite));
        } else if (baseViewHolder.getAdapterPosition() == 1) {
            stv.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorFont28));
            stv.setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorFont28));
            stv.setCenterTextColor(mContext.getResources().getColor(R.color.colorWhite));
        } else if (baseViewHolder.getAdapterPosition() == 2) {
            stv.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorFont29));
            stv.setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorFont29));
            stv.setCenterTextColor(mContext.getResources().getColor(R.color.colorWhite));
        } else {
            stv.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorWhite));
            stv.setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorWhite));
            stv.setCenterTextColor(mContext.getResources().getColor(R.color.colorFont1));
            stv.setVisibility(View.INVISIBLE);
            baseViewHolder.setVisible(R.id.tv_num, true);
            baseViewHolder.setText(R.id.tv_num, (baseViewHolder.getAdapterPosition()+1)+"");
        }

        // useShape applies the colours just set. Every branch sets them, so a reused badge never
        // keeps an earlier rank's colour.
        stv.useShape();

        ImageTextView itvHead = baseViewHolder.getView(R.id.itv_head);

        // The row kind is decided by precedence. A trainee id wins over a course id, and a row
        // with neither is shown as a trainer. Only course rows hide the arrow.
        if(traineeCompleteCompleteCourse.getTraineeId() != null){
            itvHead.setImage(traineeCompleteCompleteCourse.getTraineePhoto(), traineeCompleteCompleteCourse.getTraineeName());
            baseViewHolder.setText(R.id.tv_name,  traineeCompleteCompleteCourse.getTraineeName() );
            baseViewHolder.setVisible(R.id.iv_arrow, true );
        }else if(traineeCompleteCompleteCourse.getCourseId() != null){
            itvHead.setImage(traineeCompleteCompleteCourse.getPhoto(), traineeCompleteCompleteCourse.getCourseName());
            baseViewHolder.setText(R.id.tv_name,  traineeCompleteCompleteCourse.getCourseName() );

            baseViewHolder.setVisible(R.id.iv_arrow, false );

        }else{
            itvHead.setImage(traineeCompleteCompleteCourse.getTrainerPhoto(), traineeCompleteCompleteCourse.getTrainerName());
            baseViewHolder.setText(R.id.tv_name,  traineeCompleteCompleteCourse.getTrainerName() );
            baseViewHolder.setVisible(R.id.iv_arrow, true );

        }

        // Here the course id alone decides. A row with both ids therefore shows the trainee name
        // above but the relation type in the phone field.
        if(traineeCompleteCompleteCourse.getCourseId() != null){
            // The relation type is turned into a CourseRelationType constant, and that constant's
            // string form is shown.
            baseViewHolder.setText(R.id.tv_phone,  CourseRelationType.valueOf(traineeCompleteCompleteCourse.getRelationType()).toString());

        }else{
            if(TextUtils.isEmpty(traineeCompleteCompleteCourse.getTraineePhone())){
                baseViewHolder.setText(R.id.tv_phone,  "--");
            }else if(traineeCompleteCompleteCourse.getTraineePhone().length() >= 11){
                String phone = traineeCompleteCompleteCourse.getTraineePhone().substring(0, 3) + "****"+ traineeCompleteCompleteCourse.getTraineePhone().substring(7, traineeCompleteCompleteCourse.getTraineePhone().length());
                baseViewHolder.setText(R.id.tv_phone,  phone);
            }else{
                baseViewHolder.setText(R.id.tv_phone,  traineeCompleteCompleteCourse.getTraineePhone());
            }
        }


        baseViewHolder.setText(R.id.tv_total, traineeCompleteCompleteCourse.getTotalCount()+"");
        baseViewHolder.setText(R.id.tv_reminder, traineeCompleteCompleteCourse.getReminderCount()+"");
        baseViewHolder.setText(R.id.tv_consume, traineeCompleteCompleteCourse.getMonthCompleteCount()+"");

        // The detail overlay is shown only on trainee rows. Setting GONE on the other rows also
        // resets reused views.
        if(traineeCompleteCompleteCourse.getTraineeId() != null){
           baseViewHolder.getView(R.id.v_trainee_detail).setVisibility(View.VISIBLE);
        }else{
            baseViewHolder.getView(R.id.v_trainee_detail).setVisibility(View.GONE);
        }

        // Both targets are registered on every row, but a view set to GONE cannot receive taps.
        baseViewHolder.addOnClickListener(R.id.v_trainee_detail);
        baseViewHolder.addOnClickListener(R.id.v_course_detail);
    }
}
