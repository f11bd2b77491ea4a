/*
 * Shows a rating distribution. Each Integer is the count for one star level, drawn as a progress
 * bar against the list total with a one-decimal percentage. The row's position decides how many
 * star icons show. Counts should be loaded through updateData, so that total is recomputed before
 * rows bind.
 */
package com.tortelin.trainer.assistant.adapter.course;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.ProgressView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseRatingPercentAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Denominator for every row. It starts at 1 and updateData never leaves it at 0, so the
     * percentage never divides by zero.
     */
    int total = 1;

    public CourseRatingPercentAdapter(List<Integer> list) {
        super(R.layout.course_rating_percent_item, list);
    }

    public int getTotal() {
        return total;
    }

    /**
     * Sets the denominator without a refresh; rows already bound keep their old percentages.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Sums the counts: [3, 1, 0, 0, 0] gives total 4, so the first row's value is 3 * 100.0 / 4 =
     * 75.0 before formatting. An all-zero list keeps total at 1, so every row computes 0.
     */
    public void updateData(List<Integer> list) {
        total = 0;
        for (Integer integer : list) {
            total += integer;
        }
        if (total == 0) {
            total = 1;
        }
        this.setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        ProgressView pvProgress = helper.getView(R.id.pv_progress);
        pvProgress.setValue(item, total);
        helper.setText(R.id.tv_percent, Utils.getDecimal(1, item * 100.0 / total) + "%");
        // Position 0 shows all five stars and each later position hides one more from the left, so
        // position 4 and beyond show only star 5. The list order therefore runs from five stars
        // down to one.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.iv_star_1, true);
            helper.setVisible(R.id.iv_star_2, true);
            helper.setVisible(R.id.iv_star_3, true);
            helper.setVisible(R.id.iv_star_4, true);
            helper.setVisible(R.id.iv_star_5, true);
        } else if (helper.getAdapterPosition() == 1) {
            helper.setVisible(R.id.iv_star_1, false);
            helper.setVisible(R.id.iv_star_2, true);
            helper.setVisible(R.id.iv_star_3, true);
            helper.setVisible(R.id.iv_star_4, true);
            helper.setVisible(R.id.iv_star_5, true);
        } else if (helper.getAdapterPosition() == 2) {
            helper.setVisible(R.id.iv_star_1, false);
            helper.setVisible(R.id.iv_star_2, false);
            helper.setVisible(R.id.iv_star_3, true);
            helper.setVisible(R.id.iv_star_4, true);
            helper.setVisible(R.id.iv_star_5, true);
        } else if (helper.getAdapterPosition() == 3) {
            helper.setVisible(R.id.iv_star_1, false);
            helper.setVisible(R.id.iv_star_2, false);
            helper.setVisible(R.id.iv_star_3, false);
            helper.setVisible(R.id.iv_star_4, true);
            helper.setVisible(R.id.iv_star_5, true);
        } else {
            helper.setVisible(R.id.iv_star_1, false);
            helper.setVisible(R.id.iv_star_2, false);
            helper.setVisible(R.id.iv_star_3, false);
            helper.setVisible(R.id.iv_star_4, false);
            helper.setVisible(R.id.iv_star_5, true);
        }
    }
}
