/*
 * Drives a six-row score filter: position 0 reads "全部评分" (all scores), positions 1 to 5 read "1星"
 * to "5星", and the selected row is blue.
 */
package com.tortelin.trainer.assistant.adapter.course;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CourseRatingSortScoreAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Index of the highlighted row, where 0 means all scores. Writing this public field directly
     * does not refresh the list, unlike setSelectPos.
     */
    public int selectPos = 0;

    public CourseRatingSortScoreAdapter(List<String> list) {
        super(R.layout.course_rating_sort_score_item, list);
    }

    /**
     * Only the size matters, because convert builds labels from the position and ignores the item.
     */
    public static List<String> initData() {
        List<String> sort = new ArrayList<>();
        sort.add("");
        sort.add("");
        sort.add("");
        sort.add("");
        sort.add("");
        sort.add("");
        return sort;
    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * Redraws every row so the previous highlight is cleared.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (helper.getAdapterPosition() == 0) {
            helper.setText(R.id.tv, "全部评分");
        } else {
            helper.setText(R.id.tv, helper.getAdapterPosition() + "星");
        }
        if (selectPos == helper.getAdapterPosition()) {
            helper.setTextColor(R.id.tv, mContext.getResources().getColor(R.color.colorBlue));
        } else {
            helper.setTextColor(R.id.tv, mContext.getResources().getColor(R.color.colorFont2));
        }
    }
}
