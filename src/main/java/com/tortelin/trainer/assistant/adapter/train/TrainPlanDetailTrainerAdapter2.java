/*
 * Lists the trainers who teach a plan with avatar, name and phone. The trainer whose id equals
 * creatorId gets the person-in-charge badge, and the logged-in trainer, if not the creator, gets a
 * "mine" label. getCreator finds the creator entry in the same data.
 */
package com.tortelin.trainer.assistant.adapter.train;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.TrainerLight;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 训练计划详情2 授课教练列表适配器
 *
 */
public class TrainPlanDetailTrainerAdapter2 extends BaseQuickAdapter<TrainerLight, BaseViewHolder> {

    Long creatorId;

    public TrainPlanDetailTrainerAdapter2(List<TrainerLight> data, Long creatorId) {
        super(R.layout.team_trainer_item_2, data);
        this.creatorId = creatorId;
    }


    /**
     * A linear search returning the first trainer whose id equals creatorId, or null when none
     * matches.
     */
    public TrainerLight getCreator() {
        for (TrainerLight trainerLight : mData) {

            if (trainerLight.getTrainerId().equals(creatorId)) {
                return trainerLight;
            }
        }
        return null;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TrainerLight item) {

        ImageTextView itvHead = helper.getView(R.id.itv_head);

        itvHead.setImage(item.getTrainerPhoto(), item.getTrainerName());
        helper.setText(R.id.tv_name, item.getTrainerName());
        helper.setText(R.id.tv_phone, item.getPhone());

        //负责人
        if (item.getTrainerId().equals(creatorId)) {
            helper.setVisible(R.id.stv_creator, true);
            helper.setVisible(R.id.tv_mine, false);
        } else {
            helper.setVisible(R.id.stv_creator, false);

            //显示自己
            if (item.getTrainerId().equals(UserInfoManager.getInstance().getUserInfo().getTrainer().getId())) {
                helper.setVisible(R.id.tv_mine, true);
            }else{
                helper.setVisible(R.id.tv_mine, false);
            }

        }


        //已签字
        helper.setVisible(R.id.iv_check_status, false);

    }

}
