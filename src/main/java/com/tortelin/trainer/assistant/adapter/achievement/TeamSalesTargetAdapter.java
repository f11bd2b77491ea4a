/*
 * Draws up to three summary cards for sales amount, course amount and course number, all read from
 * one shared ClubTrainerSalesTarget rather than from the list items. The adapter position chooses
 * the metric: position 0 is sales, 1 is course amount and 2 is course number. Each card gets a
 * coloured progress bar from actual and target, a two-size "actual/target" text, a status label
 * and a matching rounded icon background. setClubTrainerSalesTarget swaps the shared object and
 * redraws every card, so the list passed to the constructor only decides how many cards exist.
 */
package com.tortelin.trainer.assistant.adapter.achievement;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.achievement.ClubTrainerSalesTarget;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.ProgressView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class TeamSalesTargetAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TeamSalesTargetAdapter(List<String> data) {
        super(R.layout.achievement_team_top_item, data);
    }

    /**
     * Starts as a new instance so the field is non-null before the setter is first called.
     */
    ClubTrainerSalesTarget clubTrainerSalesTarget = new ClubTrainerSalesTarget();

    /**
     * Returns the live instance; changing its fields does not redraw the cards until
     * setClubTrainerSalesTarget or a notify call runs.
     */
    public ClubTrainerSalesTarget getClubTrainerSalesTarget() {
        return clubTrainerSalesTarget;
    }

    public void setClubTrainerSalesTarget(ClubTrainerSalesTarget clubTrainerSalesTarget) {
        this.clubTrainerSalesTarget = clubTrainerSalesTarget;
        // Every card reads this one object, so all rows are rebound, not only the one that
        // changed.
        notifyDataSetChanged();

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ProgressView pv_progress = helper.getView(R.id.pv_progress);
        pv_progress.setBgColor(mContext.getResources().getColor(R.color.colorLine2));

        View v_bg = helper.getView(R.id.v_bg);

        // Stays null for positions other than 0, 1 and 2, so the final setBackground clears any
        // background left on a recycled holder.
        Drawable drawable = null;

        if (helper.getAdapterPosition() == 0) {
            helper.setText(R.id.tv_title, "销售金额");
            pv_progress.setProgressColor(mContext.getResources().getColor(R.color.colorYellow));
            // The bar is scaled by getSalesAmountTarget, while the text and the null test below
            // use getSalesAmountTarget2; both values are cast from double to float.
            pv_progress.setValue((float) clubTrainerSalesTarget.getSalesAmount().doubleValue(), (float) clubTrainerSalesTarget.getSalesAmountTarget().doubleValue());
            // For example, an actual of 1200 and a Target2 of 3000 render as a colorFont1 "1200"
            // followed by a smaller colorFont2 "/3000", and a null Target2 gives "1200/--".
            helper.setText(R.id.tv_progress, new SpanUtils()
                    .append("").setFontSize(15, true)
                    .append(Utils.doubleSubZeroAndDot(clubTrainerSalesTarget.getSalesAmount()) + "").setForegroundColor(mContext.getResources().getColor(R.color.colorFont1))
                    .append("/" + (clubTrainerSalesTarget.getSalesAmountTarget2() == null ? "--" : Utils.doubleSubZeroAndDot(clubTrainerSalesTarget.getSalesAmountTarget2()) + "")).setFontSize(12, true)
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorFont2))
                    .create());
            if (clubTrainerSalesTarget.getSalesAmountTarget2() == null) {
                helper.setTextColor(R.id.tv_percent, mContext.getResources().getColor(R.color.colorFont2));
                helper.setText(R.id.tv_percent, "--");
            } else {
                // Completion needs the actual to equal getSalesAmountTarget and to be nonzero, so
                // 0 against a target of 0 falls to the percentage branch. Otherwise
                // getSalesAmountPC is shown through Utils.doubleSubZeroAndDot with "%" appended.
                if (clubTrainerSalesTarget.getSalesAmount().equals(clubTrainerSalesTarget.getSalesAmountTarget()) && clubTrainerSalesTarget.getSalesAmount().doubleValue() != 0) {
                    helper.setTextColor(R.id.tv_percent, mContext.getResources().getColor(R.color.colorGreen13));
                    helper.setText(R.id.tv_percent, "完成");
                } else {
                    helper.setTextColor(R.id.tv_percent, mContext.getResources().getColor(R.color.colorFont2));
                    helper.setText(R.id.tv_percent, Utils.doubleSubZeroAndDot(clubTrainerSalesTarget.getSalesAmountPC()) + "%");
                }
            }

            // The icon background uses the same colour as the bar, with 9dp corners converted to
            // pixels.
            drawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext, 9))
                    .setSolidColor(mContext.getResources().getColor(R.color.colorYellow))
                    .build();

            helper.setImageResource(R.id.iv, R.mipmap.ic_achievement_sale_amount);

        } else if (helper.getAdapterPosition() == 1) {
            helper.setText(R.id.tv_title, "消课金额");
            pv_progress.setProgressColor(mContext.getResources().getColor(R.color.color3));
            // Same steps as position 0, using the course amount getters and color3; the bar again
            // uses getCourseAmountTarget and the text uses getCourseAmountTarget2.
            pv_progress.setValue((float) clubTrainerSalesTarget.getCourseAmount().doubleValue(), (float) clubTrainerSalesTarget.getCourseAmountTarget().doubleValue());
            helper.setText(R.id.tv_progress, new SpanUtils()
                    .append("").setFontSize(15, true)
                    .append(Utils.doubleSubZeroAndDot(clubTrainerSalesTarget.getCourseAmount()) + "").setForegroundColor(mContext.getResources().getColor(R.color.colorFont1))
                    .append("/" + (clubTrainerSalesTarget.getCourseAmountTarget2() == null ? "--" : Utils.doubleSubZeroAndDot(clubTrainerSalesTarget.getCourseAmountTarget2()) + "")).setFontSize(12, true)
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorFont2))
                    .create());
            // Text colour is set in every branch for positions 0 to 2, so a recycled holder never
            // keeps the green of a completed card.
            if (clubTrainerSalesTarget.getCourseAmountTarget2() == null) {
                helper.setTextColor(R.id.tv_percent, mContext.getResources().getColor(R.color.colorFont2));
                helper.setText(R.id.tv_percent, "--");
            } else {
                if (clubTrainerSalesTarget.getCourseAmount().equals(clubTrainerSalesTarget.getCourseAmountTarget()) && clubTrainerSalesTarget.getCourseAmount().doubleValue() != 0) {
                    helper.setTextColor(R.id.tv_percent, mContext.getResources().getColor(R.color.colorGreen13));
                    helper.setText(R.id.tv_percent, "完成");
                } else {
                    helper.setTextColor(R.id.tv_percent, mContext.getResources().getColor(R.color.colorFont2));
                    helper.setText(R.id.tv_percent, Utils.doubleSubZeroAndDot(clubTrainerSalesTarget.getCourseAmountPC()) + "%");
                }
            }
            drawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext, 9))
                    .setSolidColor(mContext.getResources().getColor(R.color.color3))
                    .build();

            helper.setImageResource(R.id.iv, R.mipmap.ic_achievement_course_amount);

        } else if (helper.getAdapterPosition() == 2) {
            helper.setText(R.id.tv_title, "消课数量");
            pv_progress.setProgressColor(mContext.getResources().getColor(R.color.colorBlue));
            // Counts are cast straight to float, and the text below prints them without
            // Utils.doubleSubZeroAndDot.
            pv_progress.setValue((float) clubTrainerSalesTarget.getCourseNumber(), (float) clubTrainerSalesTarget.getCourseNumberTarget());
            helper.setText(R.id.tv_progress, new SpanUtils()
                    .append("").setFontSize(15, true)
                    .append(clubTrainerSalesTarget.getCourseNumber() + "").setForegroundColor(mContext.getResources().getColor(R.color.colorFont1))
                    .append("/" + (clubTrainerSalesTarget.getCourseNumberTarget2() == null ? "--" : clubTrainerSalesTarget.getCourseNumberTarget2() + "")).setFontSize(12, true)
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorFont2))
                    .create());
            if (clubTrainerSalesTarget.getCourseNumberTarget2() == null) {
                helper.setTextColor(R.id.tv_percent, mContext.getResources().getColor(R.color.colorFont2));
                helper.setText(R.id.tv_percent, "--");
            } else {
                // The != 0 test unboxes getCourseNumber, so a count of 0 against a target of 0
                // shows the percentage, not 完成.
                if (clubTrainerSalesTarget.getCourseNumber().equals(clubTrainerSalesTarget.getCourseNumberTarget()) && clubTrainerSalesTarget.getCourseNumber() != 0) {
                    helper.setTextColor(R.id.tv_percent, mContext.getResources().getColor(R.color.colorGreen13));
                    helper.setText(R.id.tv_percent, "完成");
                } else {
                    helper.setTextColor(R.id.tv_percent, mContext.getResources().getColor(R.color.colorFont2));
                    helper.setText(R.id.tv_percent, Utils.doubleSubZeroAndDot(clubTrainerSalesTarget.getCourseNumberPC()) + "%");
                }
            }

            drawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext, 9))
                    .setSolidColor(mContext.getResources().getColor(R.color.colorBlue))
                    .build();

            helper.setImageResource(R.id.iv, R.mipmap.ic_achievement_course_count);

        }

        // Applied once after the branches, so each position sets its own drawable, or null past
        // position 2.
        v_bg.setBackground(drawable);
    }
}
