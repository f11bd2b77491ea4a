/*
 * Draws one result row per set of a single training action. Each row shows either the planned
 * ("do") values or the recorded ("actual") ones, plus an emoji picker for how the set went. Each
 * bind also writes the row's one-based number into the item. The picker's choices come from the
 * shared emojis list. A pick stores the emoji's id, name and icon URL on the group, then posts a
 * CompleteTrainPlanGroupEvent on the default EventBus carrying the group and its previous
 * situation.
 */
package com.tortelin.trainer.assistant.adapter.train.training;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.events.train.CompleteTrainPlanGroupEvent;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.TrainingActionCustomEmojiView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrainingResultChildAdapter extends BaseQuickAdapter<TrainPlanGroup,BaseViewHolder> {

    /**
     * Choices offered by every row's picker; the same list is handed to each emoji view.
     */
    List<CourseReserveEvent> emojis;

    /**
     * When true, weights are shown as left/right pairs.
     */
    boolean onBothSides;

    public TrainingResultChildAdapter(@Nullable List<TrainPlanGroup> data, List<CourseReserveEvent> emojis, boolean onBothSides) {
        super(R.layout.train_action_group_item_result,data);
        this.emojis = emojis;
        this.onBothSides = onBothSides;
    }


    @Override
    protected void convert(BaseViewHolder helper, TrainPlanGroup item) {
        // Mutates the data item: position 0 gets number 1, position 1 gets number 2.
        item.setNumber(helper.getAdapterPosition() + 1);
        // Recorded values replace planned ones as soon as either an actual count or an actual keep
        // time exists. The planned values are shown only when both are null.
        if (item.getActualCount() == null && item.getActualKeepTime() == null) {
            // A null count means a timed set: a planned keep time of 30 with unit "s" shows "30s".
            // Otherwise the count is shown with the "次" suffix.
            if (item.getDoCount() == null) {
                helper.setText(R.id.tv_num,item.getDoKeepTime() + item.getDoKeepTimeUnit());
            } else {
                helper.setText(R.id.tv_num,item.getDoCount() + "次");
            }
            // A planned weight of null and a planned weight of 0 both show "--".
            if (item.getDoWeight() == null || item.getDoWeight() == 0) {
                helper.setText(R.id.tv_weight,"--");
            } else {
                // The both-sides text is the left weight, a slash, the right weight, and then one
                // unit after the right value.
                if (onBothSides) {
                    helper.setText(R.id.tv_weight,Utils.doubleSubZeroAndDot(item.getDoWeight()) + "/" + Utils.doubleSubZeroAndDot(item.getDoRightWeight()) + item.getDoWeightUnit());
                } else {
                    helper.setText(R.id.tv_weight,Utils.doubleSubZeroAndDot(item.getDoWeight()) + item.getDoWeightUnit());
                }
            }
            // Rest time is shown after the "休息" prefix with an "s" suffix.
            helper.setText(R.id.tv_rest_time,"休息" + item.getDoRestTime() + "s");

            if (TextUtils.isEmpty(item.getDoApparatus())) {
                helper.setText(R.id.tv_apparatus,"--");
            } else {
                helper.setText(R.id.tv_apparatus,item.getDoApparatus());
            }
        } else {
            if (item.getActualCount() == null) {
                // An empty actual keep-time unit falls back to the planned unit: actual 45 with no
                // unit and planned unit "s" shows "45s".
                helper.setText(R.id.tv_num,item.getActualKeepTime() + (TextUtils.isEmpty(item.getActualKeepTimeUnit()) ? item.getDoKeepTimeUnit() : item.getActualKeepTimeUnit()));
            } else {
                helper.setText(R.id.tv_num,item.getActualCount() + "次");
            }
            // In recorded mode only null shows "--"; an actual weight of 0 is formatted like any
            // other value.
            if (item.getActualWeight() == null) {
                helper.setText(R.id.tv_weight,"--");
            } else {
                if (onBothSides) {
                    helper.setText(R.id.tv_weight,Utils.doubleSubZeroAndDot(item.getActualWeight()) + "/" + Utils.doubleSubZeroAndDot(item.getActualRightWeight()) + item.getActualWeightUnit());
                } else {
                    helper.setText(R.id.tv_weight,Utils.doubleSubZeroAndDot(item.getActualWeight()) + item.getActualWeightUnit());
                }
            }
            helper.setText(R.id.tv_rest_time,"休息" + item.getActualRestTime() + "s");
            if (TextUtils.isEmpty(item.getActualApparatus())) {
                helper.setText(R.id.tv_apparatus,"--");
            } else {
                helper.setText(R.id.tv_apparatus,item.getActualApparatus());
            }
        }

        TrainingActionCustomEmojiView emojiView = helper.getView(R.id.taev);
        emojiView.setEmojis(emojis);
        // A group without a situation starts the picker with nothing chosen; otherwise the picker
        // reads its state from the group.
        if (item.getSituation() == null) {
            emojiView.initUI(null);
        } else {
            emojiView.initByTrainPlanGroup(item);
        }

        emojiView.setSelectEmojiListener(new TrainingActionCustomEmojiView.SelectEmojiListener() {
            @Override
            public void selectEmoji(CourseReserveEvent emoji) {
                // Read before the setters overwrite it, so the event carries both the old and the
                // new situation; the old value is null on a first pick.
                Integer originSituation = item.getSituation();
                item.setSituation(emoji.getId().intValue());
                item.setSituationStr(emoji.getEventName());
                item.setSituationIconUrl(emoji.getIconUrl());

                CompleteTrainPlanGroupEvent event = new CompleteTrainPlanGroupEvent(item,originSituation);
                EventBus.getDefault().post(event);
            }
        });
    }
}
