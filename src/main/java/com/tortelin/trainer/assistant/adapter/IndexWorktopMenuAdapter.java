/*
 * Binds workbench menu entries to tiles of the index_menu_item_3 layout, choosing each tile's icon
 * and background color by comparing the entry's title with localized strings. convert first writes
 * the raw title, then walks an if-else chain in which the first matching string decides the icon
 * and color, and two entries also replace the label. Afterwards a rounded drawable in the chosen
 * color is set on the background view. Because matching is by displayed text, a title gets its
 * icon only when it equals the string resource in the current locale.
 */
package com.tortelin.trainer.assistant.adapter;

import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.IndexMenu;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class IndexWorktopMenuAdapter extends BaseQuickAdapter<IndexMenu, BaseViewHolder> {

    public IndexWorktopMenuAdapter(List<IndexMenu> data) {
        super(R.layout.index_menu_item_3, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexMenu item) {
        final View bgView = helper.getView(R.id.v_bg);
        helper.setText(R.id.tv, item.getTitle());
        // Purple is the fallback for the two matched entries that assign no color of their own,
        // dynamic_evaluate and group_class; unmatched titles end up blue through the final else.
        int color = R.color.colorPurple;
        // Each branch resolves its string from mContext on every bind. If two resources resolve to
        // the same text, the earlier branch wins.
        if (item.getTitle().equals(mContext.getString(R.string.questionnaire))) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_questionnaire);
            color = R.color.colorOrange;
        } else if (item.getTitle().equals(mContext.getString(R.string.body_test))) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_body_test);
            color = R.color.schedule_color_9;
        } else if (item.getTitle().equals(mContext.getString(R.string.static_evaluate))) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_index_static_evaluate);
            color = R.color.colorFont34;
        } else if (item.getTitle().equals(mContext.getString(R.string.dynamic_evaluate))) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_index_dynamic);
        } else if (item.getTitle().equals(mContext.getString(R.string.fms_evaluate))) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_fms_index);
            color = R.color.color2;
        } else if (item.getTitle().equals(mContext.getString(R.string.physical_fitness_assessment))) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_physical_fitness_assessment);
            color = R.color.colorYellow;
        } else if (item.getTitle().equals(mContext.getString(R.string.one_rep_max_2))) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_orm_white);
            color = R.color.schedule_color_9;
        } else if (item.getTitle().equals(mContext.getString(R.string.trial_courses))) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_trial_course);
            color = R.color.color2;
        } else if (item.getTitle().equals(mContext.getString(R.string.train_programme))) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_training_program);
            color = R.color.color3;
        } else if (item.getTitle().equals(mContext.getString(R.string.training_workout))) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_training_workout);
            color = R.color.colorBlue;
        } else if (item.getTitle().equals(mContext.getString(R.string.patrol_service))) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_patrol_service);
            color = R.color.color2;
        } else if (item.getTitle().equals(mContext.getString(R.string.group_class))) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_group_class);
        } else if (item.getTitle().equals(mContext.getString(R.string.diet_clock_in))) {
            // This entry shows a label other than its title. The setText inside this branch
            // overrides the one made at the start of convert, so it must stay after it; the
            // course_list branch below relies on the same order.
            helper.setImageResource(R.id.iv, R.mipmap.ic_trainee_circle_of_friends);
            color = R.color.colorYellow2;
            helper.setText(R.id.tv, "会员动态");
        } else if (item.getTitle().equals(mContext.getString(R.string.course_list))) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_course_manage);
            helper.setText(R.id.tv, "课程介绍");
            color = R.color.colorOrange;
        } else {
            color = R.color.colorBlue;
        }

        // A new drawable is built on every bind, with 14dp corners converted to pixels by
        // DensityUtils and filled with the resolved color resource. A recycled tile therefore
        // never keeps a previous tile's color.
        bgView.setBackground(new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(mContext, 14))
                .setSolidColor(mContext.getResources().getColor(color))
                .build());
    }
}
