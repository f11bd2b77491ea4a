/*
 * Binds the sets of a live training session to swipeable rows. A row shows actual values once any
 * are recorded and planned ones before that, with weight in left/right form when onBothSides is
 * set. A custom emoji view, fed the shared CourseReserveEvent list, lets the user rate a set.
 * Rating writes the event's id, name and icon URL into the item and posts a
 * CompleteTrainPlanGroupEvent. The openSwipeLayout field, shared by all rows, closes any other
 * open menu when a row's swipe menu opens.
 */
package com.tortelin.trainer.assistant.adapter.train2;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.events.train.CompleteTrainPlanGroupEvent;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.TrainingActionCustomEmojiView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrainingActionAdapter extends BaseQuickAdapter<TrainPlanGroup, BaseViewHolder> {
    /**
     * Holds the row whose swipe menu opened last; onOpen closes it when a different row opens.
     */
    SwipeLayout openSwipeLayout;
    List<CourseReserveEvent> emojis;
    /**
     * Read inside convert for every row, so change it through setOnBothSides and visible rows are
     * rebound.
     */
    boolean onBothSides = false;

    public TrainingActionAdapter(@Nullable List<TrainPlanGroup> data, List<CourseReserveEvent> emojis, boolean onBothSides) {
        super(R.layout.training2_action_group_item, data);
        this.emojis = emojis;
        this.onBothSides = onBothSides;
    }

    public boolean isOnBothSides() {
        return onBothSides;
    }

    public void setOnBothSides(boolean onBothSides) {
        this.onBothSides = onBothSides;
        // A full rebind is needed because the flag is not stored per row; each row picks it up
        // again in convert.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainPlanGroup item) {

        // Writes the 1-based position into the model on every bind, so the set number follows the
        // row's current place in the list.
        item.setNumber(helper.getAdapterPosition() + 1);
        // Actual mode begins once either the actual count or the actual keep time is non-null.
        // Weight, rest time and apparatus are then taken only from the actual fields, so a set
        // with only an actual count shows "--" for weight instead of the plan's weight.
        if (item.getActualCount() == null && item.getActualKeepTime() == null) {

            if (item.getDoCount() == null) {
                helper.setText(R.id.tv_num, item.getDoKeepTime() + item.getDoKeepTimeUnit());
            } else {
                helper.setText(R.id.tv_num, item.getDoCount() + "次");
            }

            if (item.getDoWeight() == null || item.getDoWeight() == 0) {
                helper.setText(R.id.tv_weight, "--");
            } else {
                if(isOnBothSides()){
                    // Left weight, a slash, right weight, then one shared unit. Only the left
                    // weight is tested for null or 0 above.
                    helper.setText(R.id.tv_weight, Utils.doubleSubZeroAndDot(item.getDoWeight()) + "/" + Utils.doubleSubZeroAndDot(item.getDoRightWeight())+item.getDoWeightUnit());
                } else {
                    helper.setText(R.id.tv_weight, Utils.doubleSubZeroAndDot(item.getDoWeight()) + item.getDoWeightUnit());
                }

            }
            helper.setText(R.id.tv_rest_time, item.getDoRestTime() + "s");
            if (TextUtils.isEmpty(item.getDoApparatus())) {
                helper.setText(R.id.tv_apparatus, "--");
            } else {
                helper.setText(R.id.tv_apparatus, item.getDoApparatus());
            }
        } else {
            if (item.getActualCount() == null) {
                // An empty actual unit falls back to the planned unit, so a keep time recorded
                // without a unit still shows one.
                helper.setText(R.id.tv_num, item.getActualKeepTime() +
                        (TextUtils.isEmpty(item.getActualKeepTimeUnit()) ? item.getDoKeepTimeUnit() : item.getActualKeepTimeUnit()));
            } else {
                helper.setText(R.id.tv_num, item.getActualCount() + "次");
            }

            if (item.getActualWeight() == null || item.getActualWeight() == 0) {
                helper.setText(R.id.tv_weight, "--");
            } else {
                if(isOnBothSides()){
                    helper.setText(R.id.tv_weight, Utils.doubleSubZeroAndDot(item.getActualWeight()) + "/"+ Utils.doubleSubZeroAndDot(item.getActualRightWeight())+item.getActualWeightUnit());
                } else {
                    helper.setText(R.id.tv_weight, Utils.doubleSubZeroAndDot(item.getActualWeight()) + item.getActualWeightUnit());
                }
            }
            helper.setText(R.id.tv_rest_time, item.getActualRestTime() + "s");
            if (TextUtils.isEmpty(item.getActualApparatus())) {
                helper.setText(R.id.tv_apparatus, "--");
            } else {
                helper.setText(R.id.tv_apparatus, item.getActualApparatus());
            }
        }

        TrainingActionCustomEmojiView taev = helper.getView(R.id.taev);    //情绪
        LinearLayout llTiming = helper.getView(R.id.ll_timing);            //计时、休息时间
        final SwipeLayout mSwipeLayout = helper.getView(R.id.sl);          //侧滑菜单
        // The emoji list, visibility and listener are set again on each bind because the views are
        // reused for other items.
        taev.setEmojis(emojis);
        taev.setVisibility(View.VISIBLE);
        // The previous situation is captured before the event's id, name and icon URL overwrite
        // it, and both travel in the posted event. A new listener replaces the old one, so a
        // recycled row reports its current item.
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
        // Null and -1 both mean unrated. A rated set gets the mask and its swipe menu is locked;
        // an unrated set gets it unlocked.
        if (item.getSituation() != null && item.getSituation() != -1) {
            helper.getView(R.id.v_mask).setVisibility(View.VISIBLE);
            mSwipeLayout.setSwipeEnabled(false);
        } else {
            helper.getView(R.id.v_mask).setVisibility(View.GONE);
            mSwipeLayout.setSwipeEnabled(true);
        }

        // A null planned count marks a timed set, so the timing block is shown. Counted sets hide
        // it with INVISIBLE, which keeps its space in the layout.
        if (item.getDoCount() == null) {
            llTiming.setVisibility(View.VISIBLE);
        } else {
            llTiming.setVisibility(View.INVISIBLE);
        }

        // A recycled layout may arrive from a row that was left open, so it is closed first. Its
        // old listeners are removed before this row's listener is added; otherwise listeners would
        // pile up with each bind.
        mSwipeLayout.close();
        mSwipeLayout.removeAllSwipeListener();
        mSwipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // Closing the previous row keeps only one menu open at a time. The identity check
                // stops a row from closing itself when it reopens.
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

        // Taps on these ids, including the mask, reach the item-child click listener, so a rated
        // row can still respond to touches.
        helper.addOnClickListener(R.id.tv_num);
        helper.addOnClickListener(R.id.tv_weight);
        helper.addOnClickListener(R.id.tv_rest_time);
        helper.addOnClickListener(R.id.tv_apparatus);
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.tv_timing);
        helper.addOnClickListener(R.id.rl_item);
        helper.addOnClickListener(R.id.v_mask);
    }


}
