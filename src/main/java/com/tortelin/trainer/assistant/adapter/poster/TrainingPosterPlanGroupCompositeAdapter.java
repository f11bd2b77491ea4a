/*
 * Renders one row per training group on a poster, each with a numbered badge and a single text
 * line summarising the group's sub-actions. The badge uses the two color strings given at
 * construction, and the text line is rebuilt from scratch on every bind. The isBeforeClass flag
 * decides whether planned values are shown, or actual values with a fallback to the plan for each
 * sub-action. Text size is bumped up on tablets.
 */
package com.tortelin.trainer.assistant.adapter.poster;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.CompositedActionSubAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class TrainingPosterPlanGroupCompositeAdapter extends BaseQuickAdapter<TrainPlanGroup, BaseViewHolder> {

    /**
     * Text color of the badge; it goes through Color.parseColor on every bind, so an unparseable
     * string throws IllegalArgumentException there.
     */
    String color;

    /**
     * Fill color of the badge background; it is parsed the same way as color.
     */
    String secondColor;

    /**
     * When false, each sub-action independently shows actual values if it has an actual number,
     * else its planned values.
     */
    boolean isBeforeClass;//是否是上课前的海报,如果不是，则显示实际

    /**
     * The list may be null; the three settings are kept for the adapter's lifetime and read on
     * every bind.
     */
    public TrainingPosterPlanGroupCompositeAdapter(@Nullable List<TrainPlanGroup> data, String color, String secondColor, boolean isBeforeClass) {
        super(R.layout.training_data_poster_stage_group_item, data);
        this.color = color;

        this.secondColor = secondColor;

        this.isBeforeClass = isBeforeClass;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainPlanGroup item) {

        TextView tv_num = helper.getView(R.id.tv_num);

        // A new rounded (10dp) drawable is built per bind, so a color change takes effect as soon
        // as rows are rebound.
        tv_num.setBackground(new DrawableCreator.Builder().setCornersRadius(DensityUtils.dip2px(mContext, 10))
                .setSolidColor(Color.parseColor(secondColor))
                .build());

        tv_num.setTextColor(Color.parseColor(color));

        // The 1-based position is turned into a String because TextView.setText(int) would treat
        // the number as a resource id; the first group shows "1".
        tv_num.setText((helper.getAdapterPosition() + 1) + "");

        StringBuilder content = new StringBuilder();

        // Counts sub-actions already written so the separator goes only between entries, never
        // before the first.
        int pos = 0;

        // getSubActions() must be non-null; an empty list leaves the line blank.
        for (CompositedActionSubAction action : item.getSubActions()) {
            if (pos != 0) {
                // Full-width comma, matching the Chinese text elsewhere on the poster.
                content.append("，");
            }
            if (isBeforeClass) {
                // Number plus optional unit, e.g. number 12 with unit "次" gives "12次", and with an
                // empty unit gives "12".
                content.append(action.getNumber() + (TextUtils.isEmpty(action.getNumberUnit()) ? "" : action.getNumberUnit()));
                // Weight is appended only if it is non-null, non-zero and has a unit; the unit is
                // lowercased, so "KG" becomes "kg".
                if (action.getWeight() != null && action.getWeight() != 0 && action.getWeightUnit() != null) {
                    content.append(" x " + Utils.doubleSubZeroAndDot(action.getWeight()) + action.getWeightUnit().toLowerCase());

                }
            } else {
                // Only the actual number chooses this branch; if it exists but the actual weight
                // does not, no planned weight is shown instead.
                if (action.getActualNumber() != null) {
                    content.append(action.getActualNumber() + (TextUtils.isEmpty(action.getActualNumberUnit()) ? "" : action.getActualNumberUnit()));
                    if (action.getActualWeight() != null && action.getActualWeight() != 0 && action.getActualWeightUnit() != null) {
                        content.append(" x " + Utils.doubleSubZeroAndDot(action.getActualWeight()) + action.getActualWeightUnit().toLowerCase());

                    }

                } else {
                    // No actual number recorded yet, so the planned number and weight are shown
                    // just as in the before-class case.
                    content.append(action.getNumber() + (TextUtils.isEmpty(action.getNumberUnit()) ? "" : action.getNumberUnit()));
                    if (action.getWeight() != null && action.getWeight() != 0 && action.getWeightUnit() != null) {
                        content.append(" x " + Utils.doubleSubZeroAndDot(action.getWeight()) + action.getWeightUnit().toLowerCase());

                    }
                }
            }
            pos++;
        }

        helper.setText(R.id.tv_group_num, content.toString());

        TextView tv_group_num = helper.getView(R.id.tv_group_num);

        // 14sp on tablets, 12sp otherwise; it is set on every bind so recycled rows always match
        // the device.
        if (QMUIDeviceHelper.isTablet(mContext)) {
            tv_group_num.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else {
            tv_group_num.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
    }
}
