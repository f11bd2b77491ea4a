/*
 * Shows one past workout record per row: the action name, when it was completed, the heaviest
 * weight, the number of sets and the total volume, with a nested list of that record's sets below.
 * The caller sets three row positions. One row gets its volume highlighted in bold orange, one
 * gets its max weight in bold green, and one gets its card border flashed. A value of -1 matches
 * no row. Only setFlick refreshes the list; the position and color setters do not, so set them
 * before calling setFlick(true). When the flash animation finishes, its callback clears isFlick,
 * so a later rebind does not flash again.
 */
package com.tortelin.trainer.assistant.adapter.train;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.domain.train.ActionHistory;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.AnimationUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class TrainPlanActionHistoryAdapterV2 extends BaseQuickAdapter<ActionHistory, BaseViewHolder> {
    public TrainPlanActionHistoryAdapterV2(@Nullable List<ActionHistory> data) {
        super(R.layout.train_action_history_item, data);
    }

    public int getColor() {
        return color;
    }

    public int getFlickPos() {
        return flickPos;
    }

    public int getMaxCapacityPos() {
        return maxCapacityPos;
    }

    public int getMaxWeightPos() {
        return maxWeightPos;
    }

    /**
     * Adapter positions start at 0, so the default of -1 highlights no row until the caller sets
     * one.
     */
    int maxWeightPos = -1;

    public boolean isFlick() {
        return isFlick;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setFlick(boolean flick) {
        isFlick = flick;
        // Rebinds every row so convert reads the new flag and starts or stops the flash on the row
        // at flickPos.
        notifyDataSetChanged();
    }

    public void setFlickPos(int flickPos) {
        this.flickPos = flickPos;
    }

    public void setMaxCapacityPos(int maxCapacityPos) {
        this.maxCapacityPos = maxCapacityPos;
    }

    public void setMaxWeightPos(int maxWeightPos) {
        this.maxWeightPos = maxWeightPos;
    }

    int maxCapacityPos = -1;
    boolean isFlick = false;
    int color;
    int flickPos = -1;

    @Override
    protected void convert(BaseViewHolder helper, ActionHistory item) {
        helper.setText(R.id.tv_name, item.getActionName());
        helper.setText(R.id.tv_date, item.getCompleteTime());
        // A record with no max weight shows a "--" placeholder instead of a number and unit.
        if (item.getMaxWeight() == null) {
            helper.setText(R.id.tv_max_weight, "最重：--");
        } else {
            helper.setText(R.id.tv_max_weight, "最重：" + Utils.doubleSubZeroAndDot(item.getMaxWeight()) + item.getMaxWeightUnit());
        }
        helper.setText(R.id.tv_action_group_count, "组数：" + item.getGroupCount() + "组");
        helper.setText(R.id.tv_capacity, "容量：" + item.getConquestWeight() + item.getMaxWeightUnit());
        TextView tv_capacity = helper.getView(R.id.tv_capacity);
        TextView tv_max_weight = helper.getView(R.id.tv_max_weight);
        // The span is rebuilt from the plain text set just above, so those setText calls must come
        // first. Both branches set a color, so a recycled row never keeps another row's highlight.
        if (maxCapacityPos == helper.getAdapterPosition()) {
            SpannableStringBuilder spannableStringBuilder = new SpanUtils().append(tv_capacity.getText().toString()).setBold().setForegroundColor(mContext.getResources().getColor(R.color.colorOrange9)).create();
            tv_capacity.setText(spannableStringBuilder);
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpanUtils().append(tv_capacity.getText().toString()).setForegroundColor(mContext.getResources().getColor(R.color.colorFont15)).create();
            tv_capacity.setText(spannableStringBuilder);
        }
        if (maxWeightPos == helper.getAdapterPosition()) {
            SpannableStringBuilder spannableStringBuilder = new SpanUtils().append(tv_max_weight.getText().toString()).setBold().setForegroundColor(mContext.getResources().getColor(R.color.colorGreen)).create();
            tv_max_weight.setText(spannableStringBuilder);
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpanUtils().append(tv_max_weight.getText().toString()).setForegroundColor(mContext.getResources().getColor(R.color.colorFont15)).create();
            tv_max_weight.setText(spannableStringBuilder);
        }

        // This runs after the highlighting and overrides it. A record with no max weight, or with
        // a unit other than kg or lbs (case ignored), shows blank weight and volume.
        if (item.getMaxWeight() == null || (!item.getMaxWeightUnit().equalsIgnoreCase("kg") && !item.getMaxWeightUnit().equalsIgnoreCase("lbs"))) {
            helper.setText(R.id.tv_max_weight, "");
            helper.setText(R.id.tv_capacity, "");
        }
        ConstraintLayout cl = helper.getView(R.id.cl);
        // The flash needs both the flag and a matching position. The border color comes from the
        // color field passed to getColor, so setColor must be given a color resource id, not a raw
        // color value.
        if (isFlick && flickPos == helper.getAdapterPosition()) {
            Drawable shape2 = new DrawableCreator.Builder().setCornersRadius(DensityUtils.dip2px(mContext, 16))
                    .setStrokeWidth(DensityUtils.dip2px(mContext, 1))
                    .setStrokeColor(mContext.getResources().getColor(color))
                    .build();
            cl.setBackground(shape2);
            AnimationUtils.startFlick2(cl, new CallBack() {
                @Override
                public void finish(String msg) {
                    super.finish(msg);
                    if (cl != null) {
                        // Clearing the flag without notifying lets the animation finish
                        // undisturbed, and stops any later rebind from flashing this row again.
                        isFlick = false;
                        Drawable shape2 = new DrawableCreator.Builder().setCornersRadius(DensityUtils.dip2px(mContext, 16))
                                .setStrokeWidth(DensityUtils.dip2px(mContext, 1))
                                .setStrokeColor(mContext.getResources().getColor(R.color.colorFont23))
                                .build();
                        cl.setBackground(shape2);
                    }

                }
            });
        } else {
            // Rows that are not flashing get the default grey border, and stopFlick halts any
            // animation a recycled view still carries.
            Drawable shape2 = new DrawableCreator.Builder().setCornersRadius(DensityUtils.dip2px(mContext, 16))
                    .setStrokeWidth(DensityUtils.dip2px(mContext, 1))
                    .setStrokeColor(mContext.getResources().getColor(R.color.colorFont23))
                    .build();
            cl.setBackground(shape2);
            AnimationUtils.stopFlick(cl);
        }

        RecyclerView rv = helper.getView(R.id.rv);
        // A new child adapter and layout manager are created on every bind. Nested scrolling is
        // turned off so the outer list does all the scrolling.
        TrainPlanActionHistoryChildItemAdapter trainPlanActionHistoryChildItemAdapter = new TrainPlanActionHistoryChildItemAdapter(item.getActionGroups());
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(trainPlanActionHistoryChildItemAdapter);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
    }


}
