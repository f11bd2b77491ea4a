package com.tortelin.trainer.assistant.adapter.ai;

import android.widget.RelativeLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.v2.BottomItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The fitness levels of the AI course wizard: name and description per row, with the chosen row
 * drawn with a blue border.
 */
public class AiSelectLevelAdapter extends BaseQuickAdapter<BottomItem, BaseViewHolder> {

    /**
     * -1 means nothing is selected.
     */
    int selectPosition = -1;

    public AiSelectLevelAdapter(List<BottomItem> data) {
        super(R.layout.v2_ai_create_course_select_level_item, data);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BottomItem item) {
        RelativeLayout rl_item = helper.getView(R.id.rl_item);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_desc, item.getDesc());
        boolean selected = selectPosition == helper.getLayoutPosition();
        // The check mark shows on the chosen row only.
        helper.setVisible(R.id.iv, selected);
        if (selected) {
            rl_item.setBackgroundResource(R.drawable.shape_blue_border_6);
        } else {
            rl_item.setBackgroundResource(R.drawable.shape_grey_6);
        }
    }
}
