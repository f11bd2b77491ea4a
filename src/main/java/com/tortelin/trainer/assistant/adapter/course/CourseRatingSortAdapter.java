/*
 * Renders a ranking of trainers or courses by rating. It shows the rank from the position, a
 * coloured badge for the first three, a name and photo chosen by searchType, the number of ratings
 * and the average score. Each bind first resets the badge and plain-number visibility, because
 * rows are recycled.
 */
package com.tortelin.trainer.assistant.adapter.course;

import android.view.View;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.CourseRatingLight;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseRatingSortAdapter extends BaseQuickAdapter<CourseRatingLight, BaseViewHolder> {

    /**
     * The comment marks 1 for trainers and 2 for courses; convert treats any value other than 1 as
     * courses.
     */
    int searchType = 1;//1教练、2课程

    public CourseRatingSortAdapter(List<CourseRatingLight> list, int searchType) {
        super(R.layout.course_rating_sort_item, list);
        this.searchType = searchType;
    }

    public int getSearchType() {
        return searchType;
    }

    /**
     * Takes effect only on the next bind, since nothing is refreshed here.
     */
    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseRatingLight item) {
        SuperTextView stvNum = helper.getView(R.id.stv_num);
        // Rank is position + 1. The badge is shown and the plain number hidden before the position
        // check, so a row recycled from rank 4 or lower gets its badge back.
        stvNum.setCenterString(helper.getAdapterPosition() + 1 + "");
        stvNum.setVisibility(View.VISIBLE);
        helper.setVisible(R.id.tv_num, false);
        // Ranks 1, 2 and 3 use colorFont27, colorFont28 and colorFont29 with white text. From rank
        // 4 on, the badge is made invisible but keeps its space, and tv_num shows the rank
        // instead.
        if (helper.getAdapterPosition() == 0) {
            stvNum.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorFont27));
            stvNum.setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorFont27));
            stvNum.setCenterTextColor(mContext.getResources().getColor(R.color.colorWhite));
        } else if (helper.getAdapterPosition() == 1) {
            stvNum.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorFont28));
            stvNum.setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorFont28));
            stvNum.setCenterTextColor(mContext.getResources().getColor(R.color.colorWhite));
        } else if (helper.getAdapterPosition() == 2) {
            stvNum.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorFont29));
            stvNum.setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorFont29));
            stvNum.setCenterTextColor(mContext.getResources().getColor(R.color.colorWhite));
        } else {
            stvNum.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.colorWhite));
            stvNum.setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.colorWhite));
            stvNum.setCenterTextColor(mContext.getResources().getColor(R.color.colorFont1));
            stvNum.setVisibility(View.INVISIBLE);
            helper.setVisible(R.id.tv_num, true);
            helper.setText(R.id.tv_num, helper.getAdapterPosition() + 1 + "");
        }
        // Applies the shape colours set above to the badge.
        stvNum.useShape();
        ImageTextView itvHead = helper.getView(R.id.itv_head);
        if (searchType == 1) {
            itvHead.setImage(item.getTrainerPhoto(), item.getTrainerName());
            helper.setText(R.id.tv_name, item.getTrainerName());
        } else {
            itvHead.setImage(item.getCoursePhoto(), item.getCourseName());
            helper.setText(R.id.tv_name, item.getCourseName());
        }
        helper.setText(R.id.tv_rating_num, "评价 " + item.getRateTotal() + " 条");
        // A level of 0 shows as "--分" rather than a zero score; other levels go through
        // Utils.getDecimal with one decimal place.
        if (item.getRateLevel() == 0) {
            helper.setText(R.id.tv_level, "--分");
        } else {
            helper.setText(R.id.tv_level, Utils.getDecimal(1, item.getRateLevel()) + "分");
        }
    }
}
