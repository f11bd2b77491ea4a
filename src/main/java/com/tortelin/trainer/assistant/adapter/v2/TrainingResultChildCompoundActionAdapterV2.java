/*
 * Binds each training plan group as a numbered row that holds a nested list of its sub-actions and
 * a situation area. When the group has no situation, the situation area is a horizontal emoji
 * picker. Picking an option copies its id, name and icon onto the group. Otherwise the chosen icon
 * and text are shown, and tapping the icon clears them. Both paths post a
 * CompleteTrainPlanGroupEvent that carries the group and its previous situation. One shared field
 * tracks the child adapter whose field was last selected, so selecting a field in another group
 * clears the earlier highlight.
 */
package com.tortelin.trainer.assistant.adapter.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.train.training.TrainingActionEmojiAdapter;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.events.train.CompleteTrainPlanGroupEvent;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.LinearHorizontalSpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrainingResultChildCompoundActionAdapterV2 extends BaseQuickAdapter<TrainPlanGroup, BaseViewHolder> {
    /**
     * Options for the situation picker; every row's picker gets this same list.
     */
    List<CourseReserveEvent> emojis;
    /**
     * Child adapter that last reported a selection through its listener; null until the first
     * field tap in any group.
     */
    private TrainingResultChildCompoundChildAdapterV2 activeChildAdapter;
    private int activeParentPosition = -1;
    public TrainingResultChildCompoundActionAdapterV2(@Nullable List<TrainPlanGroup> data, List<CourseReserveEvent> emojis) {
        super(R.layout.v2_training_result_child_group_combine_item, data);
        this.emojis = emojis;
    }


    @Override
    protected void convert(BaseViewHolder helper, TrainPlanGroup item) {

        RecyclerView rv = helper.getView(R.id.rv);
        RecyclerView rvEmoji = helper.getView(R.id.rvEmoji);
        ImageView ivStatus = helper.getView(R.id.ivStatus);
        TextView tvStatus = helper.getView(R.id.tvStatus);


        // A new child adapter is built on every bind, so any selection held by one built earlier
        // for this row is not carried over; the row's adapter position serves as its parent
        // position.
        TrainingResultChildCompoundChildAdapterV2 trainingResultChildCompoundChildAdapter = new TrainingResultChildCompoundChildAdapterV2(item.getSubActions(),item,helper.getAdapterPosition());
        // A recycled row keeps its layout manager, so one is only created the first time.
        if (rv.getLayoutManager() == null) {
            rv.setLayoutManager(new LinearLayoutManager(mContext));
        }
        rv.setHasFixedSize(true);
        rv.setAdapter(trainingResultChildCompoundChildAdapter);
        // The child needs this reference to find its bound item views during keyboard navigation.
        trainingResultChildCompoundChildAdapter.setRecyclerView(rv);
        // 添加选择监听器，实现互斥选择
        trainingResultChildCompoundChildAdapter.setOnChildSelectListener(new TrainingResultChildCompoundChildAdapterV2.OnChildSelectListener() {
            @Override
            public void onChildSelect(int parentPosition, TrainingResultChildCompoundChildAdapterV2 childAdapter) {
                // 如果之前有选中的子项，取消其选中状态
                if (activeChildAdapter != null && activeChildAdapter != childAdapter) {
                    activeChildAdapter.setSelectPos(-1,-1);
                }
                // 更新活动适配器和其所属父位置
                activeChildAdapter = childAdapter;
                activeParentPosition = parentPosition;
            }
        });
        // The number is one-based and is written back to the group, e.g. adapter position 0 shows
        // and stores 1.
        item.setNumber(helper.getAdapterPosition() + 1);
        helper.setText(R.id.tvIndex, "" + item.getNumber());
        // A null or -1 situation means none is chosen yet, so the picker is shown instead of the
        // icon.
        if (item.getSituation() == null || item.getSituation() == -1) {
            ivStatus.setVisibility(View.GONE);
            tvStatus.setVisibility(View.GONE);
            rvEmoji.setVisibility(View.VISIBLE);
            TrainingActionEmojiAdapter mEmojiAdapter = new TrainingActionEmojiAdapter(emojis, false, true);
            if (rvEmoji.getLayoutManager() == null) {
                rvEmoji.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            }
            // The 5dp spacing is added only when no decoration exists, so reused rows do not stack
            // spacing.
            if (rvEmoji.getItemDecorationCount() == 0) {
                rvEmoji.addItemDecoration(new LinearHorizontalSpaceItemDecoration(DensityUtils.dip2px(AppContext.mCtx, 5)));
            }
            rvEmoji.setAdapter(mEmojiAdapter);
            mEmojiAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CourseReserveEvent s = mEmojiAdapter.getItem(position);
                    // The old value is read before it is overwritten, so the event can carry both
                    // the new state and the previous situation.
                    Integer situationTemp = item.getSituation();
                    // The option's id is narrowed to int to fit the group's situation field.
                    item.setSituation(s.getId().intValue());
                    item.setSituationStr(s.getEventName());
                    item.setSituationIconUrl(s.getIconUrl());
                    EventBus.getDefault().post(new CompleteTrainPlanGroupEvent(item,situationTemp));
                }
            });
        } else {
            rvEmoji.setVisibility(View.GONE);
            ivStatus.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.VISIBLE);
            ImageUtils.loadUrl(item.getSituationIconUrl(), ivStatus);
            tvStatus.setText(item.getSituationStr());
            ivStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing all three fields makes the next bind of this row show the picker
                    // again, because the situation becomes null.
                    Integer situationTemp = item.getSituation();
                    item.setSituation(null);
                    item.setSituationStr(null);
                    item.setSituationIconUrl(null);
                    EventBus.getDefault().post(new CompleteTrainPlanGroupEvent(item,situationTemp));
                }
            });
        }
    }
}
