/*
 * Draws one result row per set of a compound action. Each row holds a nested list of the set's
 * sub-actions, the set's count or keep time, its rest time, and an emoji picker. Each bind writes
 * the one-based row number into the item. Recorded values are shown as soon as any exist. A pick
 * updates the group's situation fields and posts a CompleteTrainPlanGroupEvent with the group and
 * its previous situation.
 */
package com.tortelin.trainer.assistant.adapter.train.training;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.train2.TrainingActionCompoundChildAdapter;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.events.train.CompleteTrainPlanGroupEvent;
import com.tortelin.trainer.assistant.widget.TrainingActionCustomEmojiView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrainingResultChildCompoundActionAdapter  extends BaseQuickAdapter<TrainPlanGroup,BaseViewHolder> {

    List<CourseReserveEvent> emojis;

    /**
     * Only passed on to the nested adapter; this row itself shows no weight.
     */
    boolean onBothSides;

    public TrainingResultChildCompoundActionAdapter(@Nullable List<TrainPlanGroup> data, List<CourseReserveEvent> emojis, boolean onBothSides) {
        super(R.layout.train_action_group_item_result_compound,data);
        this.emojis = emojis;
        this.onBothSides = onBothSides;
    }


    @Override
    protected void convert(BaseViewHolder helper, TrainPlanGroup item) {
        RecyclerView recyclerView = helper.getView(R.id.rv_compound_action_list);

        // A new adapter and layout manager are created on every bind, because a recycled row may
        // hold another group's sub-actions.
        TrainingActionCompoundChildAdapter adapter = new TrainingActionCompoundChildAdapter(item.getSubActions(),onBothSides);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        item.setNumber(helper.getAdapterPosition() + 1);
        // Planned values are shown only while both the actual count and the actual keep time are
        // null.
        if (item.getActualCount() == null && item.getActualKeepTime() == null) {
            if (item.getDoCount() == null) {
                helper.setText(R.id.tv_num,item.getDoKeepTime() + item.getDoKeepTimeUnit());
            } else {
                helper.setText(R.id.tv_num,item.getDoCount() + "次");
            }
            helper.setText(R.id.tv_rest_time,"休息" + item.getDoRestTime() + "s");
        } else {
            if (item.getActualCount() == null) {
                // Falls back to the planned keep-time unit when the actual unit is empty, e.g.
                // actual 45 with planned unit "s" shows "45s".
                helper.setText(R.id.tv_num,item.getActualKeepTime() + (TextUtils.isEmpty(item.getActualKeepTimeUnit()) ? item.getDoKeepTimeUnit() : item.getActualKeepTimeUnit()));
            } else {
                helper.setText(R.id.tv_num,item.getActualCount() + "次");
            }
            helper.setText(R.id.tv_rest_time,"休息" + item.getActualRestTime() + "s");
        }

        TrainingActionCustomEmojiView emojiView = helper.getView(R.id.taev);
        emojiView.setEmojis(emojis);
        // Always initialised from the group, including groups whose situation is still null.
        emojiView.initByTrainPlanGroup(item);

        emojiView.setSelectEmojiListener(new TrainingActionCustomEmojiView.SelectEmojiListener() {
            @Override
            public void selectEmoji(CourseReserveEvent emoji) {
                // Captured before the setters so the event can report the situation being
                // replaced.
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
