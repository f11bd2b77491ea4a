/*
 * Binds each AchievementTop to a card with a rounded background and a progress bar, both coloured
 * from the item's colour resource, plus an icon, a title, a "completed/total" text in two sizes
 * and a status label. Null counts are handled separately for drawing and for text: the bar falls
 * back to 0 of 1, while the text shows "--". The status shows 完成 in colorGreen13 only when
 * completed equals a nonzero total; otherwise it shows "--".
 */
package com.tortelin.trainer.assistant.adapter.achievement;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.achievement.AchievementTop;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.widget.ProgressView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class AchievementTopAdapter extends BaseQuickAdapter<AchievementTop, BaseViewHolder> {

    public AchievementTopAdapter(List<AchievementTop> data) {
        super(R.layout.achievement_team_top_item, data);
    }

    int pos = 0;

    @Override
    protected void convert(BaseViewHolder helper, AchievementTop item) {

        View v_bg = helper.getView(R.id.v_bg);
        // Built on each bind with a 14dp radius converted to pixels, because the fill colour
        // differs per item.
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(mContext, 14))
                .setSolidColor(mContext.getResources().getColor(item.getProgressColor()))
                .build();
        v_bg.setBackground(drawable);

        helper.setImageResource(R.id.iv,item.getIconResId());

        ProgressView pv_progress = helper.getView(R.id.pv_progress);
        pv_progress.setBgColor(mContext.getResources().getColor(R.color.colorLine2));
        pv_progress.setProgressColor(mContext.getResources().getColor(item.getProgressColor()));
        // A null completed count becomes 0 and a null total becomes 1, so both null draws 0 of 1,
        // an empty bar. A total of 0 is passed through unchanged.
        pv_progress.setValue(item.getCompletedCount() == null ? 0 : item.getCompletedCount(), item.getTotalCount() == null ? 1 : item.getTotalCount());

        helper.setText(R.id.tv_title, item.getTitle());

        TextView tv_progress = helper.getView(R.id.tv_progress);
        tv_progress.setText(new SpanUtils()
                .append((item.getCompletedCount() == null ? "--" : item.getCompletedCount()) + "")
                .setFontSize(15, true)
                .setForegroundColor(mContext.getResources().getColor(R.color.colorFont1))

                .append("/" + (item.getTotalCount() == null ? "--" : item.getTotalCount()))
                .setFontSize(12, true)
                .setForegroundColor(mContext.getResources().getColor(R.color.colorFont2))
                .create());

        // Reset first because a recycled holder may still carry the green colour of a completed
        // item.
        helper.setTextColor(R.id.tv_percent, mContext.getResources().getColor(R.color.colorFont2));
        // Total is tested before completed, so 0 of 0 shows "--". 5 of 5 compares equal and shows
        // 完成, while 4 of 5 also shows "--".
        if (item.getTotalCount() == null || item.getTotalCount() == 0) {
            helper.setText(R.id.tv_percent, "--");
        } else {
            if (item.getCompletedCount() == null) {
                helper.setText(R.id.tv_percent, "--");
            } else {
                if (item.getCompletedCount().equals(item.getTotalCount())) {
                    helper.setText(R.id.tv_percent, "完成");
                    helper.setTextColor(R.id.tv_percent, mContext.getResources().getColor(R.color.colorGreen13));
                } else {
                    helper.setText(R.id.tv_percent, "--");
                }
            }
        }
    }
}
