/*
 * Shows each trainer of a plan as an ImageTextView built from the trainer's photo and name,
 * feeding the horizontal trainer list in plan rows.
 */
package com.tortelin.trainer.assistant.adapter.v2;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.TrainerLight;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainListTrainerAdapter extends BaseQuickAdapter<TrainerLight, BaseViewHolder> {
    public TrainListTrainerAdapter(@Nullable List<TrainerLight> data) {
        super(R.layout.v2_train_plan_list_trainer_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainerLight item) {
        // Every bind passes the current trainer's photo and name, replacing whatever a recycled
        // view showed.
        ImageTextView imageTextView=helper.getView(R.id.itv);
        imageTextView.setImage(item.getTrainerPhoto(),item.getTrainerName());
    }
}
