/*
 * Renders a ranked trainer summary with five counts per row: body checks, patrols, completed
 * courses, trial courses and programmes. The top three rows get medal images and later rows get a
 * 1-based number. Each count cell is registered as a child click target, so the screen using this
 * adapter can tell which metric of which trainer was tapped.
 */
package com.tortelin.trainer.assistant.adapter.teamChart;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.teamChart.ClubTrainerSummaryRptItem;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeamChartDataAdapter2 extends BaseQuickAdapter<ClubTrainerSummaryRptItem, BaseViewHolder> {

    public TeamChartDataAdapter2(@Nullable List<ClubTrainerSummaryRptItem> data) {
        super(R.layout.chart_team_item_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubTrainerSummaryRptItem item) {
        ImageView iv = (ImageView) helper.getView(R.id.iv);
        // Rank comes from adapter position: 0 is gold, 1 silver and 2 bronze. Otherwise the image
        // is hidden and tv shows the position plus one, so position 5 shows "6".
        if (helper.getAdapterPosition() == 0) {
            iv.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv, "");
            iv.setImageResource(R.mipmap.ic_gold);
        } else if (helper.getAdapterPosition() == 1) {
            iv.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv, "");
            iv.setImageResource(R.mipmap.ic_silver);
        } else if (helper.getAdapterPosition() == 2) {
            iv.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv, "");
            iv.setImageResource(R.mipmap.ic_bronze);
        } else {
            iv.setVisibility(View.GONE);
            helper.setText(R.id.tv, (helper.getAdapterPosition() + 1) + "");
        }

        ImageTextView imageTextView = helper.getView(R.id.itv_head);
        imageTextView.setImageWithLastStr(item.getPhoto(), item.getName(), 2);
        helper.setText(R.id.tv_name, item.getName());

        // Each count becomes text by concatenating it with an empty string. The five value views
        // set here are the same ones registered for clicks below.
        helper.setText(R.id.tv_body_check_val, item.getBodyCheckCount() + "");
        helper.setText(R.id.tv_patrol_val, item.getPatrolCount() + "");
        helper.setText(R.id.tv_train_course_val, item.getCompletedCourseCount() + "");
        helper.setText(R.id.tv_experience_class_val, item.getTrialCourseCount() + "");
        helper.setText(R.id.tv_train_programme_val, item.getProgramCount() + "");

        // BaseQuickAdapter sends taps on these views to its item-child click listener along with
        // the view and the row position. A handler tells the five metrics apart by the tapped
        // view's id.
        helper.addOnClickListener(R.id.tv_body_check_val)
                .addOnClickListener(R.id.tv_patrol_val)
                .addOnClickListener(R.id.tv_train_course_val)
                .addOnClickListener(R.id.tv_experience_class_val)
                .addOnClickListener(R.id.tv_train_programme_val);

    }

}
