/*
 * Lists club trainers so that a single one can be chosen, storing the choice as a row position
 * rather than as an object. A row shows a ticked checkbox when its adapter position equals
 * selectPos.
 */
package com.tortelin.trainer.assistant.adapter.team;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.ClubTrainer;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 重新分配并绑定新的教练
 */
public class TeamTrainerForDistributeAdapter extends BaseQuickAdapter<ClubTrainer, BaseViewHolder> {

    /**
     * -1 means nothing is chosen. setSelectPos does not refresh rows, so the caller must notify
     * the adapter so that the old and new rows redraw.
     */
    int selectPos = -1;

    public TeamTrainerForDistributeAdapter(@Nullable List<ClubTrainer> data) {
        super(R.layout.team_trainer_item_2, data);
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubTrainer item) {

        ImageTextView imageTextView = helper.getView(R.id.itv_head);

        imageTextView.setImage(item.getPhoto(), item.getName());
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_phone, item.getPhone());

        // Compared with the holder's adapter position at bind time.
        if (helper.getAdapterPosition() == selectPos) {
            helper.setImageResource(R.id.iv_check_status, R.mipmap.ic_checkbox_true);
        } else {
            helper.setImageResource(R.id.iv_check_status, R.mipmap.ic_checkbox_false);
        }
    }
}
