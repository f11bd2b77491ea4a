/*
 * Lists a trainee's training plans, with a checked or unchecked icon per row. Only the row whose
 * adapter position equals selectPos shows the checked icon.
 */
package com.tortelin.trainer.assistant.adapter.trainGroup;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.TraineeTrainPlanLight;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraineeGroupPlanChildListAdapter extends BaseQuickAdapter<TraineeTrainPlanLight, BaseViewHolder> {

    public TraineeGroupPlanChildListAdapter(List<TraineeTrainPlanLight> data) {
        super(R.layout.train_plan_select_item_for_group, data);
    }

    /**
     * -1 matches no adapter position, so no row is checked until setSelectPos is called.
     */
    int selectPos = -1;

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        // A full refresh is used so that both the previously checked row and the newly checked row
        // are redrawn.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TraineeTrainPlanLight item) {
        // Shows the plan name, then completed count over total course count. For example, name
        // "A", 3 complete and 10 courses gives "A 3/10".
        baseViewHolder.setText(R.id.tv_name, item.getTrainPlanName() + " " + item.getCompleteCount() + "/" + item.getCourseCount());
        if (baseViewHolder.getAdapterPosition() == selectPos) {
            baseViewHolder.setImageResource(R.id.iv_check_status, R.mipmap.ic_checkbox_true_4);
        } else {
            baseViewHolder.setImageResource(R.id.iv_check_status, R.mipmap.ic_checkbox_false);
        }
    }
}
