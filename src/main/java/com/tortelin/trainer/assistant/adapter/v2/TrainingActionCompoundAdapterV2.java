/*
 * Binds compound action sets, where each row holds a nested list of sub-actions drawn by
 * TrainingActionCompoundChildAdapterV2. The child adapter receives the set's situation, delete
 * mode, row position and the shared edit state. The situation emoji picker works at set level and
 * is shown only for an unrated set that is first or follows a rated set. Choosing an emoji, or
 * tapping a sub-action's status icon outside delete mode, changes the set and posts a
 * CompleteTrainPlanGroupEvent with the previous situation.
 */
package com.tortelin.trainer.assistant.adapter.v2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.train.training.TrainingActionEmojiAdapter;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.domain.train.CompositedActionSubAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.events.train.CompleteTrainPlanGroupEvent;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.LinearSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.TrainingLiveEditState;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrainingActionCompoundAdapterV2 extends BaseQuickAdapter<TrainPlanGroup, BaseViewHolder> {
    List<CourseReserveEvent> emojis;
    boolean isShowDelete = false;
    /**
     * Passed on unchanged to every child adapter so nested rows show and highlight in-progress
     * edits.
     */
    private final TrainingLiveEditState editState;

    public TrainingActionCompoundAdapterV2(@Nullable List<TrainPlanGroup> data, List<CourseReserveEvent> emojis, TrainingLiveEditState editState) {
        super(R.layout.v2_training_live_recording_combine_action_item, data);
        this.emojis = emojis;
        this.editState = editState;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position with no laid-out holder, so
     * callers must pass a position currently shown.
     */
    private View getViewByPosition(RecyclerView recyclerView, int pos) {
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(pos);
        return viewHolder.itemView;
    }

    public boolean isShowDelete() {
        return isShowDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.isShowDelete = showDelete;
        // Rebinds every row, which rebuilds each child adapter with the new delete flag.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainPlanGroup item) {
        RecyclerView rv = helper.getView(R.id.rv);
        RecyclerView rvEmoji = helper.getView(R.id.rv_emoji);
        // The child adapter captures the situation and delete flag as they are at bind time, so
        // changes show only after this row is rebound.
        BaseQuickAdapter<CompositedActionSubAction, BaseViewHolder> childAdapter = new TrainingActionCompoundChildAdapterV2(item.getSubActions(), emojis, item.getSituation(), isShowDelete, helper.getAdapterPosition(), editState);
        // The nested list is recycled with the row, so its layout manager and 14dp spacing are
        // added once. Without the count check, spacing would stack on every bind.
        if (rv.getLayoutManager() == null)
            rv.setLayoutManager(new LinearLayoutManager(mContext));
        if (rv.getItemDecorationCount() == 0)
            rv.addItemDecoration(new LinearSpaceItemDecoration(DensityUtils.dip2px(mContext, 14f)));
        rv.setAdapter(childAdapter);
        // The tag keeps the child adapter reachable from the nested RecyclerView.
        rv.setTag(childAdapter);
        childAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
                switch (view.getId()) {
                    case R.id.iv_status:
                        // In delete mode, a sub-action's status tap is forwarded to the outer
                        // row's iv_status. Its click is registered with this adapter, so deletion
                        // is handled by this adapter's child-click listener.
                        if (isShowDelete) {
                            helper.getView(R.id.iv_status).performClick();
                        } else {
                            Integer originSituation = item.getSituation();
                            item.setSituation(null);
                            item.setSituationStr(null);
                            item.setSituationIconUrl(null);
                            EventBus.getDefault().post(new CompleteTrainPlanGroupEvent(item, originSituation));
                        }
                        break;
                }
            }
        });
        // The picker starts out shown only for a set with no situation, meaning null or -1.
        boolean gone = true;
        if (item.getSituation() != null && item.getSituation() != -1) {
            gone = false;
        }
        // 只有上一组已评价（或为第一组）时才显示表情选择
        if (gone && helper.getAdapterPosition() != 0 && (getData().get(helper.getAdapterPosition() - 1).getSituation() == null || getData().get(helper.getAdapterPosition() - 1).getSituation() == -1)) {
            gone = false;
        }
        View rv_line = helper.getView(R.id.v_line);
        if (gone) {
            rv_line.setVisibility(View.VISIBLE);
            rvEmoji.setVisibility(View.VISIBLE);
            TrainingActionEmojiAdapter mAdapter = new TrainingActionEmojiAdapter(emojis, "");
            // One grid column per emoji keeps all choices on a single line.
            rvEmoji.setLayoutManager(new GridLayoutManager(mContext, emojis.size()));
            rvEmoji.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    Integer originSituation = item.getSituation();
                    item.setSituation(mAdapter.getItem(i).getId().intValue());
                    item.setSituationStr(mAdapter.getItem(i).getEventName());
                    item.setSituationIconUrl(mAdapter.getItem(i).getIconUrl());
                    EventBus.getDefault().post(new CompleteTrainPlanGroupEvent(item, originSituation));
                }
            });
        } else {
            rv_line.setVisibility(View.GONE);
            rvEmoji.setVisibility(View.GONE);
        }
        // Delete mode hides the picker and its divider whatever the rating state.
        if (isShowDelete) {
            rv_line.setVisibility(View.GONE);
            rvEmoji.setVisibility(View.GONE);
            helper.addOnClickListener(R.id.iv_status);
        }
    }
}
