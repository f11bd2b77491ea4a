/*
 * Shows worktop menu entries in a draggable list for an edit screen. Each row's icon and rounded
 * background colour come from matching the entry's title against localized strings. The
 * constructor's isAdd flag decides whether every row's operate button shows an add icon or a
 * delete icon. Taps on that button are reported through the adapter's child-click callback rather
 * than the row click.
 */
package com.tortelin.trainer.assistant.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.IndexMenu;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class IndexWorktopEditMenuAdapter extends BaseItemDraggableAdapter<IndexMenu, BaseViewHolder> {
    /**
     * Set once per adapter. true shows the add icon on every row, false shows the delete icon.
     */
    boolean isAdd;

    public IndexWorktopEditMenuAdapter(List<IndexMenu> data, boolean isAdd) {
        super(R.layout.index_menu_item_3, data);
        this.isAdd = isAdd;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexMenu item) {
        View v_bg = helper.getView(R.id.v_bg);
        helper.setText(R.id.tv, item.getTitle());
        // Yellow is the fallback that survives only for physical_fitness_assessment and
        // diet_clock_in, the two branches that set no colour.
        int color = R.color.colorYellow;
        // Icon and tint are chosen by comparing the title with strings from the current locale. A
        // title that matches none of them takes blue, and the else branch clears the icon.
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
            color = R.color.colorPurple;
        } else if (item.getTitle().equals(mContext.getString(R.string.fms_evaluate))) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_fms_index);
            color = R.color.color2;
        } else if (item.getTitle().equals(mContext.getString(R.string.physical_fitness_assessment))) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_physical_fitness_assessment);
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
            color = R.color.colorPurple;
        } else if (item.getTitle().equals(mContext.getString(R.string.diet_clock_in))) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_diet_clock_in_2);
            // Overwrites the text set from the title with a fixed literal label. The item's title
            // itself is unchanged, so drag and add or remove logic still see the original title.
            helper.setText(R.id.tv, "会员动态");
        } else if (item.getTitle().equals(mContext.getString(R.string.course_list))) {
            helper.setImageResource(R.id.iv, R.mipmap.ic_course_manage);
            // Like the diet branch, this shows a fixed literal label instead of the matched title.
            helper.setText(R.id.tv, "课程介绍");
            color = R.color.colorOrange;
        } else {
            helper.setImageDrawable(R.id.iv, null);
            color = R.color.colorBlue;
        }
        // A new rounded drawable is built on each bind. The 14dp radius is converted to pixels for
        // the current screen density, and the fill uses the colour chosen above.
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(mContext, 14.0F))
                .setSolidColor(mContext.getResources().getColor(color))
                .build();
        v_bg.setBackground(drawable);
        if (isAdd) {
            helper.setImageResource(R.id.iv_operate, R.mipmap.ic_add_blue_5);
        } else {
            helper.setImageResource(R.id.iv_operate, R.mipmap.ic_delete_red_2);
        }
        // Registers iv_operate as a child view, so its clicks reach the listener set with
        // setOnItemChildClickListener together with the row position.
        helper.addOnClickListener(R.id.iv_operate);
        // Forced visible on every bind, so a recycled row never keeps a hidden operate button.
        helper.setVisible(R.id.iv_operate, true);
    }
}
