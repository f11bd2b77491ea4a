/*
 * Binds the sets of one action in an editable list: each row shows its 1-based number, reps or
 * keep time, weight, apparatus and rest. It also wires a swipe-to-delete layout. The open swipe
 * layout is tracked across all rows, so opening one closes the previously opened one. Taps on the
 * individual fields, delete and the timer icon are registered as child clicks for the hosting
 * screen to handle.
 */
package com.tortelin.trainer.assistant.adapter.train;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.TrainingActionEmojiView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

/**
 * 课程编辑的组适配器
 */
@Deprecated
public class TrainPlanCourseEditChildAdapter extends BaseQuickAdapter<TrainPlanGroup, BaseViewHolder> {

    private boolean isTraining = false;//是否在训练中

    public TrainPlanCourseEditChildAdapter(@Nullable List<TrainPlanGroup> data, boolean isTraining) {
        super(R.layout.train_action_group_item, data);
        this.isTraining = isTraining;
    }

    // 当前打开的SwipeLayout
    SwipeLayout openSwipeLayout;


    @Override
    protected void convert(final BaseViewHolder helper, final TrainPlanGroup item) {

        // Writes the display position back into the data, so the third row's group gets number 3,
        // matching the label set below.
        item.setNumber(helper.getAdapterPosition() + 1);

        //组
        helper.setText(R.id.tv_group, "" + (helper.getAdapterPosition() + 1));

        //次数
        if (item.getDoCount() == null) { //次数
            // A null count means the set is timed, so keep time plus its unit is shown instead of
            // "N次".
            helper.setText(R.id.tv_num, item.getDoKeepTime() + item.getDoKeepTimeUnit());
        } else {
            helper.setText(R.id.tv_num, item.getDoCount() + "次");
        }

        //重量
        if (item.getDoWeight() == null || item.getDoWeight().doubleValue() == 0) {
            helper.setText(R.id.tv_weight, "--");
        } else {
            helper.setText(R.id.tv_weight, Utils.doubleSubZeroAndDot(item.getDoWeight()) + item.getDoWeightUnit());
        }

        //器械
        if (item.getDoApparatus() == null) {
            helper.setText(R.id.tv_apparatus, "--");
        } else {
            helper.setText(R.id.tv_apparatus, item.getDoApparatus());
        }

        //休息时间
        helper.setText(R.id.tv_rest_time, "休息" + item.getDoRestTime() + "s");

        Utils.setDinCondensedBoldTypeface(mContext, (TextView) helper.getView(R.id.tv_group));//字体美化

        final FrameLayout emojiView = (TrainingActionEmojiView) helper.getView(R.id.taev);

        final SwipeLayout mSwipeLayout = helper.getView(R.id.sl);
        // A recycled row may come from an open or differently set-up row, so it is reset to hidden
        // and closed on every bind.
        emojiView.setVisibility(View.GONE);
        mSwipeLayout.close();
        // The tag marks that this view already has its listener, so rebinding a recycled view does
        // not stack listeners. The listener stays tied to this view object, not to a data
        // position.
        if (mSwipeLayout.getTag(R.id.sl) == null) {
        mSwipeLayout.setTag(R.id.sl, Boolean.TRUE);
        mSwipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // Closes the previously opened row unless it is this same one, so at most one row
                // stays swiped open.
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
        }

        // These child ids are handled through the adapter's item-child-click callback, not inside
        // the adapter.
        helper.addOnClickListener(R.id.tv_num);//次数
        helper.addOnClickListener(R.id.tv_weight);//重量
        helper.addOnClickListener(R.id.tv_rest_time);//休息时间
        helper.addOnClickListener(R.id.tv_apparatus);//器械
        helper.addOnClickListener(R.id.tv_delete);//删除
        helper.addOnClickListener(R.id.iv_chronograph);//时间

    }

}
