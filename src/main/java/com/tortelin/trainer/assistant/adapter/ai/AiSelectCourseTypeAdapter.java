/*
 * Shows a single-choice list of course types, each with an icon and a name. The selected row gets
 * a blue border and the others a grey background.
 */
package com.tortelin.trainer.assistant.adapter.ai;

import android.widget.RelativeLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.v2.BottomItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AiSelectCourseTypeAdapter extends BaseQuickAdapter<BottomItem, BaseViewHolder> {

    /**
     * -1 means nothing is selected, so every row starts grey.
     */
    int selectPosition = -1;

    public AiSelectCourseTypeAdapter(List<BottomItem> data) {
        super(R.layout.v2_ai_create_course_select_type_item, data);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Redraws all rows so that only the new position keeps the border.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BottomItem item) {
        RelativeLayout rl_item = helper.getView(R.id.rl_item);
        helper.setImageResource(R.id.iv, item.getResId());
        helper.setText(R.id.tv_name, item.getName());

        // Compares against the layout position, so the index passed in must match the row's
        // current place in the list.
        if (selectPosition == helper.getLayoutPosition()) {
            rl_item.setBackgroundResource(R.drawable.shape_blue_border_6);
        } else {
            rl_item.setBackgroundResource(R.drawable.shape_grey_6);
        }
    }
}
