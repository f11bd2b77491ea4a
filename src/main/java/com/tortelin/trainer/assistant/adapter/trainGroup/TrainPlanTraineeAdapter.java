/*
 * Shows each group trainee as an avatar built from the trainee's photo and name in an
 * ImageTextView with a white border, using one layout for every row.
 */
package com.tortelin.trainer.assistant.adapter.trainGroup;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.GroupTraineeLight;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainPlanTraineeAdapter extends BaseQuickAdapter<GroupTraineeLight , BaseViewHolder> {


    public TrainPlanTraineeAdapter(List<GroupTraineeLight> data) {
        super(R.layout.train_plan_trainer_item , data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupTraineeLight item) {
        // A null item is skipped, so its row's avatar view is not updated on that bind.
        if (item != null) {
            ImageTextView  itvHead = helper.getView(R.id.itv_head);
            itvHead.setImage(item.getTraineePhoto() , item.getTraineeName());
            itvHead.setBorder(R.color.colorWhite);
        }
    }
}
