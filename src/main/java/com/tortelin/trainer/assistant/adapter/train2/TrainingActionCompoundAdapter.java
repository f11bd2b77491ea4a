/*
 * Binds compound sets to swipeable rows; each row has a nested list of sub-actions drawn by
 * TrainingActionCompoundChildAdapter. The row itself shows only count or keep time and rest time,
 * choosing actual over planned values in the same way as TrainingActionAdapter. It repeats that
 * class's emoji rating, mask, timing block and single-open swipe logic. Taps on a sub-action are
 * forwarded to this adapter's item-child click listener as a tap on the parent row's nested list
 * view.
 */
package com.tortelin.trainer.assistant.adapter.train2;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.events.train.CompleteTrainPlanGroupEvent;
import com.tortelin.trainer.assistant.widget.TrainingActionCustomEmojiView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrainingActionCompoundAdapter extends BaseQuickAdapter<TrainPlanGroup, BaseViewHolder> {
    SwipeLayout openSwipeLayout;
    List<CourseReserveEvent> emojis;
    /**
     * Handed to each nested child adapter when convert creates it. setOnBothSides rebinds the
     * rows, so the new child adapters receive the changed value.
     */
    boolean onBothSides = false;

    public TrainingActionCompoundAdapter(@Nullable List<TrainPlanGroup> data, List<CourseReserveEvent> emojis, boolean onBothSides) {
        super(R.layout.training2_compound_action_group_item, data);
        this.emojis = emojis;
        this.onBothSides = onBothSides;
    }

    public boolean isOnBothSides() {
        return onBothSides;
    }

    public void setOnBothSides(boolean onBothSides) {
        this.onBothSides = onBothSides;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TrainPlanGroup item) {
        RecyclerView rvSub = helper.getView(R.id.rv_compound_action_list);
        // A new child adapter and layout manager are built on every bind, so the nested list
        // always shows the current item's getSubActions. setHasFixedSize tells RecyclerView that
        // adapter changes will not alter the nested view's own size.
        BaseQuickAdapter adapter = new TrainingActionCompoundChildAdapter(item.getSubActions(), onBothSides);
        rvSub.setLayoutManager(new LinearLayoutManager(mContext));
        rvSub.setHasFixedSize(true);
        rvSub.setAdapter(adapter);
        item.setNumber(helper.getAdapterPosition() + 1);

        // Actual values take over once either the actual count or the actual keep time is
        // non-null. Weight and apparatus are not shown on this row; the sub-action lines carry
        // them.
        if (item.getActualCount() == null && item.getActualKeepTime() == null) {

            if (item.getDoCount() == null) {
                helper.setText(R.id.tv_num, item.getDoKeepTime() + item.getDoKeepTimeUnit());
            } else {
                helper.setText(R.id.tv_num, item.getDoCount() + "次");
            }
            helper.setText(R.id.tv_rest_time, item.getDoRestTime() + "s");
        } else {
            if (item.getActualCount() == null) {
                // An empty actual unit falls back to the planned unit.
                helper.setText(R.id.tv_num, item.getActualKeepTime() +
                        (TextUtils.isEmpty(item.getActualKeepTimeUnit()) ? item.getDoKeepTimeUnit() : item.getActualKeepTimeUnit()));
            } else {
                helper.setText(R.id.tv_num, item.getActualCount() + "次");
            }
            helper.setText(R.id.tv_rest_time, item.getActualRestTime() + "s");
        }

        TrainingActionCustomEmojiView taev = helper.getView(R.id.taev);    //情绪
        LinearLayout llTiming = helper.getView(R.id.ll_timing);            //计时、休息时间
        final SwipeLayout mSwipeLayout = helper.getView(R.id.sl);          //侧滑菜单
        taev.setVisibility(View.VISIBLE);
        taev.setEmojis(emojis);
        // The old situation is read before it is overwritten, so subscribers get both values. A
        // fresh listener on each bind ties a recycled view to its current item.
        taev.setSelectEmojiListener(new TrainingActionCustomEmojiView.SelectEmojiListener() {
            @Override
            public void selectEmoji(CourseReserveEvent event) {
                Integer situation = item.getSituation();
                item.setSituation(event.getId().intValue());
                item.setSituationStr(event.getEventName());
                item.setSituationIconUrl(event.getIconUrl());
                EventBus.getDefault().post(new CompleteTrainPlanGroupEvent(item, situation));
            }
        });
        taev.initUI(item.getSituation());
        // Null and -1 mean unrated. Rated rows get the mask and a locked swipe menu.
        if (item.getSituation() != null && item.getSituation() != -1) {
            helper.getView(R.id.v_mask).setVisibility(View.VISIBLE);
            mSwipeLayout.setSwipeEnabled(false);
        } else {
            helper.getView(R.id.v_mask).setVisibility(View.GONE);
            mSwipeLayout.setSwipeEnabled(true);
        }

        // A null planned count marks a timed set. Counted sets hide the timing block with
        // INVISIBLE, which keeps its space.
        if (item.getDoCount() == null) {
            llTiming.setVisibility(View.VISIBLE);
        } else {
            llTiming.setVisibility(View.INVISIBLE);
        }

        // Resets a possibly recycled, open layout and drops its old listeners before this row's
        // listener is added.
        mSwipeLayout.close();
        mSwipeLayout.removeAllSwipeListener();
        mSwipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // Keeps only one row's menu open at a time. A row reopening itself is not closed.
                if (openSwipeLayout != null && openSwipeLayout != mSwipeLayout) {
                    openSwipeLayout.close();
                }
                openSwipeLayout = mSwipeLayout;
            }

            @Override
            public void onStartClose(SwipeLayout layout) {

            }

            @Override
            public void onClose(SwipeLayout layout) {

            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

            }
        });

        helper.addOnClickListener(R.id.tv_num);
        helper.addOnClickListener(R.id.tv_rest_time);
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.tv_timing);
        helper.addOnClickListener(R.id.rl_item);
        helper.addOnClickListener(R.id.v_mask);
        // A sub-action tap is reported with this adapter, the nested RecyclerView as the view and
        // the parent row's position, so the listener learns the set but not which sub-action was
        // hit. The position is read at tap time, so it stays current if rows have moved. Nothing
        // is sent when no item-child listener is set.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TrainingActionCompoundAdapter.this.getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(TrainingActionCompoundAdapter.this, helper.getView(R.id.rv_compound_action_list), helper.getAdapterPosition());
                }
            }
        });
    }


}
