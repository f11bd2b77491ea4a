/*
 * Binds trainer rows. Each row passes the trainer's photo and name together to an ImageTextView,
 * sets the name text and shows the certification badge only when isCertified returns true.
 */
package com.tortelin.trainer.assistant.adapter.trainee;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.TrainerLight;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraineeDetailTrainerAdapter extends BaseQuickAdapter<TrainerLight, BaseViewHolder> {

    public TraineeDetailTrainerAdapter(List<TrainerLight> data) {
        super(R.layout.train_plan_trainer_item_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainerLight item) {

        ((ImageTextView)helper.getView(R.id.itv_head)).setImage(item.getTrainerPhoto(),item.getTrainerName());
        helper.setText(R.id.tv_name,item.getTrainerName());

        // setVisible toggles the badge directly from the boolean, so uncertified trainers get the
        // badge hidden on every bind.
        helper.setVisible(R.id.iv_authentication,item.isCertified());
    }
}
