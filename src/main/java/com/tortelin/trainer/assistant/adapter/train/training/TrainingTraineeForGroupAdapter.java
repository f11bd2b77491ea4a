/*
 * Shows a row of trainee tiles for a group session, where a null entry in the data is an add tile
 * (an edit tile in schedule mode) rather than a trainee. The selected tile is tracked by adapter
 * position in selectPos and drawn in blue. In schedule mode each tile also shows a second,
 * coloured line with that trainee's plan status. errorMessage applies the same two plan checks to
 * the whole list so a caller can stop on the first failing trainee. Taps on the tile and on the
 * name are left to the adapter's child click listener.
 */
package com.tortelin.trainer.assistant.adapter.train.training;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.GroupTraineeLight;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainingTraineeForGroupAdapter extends BaseQuickAdapter<GroupTraineeLight, BaseViewHolder> {

    /**
     * Adapter position of the selected tile; -1 means none is selected.
     */
    int selectPos = -1;

    /**
     * Only resets the field; tiles keep their colour until they are next bound.
     */
    public void clearSelectPos() {
        selectPos = -1;
    }

    /**
     * Scans in list order, skipping null add tiles, and returns the first problem found. A plan id
     * of -1 means no plan was chosen, and equal course and complete counts mean no lessons are
     * left, for example 10 of 10. An empty string means every trainee passed.
     */
    public String errorMessage() {
        for (GroupTraineeLight trainee : getData()) {
            if (trainee == null) {
                continue;
            }

            if (trainee.getTrainPlan().getTrainPlanId() != null
                    && trainee.getTrainPlan().getTrainPlanId() == -1) {
                return "请为" + trainee.getTraineeName() + "选择训练计划";
            }

            if (trainee.getTrainPlan().getCourseCount().equals(trainee.getTrainPlan().getCompleteCount())) {
                return trainee.getTraineeName() + "的课时不足";
            }
        }
        return "";

    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        // Rebinds everything so both the old and the new selected tile are redrawn.
        notifyDataSetChanged();
    }

    /**
     * Schedule mode: pencil icon on the placeholder and a two-line name with plan status.
     */
    boolean isSchedule = false;
    /**
     * Only read in non-schedule mode, to decide whether to show the signed check mark.
     */
    boolean isTrainingResult = false;

    public void setTrainingResult(boolean trainingResult) {
        isTrainingResult = trainingResult;
    }

    public TrainingTraineeForGroupAdapter(@Nullable List<GroupTraineeLight> data, boolean isSchedule) {
        super(R.layout.training_group_trainee_item, data);

        this.isSchedule = isSchedule;
    }

    /**
     * Leaves schedule mode off.
     */
    public TrainingTraineeForGroupAdapter(@Nullable List<GroupTraineeLight> data) {
        super(R.layout.training_group_trainee_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupTraineeLight item) {


        ImageTextView imageTextView = holder.getView(R.id.itv_head);
        holder.getView(R.id.v_selected);
        ImageView ivAdd = holder.getView(R.id.iv_add);
        ImageView ivCheck = holder.getView(R.id.iv_check);
        TextView tvName = holder.getView(R.id.tv_name);

        // A null item is the placeholder tile: no avatar, no name, only the add or edit icon.
        if (item == null) {
            tvName.setText("");
            imageTextView.setVisibility(View.GONE);
            ivAdd.setVisibility(View.VISIBLE);
            if (isSchedule) {
                ImageUtils.loadRes(R.mipmap.ic_edit_grey_4, ivAdd);
            } else {
                ImageUtils.loadRes(R.mipmap.ic_add_grey_5, ivAdd);
            }

            ivCheck.setVisibility(View.GONE);

        } else {
            imageTextView.setVisibility(View.VISIBLE);
            ivAdd.setVisibility(View.GONE);

            imageTextView.setImage(item.getTraineePhoto(), item.getTraineeName());

            if (isSchedule) {
                // color: name line, contentColor: plan status line
                int color;
                int contentColor;
                String content = "选择计划";
                // The selected and unselected branches differ only in the name colour; the status
                // line is worked out the same way in both.
                if (selectPos == holder.getAdapterPosition()) {

                    color = mContext.getResources().getColor(R.color.colorBlue);

                    // Plan id -1 keeps the default "选择计划" text in red, and equal counts such as
                    // 10/10 show "课时不足" in red. Otherwise the counts show in blue, for example
                    // "3/10" for 3 of 10 done.
                    if (item.getTrainPlan().getTrainPlanId() != null && item.getTrainPlan().getTrainPlanId() == -1) {
                        contentColor = mContext.getResources().getColor(R.color.colorRed);
                    } else if (item.getTrainPlan().getCourseCount().equals(item.getTrainPlan().getCompleteCount())) {
                        content = "课时不足";

                        contentColor = mContext.getResources().getColor(R.color.colorRed);
                    } else {
                        content = item.getTrainPlan().getCompleteCount() + "/" + item.getTrainPlan().getCourseCount();

                        contentColor = mContext.getResources().getColor(R.color.colorBlue);
                    }

                } else {
                    color = mContext.getResources().getColor(R.color.colorFont1);

                    if (item.getTrainPlan().getTrainPlanId() != null && item.getTrainPlan().getTrainPlanId() == -1) {
                        contentColor = mContext.getResources().getColor(R.color.colorRed);
                    } else if (item.getTrainPlan().getCourseCount().equals(item.getTrainPlan().getCompleteCount())) {
                        content = "课时不足";

                        contentColor = mContext.getResources().getColor(R.color.colorRed);
                    } else {
                        content = item.getTrainPlan().getCompleteCount() + "/" + item.getTrainPlan().getCourseCount();

                        contentColor = mContext.getResources().getColor(R.color.colorBlue);
                    }
                }


                CharSequence spanText = new SpanUtils()
                        .append(item.getTraineeName() + "\n")
                        .setForegroundColor(color)
                        .append(content)
                        .setForegroundColor(contentColor)
                        .create();

                tvName.setText(spanText);

            } else {

                holder.setText(R.id.tv_name, item.getTraineeName());
                if (selectPos == holder.getAdapterPosition()) {
                    holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorBlue));

                } else {
                    holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorFont1));
                }

                // The check mark needs result mode plus a plan course with a non-empty sign image.
                if (isTrainingResult && item.getPlanCourse() != null && !TextUtils.isEmpty(item.getPlanCourse().getTraineeSignImg())) {
                    ivCheck.setVisibility(View.VISIBLE);
                } else {
                    ivCheck.setVisibility(View.GONE);
                }


            }
        }

        imageTextView.disableClick();
        // These two views report taps through the adapter's child click callback rather than
        // handling them here.
        holder.addOnClickListener(R.id.v_selected).addOnClickListener(R.id.tv_name);


    }
}
