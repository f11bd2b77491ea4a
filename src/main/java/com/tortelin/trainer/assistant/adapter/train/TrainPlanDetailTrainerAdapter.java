/*
 * Binds trainer avatars for the plan detail header. A null entry in the list is drawn as an "add"
 * tile instead of a trainer.
 */
package com.tortelin.trainer.assistant.adapter.train;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.TrainerLight;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 训练计划详情头像列表
 *
 */
public class TrainPlanDetailTrainerAdapter extends BaseQuickAdapter<TrainerLight, BaseViewHolder> {

    public TrainPlanDetailTrainerAdapter(List<TrainerLight> data) {
        super(R.layout.train_plan_trainer_item, data);
    }

    /**
     * Replaces the whole list through setNewData.
     */
    public void updateData(List<TrainerLight> data, Long creatorTrainerId) {
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TrainerLight item) {

        ImageTextView itv = helper.getView(R.id.itv_head);

        // A null item is the add slot: it gets the add icon and no certification badge.
        if (item == null) {//点击添加

            itv.setImage3(R.mipmap.ic_add_grey_5);

            //认证
            helper.setVisible(R.id.iv_authentication, false);

        } else {
            itv.setImage(item.getTrainerPhoto(), item.getTrainerName());
            itv.setBorder(R.color.colorWhite);

            //认证
            helper.setVisible(R.id.iv_authentication, item.isCertified());
        }

    }

}
