/*
 * Shows a single-choice list of training targets. The selected row gets a blue border and its
 * selected icon, while the other rows get a grey background and their normal icon.
 */
package com.tortelin.trainer.assistant.adapter.ai;

import android.widget.LinearLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.v2.BottomItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AiSelectTargetAdapter extends BaseQuickAdapter<BottomItem, BaseViewHolder> {

    /**
     * -1 means no target is selected.
     */
    int selectPosition = -1;

    public AiSelectTargetAdapter(List<BottomItem> data) {
        super(R.layout.v2_ai_create_course_select_target_item, data);

    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Redraws all rows so the previous selection's icon and border are restored.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BottomItem item) {
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        helper.setText(R.id.tv_name, item.getName());
        // Both branches set the icon and the background, so recycled rows show the correct state.
        if (selectPosition == helper.getLayoutPosition()) {
            ll_item.setBackgroundResource(R.drawable.shape_blue_border_6);
            helper.setImageResource(R.id.iv, item.getSelectResId());
        } else {
            helper.setImageResource(R.id.iv, item.getResId());

            ll_item.setBackgroundResource(R.drawable.shape_grey_6);
        }
    }
}
