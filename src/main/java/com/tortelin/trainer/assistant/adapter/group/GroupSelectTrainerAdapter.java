/*
 * Lists trainers with a checkbox icon and returns the ids of those chosen. Selection is stored in
 * each TeamTrainerLight's selected flag; convert only draws it, so a tap handler has to flip the
 * flag and refresh the row. getSelectTrainer then reads the flags across the adapter's current
 * data.
 */
package com.tortelin.trainer.assistant.adapter.group;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.group.TeamTrainerLight;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GroupSelectTrainerAdapter extends BaseQuickAdapter<TeamTrainerLight, BaseViewHolder> {


    public GroupSelectTrainerAdapter(@Nullable List<TeamTrainerLight> data) {
        super(R.layout.team_trainer_item_2, data);
    }


    /**
     * Ids come back in list order, and the list is empty when nothing is selected. A trainer that
     * appears twice in the data is returned twice.
     */
    public List<Long> getSelectTrainer() {
        List<Long> ids = new ArrayList<>();
        for (TeamTrainerLight trainer : mData) {
            if (trainer.isSelected()) {
                ids.add(trainer.getTrainerId());
            }
        }
        return ids;
    }


    @Override
    protected void convert(BaseViewHolder helper, TeamTrainerLight item) {
        ImageTextView imageTextView = helper.getView(R.id.itv_head);
        imageTextView.setImage(item.getTrainerPhoto(), item.getTrainerName());
        helper.setText(R.id.tv_name, item.getTrainerName());
        helper.setText(R.id.tv_phone, item.getTrainerPhone());
        // The checkbox image is set in both branches, so a recycled row never keeps another
        // trainer's state.
        if (item.isSelected()) {
            helper.setImageResource(R.id.iv_check_status, R.mipmap.ic_checkbox_true);
        } else {
            helper.setImageResource(R.id.iv_check_status, R.mipmap.ic_checkbox_false);
        }
    }
}
