/*
 * Binds one expandable row per training action in a training-result list, showing the action name,
 * its total actual time and a group count. Expanding a row, which is possible only when
 * isShowGroup is set, does three things: it colours the background with the stage colour, fills a
 * nested RecyclerView with the action's groups, and shows the remarks and the first media
 * resource. The constructor first has every group compute its actual data, and convert later reads
 * those per-group values. User edits leave the adapter as EventBus events, either a remark-edit
 * request or a batch situation update that applies to all groups of an action.
 */
package com.tortelin.trainer.assistant.adapter.train.training;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.events.train.CompleteBatchTrainPlanGroupEvent;
import com.tortelin.trainer.assistant.events.train.UpdateTranPlanActionCommentEvent;
import com.tortelin.trainer.assistant.ui.image.ImagePagerActivity;
import com.tortelin.trainer.assistant.ui.video.VideoPlayActivity;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.TrainingActionCustomEmojiView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrainingResultParentAdapter extends BaseQuickAdapter<TrainPlanAction, BaseViewHolder> {

    /**
     * Context used to launch the image and video screens from row clicks.
     */
    private Activity aty;
    /**
     * Situation choices handed to the emoji view and to the child adapters; the id of the picked
     * one becomes each group's situation.
     */
    List<CourseReserveEvent> emojis;
    int stage;
    /**
     * Parsed with Color.parseColor for the expanded background, so it must be a colour string that
     * method accepts, such as "#RRGGBB", or binding an expanded row throws.
     */
    String stageColor;
    /**
     * When false, rows never expand, the arrow and emoji view are hidden and only the group count
     * is shown.
     */
    boolean isShowGroup;

    public TrainingResultParentAdapter(Activity aty, @Nullable List<TrainPlanAction> data, int stage, String stageColor, List<CourseReserveEvent> emojis,
                                       boolean isShowGroup) {
        super(R.layout.train_action_item_black, data);
        this.aty = aty;
        this.stage = stage;
        this.stageColor = stageColor;
        this.emojis = emojis;
        this.isShowGroup = isShowGroup;
        // Runs once over the list passed in here, before any row is bound, so the per-group values
        // read by getCostTime are already set.
        setActualData();
    }

    /**
     * Sums each group's actual cost time for the row's time label; groups of 30 and 45 give 75,
     * and an action with no groups gives 0.
     */
    private int getCostTime(TrainPlanAction group) {
        int cost = 0;
        for (TrainPlanGroup trainPlanGroup : group.getPlanGroup()) {
            cost = cost + trainPlanGroup.getActualCostTime();
        }
        return cost;
    }

    /**
     * Tallies how many groups carry each situation value, writes the done/total count into tvGroup
     * and shows tvUnfinished only when some group has no situation. It returns the first group
     * whose situation is the most frequent one, or null when none is set. For situations 2, 2, 3
     * and null the map is {2:2, 3:1}, tvGroup reads "3/4组", tvUnfinished is visible and the first
     * group with situation 2 is returned.
     */
    private TrainPlanGroup getEmoji(TrainPlanAction action, TextView tvGroup, TextView tvUnfinished) {


        HashMap<Integer, Integer> hashMap = new HashMap();
        int unfinished = 0;

        for (TrainPlanGroup group : action.getPlanGroup()) {

            if (null != group.getSituation()) {
                if (hashMap.containsKey(group.getSituation())) {
                    hashMap.put(group.getSituation(), hashMap.get(group.getSituation()) + 1);
                } else {
                    hashMap.put(group.getSituation(), 1);
                }
            } else {
                unfinished++;
            }

        }
        // A group counts as done once its situation is non-null.
        tvGroup.setText((action.getPlanGroup().size() - unfinished) + "/" + action.getPlanGroup().size() + "组");
        if (unfinished == 0) {
            tvUnfinished.setVisibility(View.GONE);
        } else {
            tvUnfinished.setVisibility(View.VISIBLE);
        }

        // situation that occurs most often
        int max = 0;
        int maxCount = 0;
        for (HashMap.Entry<Integer, Integer> entry : hashMap.entrySet()) {

            // Strict greater-than means that on a tie the entry met first in HashMap iteration
            // order is kept.
            if (entry.getValue() > maxCount) {
                maxCount = entry.getValue();
                max = entry.getKey();
            }
        }

        // Zero is also the start value, so an empty tally (every group unfinished) ends here with
        // null, as does a winning situation of 0.
        if (max == 0) {
            return null;
        }

        TrainPlanGroup selectedGroup = null;
        for (TrainPlanGroup group : action.getPlanGroup()) {
            // The null check guards the unboxing in the comparison.
            if (null != group.getSituation() && group.getSituation() == max) {
                selectedGroup = group;
                break;
            }
        }
        return selectedGroup;
    }

    /**
     * Compound actions get the compound child adapter; both adapters receive the same groups,
     * situations and both-sides flag. A new adapter and layout manager are set on every bind.
     */
    private void initRecyclerView(RecyclerView recyclerView, BaseViewHolder holder, TrainPlanAction action) {

        if (action.isComposited()) {
            recyclerView.setAdapter(new TrainingResultChildCompoundActionAdapter(action.getPlanGroup(), emojis, action.isOnBothSides()));
        } else {
            recyclerView.setAdapter(new TrainingResultChildAdapter(action.getPlanGroup(), emojis, action.isOnBothSides()));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);

    }

    private void setActualData() {
        if (null != mData && mData.size() > 0) {
            for (TrainPlanAction action : mData) {
                for (TrainPlanGroup group : action.getPlanGroup()) {
                    group.setActualData();
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, TrainPlanAction item) {

        // Stores the 1-based display position on the item itself.
        item.setNumber(holder.getAdapterPosition() + 1);

        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_time, (Utils.secsToMin2(getCostTime(item))));
        Utils.setDinCondensedBoldTypeface(mContext, holder.getView(R.id.tv_time));

        View bg = holder.getView(R.id.v_expand_bg);
        RecyclerView recyclerView = holder.getView(R.id.rv_list);
        ImageView ivArrow = holder.getView(R.id.iv_arrow);
        // A row is drawn expanded only if its own flag is set and groups are shown at all.
        if (item.isExpand() && isShowGroup) {

            bg.setBackgroundColor(Color.parseColor(stageColor));
            ivArrow.setImageResource(R.mipmap.ic_arrow_grey_2);
            recyclerView.setVisibility(View.VISIBLE);
            initRecyclerView(recyclerView, holder, item);
            holder.getView(R.id.v_line).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_comment).setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(item.getRemarks())) {
                holder.setText(R.id.tv_comment, "备注：--");
            } else {
                holder.setText(R.id.tv_comment, "备注：" + item.getRemarks());
            }

            holder.getView(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new UpdateTranPlanActionCommentEvent(item));
                }
            });


            // Any exception in this block hides the image, and the rest of the row still binds.
            try {

                if (item.getResourceUrls().size() == 0) {
                    holder.getView(R.id.iv).setVisibility(View.GONE);
                    holder.getView(R.id.iv_play).setVisibility(View.GONE);
                } else {
                    // A first URL containing ";" is treated as a video: the part before the
                    // semicolon is played when iv_play is tapped, and the part after it is the
                    // cover loaded into iv, which is made unclickable. A URL with no semicolon is
                    // a plain image that opens the image pager when tapped.
                    if (item.getResourceUrls().get(0).contains(";")) {
                        holder.getView(R.id.iv).setVisibility(View.VISIBLE);
                        holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
                        ImageUtils.loadUrl(item.getResourceUrls().get(0).split(";")[1], holder.getView(R.id.iv));
                        holder.getView(R.id.iv).setOnClickListener(null);
                        holder.getView(R.id.iv).setClickable(false);

                        holder.getView(R.id.iv_play).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                VideoPlayActivity.getNewInstance(aty, item.getResourceUrls().get(0).split(";")[0], true, false);
                            }
                        });
                    } else {
                        holder.getView(R.id.iv).setVisibility(View.VISIBLE);
                        holder.getView(R.id.iv_play).setVisibility(View.GONE);

                        ImageUtils.loadUrl(item.getResourceUrls().get(0), holder.getView(R.id.iv));

                        holder.getView(R.id.iv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ImagePagerActivity.getNewInstance(aty, item.getResourceUrls().get(0), holder.getView(R.id.iv));
                            }
                        });
                    }

                }
            } catch (Exception e) {
                holder.getView(R.id.iv).setVisibility(View.GONE);
                holder.getView(R.id.iv_play).setVisibility(View.GONE);
            }


        } else {
            // The collapsed state hides every expanded-only view explicitly, since the holder may
            // be reused from an expanded row.
            bg.setBackgroundColor(mContext.getResources().getColor(R.color.colorTransparent));
            ivArrow.setImageResource(R.mipmap.ic_arrow_grey);
            recyclerView.setVisibility(View.GONE);
            holder.getView(R.id.ll_comment).setVisibility(View.GONE);
            holder.getView(R.id.iv).setVisibility(View.GONE);
            holder.getView(R.id.iv_play).setVisibility(View.GONE);
            holder.getView(R.id.v_line).setVisibility(View.GONE);

        }

        TrainingActionCustomEmojiView emojiView = holder.getView(R.id.taev);

        if (isShowGroup) {

            holder.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Toggles expansion and rebinds the whole list rather than just this row.
                    item.setExpand(!item.isExpand());
                    notifyDataSetChanged();
                }
            });

            emojiView.setEmojis(emojis);
            TrainPlanGroup group = getEmoji(item, holder.getView(R.id.tv_group), holder.getView(R.id.tv_unfinished));
            // With no situation recorded, the emoji view starts empty and lets the user pick one
            // situation for the whole action; otherwise it shows the situation of the group
            // returned by getEmoji.
            if (group == null) {
                emojiView.initUI(null);

                emojiView.setSelectEmojiListener(new TrainingActionCustomEmojiView.SelectEmojiListener() {
                    @Override
                    public void selectEmoji(CourseReserveEvent courseReserveEvent) {


                        for (TrainPlanGroup group : item.getPlanGroup()) {
                            // The event's long id is narrowed to int; every group of the action
                            // gets the same situation, name and icon before the batch event
                            // carries the list out.
                            group.setSituation((int) courseReserveEvent.getId().longValue());
                            group.setSituationStr(courseReserveEvent.getEventName());
                            group.setSituationIconUrl(courseReserveEvent.getIconUrl());
                        }
                        CompleteBatchTrainPlanGroupEvent event = new CompleteBatchTrainPlanGroupEvent(item.getPlanGroup());
                        EventBus.getDefault().post(event);

                    }
                });
            } else {
                emojiView.initByTrainPlanGroup(group);
            }

        } else {
            emojiView.setVisibility(View.GONE);
            ivArrow.setVisibility(View.GONE);
            // Without group display the label is just the total group count, with no done/total
            // split.
            holder.setText(R.id.tv_group, item.getPlanGroup().size() + "组");
        }

    }


}
