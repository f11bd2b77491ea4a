/*
 * Binds planned sets (TrainPlanGroup) to editable rows whose number, weight, apparatus, rest time
 * and delete views report taps through the base adapter's item-child click listener. The
 * isTraining flag, fixed at construction, adds an emoji picker. Picking an emoji stores it as the
 * item's situation and posts a CompleteTrainPlanGroupEvent on the default EventBus with the item
 * and its previous situation. A row whose situation is set gets a mask view over it. Only planned
 * values are displayed here.
 */
package com.tortelin.trainer.assistant.adapter.train2;

import android.view.View;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.events.train.CompleteTrainPlanGroupEvent;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.TrainingActionEmojiView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrainPlanCourseEditChildAdapter2 extends BaseQuickAdapter<TrainPlanGroup, BaseViewHolder> {

    /**
     * Set only in the constructor and never changed afterwards, so switching between edit and
     * training mode needs a new adapter.
     */
    private boolean isTraining = false;

    public TrainPlanCourseEditChildAdapter2(@Nullable List<TrainPlanGroup> data, boolean training) {
        super(R.layout.train2_action_group_item_edit, data);
        isTraining = training;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainPlanGroup item) {
        // Writes the 1-based list position back into the model during binding, so numbering
        // follows each row's current place: position 0 becomes set 1.
        item.setNumber(helper.getAdapterPosition()+1);
        //展示数量
        if (item.getDoCount() == null) {
            helper.setText(R.id.tv_num, item.getDoKeepTime() + item.getDoKeepTimeUnit());
        } else {
            helper.setText(R.id.tv_num, item.getDoCount() + "次");
        }

        // Null and 0 both count as no weight and show "--".
        if(item.getDoWeight()==null||item.getDoWeight()==0){
            helper.setText(R.id.tv_weight,"--");
        }else {
            helper.setText(R.id.tv_weight, Utils.doubleSubZeroAndDot(item.getDoWeight())+ item.getDoWeightUnit());
        }

        // Only null selects the "无器械" label; an empty string is shown as it is, unlike the isEmpty
        // checks in the history adapter.
        if (item.getDoApparatus() == null) {
            helper.setText(R.id.tv_apparatus, "无器械");
        }else {
            helper.setText(R.id.tv_apparatus, item.getDoApparatus());
        }
        // The rest time is joined without a check, e.g. 60 gives "间休60s".
        helper.setText(R.id.tv_rest_time, "间休" + item.getDoRestTime() + "s");
        TrainingActionEmojiView taev = helper.getView(R.id.taev);
        if (isTraining) {
            taev.setVisibility(View.VISIBLE);
            // A new listener replaces the one from the row's previous binding, so a recycled view
            // reports the item it now shows. The old situation is read before the write so
            // subscribers receive both the old and the new value.
            taev.setSelectEmojiListener(new TrainingActionEmojiView.SelectEmojiListener() {
                @Override
                public void selectEmoji(int emoji) {

                    Integer situation = item.getSituation();
                    item.setSituation(emoji);
                    EventBus.getDefault().post(new CompleteTrainPlanGroupEvent(item,situation));
                }
            });
            taev.initUI(item.getSituation());
            // Any non-null situation counts as rated here, while TrainingActionAdapter also treats
            // -1 as unrated.
            if (item.getSituation() != null) {
                helper.getView(R.id.v_mask).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.v_mask).setVisibility(View.GONE);
            }
        } else {
            taev.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.tv_num);
        helper.addOnClickListener(R.id.tv_weight);
        helper.addOnClickListener(R.id.tv_apparatus);
        helper.addOnClickListener(R.id.tv_rest_time);
        helper.addOnClickListener(R.id.iv_delete);
    }


}
